/*
 * Each recommendation block shows a banner image sized from the screen width, plus a horizontal
 * nested list of its special-event goods, drawn by HealthyRecommendItemAdapter. On every bind a
 * new inner adapter is built, attached and filled. Clicks on inner items come back to this class's
 * onItemClick, which opens the goods detail route with the clicked good's goods id.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;

import java.util.ArrayList;
import java.util.List;

public class HealthyRecommendAdapter extends BaseQuickAdapter<OverSeasRecommend, HealthyRecommendAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds the inner adapter made by the latest bind; each convert replaces it.
     */
    private HealthyRecommendItemAdapter adapter;

    public HealthyRecommendAdapter(List<OverSeasRecommend> data) {
        super(R.layout.layout_healthy_recommend_item, data);

    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasRecommend item) {
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getImage());
        // A fresh inner adapter per bind, so a recycled nested list shows only this block's goods.
        adapter = new HealthyRecommendItemAdapter(new ArrayList<>());
        helper.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        helper.recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getSpecialEventGoodList());
        // The inner adapter reports clicks here, and the callback receives that inner adapter;
        // that is why onItemClick casts items to SpecialEventGoodListBean.
        adapter.setOnItemClickListener(this);
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private RecyclerView recyclerView;

        public CustomViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.healthy_recommend_item_image);
            recyclerView = view.findViewById(R.id.healthy_recommend_item_recyclerView);
            // Sizing is done once per holder because it depends only on the screen width.
            setLayoutParams(this);
        }
    }

    private void setLayoutParams(CustomViewHolder helper) {
        // New FrameLayout params replace the image's own, so the image must sit in a FrameLayout.
        // On a 1080px screen it becomes 1080 by 510, since 30 is subtracted in pixels, not dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int width = SHelper.getScrrenWidth((Activity) mContext);
        params.width = width;
        params.height = width / 2 - 30;
        helper.imageView.setLayoutParams(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the inner goods list, and its item's goods id is appended to a fixed
        // goods base address.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.shop.example/gds/goods-sqrs/" + ((OverSeasRecommend.SpecialEventGoodListBean) adapter.getItem(position)).getGoodsId());
    }
}
