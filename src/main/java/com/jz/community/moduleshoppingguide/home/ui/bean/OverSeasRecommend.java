/*
 * Describes one special event: an id, a title and an image, an int jump type that chooses where a
 * tap leads, the url and goodsId a jump may use, and the event's goods list. Which of url and
 * goodsId gets read depends on jumpType, but the class keeps both and checks neither. Goods
 * entries have the same five String fields as a snap-up entry, yet they are a separate nested
 * type, so the two cannot be mixed in one typed list.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * A special event of a channel page with its goods.
 */
public class OverSeasRecommend extends BaseResponseInfo {

    private String id;
    private String title;
    private String image;
    /**
     * A primitive int that reads 0 when never set, which is outside both listed codes, so a caller
     * needs a fallback for it.
     */
    private int jumpType; //1 网页 2 商品
    private String url;
    private String goodsId;
    /**
     * Null until set, and returned as the same list object that was stored.
     */
    private List<SpecialEventGoodListBean> specialEventGoodList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<SpecialEventGoodListBean> getSpecialEventGoodList() {
        return specialEventGoodList;
    }

    public void setSpecialEventGoodList(List<SpecialEventGoodListBean> specialEventGoodList) {
        this.specialEventGoodList = specialEventGoodList;
    }

    public static class SpecialEventGoodListBean {

        private String goodsId;
        private String title;
        private String icon;
        private String price;
        private String discountPrice;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
