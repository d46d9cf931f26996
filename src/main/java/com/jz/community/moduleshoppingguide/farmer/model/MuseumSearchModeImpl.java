/*
 * Runs a sorted search by giving keyword, source and sort to GetMuseumSearchSortTask and passing
 * its result on as a FeatureSearchBean. As in the list model, the stored context is cast to
 * Activity on each request, so a context that is not an Activity throws ClassCastException.
 */
package com.jz.community.moduleshoppingguide.farmer.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;
import com.jz.community.moduleshoppingguide.farmer.task.GetMuseumSearchSortTask;

public class MuseumSearchModeImpl implements MuseumSearchModel {
    private Context mContext;

    public MuseumSearchModeImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestSortData(String keyword, String source,  String sort, boolean needDialog, OnLoadListener<FeatureSearchBean> loadListener) {
        // execute gets the strings in the order keyword, source, sort, which is the same order as
        // requestSortData's parameters.
        new GetMuseumSearchSortTask((Activity) mContext, needDialog, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Only onSuccess is called from here; the result is cast without a null check.
                loadListener.onSuccess((FeatureSearchBean) data);
            }
        }).execute(keyword, source, sort);
    }
}
