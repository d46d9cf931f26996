/*
 * Shows a horizontal strip of category titles and tracks which one is selected. loadData fills the
 * strip from the reply's embedded content list and makes the title area visible. A tap clears the
 * check flag on every item, checks the tapped one, copies its name into title_name and redraws. It
 * then reports the choice to the OnSelectListener registered through setSelectListener, if one is
 * set.
 */
package com.jz.community.moduleorigin.home.controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleorigin.home.adapter.OriginCategoriesTitleAdapter;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标题控制器
 */

public class OriginCategoriesTitleController implements BaseQuickAdapter.OnItemClickListener {
    private LinearLayout title_layout;
    private Context context;
    private OriginCategoriesTitleAdapter adapter;
    private OnSelectListener onSelectListener;
    private TextView title_name;

    public OriginCategoriesTitleController(Context context, TextView title_name, LinearLayout title_layout, RecyclerView recyclerView) {
        this.context = context;
        this.title_name = title_name;
        this.title_layout = title_layout;
        adapter = new OriginCategoriesTitleAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void loadData(OriginCategoriesTitle categoriesTitle) {
        // No null checks are made here, so the reply and its embedded part must both be present.
        List<OriginCategoriesTitle.EmbeddedBean.ContentBean> contents = categoriesTitle.get_embedded().getContent();
        SHelper.vis(title_layout);
        adapter.setNewData(contents);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared first, so only the tapped item is left checked afterwards.
        for (OriginCategoriesTitle.EmbeddedBean.ContentBean  bean:this.adapter.getData()){
            bean.setCheck(false);
        }
        OriginCategoriesTitle.EmbeddedBean.ContentBean bean = this.adapter.getItem(position);
        title_name.setText(bean.getName());
        bean.setCheck(true);
        // A full redraw is used because the rows that lost their check flag changed as well.
        this.adapter.notifyDataSetChanged();
        // Without a listener the selection still shows on screen, but nothing else is told about
        // it.
        if(Preconditions.isNullOrEmpty(onSelectListener))return;
        onSelectListener.onSelect(position,bean);

    }
    /**
     * Receives the tapped position and the item, after its check flag has already been set.
     */
    public interface OnSelectListener {
        public void onSelect(int pos, OriginCategoriesTitle.EmbeddedBean.ContentBean contentBean);
    }

    public void setSelectListener(OnSelectListener onSelectListener){
        this.onSelectListener = onSelectListener;
    }
}
