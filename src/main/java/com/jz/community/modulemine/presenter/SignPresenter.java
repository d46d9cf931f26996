/*
 * Connects the sign-in screen to the mine model through three independent requests: loading sign
 * data, signing in for a user and fetching the sign award. Each request has its own success and
 * failure method on the view. Failures pass on only the message. The callbacks use the view kept
 * from the constructor.
 */
package com.jz.community.modulemine.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;
import com.jz.community.modulemine.model.MineModel;
import com.jz.community.modulemine.model.MineModelImp;
import com.jz.community.modulemine.ui.SignView;

public class SignPresenter extends BaseLifeCyclePresent<SignView.View> implements SignView.Presenter {
    private SignView.View view;
    private MineModel mineModel;

    public SignPresenter(SignView.View view) {
        this.view = view;
        // The model is built from the constructor's view context and is shared by all three
        // requests.
        mineModel = new MineModelImp(view.getContext());
    }

    /**
     * Only delegates to the base class; the callbacks below keep using the view field set in the
     * constructor, not this argument.
     */
    @Override
    public void setPresenter(SignView.View view) {
        super.setPresenter(view);
    }

    @Override
    public void initSignData() {
        // Needs no user argument; the view gets either the SignDataBean or the failure message.
        mineModel.initSignData(new OnLoadListener<SignDataBean>() {
            @Override
            public void onSuccess(SignDataBean bean) {
                view.setSignData(bean);
            }

            @Override
            public void onFail(String msg, int code) {
                view.setSignFail(msg);
            }
        });
    }

    @Override
    public void clickSign(String userId) {
        // The userId is forwarded as given; the SignResultBean or the message goes to the
        // click-sign methods on the view.
        mineModel.clickSign(userId, new OnLoadListener<SignResultBean>() {
            @Override
            public void onSuccess(SignResultBean bean) {
                view.clickSignSuccess(bean);
            }

            @Override
            public void onFail(String msg, int code) {
                view.clickSignFail(msg);
            }
        });
    }

    @Override
    public void SignAward() {
        // Success goes to showSignAward and failure to signAwardError, separate from the sign-data
        // methods.
        mineModel.signAward(new OnLoadListener<SignAwardBean>() {
            @Override
            public void onSuccess(SignAwardBean bean) {
                view.showSignAward(bean);
            }

            @Override
            public void onFail(String msg, int code) {
                view.signAwardError(msg);
            }
        });
    }
}
