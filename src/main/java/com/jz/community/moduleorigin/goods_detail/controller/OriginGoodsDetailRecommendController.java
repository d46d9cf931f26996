/*
 * Shows up to three recommended goods under a goods detail screen. The constructor binds an empty
 * adapter to the recycler view and registers this controller as its item click listener. loadData
 * runs GetRecommendGoodsTask and, in its callback, reveals the recommend section, trims the list,
 * sets the title row's look, and hands the list to the adapter. Tapping an item opens a new detail
 * activity for that goods and closes the current one. The context must be an Activity, because
 * loadData and onItemClick both cast it.
 */
package com.jz.community.moduleorigin.goods_detail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.goods_detail.adapter.OriginGoodsDetailRecommendAdapter;
import com.jz.community.moduleorigin.goods_detail.bean.RecommendGoods;
import com.jz.community.moduleorigin.goods_detail.task.GetRecommendGoodsTask;

import java.util.ArrayList;
import java.util.List;

public class OriginGoodsDetailRecommendController implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Cast to Activity both for the task and for finish() on click, so passing a plain Context
     * fails with a ClassCastException.
     */
    private Context context;
    private String goodsId;//商品id
    private OriginGoodsDetailRecommendAdapter adapter;
    private LinearLayout recommend_layout;
    private RelativeLayout title_layout;
    private ImageView title_icon;

    /**
     * Sent as the "page" query value after conversion to a string; nothing in this class changes
     * it, so every load asks for page 0.
     */
    private int paramsPage = 0;//请求页码从0开始

    /**
     * The adapter starts with an empty list so the recycler has something to bind before loadData
     * returns; setNewData later replaces that list.
     */
    public OriginGoodsDetailRecommendController(Context context, String goodsId, LinearLayout recommend_layout,
                                                CustomRecyclerView customRecyclerView , RelativeLayout title_layout, ImageView title_icon){
        this.context = context;
        this.goodsId = goodsId;
        this.recommend_layout = recommend_layout;
        this.title_layout = title_layout;
        this.title_icon = title_icon;

        adapter = new OriginGoodsDetailRecommendAdapter(new ArrayList<>());
        customRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void loadData(){
        // Arguments go page first, then goods id, which is the order
        // GetRecommendGoodsTask.doInBackground reads them in.
        new GetRecommendGoodsTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                RecommendGoods recommendGoods = (RecommendGoods) result;
                // A null result or one without an embedded part returns early, so recommend_layout
                // is not made visible and the adapter keeps its previous data.
                if(Preconditions.isNullOrEmpty(recommendGoods) || Preconditions.isNullOrEmpty(recommendGoods.get_embedded())){
                    return;
                }
                //最多显示三个推荐，三个及以上时只显示前三个
                SHelper.vis(recommend_layout);
                List<RecommendGoods.EmbeddedBean.RecommendProductViewsBean> beanList = recommendGoods.get_embedded().getRecommendProductViews();
                // With 5 items, subList(0,3) keeps the first three, shows the arrow icon, and
                // makes the title clickable with the click background. With 2 items, both are
                // kept, the icon is gone, the background is white, and the title is not clickable.
                if(beanList.size()>=3){
                    beanList = beanList.subList(0,3);
                    SHelper.vis(title_icon);
                    title_layout.setBackgroundResource(R.drawable.app_item_click_bg);
                    title_layout.setClickable(true);
                }else{
                    SHelper.gone(title_icon);
                    title_layout.setBackgroundResource(R.color.white);
                    title_layout.setClickable(false);
                }
                adapter.setNewData(beanList);
            }
        }).execute(ConverterUtils.toString(paramsPage),goodsId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter this controller created; it is the same one that fires
        // the click.
        RecommendGoods.EmbeddedBean.RecommendProductViewsBean bean = this.adapter.getItem(position);
        context.startActivity(new Intent(context, OriginGoodsDetailActivity.class)
                .putExtra("goodsId",bean.getId())
        );
        ((Activity)context).finish();
    }
}
