/*
 * Maps the full detail of one note: author fields, display counts, a like flag, a role flag for
 * the author, the note's topic and its list of media resources. Each resource is a picture or a
 * video, may carry a tag placed by percent coordinates with a text direction, may link one goods
 * item, and lists cover images. Some counts come as strings and others as ints, so callers handle
 * both kinds.
 */
package com.jz.community.moduleshow.discovery.disDetail.info;

import java.util.List;

/**
 * One note's detail: author, counts, topic and its resources (pictures or video, each with its tag
 * and linked goods). status 0 is a visible note; auditStatus 1 is an approved one.
 */
public class DisDetailNoteInfo {

    private String id;
    /**
     * userId, userName and userIcon describe the note's author.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private String content;
    /**
     * A string, so any use as a ratio needs parsing, and a null value must be handled by the
     * caller.
     */
    private String picProportion;
    /**
     * viewNumber and commentNumber are strings while thumbsNum is an int, so only the like count
     * can change by arithmetic without parsing.
     */
    private String viewNumber;
    private String commentNumber;
    /**
     * Already a display string. No date parsing happens in this bean.
     */
    private String updateTimeStr;
    /**
     * 0 marks a visible note. As an int it also defaults to 0 when the field is missing.
     */
    private int status;
    /**
     * 1 marks an approved note. The default 0 does not.
     */
    private int auditStatus;
    private int thumbsNum;
    /**
     * thumbUp and thumbsNum are independent fields. Nothing here updates one when the other
     * changes, so toggling a like must set both.
     */
    private boolean thumbUp;
    /**
     * Because the field is named isGroupLeader, its accessors are isIsGroupLeader and
     * setIsGroupLeader, and callers must use those exact names.
     */
    private boolean isGroupLeader;
    /**
     * This is the nested DisDetailNoteInfo.TopicBean, a type separate from the discovery TopicBean
     * and one that carries no covers.
     */
    private TopicBean topic;
    /**
     * Null until set. Nothing here limits the list's size or which resource types it mixes.
     */
    private List<NoteResourceListBean> noteResourceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicProportion() {
        return picProportion;
    }

    public void setPicProportion(String picProportion) {
        this.picProportion = picProportion;
    }

    public String getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(String viewNumber) {
        this.viewNumber = viewNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public void setThumbsNum(int thumbsNum) {
        this.thumbsNum = thumbsNum;
    }

    public boolean isThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(boolean thumbUp) {
        this.thumbUp = thumbUp;
    }

    public boolean isIsGroupLeader() {
        return isGroupLeader;
    }

    public void setIsGroupLeader(boolean isGroupLeader) {
        this.isGroupLeader = isGroupLeader;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public List<NoteResourceListBean> getNoteResourceList() {
        return noteResourceList;
    }

    public void setNoteResourceList(List<NoteResourceListBean> noteResourceList) {
        this.noteResourceList = noteResourceList;
    }

    /**
     * Keeps only the topic's id, title and status.
     */
    public static class TopicBean {
        private String id;
        private String title;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * resourceType 1 is a video, 0 a picture. tagPosition is "x,y" in percent.
     */
    public static class NoteResourceListBean {
        private String id;
        private String url;
        /**
         * objectName is stored apart from url. Both are strings and null until set.
         */
        private String objectName;
        /**
         * An int, so a missing value reads as 0, which means a picture.
         */
        private int resourceType;
        private String tag;
        /**
         * A value such as "30,50" puts the tag 30 percent across and 50 percent down. Callers
         * split it on the comma and parse each half.
         */
        private String tagPosition;
        /**
         * A string whose values are not checked here.
         */
        private String letterDirection;
        /**
         * Null when the resource links no goods.
         */
        private GoodsBeanX goods;
        /**
         * Cover images for this resource, each holding only a url.
         */
        private List<CoverResourceBean> coverResource;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTagPosition() {
            return tagPosition;
        }

        public void setTagPosition(String tagPosition) {
            this.tagPosition = tagPosition;
        }

        public String getLetterDirection() {
            return letterDirection;
        }

        public void setLetterDirection(String letterDirection) {
            this.letterDirection = letterDirection;
        }

        public GoodsBeanX getGoods() {
            return goods;
        }

        public void setGoods(GoodsBeanX goods) {
            this.goods = goods;
        }

        public List<CoverResourceBean> getCoverResource() {
            return coverResource;
        }

        public void setCoverResource(List<CoverResourceBean> coverResource) {
            this.coverResource = coverResource;
        }

        /**
         * id and goodsId are two separate strings, and nothing here makes them equal, so a caller
         * must pick the one its target expects.
         */
        public static class GoodsBeanX {
            private String id;
            private String goodsId;
            private String goodsName;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * The same shape as TopicBean.CoverListBean, but a separate type, so neither can be passed
         * where the other is expected.
         */
        public static class CoverResourceBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
