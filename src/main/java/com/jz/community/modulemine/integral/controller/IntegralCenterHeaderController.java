/*
 * Backs the integral center header with three jobs. getView inflates it and registers clicks on
 * the balance, return and appraise views. getData fetches the balance with GetIntegralBalanceTask
 * and shows it in an animated NumberRunningTextView. setToolBarColor recolors the page toolbar
 * from the scroll offset. getView must run first, since the task callback and setToolBarColor both
 * use the views it stores. The distance field is the shared state for the toolbar fade and
 * persists across calls for the life of the controller.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.view.numberTextView.NumberRunningTextView;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.task.GetIntegralBalanceTask;
import com.jz.community.modulemine.integral.ui.MyIntegralActivity;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

import org.greenrobot.eventbus.EventBus;

public class IntegralCenterHeaderController implements View.OnClickListener {

    private Context context;
    private LinearLayout linearLayout, number_layout;
    private NumberRunningTextView number;
    /**
     * Cumulative scroll offset in pixels. Each setToolBarColor call adds its dy, so scrolling back
     * with a negative dy reduces it.
     */
    private int distance = 0;

    public IntegralCenterHeaderController(Context context) {
        this.context = context;
    }

    public void getData() {
        new GetIntegralBalanceTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The balance row is shown before the null check, so it becomes visible even when
                // the result is null.
                SHelper.vis(number_layout);

                IntegralBalance bean = (IntegralBalance) result;
                if (!Preconditions.isNullOrEmpty(bean)) {
                    setData(bean);
                }
            }
        }).execute();

    }

    private void setData(IntegralBalance bean) {
        TextViewUtils.setTypefaceDINAlternateBold(context, number);
        // The balance string is converted to a double and rounded by CharacterUtils.roundByScale
        // before the number view animates to it.
        double integral = ConverterUtils.toDouble(bean.getIntegral());
        number.setContent(CharacterUtils.roundByScale(integral));
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integral_center_header, null);
        linearLayout = view.findViewById(R.id.integral_center_header_layout);
        number_layout = view.findViewById(R.id.integral_center_header_number_layout);
        number = view.findViewById(R.id.integral_center_header_number);
        TextView returnTView = view.findViewById(R.id.integral_center_header_return);
        TextView appraiseTView = view.findViewById(R.id.integral_center_header_appraise);

        number_layout.setOnClickListener(this);
        returnTView.setOnClickListener(this);
        appraiseTView.setOnClickListener(this);
        return view;
    }

    /**
     * 设置toolbar的颜色渐变
     */
    public void setToolBarColor(int dy, Toolbar toolbar, ImageButton back, TextView title, ImageButton btnSign, ImageButton btnRule) {
        // The fade spans the header's height minus its top padding. Example: height 600 and
        // padding 100 give 500, so a distance of 250 gives percent 0.5 and alpha 127. If the
        // header has not been laid out, everyDistance is 0 and any positive distance lands in the
        // opaque branch.
        int everyDistance = linearLayout.getHeight() - linearLayout.getPaddingTop();
        distance += dy;
        float percent = (float) distance / everyDistance;
        int alpha = (int) (255 * percent);

        // At or above the top the toolbar is fully transparent, and the icons and title are white.
        if (distance <= 0) {
            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            back.setImageResource(R.mipmap.ic_back_white);
            title.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnSign.setImageResource(R.drawable.integral_sign_white);
            btnRule.setImageResource(R.drawable.integral_rule_white);
        } else if (distance <= everyDistance) {//滑动距离小于头部高度时，背景透明度渐变
            toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            back.setImageResource(R.mipmap.ic_back_white);
            title.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnSign.setImageResource(R.drawable.integral_sign_white);
            btnRule.setImageResource(R.drawable.integral_rule_white);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            back.setImageResource(R.mipmap.ic_back_black);
            title.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            btnSign.setImageResource(R.drawable.integral_sign_black);
            btnRule.setImageResource(R.drawable.integral_rule_black);
        }
    }

    @Override
    public void onClick(View view) {
        // The three checks are independent, but each view has its own id, so one click triggers at
        // most one action.
        if (view.getId() == R.id.integral_center_header_number_layout) {
            context.startActivity(new Intent(context, MyIntegralActivity.class));
        }
        if (view.getId() == R.id.integral_center_header_return) {
            // The AppEvent is posted on the default EventBus before IntegralUtils closes its
            // tracked activities.
            EventBus.getDefault().post(new AppEvent(4010));
            IntegralUtils.exitActivityList();
        }
        if (view.getId() == R.id.integral_center_header_appraise) {
            IntegralUtils.toAppraise();
        }
    }

}
