/*
 * Resets a password by phone number using an SMS verify code. Tapping the get-code button checks
 * the phone number, disables the button, starts a 120 second countdown and asks SmsRequest for a
 * code. The submit button sends the phone, new password and code to UserManager. The countdown
 * timer is created in onCreate and cancelled both on back and in onDestroy.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.SmsRequest;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;
import cn.talrator.communityPeople.util.Log2;

public class UserFindPwdActivity extends Activity implements View.OnClickListener {
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText verifyIdInput;
	private TextView submitButton;
	TextView getIdButton;
	GetIdCountDownTimer countDownTimer;

	@Override
	public void onClick(View v) {
		int btnId = v.getId();
		switch (btnId) {
		case R.id.title_back: {
			// Stops the countdown before the screen closes; onDestroy cancels it as well.
			countDownTimer.cancel();
			finish();
			break;
		}
		case R.id.tx_get_id: {
			onGetIdClicked();
			break;
		}
		case R.id.tv_now_find_psw: {
			onSubmitClicked();
			break;
		}
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_name))
				.setText(R.string.find_password);
		((ImageView) this.findViewById(R.id.title_back))
				.setOnClickListener(this);
		getIdButton = (TextView) findViewById(R.id.tx_get_id);
		getIdButton.setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.edt_phone);
		passwordInput = (EditText) findViewById(R.id.edt_password);
		verifyIdInput = (EditText) findViewById(R.id.edt_id);
		submitButton = (TextView) findViewById(R.id.tv_now_find_psw);
		submitButton.setOnClickListener(this);
	}

	private void requestVerifyCode(String phoneNumber) {
		SmsRequest smsRequest = new SmsRequest();
		// The second argument to sendCode is passed as 1, and the result goes to
		// VerifyCodeCallback with this activity.
		smsRequest.sendCode(phoneNumber, 1,
				new VerifyCodeCallback(this));
	}

	/**
	 * Enabling also restores the get-code label; disabling changes only clickability and
	 * background, so whatever text the button shows is kept.
	 */
	void setGetIdEnabled(boolean enabled) {
		if (enabled) {
			getIdButton.setClickable(true);
			getIdButton.setText(R.string.get_id);
			getIdButton.setBackground(this.getResources().getDrawable(
					R.drawable.base_button_bg));
		} else {
			getIdButton.setClickable(false);
			getIdButton.setBackground(this.getResources().getDrawable(
					R.color.gray_common));
		}
	}

	private void initTimer() {
		// 120 * 1000 ms gives a 120 second countdown that ticks every 1000 ms, about 120 ticks in
		// all.
		countDownTimer = new GetIdCountDownTimer(this, 120 * 1000, 1000);
	}

	private void onGetIdClicked() {
		String phoneNumber = phoneInput.getText().toString();
		// An invalid number only shows a toast; the button stays enabled and no timer starts.
		if (ImageLoader.isPhoneNumber(phoneNumber)) {
			// The button is made unclickable before the request is sent, so further taps are
			// ignored while it stays disabled.
			setGetIdEnabled(false);
			countDownTimer.start();
			requestVerifyCode(phoneNumber);
		} else {
			Toast.makeText(this, R.string.phone_number_fail, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void onSubmitClicked() {
		resetPassword();
	}

	private void resetPassword() {
		String loginName = phoneInput.getText().toString();
		String realPassword = passwordInput.getText().toString();
		// The verify code is not checked here and is sent as typed, even if empty.
		String verifyId = verifyIdInput.getText().toString();
		LoadingDialog loadingDialog = new LoadingDialog(this);

		Log2.log("requestResetPassword,phone:" + loginName
				+ "verifyId:" + verifyId);
		// The request is sent only if the phone number is valid and the password is non-empty.
		// The loading dialog is shown only when the request is sent.
		if (ImageLoader.isPhoneNumber(loginName) && !realPassword.isEmpty()) {
			loadingDialog.showLoading();
			// On invalid input this method returns without sending anything or showing a message.
			UserManager.getInstance(this).resetPassword(loginName, realPassword,
					verifyId, new ResetPwdCallback(this, loadingDialog));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_regist);
		this.initViews();
		// The timer is created right after the views, inside onCreate, before any click can reach
		// onClick, which uses it.
		this.initTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		countDownTimer.cancel();
	}
}
