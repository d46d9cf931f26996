/*
 * Pages the QR screen through the given views, using ViewsPagerAdapter unchanged.
 */
package cn.talrator.communityPeople.Activity;

import java.util.List;

import cn.talrator.communityPeople.View.ViewsPagerAdapter;

class QRPagerAdapter extends ViewsPagerAdapter {
	QRPagerAdapter(QrActivity activity, List pages) {
		super(pages);
	}
}
