/*
 * Single-method callback with no arguments, fired to load the next page.
 */
package cn.talrator.communityPeople.View;

/**
 * RefreshLayout 上拉到底时加载下一页
 */
public interface OnLoadListener {
	void onLoad();
}
