/*
 * Pages product data for one category and sub-category into a two-column grid. loadData resets the
 * page counter on a refresh and then runs GetCategoriesContentTask with the page, the page size
 * and both ids. The task's callback sends a non-empty reply to setData, which advances the
 * counter, replaces or appends the items and tells the adapter whether more pages remain. An empty
 * reply instead shows the no-data state or fails the load-more. Item taps open the goods detail
 * screen with the tapped product's id. context is cast to Activity, so it must be one.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.adapter.OriginCategoriesDataAdapter;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesContent;
import com.jz.community.moduleorigin.home.task.GetCategoriesContentTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类数据控制器
 */

public class OriginCategoriesDataController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private OriginCategoriesDataAdapter adapter;
    private LinearLayout select_layout;
    private SmartRefreshLayout smartRefreshLayout;
    private View noDataView;

    /**
     * The grid, adapter and click listener are wired here, so they are ready before the first
     * loadData call.
     */
    public OriginCategoriesDataController(Context context, LinearLayout select_layout, SmartRefreshLayout smartRefreshLayout, OriginCategoriesDataAdapter adapter, RecyclerView recyclerView, View noDataView) {
        this.context = context;
        this.select_layout = select_layout;
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;
        this.noDataView = noDataView;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Zero-based index of the next page to request. It is shared with setData and grows only after
     * a non-empty reply.
     */
    private int paramsPage = 0;
    /**
     * The page size sent with every request.
     */
    private int paramsSize = 10;

    public void loadData(boolean isRefresh, String categoryId, String subCategoryId) {
        if (isRefresh) {
            paramsPage = 0;
        }
        // The callback always finishes the refresh animation first, so the spinner stops on both
        // success and failure.
        new GetCategoriesContentTask((Activity) context, result -> {
            smartRefreshLayout.finishRefresh();
            OriginCategoriesContent content = (OriginCategoriesContent) result;
            if (!Preconditions.isNullOrEmpty(content) && !Preconditions.isNullOrEmpty(content.get_embedded()) && !Preconditions.isNullOrEmpty(content.get_embedded().getProductHomeViews())) {
                SHelper.vis(select_layout);
                setData(isRefresh, content, content.get_embedded().getProductHomeViews());

            } else {
                // An empty reply while still on page 0 means the category has no products, so the
                // selector is hidden and the no-data view is shown over an emptied list. On a
                // later page, the items already loaded stay and only the load-more is marked
                // failed.
                if (paramsPage == 0) {
                    SHelper.gone(select_layout);
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(noDataView);
                } else {
                    adapter.loadMoreFail();
                }

            }
        }).execute(ConverterUtils.toString(paramsPage),ConverterUtils.toString(paramsSize),categoryId,subCategoryId);
    }

    private void setData(boolean isRefresh, OriginCategoriesContent content, List<OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean> products) {
        // The counter is advanced before the end check, so it now counts pages received. For
        // example, with 3 total pages the third reply brings it to 3, and 3 <= 3 ends load-more.
        paramsPage++;
        if(isRefresh){
            adapter.setNewData(products);
        }else {
            adapter.addData(products);
        }
        if (content.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //item点击跳转到商品详情界面
        OriginCategoriesContent.EmbeddedBean.ProductHomeViewsBean bean = this.adapter.getItem(position);
        // The product id travels to the detail screen as the "goodsId" extra.
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class).putExtra("goodsId", bean.getId()));

    }
}
