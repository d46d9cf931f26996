/*
 * Shows the user's phone number, the Wi-Fi days left and this device's portal state, and offers
 * connect or disconnect. initData reads the mobile number from the saved login info and starts two
 * independent tasks: one fills wifiDayInfo, the other sets the status text and picks the button.
 * Connect needs a wifiDayInfo with more than zero days. It sends the signed values and the MAC
 * address to GetWifiAccoutTask, logs in with the returned account through GetWifiPwdTask, and only
 * after an online result runs UpdateWifiDayTask. Every login and logout result goes through
 * showWifiState.
 */
package com.jz.community.modulemine.wifi.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.wifi.bean.WifiDayInfo;
import com.jz.community.modulemine.wifi.bean.WifiStateInfo;
import com.jz.community.modulemine.wifi.task.CheckWifiStateTask;
import com.jz.community.modulemine.wifi.task.GetWifiAccoutTask;
import com.jz.community.modulemine.wifi.task.GetWifiDayTask;
import com.jz.community.modulemine.wifi.task.GetWifiLogoutTask;
import com.jz.community.modulemine.wifi.task.GetWifiPwdTask;
import com.jz.community.modulemine.wifi.task.UpdateWifiDayTask;

/**
 * 我的WiFi: the community Wi-Fi days left on the user's phone number and this device's state at
 * the portal. Connecting asks the hotspot service for the number's portal account, logs in with it
 * and then takes one day off; disconnecting logs out.
 */
public class MyWifiActivity extends BaseMvpActivity {

    private TextView myWifiPhoneTv;
    private TextView myWifiDayTv;
    private TextView myWifiStateTv;
    private Button myWifiConnectBtn;
    private Button myWifiLogoutBtn;

    /**
     * Stays empty when no login info or number is stored, and the tasks then receive "".
     */
    private String mobile = "";
    /**
     * Null until GetWifiDayTask answers. It also carries the timestamp, expiry and sign that
     * connectWifi forwards.
     */
    private WifiDayInfo wifiDayInfo;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_my_wifi;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used. All network work runs in the task classes.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar((Toolbar) findViewById(R.id.title_toolbar));
        initTitle("我的WiFi", "");
        myWifiPhoneTv = findViewById(R.id.my_wifi_phone_tv);
        myWifiDayTv = findViewById(R.id.my_wifi_day_tv);
        myWifiStateTv = findViewById(R.id.my_wifi_state_tv);
        myWifiConnectBtn = findViewById(R.id.my_wifi_connect_btn);
        myWifiLogoutBtn = findViewById(R.id.my_wifi_logout_btn);
        myWifiConnectBtn.setOnClickListener(v -> connectWifi());
        myWifiLogoutBtn.setOnClickListener(v -> logoutWifi());
    }

    @Override
    protected void initData() {
        super.initData();
        LoginBaseInfo userInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        // Both the info object and its number must be present, otherwise mobile keeps its empty
        // value.
        if (!Preconditions.isNullOrEmpty(userInfo) && !Preconditions.isNullOrEmpty(userInfo.getMobi())) {
            mobile = userInfo.getMobi();
        }
        myWifiPhoneTv.setText(mobile);
        // The two tasks are not ordered. If the state answer arrives first and the user taps
        // connect, wifiDayInfo is still null and the shortage toast appears.
        getWifiDay();
        checkWifiState();
    }

    private void getWifiDay() {
        new GetWifiDayTask(this, data -> {
            // Stored even when null, and showWifiDay then shows "--".
            wifiDayInfo = (WifiDayInfo) data;
            showWifiDay();
        }).execute(mobile);
    }

    private void showWifiDay() {
        // A day count of 3 shows as "3天".
        myWifiDayTv.setText(Preconditions.isNullOrEmpty(wifiDayInfo) ? "--" : wifiDayInfo.getDay() + "天");
    }

    private void checkWifiState() {
        new CheckWifiStateTask(this, data -> showWifiState((WifiStateInfo) data)).execute();
    }

    private void showWifiState(WifiStateInfo stateInfo) {
        // A null answer counts as offline, so the connect button is offered.
        boolean online = !Preconditions.isNullOrEmpty(stateInfo) && stateInfo.isOnline();
        myWifiStateTv.setText(online ? "已连接" : "未连接");
        // Exactly one of the two buttons is visible after every state update.
        if (online) {
            SHelper.gone(myWifiConnectBtn);
            SHelper.vis(myWifiLogoutBtn);
        } else {
            SHelper.vis(myWifiConnectBtn);
            SHelper.gone(myWifiLogoutBtn);
        }
    }

    private void connectWifi() {
        // Zero or negative days block the request, as does a missing day answer.
        if (Preconditions.isNullOrEmpty(wifiDayInfo) || wifiDayInfo.getDay() <= 0) {
            WpToast.l(this, "WiFi天数不足");
            return;
        }
        // The task receives, in this order: mobile, timestamp, MAC address, timestampExpire and
        // sign. The signed values are passed on exactly as the day service returned them.
        new GetWifiAccoutTask(this, data -> {
            WifiStateInfo account = (WifiStateInfo) data;
            // An account without a username counts as a failure, and no login is tried.
            if (Preconditions.isNullOrEmpty(account) || Preconditions.isNullOrEmpty(account.getUsername())) {
                WpToast.l(this, "获取WiFi账号失败");
            } else {
                loginWifi(account);
            }
        }).execute(mobile, wifiDayInfo.getTimestamp(), getMacAddress(), wifiDayInfo.getTimestampExpire(), wifiDayInfo.getSign());
    }

    private void loginWifi(WifiStateInfo account) {
        new GetWifiPwdTask(this, data -> {
            WifiStateInfo stateInfo = (WifiStateInfo) data;
            // The state is shown before the branch, so a failed login also resets the status text
            // and the buttons.
            showWifiState(stateInfo);
            // Only an online login spends a day.
            if (!Preconditions.isNullOrEmpty(stateInfo) && stateInfo.isOnline()) {
                // 连接成功扣除一天
                new UpdateWifiDayTask(this, result -> {
                    // A null result keeps the old count. Otherwise the server's number replaces
                    // the local one, for example 3 becomes whatever it returns, such as 2, rather
                    // than being decremented here.
                    if (!Preconditions.isNullOrEmpty(result)) {
                        wifiDayInfo.setDay(((WifiDayInfo) result).getDay());
                        showWifiDay();
                    }
                }).execute(mobile);
            } else {
                WpToast.l(this, "连接失败");
            }
        }).execute(account.getUsername(), account.getPassword());
    }

    private void logoutWifi() {
        // The logout answer sets the state. A null answer shows the device as disconnected.
        new GetWifiLogoutTask(this, data -> showWifiState((WifiStateInfo) data)).execute();
    }

    private String getMacAddress() {
        // Returns "" when there is no Wi-Fi manager, no connection info or no MAC address, so the
        // account request always gets a string.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return wifiInfo == null || wifiInfo.getMacAddress() == null ? "" : wifiInfo.getMacAddress();
    }
}
