/*
 * Loads the next page of the express list each time the refresh layout asks for more.
 */
package cn.talrator.communityPeople.Activity;

import cn.talrator.communityPeople.View.OnLoadListener;

class RefreshLoadListener implements OnLoadListener {
	private final ExpressListActivity activity;

	RefreshLoadListener(ExpressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.loadPage();
	}
}
