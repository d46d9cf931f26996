/*
 * Waiting-parcel list: requests status 0 with pickup-style rows and sets the title once
 * super.onCreate has found titleView.
 */
package cn.talrator.communityPeople.Activity;

import android.os.Bundle;

import cn.talrator.communityPeople.R;

public class ExpressWaitingListActivity extends ExpressListActivity {

	@Override
	protected boolean isPickupType() {
		return true;
	}

	@Override
	protected int getStatusType() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(R.string.express_waiting);
	}
	
}
