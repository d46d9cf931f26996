/*
 * Carries an int type through RxBus so each evaluate list can decide whether to reload.
 */
package com.jz.community.moduleshopping.evaluate.view;

/**
 * 评价中心列表刷新事件：type 1 提交评价后，type 2 追评后
 */
public class RefreshEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
