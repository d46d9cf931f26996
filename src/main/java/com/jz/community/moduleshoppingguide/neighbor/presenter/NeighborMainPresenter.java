/*
 * Checks whether the current user belongs to a circle and tells the main view which case applies,
 * through a model built from the view's context in the constructor.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMainView;

public class NeighborMainPresenter extends BaseLifeCyclePresent<NeighborMainView.View> implements NeighborMainView.Presenter {


    private NeighborModel neighborModel;
    private NeighborMainView.View view;

    public NeighborMainPresenter(NeighborMainView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }

    @Override
    public void initUserNeighbor() {
        neighborModel.initUserNeighbor(new OnLoadListener<CircleMessageBean>() {
            @Override
            public void onSuccess(CircleMessageBean circleMessageBean) {
                view.isAddCircle(circleMessageBean);
            }

            // A 404 status is not shown as an error here: it goes to noAddCircle, while any other
            // status, e.g. 500, passes its message to showError.
            @Override
            public void onFail(String error, int status) {
                if(status==404){
                    view.noAddCircle();
                }else {
                    view.showError(error);
                }
            }
        });
    }
}
