/*
 * Tells the QR page which tab to highlight, passing true only when the first page is selected.
 */
package cn.talrator.communityPeople.Activity;

import android.support.v4.view.ViewPager;

class QRPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final QrActivity activity;

	QRPageChangeListener(QrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateTabs(position == 0);
	}
}
