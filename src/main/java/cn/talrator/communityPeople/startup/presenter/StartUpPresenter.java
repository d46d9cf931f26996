/*
 * Presenter that builds a StartUpModelImpl from the view's context and, on getStartUpAdvInfo,
 * forwards the loaded advertisement to the view's showStartUpAdvInfo. Failures reach the view as
 * null, so the view must treat null as having no advertisement.
 */
package cn.talrator.communityPeople.startup.presenter;

import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;
import cn.talrator.communityPeople.startup.model.StartUpModel;
import cn.talrator.communityPeople.startup.model.StartUpModelImpl;
import cn.talrator.communityPeople.startup.ui.StartUpView;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;

public class StartUpPresenter extends BaseLifeCyclePresent<StartUpView.View> implements StartUpView.Presenter {

    private StartUpView.View mView;
    private StartUpModel startUpModel;

    public StartUpPresenter(StartUpView.View view) {
        mView = view;
        // The view's context must be an RxFragmentActivity, because the model casts it when
        // requesting.
        startUpModel = new StartUpModelImpl(mView.getContext());
    }

    @Override
    public void setPresenter(StartUpView.View view) {
        super.setPresenter(view);

    }

    @Override
    public void getStartUpAdvInfo() {
        startUpModel.requestStartUpAdv(new OnLoadListener<StartUpAdvInfo>() {
            @Override
            public void onSuccess(StartUpAdvInfo data) {
                mView.showStartUpAdvInfo(data);
            }

            @Override
            public void onFail(String error, int code) {
                // The error text and code are dropped; the view only receives null.
                mView.showStartUpAdvInfo(null);
            }
        });
    }
}
