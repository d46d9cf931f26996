/*
 * Holds a cart line's id and platformId for deletion; both start null and are returned exactly as
 * set, with no checks.
 */
package com.jz.community.moduleshopping.shopCart.bean;

/**
 * One cart line to delete, sent as JSON.
 */
public class DeleteCartInfo {
    private String id;
    private String platformId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
