/*
 * Drives a paged goods search list inside a pull-to-refresh layout. loadListData sends the current
 * page, order type and search key to GetRelationSearchTask. On completion it stops the refresh
 * indicator and either hands the page to setData, which replaces or appends items and advances the
 * page counter, or handles an empty result by showing an empty view, marking load-more failed, or
 * marking the list ended. paramsPage is the only paging state, and a refresh request resets it.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationSearchAdapter;
import com.jz.community.moduleshow.discovery.task.GetRelationSearchTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RelationSearchController implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private RelationSearchAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Registers itself on the supplied adapter right away, so item taps reach onItemClick once
     * setOnItemClickListener has been called.
     */
    public RelationSearchController(Context context, RelationSearchAdapter relationSearchAdapter, SmartRefreshLayout smartRefreshLayout) {
        this.context = context;
        this.adapter = relationSearchAdapter;
        this.adapter.setOnItemClickListener(this);

        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Zero-based page number sent with the next request; it advances only inside setData after a
     * response with content.
     */
    private int paramsPage = 0;

    /**
     * isRefresh is final because the anonymous callback reads it after the request returns.
     */
    public void loadListData(final boolean isRefresh, String orderType, String searchKey) {
        if (isRefresh) {
            paramsPage = 0;
        }

        new GetRelationSearchTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // Called on every completion, so the refresh indicator stops whether or not data
                // arrived.
                smartRefreshLayout.finishRefresh();
                BaseGoodsInfo info = (BaseGoodsInfo) o;
                if (!Preconditions.isNullOrEmpty(info) && !Preconditions.isNullOrEmpty(info.get_embedded())) {
                    setData(isRefresh, info.get_embedded().getContent(), info);
                }
                else {
                    //清空数据
                    if (paramsPage == 0) {
                        // paramsPage is still 0 only when no page has loaded since the last reset,
                        // so an empty first page clears the list and shows the no-goods view.
                        adapter.setNewData(new ArrayList<>());
                        adapter.setEmptyView(getEmptyView());
                    }
                    else if (Preconditions.isNullOrEmpty(info)) {
                        // A null result on a later page marks the load-more attempt as failed.
                        adapter.loadMoreFail();
                    }
                    else {
                        // A response without embedded content on a later page is treated as the
                        // end of the list.
                        adapter.loadMoreEnd();
                    }
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), orderType, searchKey);
    }


    private void setData(boolean isRefresh, List list, BaseGoodsInfo baseGoodsInfo) {
        // Advanced before the comparison below, so it then equals the number of pages loaded since
        // the last reset.
        paramsPage ++;

        if (isRefresh) {
            adapter.setNewData(list);
        }
        else {
            adapter.addData(list);
        }
        // The total-pages check that follows sets the final load-more state. With 3 total pages,
        // the first load leaves paramsPage at 1, and 3 > 1 keeps load-more open; after the third
        // load paramsPage is 3 and the list is marked ended.
        adapter.loadMoreEnd();

        //第几页 比较        总页数
        if (baseGoodsInfo.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        }
        else {
            adapter.loadMoreComplete();
        }
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(-1, -1);
        parmas.width = SHelper.getScrrenW((Activity) context);
        parmas.height = SHelper.getScreenH((Activity) context);
        view.setLayoutParams(parmas);

        TextView textMsg = (TextView) view.findViewById(R.id.item_empty_text);
        // The text is always set to the no-goods string resource.
        textMsg.setText(context.getString(R.string.release_note_goods_null));
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener must be set before any tap, as it is used without a null check.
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
