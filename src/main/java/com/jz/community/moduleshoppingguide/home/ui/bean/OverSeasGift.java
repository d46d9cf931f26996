/*
 * Holds a flat list of snap-up goods, each with a goods id, a title, an icon and two prices, with
 * no embedded holder between the outer object and the list. The list is null until set and is
 * returned without a copy. Both prices are Strings, so price "30" minus discountPrice "25" gives 5
 * only after the caller parses them.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Snap-up goods of a channel page.
 */
public class OverSeasGift extends BaseResponseInfo {

    private List<SnapUpGoodListBean> snapUpGoodList;

    public List<SnapUpGoodListBean> getSnapUpGoodList() {
        return snapUpGoodList;
    }

    public void setSnapUpGoodList(List<SnapUpGoodListBean> snapUpGoodList) {
        this.snapUpGoodList = snapUpGoodList;
    }

    /**
     * Static nested, so entries can be built and filled on their own.
     */
    public static class SnapUpGoodListBean {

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
