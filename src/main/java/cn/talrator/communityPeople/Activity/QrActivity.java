/*
 * Shows two QR pages in a pager under two tabs and fetches QR data for the current user. onCreate
 * sets up the tabs and pager and requests the QR URL with the user key. Each onResume, while
 * fetched is false, requests the QR info, which needs a login. Without a login it opens the login
 * screen for a result. onActivityResult then clears showLoginPrompt so the next resume does not
 * reopen that screen at once. A successful login also sends a PageChanged broadcast with index 0.
 */
package cn.talrator.communityPeople.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.QrApi;
import cn.talrator.communityPeople.net.QrCallback;
import cn.talrator.communityPeople.net.UserManager;

import java.util.ArrayList;
import java.util.List;

public class QrActivity extends Activity implements View.OnClickListener {

	private TextView tab1;
	private TextView tab2;
	ViewPager pager;
	/**
	 * Checked on each resume; while false, onResume asks for the QR info again.
	 */
	boolean fetched = false;
    /**
     * Cleared when the login screen returns. The next requestQrInfo that still finds no login then
     * skips the login screen once and sets this back to true.
     */
    private boolean showLoginPrompt = true;
    private String qrUrl = "http://apptest.community.example/api/Web/app_qr";
    /** pages of the view pager */
    private List<View> pages;
    QrPageView qrPage1;
    private QrPageView qrPage2;

	private void initTabs() {
		tab1 = (TextView) findViewById(R.id.title1);
		tab2 = (TextView) findViewById(R.id.title2);

        // Each tab listener holds its page index: 0 for the first tab and 1 for the second.
        tab1.setOnClickListener(new TabClickListener(this, 0));

        tab2.setOnClickListener(new TabClickListener(this, 1));
	}

	/**
	 * update tab1/tab2
	 * 
	 * @param tab1Selected
	 *            whether the first tab is highlighted
	 */
	@SuppressLint("ResourceAsColor")
	final void updateTabs(boolean tab1Selected) {
        int whiteColor = getResources().getColor(R.color.white);
        int tab2SelectColor = getResources().getColor(R.color.orange);
        int transaparentColor = getResources().getColor(R.color.transparent);
        // The selected tab gets white text on its left or right selected drawable; the other gets
        // orange text on a transparent background.
        if (tab1Selected) {
            tab1.setTextColor(whiteColor);
			tab1.setBackgroundResource(R.drawable.tabs_select_left);
			tab2.setTextColor(tab2SelectColor);
            tab2.setBackgroundColor(transaparentColor);
        } else {
            tab1.setTextColor(tab2SelectColor);
            tab1.setBackgroundColor(transaparentColor);
            tab2.setTextColor(whiteColor);
			tab2.setBackgroundResource(R.drawable.tabs_select_right);
        }
    }

	private void initPager() {
		pager = (ViewPager) findViewById(R.id.qr_viewpage);
		pages = new ArrayList<View>();
		pages.add(getPage1());
		pages.add(getPage2());
		// List order is pager order: index 0 is qrPage1 and index 1 is qrPage2.
		pager.setAdapter(new QRPagerAdapter(this, pages));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new QRPageChangeListener(this));
	}
	
	/**
	 * Field initialisers run before onCreate, so both callbacks exist when requestQrUrl is first
	 * called.
	 */
	private QrCallback qrCallback = new QrUrlCallback(this);
	
	private QrCallback infoCallback = new QrInfoCallback(this);

	private View getPage1() {
        if (qrPage1 == null) {
            qrPage1 = new QrPageView(this, this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            qrPage1.setLayoutParams(params);
        }
        return qrPage1;
	}
	
	private View getPage2() {
        // Built once and reused; unlike page 1, page 2 gets its fixed info text and qrUrl when it
        // is created.
        if (qrPage2 == null) {
            qrPage2 = new QrPageView(this, this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            qrPage2.setLayoutParams(params);
            qrPage2.setInfo(getString(R.string.qr_soft_info));
            qrPage2.setQRCode(qrUrl);
        }
        return qrPage2;
	}
	
	private void requestQrUrl() {
		String token = UserManager.getInstance(this).getUserKey();
		QrApi request = new QrApi();
		request.loadQrUrl(token, qrCallback);
	}
	
	private void requestQrInfo() {
		if (!UserManager.getInstance(this).isLoggedIn()) {
            if(showLoginPrompt) {
                Intent intent = new Intent(QrActivity.this,
                        UserLoginActivity.class);
                startActivityForResult(intent, 27015);
            } else {
                showLoginPrompt = true;
            }
		} else {
			// The stored token is sent as the user id and the user key as the token, while
			// requestQrUrl sends only the user key.
			String userId = UserManager.getInstance(this).getToken();
			String token = UserManager.getInstance(this).getUserKey();
			QrApi request = new QrApi();
			request.loadQrInfo(userId, token, infoCallback);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: the user backs out of login with RESULT_CANCELED, so the flag becomes false.
		// The following onResume finds no login, skips the prompt and sets the flag back to true,
		// so the resume after that prompts again.
		if (requestCode == 27015) {
			this.showLoginPrompt = false;
		}
		if (requestCode == 27015 && resultCode == Activity.RESULT_OK) {
			Intent i = new Intent("android.intent.action.talrator.PageChanged");
			i.putExtra("changed-index", 0);
            this.showLoginPrompt = false;
			sendBroadcast(i);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr);

		initTabs();
		initPager();
		
		requestQrUrl();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Android calls onActivityResult before onResume, so a return from the login screen has
		// already set the prompt flag when this runs.
		if(!fetched) {
			requestQrInfo();
		}
	}

}
