/*
 * One listener per QR tab. A click moves the activity's pager to this tab's index and tells
 * updateTabs whether the first tab is now chosen.
 */
package cn.talrator.communityPeople.Activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	private final QrActivity activity;
	private final int index;

	TabClickListener(QrActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(index);
		activity.updateTabs(index == 0);
	}
}
