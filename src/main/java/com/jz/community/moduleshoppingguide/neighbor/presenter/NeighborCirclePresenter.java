/*
 * Loads a circle's post feed and its details for the circle screen by handing each request to a
 * NeighborModelImp and relaying the listener callbacks to the view. Results go to a matching view
 * setter, and every failure goes to showError with the message, its status ignored. The model is
 * created from the view's context in the constructor, so the view must already be able to supply a
 * context when the presenter is built.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborCircleView;

public class NeighborCirclePresenter extends BaseLifeCyclePresent<NeighborCircleView.View> implements NeighborCircleView.Presenter {

    private NeighborModel neighborModel;
    /**
     * Set once in the constructor; every callback below reports through this reference.
     */
    private NeighborCircleView.View view;

    public NeighborCirclePresenter(NeighborCircleView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }

    @Override
    public void circleDynamic(String circleId, int page, int size, int type) {
        neighborModel.circleDynamic(circleId, page, size, new OnLoadListener<BlogsListBean>() {
            @Override
            public void onSuccess(BlogsListBean blogsListBean) {
                view.showCircleDynamic(blogsListBean,type);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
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
}
