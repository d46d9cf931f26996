/*
 * Single-method callback with no arguments; the listener decides what to fetch.
 */
package cn.talrator.communityPeople.View;

/**
 * RefreshLayout2 上拉到底时加载更多
 */
public interface LoadMoreListener {
	void onLoadMore();
}
