/*
 * An event object carrying one flag for a cart refresh. Passed to RxBus.post, it reaches
 * subscribers registered under the tag "ToCartRefreshEvent".
 */
package com.jz.community.basecomm.utils.rxbus.eventType;

/**
 * 购物车需要刷新
 */
public class ToCartRefreshEvent {

    private boolean shopCartRefresh;

    public boolean isShopCartRefresh() {
        return shopCartRefresh;
    }

    public void setShopCartRefresh(boolean shopCartRefresh) {
        this.shopCartRefresh = shopCartRefresh;
    }
}
