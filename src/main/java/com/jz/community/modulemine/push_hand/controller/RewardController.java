/*
 * Loads pages of reward records of one type and shows them as sections grouped by each record's
 * dayTime value. loadListData runs GetPushHandRewardListTask with the page and type, and the
 * callback stores the response and passes its content to pickPushRewardCategories, which buckets
 * records into groupListMap in first-seen order. loadIntegralMonthGroupData turns each bucket into
 * an EmbeddedBean section and records its key in yearItemList, which persists across pages, so a
 * group that continues from the previous page gets no second header. setData then replaces or
 * appends the sections and sets load-more from the stored response's total page count.
 */
package com.jz.community.modulemine.push_hand.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.adapter.RewardAdapter;
import com.jz.community.modulemine.push_hand.bean.PushRewardList;
import com.jz.community.modulemine.push_hand.task.GetPushHandRewardListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RewardController {
    private Context context;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private RewardAdapter adapter;
    /**
     * Last response received; setData reads its page info, so it must be assigned before setData
     * runs.
     */
    private PushRewardList pushRewardList;
    private int paramsPage = 0;
    private int paramsType;
    /**
     * Rebuilt for each response; maps a dayTime key to its records, and LinkedHashMap keeps keys
     * in the order their records first appear.
     */
    private LinkedHashMap<String, List<PushRewardList.EmbeddedBean.ContentBean>> groupListMap;
    /**
     * One placeholder bean per group key loaded since the last refresh; only its last entry is
     * read, to decide whether the next group needs a header.
     */
    private List<PushRewardList.EmbeddedBean> yearItemList = new ArrayList<>();

    public RewardController(Context context, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, RewardAdapter adapter, int paramsType) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.paramsType = paramsType;
    }

    public void loadListData(boolean isRefresh) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetPushHandRewardListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                pushRewardList = (PushRewardList) data;
                // The refresh indicator is finished for every response.
                smartRefreshLayout.finishRefresh();
                // A null response does nothing beyond finishing the refresh, leaving the adapter
                // and page counter untouched.
                if (!Preconditions.isNullOrEmpty(pushRewardList)) {
                    if (!Preconditions.isNullOrEmpty(pushRewardList.get_embedded())) {
                        pickPushRewardCategories(pushRewardList.get_embedded().getContent(),isRefresh);
                    } else {
                        // With no embedded content on the first page an empty view with a no-data
                        // tip is shown; load-more is ended either way.
                        if (paramsPage == 0) {
                            adapter.setEmptyView(noDataTransparentView(recyclerView, "暂无数据"));
                        }
                        adapter.loadMoreEnd();
                    }
                }
            }
        }).execute(new String[]{ConverterUtils.toString(paramsPage), ConverterUtils.toString(paramsType)});
    }

    private void pickPushRewardCategories(List<PushRewardList.EmbeddedBean.ContentBean> contentBeans, boolean isRefresh) {
        groupListMap = new LinkedHashMap<>();
        // A refresh starts grouping anew, so keys from earlier pages must not suppress the first
        // header of the new data.
        if (isRefresh && !Preconditions.isNullOrEmpty(yearItemList)) {
            yearItemList.clear();
        }
        for (PushRewardList.EmbeddedBean.ContentBean contentBean : contentBeans) {
            List<PushRewardList.EmbeddedBean.ContentBean> contentBeanList = groupListMap.get(contentBean.getDayTime());
            // A bucket is created with its first record, so an existing one is never empty and
            // this test only asks whether the key is new; for keys X, X, Y the map becomes X with
            // two records and Y with one.
            if (Preconditions.isNullOrEmpty(contentBeanList)) {
                List<PushRewardList.EmbeddedBean.ContentBean> groupMonthList = new ArrayList<>();
                groupMonthList.add(contentBean);
                groupListMap.put(contentBean.getDayTime(), groupMonthList);
            } else {
                contentBeanList.add(contentBean);
            }
        }
        loadIntegralMonthGroupData(isRefresh);
    }

    private void addLocalGroupMonth(String month) {
        PushRewardList.EmbeddedBean yearItem = new PushRewardList.EmbeddedBean();
        yearItem.setMonth(month);
        yearItemList.add(yearItem);
    }


    private void loadIntegralMonthGroupData(boolean isRefresh) {
        List<PushRewardList.EmbeddedBean> capitalFlowItemList = new ArrayList<>();
        for (String key : groupListMap.keySet()) {
            PushRewardList.EmbeddedBean itemBean = new PushRewardList.EmbeddedBean();
            // Only show the month header when it differs from the last group already loaded
            if (!Preconditions.isNullOrEmpty(yearItemList)) {
                // If the last loaded key is null or empty, this group gets no header. Example:
                // page 0 ends with group X and page 1 starts with X, so that section has rows but
                // no month, while the next group Y differs and gets one.
                if (!(Preconditions.isNullOrEmpty(ArrayUtil.getLastElement(yearItemList).getMonth()))) {
                    if (!ArrayUtil.getLastElement(yearItemList).getMonth().equals(key)) {
                        itemBean.setMonth(key);
                    }
                }
            } else {
                itemBean.setMonth(key);
            }
            itemBean.setContent(groupListMap.get(key));
            capitalFlowItemList.add(itemBean);
            // Recorded for every group, with or without a header, so the next comparison is always
            // against the group just built.
            addLocalGroupMonth(key);
        }
        // The first page is applied at once; later pages are applied after a 500 ms delay posted
        // on a new Handler.
        if (paramsPage == 0) {
            setData(isRefresh, capitalFlowItemList);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(isRefresh, capitalFlowItemList);
                }
            }, 500);
        }
    }

    private void setData(boolean isRefresh, List capitalFlowItemList) {
        // The counter advances only here, after a response with content; with totalPages 2, page 0
        // gives paramsPage 1 and leaves load-more open, page 1 gives 2 and ends it.
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(capitalFlowItemList);
            adapter.loadMoreEnd();
        } else {
            adapter.addData(capitalFlowItemList);
        }
        if (pushRewardList.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    private View noDataTransparentView(RecyclerView recyclerView, String tip) {
        // Inflated with the RecyclerView's parent for layout parameters but not attached, because
        // the adapter takes the view as its empty view.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_empty_view, (ViewGroup) recyclerView.getParent(), false);
        TextView emptyImage = view.findViewById(R.id.empty_tv);
        emptyImage.setText(tip);
        return view;
    }
}
