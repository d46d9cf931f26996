/*
 * Loads pages of goods for a keyword into a two-column grid and handles both pull-to-refresh and
 * load-more. loadListData resets paging on refresh, then runs GetHealthyTask with the region id,
 * keyword, page and page size. setData advances the page counter, replaces or appends rows, and
 * tells the adapter whether more pages remain. paramsPage is shared state between those two
 * methods. toTop returns the app bar and list to the start.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyAdapter;
import com.jz.community.moduleshoppingguide.home.ui.task.GetHealthyTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HealthyDataController {

    private Context context;
    private HealthyAdapter adapter;
    private final RecyclerView recyclerView;
    /**
     * Zero-based index of the next page to request. It is incremented only after a response that
     * has an embedded part.
     */
    private int paramsPage = 0;
    private int paramsPageSize = 10;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout selectLayout;

    public HealthyDataController(Context context, HealthyAdapter adapter, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, View... views) {
        this.context = context;
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;
        // The first extra view is taken as the select layout, so callers must pass at least one
        // view.
        this.selectLayout = (LinearLayout) views[0];
        this.recyclerView = recyclerView;

        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Item animations are turned off, so rows appended by load-more appear without animating.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setAdapter(adapter);

        SHelper.gone(selectLayout);
    }

    public void loadListData(boolean isRefresh, String keyWord) {

        // A refresh restarts at page 0 and scrolls to the first row before the request, so its
        // response replaces the rows instead of appending.
        if (isRefresh) {
            paramsPage = 0;
            recyclerView.scrollToPosition(0);
        }

        new GetHealthyTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The refresh indicator is finished before the result is checked, so it stops
                // whether or not data came back.
                smartRefreshLayout.finishRefresh();
                CategoriesGoodsBean item = (CategoriesGoodsBean) result;
                if (!Preconditions.isNullOrEmpty(item) && !Preconditions.isNullOrEmpty(item.get_embedded())) {
                    SHelper.vis(selectLayout);
                    List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> content = item.get_embedded().getContent();
                    setData(isRefresh, content, item);

                } else {
                    // An empty response on the first page calls SHelper.gone on the select layout
                    // and sets a full-screen empty view. On a later page it reports a load-more
                    // failure and keeps the rows already shown.
                    if (paramsPage == 0) {
                        SHelper.gone(selectLayout);
                        adapter.setEmptyView(getEmptyView());
                    } else {
                        adapter.loadMoreFail();
                    }
                }

            }
        }).execute(BaseSpUtils.getInstance().getRegion(context).getId(), keyWord,
                ConverterUtils.toString(paramsPage),
                ConverterUtils.toString(paramsPageSize));
    }

    private void setData(boolean isRefresh, List content, BaseGoodsInfo item) {
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(content);
        } else {
            adapter.addData(content);
        }

        // With 3 total pages, the third successful load raises paramsPage to 3, so loadMoreEnd is
        // called. Before that, loadMoreComplete lets the next page load.
        if (item.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The empty view is sized to the full screen width and height so it fills the list area.
        params.width = SHelper.getScrrenW((Activity) context);
        params.height = SHelper.getScreenH((Activity) context);
        view.setLayoutParams(params);
        return view;
    }

    public void toTop(AppBarLayout appBarLayout, View... views) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int top = appBarBehavior.getTopAndBottomOffset();
            // Only when the app bar is offset is it reset to offset 0, the list scrolled to the
            // first row, and the given views passed to SHelper.gone. At offset 0 nothing changes.
            if (top != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                recyclerView.scrollToPosition(0);
                SHelper.gone(views);
            }
        }
    }
}
