/*
 * Carries one share id string through a getter and setter; null until set.
 */
package com.jz.community.basecomm.bean.baseShareInfo;

/**
 * 商品分享 id
 */
public class BaseGoodShareIdInfo {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
