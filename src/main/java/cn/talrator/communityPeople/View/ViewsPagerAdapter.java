/*
 * Serves prebuilt Views to a ViewPager. instantiateItem attaches a page and returns the View
 * itself as its key, isViewFromObject compares by identity, and destroyItem detaches it. Pages are
 * reused, never re-created.
 */
package cn.talrator.communityPeople.View;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * 各页是现成 View 的 ViewPager 适配器
 */
public class ViewsPagerAdapter extends PagerAdapter {
	private final List<View> pages;

	public ViewsPagerAdapter(List pages) {
		this.pages = pages;
	}

	public ViewsPagerAdapter(View[] pages) {
		// Arrays.asList is backed by the array and fixed in size.
		this(Arrays.asList(pages));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
