/*
 * Drives the "you may like" grid. It puts a two-column grid manager on the recycler view,
 * registers itself as the item click listener, fetches pages of recommended goods for a goods id
 * and feeds them into the adapter. paramsPage counts the pages loaded so far and is the page
 * number sent on the next load-more; a refresh asks for page 0 and resets the count. Tapping an
 * item opens a detail page for that goods and finishes the current Activity.
 */
package com.jz.community.moduleorigin.goods_detail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.goods_detail.adapter.OriginGoodsDetailLikeAdapter;
import com.jz.community.moduleorigin.goods_detail.bean.RecommendGoods;
import com.jz.community.moduleorigin.goods_detail.task.GetRecommendGoodsTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OriginGoodsDetailLikeController implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private OriginGoodsDetailLikeAdapter adapter;
    /**
     * Next page to request on load-more; it only advances in setData, after a non-empty response.
     */
    private int paramsPage = 0;
    private String goodsId;
    private SmartRefreshLayout smartRefreshLayout;

    public OriginGoodsDetailLikeController(Context context, String goodsId, OriginGoodsDetailLikeAdapter adapter, RecyclerView recyclerView) {
        // This setup adds an inflated header view and has no refresh layout to finish.
        initData(context, true, goodsId, null, adapter, recyclerView);
    }

    public OriginGoodsDetailLikeController(Context context, String goodsId, SmartRefreshLayout smartRefreshLayout, OriginGoodsDetailLikeAdapter adapter, RecyclerView recyclerView) {
        initData(context, false, goodsId, smartRefreshLayout, adapter, recyclerView);
    }

    private void initData(Context context, boolean status, String goodsId, SmartRefreshLayout smartRefreshLayout, OriginGoodsDetailLikeAdapter adapter, RecyclerView recyclerView) {

        this.context = context;
        this.goodsId = goodsId;
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;

        // The grid and click listener are set, and the optional header added, before the adapter
        // is attached to the list.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context, 2));
        adapter.setOnItemClickListener(this);

        if (status)
            adapter.addHeaderView(getView());

        recyclerView.setAdapter(adapter);
    }

    public void loadData(boolean flag) {
        // After two successful loads paramsPage is 2, so a load-more sends "2", while a refresh
        // always sends "0".
        int page = flag ? 0 : paramsPage;
        new GetRecommendGoodsTask((Activity) context, result -> {

            // Only the constructor that takes a refresh layout sets it; otherwise there is nothing
            // to finish.
            if (!Preconditions.isNullOrEmpty(smartRefreshLayout)) {
                smartRefreshLayout.finishRefresh();
            }

            RecommendGoods data = (RecommendGoods) result;

            // Returning here leaves paramsPage unchanged, so the next call asks for the same page
            // again; a load-more fails.
            if (Preconditions.isNullOrEmpty(data) || Preconditions.isNullOrEmpty(data.get_embedded())) {
                if (!flag)
                    adapter.loadMoreFail();
                return;
            }

            setData(flag, data, data.get_embedded().getRecommendProductViews());
        }).execute(ConverterUtils.toString(page), goodsId);
    }

    private void setData(boolean flag, RecommendGoods data, List list) {

        // A refresh resets the count and then increments it, so after a refresh the next load-more
        // asks for page 1.
        if (flag)
            paramsPage = 0;
        paramsPage++;

        // A refresh replaces the adapter's list and a load-more appends to it.
        if (flag)
            adapter.setNewData(list);
        else
            adapter.addData(list);

        // With 3 total pages, the third successful load makes paramsPage 3, so 3 <= 3 ends
        // load-more; a total of 0 ends it after the first page.
        if (data.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this.adapter rather than the adapter passed in, using the position
        // the click listener supplies.
        RecommendGoods.EmbeddedBean.RecommendProductViewsBean data = this.adapter.getItem(position);

        // The new detail page receives the item's id as "goodsId", and the current Activity is
        // finished, so it replaces this page rather than stacking on top of it.
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class).putExtra("goodsId", data.getId()));
        ((Activity) context).finish();
    }

    private View getView() {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        return LayoutInflater.from(context).inflate(R.layout.layout_origin_goods_detail_null_, null);
    }
}
