/*
 * Contract for the version check; results arrive asynchronously through the OnLoadListener, not as
 * a return value.
 */
package cn.talrator.communityPeople.home.model;

import cn.talrator.communityPeople.home.bean.VersionBean;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;

/**
 * 首页：版本更新
 */
public interface MainModel {

    void updateVersion(String version, OnLoadListener<VersionBean> onLoadListener);
}
