/*
 * Fills a two-column grid with the entries from one remote fetch, and hides the whole block when
 * there is nothing to show. The constructor attaches an empty adapter to the grid and registers
 * the header click before any data exists, so loadListData can be called at any time afterwards
 * and replaces the adapter's data in one step. The context must be an Activity, because the task
 * is built with a cast to Activity and the header click starts the search screen from it.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.activity.SearchHatActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasBigAreaAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasBigArea;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasBigAreaTask;

import java.util.ArrayList;
import java.util.List;

public class OverSeasBigAreaController implements View.OnClickListener {
    private Context context;
    private LinearLayout parentLayout;
    private RecyclerView recyclerView;
    private OverSeasBigAreaAdapter adapter;

    public OverSeasBigAreaController(Context context, LinearLayout parentLayout, RecyclerView recyclerView,LinearLayout headerLayout2) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;

        // The adapter starts empty so the grid is fully attached before the fetch returns;
        // loadListData later swaps in the complete list.
        adapter = new OverSeasBigAreaAdapter(new ArrayList<>());

        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        this.recyclerView.setAdapter(adapter);

        headerLayout2.setOnClickListener(this);
    }

    public void loadListData() {
        new GetOverSeasBigAreaTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                OverSeasBigArea overSeasBigArea = (OverSeasBigArea)o;
                // A missing response and an empty content list are handled the same way:
                // parentLayout collapses, so the section takes no space instead of showing an
                // empty grid.
                if (Preconditions.isNullOrEmpty(overSeasBigArea) || Preconditions.isNullOrEmpty(overSeasBigArea.get_embedded().getContent())) {
                    SHelper.gone(parentLayout);
                    return;
                }
                List<OverSeasBigArea.EmbeddedBean.ContentBean> list = overSeasBigArea.get_embedded().getContent();
                // Visibility is restored here because an earlier empty load may have hidden the
                // block.
                SHelper.vis(parentLayout);
                adapter.setNewData(list);
            }
        }).execute();
    }

    @Override
    public void onClick(View v) {
        // Only this id starts the search screen, and searchLabelType 3 goes with it as an extra.
        if (v.getId() == R.id.overseas_header2_layout){
            context.startActivity(new Intent(context, SearchHatActivity.class)
                    .putExtra("searchLabelType",3));
        }
    }
}
