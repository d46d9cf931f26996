/*
 * Shows at most four category titles in a four-column grid and opens the goods list for the tapped
 * title. The constructor wires the adapter, grid layout and click listener. loadListData fetches
 * titles for the category and region, fills the grid, and reports through OnLoadListener whether
 * the section is shown. The callback invokes the listener in both branches, so setOnLoadListener
 * has to be called before the load completes.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.home.ui.activity.HealthyGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyTitleContentAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTitleTask;

import java.util.ArrayList;
import java.util.List;

public class HealthyContentController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private HealthyTitleContentAdapter adapter;
    /**
     * This value is both the grid's column count and the cap on how many titles are shown, so the
     * titles fill at most one row.
     */
    private final int rowNumber = 4;
    private RecyclerView recyclerView;
    private String title;
    private String shopId;
    private String categoryId;
    private LinearLayout parentLayout;
    private OnLoadListener onLoadListener;

    public HealthyContentController(Context context, String title, String shopId, String categoryId, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.title = title;
        this.shopId = shopId;
        this.categoryId = categoryId;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;
        adapter = new HealthyTitleContentAdapter(new ArrayList<>());

        this.recyclerView.setLayoutManager(new GridLayoutManager(context, rowNumber));
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        new GetOverSeasTitleTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                List<OverSeasTitle> list = (List<OverSeasTitle>) result;
                if (Preconditions.isNullOrEmpty(list)) {
                    SHelper.gone(parentLayout);
                    onLoadListener.onTitleContentLoad(false);
                } else {
                    SHelper.vis(parentLayout);
                    List<OverSeasTitle> subList = list;
                    // Longer lists are cut to a view of their first four entries; six titles
                    // become titles 0 to 3.
                    if (list.size() > rowNumber) subList = list.subList(0, rowNumber);
                    adapter.setNewData(subList);
                    onLoadListener.onTitleContentLoad(true);
                }

            }
        }).execute(categoryId, BaseSpUtils.getInstance().getRegion(context).getId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OverSeasTitle item = (OverSeasTitle) adapter.getItem(position);
        context.startActivity(new Intent(context, HealthyGoodsListActivity.class)
                .putExtra("name", title)
                .putExtra("id", item.getId())
                .putExtra("categoryId", categoryId)
                .putExtra("position", position)
                .putExtra("shopId", shopId));
    }


    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Receives true when titles were shown and false when the section was passed to SHelper.gone.
     */
    public interface OnLoadListener {
        void onTitleContentLoad(boolean isLoad);
    }
}
