/*
 * Builds a full-screen PopupWindow over the host activity that lists delivery fees in a
 * RecyclerView. The constructor inflates the layout and wires the cancel button and the dismiss
 * listener at once, so addShopPostageInfo can run before or after the popup is shown. Showing
 * through showAtLocation lowers the host window alpha, and any later dismiss puts it back to fully
 * opaque.
 */
package com.jz.community.moduleshopping.confirmOrder.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.adapter.CommitOrderSendPriceListAdapter;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;

/**
 * Full-screen popup listing the delivery fees from OrderPostageInfo. It dims the host activity's
 * window while it is shown.
 */
public class ShopSendPriceControl extends PopupWindow implements View.OnClickListener {
    /**
     * Host activity: its window attributes are read and written for the dim effect, and it serves
     * as context for inflation and the layout manager.
     */
    private Activity mContext;
    private TextView alter_dialog_cancel;
    private RecyclerView send_price_recyclerview;
    private CommitOrderSendPriceListAdapter commitOrderSendPriceListAdapter;

    public ShopSendPriceControl(Activity mContext) {
        this.mContext = mContext;
        handleShow();
    }

    /**
     * Runs once from the constructor; the popup fills its parent and is focusable while shown.
     */
    private void handleShow() {
        //获取view
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_send_price_dialog_layout, null);
        //设置弹窗布局
        setContentView(view);
        //设置宽度
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置外部可触摸
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The transparent background means the popup adds no color of its own; the darkening comes
        // only from the host window alpha set in dimHost.
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
        //监听dialog消失，屏幕变亮
        initView(view);
    }

    /**
     * Runs from the constructor, so send_price_recyclerview is always set before
     * handleBindSendPriceListAdapter uses it.
     */
    private void initView(View view) {
        send_price_recyclerview = (RecyclerView) view.findViewById(R.id.send_price_recyclerview);
        alter_dialog_cancel = (TextView) view.findViewById(R.id.alter_dialog_cancel);
        alter_dialog_cancel.setOnClickListener(this);
        //设置屏幕走低
        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // The host window is dimmed to 0.7 each time the popup is shown. The
        // dismiss listener restores alpha to 1 on the same params object.
        setOnDismissListener(() -> {
            params.alpha = 1f;
            mContext.getWindow().setAttributes(params);
        });
    }

    private void dimHost() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    /**
     * Only this show method dims the host; a popup shown through showAsDropDown would leave the
     * alpha alone, though dismiss would still set it to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimHost();
    }

    public void addShopPostageInfo(OrderPostageInfo postageInfo){
        handleBindSendPriceListAdapter(postageInfo);
    }

    /**
     * A null or empty postage info leaves the list as it was. Otherwise each call replaces the
     * layout manager and adapter with new ones built from getFeeList, so calling again shows only
     * the new fees.
     */
    private void handleBindSendPriceListAdapter(OrderPostageInfo postageInfo){
        if (Preconditions.isNullOrEmpty(postageInfo)){
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setReverseLayout(false);
        send_price_recyclerview.setLayoutManager(linearLayoutManager);
        commitOrderSendPriceListAdapter=new CommitOrderSendPriceListAdapter(postageInfo.getFeeList());
        commitOrderSendPriceListAdapter.openLoadAnimation(1);
        send_price_recyclerview.setAdapter(commitOrderSendPriceListAdapter);

    }

    @Override
    public void onClick(View view) {
        // Only the cancel view dismisses here; that dismiss triggers the listener that restores
        // the host alpha.
        if (view.getId() == R.id.alter_dialog_cancel) {
            this.dismiss();
        }
    }
}
