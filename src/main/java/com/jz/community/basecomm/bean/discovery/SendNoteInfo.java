/*
 * Mutable request bean for a note: text, cover, topic, location and attached resources, with
 * ResourceVo and Goods nested as static classes for per-resource tag and product data. Every field
 * is a String or a List reference with a plain getter and setter. Nothing is validated, defaulted
 * or derived, so any field left unset stays null. The lists are stored and returned as the same
 * reference the caller passed, so later edits to that list show through.
 */
package com.jz.community.basecomm.bean.discovery;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * 发布/编辑笔记的请求体
 */
public class SendNoteInfo {
    private String content;
    private String coverId;
    private String noteId;
    private String topicId;
    /**
     * Kept as a String exactly as set; no ratio is parsed or checked here.
     */
    private String picProportion;
    /**
     * Latitude and longitude stay as text, so there is no numeric range check and a blank or
     * malformed value passes through unchanged.
     */
    private String lat;
    private String lon;
    /**
     * resourceIds and resourceVoList are independent: nothing here keeps their order, length or
     * ids in step, so a caller filling both must match them itself.
     */
    private List<String> resourceIds;
    private List<ResourceVo> resourceVoList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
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

    public String getPicProportion() {
        return picProportion;
    }

    public void setPicProportion(String picProportion) {
        this.picProportion = picProportion;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<String> getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
    }

    public List<ResourceVo> getResourceVoList() {
        return resourceVoList;
    }

    public void setResourceVoList(List<ResourceVo> resourceVoList) {
        this.resourceVoList = resourceVoList;
    }

    /**
     * One attached resource: its id, tag text, tag position and letter direction as raw strings,
     * plus a Goods entry that is null unless set.
     */
    public static class ResourceVo {
        private String id;
        private String tag;
        private String tagPosition;
        private String letterDirection;
        private Goods goods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Goods getGoods() {
            return goods;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }

        /**
         * Product card held on a resource; id and goodsId are separate fields, and neither is
         * derived from the other.
         */
        public static class Goods {
            private String id;
            private String goodsId;
            private String title;
            private String icon;
            private LinksInfo _links;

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

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }
        }
    }
}
