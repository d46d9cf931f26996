/*
 * Registration screen: the user requests an SMS code for a validated phone number, which disables
 * the get-code button and starts a two-minute SmsCountDownTimer, then submits phone, password and
 * code through UserManager.register with a RegisterCallback. handleRegistResult is package-visible
 * and logs in automatically with the returned RegistInfo through a RegistInfoCallback. The timer
 * is created once in onCreate and is cancelled both on the title back button and in onDestroy.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.RegistInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.SmsRequest;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;

/**
 * 注册界面
 */
public class UserRegistActivity extends Activity implements View.OnClickListener {

    
	private EditText phoneEdit,passwordEdit,idEdit;
	TextView getIdButton;
	/**
	 * Package-visible and created in onCreate; requestSmsCode, onClick and onDestroy use it
	 * without a null check.
	 */
	SmsCountDownTimer smsTimer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_regist);

		initViews();
		// Must follow setContentView and initViews only by order of use: the timer has to exist
		// before any click or onDestroy reaches it.
		initSmsTimer();
	}
	
	
	private void initViews()
	{
		((TextView)findViewById(R.id.title_name)).setText(R.string.now_regist);
		
		findViewById(R.id.title_back).setOnClickListener(this);
		
		getIdButton = (TextView)findViewById(R.id.tx_get_id);
		getIdButton.setOnClickListener(this);
		
		phoneEdit=(EditText)findViewById(R.id.edt_phone);
		passwordEdit=(EditText)findViewById(R.id.edt_password);
		idEdit = (EditText)findViewById(R.id.edt_id);
		
		findViewById(R.id.tv_now_find_psw).setOnClickListener(this);
	}
	

	private void sendSmsCode(String phone) {
		//1. 发送注册短信校验码请求:
		SmsRequest smsRequest = new SmsRequest();
		smsRequest.sendCode(phone, 0, new SmsCallback(this));
	}
	
	
	private void register(String phone, String password, String smsCode) {
		//3. 创建注册显示等待框架
		LoadingDialog loadingDialog=new LoadingDialog(this);
		loadingDialog.showLoading();
		//4. 发送注册请求
		UserManager um=UserManager.getInstance(this);
		RegisterCallback registerCallback = new RegisterCallback(this, loadingDialog);
		um.register(phone, password, smsCode, registerCallback);
	}
	
	
	/**
	 * Enabling restores the get_id label and the normal background; disabling only blocks clicks
	 * and greys the background, leaving the current text as it is.
	 */
	void setGetIdEnabled(boolean enable) {
		if ( enable ) {
			getIdButton.setClickable(true);
			getIdButton.setText(R.string.get_id);
			getIdButton.setBackground(getResources().getDrawable(R.drawable.base_button_bg));
		} else {
			getIdButton.setClickable(false);
			getIdButton.setBackground(getResources().getDrawable(R.color.gray_common));
		}
	}

	
	/**
	 * 注册成功后自动登录
	 * @return info 为空时返回 false，否则返回 true
	 */
	boolean handleRegistResult(RegistInfo info) {
		// A null result does nothing and returns false, so no login dialog is shown.
		if ( info == null ) {
			return false;
		}
		//1. 显示等待框
		LoadingDialog loadingDialog = new LoadingDialog(this, getString(R.string.regiter_ok_for_login));
		loadingDialog.showLoading();
		//2. 自动登录
		UserManager um = UserManager.getInstance(this);
		RegistInfoCallback rd = new RegistInfoCallback(this, loadingDialog);
		// Logs in with the phone and password carried in the RegistInfo, not the text still in the
		// edit fields.
		um.login(info.phone,info.password,rd);
		
		return true;
	}
	
	private void initSmsTimer(){
		// Total 2 * 60 * 1000 = 120000 ms with a tick every 1000 ms, so the countdown runs for 120
		// ticks.
		smsTimer = new SmsCountDownTimer(this, 2 * 60 * 1000, 1000);
	}
	
	
	private void requestSmsCode() {
		//1. 手机合法判断
		String sphone = phoneEdit.getText().toString();
		if ( ImageLoader.isPhoneNumber(sphone) == false ){
			Toast.makeText(this, R.string.phone_number_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		//2. get fire sms request
		setGetIdEnabled(false);
		sendSmsCode(sphone);
		//3. start timer
		smsTimer.start();
	}
	
	
	private void submitRegister() {
		String phone=phoneEdit.getText().toString();
		String password=passwordEdit.getText().toString();
		String idCode=idEdit.getText().toString();
		// The three fields are passed as typed; register shows its own loading dialog before
		// calling UserManager.
		register(phone, password, idCode);
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops the countdown from ticking against a destroyed activity.
		smsTimer.cancel();
	}
	
	
	public void onClick(View v)
	{ int id=v.getId();
		if ( id == R.id.title_back){
			smsTimer.cancel();
			finish();
		}else if (id==R.id.tx_get_id){
			requestSmsCode();
		}else if ( id == R.id.tv_now_find_psw ){
			submitRegister();
		}
	}
}
