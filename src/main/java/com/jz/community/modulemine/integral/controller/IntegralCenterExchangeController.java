/*
 * Drives a points-exchange section by requesting pages through GetIntegralCenterListTask and
 * filling an IntegralCenterExchangeAdapter, keeping the next page index in paramsPage. getView
 * inflates the section header and stores its head layout for the callback to reveal. It also
 * labels the more row with the mall title, and that row opens IntegralMallActivity. Item taps
 * reported by the adapter arrive in the three-argument onClick and open goods details. The adapter
 * and the SmartRefreshLayout come from the caller; this class only drives them.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.jz.community.modulemine.integral.adapter.IntegralCenterExchangeAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralCenterListTask;
import com.jz.community.modulemine.integral.ui.IntegralMallActivity;
import com.jz.community.modulemine.integral.utils.IntegralUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class IntegralCenterExchangeController implements View.OnClickListener, IntegralCenterExchangeAdapter.OnClickListener {

    private Context context;
    private IntegralCenterExchangeAdapter adapter;
    private RecyclerView recyclerView;
    private int distance = 0, spanCount, paramsPage = 0;
    private LinearLayout linearLayout;
    private SmartRefreshLayout swipeRefreshLayout;

    public IntegralCenterExchangeController(Context context, SmartRefreshLayout swipeRefreshLayout, IntegralCenterExchangeAdapter adapter, int spanCount) {
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    public void loadListData(boolean isRefresh, String firstParam, String secondParam) {
        if (isRefresh) {
            paramsPage = 0;
        }

        // Requires an Activity context. paramsPage is read at execute time, so the page sent is
        // the one current when the call is made, not when the reply arrives.
        new GetIntegralCenterListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Runs before the null check so the pull-to-refresh indicator stops even when the
                // response is null or empty.
                swipeRefreshLayout.finishRefresh(true);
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


    /**
     * Always advances paramsPage, then decides the load-more state. A refresh ends load-more at
     * once whatever the total: with 5 total pages the first page still calls loadMoreEnd. An
     * append compares total pages with pages received: 5 total and paramsPage 2 gives
     * loadMoreComplete, while 5 and 5 gives loadMoreEnd.
     */
    @SuppressWarnings("all")
    private void setData(boolean isRefresh, IntegralBean bean, List list) {
        paramsPage++;

        if (isRefresh) {
            adapter.setNewData(list);
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            if (bean.getPage().getTotalPages() <= paramsPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integral_exchange, null);
        linearLayout = view.findViewById(R.id.integral_exchange_head_layout);

        LinearLayout moreLayout = view.findViewById(R.id.integral_exchange_more_layout);
        TextView moreText = view.findViewById(R.id.integral_exchange_more_text);
        moreText.setText(context.getString(R.string.integral_mall_title));

        moreLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.integral_exchange_more_layout) {
            context.startActivity(new Intent(context, IntegralMallActivity.class));
        }
    }

    @Override
    public void onClick(int position, int viewId, IntegralBean.EmbeddedBean.ContentBean item) {
        // Only taps on the item's exchange layout open goods details; taps reported for any other
        // view id are ignored.
        if (viewId == R.id.integral_exchange_layout) {
            IntegralUtils.toGoodsDetails(item);
        }
    }
}
