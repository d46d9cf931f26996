/*
 * Drives the user's own circle screen by loading the post feed, loading circle details and marking
 * a post as favorite. Each request is delegated to a NeighborModelImp made from the view's
 * context, and its result is handed to a matching view method. Every failure goes to showError
 * with the status ignored.
 */
package com.jz.community.moduleshoppingguide.neighbor.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModel;
import com.jz.community.moduleshoppingguide.neighbor.model.NeighborModelImp;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMineView;

public class NeighborMinePresenter extends BaseLifeCyclePresent<NeighborMineView.View> implements NeighborMineView.Presenter {

    private NeighborModel neighborModel;
    private NeighborMineView.View view;

    public NeighborMinePresenter(NeighborMineView.View view) {
        this.view = view;
        this.neighborModel = new NeighborModelImp(view.getContext());
    }

    /**
     * type stays out of the request; it is captured by the listener and returned with the feed
     * unchanged.
     */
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
    public void putFavorite(String blogId, BlogsListBean.EmbeddedBean.ContentBean contentBean) {
        neighborModel.putFavorite(blogId, new OnLoadListener<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean>() {
            @Override
            public void onSuccess(BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean favoriteBean) {
                view.favoriteOk(favoriteBean,contentBean);
            }

            @Override
            public void onFail(String error, int status) {
                view.showError(error);
            }
        });
    }

    @Override
    public void initNeighborMsg(String circleId, String lat, String lon) {
        // Same relay as in the circle presenter: details go to the view setter and failures to
        // showError.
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
