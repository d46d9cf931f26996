/*
 * Builds a titled grid section of recommended goods with a visible select button, and fills it
 * with the first page of a recommendation request. getView inflates the section and creates the
 * adapter. loadRecommendData runs GetRelationRecommendTask and, only when the result carries
 * embedded content, shows the header and replaces the grid data. Taps on items and on the select
 * button are forwarded through the two listener interfaces, so both listeners must be set before
 * the user can tap.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationRecommendAdapter;
import com.jz.community.moduleshow.discovery.task.GetRelationRecommendTask;

import java.util.ArrayList;

public class RelationRecommendController implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private Context context;
    private RelationRecommendAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout header_layout;
    private Button select_btn;
    private OnClickListener onClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * Only stores the context; getView must run before loadRecommendData or any tap, since it
     * creates the adapter, header and button these use.
     */
    public RelationRecommendController(Context context) {
        this.context = context;
    }


    public View getView(int spanCount) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_relation_goods, null);

        header_layout = view.findViewById(R.id.relation_header_layout);
        TextView view_title = view.findViewById(R.id.relation_layout_header_title);
        select_btn = view.findViewById(R.id.relation_layout_header_select_btn);
        // The select button is made visible here and routes its clicks to onClick below.
        SHelper.vis(select_btn);
        select_btn.setOnClickListener(this);

        view_title.setText(context.getString(R.string.relation_header_recommend_title));

        recyclerView = view.findViewById(R.id.relation_recyclerView);

        adapter = new RelationRecommendAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void loadRecommendData(String orderType) {
        // Always requests page 0, sent as a string, with the given order type, so only the first
        // page is shown; the context is cast to Activity, so it must be one.
        new GetRelationRecommendTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                BaseGoodsInfo info = (BaseGoodsInfo) o;
                // A null result, or one without embedded content, changes nothing: the header
                // keeps its state, the current items stay, and no empty view is set.
                if (!Preconditions.isNullOrEmpty(info) && !Preconditions.isNullOrEmpty(info.get_embedded())) {
                    SHelper.vis(header_layout);
                    adapter.setNewData(info.get_embedded().getContent());
                }
            }
        }).execute(ConverterUtils.toString(0), orderType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Resolves the tapped position through this controller's adapter and hands the item to the
        // listener, which must already be set.
        BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item = this.adapter.getItem(position);
        onItemClickListener.onItemClick(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the select button is forwarded, identified by its resource id so the listener can
        // tell which control was tapped.
        if (id == R.id.relation_layout_header_select_btn) {
            onClickListener.onClick(R.id.relation_layout_header_select_btn);
        }
    }

    public interface OnClickListener {
        void onClick(int id);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
