package com.jz.community.moduleshoppingguide.home.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;
import com.jz.community.moduleshoppingguide.home.ui.NewbornView;

/**
 * setPresenter is not overridden here, so the base class version applies.
 */
public class NewbornPresenter extends BaseLifeCyclePresent<NewbornView.View> implements NewbornView.Presenter {
    private NewbornView.View mView;
    private ShoppingGuideModel shoppingModel;

    public NewbornPresenter(NewbornView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
    }

    @Override
    public void getChannelNewborn(int page, int size,int type) {
        // type is not part of the request. It is carried back to the view on success and on
        // failure, so several loads can share one view.
        shoppingModel.getChannelNewborn(page, size, new OnLoadListener<ChunnelNewbornBean>() {
            @Override
            public void onSuccess(ChunnelNewbornBean chunnelNewbornBean) {
                mView.showChannelNewborn(chunnelNewbornBean,type);
            }

            @Override
            public void onFail(String error, int code) {
                mView.showError(error,type);
            }
        });
    }
}
