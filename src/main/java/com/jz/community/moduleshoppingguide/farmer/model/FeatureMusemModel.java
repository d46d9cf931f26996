/*
 * Declares the one request that FeatureMusemPresenter relies on, so the presenter can ask for a
 * page without knowing how it is fetched.
 */
package com.jz.community.moduleshoppingguide.farmer.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;

public interface FeatureMusemModel {
    void requestInfo(String loadIndex, boolean needDialog, OnLoadListener<FarmerListBean> loadListener);
}
