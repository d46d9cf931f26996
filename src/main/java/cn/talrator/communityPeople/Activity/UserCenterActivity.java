/*
 * Shows the user center: a login button when signed out, or the name, phone and avatar when signed
 * in, above a list driven by OrderTabAdapter. onResume re-reads the login state from UserManager
 * each time the screen comes back, so changes made in the login or info screens show up.
 * setLoggedIn keeps the header views and the adapter in step, and list item clicks go to
 * UserCenterItemClickListener.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.CircleImageView;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.adapter.OrderTabAdapter;
import cn.talrator.communityPeople.Bean.UserInfo;
import cn.talrator.communityPeople.net.CoverageApi;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;

public class UserCenterActivity extends Activity implements View.OnClickListener {
	private TextView phoneView;
	private TextView nameView;
	private CircleImageView headView;
	private Button loginButton;
	OrderTabAdapter itemAdapter;

	private void initViews() {
		loginButton = (Button) findViewById(R.id.user_center_login);
		loginButton.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.user_center_name);
		phoneView = (TextView) findViewById(R.id.user_center_phone);
		headView = (CircleImageView) findViewById(R.id.user_center_head_img);
		headView.setOnClickListener(this);
		setLoggedIn(false);
	}

	/**
	 * Toggles the two sets of header views as opposites: signed in shows name, phone and avatar
	 * and hides the login button, and signed out does the reverse. The adapter gets this activity
	 * only when signed in, and null otherwise.
	 */
	final void setLoggedIn(boolean loggedIn) {
		int visibilityState = View.VISIBLE;
		int visibilityOppositeState = View.GONE;

		if (!loggedIn) {
			visibilityState = View.GONE;
			visibilityOppositeState = View.VISIBLE;
			itemAdapter.setLoggedIn(false, null);
		} else {
			itemAdapter.setLoggedIn(true, this);
		}
		loginButton.setVisibility(visibilityOppositeState);

		nameView.setVisibility(visibilityState);
		phoneView.setVisibility(visibilityState);
		headView.setVisibility(visibilityState);
	}

	final void requestUserInfo() {
		// After this returns, only the callback still holds a reference to the dialog.
		LoadingDialog loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoading();
		CoverageApi api = new CoverageApi();
		api.request(new GetUserInfoCallback(this, loadingDialog));
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {
			Intent intent = new Intent(UserCenterActivity.this,
					UserLoginActivity.class);
			this.startActivity(intent);
		} else if (v == headView) {
			Intent intent = new Intent(UserCenterActivity.this,
					UserInfoActivity.class);
			this.startActivity(intent);
		} else if (v.getId() == R.id.user_center_item_logout) {
			// The header is switched to the signed-out state before the session is cleared in
			// UserManager.
			this.setLoggedIn(false);
			UserManager.getInstance(this).logout();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_person_info);
		ListView list = (ListView) this.findViewById(R.id.user_info_list);
		// The adapter must exist before initViews, because initViews calls setLoggedIn, which uses
		// itemAdapter.
		itemAdapter = new OrderTabAdapter(this);
		list.setAdapter(itemAdapter);
		list.setOnItemClickListener(new UserCenterItemClickListener(this));
		this.initViews();
	}

	@Override
	protected void onResume() {
		UserManager userManager = UserManager.getInstance(this);
		if (userManager.isLoggedIn()) {
			UserInfo user = userManager.getUserInfo();
			// The header views filled here were found in initViews during onCreate.
			nameView.setText(user.name);
			phoneView.setText(user.phone);
			ImageLoader.loadImage(user.imageId, headView);
			this.setLoggedIn(true);
		} else {
			this.setLoggedIn(false);
		}
		super.onResume();
	}

}
