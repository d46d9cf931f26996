/*
 * Binds one points record. It labels and tints the row by its module code, applies a bundled font
 * to the type badge and shows the amount signed by its computing method. Codes 11701 and 11702
 * share the sign-in label and colour, 11703 shows exchange, 11704 shopping and 11705 review. Every
 * other code, including null, gets the "other" label.
 */
package com.jz.community.modulemine.integral.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.bean.MyIntegralInfo;

import java.util.List;

/**
 * 功    能: 积分记录
 */
public class IntegralItemAdapter extends BaseQuickAdapter<MyIntegralInfo.EmbeddedBean.ContentBean, BaseViewHolder> {

    /**
     * Every row uses the same fixed item layout.
     */
    public IntegralItemAdapter(List<MyIntegralInfo.EmbeddedBean.ContentBean> data) {
        super(R.layout.module_mine_integral_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralInfo.EmbeddedBean.ContentBean item) {
        TextView text_type = (TextView) helper.getView(R.id.text_type);
        TextView text_time = (TextView) helper.getView(R.id.text_time);
        TextView text_number = (TextView) helper.getView(R.id.text_number);
        TextView my_integral_item_type_tv = (TextView) helper.getView(R.id.my_integral_item_type_tv);
        LinearLayout my_integral_item_layout = (LinearLayout) helper.getView(R.id.my_integral_item_layout);
        // The creation time is shown exactly as returned, with no formatting.
        text_time.setText(item.getCreateTime());

        // Calling equals on the literal means a null module code falls through to the final else
        // branch instead of throwing.
        if ("11701".equals(item.getModleCode())) {
            text_type.setText("签到");
            my_integral_item_type_tv.setText("签到");
            // SRC_IN recolours the background with the given colour while keeping its shape and
            // alpha. Every branch sets a filter, so a recycled row never keeps the previous item's
            // colour.
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_2), PorterDuff.Mode.SRC_IN);
        } else if ("11702".equals(item.getModleCode())) {
            text_type.setText("签到");
            my_integral_item_type_tv.setText("签到");
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_2), PorterDuff.Mode.SRC_IN);
        } else if ("11703".equals(item.getModleCode())) {
            text_type.setText("兑换商品");
            my_integral_item_type_tv.setText("兑换");
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_1), PorterDuff.Mode.SRC_IN);
        } else if ("11705".equals(item.getModleCode())) {
            text_type.setText("评价");
            my_integral_item_type_tv.setText("评价");
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_5), PorterDuff.Mode.SRC_IN);
        } else if ("11704".equals(item.getModleCode())) {
            text_type.setText("购物");
            my_integral_item_type_tv.setText("购物");
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_3), PorterDuff.Mode.SRC_IN);
        } else {
            text_type.setText("其他");
            my_integral_item_type_tv.setText("其他");
            my_integral_item_layout.getBackground().setColorFilter(ContextCompat.getColor(mContext, R.color.integral_modle_code_color_4), PorterDuff.Mode.SRC_IN);
        }

        // Only the type badge gets the bundled font; the other texts keep the layout's typeface.
        setTypeface(mContext, my_integral_item_type_tv);
        // Method "0" prefixes the rounded amount with "+" and "1" prefixes it with "-". Any other
        // value leaves text_number as it was. getComputingMethod is called without a null check,
        // so it must return a value.
        if (item.getComputingMethod().equals("0")) {
            text_number.setText("+" + CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getIntegral())));
        } else if (item.getComputingMethod().equals("1")) {
            text_number.setText("-" + CharacterUtils.roundByScale(ConverterUtils.toDouble(item.getIntegral())));
        }

    }

    /**
     * Loads fonts/BLACK_BODY.TTF from the app assets with Typeface.createFromAsset once for each
     * non-null view passed in; null entries are skipped.
     */
    public static void setTypeface(Context context, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BLACK_BODY.TTF");
                textView.setTypeface(typeface);
            }
        }
    }
}
