/*
 * Drives a paged, two-column staggered list of goods for a keyword, with pull-to-refresh and
 * load-more through the adapter. loadListData(true, ...) restarts at page 0 and replaces the list,
 * while loadListData(false, ...) requests the next page and appends to it. paramsPage is the
 * shared cursor and advances only after a page with content arrives. The caller owns the adapter
 * and the refresh layout, and toTop resets a collapsed app bar back to the start of the list.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.StaggeredDividerItemDecoration;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasAdapter;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OverSeasDataController {
    private Context context;
    private OverSeasAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout titleLayout;
    private LinearLayout selectLayout;
    /**
     * Zero-based index of the next page to request; a refresh resets it and setData increments it.
     */
    private int paramsPage = 0;
    /**
     * Number of items requested per page, sent as a string with each request.
     */
    private int paramsPageSize = 10;
    private final RecyclerView recyclerView;

    public OverSeasDataController(Context context, OverSeasAdapter adapter, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, View... views) {
        this.context = context;
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;
        // views must hold at least two entries, both LinearLayouts (title first, then selection),
        // or the indexing and casts throw.
        this.titleLayout = (LinearLayout) views[0];
        this.selectLayout = (LinearLayout) views[1];
        this.recyclerView = recyclerView;

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is turned off, so items are not moved between the two spans to fill gaps
        // after scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(context, 10));
        // With no item animator, newly appended pages appear without change animations.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setAdapter(adapter);

        // The selection row stays hidden until the first response arrives.
        SHelper.gone(selectLayout);
    }

    public void loadListData(boolean flag, String keyWords) {
        if (flag) {
            paramsPage = 0;
            recyclerView.scrollToPosition(0);
        }

        new GetOverSeasTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // The refresh indicator is stopped on every response, including empty ones.
                smartRefreshLayout.finishRefresh();
                SHelper.vis(titleLayout, selectLayout);
                CategoriesGoodsBean goodsBean = (CategoriesGoodsBean) o;
                if (Preconditions.isNullOrEmpty(goodsBean) || Preconditions.isNullOrEmpty(goodsBean.get_embedded())) {
                    // The empty view is set only when page 0 comes back empty. An empty later page
                    // leaves the loaded items in place, and paramsPage is not advanced.
                    if (paramsPage == 0) adapter.setEmptyView(getEmptyView());
                    return;
                }
                List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> list = goodsBean.get_embedded().getContent();
                setData(flag, list, goodsBean);
            }
        }).execute(BaseSpUtils.getInstance().getRegion(context).getId(), keyWords, ConverterUtils.toString(paramsPage), ConverterUtils.toString(paramsPageSize));
    }

    /**
     * Advances the cursor, then replaces or appends the data. Example with totalPages 3: after the
     * first page paramsPage is 1, 3 <= 1 is false, so loadMoreComplete allows another load; after
     * the third page, 3 <= 3 ends loading.
     */
    private void setData(boolean flag, List list, BaseGoodsInfo categoriesGoodsBean) {
        SHelper.vis(titleLayout, selectLayout);
        paramsPage++;
        if (flag) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        adapter.loadMoreEnd();
        if (categoriesGoodsBean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
            return;
        }
        adapter.loadMoreComplete();
    }

    /**
     * Builds a placeholder sized to the full screen width and height so it fills the list area;
     * the context must be an Activity for the size lookups.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearParams.width = SHelper.getScrrenW((Activity) context);
        linearParams.height = SHelper.getScreenH((Activity) context);

        view.setLayoutParams(linearParams);
        return view;
    }

    /**
     * Acts only when the app bar uses AppBarLayout.Behavior and is currently offset. In that case
     * it snaps the offset to 0, scrolls to the first item and hides the given views. When the
     * offset is already 0, nothing changes.
     */
    public void toTop(AppBarLayout appBarLayout, View... views) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int offsetHeight = appBarBehavior.getTopAndBottomOffset();
            if (offsetHeight != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                recyclerView.scrollToPosition(0);
                SHelper.gone(views);
            }
        }
    }
}
