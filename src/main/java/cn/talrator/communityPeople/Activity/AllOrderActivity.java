/*
 * Hosts order-list fragments in content_frame, starting with an OrderListFragment built with -1,
 * -1. switchFragment hides the current fragment, then adds the target the first time or shows it
 * later, and records it as current.
 */
package cn.talrator.communityPeople.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;

public class AllOrderActivity extends FragmentActivity implements View.OnClickListener {
	private TextView titleText;
	private Fragment currentFragment;

	private void initViews() {
		ImageView downIcon = (ImageView) findViewById(R.id.iv_type_down_icon);
		titleText = (TextView) findViewById(R.id.tx_title);
		downIcon.setOnClickListener(this);
		titleText.setOnClickListener(this);
		switchFragment(new OrderListFragment(-1, -1));
	}

	public void switchFragment(Fragment targetFragment) {
		// Passing the current fragment does nothing. A fragment is added only once and is shown on
		// later switches.
		if (currentFragment != targetFragment) {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (currentFragment != null) {
				transaction.hide(currentFragment);
			}
			if (!targetFragment.isAdded()) {
				transaction.add(R.id.content_frame, targetFragment ).commit();
			} else {
				transaction.show(targetFragment)
						.commit();
			}
			currentFragment = targetFragment;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_all);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// No ids are handled, so clicks on the icon and title have no effect.
		switch (v.getId()) {
			default:
				break;
		}
	}
}
