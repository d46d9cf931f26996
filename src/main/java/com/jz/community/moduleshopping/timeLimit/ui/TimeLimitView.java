/*
 * Defines the contract between the time-limited sale screen and its presenter. The presenter loads
 * the list of time slots, loads goods pages for one slot, and sends reminder requests. The view
 * receives each result, or an error message, through its callbacks.
 */
package com.jz.community.moduleshopping.timeLimit.ui;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;

import java.util.List;

public interface TimeLimitView {

   interface View extends MVPContract.View {

        public void showError(String msg);

        public void setTimeData(List<LimitTimeBean> limitTimeList);

        public void setGoodsData(LimitGoodsInfo bean, boolean isLoadMore);

        public void sendTipsSuccess(BaseResponseInfo bean);

        public void sendTipsError(String msg);
    }

    interface Presenter extends MVPContract.Presenter<View> {

        public void initTimeData(String showDateFormat);

        /**
         * The isLoadMore flag is carried through to setGoodsData, so the view can tell an appended
         * page from a fresh load.
         */
        public void initGoodsData(String timeId, String timeLimitStatus, int pageSize, int currPageNum, boolean isLoadMore);

        public void sendTips(long goodsId, String tipsType, int requestCode);
    }

}
