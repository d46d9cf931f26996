/*
 * Binds a single-choice list of category labels: the selected one gets a red border and red text,
 * the rest a gray border and black text. A tap clears the select flag on every item in mData, sets
 * it on the tapped one, redraws, and then reports the choice to the TypeChoose set through
 * setTypeChoose.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;

import java.util.List;

public class NearShopTypeAdapter extends BaseQuickAdapter<CategoriesBean.EmbeddedBeanXX.ContentBean, BaseViewHolder> {

    public NearShopTypeAdapter(int layoutResId, @Nullable List<CategoriesBean.EmbeddedBeanXX.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CategoriesBean.EmbeddedBeanXX.ContentBean item) {
        boolean isSelect = item.isSelect();
        TextView mTextView = helper.getView(R.id.item_pop_tv);
        mTextView.setText(item.getName());
        if (isSelect) {
            mTextView.setBackgroundResource(R.drawable.border_loc_red_line);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.home_red));
        } else {
            mTextView.setBackgroundResource(R.drawable.border_loc_gray_line);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The redraw is requested before the callback, so the listener already sees the new
        // selection in the beans; typeChoose is called without a null check and must be set before
        // any tap.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                item.setSelect(true);
                notifyDataSetChanged();
                typeChoose.currentChoose(item);
            }
        });
    }
    /**
     * Package-private, so classes in this package can also assign it directly.
     */
    TypeChoose typeChoose;

    public void setTypeChoose(TypeChoose typeChoose) {
        this.typeChoose = typeChoose;
    }

    public interface TypeChoose {
         void currentChoose(CategoriesBean.EmbeddedBeanXX.ContentBean item);
    }
}
