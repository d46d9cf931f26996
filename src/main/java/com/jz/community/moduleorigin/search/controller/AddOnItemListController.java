/*
 * Drives a two-column grid of add-on goods for one product. The constructor wires the
 * RecyclerView, adapter and click listener, then starts the category request in the background.
 * Callers call loadData with isRefresh true to start over, or false for the next page. Each
 * response with rows goes through setData, which replaces or appends rows and advances paramsPage.
 * Tapping a row opens the goods detail screen with that row's id.
 */
package com.jz.community.moduleorigin.search.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.adapter.OriginHomeAdapter;
import com.jz.community.moduleorigin.home.bean.OriginHomeData;
import com.jz.community.moduleorigin.search.bean.AddOnItemCategory;
import com.jz.community.moduleorigin.search.task.GetAddOnItemCategoryTask;
import com.jz.community.moduleorigin.search.task.GetAddOnItemListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddOnItemListController implements BaseQuickAdapter.OnItemClickListener{

    private Context context ;
    private OriginHomeAdapter adapter ;

    /**
     * Zero-based page sent with the next request. It is reset only by a refresh and advanced only
     * after a page with rows, so an empty or failed page is requested again next time.
     */
    private int paramsPage = 0;           //查询条件——分页
    private int paramsSize = 10;        //查询条件——页容量
    private String productId ;
    private SmartRefreshLayout smartRefreshLayout;
    private View noDataView ;

    /**
     * Stays null until a category response arrives with non-empty content.
     */
    private List<AddOnItemCategory.EmbeddedEntity.ContentEntity> categoryList ;

    public AddOnItemListController(Context context , String productId ,
                                   SmartRefreshLayout smartRefreshLayout,
                                   OriginHomeAdapter adapter , RecyclerView recyclerView, View noDataView) {
        this.context = context;
        this.adapter = adapter;
        this.productId = productId ;
        this.smartRefreshLayout = smartRefreshLayout ;
        this.noDataView = noDataView ;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(this.context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Loading is asynchronous, so getCategory still returns null right after construction.
        loadCategory();
    }

    private void loadCategory() {
        new GetAddOnItemCategoryTask((Activity) context, (data)->{
            AddOnItemCategory addOnItemCategory = (AddOnItemCategory) data ;
            if (!Preconditions.isNullOrEmpty(addOnItemCategory) && !Preconditions.isNullOrEmpty(addOnItemCategory.get_embedded())
                    && !Preconditions.isNullOrEmpty(addOnItemCategory.get_embedded().getContent())){
                categoryList = addOnItemCategory.get_embedded().getContent() ;
            }
        }).execute(productId);
    }

    /**
     * Returns null if the category task has not finished or found nothing, so callers must check
     * for null.
     */
    public List<AddOnItemCategory.EmbeddedEntity.ContentEntity> getCategory(){
        return categoryList ;
    }

    public void loadData(boolean isRefresh, String name, String categoryId, String sort) {
        if(isRefresh){
            paramsPage = 0 ;
        }
        new GetAddOnItemListTask((Activity) context, (data)->{
            // The refresh indicator is finished on every response, including empty and failed
            // ones.
            smartRefreshLayout.finishRefresh();
            OriginHomeData bean = (OriginHomeData) data ;
            if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())
                    && !Preconditions.isNullOrEmpty(bean.get_embedded().getProductHomeViews())){
                setData(isRefresh, bean, bean.get_embedded().getProductHomeViews());
            }else {
                // At page 0, a null response is treated like an empty one: the list is cleared and
                // noDataView is shown. On later pages, a null bean marks load-more as failed so it
                // can be retried, while a bean without rows ends paging.
                if (paramsPage == 0){
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(noDataView);
                } else if (Preconditions.isNullOrEmpty(bean)) {
                    adapter.loadMoreFail();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), ConverterUtils.toString(paramsSize), categoryId, sort, name, productId);
    }

    private void setData(boolean isRefresh, OriginHomeData bean, List data) {
        //更新查询数据
        List<OriginHomeData.EmbeddedBean.ProductHomeViewsBean> list = data;
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // This compares against the counter after it has been incremented. With 3 total pages,
        // paramsPage is 1 after the first page and load-more stays open; after the third page it
        // is 3 and paging ends.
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
        // Reads the row from the controller's own adapter at the reported position.
        OriginHomeData.EmbeddedBean.ProductHomeViewsBean item = this.adapter.getItem(position);
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class)
                .putExtra("goodsId", item.getId()));
    }
}
