/*
 * Connects the home screen view to two models: a channel home page load and a version update
 * check. Each presenter method starts a model call with an OnLoadListener whose callbacks forward
 * success data or an error to the view. The view given to the constructor is used for every
 * callback.
 */
package cn.talrator.communityPeople.home.presenter;

import cn.talrator.communityPeople.home.bean.VersionBean;
import cn.talrator.communityPeople.home.model.MainModel;
import cn.talrator.communityPeople.home.model.MainModelImpl;
import cn.talrator.communityPeople.home.ui.MainView;

import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.model.ShoppingGuideModel;
import com.jz.community.moduleshoppingguide.home.model.ShoppingModelGuideImpl;

/**
 * 描述 : 首页
 */
public class MainPresenter extends BaseLifeCyclePresent<MainView.View> implements MainView.Presenter {
    private MainModel mainModel;
    private MainView.View mView;
    /**
     * Both models are built from the view's context, so the view must be able to return a context
     * when the presenter is created.
     */
    private ShoppingGuideModel shoppingModel;

    public MainPresenter(MainView.View mView) {
        this.mView = mView;
        this.shoppingModel = new ShoppingModelGuideImpl(mView.getContext());
        this.mainModel = new MainModelImpl(mView.getContext());
    }

    @Override
    public void getChunnelHomePage(String key) {
        shoppingModel.getChannelHomePage(key, new OnLoadListener<HomeFindBean>() {
            @Override
            public void onSuccess(HomeFindBean homeFindBean) {
                mView.showHomeChannel(homeFindBean);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                // A channel-page failure always reaches the view with type 0, whatever the code
                // was.
                mView.showError(errorMsg, 0);
            }
        });
    }

    @Override
    public void updateVersion(String version) {
        mainModel.updateVersion(version,new OnLoadListener<VersionBean>() {

            @Override
            public void onSuccess(VersionBean bean) {
                mView.setUpdateData(bean);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                // A failure with code 204 or 303 shows nothing. Any other code, such as 500,
                // reaches showError with type 1, which lets the view tell a failed version check
                // apart from a failed channel load.
                if (code != 204 && code != 303) {
                    mView.showError(errorMsg, 1);
                }
            }
        });
    }
}
