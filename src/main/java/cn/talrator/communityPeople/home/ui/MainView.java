/*
 * Defines the contract between the home screen and its presenter: the presenter starts the channel
 * and version loads, and the view receives data or an error.
 */
package cn.talrator.communityPeople.home.ui;

import cn.talrator.communityPeople.home.bean.VersionBean;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

public interface MainView extends MVPContract {

    interface Presenter extends MVPContract.Presenter<View> {
        //获取渠道首页
        void getChunnelHomePage(String key);
        //版本更新
        void updateVersion(String bean);
    }

    interface View extends MVPContract.View {
        //获取渠道首页
        void showHomeChannel(HomeFindBean findBean);
        //版本更新
        void setUpdateData(VersionBean bean);
        /**
         * The shown presenter passes type 0 for channel-page errors and type 1 for version-check
         * errors.
         */
        void showError(String errorMsg, int type);
    }
}
