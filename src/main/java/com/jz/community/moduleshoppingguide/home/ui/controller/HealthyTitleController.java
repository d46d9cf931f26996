/*
 * Shows a horizontal list of category titles, fetched for one category and the current region, and
 * opens the goods list for a tapped title. The constructor stores the page title, shop id and
 * category id, then initView attaches an empty adapter, which loadListData later fills. A tap
 * passes those stored values, plus the tapped title's id and position, to
 * HealthyGoodsListActivity. The context must be an Activity, since it is cast for the task.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.activity.HealthyGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyTitleAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTitleTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标题列表
 */
public class HealthyTitleController implements BaseQuickAdapter.OnItemClickListener{
    private Context context;
    private String title;
    private String shopId;
    private String categoryId;
    private  RecyclerView recyclerView;
    private HealthyTitleAdapter adapter;

    public HealthyTitleController(Context context,String title,String shopId,
                                  String categoryId, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.title = title;
        this.shopId=shopId;
        this.categoryId=categoryId;
        this.recyclerView = recyclerView;

        initView();
    }

    private void initView() {
        adapter = new HealthyTitleAdapter(new ArrayList<OverSeasTitle>());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The task receives the category id and then the region id read from BaseSpUtils.
     */
    public void loadListData() {
        // 商品title
        new GetOverSeasTitleTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                List<OverSeasTitle> titleList = (List<OverSeasTitle>) result;
                // Only a non-empty list with a non-empty first element replaces the data.
                // Otherwise the adapter keeps what it had (empty on the first load), and no layout
                // is hidden.
                if (!Preconditions.isNullOrEmpty(titleList)&&!Preconditions.isNullOrEmpty(titleList.get(0))){
                    adapter.setNewData(titleList);
                }
            }
        }).execute(categoryId,BaseSpUtils.getInstance().getRegion(context).getId());
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This local title shadows the field. The page name sent as name therefore comes from
        // this.title, while id comes from the tapped item.
        OverSeasTitle title = (OverSeasTitle) adapter.getItem(position);

        context.startActivity(
                new Intent(context, HealthyGoodsListActivity.class)
                .putExtra("name",this.title)
                .putExtra("id", title.getId())
                .putExtra("categoryId",categoryId)
                .putExtra("position",position)
                .putExtra("shopId",shopId));
    }
}
