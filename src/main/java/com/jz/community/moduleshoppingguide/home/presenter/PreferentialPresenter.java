package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.PreferentialView;

public class PreferentialPresenter extends BaseLifeCyclePresent<PreferentialView.View> implements PreferentialView.Presenter {

    private PreferentialView.View mView;
    private ShoppingGuideModel shoppingModel;

    public PreferentialPresenter(PreferentialView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void getPreferential(int page, int size, String startTime, String endTime, int type) {
        // type is not sent to the model; it is only returned with the result.
        shoppingModel.preferentialArea(page, size, startTime, endTime, new OnLoadListener<PreferentialBean>() {
            @Override
            public void onSuccess(PreferentialBean s) {
                mView.showPreferential(s,type);
            }

            @Override
            public void onFail(String error, int code) {
                // On failure the view gets only the message; neither type nor the error code is
                // passed on.
                mView.onFail(error);
            }
        });
    }
}
