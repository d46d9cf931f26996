/*
 * Carries the list of uploaded image addresses on top of the BaseResponseInfo fields. The getter
 * returns the stored list itself, which is null until set.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Addresses of the uploaded images.
 */
public class UploadImagesBean extends BaseResponseInfo {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
