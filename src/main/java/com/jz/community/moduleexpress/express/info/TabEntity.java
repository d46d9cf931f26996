/*
 * Adapts a title string to FlycoTabLayout's CustomTabEntity; both icon getters return 0.
 */
package com.jz.community.moduleexpress.express.info;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 快递页的一个标签：只有标题，没有图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is not a valid resource id, so no icon resource is supplied for either state.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
