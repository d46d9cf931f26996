/*
 * Has two setups chosen by constructor. Given a layout and a recycler view, it builds an empty
 * evaluate adapter and attaches it. Given a refresh layout and a caller's adapter, it only keeps
 * them. loadData fetches nothing: it shows the evaluate layout in the first setup and finishes the
 * refresh in the second, choosing by whether a refresh layout was given.
 */
package com.jz.community.moduleorigin.goods_detail.controller;

import android.content.Context;
import android.widget.LinearLayout;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class OriginGoodsDetailEvaluateController {

    private Context context;
    private String goodsId;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout evaluate_layout;
    private OriginEvaluateAdapter adapter;

    public OriginGoodsDetailEvaluateController(Context context, String goodsId, LinearLayout evaluate_layout, CustomRecyclerView recyclerView) {
        this.context = context;
        this.goodsId = goodsId;
        this.evaluate_layout = evaluate_layout;

        // The adapter starts with an empty list.
        adapter = new OriginEvaluateAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    public OriginGoodsDetailEvaluateController(Context context, String goodsId, SmartRefreshLayout smartRefreshLayout, OriginEvaluateAdapter adapter) {
        this.context = context;
        this.goodsId = goodsId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
    }

    public void loadData() {

        // The first constructor leaves smartRefreshLayout null and the second leaves
        // evaluate_layout null, so this check picks the view that exists.
        if (Preconditions.isNullOrEmpty(smartRefreshLayout)) {
            SHelper.vis(evaluate_layout);
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }
}
