/*
 * Holds one upload entry as fourteen fields, each with a plain getter and setter and no checks, so
 * nulls, empty strings and malformed text pass through unchanged. Every field but goods is a
 * String, coordinates, direction and proportion included, so any user parses them itself.
 */
package com.jz.community.moduleshow.discovery.service.info;

import com.evsalix.models.album.entity.Photo;

/**
 * One media entry of a note waiting to be uploaded, read back from the photo list that the release
 * screen saved (the same JSON as Photo). Note-level values (content, topic, note id, cover) ride
 * on the first entry.
 */
public class UploadPhotoInfo {

    private String name;
    private String path;
    private String type;
    private String label;
    /**
     * labelX and labelY are text, not numbers, so a missing value stays null rather than becoming
     * 0.
     */
    private String labelX;
    private String labelY;
    /**
     * Kept as a String; nothing here ties it to a set of direction codes.
     */
    private String letterDirection;
    private String picProportion;
    /**
     * Starts null and nothing in this class fills it; only a setter or the parsed JSON gives it a
     * value.
     */
    private String resourceId;
    private String content;
    private String noteId;
    private String topicId;
    private String coverId;
    /**
     * The only field that is not a String; it reuses the album Photo.Goods type, matching the
     * Photo JSON the entries are read from.
     */
    private Photo.Goods goods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public Photo.Goods getGoods() {
        return goods;
    }

    /**
     * Stores the reference given, so later changes to that Goods object show through this entry.
     */
    public void setGoods(Photo.Goods goods) {
        this.goods = goods;
    }
}
