/*
 * Swipe-to-refresh container that also fires a load-more callback when its list shows the last
 * item after an upward drag. dispatchTouchEvent records the raw Y of the press and of later moves.
 * On release, and on each scroll callback from the list, canLoadMore checks three things: the list
 * end, the loading flag and the drag distance. loadMore sets the flag before it calls the
 * listener, and the caller must call setLoading(false) when it is done so that a later load can
 * fire. A pull-down refresh is ended at once.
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

/**
 * 启用下拉刷新和加载更多。
 */
public class RefreshLayout extends SwipeRefreshLayout 
	implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

	private ListView listView;
	private View footerView;

	private OnLoadListener loadListener;

	private boolean loading = false;
	private int touchSlop;
	private int startY, endY;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.listview_footer, null, false);
		setOnRefreshListener(this);
	}

	private boolean canLoadMore() {
		return isAtListEnd() && !loading && isPulledEnough();
	}

	/** 是否已滚动到列表最后一项 */
	private boolean isAtListEnd() {
		if (listView == null || listView.getAdapter() == null)
			return false;
		return listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
	}

	private boolean isPulledEnough() {
		// The distance is positive only for an upward drag. Example: a press at 800 and a release
		// at 760 give 40, which passes a slop of 16.
		return (startY - endY) >= touchSlop;
	}
	
	private void loadMore() {
		if (loadListener != null) {
			// The flag is set before onLoad, so further scroll callbacks and releases can't start
			// a second load until setLoading(false).
			setLoading(true);
			loadListener.onLoad();
		}
	}


	/**
	 * 收到下拉刷新回调后结束刷新状态
	 */
	@Override
	public void onRefresh() {
		setRefreshing(false);
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			endY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			endY = (int) event.getRawY();
			if ( canLoadMore() ) {
				loadMore();
			}
			break;
		default:
			break;
		}

		// Events always go on to the superclass, so tracking the drag never consumes a touch.
		return super.dispatchTouchEvent(event);
	}


	/**
	 * Finds the first ListView child lazily and registers this layout as its scroll listener,
	 * which replaces any scroll listener already on it.
	 */
	public ListView getListView() {
		if (listView == null) {
			int count = getChildCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					View child = getChildAt(i);
					if (child instanceof ListView) {
						listView = (ListView) child;
						listView.setOnScrollListener(this);
						break;
					}
				}
			}
		}
		return listView;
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
		if (! this.loading) {
			// Resetting both positions means the next load needs a new drag.
			startY = endY = 0;
		}
	}


	public void setOnLoadListener(OnLoadListener listener) {
		loadListener = listener;
	}


}
