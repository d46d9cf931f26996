/*
 * Shows a horizontal row of overseas title entries for one category and opens a goods list when an
 * entry is tapped. The constructor wires an empty adapter and a horizontal layout manager into the
 * given RecyclerView, so the adapter exists before loadListData fills it. loadListData sends the
 * category id and the stored region id to GetOverSeasTitleTask. A tap starts
 * OverSeasGoodsListActivity, passing the title, the entry id, the category id, the tapped position
 * and the shop id as extras.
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
import com.jz.community.moduleshoppingguide.home.ui.activity.OverSeasGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasTitleAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTitleTask;

import java.util.ArrayList;
import java.util.List;

public class OverSeasTitleController implements BaseQuickAdapter.OnItemClickListener {
    private String title;
    private Context context;
    private String shopId;
    /**
     * Starts with an empty list in initView, and setNewData replaces its contents wholesale when
     * titles arrive.
     */
    private OverSeasTitleAdapter adapter;
    private RecyclerView recyclerView;
    private String categoryId;

    public OverSeasTitleController(Context context, String title, String shopId, String categoryId, LinearLayout layout, RecyclerView recyclerView) {
        this.context = context;
        this.title = title;
        this.shopId = shopId;
        this.categoryId = categoryId;
        this.recyclerView = recyclerView;
        initView();
    }

    private void initView() {
        adapter = new OverSeasTitleAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
    }

    public void loadListData() {
        // The context is cast to Activity here, so this controller must be built with an Activity
        // context or this line throws ClassCastException.
        new GetOverSeasTitleTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                List<OverSeasTitle> overSeasTitles = (List<OverSeasTitle>) object;
                // Results are applied only when the list is non-empty and its first entry passes
                // the check. Otherwise the adapter keeps what it already showed, which on the
                // first load is the empty initial list.
                if (!Preconditions.isNullOrEmpty(overSeasTitles) && !Preconditions.isNullOrEmpty(overSeasTitles.get(0))) {
                    adapter.setNewData(overSeasTitles);
                }
            }
        }).execute(categoryId,BaseSpUtils.getInstance().getRegion(context).getId());
    }
    /**
     * The entry is read from the adapter passed to the callback, which is the one registered in
     * initView. The position extra is the entry's index within that adapter's current data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OverSeasTitle item = ((OverSeasTitle) adapter.getItem(position));
        context.startActivity(new Intent(context, OverSeasGoodsListActivity.class)
                .putExtra("name",title)
                .putExtra("id",item.getId())
                .putExtra("categoryId",categoryId)
                .putExtra("position",position)
                .putExtra("shopId",shopId));
    }
}
