/*
 * Declares the contract between the startup screen and its presenter: the presenter fetches ad
 * info, and the view receives it through showStartUpAdvInfo.
 */
package cn.talrator.communityPeople.startup.ui;

import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;

import com.jz.community.basecomm.mvp.MVPContract;

public interface StartUpView extends MVPContract {
    interface View extends MVPContract.View {
        void showStartUpAdvInfo(StartUpAdvInfo advInfo);
    }

    /**
     * presenter 实例持有 view的实例 可以操作view。
     */
    interface Presenter extends MVPContract.Presenter<StartUpView.View> {

        /**
         * 获取广告信息
         */
        void getStartUpAdvInfo();

        void setPresenter(StartUpView.View view);
    }
}
