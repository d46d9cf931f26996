/*
 * Shows a horizontal strip of snap-up goods from one fetch, and hides the block when the response
 * or its list is empty. The constructor attaches an empty adapter and registers itself as the item
 * listener. loadListData replaces the data in one step. A tap opens the goods detail route with a
 * URL built from the item's goods id. The context must be an Activity, because the task is built
 * with that cast.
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
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasGiftAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasGift;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasGiftTask;

import java.util.ArrayList;
import java.util.List;

public class OverSeasGiftController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private LinearLayout parentLayout;
    private OverSeasGiftAdapter adapter;

    public OverSeasGiftController(Context context, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.parentLayout = parentLayout;
        adapter = new OverSeasGiftAdapter(new ArrayList<>());
        // The strip scrolls sideways and is not reversed, so the first item sits at the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        new GetOverSeasGiftTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                OverSeasGift overSeasGift = (OverSeasGift) o;
                // A null response and an empty snap-up list both collapse parentLayout rather than
                // leave an empty strip.
                if (Preconditions.isNullOrEmpty(overSeasGift) || Preconditions.isNullOrEmpty(overSeasGift.getSnapUpGoodList())) {
                    SHelper.gone(parentLayout);
                    return;
                }
                List<OverSeasGift.SnapUpGoodListBean> overSeasGiftList = overSeasGift.getSnapUpGoodList();
                // The block is shown again here because an earlier empty load may have hidden it.
                SHelper.vis(parentLayout);
                adapter.setNewData(overSeasGiftList);
            }
        }).execute();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter passed to the callback, which is the one set up in the
        // constructor, so the cast matches its data type.
        OverSeasGift.SnapUpGoodListBean bean = (OverSeasGift.SnapUpGoodListBean) adapter.getItem(position);
        String url = "https://api.shop.example/gds/goods-sqrs/" + bean.getGoodsId();
        // Navigation goes through the router path with the URL as its single "url" parameter, not
        // through an explicit intent.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);
    }
}
