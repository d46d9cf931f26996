/*
 * Carries the list of uploaded image addresses on top of BaseResponseInfo.
 */
package com.jz.community.moduleshopping.refund.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 图片上传结果，data 为上传后的图片地址
 */
public class UploadImageBean extends BaseResponseInfo {

    /**
     * Null until set, so check it before reading the first address.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
