package com.jz.community.moduleshoppingguide.pushhome.info;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * The channel category of goods to promote.
 */
public class PushCategoriesTypeInfo extends BaseResponseInfo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
