/*
 * Pairs the apply screen's view and presenter: the presenter takes a PushHandApply to submit new
 * data or modify existing data, and answers through onSuccess with a PushHandApply or onFail with
 * a message.
 */
package com.jz.community.modulemine.push_hand.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;

/**
 * 申请团长页面的 View / Presenter 契约
 */
public interface ApplyView extends MVPContract {
    interface View extends MVPContract.View {
        void onSuccess(PushHandApply pushHandApply);

        void onFail(String message);
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void submitData(PushHandApply pushHandApply);

        void modifyData(PushHandApply pushHandApply);
    }
}
