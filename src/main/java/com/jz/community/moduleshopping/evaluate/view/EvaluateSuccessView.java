/*
 * Declares the MVP contract for a screen fed by two separate list requests, each with its own View
 * callback and a shared requestFail. Both requests take a URL, a user id and a loading flag, and
 * the second also takes a token.
 */
package com.jz.community.moduleshopping.evaluate.view;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

public interface EvaluateSuccessView extends MVPContract {
    interface View extends MVPContract.View {
        void showFirstDataList(NewOrderListInfo info);
        void showSecondDataList(NewOrderListInfo info);
        void requestFail(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<EvaluateSuccessView.View> {
        void getFirstData(String url, String userId, boolean showLoading);
        void getSecondData(String url, String token, String userId, boolean showLoading);
    }
}
