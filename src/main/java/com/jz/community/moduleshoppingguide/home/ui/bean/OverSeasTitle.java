/*
 * Holds one category as three Strings (an id, a name and an image), each null until its setter
 * runs, with no nested holder around them.
 */
package com.jz.community.moduleshoppingguide.home.ui.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * A first-level category of a channel page.
 */
public class OverSeasTitle extends BaseResponseInfo {

    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
