/*
 * Builds a titled grid section of praised goods and fills it from a keyword lookup. getView
 * inflates the section, creates the grid adapter and stores the header, and getFooterView stores
 * the load-more footer. loadRecommendData then runs GetRelationPraiseTask; when it completes, the
 * callback stops the refresh indicator, shows header and footer, and either loads the results or
 * installs an empty view. Because that callback reads the fields set by getView and getFooterView,
 * both should run before loadRecommendData. Item taps are resolved to the tapped goods entry and
 * passed on to the listener given by setOnItemClickListener.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationPraiseAdapter;
import com.jz.community.moduleshow.discovery.bean.RelationPraiseBean;
import com.jz.community.moduleshow.discovery.task.GetRelationPraiseTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RelationPraiseController implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private RelationPraiseAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout header_layout;
    private LinearLayout view_load_more_layout;
    private OnItemClickListener onItemClickListener;

    private SmartRefreshLayout smartRefreshLayout;


    /**
     * The adapter given here is kept only until getView runs, which replaces it.
     * smartRefreshLayout must be non-null because every completed load calls finishRefresh on it.
     */
    public RelationPraiseController(Context context, RelationPraiseAdapter adapter, SmartRefreshLayout smartRefreshLayout) {
        this.context = context;
        this.adapter = adapter;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public View getView(int spanCount) {
        // With a null root, the layout's own root layout parameters are not applied; the caller
        // attaches the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_relation_goods, null);
        header_layout = view.findViewById(R.id.relation_header_layout);
        TextView view_title = view.findViewById(R.id.relation_layout_header_title);
        view_title.setText(context.getString(R.string.relation_header_praise_title));

        // Replaces any adapter from the constructor. This new, initially empty adapter is the one
        // loadRecommendData fills and onItemClick reads.
        adapter = new RelationPraiseAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView = view.findViewById(R.id.relation_recyclerView);
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void loadRecommendData(String keyword) {
        // The context is cast to Activity, so this controller must be built with an Activity
        // context; the keyword is the task's only argument.
        new GetRelationPraiseTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // Runs first on every completion, empty or not, so the pull-to-refresh indicator
                // stops in each case.
                smartRefreshLayout.finishRefresh();

                SHelper.vis(header_layout, view_load_more_layout);

                // The task result is treated as a list of RelationPraiseBean; a null or empty list
                // takes the empty-view branch below.
                List<RelationPraiseBean> relationPraiseBeanList = (List<RelationPraiseBean>) o;

                if (!Preconditions.isNullOrEmpty(relationPraiseBeanList) && relationPraiseBeanList.size() > 0) {
                    List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> list = new ArrayList<>();
                    // Each praise entry is copied into the shared goods item type with only id,
                    // status, title and icon, so the adapter shows it like other goods; for
                    // example, three beans become three items in the same order.
                    for (RelationPraiseBean item : relationPraiseBeanList) {
                        BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX info = new BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX();
                        info.setId(item.getId());
                        info.setStatus(item.getStatus());
                        info.setTitle(item.getTitle());
                        info.setIcon(item.getIcon());
                        list.add(info);
                    }


                    adapter.setNewData(list);
                } else {
                    // A null message keeps the empty layout's default text.
                    adapter.setEmptyView(getEmptyView(null));
                }
            }
        }).execute(keyword);
    }


    private View getEmptyView(String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        // Starts as MATCH_PARENT in both directions (-1), then width and height are replaced by
        // the screen size from SHelper.
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(-1, -1);
        parmas.width = SHelper.getScrrenW((Activity) context);
        parmas.height = SHelper.getScreenH((Activity) context);
        view.setLayoutParams(parmas);
        TextView textMsg =  view.findViewById(R.id.item_empty_text);
        if (!Preconditions.isNullOrEmpty(msg)) {
            textMsg.setText(msg);
        }
        return view;
    }

    /**
     * Stores the footer's container so that a later completed load can make it visible; the caller
     * adds the returned view to the list.
     */
    public View getFooterView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_load_more_end, null);
        view_load_more_layout = view.findViewById(R.id.view_load_more_layout);
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the item through this controller's adapter rather than the parameter.
        // setOnItemClickListener must have been called first, as the listener is used without a
        // null check.
        BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX item = this.adapter.getItem(position);
        onItemClickListener.onItemClick(item);
    }


    public interface OnItemClickListener {
        void onItemClick(BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
