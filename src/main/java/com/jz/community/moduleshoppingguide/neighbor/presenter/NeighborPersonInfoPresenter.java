/*
 * Fetches one user's circle profile by id for the person-info screen, passing the bean to
 * setInfoData on success and the message to showError on failure, with the model built from the
 * view's context.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborPersonInfoView;

public class NeighborPersonInfoPresenter extends BaseLifeCyclePresent<NeighborPersonInfoView.View> implements NeighborPersonInfoView.Presenter {

    private NeighborModel neighborModel;
    private NeighborPersonInfoView.View view;

    public NeighborPersonInfoPresenter(NeighborPersonInfoView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }

    @Override
    public void initUserInfo(String userId) {
        // userId goes to the model as given; the failure status is dropped and only the message is
        // shown.
        neighborModel.initUserInfo(userId, new OnLoadListener<CircleUserInfoBean>() {
            @Override
            public void onSuccess(CircleUserInfoBean circleUserInfoBean) {
                view.setInfoData(circleUserInfoBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
            }
        });
    }

}
