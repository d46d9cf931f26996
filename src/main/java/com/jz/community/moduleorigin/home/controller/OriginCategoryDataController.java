/*
 * Loads the top-level category list into a three-column grid and opens the category screen on a
 * tap. loadData runs GetCategoriesTitleTask and keeps the whole reply in categoriesTitle. A
 * non-empty reply has its first entry checked and goes to the adapter; otherwise the no-data view
 * is shown. A tap moves the check flag to the tapped entry and starts CategoriesActivity with the
 * stored reply serialized to JSON by fastjson, so a tap only makes sense after loadData has
 * delivered data.
 */
package com.jz.community.moduleorigin.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleorigin.home.activities.CategoriesActivity;
import com.jz.community.moduleorigin.home.adapter.OriginCategoryAdapter;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;
import com.jz.community.moduleorigin.home.task.GetCategoriesTitleTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分类页目录控制器
 */

public class OriginCategoryDataController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private OriginCategoryAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private View noDateView;
    /**
     * The last reply from loadData, kept so that a tap can forward the whole list.
     */
    private OriginCategoriesTitle categoriesTitle;

    public OriginCategoryDataController(Context context,  SmartRefreshLayout smartRefreshLayout, OriginCategoryAdapter adapter, RecyclerView recyclerView, View noDataView) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
        this.noDateView = noDataView;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void loadData() {
        new GetCategoriesTitleTask((Activity) context, result -> {
            categoriesTitle = (OriginCategoriesTitle) result;
            smartRefreshLayout.finishRefresh();

            if(!Preconditions.isNullOrEmpty(categoriesTitle)&&!Preconditions.isNullOrEmpty(categoriesTitle.get_embedded())&&!Preconditions.isNullOrEmpty(categoriesTitle.get_embedded().getContent())){
                List<OriginCategoriesTitle.EmbeddedBean.ContentBean> contents = categoriesTitle.get_embedded().getContent();
                // The first entry is pre-selected, so one item is marked as soon as the grid
                // appears.
                contents.get(0).setCheck(true);
                adapter.setNewData(contents);
            }else {
                adapter.setEmptyView(noDateView);
            }

        }).execute();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The check flags are changed without notifying the adapter, so the grid is not redrawn
        // here.
        for (OriginCategoriesTitle.EmbeddedBean.ContentBean  bean:this.adapter.getData()){
            bean.setCheck(false);
        }
        OriginCategoriesTitle.EmbeddedBean.ContentBean bean = this.adapter.getItem(position);
        bean.setCheck(true);
        // The whole stored list goes as a JSON string under "categoriesTitle", not just the tapped
        // position.
        context.startActivity(new Intent(context, CategoriesActivity.class).putExtra("categoriesTitle", JSON.toJSONString(categoriesTitle)));
    }
}
