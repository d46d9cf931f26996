/*
 * Fetches pages of integral items with GetIntegralCenterListTask and pushes them into an
 * IntegralCenterAdapter. paramsPage holds the zero-based index of the next page to request.
 * getView builds the section's title header, stores its header layout, and wires the more row to
 * LimitedGrabActivity. The task callback reveals that stored header and hands the page to setData.
 * setData replaces or appends adapter data, advances paramsPage and tells the adapter whether more
 * pages remain, so getView should run before the first response arrives.
 */
package com.jz.community.modulemine.integral.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.IntegralCenterAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralCenterListTask;
import com.jz.community.modulemine.integral.ui.LimitedGrabActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class IntegralCenterController implements View.OnClickListener {

    private Context context;
    private IntegralCenterAdapter adapter;
    /**
     * Reset to 0 by a refresh and incremented only in setData, so it counts the pages actually
     * received since the last refresh.
     */
    private int paramsPage = 0;
    private LinearLayout headerLayout;
    private SmartRefreshLayout swipeRefreshLayout;
    private OnFailListener onFailListener;

    public IntegralCenterController(Context context, SmartRefreshLayout swipeRefreshLayout, IntegralCenterAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void loadListData(boolean isRefresh, String firstParam, String secondParam) {
        if (isRefresh) {
            paramsPage = 0;
        }

        // The request is asynchronous and paramsPage is read when execute is called, so two loads
        // started before a reply both ask for the same page. The context must be an Activity or
        // the cast throws.
        new GetIntegralCenterListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IntegralBean bean = (IntegralBean) result;
                List<IntegralBean.EmbeddedBean.ContentBean> list;
                // On a null result, or one without embedded content, nothing changes: the page
                // counter stays put and the adapter is not told that loading finished.
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    SHelper.vis(headerLayout);
                    list = bean.get_embedded().getContent();
                    setData(isRefresh, bean, list);
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), firstParam, secondParam);

    }

    @SuppressWarnings("all")
    private void setData(boolean isRefresh, IntegralBean bean, List list) {
        paramsPage++;

        if (isRefresh) {
            adapter.setNewData(list);
            adapter.removeAllFooterView();
        } else {
            adapter.addData(list);
        }

        // Example: with 3 total pages, after the second page paramsPage is 2 and loading
        // continues. After the third it is 3, so loadMoreEnd stops further load-more requests.
        if (bean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public View getView() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_integral_item_title, null);
        headerLayout = itemView.findViewById(R.id.integral_item_header_layout);
        LinearLayout titleLayout = itemView.findViewById(R.id.integral_item_title_more_layout);
        titleLayout.setOnClickListener(this);
        return itemView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.integral_item_title_more_layout) {
            context.startActivity(new Intent(context, LimitedGrabActivity.class));
        }
    }

    public interface OnFailListener {
        void onFail();
    }

    public void setOnFailingListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

}
