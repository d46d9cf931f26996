/*
 * Builds a two-column exchange section for the integral mall and pages data into it. getView
 * inflates the layout, creates the IntegralMallExchangeAdapter and attaches it to a grid
 * RecyclerView. It must therefore run before any loadListData response arrives, because setData
 * uses that adapter. loadListData fetches through GetIntegralCenterListTask and reveals the head
 * layout when data comes back. The more row opens IntegralExchangeActivity and any item tap opens
 * goods details.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.IntegralMallExchangeAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralCenterListTask;
import com.jz.community.modulemine.integral.ui.IntegralExchangeActivity;
import com.jz.community.modulemine.integral.utils.IntegralUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallExchangeController implements View.OnClickListener, IntegralMallExchangeAdapter.OnClickListener {

    private Context context;
    private IntegralMallExchangeAdapter adapter;
    private RecyclerView recyclerView;
    private int distance = 0, paramsPage = 0;
    /**
     * Shared by the adapter and the GridLayoutManager so both lay items out in the same two
     * columns.
     */
    private static final int spanCount = 2;
    private LinearLayout linearLayout;

    public IntegralMallExchangeController(Context context) {
        this.context = context;
    }

    public void loadListData(boolean isRefresh, String firstParam, String secondParam) {
        if (isRefresh) {
            paramsPage = 0;
        }

        // Requires an Activity context. A null result, or one without embedded content, leaves
        // paramsPage and the adapter unchanged.
        new GetIntegralCenterListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IntegralBean bean = (IntegralBean) result;
                List<IntegralBean.EmbeddedBean.ContentBean> list;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    SHelper.vis(linearLayout);
                    list = bean.get_embedded().getContent();
                    setData(isRefresh, bean, list);
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), firstParam, secondParam);

    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integral_exchange, null);
        linearLayout = view.findViewById(R.id.integral_exchange_head_layout);

        LinearLayout moreLayout = view.findViewById(R.id.integral_exchange_more_layout);
        TextView moreText = view.findViewById(R.id.integral_exchange_more_text);
        moreText.setText(context.getText(R.string.integral_more));

        // Each call creates a new adapter and replaces the field, so later pages go only to the
        // newest view's grid.
        adapter = new IntegralMallExchangeAdapter(context, new ArrayList(), spanCount);
        recyclerView = view.findViewById(R.id.integral_exchange_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        moreLayout.setOnClickListener(this);
        return view;
    }

    /**
     * A refresh replaces the items and drops footers; otherwise items are appended. Example: with
     * 4 total pages, after the fourth response paramsPage is 4 and loadMoreEnd is called. Before
     * that, loadMoreComplete keeps paging open.
     */
    @SuppressWarnings("all")
    private void setData(boolean isRefresh, IntegralBean bean, List list) {
        paramsPage++;

        if (isRefresh) {
            adapter.setNewData(list);
            adapter.removeAllFooterView();
        } else {
            adapter.addData(list);
        }

        if (bean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.integral_exchange_more_layout) {
            context.startActivity(new Intent(context, IntegralExchangeActivity.class));
        }
    }

    @Override
    public void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean item) {
        IntegralUtils.toGoodsDetails(item);
    }
}
