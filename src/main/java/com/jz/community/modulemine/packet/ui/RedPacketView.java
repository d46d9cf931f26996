/*
 * Contract for the red packet list: the presenter fetches a page by status, page index and size,
 * and the view gets the result or an error message.
 */
package com.jz.community.modulemine.packet.ui;

import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.modulemine.packet.bean.RedPacketBean;

public interface RedPacketView extends MVPContract {

    interface View extends MVPContract.View{

        void showRedPacket(RedPacketBean redPacketBean);

        void showError(String errorMsg);
    }

    interface Presenter extends MVPContract.Presenter<RedPacketView.View>{

        void initPacketData(int status, int page, int size);
    }
}
