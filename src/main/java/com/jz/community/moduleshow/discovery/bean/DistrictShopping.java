/*
 * Maps one page of a paged response: the goods entries sit under _embedded.content, and the paging
 * data sits in page, read separately. It extends no base class, so it carries only these two
 * fields.
 */
package com.jz.community.moduleshow.discovery.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

/**
 * One page of the goods bought in the user's district, each with the icons of some buyers and the
 * number of notes about it.
 */
public class DistrictShopping {

    private EmbeddedBean _embedded;
    /**
     * Paging data kept beside the entries rather than inside _embedded.
     */
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    /**
     * A wrapper with the single content list. Callers go through it to reach the entries and must
     * check it for null.
     */
    public static class EmbeddedBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * goodsId identifies the goods item, and goodsName and icon are what a row displays
             * for it.
             */
            private String goodsId;
            private String goodsName;
            private String icon;
            /**
             * userCount and notesCount are strings, so a caller that needs numbers must parse them
             * and handle null or non-numeric values.
             */
            private String userCount;
            private String notesCount;
            /**
             * Icon addresses for some of the buyers. Nothing here ties the size of this list to
             * userCount.
             */
            private List<String> userIcons;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUserCount() {
                return userCount;
            }

            public void setUserCount(String userCount) {
                this.userCount = userCount;
            }

            public String getNotesCount() {
                return notesCount;
            }

            public void setNotesCount(String notesCount) {
                this.notesCount = notesCount;
            }

            public List<String> getUserIcons() {
                return userIcons;
            }

            public void setUserIcons(List<String> userIcons) {
                this.userIcons = userIcons;
            }
        }
    }
}
