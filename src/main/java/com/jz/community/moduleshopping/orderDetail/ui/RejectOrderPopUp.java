/*
 * Shows a centered, dimmed popup that lists fixed order reasons and reports the one picked. The
 * constructor builds the EasyPopup, and when its content view is set up, the RecyclerView is found
 * and filled from rejectOrderStr through RejectOrderAdapter. Tapping a row sends that row's text
 * to the RejectOrderListener and closes the popup, so setRejectOrderListener must be called before
 * any row is tapped. showRejectOrderPopUp toggles the popup between shown and dismissed.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.RecycleViewDivider;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderDetail.adapter.RejectOrderAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单原因选择 popupWindow
 */
public class RejectOrderPopUp {

    private Context context;
    //订单原因
    private String[] rejectOrderStr={"我不想买了","信息填写错误，重新下单","等待时间太长","商品或服务选错了，重新下单","其他原因"};
    /**
     * Filled from rejectOrderStr by rejectOrderList() and handed to the adapter.
     */
    private List<String> rejectOrderList = new ArrayList<>();
    private EasyPopup easyPopup;
    private RecyclerView reject_order_recyclerView;
    private RejectOrderAdapter rejectOrderAdapter;

    /**
     * 自定义监听接口
     */
    private RejectOrderListener rejectOrderListener;
    public void setRejectOrderListener(RejectOrderListener rejectOrderListener) {
        this.rejectOrderListener = rejectOrderListener;
    }


    public RejectOrderPopUp(Context context) {
        this.context = context;
        initPop(context);
    }

    private void initPop(Context context) {
        // setFocusAndOutsideEnable lets a tap outside close the popup, and the dim value 0.4
        // darkens the screen behind it.
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.reject_order_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).setDimValue(0.4f)
                .setOnViewListener(view -> {
                    // The list is found and set up inside the view listener, so it exists only
                    // once apply has run.
                    reject_order_recyclerView = view.findViewById(R.id.reject_order_RecyclerView);
                    //初始化数据
                    handleRejectOrderAdapter();
                })
                .apply();
    }

    /**
     * 原因列表数据
     */
    private List<String> rejectOrderList(){
        // Appends every entry of rejectOrderStr to the field list and returns that same list, not
        // a copy.
        for (int i = 0; i < rejectOrderStr.length; i++) {
            rejectOrderList.add(rejectOrderStr[i]);
        }
        return rejectOrderList;
    }

    /**
     * 初始化recycleView 适配器
     */
    private void handleRejectOrderAdapter() {
        LinearLayoutManager linearLayoutManagerJzbPrice = new LinearLayoutManager(context);
        linearLayoutManagerJzbPrice.setOrientation(LinearLayoutManager.VERTICAL);
        reject_order_recyclerView.setLayoutManager(linearLayoutManagerJzbPrice);
        rejectOrderAdapter = new RejectOrderAdapter(rejectOrderList());

        // Adds a 1dp gray_light divider between the vertical rows.
        reject_order_recyclerView.addItemDecoration(
                new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, SHelper.dp2px(context, 1), ContextCompat.getColor(context, R.color.gray_light)));
        reject_order_recyclerView.setAdapter(rejectOrderAdapter);
        //列表点击
        rejectOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //回调接口
                rejectOrderListener.getRejectOrderTv(rejectOrderAdapter.getData().get(position));
                easyPopup.dismiss();
            }
        });
    }

    /**
     * PopupWindow 显示或关闭
     */
    public void showRejectOrderPopUp(View v) {
        // Works as a toggle: a call while the popup is showing dismisses it, otherwise it shows
        // centered in v's window with no offset.
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    //接口回调 自定义接口
    public interface RejectOrderListener{
       /**
        * Receives the chosen reason text.
        */
       void getRejectOrderTv(String rejectOrderTv);
    }
}
