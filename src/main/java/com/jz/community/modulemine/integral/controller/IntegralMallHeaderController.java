/*
 * Builds the points mall header, fills its balance number from an async balance request, and
 * recolours a separate toolbar as the list scrolls. getView must run before getData and
 * setToolBarColor, because it is the only place that assigns linearLayout, integralLinearLayout
 * and number, which the task callback and the scroll handler read. When the balance callback gets
 * a non-empty result, it shows the balance row and passes the parsed amount to the number view.
 * Scroll deltas add up in distance across calls, and the header's measured height decides when the
 * toolbar switches to dark icons on white. Tapping the record link goes to the exchange record
 * screen.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TextViewUtils;
import com.jz.community.commview.view.numberTextView.NumberRunningTextView;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.IntegralMallAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralBalanceTask;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

public class IntegralMallHeaderController implements View.OnClickListener {
    /**
     * Running sum of every dy passed to setToolBarColor. It is never reset, so it matches the
     * scroll offset only if each dy is the change since the previous call.
     */
    private int distance = 0;
    private Context context;
    private IntegralMallAdapter adapter;
    /**
     * All are null until getView runs. linearLayout supplies the height threshold for the toolbar
     * colour, and integralLinearLayout is made visible once a balance arrives.
     */
    private LinearLayout linearLayout, integralLinearLayout;
    private NumberRunningTextView number;

    public IntegralMallHeaderController(Context context, IntegralMallAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here
     * before any request starts.
     */
    public void getData() {
        new GetIntegralBalanceTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                IntegralBalance bean = (IntegralBalance) data;
                // On a null or empty balance, the balance row keeps whatever visibility the layout
                // gave it and the number is left untouched.
                if (!Preconditions.isNullOrEmpty(bean)) {
                    SHelper.vis(integralLinearLayout);
                    setData(bean);
                }
            }
        }).execute();
    }

    private void setData(IntegralBalance bean) {
        TextViewUtils.setTypefaceDINAlternateBold(context, number);
        // The integral string goes through ConverterUtils to a double and is rounded by
        // CharacterUtils before display. Handling of unparsable text is decided inside those
        // helpers.
        double d = ConverterUtils.toDouble(bean.getIntegral());
        number.setContent(CharacterUtils.roundByScale(d));
    }

    public View getView() {
        // Inflated with a null parent, so the layout's root layout params are not applied here;
        // the caller attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integral_header, null);
        linearLayout = (LinearLayout) view.findViewById(R.id.integral_header_layout);
        integralLinearLayout = (LinearLayout) view.findViewById(R.id.integral_header_my_integral);
        number = (NumberRunningTextView) view.findViewById(R.id.integral_header_have_number);
        TextView recordTxt = (TextView) view.findViewById(R.id.integral_header_record);
        recordTxt.setOnClickListener(this);
        return view;
    }

    public void setToolBarColor(int dy, Toolbar titleToolbar, ImageButton backView, TextView titleView, ImageButton ruleView) {
        // The height is read on every call. Before the header is laid out it is 0, so any positive
        // distance already selects the white toolbar.
        int height = linearLayout.getHeight();
        distance += dy;
        // There are three bands, and the first two set the same light-on-background style. Past
        // the header height the toolbar turns white with dark icons and color_333333 text.
        // Example: with height 300, three calls with dy 120 give distance 120, 240 and 360, so the
        // third call switches to white.
        if (distance <= 0) {
            backView.setImageResource(R.mipmap.ic_back_white);
            ruleView.setImageResource(R.drawable.integral_rule_white);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
            titleToolbar.setBackgroundResource(R.drawable.angle_btn_bg);
        } else if (distance <= height) {
            titleToolbar.setBackgroundResource(R.drawable.angle_btn_bg);
            backView.setImageResource(R.mipmap.ic_back_white);
            ruleView.setImageResource(R.drawable.integral_rule_white);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            titleToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            backView.setImageResource(R.mipmap.ic_back_black);
            ruleView.setImageResource(R.drawable.integral_rule_black);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the record link registers this listener, but the id is still checked before
        // navigating.
        if (v.getId() == R.id.integral_header_record) {
            //兑换记录
            IntegralUtils.toExchangeRecord();
        }
    }
}
