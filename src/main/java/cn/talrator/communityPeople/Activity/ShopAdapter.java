/*
 * Pages the shop screen through the given views, using ViewsPagerAdapter unchanged.
 */
package cn.talrator.communityPeople.Activity;

import java.util.List;

import cn.talrator.communityPeople.View.ViewsPagerAdapter;

class ShopAdapter extends ViewsPagerAdapter {
	ShopAdapter(ShopingActivity activity, List pages) {
		super(pages);
	}
}
