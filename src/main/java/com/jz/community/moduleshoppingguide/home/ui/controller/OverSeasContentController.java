/*
 * Shows a category's title entries in a four-column grid, trimmed to whole rows, and opens a goods
 * list for the tapped entry. The constructor keeps the title, shop id and category id.
 * loadListData sends the category id and the stored region id, and onItemClick forwards all three
 * in the intent. setOnLoadListener must be called before a load completes, because the callback
 * reports every outcome straight to onLoadListener.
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
import com.jz.community.moduleshoppingguide.home.ui.activity.OverSeasGoodsListActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasTitleContentAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTitleTask;

import java.util.ArrayList;
import java.util.List;

public class OverSeasContentController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private String title;
    private String shopId;
    private String categoryId;
    private LinearLayout parentLayout;
    private RecyclerView recyclerView;
    /**
     * This is both the column count of the grid and the unit used to trim the list to complete
     * rows.
     */
    private final int rowNumber = 4;
    private OverSeasTitleContentAdapter adapter;
    private OnLoadListener onLoadListener;

    public OverSeasContentController(Context context, String title, String shopId, String categoryId,LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.title = title;
        this.shopId = shopId;
        this.categoryId = categoryId;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;

        adapter = new OverSeasTitleContentAdapter(new ArrayList<>());

        this.recyclerView.setLayoutManager(new GridLayoutManager(context, rowNumber));
        this.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        // execute receives categoryId first, then the region id read from BaseSpUtils.
        new GetOverSeasTitleTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                List<OverSeasTitle> list = (List<OverSeasTitle>) o;
                // A list of four or fewer items is treated like an empty one: the section is
                // hidden and the listener is told false. For example, exactly 4 items also hide
                // the block, even though they would fill one row.
                if (Preconditions.isNullOrEmpty(list) || list.size() <= rowNumber) {
                    SHelper.gone(parentLayout);
                    onLoadListener.onTitleContentLoad(false);
                    return;
                }

                // only show complete rows
                int number = list.size() / rowNumber;
                // With 10 items, number is 2 and subList keeps indices 0 to 7, so the last 2
                // items, which would form a partial row, are dropped.
                list = list.subList(0, number * rowNumber);
                SHelper.vis(parentLayout);
                adapter.setNewData(list);
                onLoadListener.onTitleContentLoad(true);
            }
        }).execute(categoryId, BaseSpUtils.getInstance().getRegion(context).getId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the trimmed list held by the adapter, and the same value is passed on
        // as the "position" extra.
        OverSeasTitle overSeasTitle = (OverSeasTitle) adapter.getItem(position);
        context.startActivity(new Intent(context, OverSeasGoodsListActivity.class)
                .putExtra("name", title)
                .putExtra("id", overSeasTitle.getId())
                .putExtra("categoryId", categoryId)
                .putExtra("position", position)
                .putExtra("shopId", shopId));
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Receives true when the grid is shown and false when it is hidden, so the owner can adjust
     * the surrounding views.
     */
    public interface OnLoadListener {
        void onTitleContentLoad(boolean flag);
    }
}
