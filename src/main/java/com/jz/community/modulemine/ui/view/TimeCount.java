/*
 * Counts down on a TextView. Each tick disables the view and shows the whole seconds left, and the
 * finish shows 重新获取 and makes the view clickable again. Both callbacks skip all updates once the
 * activity is finishing.
 */
package com.jz.community.modulemine.ui.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时
 */

public class TimeCount extends CountDownTimer {
    private TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    Activity activity;
    TextView text;

    public TimeCount(long millisInFuture, long countDownInterval, Activity activity, TextView text) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFinish() {//计时结束
        if (!activity.isFinishing()) {
            text.setText("重新获取");
            text.setClickable(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时进行中
        if (!activity.isFinishing()) {
            text.setClickable(false);
            // Integer division truncates, so 59500 ms left shows 59秒.
            text.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
