/*
 * Loads the recommendation list through GetHealthyRecommendTask, shows it in a vertical
 * RecyclerView and opens a destination for each tapped item. The constructor wires an adapter with
 * an empty list and registers itself as item click listener; loadListData later either fills the
 * adapter or hides the enclosing layout. The context must be an Activity, because it is cast for
 * the task and used to start activities.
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
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyRecommendAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;
import com.jz.community.moduleshoppingguide.home.ui.task.GetHealthyRecommendTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐模块
 */

public class HealthyRecommendController implements BaseQuickAdapter.OnItemClickListener {

    private LinearLayout parentLayout;
    private Context context;
    private HealthyRecommendAdapter adapter;

    public HealthyRecommendController(Context context, LinearLayout parentLayout, RecyclerView recyclerView) {
        this.context = context;
        this.parentLayout = parentLayout;

        // The adapter starts empty, so nothing shows until loadListData delivers a usable list.
        adapter = new HealthyRecommendAdapter(new ArrayList<OverSeasRecommend>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    public void loadListData() {
        //推荐模块数据
        new GetHealthyRecommendTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The result is cast without a check; the task is expected to deliver a List of
                // OverSeasRecommend.
                List<OverSeasRecommend> recommendList = (List<OverSeasRecommend>) result;
                // The whole section is hidden when the list is null or empty, or when its first
                // element is empty, even if later elements exist. Otherwise the section is shown
                // and the list replaces the adapter data.
                if (Preconditions.isNullOrEmpty(recommendList)||Preconditions.isNullOrEmpty(recommendList.get(0))){
                    SHelper.gone(parentLayout);
                }else {
                    SHelper.vis(parentLayout);
                    adapter.setNewData(recommendList);
                }
            }
        }).execute();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // jumpType picks the destination; 0, and any value other than 1 or 2, does nothing.
        OverSeasRecommend recommend= (OverSeasRecommend) adapter.getItem(position);
        //0-不跳转，1-跳转参数中的链接，2-跳转商品页面，参数为商品ID
        int jumpType = recommend.getJumpType();
        switch (jumpType){
            case 0:
                break;
            case 1:
                // The item url is used both as the page address and as the share link, and the
                // title serves as both share title and share description.
                context.startActivity(new Intent(context, ShareWebActivity.class)
                        .putExtra("isWebTitle", true)
                        .putExtra("canShare", 1)
                        .putExtra("url", recommend.getUrl())
                        .putExtra("share_url", recommend.getUrl())
                        .putExtra("share_title", recommend.getTitle())
                        .putExtra("activityId", recommend.getId())
                        .putExtra("share_img", recommend.getImage())
                        .putExtra("share_desc", recommend.getTitle()));
                break;
            case 2:
                //商品详情
                String url= "https://api.mall.example/gds/goods-sqrs/"+recommend.getGoodsId();
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",url);
                break;
        }
    }
}
