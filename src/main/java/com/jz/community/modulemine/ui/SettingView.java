/*
 * Declares the settings contract. The presenter checks for a version update by type and logs a
 * member out by token. It delivers a VersionBean, the logout response or an error message back to
 * the view.
 */
package com.jz.community.modulemine.ui;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.bean.VersionBean;

public interface SettingView extends MVPContract {
    interface View extends MVPContract.View{
        void setUpdateData(VersionBean data);
        void loginOutResult(BaseResponseText responseText);
        void showError(String msg);
    }

    interface Presenter extends MVPContract.Presenter<View>{
        void updateVersion(String type);
        void memberLoginOut(String token);
    }
}
