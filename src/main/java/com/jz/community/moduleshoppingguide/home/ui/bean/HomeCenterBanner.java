/*
 * Wraps a page of middle banners as an embedded holder, a content list and banners. Each banner
 * carries a String type code that chooses what a tap opens, the fields that target may need (url,
 * goodsLink, shopId) and a set of share fields. The class does not tie any of these to a type, so
 * a banner of any type may hold all of them or none. OverSeasBanner extends this class unchanged,
 * so a field added here also appears in that response.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Banners in the middle of the home page.
 */
public class HomeCenterBanner extends BaseResponseInfo {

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
         * Any field may be null, and type and share are both Strings, so a caller tests them as
         * text, for example "3".equals(getType()).
         */
        public static class ContentBean {

            private String id;
            /**
             * Text, not an int, so a missing type stays null instead of reading 0 as the int codes
             * in the other beans do.
             */
            private String type; //1 商品 2 网页 3 店铺 4/5 小程序
            private String image;
            private String url;
            private String goodsLink;
            private String shopId;
            /**
             * Only the listed code is given a meaning here; any other value, null included, is
             * left for the caller to handle.
             */
            private String share; //0 可分享
            /**
             * These four share fields are separate from url and image, so what is shared can
             * differ from what the banner shows.
             */
            private String shareLink;
            private String shareTitle;
            private String shareImage;
            private String shareDescribe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public String getShareDescribe() {
                return shareDescribe;
            }

            public void setShareDescribe(String shareDescribe) {
                this.shareDescribe = shareDescribe;
            }
        }
    }
}
