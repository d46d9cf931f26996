/*
 * Hosts five screens in a TabHost and switches between them with a row of radio buttons. onCreate
 * loads the user, requests coverage areas, builds the tabs and starts push with a member alias. It
 * also registers a receiver for page-change broadcasts, which onDestroy unregisters. A tab switch
 * goes through only when a location is saved; otherwise the location hint is shown. A first Back
 * press shows an exit hint and is consumed, and a second press within 3 s gets the default
 * handling.
 */
package cn.talrator.communityPeople.Activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.jpush.PushHelper;
import cn.talrator.communityPeople.service.CoverageApi;
import cn.talrator.communityPeople.service.UserManager;
import cn.talrator.communityPeople.util.Log2;
import cn.talrator.communityPeople.util.StringUtils;

/**
 * this is main tab activity
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
	
	private TabHost tabHost;
	
	private Intent homeIntent;
	private Intent orderIntent;
	private Intent qrIntent;
	private Intent packageIntent;
	private Intent moreIntent;
	
	private RadioButton homeRadio;
	private RadioButton orderRadio;
	private RadioButton qrRadio;
	private RadioButton packageRadio;
	private RadioButton moreRadio;
	
	private TabHost.TabSpec createTab(String tabName, Intent intent){
		TabHost.TabSpec homeSpec=tabHost.newTabSpec(tabName);
		// Each tab gets an empty indicator label; onCheckedChanged switches tabs from the radio
		// buttons.
		homeSpec.setContent(intent).setIndicator("");
		return homeSpec;		
	}
	
	private void initTabs(){
		tabHost=this.getTabHost();
		
		homeIntent=new Intent(this, HomeActivity.class);
		orderIntent=new Intent(this, NewOrderActivity.class);
		qrIntent=new Intent(this, QrActivity.class);
		packageIntent=new Intent(this, ExpressActivity.class); 
		moreIntent=new Intent(this, UserCenterActivity.class); 
		
		homeRadio=(RadioButton) findViewById(R.id.radio_home);
		orderRadio=(RadioButton) findViewById(R.id.radio_order);
		qrRadio=(RadioButton) findViewById(R.id.radio_qr);
		packageRadio=(RadioButton) findViewById(R.id.radio_package);
		moreRadio=(RadioButton) findViewById(R.id.radio_more);
		
		// These tags must match the ones used in onCheckedChanged.
		tabHost.addTab(createTab("home_tab", homeIntent));
		tabHost.addTab(createTab("order_tab", orderIntent));
		tabHost.addTab(createTab("QR_tab", qrIntent));
		tabHost.addTab(createTab("package_tab", packageIntent));
		tabHost.addTab(createTab("more_tab", moreIntent));
		
		// 初始化tab选中
		homeRadio.setChecked(true);
		tabHost.setCurrentTabByTag("home_tab");
		
		// Listeners are attached only after Home is checked, so that initial check does not run
		// the location test in onCheckedChanged.
		homeRadio.setOnCheckedChangeListener(this);
		orderRadio.setOnCheckedChangeListener(this);
		qrRadio.setOnCheckedChangeListener(this);
		packageRadio.setOnCheckedChangeListener(this);
		moreRadio.setOnCheckedChangeListener(this);
	}
	
	/**
	 * The user is loaded before initTabs and before onCreate reads the user id for the push alias.
	 */
	private void initData(){
		// init user info
		UserManager.getInstance(this).load();
		// load coverage areas
		this.loadCoverage();
	}
	
	private void loadCoverage(){
		new CoverageApi().request(new CoverageCallback(this));
	}
	
	/**
	 * showLocNote shows the hint only while this is zero or less.
	 */
	int retryCount;
	Handler handler = new TabSwitchHandler(this);
	TextView locNote;
	/**
	 * 显示位置选择提示
	 */
	private void showLocNote(){
		if (retryCount > 0) {
			return;
		}
		locNote = (TextView) findViewById(R.id.main_loc_note);
		locNote.setVisibility(View.VISIBLE);
		retryCount = 0;
		// Posts message 0 to handler after 500 ms.
		handler.sendEmptyMessageDelayed(0, 500);
	}
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent e)
    {
        // Only a Back key-down is intercepted; other keys and key-up events go to the default
        // dispatch.
        if(e.getAction() == KeyEvent.ACTION_DOWN) {
        	 switch(e.getKeyCode()) {
        	 case KeyEvent.KEYCODE_BACK:
        		 long now = System.currentTimeMillis();
        		 long tick = now - lastBackTime;
        		 // A negative tick means the clock moved backwards and counts as a first press.
        		 // Example: presses at 10000 and 12000 ms give tick 2000, so the second falls
        		 // through to the default Back; presses at 10000 and 14000 give 4000, so the hint
        		 // shows again.
        		 if (tick < 0 || tick > 3000) {
        			 lastBackTime = now;
        			 Toast.makeText(this, getResources().getString(R.string.exit_hint), 0).show();
        			 return true;
        		 }
        	 }
        }    
        return super.dispatchKeyEvent(e);
    }
	
	/**
	 * Time of the last press that showed the hint; starting at 0 makes the first press always show
	 * it.
	 */
	private long lastBackTime = 0;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Calls with isChecked false are ignored, so only the newly checked button acts.
		if (isChecked) {
			// 检查位置
			UserManager um = UserManager.getInstance(this);
			// Without a saved location the current tab stays, though the tapped radio button
			// remains checked.
			if (!um.hasLocation()){
				showLocNote();
				return;
			}
			switch (buttonView.getId()) {
			case R.id.radio_home:
				tabHost.setCurrentTabByTag("home_tab");
				break;
			case R.id.radio_order:
				tabHost.setCurrentTabByTag("order_tab");
				break;
			case R.id.radio_qr:
				tabHost.setCurrentTabByTag("QR_tab");
				break;
			case R.id.radio_package:
				tabHost.setCurrentTabByTag("package_tab");
				break;
			case R.id.radio_more:
				tabHost.setCurrentTabByTag("more_tab");
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabs_view);
		// 初始化信息
		initData();
		initTabs();
		// 初始化推送并设置别名
		PushHelper pushHelper = new PushHelper(this);
		pushHelper.init();
		// The alias is "member_" plus the user id, e.g. id 42 gives member_42; with an empty id no
		// alias is set.
		String alias = UserManager.getInstance(this).getUserId();
		Log2.debug("jpush userId:" + alias);
		if (!StringUtils.isEmpty(alias)) {
			alias = "member_" + alias;
			Log2.debug("jpush alias:" +alias);
			pushHelper.setAlias(alias, "member");
		}
		// 注册广播接收器, 监听主页面切换的广播事件
		pageChangeReceiver = new PageChangeReceiver(this);
		// This action string must match the one PageChangeReceiver checks.
		IntentFilter pageChangeFilter = new IntentFilter("android.intent.action.talrator.PageChanged");
		registerReceiver(pageChangeReceiver, pageChangeFilter);
	}

	private PageChangeReceiver pageChangeReceiver;
	
	
	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(pageChangeReceiver);
		super.onDestroy();
	}
}
