/*
 * Declares the contract for the mine screen. The presenter fetches an unread count with a token
 * and initialises a share gift, and the view receives the count, an error text, or the share
 * failure or success.
 */
package com.jz.community.modulemine.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.bean.ShareBean;

public interface MineView extends MVPContract {
    interface View extends MVPContract.View{
        void showError(String msg);
        void showCount(Integer count);
        void shareGiftFail(String content);
        void shareGiftSuccess(ShareBean shareBean);
    }

    interface Presenter extends MVPContract.Presenter<View>{
        void unreadCount(String token);
        void initSharegift();
    }
}
