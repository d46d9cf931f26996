/*
 * Load-more footer for BaseRecyclerViewAdapterHelper lists; it supplies one layout plus the ids of
 * its loading, failed and ended child views, and the library shows the child matching the current
 * state.
 */
package com.jz.community.commview.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jz.community.commview.R;

/**
 * 列表底部的加载更多：加载中、加载失败（点击重试）、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.commview_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
