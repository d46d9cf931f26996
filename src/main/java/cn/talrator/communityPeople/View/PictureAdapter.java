/*
 * A ViewsPagerAdapter over a fixed array of page Views, adding no behavior of its own.
 */
package cn.talrator.communityPeople.View;

import android.view.View;

class PictureAdapter extends ViewsPagerAdapter {
	PictureAdapter(ShopInfoView view, View[] pages) {
		super(pages);
	}
}
