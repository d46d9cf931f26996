/*
 * List view that draws one extra header view over its top edge, and lets the adapter decide for
 * the first visible position whether the header is hidden, fixed at the top or pushed up by the
 * next group. onMeasure measures the header, and onLayout places it at the top and then calls
 * updatePinnedHeader. dispatchDraw paints the header after the rows whenever the visibility flag
 * is set. The adapter must implement PinnedHeaderAdapter, because setAdapter casts it.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {

	private PinnedHeaderAdapter adapter;

	private View pinnedHeaderView;
	private boolean pinnedHeaderVisible;

	private int headerHeight;
	private int headerWidth;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Does nothing until a header view is set; an adapter state other than 0, 1 or 2 leaves the
	 * visibility flag as it was.
	 */
	public void updatePinnedHeader(int position) {
		if (pinnedHeaderView == null)
			return;

		int state = adapter.getPinnedHeaderState(position);
		switch (state) {
		// 不显示
		case 0:
			pinnedHeaderVisible = false;
			break;

		// 固定在顶部
		case 1:
			adapter.configurePinnedHeader(pinnedHeaderView, position, 255);

			// The header is laid out again only if it was moved, for example after state 2 pushed
			// it up.
			if (pinnedHeaderView.getTop() != 0)
				pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);

			pinnedHeaderVisible = true;
			break;

		// 被下一个分组推上去
		case 2:
			View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			int headerHeight = pinnedHeaderView.getHeight();

			int y;
			int alpha;
			// Example: with a header 40 high and a first row bottom of 30, y = -10 and alpha = 255
			// * 30 / 40 = 191, so the header slides up and fades as the row leaves.
			if (bottom < headerHeight) {
				y = (bottom - headerHeight);
				alpha = 255 * (headerHeight + y) / headerHeight;
			} else {
				y = 0;
				alpha = 255;
			}
			adapter.configurePinnedHeader(pinnedHeaderView, position, alpha);

			if (pinnedHeaderView.getTop() != y)
				pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);

			pinnedHeaderVisible = true;
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The header is not a child of the list, so it has to be drawn here, after the rows, to
		// appear on top of them.
		if (pinnedHeaderVisible)
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			updatePinnedHeader(getFirstVisiblePosition());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;

		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}
}
