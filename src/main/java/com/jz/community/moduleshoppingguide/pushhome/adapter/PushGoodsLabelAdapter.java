/*
 * Renders a row of category labels as chips: the item whose select flag is set gets red text and a
 * selected background, and every other item gets black text with a plain border. change moves that
 * flag from one index to another and redraws the whole row.
 */
package com.jz.community.moduleshoppingguide.pushhome.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;

import java.util.List;

public class PushGoodsLabelAdapter extends BaseQuickAdapter<ChunnelCategoriesBean, BaseViewHolder> {
    public PushGoodsLabelAdapter(int layoutResId, @Nullable List<ChunnelCategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChunnelCategoriesBean item) {
        boolean select = item.isSelect();
        TextView view = helper.getView(R.id.push_goods_label_tv);
        view.setText(item.getName());
        // Both branches set color and background, because a recycled holder may still carry the
        // other state.
        if (select)
        {
            view.setTextColor(mContext.getResources().getColor(R.color.home_red));
            view.setBackgroundResource(R.drawable.push_goods_label_selector);
        }else
        {
            view.setTextColor(mContext.getResources().getColor(R.color.font_black));
            view.setBackgroundResource(R.drawable.border_out_type);
        }
    }

    public void change(int oldPosition,int newPosition)
    {
        // Both indices must lie inside mData; the caller keeps oldPosition on the flagged item so
        // the flag moves rather than multiplies.
        mData.get(oldPosition).setSelect(false);
        mData.get(newPosition).setSelect(true);
        notifyDataSetChanged();
    }
}
