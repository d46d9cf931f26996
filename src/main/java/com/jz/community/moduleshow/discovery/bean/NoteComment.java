/*
 * Maps one page of comments: totalPages tells how many pages exist, content holds this page's
 * comments, and each comment nests its replies in replyList. Comments and replies each have their
 * own status field. A reply names both its writer and, optionally, the user it answers, through
 * separate id and name fields.
 */
package com.jz.community.moduleshow.discovery.bean;

import java.util.List;

/**
 * One page of a note's comments. Each comment carries its replies; status -1 marks a deleted
 * comment or reply.
 */
public class NoteComment {

    /**
     * The total page count, zero until set. Comparing it with the page last loaded tells whether
     * more pages remain.
     */
    private int totalPages;
    /**
     * Null until set. An empty list is a valid page with no comments.
     */
    private List<ContentBean> content;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String id;
        /**
         * postUserId identifies the commenter, while postUserName and postIcon are what is
         * displayed for them.
         */
        private String postUserId;
        private String postUserName;
        private String postIcon;
        private String content;
        /**
         * Kept as a string in whatever form it arrives. No parsing happens here.
         */
        private String updateTime;
        /**
         * A value of -1 marks the comment as deleted. As an int it defaults to 0, so a missing
         * field does not read as deleted.
         */
        private int status;
        /**
         * Null until set. A comment without replies may give a null or an empty list, so callers
         * check for both.
         */
        private List<ReplyBean> replyList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPostUserId() {
            return postUserId;
        }

        public void setPostUserId(String postUserId) {
            this.postUserId = postUserId;
        }

        public String getPostUserName() {
            return postUserName;
        }

        public void setPostUserName(String postUserName) {
            this.postUserName = postUserName;
        }

        public String getPostIcon() {
            return postIcon;
        }

        public void setPostIcon(String postIcon) {
            this.postIcon = postIcon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ReplyBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * A reply from tellUser; listenUser is the one replied to and is empty for a reply to the
         * comment itself.
         */
        public static class ReplyBean {
            private String id;
            /**
             * tellUserId and tellUserName identify the writer of the reply.
             */
            private String tellUserId;
            private String tellUserName;
            /**
             * listenUserId and listenUserName name the user being answered. They are empty when
             * the reply answers the comment itself.
             */
            private String listenUserId;
            private String listenUserName;
            /**
             * The reply text, shown after the writer's name and, if present, the name of the user
             * being answered.
             */
            private String content;
            /**
             * A value of -1 marks only this reply as deleted. The parent comment's status is a
             * separate field.
             */
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTellUserId() {
                return tellUserId;
            }

            public void setTellUserId(String tellUserId) {
                this.tellUserId = tellUserId;
            }

            public String getTellUserName() {
                return tellUserName;
            }

            public void setTellUserName(String tellUserName) {
                this.tellUserName = tellUserName;
            }

            public String getListenUserId() {
                return listenUserId;
            }

            public void setListenUserId(String listenUserId) {
                this.listenUserId = listenUserId;
            }

            public String getListenUserName() {
                return listenUserName;
            }

            public void setListenUserName(String listenUserName) {
                this.listenUserName = listenUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
