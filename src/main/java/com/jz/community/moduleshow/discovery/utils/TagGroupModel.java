package com.jz.community.moduleshow.discovery.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag group on a picture: its point, as fractions (0-1) of the picture's width and height,
 * and the tags beside it.
 */
public class TagGroupModel {

    private List<Tag> tags = new ArrayList<>();
    private float percentX;
    private float percentY;

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public float getPercentX() {
        return percentX;
    }

    public void setPercentX(float percentX) {
        this.percentX = percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    public void setPercentY(float percentY) {
        this.percentY = percentY;
    }

    /**
     * direction is a DirectionUtils value.
     */
    public static class Tag {
        public String name;
        private int direction;

        public void setName(String name) {
            this.name = name;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }
    }
}
