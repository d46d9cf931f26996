/*
 * Swipe-to-refresh container that calls a LoadMoreListener when its first child, a ListView, shows
 * its last item and the user has dragged upward by at least the touch slop. dispatchTouchEvent
 * tracks the drag. The check runs on release and on each scroll callback from the list. setLoading
 * adds a footer row while loading; passing false removes the footer and resets the drag. Unlike
 * RefreshLayout, it registers no refresh listener of its own.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.util.Log2;

public class RefreshLayout2 extends SwipeRefreshLayout 
	implements AbsListView.OnScrollListener {

	private ListView listView;
	private View footerView;

	private LoadMoreListener loadListener;

	private boolean loading = false;
	private int touchSlop;
	private int startY, endY;

	public RefreshLayout2(Context context) {
		this(context, null);
	}

	public RefreshLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.listview_footer, null, false);
	}

	private boolean canLoadMore() {
		return isAtListEnd() && !loading && isPulledEnough();
	}

	private boolean isAtListEnd() {
		if (listView == null || listView.getAdapter() == null)
			return false;
		return listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
	}

	private boolean isPulledEnough() {
		return (startY - endY) >= touchSlop;
	}
	
	private void loadMore() {
		if (loadListener != null) {
			setLoading(true);
			loadListener.onLoadMore();
		}
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Setting both values to the press point gives a tap with no move a distance of zero,
			// so it can't pass isPulledEnough.
			startY = endY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			endY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// endY here is the last move position, not the release point.
			if ( canLoadMore() ) {
				loadMore();
			}
			break;
		default:
			break;
		}

		return super.dispatchTouchEvent(event);
	}


	/**
	 * 只检查第一个子view是否为listView
	 */
	private void getListView() {
		int count = getChildCount();
		if (count > 0) {
			View child = getChildAt(0);
			if (child instanceof ListView) {
				listView = (ListView) child;
				// Registering here replaces any scroll listener already on the list.
				listView.setOnScrollListener(this);
				Log2.print("View", "### no no no listview");
			}
		}
		
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (listView == null) {
			getListView();
		}
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if ( canLoadMore() ) {
			loadMore();
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (this.loading) {
			// Relies on listView having been found in an earlier layout pass.
			listView.addFooterView(footerView);
		} else {
			listView.removeFooterView(footerView);
			startY = endY = 0;
		}
	}


	public void setOnLoadListener(LoadMoreListener listener) {
		loadListener = listener;
	}


}
