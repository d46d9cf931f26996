/*
 * Counts down on the registration page's code button, showing whole seconds left and re-enabling
 * the button at the end.
 */
package cn.talrator.communityPeople.Activity;

import android.os.CountDownTimer;

/**
 * 获取验证码按钮的倒计时，结束后按钮恢复可点
 */
class SmsCountDownTimer extends CountDownTimer {
	private final UserRegistActivity activity;

	SmsCountDownTimer(UserRegistActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division rounds down, so 4,999 ms left shows "4s".
		activity.getIdButton.setText(millisUntilFinished / 1000 + "s");
	}

	@Override
	public void onFinish() {
		activity.setGetIdEnabled(true);
	}
}
