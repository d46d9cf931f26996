/*
 * Two callbacks with one shape: the clicked view plus its index.
 */
package cn.talrator.communityPeople.View;

import android.view.View;

/**
 * DownstairsShopView 的点击：某个分类，或"去店铺"
 */
public interface ItemClickListener {
	void onItemClick(View view, int index);

	void onHeaderClick(View view, int index);
}
