/*
 * Binds brand tiles in an overseas region grid, loading each brand image and giving each tile
 * asymmetric side margins by position. Tapping a tile opens SearchHatActivity with the brand name
 * as the search label and label type 2.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.activity.SearchHatActivity;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasBigArea;

import java.util.List;

/**
 * 海外大洲的子item的布局
 */
public class OverSeasBigAreaAdapter extends BaseQuickAdapter<OverSeasBigArea.EmbeddedBean.ContentBean, OverSeasBigAreaAdapter.CustomViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Written and read only inside convert, for the row being bound.
     */
    private int position;

    public OverSeasBigAreaAdapter(List<OverSeasBigArea.EmbeddedBean.ContentBean> data) {
        super(R.layout.layout_overseas_big_area_item, data);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(CustomViewHolder helper, OverSeasBigArea.EmbeddedBean.ContentBean item) {
        // Uses the holder's adapter position, which picks the margin pattern below.
        position = helper.getAdapterPosition();
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, helper.imageView, item.getBrandImage());
        // The cast requires parentLayout to be the row's root in a RecyclerView laid out by
        // GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) helper.parentLayout.getLayoutParams();
        // Positions for which isOddNumber is true get 10 dp left and 5 dp right, the rest 5 dp
        // left and 10 dp right, so every tile has 15 dp of side margin. Both sides are set in each
        // branch, overwriting a recycled view's values.
        if (BaseUtils.isOddNumber(position)) {
            params.leftMargin = SHelper.dp2px(mContext, 10);
            params.rightMargin = SHelper.dp2px(mContext, 5);

        } else {
            params.leftMargin = SHelper.dp2px(mContext, 5);
            params.rightMargin = SHelper.dp2px(mContext, 10);
        }

        helper.parentLayout.setLayoutParams(params);
    }


    class CustomViewHolder extends BaseViewHolder {

        private LinearLayout parentLayout; //缩短item距离,使用
        private ImageView imageView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.overseas_big_area_layout);
            imageView = itemView.findViewById(R.id.overseas_big_area_item_image);
        }
    }

    /**
     * item点击事件
     */

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is cast to the bean type, and its brand name becomes the search term in
        // the launched activity.
        OverSeasBigArea.EmbeddedBean.ContentBean bean = (OverSeasBigArea.EmbeddedBean.ContentBean) adapter.getItem(position);
        mContext.startActivity(new Intent(mContext, SearchHatActivity.class)
                .putExtra("searchLabel", bean.getBrandName())
                .putExtra("searchLabelType", 2));
    }
}
