/*
 * Links the application screen to ApplyPushHandImpl. submitData and modifyData pass a
 * PushHandApply and the view's context to the matching impl call and hand the result back to the
 * view. On success the returned PushHandApply goes to view.onSuccess. On failure only the message
 * reaches view.onFail and the error code is dropped. Each call uses the view stored by the
 * constructor, not the one passed to setPresenter.
 */
package com.jz.community.modulemine.push_hand.presenter;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;
import com.jz.community.modulemine.push_hand.model.ApplyPushHandImpl;
import com.jz.community.modulemine.push_hand.view.ApplyView;

public class ApplyPushHandPresenter extends BaseLifeCyclePresent<ApplyView.View> implements ApplyView.Presenter {
    private ApplyView.View view;
    private ApplyPushHandImpl applyPushHandImpl;

    public ApplyPushHandPresenter(ApplyView.View view) {
        this.view = view;
        // The view's context must be ready at construction; the impl stores it, and each call also
        // passes the context again.
        applyPushHandImpl = new ApplyPushHandImpl(view.getContext());
    }

    @Override
    public void setPresenter(ApplyView.View view) {
        super.setPresenter(view);
    }

    @Override
    public void submitData(PushHandApply pushHandApply) {
        // view.getContext() must be an RxFragmentActivity, because the impl casts it.
        applyPushHandImpl.submitApplyData(view.getContext(), pushHandApply, new OnLoadListener<PushHandApply>() {
            @Override
            public void onSuccess(PushHandApply pushHandApply) {
                view.onSuccess(pushHandApply);
            }

            @Override
            public void onFail(String errorMessage, int code) {
                view.onFail(errorMessage);
            }
        });
    }

    @Override
    public void modifyData(PushHandApply pushHandApply) {
        applyPushHandImpl.modifyApplyData(view.getContext(), pushHandApply, new OnLoadListener<PushHandApply>() {
            @Override
            public void onSuccess(PushHandApply pushHandApply) {
                view.onSuccess(pushHandApply);
            }

            @Override
            public void onFail(String errorMessage, int code) {
                view.onFail(errorMessage);
            }
        });
    }


}
