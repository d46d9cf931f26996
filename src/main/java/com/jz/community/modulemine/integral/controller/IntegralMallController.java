/*
 * Runs the limited-time section of the integral mall. loadListData fetches items with
 * GetIntegralLimitedTask, keeps the latest page in list and hands it to setData, which replaces or
 * appends adapter data. The constructor registers the controller as the SmartRefreshLayout's
 * load-more listener. onLoadMore uses paramsPage as a pull-up counter rather than a fetched page
 * index, and moves to LimitedGrabActivity once the section is exhausted. getView builds the title
 * header, whose more row opens the same activity without delay.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.IntegralMallAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralLimitedTask;
import com.jz.community.modulemine.integral.ui.IntegralMallLoadMoreView;
import com.jz.community.modulemine.integral.ui.LimitedGrabActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class IntegralMallController implements View.OnClickListener, OnLoadMoreListener {

    private Context context;
    private IntegralMallAdapter adapter;
    private int paramsPage = 0;
    /**
     * Delay in milliseconds used when a load-more pull opens LimitedGrabActivity.
     */
    private long delayMillis = 300;
    private LinearLayout headerLayout;
    private IntegralMallLoadMoreView integralMallLoadMoreView;
    private SmartRefreshLayout swipeRefreshLayout;
    private OnFailListener onFailListener;
    private List<IntegralBean.EmbeddedBean.ContentBean> list;

    public IntegralMallController(Context context, SmartRefreshLayout swipeRefreshLayout, IntegralMallAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * A refresh resets paramsPage to 0. Otherwise the page sent is whatever value onLoadMore has
     * advanced the counter to.
     */
    public void loadListData(boolean isRefresh, String firstParam) {
        if (isRefresh) {
            paramsPage = 0;
        }

        new GetIntegralLimitedTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                swipeRefreshLayout.finishRefresh(true);
                IntegralBean bean = (IntegralBean) result;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    SHelper.vis(headerLayout);
                    // list only holds the most recent response's content, which onLoadMore
                    // inspects to decide whether the section is empty.
                    if (!Preconditions.isNullOrEmpty(list) && list.size() > 0) {
                        list.clear();
                    }
                    list = bean.get_embedded().getContent();
                    setData(isRefresh, bean, list);
                }

            }
        }).execute(ConverterUtils.toString(paramsPage), firstParam);

    }

    /**
     * Paging state is not touched here; paramsPage changes only on refresh and in onLoadMore.
     */
    @SuppressWarnings("all")
    private void setData(boolean isRefresh, IntegralBean bean, List list) {

        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    public View getView() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_integral_item_title, null);
        headerLayout = itemView.findViewById(R.id.integral_item_header_layout);
        LinearLayout titleLayout = itemView.findViewById(R.id.integral_item_title_more_layout);
        titleLayout.setOnClickListener(this);
        adapter.removeHeaderView(itemView);
        return itemView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.integral_item_title_more_layout) {
            toLimitedGrab(0);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Example with items present: the first pull moves the counter from 0 to 1 and completes
        // load-more. The second pull moves it to 2 and ends load-more. A third pull, in state 2,
        // opens LimitedGrabActivity after delayMillis. With an empty list, the first pull ends
        // load-more and navigates after the delay.
        switch (paramsPage) {
            case 0:
                paramsPage++;
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                    swipeRefreshLayout.finishLoadMore();
                    toLimitedGrab(delayMillis);
                } else {
                    adapter.loadMoreComplete();
                    swipeRefreshLayout.finishLoadMore();
                }
                break;
            case 1:
                paramsPage++;
                adapter.loadMoreEnd();
                swipeRefreshLayout.finishLoadMore();
                break;
            case 2:
                adapter.loadMoreEnd();
                swipeRefreshLayout.finishLoadMore();
                toLimitedGrab(delayMillis);
                break;
        }

    }

    /**
     * The Handler is created on the calling thread, which must have a Looper. The activity start
     * runs on a later message even when millis is 0.
     */
    private void toLimitedGrab(long millis) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                context.startActivity(new Intent(context, LimitedGrabActivity.class));
            }
        }, millis);
    }

    public interface OnFailListener {
        void onFail();
    }

    public void setOnFailingListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

}
