/*
 * Holds a banner list response: it extends BaseResponseInfo and nests an _embedded object whose
 * content list carries one ContentBean per banner, each with a _links.self.href. No logic lives
 * here; each field is stored and returned unchanged through its getter and setter pair.
 */
package com.jz.community.moduleorigin.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.util.List;

public class OriginHomeBanner extends BaseResponseInfo {

    /**
     * This field is null until set, so callers must check it before calling
     * get_embedded().getContent().
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Wraps the banner list. content is null until set, and an empty list is passed through as is.
     */
    public static class EmbeddedBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One banner entry. Times are kept as the strings they were given and are not parsed here.
         */
        public static class ContentBean {

            private String id;
            private int status;
            private int version;
            private String createTime;
            private String updateTime;
            private String title;
            private int position;
            private String limitCabinet;
            private String image;
            /**
             * linkType is stored next to activityLink, goodsId and goodsLink; nothing in this
             * class ties one to the others.
             */
            private int linkType;
            private String activityLink;
            private String goodsId;
            private String goodsLink;
            private int orders;
            /**
             * Following JavaBeans naming for booleans, the field isEnabled gets the accessors
             * isIsEnabled and setIsEnabled, so its property name is "isEnabled".
             */
            private boolean isEnabled;
            private String createUserId;
            private String createUserLink;
            private String updateUserId;
            private String updateUserLink;
            private String area;
            /**
             * allCity is an int, not a boolean, so any value is kept unchecked.
             */
            private int allCity;
            private boolean needLogin;
            private LinksBean _links;
            /**
             * The element type is left as a wildcard, so readers must cast each element
             * themselves.
             */
            private List<?> dicCityList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getLimitCabinet() {
                return limitCabinet;
            }

            public void setLimitCabinet(String limitCabinet) {
                this.limitCabinet = limitCabinet;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getActivityLink() {
                return activityLink;
            }

            public void setActivityLink(String activityLink) {
                this.activityLink = activityLink;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsLink() {
                return goodsLink;
            }

            public void setGoodsLink(String goodsLink) {
                this.goodsLink = goodsLink;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public boolean isIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(boolean isEnabled) {
                this.isEnabled = isEnabled;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateUserLink() {
                return createUserLink;
            }

            public void setCreateUserLink(String createUserLink) {
                this.createUserLink = createUserLink;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getUpdateUserLink() {
                return updateUserLink;
            }

            public void setUpdateUserLink(String updateUserLink) {
                this.updateUserLink = updateUserLink;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getAllCity() {
                return allCity;
            }

            public void setAllCity(int allCity) {
                this.allCity = allCity;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }

            public void setNeedLogin(boolean needLogin) {
                this.needLogin = needLogin;
            }

            public LinksBean get_links() {
                return _links;
            }

            public void set_links(LinksBean _links) {
                this._links = _links;
            }

            public List<?> getDicCityList() {
                return dicCityList;
            }

            public void setDicCityList(List<?> dicCityList) {
                this.dicCityList = dicCityList;
            }

            /**
             * Carries a single self link whose href is kept as a string.
             */
            public static class LinksBean {

                private SelfBean self;

                public SelfBean getSelf() {
                    return self;
                }

                public void setSelf(SelfBean self) {
                    this.self = self;
                }

                public static class SelfBean {

                    private String href;

                    public String getHref() {
                        return href;
                    }

                    public void setHref(String href) {
                        this.href = href;
                    }
                }
            }
        }
    }
}
