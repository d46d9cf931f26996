/*
 * Serves the nearby-circles screen: it checks the user's membership, pages through circles near a
 * location and joins one of them. All requests go through a NeighborModelImp built from the view's
 * context, and their outcomes are relayed to view methods.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborNearView;

public class NeighborNearPresenter extends BaseLifeCyclePresent<NeighborNearView.View> implements NeighborNearView.Presenter {


    private NeighborModel neighborModel;
    private NeighborNearView.View view;

    public NeighborNearPresenter(NeighborNearView.View view) {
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

            // As in the main presenter, 404 means noAddCircle, while any other status, e.g. 503,
            // shows its message through showError.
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

    @Override
    public void initNearNeighbor(String lat, String lon, int page, int size) {
        // lat and lon pass through as strings with paging, and the whole page bean goes to the
        // view in one call.
        neighborModel.initNearNeighbor(lat, lon, page, size, new OnLoadListener<NearCircleListBean>() {
            @Override
            public void onSuccess(NearCircleListBean nearCircleListBean) {
                view.setNeighborNearData(nearCircleListBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
            }
        });
    }

    @Override
    public void addNeighbor(String circleId) {
        neighborModel.addNeighbor(circleId, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo baseResponseInfo) {
                // circleId is the method argument captured by the listener, so the view learns
                // which listed circle was joined even when several joins are pending.
                view.addNeighborSuccess(circleId);
            }

            @Override
            public void onFail(String error, int status) {
                view.addNeighborFail(error);
            }
        });
    }
}
