/*
 * Shows the values of one SKU property as selectable chips and keeps a single choice. A tap clears
 * isChick on every value, marks the tapped one, sets chickedOk and currentChooseSkuId on the
 * parent property bean, redraws the list, then tells IChoose.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.moduleshoppingguide.R;

import java.util.List;

public class StandardItemAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean.PropertyValuesBean, BaseViewHolder> {
    /**
     * The parent property, shared with the StandardAdapter row that made this adapter; taps write
     * the selected SKU key into it.
     */
    private BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean bean;

    public StandardItemAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean.PropertyValuesBean> data, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean b) {
        super(layoutResId, data);
        bean=b;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean.PropertyValuesBean item) {
        TextView flow_text=helper.getView(R.id.flow_text);
        flow_text.setText(item.getPropertyValue());
        // A checked value gets the selected background with white text; any other gets the plain
        // background with dark grey text.
        if(item.isChick()){
            flow_text.setBackground(mContext.getResources().getDrawable(R.drawable.standard_item_select_back));
            flow_text.setTextColor(Color.parseColor("#ffffff"));
        }else{
            flow_text.setBackground(mContext.getResources().getDrawable(R.drawable.standard_item_back));
            flow_text.setTextColor(Color.parseColor("#333333"));
        }
        flow_text.setOnClickListener(v->{
            // The key is cleared before the new one is written.
            bean.setCurrentChooseSkuId("");
            // Every value is unchecked first, so at most one value in this property stays checked.
            for(int i=0;i<mData.size();i++){
                mData.get(i).setChick(false);
            }
            item.setChick(true);
            bean.setChickedOk(true);
            // The key joins property id and value id. Example: property 12 with value 34 gives
            // "12|34".
            bean.setCurrentChooseSkuId(bean.getId()+"|"+item.getId());
            // A full redraw is needed so the previously checked chip also loses its selected
            // style.
            notifyDataSetChanged();
            if(null!=ichoose){
                ichoose.chooseItem();
            }
        });
    }
    /**
     * Optional; a tap still updates the beans when it is unset.
     */
    IChoose ichoose;

    public void setIchoose(IChoose chooseStandard) {
        ichoose = chooseStandard;
    }

    public interface IChoose {
        void chooseItem();
    }
}
