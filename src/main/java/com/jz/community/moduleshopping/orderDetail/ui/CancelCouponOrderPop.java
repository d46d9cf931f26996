/*
 * A bottom sheet lists every goods name in an order and lets the user confirm or close. addOrderId
 * starts an OrderGoodsItemTask and shows the sheet at once. The names are added to the float
 * layout later, when the task delivers its result. The confirm view notifies a
 * ReceiveCouponListener and then dismisses the sheet. The views are inflated once in the
 * constructor and reused by the single lazily created dialog.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderDetail.bean.OrderGoodsItemInfo;
import com.jz.community.moduleshopping.orderDetail.task.OrderGoodsItemTask;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

public class CancelCouponOrderPop implements View.OnClickListener{

    private BottomSheetDialog bottomSheetDialog;
    private Context mContext;
    private View view;
    private TextView closeIv;
    private TextView cancel_order_tv;
    private QMUIFloatLayout order_good_name_layout;


    /**
     * onClick calls this without a null check, so it must be set before the cancel view can be
     * tapped.
     */
    private ReceiveCouponListener receiveCouponListener;

    public void setReceiveCouponListener(ReceiveCouponListener receiveCouponListener) {
        this.receiveCouponListener = receiveCouponListener;
    }

    /**
     * The views must exist before addListener attaches click handlers, hence initView runs first.
     */
    public CancelCouponOrderPop(Context mContext) {
        this.mContext = mContext;
        initView();
        addListener();
    }

    /**
     * The fetch runs asynchronously, so the sheet appears before the goods names arrive and fills
     * in when the task completes.
     */
    public void addOrderId(String orderId){
        getOrderGoodsInfo(orderId);
        showPopUp();
    }

    private void getOrderGoodsInfo(String orderId){
        // The constructor's Context is cast to Activity here, so this popup must be built with an
        // Activity to use addOrderId.
        new OrderGoodsItemTask((Activity) mContext, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mDataList) {
                OrderGoodsItemInfo orderGoodsItemInfo = (OrderGoodsItemInfo) mDataList;
                // A result that Preconditions reports as null or empty leaves the layout
                // unchanged.
                if(!Preconditions.isNullOrEmpty(orderGoodsItemInfo)){
                    showGoodsNameTv(orderGoodsItemInfo.get_embedded().getOrderInfoList());
                }

            }
        }).execute(orderId);
    }

    private void addListener(){
        closeIv.setOnClickListener(this);
        cancel_order_tv.setOnClickListener(this);
    }

    public void showPopUp(){
        // The dialog is created and given the inflated view only on the first show; later calls
        // reuse the same dialog and view.
        if(bottomSheetDialog == null){
            bottomSheetDialog = new BottomSheetDialog(mContext);
            bottomSheetDialog.setContentView(view);
        }
        bottomSheetDialog.show();
    }


    public void initView(){
        view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_cancel_pop_layout,null);
        order_good_name_layout = view.findViewById(R.id.order_good_name_layout);
        closeIv = view.findViewById(R.id.close_pop_tv);
        cancel_order_tv = view.findViewById(R.id.cancel_order_tv);
    }

    /**
     * Adds one label per item across all orders, in list order. For example, two orders with two
     * and one items give three labels. Labels are only appended here and nothing here removes
     * earlier ones.
     */
    private void showGoodsNameTv(List<OrderGoodsItemInfo.EmbeddedBean.OrderInfoListBean> orderInfoListBeans){
        for(OrderGoodsItemInfo.EmbeddedBean.OrderInfoListBean bean : orderInfoListBeans){
            List<OrderGoodsItemInfo.EmbeddedBean.OrderInfoListBean.OrderItemListBean> orderItemListBeans = bean.getOrderItemList();
            for(OrderGoodsItemInfo.EmbeddedBean.OrderInfoListBean.OrderItemListBean orderItemListBean : orderItemListBeans){
                order_good_name_layout.addView(createTextView(orderItemListBean.getGoodsName()));
            }
        }
    }

    private TextView createTextView(String text){
        // Each label gets 5dp margins on both sides and 5dp horizontal padding, converted to
        // pixels for the current density, with black 14sp text.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SHelper.dp2px(mContext,5);
        layoutParams.rightMargin = SHelper.dp2px(mContext,5);
        TextView textView = new TextView(mContext);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_black));
        textView.setPadding(SHelper.dp2px(mContext,5),0,SHelper.dp2px(mContext,5),0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }


    /**
     * The click views sit inside the dialog's content, so a click implies showPopUp has already
     * created bottomSheetDialog.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.close_pop_tv){
            bottomSheetDialog.dismiss();
        }

        if(view.getId() == R.id.cancel_order_tv){
            receiveCouponListener.receiveCouponSuccess();
            bottomSheetDialog.dismiss();
        }
    }

    public interface ReceiveCouponListener {
        void receiveCouponSuccess();
    }
}
