/*
 * Received-parcel list: requests status 1 with pickup-style rows and sets the title after
 * super.onCreate, where titleView is found.
 */
package cn.talrator.communityPeople.Activity;

import android.os.Bundle;

import cn.talrator.communityPeople.R;

public class ExpressReceivedListActivity extends ExpressListActivity{
	
	@Override
	protected boolean isPickupType() {
		return true;
	}

	@Override
	protected int getStatusType() {
		return 1;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText(R.string.express_recieved);
	}
	
}
