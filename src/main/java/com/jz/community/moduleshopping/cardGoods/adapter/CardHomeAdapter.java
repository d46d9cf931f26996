/*
 * Lists card categories, each row showing the category name above a horizontal strip of its goods
 * driven by a nested CardClassifyGoodsAdapter. A row with more than nine goods gets one extra
 * "more" entry, and tapping it opens CardClassifyGoodsActivity with the category name and id.
 * Tapping any other entry routes to the goods detail page with a URL built from that good's id.
 * Taps on the row's card_classify_layout go to the outer adapter's child-click listener.
 */
package com.jz.community.moduleshopping.cardGoods.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.cardGoods.info.CardHomeInfo;
import com.jz.community.moduleshopping.cardGoods.ui.CardClassifyGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class CardHomeAdapter extends BaseQuickAdapter<CardHomeInfo.EmbeddedBeanXX.ContentBean, BaseViewHolder> {
    /**
     * This field points at the strip adapter of the row bound last, and each bind replaces it, so
     * it stands for only one row at a time.
     */
    private CardClassifyGoodsAdapter cardClassifyGoodsAdapter;

    public CardHomeAdapter(@Nullable List<CardHomeInfo.EmbeddedBeanXX.ContentBean> data) {
        super(R.layout.module_shopping_card_home_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardHomeInfo.EmbeddedBeanXX.ContentBean item) {
        handleCardClassifyGoodsAdapter(helper, item);
    }

    private void handleCardClassifyGoodsAdapter(BaseViewHolder helper, CardHomeInfo.EmbeddedBeanXX.ContentBean item) {
        TextView cardClassifyTv = (TextView) helper.getView(R.id.card_classify_name_tv);
        cardClassifyTv.setText(item.getName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.card_classify_recyclerView);
        // Null goods give a null list, which skips the "more" step and is passed to the strip
        // adapter as is.
        List<CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo> cardGoodsInfo = item.getGoods() == null ? null : new ArrayList<>(item.getGoods());
        // more than nine goods: append a "more" entry at the end
        if (!Preconditions.isNullOrEmpty(cardGoodsInfo)) {
            // The extra entry is added to a copy of the item's goods list. With 10 goods the strip shows
            // 11 entries, and the last one is "more".
            if (cardGoodsInfo.size() > 9) {
                CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo cardGoodsInfo1 = new CardHomeInfo.EmbeddedBeanXX.ContentBean.CardGoodsInfo();
                cardGoodsInfo1.setLoadMoreRes(R.mipmap.card_most_more);
                cardGoodsInfo.add(cardGoodsInfo1);
            }
        }
        // Each bind sets a new horizontal layout manager and a new adapter, so a recycled row
        // drops the previous category's strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This keeps the nested list from taking focus when the row is bound.
        recyclerView.setFocusable(false);
        // The strip wraps that copy, so click positions before "more" index straight into getGoods().
        cardClassifyGoodsAdapter = new CardClassifyGoodsAdapter(cardGoodsInfo);
        recyclerView.setAdapter(cardClassifyGoodsAdapter);
        cardClassifyGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the same size check as in CardClassifyGoodsAdapter: with 10 goods the
                // copy holds 11, so position 10 opens the category page. The id is sent as a
                // string.
                if (cardGoodsInfo.size() > 9 && position == cardGoodsInfo.size() - 1) {
                    mContext.startActivity(new Intent(mContext,CardClassifyGoodsActivity.class).putExtra("titleName",item.getName()).putExtra("showCategoryId",""+item.getId()));
                } else {
                    // Other positions build the detail URL from the good's id and pass goodFrom as
                    // 0.
                    ARouter.getInstance().build("/moduleShopping/goodsDetail")
                            .withString("url", "https://api.shop.example/gds/goods-sqrs/" + item.getGoods().get(position).getId())
                            .withInt("goodFrom", 0)
                            .navigation();
                }
            }
        });
        // This registers the row's layout for the outer adapter's child-click callback, which the
        // code that owns this adapter has to set.
        helper.addOnClickListener(R.id.card_classify_layout);
    }

    @Override
    public int getItemCount() {
        // The count covers category rows only; the appended "more" entries live in each strip's
        // own list.
        return super.getItemCount();
    }
}
