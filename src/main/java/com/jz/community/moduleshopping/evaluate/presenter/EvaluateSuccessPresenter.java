/*
 * Drives the reviewed-orders list. The presenter builds an EvaluateSuccessModelImpl from the
 * view's context and asks it for either the first batch of orders or a specific later page. The
 * two requests deliver into separate view methods, showFirstDataList and showSecondDataList, so
 * the view can tell which request a result came from. Both route failures to requestFail with the
 * error text.
 */
package com.jz.community.moduleshopping.evaluate.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.evaluate.model.EvaluateSuccessModel;
import com.jz.community.moduleshopping.evaluate.model.EvaluateSuccessModelImpl;
import com.jz.community.moduleshopping.evaluate.view.EvaluateSuccessView;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public class EvaluateSuccessPresenter extends BaseLifeCyclePresent<EvaluateSuccessView.View> implements EvaluateSuccessView.Presenter {

    private EvaluateSuccessView.View mView;

    private EvaluateSuccessModel mModel;

    public EvaluateSuccessPresenter(EvaluateSuccessView.View view) {
        this.mView = view;
        mModel = new EvaluateSuccessModelImpl(mView.getContext());
    }

    @Override
    public void getFirstData(String action, String type, boolean isNeedDialog) {
        mModel.getReviewFirstData(action, type, isNeedDialog, new OnLoadListener<NewOrderListInfo>() {
            @Override
            public void onSuccess(NewOrderListInfo newOrderListInfo) {
                mView.showFirstDataList(newOrderListInfo);
            }

            @Override
            public void onFail(String err, int code) {
                mView.requestFail(err);
            }
        });
    }

    @Override
    public void getSecondData(String action, String type, String page, boolean isNeedDialog) {
        // Unlike getFirstData, this call carries an explicit page string, which is passed
        // unchanged to the model together with action and type.
        mModel.getEvaluateSecondData(action, type, page, isNeedDialog, new OnLoadListener<NewOrderListInfo>() {
            @Override
            public void onSuccess(NewOrderListInfo newOrderListInfo) {
                mView.showSecondDataList(newOrderListInfo);
            }

            @Override
            public void onFail(String err, int code) {
                mView.requestFail(err);
            }
        });
    }


}
