/*
 * A full-screen popup that shows one points-exchange coupon and lets the user confirm or cancel
 * the exchange. The constructor inflates the layout, shows the window centred over the given
 * parent and only then binds the view fields, so handleShowData can run only after construction.
 * Tapping the confirm button calls the listener first and then dismisses. The close icon or any
 * tap on the backdrop dismisses without calling the listener. show() repeats the whole inflate,
 * show and bind sequence, so data must be applied again afterwards.
 */
package com.jz.community.moduleshopping.integralGoods.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralCouponInfo;

import java.util.List;

public class IntegralCouponExchangePop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout parentLayout;
    private RelativeLayout view;
    /**
     * Must be set before the confirm button is tapped, because onClick calls it without checking.
     */
    private IntegralCouponListener integralCouponListener;
    private TextView integral_money_tv, integral_available_money_tv, integral_tv, integral_coupon_time_tv, integral_coupon_shop_tv,integral_coupon_goods_tv;
    private SuperButton integral_btn;
    private ImageView integral_close_tv;

    public IntegralCouponExchangePop(Context context, RelativeLayout parentLayout) {
        this.mContext = context;
        this.parentLayout = parentLayout;
        handleShow();
    }

    public void setIntegralCouponListener(IntegralCouponListener integralCouponListener) {
        this.integralCouponListener = integralCouponListener;
    }


    /**
     * Fills the popup from the entry at position, which must be a valid index into list. The shop
     * line appears only when the shop name is non-empty. The goods line shows only the first
     * item's goods name, and appears only when the item list is non-empty. In each empty case the
     * line is hidden with SHelper.invis.
     */
    public void handleShowData(List<IntegralCouponInfo.EmbeddedBean.CouponInfoesBean> list, int position) {
        integral_money_tv.setText(mContext.getString(R.string.comm_app_rmb) + list.get(position).getCouponAmount());
        integral_available_money_tv.setText(list.get(position).getCouponName());
        integral_tv.setText(list.get(position).getMinIntegral() + "");
        integral_coupon_time_tv.setText("指定时间:" + list.get(position).getUseEndDate());
        if (!Preconditions.isNullOrEmpty(list.get(position).getShopName())) {
            SHelper.vis(integral_coupon_shop_tv);
            integral_coupon_shop_tv.setText("指定商家:" + list.get(position).getShopName());
        } else {
            SHelper.invis(integral_coupon_shop_tv);
        }
        if (!Preconditions.isNullOrEmpty(list.get(position).getCouponItemList())) {
            integral_coupon_goods_tv.setText("指定商品:" + list.get(position).getCouponItemList().get(0).getGoodsName());
            SHelper.vis(integral_coupon_goods_tv);
        } else {
            SHelper.invis(integral_coupon_goods_tv);
        }
    }

    private void handleShow() {
        // The layout is inflated with no parent, so the root's XML layout params are not applied.
        // Width and height are therefore set explicitly below.
        view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.module_shopping_integral_exchange_item_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background is set so outside touches can dismiss the window on older Android
        // releases.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is shown before initView runs, so the view fields stay null until the last
        // line of this method.
        showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
        initView(view);
    }

    private void initView(View view) {
        integral_money_tv = (TextView) view.findViewById(R.id.integral_money_tv);
        integral_available_money_tv = (TextView) view.findViewById(R.id.integral_available_money_tv);
        integral_tv = (TextView) view.findViewById(R.id.integral_tv);
        integral_coupon_time_tv = (TextView) view.findViewById(R.id.integral_coupon_time_tv);
        integral_coupon_shop_tv = (TextView) view.findViewById(R.id.integral_coupon_shop_tv);
        integral_coupon_goods_tv = (TextView) view.findViewById(R.id.integral_coupon_goods_tv);
        integral_btn = (SuperButton) view.findViewById(R.id.integral_btn);
        integral_close_tv = (ImageView) view.findViewById(R.id.integral_close_tv);
        integral_btn.setOnClickListener(this);
        integral_close_tv.setOnClickListener(this);
        // The root fills the screen, so a tap anywhere outside the inner clickable views closes
        // the popup, acting as a tap-to-close backdrop.
        view.setOnClickListener(view1 -> hideDissmiss());
    }

    @Override
    public void onClick(View view) {
        // The confirm path notifies the listener before dismissing, so the callback runs while the
        // popup is still showing.
        if (view.getId() == R.id.integral_btn) {
            integralCouponListener.integralCouponResult();
            hideDissmiss();
        }
        if (view.getId() == R.id.integral_close_tv) {
            hideDissmiss();
        }
    }

    public void hideDissmiss() {
        this.dismiss();
    }

    /**
     * Inflates a new layout and rebinds every field, so text set earlier by handleShowData does
     * not carry over; call it again after this.
     */
    public void show() {
        handleShow();
    }

    public interface IntegralCouponListener {
        void integralCouponResult();
    }
}
