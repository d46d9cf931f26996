/*
 * A drop-down filter, shown under an anchor image, that offers three choices identified by index:
 * 0 for all, 1 for goods and 2 for coupons. The constructor inflates the layout, shows it below
 * the anchor and then binds the views. Tapping a choice colours it red, reports its index to the
 * listener and dismisses the window. handleData can also be called from outside after construction
 * or show() to mark the current choice, because each show inflates a fresh layout with the XML's
 * default colours.
 */
package com.jz.community.moduleshopping.integralGoods.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jz.community.commview.view.shadowViewHelper.ShadowProperty;
import com.jz.community.commview.view.shadowViewHelper.ShadowViewHelper;
import com.jz.community.moduleshopping.R;

public class IntegralCouponFilterPop extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private ImageView anchorView;
    private RelativeLayout view;
    private TextView integral_all_tv, integral_goods_tv, integral_coupon_tv;
    private LinearLayout integral_exchange_layout;
    /**
     * Must be set before any option is tapped; onClick calls it on each of the three options
     * without a null check.
     */
    private IntegralHistoryListener integralHistoryListener;

    public void setIntegralHistoryListener(IntegralHistoryListener integralHistoryListener) {
        this.integralHistoryListener = integralHistoryListener;
    }

    public IntegralCouponFilterPop(Context context, ImageView anchorView) {
        this.mContext = context;
        this.anchorView = anchorView;
        handleShow();
    }

    private void handleShow() {
        view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.module_shopping_integral_coupon_filter_item_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup spans the full width, and its height wraps the content so it sits as a strip
        // directly below the anchor.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is shown before initView binds the fields, so handleData must not be called
        // inside this method before that point.
        showAsDropDown(anchorView);
        initView(view);
    }

    /**
     * Colours the option at position red and the other two font_black. For example, handleData(1)
     * turns the goods option red and the all and coupon options black. Any index other than 0, 1
     * or 2 leaves all three colours unchanged.
     */
    public void handleData(int position) {
        switch (position) {
            case 0:
                integral_all_tv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                integral_goods_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                integral_coupon_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                break;
            case 1:
                integral_goods_tv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                integral_all_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                integral_coupon_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                break;
            case 2:
                integral_coupon_tv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                integral_goods_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                integral_all_tv.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                break;

        }
    }

    private void initView(View view) {
        integral_all_tv = (TextView) view.findViewById(R.id.integral_all_tv);
        integral_goods_tv = (TextView) view.findViewById(R.id.integral_goods_tv);
        integral_coupon_tv = (TextView) view.findViewById(R.id.integral_coupon_tv);
        integral_exchange_layout = (LinearLayout) view.findViewById(R.id.integral_exchange_layout);
        integral_coupon_tv.setOnClickListener(this);
        integral_goods_tv.setOnClickListener(this);
        integral_all_tv.setOnClickListener(this);

        // The shadow colour 0x33000000 is black with alpha 0x33, about 20% opacity. It is offset 2
        // downwards with radius 2 around the options container.
        ShadowViewHelper.bindShadowHelper(new ShadowProperty().
                setShadowColor(0x33000000).setShadowDy(2)
                .setShadowRadius(2), integral_exchange_layout);
        // Taps on the root outside the option views close the filter without reporting any choice.
        view.setOnClickListener(view1 -> hideDissmiss());

    }

    @Override
    public void onClick(View view) {
        // Each branch colours the choice before notifying and dismissing. The highlight is kept
        // only while this layout lives; show() inflates a new one.
        if (view.getId() == R.id.integral_all_tv) {
            handleData(0);
            integralHistoryListener.integralResult(0);
            hideDissmiss();
        }
        if (view.getId() == R.id.integral_goods_tv) {
            handleData(1);
            integralHistoryListener.integralResult(1);
            hideDissmiss();
        }
        if (view.getId() == R.id.integral_coupon_tv) {
            handleData(2);
            integralHistoryListener.integralResult(2);
            hideDissmiss();
        }
    }

    public void hideDissmiss() {
        this.dismiss();
    }

    /**
     * Inflates, shows and binds a fresh layout, so the previous highlight is lost; call handleData
     * with the current index afterwards.
     */
    public void show() {
        handleShow();
    }

    public interface IntegralHistoryListener {
        void integralResult(int position);
    }
}
