/*
 * Shows a horizontal strip of snap-up gift goods and opens the detail page of the tapped one. The
 * constructor sets up the adapter, layout and click listener. loadListData runs GetHealthyGiftTask
 * with no arguments, then fills the strip or calls SHelper.gone on the parent layout when the
 * response or its goods list is empty.
 */
package com.jz.community.moduleshoppingguide.home.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyGiftAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasGift;
import com.jz.community.moduleshoppingguide.home.ui.task.GetHealthyGiftTask;

import java.util.ArrayList;
import java.util.List;

public class HealthyGiftController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private LinearLayout parentLayout;
    private HealthyGiftAdapter adapter;

    public HealthyGiftController(Context context, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.parentLayout = parentLayout;
        adapter = new HealthyGiftAdapter(new ArrayList<>());

        // Horizontal and not reversed, so the gifts scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        new GetHealthyGiftTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                OverSeasGift item = (OverSeasGift) result;
                // A null response and an empty goods list are handled alike; only a non-empty list
                // makes the section visible.
                if (Preconditions.isNullOrEmpty(item) || Preconditions.isNullOrEmpty(item.getSnapUpGoodList())) {
                    SHelper.gone(parentLayout);
                } else {
                    List<OverSeasGift.SnapUpGoodListBean> list = item.getSnapUpGoodList();
                    SHelper.vis(parentLayout);
                    adapter.setNewData(list);

                }
            }
        }).execute();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OverSeasGift.SnapUpGoodListBean item = (OverSeasGift.SnapUpGoodListBean) adapter.getItem(position);
        // The detail url is a fixed base path with the item's goods id appended. It is passed to
        // the goods detail route under the key url, the same key the banner and search cells use.
        String cassetUrl = "https://api.community.example/gds/goods-sqrs/" +
                item.getGoodsId();
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", cassetUrl);
    }
}
