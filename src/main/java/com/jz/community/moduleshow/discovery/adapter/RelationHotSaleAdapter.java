/*
 * Binds goods entries into a three-column row of cards, each showing the entry's icon and title.
 * On every bind, convert takes the adapter position modulo 3 to pick the card's column.
 * setLayoutParams then sizes and spaces the card so that the three columns together span the value
 * returned by getScrrenW.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;

import java.util.List;

public class RelationHotSaleAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX, RelationHotSaleAdapter.CustomViewHolder> {

    public RelationHotSaleAdapter(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> list) {
        super(R.layout.layout_relation_goods_item, list);
    }

    @Override
    protected void convert(CustomViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item) {
        // The column index has to be recomputed on each bind because a recycled holder can land in
        // a different column; at position 7, 7 % 3 = 1 selects the middle column's margins.
        setLayoutParams(helper.layout, helper.getAdapterPosition() % 3);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.image, item.getIcon());
        helper.title.setText(item.getTitle());
    }

    /**
     * Outer columns get a 10 dp edge margin and 5 dp toward their neighbour, and the middle column
     * gets 5 dp on both sides, so cards end up 10 dp apart. Any other index, such as -1 from a
     * holder not yet placed, matches no case and leaves the side margins at 0.
     */
    private void setLayoutParams(View view, int position) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        switch (position) {
            case 0: {
                params.leftMargin = SHelper.dp2px(mContext, 10);
                params.rightMargin = SHelper.dp2px(mContext, 5);
            }
            break;
            case 1: {
                params.leftMargin = SHelper.dp2px(mContext, 5);
                params.rightMargin = SHelper.dp2px(mContext, 5);
            }
            break;
            case 2: {
                params.leftMargin = SHelper.dp2px(mContext, 5);
                params.rightMargin = SHelper.dp2px(mContext, 10);
            }
            break;
        }
        params.topMargin = SHelper.dp2px(mContext, 5);
        params.bottomMargin = SHelper.dp2px(mContext, 5);
        // Width is a third of the getScrrenW value minus this card's side margins; if that value
        // is 1080 and dp2px(10) and dp2px(5) give 30 and 15, column 0 gets 360 - 45 = 315. The
        // cast requires mContext to be an Activity.
        params.width = SHelper.getScrrenW((Activity) mContext) / 3 - (params.leftMargin + params.rightMargin);
        view.setLayoutParams(params);
    }

    class CustomViewHolder extends BaseViewHolder {
        private FrameLayout layout;
        private ImageView image;
        private TextView title;

        public CustomViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.relation_layout);
            image = view.findViewById(R.id.relation_image);
            title = view.findViewById(R.id.relation_title);
        }
    }
}
