/*
 * Wraps a page of recommended goods in two layers: the outer object holds an embedded holder, and
 * the holder holds the list of items. Reading item i takes get_embedded().getContent().get(i), and
 * the holder, the list or any field may be null, since nothing here sets defaults. Every item
 * field is a String, price and discountPrice included, so a caller doing arithmetic or comparing
 * prices must parse them first, for example turning "19.90" into a number.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged home recommendations.
 */
public class HomeRecommendBean extends BaseResponseInfo {

    /**
     * Because of the leading underscore, the accessors are get_embedded and set_embedded rather
     * than the usual bean forms.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Pure data: no field depends on another, and nothing here relates discountPrice to price.
         */
        public static class ContentBean {

            private String goodsId;
            private String title;
            private String sellingDesc;
            private String images;
            private String spStr;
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

            public String getSellingDesc() {
                return sellingDesc;
            }

            public void setSellingDesc(String sellingDesc) {
                this.sellingDesc = sellingDesc;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getSpStr() {
                return spStr;
            }

            public void setSpStr(String spStr) {
                this.spStr = spStr;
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
}
