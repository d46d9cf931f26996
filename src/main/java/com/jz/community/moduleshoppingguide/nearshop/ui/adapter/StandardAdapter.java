/*
 * Lists a goods item's SKU properties, each as a title and a horizontal list of its values drawn
 * by StandardItemAdapter. A tap on a value in any row passes up through IChoose to the single
 * IChooseStandard set here, so the owner can react to the new choice.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.rv.SpaceItemDecoration;
import com.jz.community.moduleshoppingguide.R;

import java.util.ArrayList;
import java.util.List;

public class StandardAdapter extends BaseQuickAdapter<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean, BaseViewHolder> {

    public StandardAdapter(int layoutResId, @Nullable List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean item) {
        TextView tv_sku_title=helper.getView(R.id.tv_sku_title);
        RecyclerView rv_sku=helper.getView(R.id.rv_sku);
        tv_sku_title.setText(item.getName());
        // A new horizontal layout manager is set on every bind, including for recycled rows.
        rv_sku.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //添加条目间距
        if (rv_sku.getItemDecorationCount() == 0) {
            // Recycled rows keep their decoration, so a 7dp gap is added only when none exists
            // yet; adding it on every bind would stack the spacing.
            rv_sku.addItemDecoration(new SpaceItemDecoration(SHelper.dp2px(mContext,7.0f)));
        }
        // Each bind builds a fresh inner adapter that is handed the property bean, so a tap writes
        // the choice into that property.
        StandardItemAdapter standardItemAdapter=new StandardItemAdapter(R.layout.module_shoppingguide_flow_item,new ArrayList<>(),item);
        rv_sku.setAdapter(standardItemAdapter);
        standardItemAdapter.setNewData(item.getPropertyValues());
        // cstandard is read at tap time, so the setter may run after rows are bound.
        standardItemAdapter.setIchoose(() -> {
            if(null!=cstandard){
                cstandard.chooseStandard();
            }
        });
    }
    private IChooseStandard cstandard;

    public void setCstandard(IChooseStandard chooseStandard) {
        cstandard = chooseStandard;
    }

    public interface IChooseStandard {
        void chooseStandard();
    }

}
