/*
 * Connects the view to the model. The constructor builds a TimeLimitModelImp from the view's
 * context, and each presenter method forwards a view request to the model with a listener that
 * turns the result into a view call. Slot and goods failures both end in showError; reminder
 * failures end in sendTipsError. The error code is received but never passed on.
 */
package com.jz.community.moduleshopping.timeLimit.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;
import com.jz.community.moduleshopping.timeLimit.model.TimeLimitModel;
import com.jz.community.moduleshopping.timeLimit.model.TimeLimitModelImp;
import com.jz.community.moduleshopping.timeLimit.ui.TimeLimitView;

import java.util.List;

public class TimeLimitPresenter extends BaseLifeCyclePresent<TimeLimitView.View> implements TimeLimitView.Presenter{

    private TimeLimitModel timeLimitModel;

    /**
     * Kept separately from the base class so the listeners can call the view directly.
     */
    private TimeLimitView.View view;

    public TimeLimitPresenter(TimeLimitView.View view) {
        this.view=view;
        // view.getContext() must return an RxFragmentActivity, because the model casts it on every
        // request.
        this.timeLimitModel=new TimeLimitModelImp(view.getContext());
    }

    @Override
    public void initTimeData(String cityId) {
        timeLimitModel.initTimeData(cityId,new OnLoadListener<List<LimitTimeBean>>() {
            @Override
            public void onSuccess(List<LimitTimeBean> vhList) {
                view.setTimeData(vhList);
            }

            @Override
            public void onFail(String msg, int code) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void initGoodsData(String id, String cityId, int pageOne, int sizeOne,boolean isRefresh) {
        timeLimitModel.initGoodsData(id,cityId,pageOne,sizeOne,new OnLoadListener<LimitGoodsInfo>() {
            @Override
            public void onSuccess(LimitGoodsInfo vhList) {
                view.setGoodsData(vhList,isRefresh);
            }

            @Override
            public void onFail(String msg, int code) {
                view.showError(msg);
            }
        });
    }


    @Override
    public void sendTips(long activityId, String activityTime, int status) {
        timeLimitModel.sendTips(activityId,activityTime,status,new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo vhList) {
                // The whole response object goes to the view, which reads its message and flips
                // the stored remind flag.
                view.sendTipsSuccess(vhList);
            }

            @Override
            public void onFail(String msg, int code) {
                view.sendTipsError(msg);
            }
        });
    }
}
