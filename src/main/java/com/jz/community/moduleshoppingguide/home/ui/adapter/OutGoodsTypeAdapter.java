/*
 * Lists overseas category names, drawing the selected one in red and the rest in black. The host
 * calls change to move the selection and rebind.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;

import java.util.List;

public class OutGoodsTypeAdapter extends BaseQuickAdapter<OverSeasCategoryBean, BaseViewHolder> {


    public OutGoodsTypeAdapter(int layoutResId, @Nullable List<OverSeasCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverSeasCategoryBean item) {
        // Both branches set a color, so a recycled view never keeps another row's highlight.
        boolean select = item.isSelect();
        TextView outGoodsTypeName = helper.getView(R.id.item_out_type_tv);
        outGoodsTypeName.setText(item.getName());
        if (select) {
            outGoodsTypeName.setTextColor(mContext.getResources().getColor(R.color.home_red));
        } else {

            outGoodsTypeName.setTextColor(mContext.getResources().getColor(R.color.font_black));

        }
    }
    /**
     * Both positions must be valid indices. Clearing before setting means change(0, 2) moves the
     * highlight to row 2, and change(2, 2) leaves row 2 selected.
     */
    public void change(int lastPosition,int nowPosition){//改变选中的状态

        mData.get(lastPosition).setSelect(false);
        mData.get(nowPosition).setSelect(true);
        notifyDataSetChanged();
    }
}
