/*
 * Lists recommendation entries vertically from one fetch and routes a tap by the entry's jump
 * type: 1 opens a shareable web page and 2 opens the goods detail route. The section is hidden
 * when the list is empty or its first element is empty, and it is shown again after a later load
 * with content. The constructor attaches the empty adapter and the item listener, so loadListData
 * can be called right after. The context must be an Activity, both for the task cast and for
 * starting the web screen.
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
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasRecommendAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasRecommendTask;

import java.util.ArrayList;
import java.util.List;

public class OverSeasRecommendController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private LinearLayout parentLayout;
    private OverSeasRecommendAdapter adapter;

    public OverSeasRecommendController(Context context, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.parentLayout = parentLayout;

        adapter = new OverSeasRecommendAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        new GetOverSeasRecommendTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                List<OverSeasRecommend> list = (List<OverSeasRecommend>) o;
                // Only the first element is checked; the later entries are given to the adapter as
                // received.
                if (Preconditions.isNullOrEmpty(list) || Preconditions.isNullOrEmpty(list.get(0))) {
                    SHelper.gone(parentLayout);
                    return;
                }
                SHelper.vis(parentLayout);
                adapter.setNewData(list);
            }
        }).execute();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OverSeasRecommend overSeasRecommend = (OverSeasRecommend) adapter.getItem(position);

        // Any other jump type falls through the switch, so tapping such an entry does nothing.
        switch (overSeasRecommend.getJumpType()) {
            case 1:
                // The same URL is both loaded and shared, the title also serves as the share
                // description, and canShare is passed as the integer 1.
                context.startActivity(new Intent(context, ShareWebActivity.class)
                        .putExtra("isWebTitle", true)
                        .putExtra("canShare", 1)
                        .putExtra("url", overSeasRecommend.getUrl())
                        .putExtra("share_url", overSeasRecommend.getUrl())
                        .putExtra("activityId", overSeasRecommend.getId())
                        .putExtra("share_title", overSeasRecommend.getTitle())
                        .putExtra("share_img", overSeasRecommend.getImage())
                        .putExtra("share_desc", overSeasRecommend.getTitle()));
                break;
            case 2:
                // The detail URL is built from the entry's goods id and opened through the same
                // router path and "url" parameter that the gift strip uses.
                String url = "https://api.shop.example/gds/goods-sqrs/" + overSeasRecommend.getGoodsId();
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);
                break;
        }
    }
}
