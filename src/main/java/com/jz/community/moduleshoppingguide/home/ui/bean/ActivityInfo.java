/*
 * Describes one pop-up activity. The outer object only wraps a DateBean, whose fields give a
 * message id, an image, a target address, an integer target type and the share settings. Reading
 * any field takes getDate() first, and that returns null when no activity was set. The share flag
 * is a String, so a check against the shareable code must compare text, as "0".equals(getShare()),
 * not an int.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * The home pop-up activity.
 */
public class ActivityInfo extends BaseResponseInfo {

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public static class DateBean {

        private String messageId;
        private String image;
        private String url;
        /**
         * A primitive int, so an unset value reads 0, which matches none of the codes listed
         * beside it.
         */
        private int rubbishType; //1 商品 2 网页 6/7 小程序
        private String share; //0 可分享
        /**
         * The four share fields are separate from url and image, so the shared page and picture
         * can differ from what the pop-up shows.
         */
        private String shareLink;
        private String shareTitle;
        private String shareImage;
        private String shareDescribe;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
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

        public int getRubbishType() {
            return rubbishType;
        }

        public void setRubbishType(int rubbishType) {
            this.rubbishType = rubbishType;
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
