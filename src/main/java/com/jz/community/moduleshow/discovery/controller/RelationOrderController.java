/*
 * Loads the related orders into a vertical list page by page, ten items at a time, with
 * pull-to-refresh and load-more. The constructor attaches the adapter to the RecyclerView.
 * loadData sends the current page index and the page size to GetRelationOrderTask. In the task's
 * callback, setData advances paramsPage and decides whether more pages remain.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.adapter.RelationOrderAdapter;
import com.jz.community.moduleshow.discovery.bean.RelationOrder;
import com.jz.community.moduleshow.discovery.task.GetRelationOrderTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RelationOrderController {
    private SmartRefreshLayout smartRefreshLayout;
    private RelationOrderAdapter adapter;
    private View noDataView;
    private int paramsPage = 0;
    /**
     * The number of orders requested per page, sent with every request.
     */
    private int paramsSize = 10;
    private Context context;


    public RelationOrderController(Context context, SmartRefreshLayout smartRefreshLayout, RelationOrderAdapter adapter, RecyclerView recyclerView, View noDataView) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
        this.noDataView = noDataView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载订单数据
     *
     * @param isRefresh
     */
    public void loadData(boolean isRefresh) {
        // A refresh restarts from page 0; a load-more reuses the page reached by the last setData.
        if (isRefresh) {
            paramsPage = 0;
        }
        GetRelationOrderTask getRelationOrderTask = new GetRelationOrderTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // The refresh indicator stops whatever the result is.
                smartRefreshLayout.finishRefresh();
                RelationOrder relationOrder = (RelationOrder) data;
                if (!Preconditions.isNullOrEmpty(relationOrder) && !Preconditions.isNullOrEmpty(relationOrder.get_embedded())) {
                    setData(isRefresh, relationOrder, relationOrder.get_embedded().getContent());
                } else {
                    // Missing data on the first page shows the empty view. On a later page, a null
                    // response marks load-more as failed, and a response without embedded content
                    // ends load-more.
                    if (paramsPage == 0) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(noDataView);
                    } else if (Preconditions.isNullOrEmpty(relationOrder)) {
                        adapter.loadMoreFail();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
        getRelationOrderTask.execute(ConverterUtils.toString(paramsPage), ConverterUtils.toString(paramsSize));
    }

    private void setData(boolean isRefresh, RelationOrder relationOrder, List content) {
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(content);
        } else {
            adapter.addData(content);
        }
        // paramsPage now counts the loaded pages. With totalPages 2, the first load continues
        // load-more (2 > 1) and the second ends it (2 <= 2).
        if (relationOrder.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
