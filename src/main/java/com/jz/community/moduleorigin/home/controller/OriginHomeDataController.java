/*
 * Drives the paged home product grid, its header section and a back-to-top button. loadData resets
 * paging on a refresh and runs GetHomeDataTask for the current page. A non-empty reply shows the
 * header section and goes to setData, which advances the page, replaces or appends the items and
 * tells the adapter whether more pages remain. A scroll listener adds up the vertical scroll and
 * shows the top button once the total passes one and a half screen heights. Tapping the button
 * jumps back to the first item and resets that total.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.adapter.OriginHomeAdapter;
import com.jz.community.moduleorigin.home.bean.OriginHomeData;
import com.jz.community.moduleorigin.home.task.GetHomeDataTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 首页数据层的控制
 */

public class OriginHomeDataController implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener{
    /**
     * Running sum of vertical scroll in pixels since the last reset, used as the distance from the
     * top.
     */
    private int distance = 0;
    private Context context;
    private OriginHomeAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private ImageButton topBtn;
    private LinearLayout origin_fiery_layout;

    public OriginHomeDataController(Context context, SmartRefreshLayout smartRefreshLayout, OriginHomeAdapter adapter, RecyclerView recyclerView, ImageButton imageButton) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.topBtn = imageButton;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        topBtn.setOnClickListener(this);
        // Every scroll event forwards dy, including negative values when scrolling up, so the sum
        // follows the list in both directions.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setOnScrolledToTopBtn(dy);
            }
        });
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_origin_header_data, null);
        // getView must run before a reply arrives, because the callback makes this section
        // visible.
        origin_fiery_layout = view.findViewById(R.id.origin_fiery_layout);
        return view;
    }


    /**
     * Zero-based index of the next page. Only the page number is sent; the request carries no page
     * size.
     */
    private int paramsPage = 0;

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetHomeDataTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                smartRefreshLayout.finishRefresh();
                OriginHomeData homeData = (OriginHomeData) result;
                // An empty or failed reply ends the refresh and fails a load-more. The page counter
                // and the list stay unchanged.
                if (!Preconditions.isNullOrEmpty(homeData)&&!Preconditions.isNullOrEmpty(homeData.get_embedded())&&!Preconditions.isNullOrEmpty(homeData.get_embedded().getProductHomeViews())) {
                    SHelper.vis(origin_fiery_layout);
                    setData(isRefresh,homeData,homeData.get_embedded().getProductHomeViews());

                } else if (!isRefresh) {
                    adapter.loadMoreFail();
                }
            }
        }).execute(ConverterUtils.toString(paramsPage));
    }

    private void setData(boolean isRefresh, OriginHomeData homeData, List<OriginHomeData.EmbeddedBean.ProductHomeViewsBean> products) {
        // The counter is advanced before the end check. For example, with 1 total page the first
        // reply brings the counter to 1, and 1 <= 1 ends load-more.
        paramsPage++;
        if(isRefresh){
            adapter.setNewData(products);
        }else {
            adapter.addData(products);
        }
        if (homeData.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //item点击跳转到商品详情界面
        OriginHomeData.EmbeddedBean.ProductHomeViewsBean bean = this.adapter.getItem(position);
        // The product id travels to the detail screen as the "goodsId" extra.
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class).putExtra("goodsId", bean.getId()));

    }

    public void setOnScrolledToTopBtn(int dy) {
        distance += dy;
        // For example, on a 1920px-tall screen the threshold is 1920 * 3 / 2 = 2880, so the button
        // appears once the sum passes 2880px.
        if (distance > SHelper.getScreenH((Activity) context) * 3 / 2) {
            SHelper.vis(topBtn);
        } else {
            SHelper.gone(topBtn);
        }
    }

    @Override
    public void onClick(View v) {
        // Reacts only when the clicked view carries the top button's id.
        if (v.getId() == R.id.origin_home_top_btn) {
            SHelper.gone(topBtn);
            recyclerView.scrollToPosition(0);
            // The sum is reset because the list is back at its first item, so the button stays
            // hidden until the user scrolls far again.
            distance = 0;
        }
    }
}
