/*
 * Countdown that shows the remaining seconds on a text view and keeps it unclickable while
 * running, then restores a retry label and re-enables it; nothing is shown until the caller starts
 * the timer.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.jz.community.basecommunity.R;

public class TimeUtils extends CountDownTimer {

    TextView text;
    private Activity activity;

    private TimeUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeUtils(long millisInFuture, long countDownInterval, Activity activity, TextView text) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFinish() {
        // Updates are skipped once the activity is finishing, so a closing screen's view is left
        // untouched.
        if (!activity.isFinishing()) {
            text.setText(activity.getResources().getString(R.string.get_id_again));
            text.setClickable(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isFinishing()) {
            text.setClickable(false);
            // Integer division truncates, so 59999 ms left shows as 59.
            text.setText(millisUntilFinished / 1000 + activity.getResources().getString(R.string.second));
        }
    }
}
