/*
 * Sent-parcel list: requests status 2 without pickup-style rows and sets the title after
 * super.onCreate, which finds titleView.
 */
package cn.talrator.communityPeople.Activity;

import android.os.Bundle;

import cn.talrator.communityPeople.R;

public class ExpressSenedListActivity extends ExpressListActivity {

	@Override
	protected boolean isPickupType() {
		return false;
	}

	@Override
	protected int getStatusType() {
		return 2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(R.string.express_sended);

	}
	
}
