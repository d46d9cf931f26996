package com.jz.community.moduleorigin.refund.info;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.util.List;

/**
 * Upload answer: data holds the addresses of uploaded pictures, filePath the address of an uploaded
 * file (a review video).
 */
public class UploadImageBean extends BaseResponseInfo {

    public String filePath;

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
