/*
 * Login screen: it reads the phone number and password, checks them, then hands the login to
 * UserManager through a LoginCallback while a LoadingDialog stays on screen. Validation failure
 * hides the dialog and shows a toast without sending anything. The back key and the title back
 * button both set result -1 (Activity.RESULT_OK) before closing. The forgot-password and register
 * links open their screens and finish this one.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;

/**
 * 登录界面
 */
public class UserLoginActivity extends Activity implements View.OnClickListener {

     
	/**
	 * Bound in initViews; login reads them on every tap, so initViews must run before any click.
	 */
	private EditText phoneEdit,passwordEdit;
	private TextView registLink;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		
		initViews();
	}
	
	
	private void initViews()
	{
		((TextView)findViewById(R.id.title_name)).setText(R.string.login_title);
		((TextView)findViewById(R.id.title_operator)).setText(R.string.login_operator_regist);
		findViewById(R.id.title_back).setOnClickListener(this);
		// The same title_operator view whose text was set to the register label two lines above;
		// onClick compares its id to open registration.
		registLink=((TextView)findViewById(R.id.title_operator));
		registLink.setOnClickListener(this);
		
		findViewById(R.id.tx_miss_password).setOnClickListener(this);
		findViewById(R.id.im_now_login).setOnClickListener(this);
		
		phoneEdit=(EditText)findViewById(R.id.edt_phone);
		passwordEdit=(EditText)findViewById(R.id.edt_password);
	}
	
	private void login()
	{
		//1. 用户输入的参数合法判断
		String phone=phoneEdit.getText().toString();
		String password=passwordEdit.getText().toString();
		//1.1 显示等待界面
		LoadingDialog ld=new LoadingDialog(this);
		// The dialog is shown before validation, so every early return below must hide it again.
		ld.showLoading();
		//2. 手机号码合法判断
		if ( (!ImageLoader.isPhoneNumber(phone)) ||  password.isEmpty())
		{
			ld.hideLoading();
			Toast.makeText(UserLoginActivity.this, R.string.phone_number_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		//3. 发送登录请求
		UserManager um=UserManager.getInstance(this);
		// The dialog is not hidden on the success path here; it is handed to the callback together
		// with the UserManager instance.
		LoginCallback loginCallback=new LoginCallback(UserLoginActivity.this,ld,um);
		 um.login(phone, password,loginCallback );
	}

	@Override
	public void onBackPressed() {
		
		// -1 equals Activity.RESULT_OK, so a caller started for result sees OK even when the user
		// backs out.
		setResult(-1);
		super.onBackPressed();
	}
	
	public void onClick(View v)
	{ int id=v.getId();
		if ( id == R.id.title_back){
			setResult(-1);
			finish();
		}else if (id==R.id.im_now_login){
			login();
		}else if ( id ==R.id.tx_miss_password ){
			startActivity(new Intent(UserLoginActivity.this, UserFindPwdActivity.class));
			// Finishing here keeps the login screen off the back stack; the register link below
			// does the same.
			finish();
		}else if ( id == R.id.title_operator){
			startActivity(new Intent(UserLoginActivity.this, UserRegistActivity.class));
			finish();
		}
		
		
	}
}
