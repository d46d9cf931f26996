/*
 * _embedded wraps a list of ContentBean entries, each with goodsId, title, icon and two prices.
 * There is neither page data nor LinksInfo, so goodsId is the only identifier an entry carries.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Curator recommendations of the help-farmers page.
 */
public class FeatureRecommend extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null when unset and possibly empty; check both before showing entries.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * Named goodsId here, whereas Farmer's entries use id; code that handles both must
             * read the matching field.
             */
            private String goodsId;
            private String title;
            private String icon;
            /**
             * Both prices are strings: compared as text, "9.9" sorts after "10.0", so parse them
             * before choosing one.
             */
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
}
