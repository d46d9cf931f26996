/*
 * Each row shows a banner image above a horizontal nested list of that recommendation's goods.
 * Every bind builds a new OverSeasRecommendItemAdapter and registers this adapter as its click
 * listener. A click on any nested good therefore arrives in onItemClick, which opens the
 * goods-detail route with a URL built from the good's id.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasRecommend;

import java.util.ArrayList;
import java.util.List;

public class OverSeasRecommendAdapter extends BaseQuickAdapter<OverSeasRecommend, OverSeasRecommendAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Holds only the nested adapter created by the most recent bind. Each call to convert replaces
     * it.
     */
    private OverSeasRecommendItemAdapter adapter;
    private int position;

    public OverSeasRecommendAdapter(List<OverSeasRecommend> data) {
        super(R.layout.layout_overseas_recommend_item, data);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasRecommend item) {
        position = helper.getAdapterPosition();
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getImage());

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never shows goods from the item it displayed before.
        adapter = new OverSeasRecommendItemAdapter(new ArrayList<>());
        helper.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        helper.recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getSpecialEventGoodList());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in here is the nested one that was clicked, not this outer adapter.
        // That is why getItem returns a SpecialEventGoodListBean, and position counts within that
        // nested list.
        OverSeasRecommend.SpecialEventGoodListBean bean = (OverSeasRecommend.SpecialEventGoodListBean) adapter.getItem(position);
        // The good's id is appended to a fixed base URL and passed to the goods-detail route as
        // the "url" extra.
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail",
                "url", "https://api.shop.example/gds/goods-sqrs/" + bean.getGoodsId());
    }

    class CustomViewHolder extends BaseViewHolder {
        private ImageView imageView;

        private RecyclerView recyclerView;

        public CustomViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.overseas_recommend_item_image);
            recyclerView = (RecyclerView) view.findViewById(R.id.overseas_recommend_item_recyclerView);
        }
    }
}
