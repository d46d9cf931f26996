/*
 * Serves list requests by starting a GetFeatureMuseumListTask and passing its result to the
 * OnLoadListener as a FarmerListBean. The context given to the constructor is cast to Activity on
 * every request, so it must be an Activity or the cast throws ClassCastException.
 */
package com.jz.community.moduleshoppingguide.farmer.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;
import com.jz.community.moduleshoppingguide.farmer.task.GetFeatureMuseumListTask;

public class FeatureMusemModeImpi implements FeatureMusemModel {
    private Context mContext;

    public FeatureMusemModeImpi(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestInfo(String loadIndex, boolean needDialog, OnLoadListener<FarmerListBean> loadListener) {
        // loadIndex goes to both the constructor and execute; the task builds its page query from
        // execute's first argument.
        new GetFeatureMuseumListTask((Activity)mContext, needDialog,loadIndex, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // The cast holds because the task returns a FarmerListBean, and an empty body
                // gives a new, empty bean rather than null.
                loadListener.onSuccess((FarmerListBean)data);
            }
        }).execute(loadIndex);
    }
}
