/*
 * Links the list view to its model. The constructor builds a FeatureMusemModeImpi from the view's
 * context. getListData passes on the page and the dialog flag, then sends a success to
 * showListData and a failure to requestFailed. The view is kept in its own field, as well as being
 * the type argument of BaseLifeCyclePresent.
 */
package com.jz.community.moduleshoppingguide.farmer.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.farmer.bean.FarmerListBean;
import com.jz.community.moduleshoppingguide.farmer.model.FeatureMusemModeImpi;
import com.jz.community.moduleshoppingguide.farmer.model.FeatureMusemModel;
import com.jz.community.moduleshoppingguide.farmer.view.FeatureMusemView;

public class FeatureMusemPresenter extends BaseLifeCyclePresent<FeatureMusemView.View> implements FeatureMusemView.presenter {

    private FeatureMusemView.View mView;
    private FeatureMusemModel musemModel;

    public FeatureMusemPresenter(FeatureMusemView.View mView) {
        this.mView = mView;
        // The view must supply an Activity context, because the model casts it when it starts each
        // request.
        musemModel = new FeatureMusemModeImpi(mView.getContext());
    }

    @Override
    public void getListData(String loadIndex, boolean needDialog) {
        musemModel.requestInfo(loadIndex, needDialog, new OnLoadListener<FarmerListBean>() {
            @Override
            public void onSuccess(FarmerListBean data) {
                mView.showListData(data);
            }

            @Override
            public void onFail(String error, int errorCode) {
                // Only the message reaches the view; errorCode is dropped.
                mView.requestFailed(error);
            }
        });
    }
}
