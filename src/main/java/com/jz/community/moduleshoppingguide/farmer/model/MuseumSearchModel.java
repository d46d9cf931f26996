/*
 * Declares the sorted search request that MuseumSearchPresenter uses; results arrive through a
 * listener typed to FeatureSearchBean, not as a return value.
 */
package com.jz.community.moduleshoppingguide.farmer.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;

public interface MuseumSearchModel {
    void requestSortData(String keyword, String source,  String sort, boolean needDialog,  OnLoadListener<FeatureSearchBean> loadListener);
}
