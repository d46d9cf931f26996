/*
 * One page of a goods' reviews in HAL form: the reviews sit at _embedded.content and the paging
 * numbers at page. Each ContentBean is one review with its author's icon and nickname, time, text,
 * star level as text, media address lists and a list of replies. A reply carries only its text.
 * Readers reach the list through get_embedded().getContent().
 */
package com.jz.community.moduleorigin.evaluate.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of a goods' reviews (HAL layout: items under _embedded.content, paging under page).
 */
public class EvaluateDetail {

    /**
     * The underscore in the field and accessor names mirrors the HAL key _embedded.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging of this response, kept apart from the review items.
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
     * Wraps only the content list, the single embedded relation of this response.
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
         * One listed review. Compared with Evaluate it adds the author's icon and nickname and the
         * replies, and it keeps the star level as text.
         */
        public static class ContentBean {
            private String id;
            private String userIcon;
            private String userNickname;
            private String createTime;
            /** Text such as "4.5"; the adapter clamps it to 0..5 for the stars. */
            private String starLevel;
            private String content;
            /**
             * Image and video addresses are independent lists, one address per entry.
             */
            private List<String> image;
            private List<String> video;
            /**
             * Replies in the order received. Each holds only its text.
             */
            private List<ReplyBean> reply;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public List<String> getVideo() {
                return video;
            }

            public void setVideo(List<String> video) {
                this.video = video;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public void setReply(List<ReplyBean> reply) {
                this.reply = reply;
            }

            /**
             * The text of one reply, with no author or time.
             */
            public static class ReplyBean {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
