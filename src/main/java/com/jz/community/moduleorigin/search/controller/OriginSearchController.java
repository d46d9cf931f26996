/*
 * Runs paged product searches by name and sort into a two-column grid, switching between the
 * history view and the result views. loadData starts a background search. A response with rows
 * passes history_layout to SHelper.gone and result_layout and select_layout to SHelper.vis, then
 * hands the rows to setData. setData replaces or appends them and advances the page counter.
 * Tapping a row opens the goods detail screen for that product.
 */
package com.jz.community.moduleorigin.search.controller;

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
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.search.adapter.OriginGoodsSearchAdapter;
import com.jz.community.moduleorigin.search.bean.SearchBean;
import com.jz.community.moduleorigin.search.task.GetSearchGoodsTask;

import java.util.List;

public class OriginSearchController implements BaseQuickAdapter.OnItemClickListener{

    private Context context ;
    private OriginGoodsSearchAdapter adapter ;
    LinearLayout history_layout ;
    LinearLayout result_layout ;
    LinearLayout select_layout ;

    /**
     * Zero-based page sent with the next search. It is reset by a refresh and advanced only after
     * a page with rows.
     */
    private int paramsPage = 0;           //查询条件——分页

    public OriginSearchController(Context context, OriginGoodsSearchAdapter adapter ,
                                  RecyclerView recyclerView, LinearLayout history_layout,
                                  LinearLayout result_layout, LinearLayout select_layout) {
        this.context = context;
        this.adapter = adapter;
        this.history_layout = history_layout ;
        this.result_layout = result_layout ;
        this.select_layout = select_layout ;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(this.context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Call with isRefresh true for a new query. With false, it fetches the page after the last one
     * that had rows, using the name and sort passed in, which should match the earlier call.
     */
    public void loadData(boolean isRefresh, String name, String sort) {
        if(isRefresh){
            paramsPage = 0 ;
        }

        new GetSearchGoodsTask((Activity) context, (data)->{

            SearchBean bean = (SearchBean) data ;
            if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())
                    && !Preconditions.isNullOrEmpty(bean.get_embedded().getProductHomeViews())){

                SHelper.gone(history_layout);
                SHelper.vis(result_layout, select_layout);
                setData(isRefresh, bean, bean.get_embedded().getProductHomeViews());
            }else {
                // An empty first page shows a toast and returns to the history, leaving
                // select_layout as it was. A failed later page fails load-more; an empty one ends it.
                if (paramsPage == 0){
                    WpToast.l(context, context.getString(R.string.origin_goods_search_null));
                    SHelper.vis(history_layout);
                    SHelper.gone(result_layout);
                } else if (Preconditions.isNullOrEmpty(bean)) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), name, sort);
    }

    private void setData(boolean isRefresh, SearchBean bean, List data){
        //更新查询数据
        List<SearchBean.EmbeddedBean.ProductHomeViewsBean> list = data ;
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Example: with totalPages 2, paramsPage is 1 after the first page and load-more
        // completes; after the second page, 2 <= 2 ends paging.
        if (bean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 条目点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the controller's adapter rather than the parameter to get the row at that position.
        SearchBean.EmbeddedBean.ProductHomeViewsBean item = this.adapter.getItem(position);
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class)
                .putExtra("goodsId", item.getId()));
    }
}
