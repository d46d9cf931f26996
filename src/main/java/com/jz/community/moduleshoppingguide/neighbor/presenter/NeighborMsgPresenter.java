/*
 * Backs the circle message screen with four independent requests: the membership check, circle
 * details, joining and leaving, each made through a NeighborModelImp built from the view's
 * context. Join and leave each report through their own success and failure view methods instead
 * of a shared showError. The membership check hands every failure status straight to the view.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMsgView;

public class NeighborMsgPresenter extends BaseLifeCyclePresent<NeighborMsgView.View> implements NeighborMsgView.Presenter {


    private NeighborModel neighborModel;
    private NeighborMsgView.View view;

    public NeighborMsgPresenter(NeighborMsgView.View view) {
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

            // Every failure, not only 404, lands in noAddCircle with the raw status, so the view
            // must tell the two cases apart itself; e.g. both 404 and 500 arrive here.
            @Override
            public void onFail(String error, int status) {
                view.noAddCircle(status);
            }
        });
    }

    @Override
    public void initNeighborMsg(String circleId, String lat, String lon) {
        neighborModel.initNeighborMsg(circleId, lat, lon, new OnLoadListener<CircleMessageBean>() {
            @Override
            public void onSuccess(CircleMessageBean circleMessageBean) {
                view.setNeighborMsgData(circleMessageBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
            }
        });
    }

    @Override
    public void addNeighbor(String circleId) {
        // The response body is ignored; success reaches the view with no data, only as a signal.
        neighborModel.addNeighbor(circleId, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo baseResponseInfo) {
                view.addNeighborSuccess();
            }

            @Override
            public void onFail(String error, int status) {
                view.addNeighborFail(error);
            }
        });
    }

    @Override
    public void quitNeighbor(String circleId) {
        // Mirrors addNeighbor: nothing from the response is passed on, and the error message goes
        // to the leave-specific failure method.
        neighborModel.quitNeighbor(circleId, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo baseResponseInfo) {
                view.quitNeighborSuccess();
            }

            @Override
            public void onFail(String error, int status) {
                view.quitNeighborFail(error);
            }
        });
    }
}
