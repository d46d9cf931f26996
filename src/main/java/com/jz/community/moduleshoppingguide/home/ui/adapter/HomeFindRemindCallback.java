/*
 * Handles the result of a limited-buy reminder request. On success it flips the reminder flag of
 * the first limited-buy entry, asks HomeFindAdapter to redraw the given text view from the updated
 * bean, and toasts the server's message. On failure it toasts the error text, if there is any.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.widget.TextView;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

class HomeFindRemindCallback implements OnLoadListener<BaseResponseInfo> {
    final HomeFindAdapter HomeFindAdapter;
    final HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean;
    final TextView tvOneGoodsOriginalBuy;

    HomeFindRemindCallback(HomeFindAdapter HomeFindAdapter, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean, TextView tvOneGoodsOriginalBuy) {
        this.HomeFindAdapter = HomeFindAdapter;
        this.chunnelHomePageBean = chunnelHomePageBean;
        this.tvOneGoodsOriginalBuy = tvOneGoodsOriginalBuy;
    }

    @Override
    public void onSuccess(BaseResponseInfo baseResponseInfo) {
        // Toggle rule: 0 becomes 1 and any other value becomes 0. The list must hold at least one
        // entry.
        chunnelHomePageBean.getGoodsLimitedBuys().get(0).setRemind(chunnelHomePageBean.getGoodsLimitedBuys().get(0).getRemind() == 0 ? 1 : 0);
        // Redrawn after the flag changes, so the text view shows the new state.
        HomeFindAdapter.setGoodsLimitedRemind(chunnelHomePageBean, tvOneGoodsOriginalBuy);
        WpToast.s(tvOneGoodsOriginalBuy.getContext(), baseResponseInfo.getMessage());

    }

    @Override
    public void onFail(String errMsg, int code) {
        // A null or empty message shows no toast.
        if (!Preconditions.isNullOrEmpty(errMsg)){
            WpToast.s(tvOneGoodsOriginalBuy.getContext(),errMsg);
        }
    }
}
