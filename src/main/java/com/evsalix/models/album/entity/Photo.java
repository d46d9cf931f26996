/*
 * Mutable record for one media item. The public fields hold what the album reads from the media
 * store, set through the constructor or the setters. The private fields carry note-publishing data
 * such as cover, label position, text, ids and an attached Goods, reached through getters and
 * setters. equals and hashCode are not overridden, so a list finds a Photo only by the same
 * instance.
 */
package com.evsalix.models.album.entity;

/**
 * 相册中的一项媒体（图片或视频），以及发布笔记时附在它上面的标签、商品、封面等信息。
 * type 为媒体的 MIME 类型（相册读出的如 "image/jpeg"、"video/mp4"），自建的占位项用 "image"、"video"。
 */
public class Photo {
    public String name;
    public String path;
    /**
     * Last-modified time as read from the media store, in seconds. The album sorts on it, newest
     * first.
     */
    public long time;
    public int width;
    public int height;
    /**
     * File size as read from the media store, checked against the album's maxFileSize.
     */
    public long size;
    /**
     * Video length in milliseconds. The album stores 0 for images.
     */
    public long duration;
    public String type;

    /**
     * select and cover are plain flags. The album tracks its selection in its own list and does
     * not set these flags.
     */
    private boolean select;
    private boolean cover;
    private String videoCover;
    private String coverId;
    /**
     * label is public while its x and y companions are private, so it can be reached either
     * directly or through getLabel.
     */
    public String label;
    /**
     * Label position and direction are kept as strings, and this class parses none of them.
     */
    private String labelX;
    private String labelY;
    private String letterDirection;
    private String picProportion;
    private String resourceId;
    private String content;
    private String noteId;
    private String topicId;
    private Goods goods;

    /**
     * Leaves the numeric fields at 0 and the strings and goods at null until setters fill them.
     */
    public Photo() {
    }

    /**
     * The album calls this for each media-store row it keeps.
     */
    public Photo(String name, String path, long time, int width, int height, long size, long duration, String type) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelX() {
        return labelX;
    }

    public void setLabelX(String labelX) {
        this.labelX = labelX;
    }

    public String getLabelY() {
        return labelY;
    }

    public void setLabelY(String labelY) {
        this.labelY = labelY;
    }

    public String getLetterDirection() {
        return letterDirection;
    }

    public void setLetterDirection(String letterDirection) {
        this.letterDirection = letterDirection;
    }

    public String getPicProportion() {
        return picProportion;
    }

    public void setPicProportion(String picProportion) {
        this.picProportion = picProportion;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * 图片上关联的商品
     */
    public static class Goods {
        /**
         * id and goodsId are separate strings, and this class does not relate them to each other.
         */
        private String id;
        private String goodsId;
        private String title;
        private String icon;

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
    }
}
