/*
 * Response wrapper whose only own field is _embedded, which holds a list of entries, each with an
 * image, a type code and three target fields (url, goodsLink, shopId). Nothing here links a type
 * value to one of the target fields, and every value is returned as set.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Help-farmers banner response: the banners sit in _embedded.helpFarmerses.
 */
public class BannerBean extends BaseResponseInfo {

    /**
     * Null when unset, so reaching the entries needs two null checks: first _embedded, then its
     * list.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * May be null or empty; taking the first banner needs a size check.
         */
        private List<HelpFarmersesBean> helpFarmerses;

        public List<HelpFarmersesBean> getHelpFarmerses() {
            return helpFarmerses;
        }

        public void setHelpFarmerses(List<HelpFarmersesBean> helpFarmerses) {
            this.helpFarmerses = helpFarmerses;
        }

        public static class HelpFarmersesBean {

            private String image;
            /**
             * Held as a String, so codes must be compared with equals against text such as "1",
             * not as ints.
             */
            private String type; //1 网页 2 商品 3 店铺 4/5 小程序
            private String url;
            private String goodsLink;
            private String shopId;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getGoodsLink() {
                return goodsLink;
            }

            public void setGoodsLink(String goodsLink) {
                this.goodsLink = goodsLink;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }
    }
}
