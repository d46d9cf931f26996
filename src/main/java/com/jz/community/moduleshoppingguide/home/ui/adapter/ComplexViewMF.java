/*
 * Builds each row of the scrolling marquee from a home page channel entry: an optional label
 * badge, the entry name, and a click on the name that opens the web activity with that name as
 * title and the entry's url. Every call inflates a fresh layout.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

/**
 * 描述：最复杂的滚动视图，可以完全自定义Item的布局，支持任何View
 */

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> {
    /**
     * Created once from the constructor's context and reused for every generated row.
     */
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean data) {
        // Inflated with a null parent, so the row comes back unattached and the marquee view
        // places it.
        RelativeLayout marqueeTextLayout = (RelativeLayout) inflater.inflate(R.layout.module_shoppingguide_complex_view, null);
        if(!RxDataTool.isNullString(data.getLabel())){
            ((TextView)marqueeTextLayout.findViewById(R.id.tv_new_user_gift)).setText(data.getLabel());
        }else {
            // The badge is hidden when the label is null or empty; each row is new, so the other
            // branch needs no reset.
            marqueeTextLayout.findViewById(R.id.tv_new_user_gift).setVisibility(View.GONE);
        }
        ((TextView) marqueeTextLayout.findViewById(R.id.tv_marquee_text)).setText(data.getName());
        // Only the name text is clickable, not the badge; mContext is the one passed to the
        // MarqueeFactory constructor.
        marqueeTextLayout.findViewById(R.id.tv_marquee_text).setOnClickListener(view -> {//跳转详情响应的url
            Intent intent = new Intent(mContext, BaseX5WebActivity.class);
            intent.putExtra("title", data.getName());
            intent.putExtra("url", data.getUrl());
            mContext.startActivity(intent);
        });
        return marqueeTextLayout;
    }

}
