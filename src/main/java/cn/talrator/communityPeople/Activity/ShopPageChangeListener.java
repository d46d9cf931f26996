/*
 * Slides the tab cursor image under the selected shopping page.
 */
package cn.talrator.communityPeople.Activity;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

/**
 * 游标移到所选标签下：每个标签宽 2 * cursorOffset + cursorWidth
 */
class ShopPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final ShopingActivity activity;

	ShopPageChangeListener(ShopingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		Matrix matrix = new Matrix();
		// For example, with cursorOffset 20 and cursorWidth 60, page 2 shifts the cursor to 20 + 2
		// * 100 = 220.
		matrix.postTranslate(activity.cursorOffset + position * (2 * activity.cursorOffset + activity.cursorWidth), 0);
		activity.cursor.setImageMatrix(matrix);
	}
}
