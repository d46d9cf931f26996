/*
 * The alpha passed to configurePinnedHeader is on a 0–255 scale, as CityAdapter divides it by 255.
 */
package cn.talrator.communityPeople.View;

import android.view.View;

/**
 * PinnedHeaderListView 的适配器：某行顶上的分组头是隐藏(0)、固定(1)还是被下一组推上去(2)
 */
public interface PinnedHeaderAdapter {
	int getPinnedHeaderState(int position);

	void configurePinnedHeader(View header, int position, int alpha);
}
