/*
 * One listener per title tab in ShopingActivity. A click only moves the activity's viewPager to
 * the fixed index given at construction.
 */
package cn.talrator.communityPeople.Activity;

import android.view.View;

class TitleTabClickListener implements View.OnClickListener {
	private final ShopingActivity activity;
	private final int index;

	TitleTabClickListener(ShopingActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
	}
}
