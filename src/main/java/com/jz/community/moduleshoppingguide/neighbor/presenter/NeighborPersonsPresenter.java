/*
 * Loads one page of a circle's member list for the persons screen, giving the bean to
 * setPersonsData or the failure message to showError, through a model built from the view's
 * context.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborPersonsView;

public class NeighborPersonsPresenter extends BaseLifeCyclePresent<NeighborPersonsView.View> implements NeighborPersonsView.Presenter {


    private NeighborModel neighborModel;
    private NeighborPersonsView.View view;

    public NeighborPersonsPresenter(NeighborPersonsView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }


    @Override
    public void initPersons(String circleId, int page, int size) {
        neighborModel.initPersons(circleId, page, size, new OnLoadListener<CirclePersonsBean>() {
            @Override
            public void onSuccess(CirclePersonsBean circlePersonsBean) {
                view.setPersonsData(circlePersonsBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
            }
        });
    }

}
