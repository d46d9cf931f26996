/*
 * Holds the list under data; the setter keeps the caller's list reference and the getter returns
 * it uncopied.
 */
package com.jz.community.basecomm.bean.uploadInfo;

import java.util.List;

/**
 * 图片上传结果：图片地址列表
 */
public class UploadInfo {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
