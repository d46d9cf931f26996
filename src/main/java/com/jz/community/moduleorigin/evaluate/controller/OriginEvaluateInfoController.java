/*
 * Loads pages of one product's reviews into an adapter and supplies the review header view.
 * loadData builds a filter from the product id plus optional picture and video flags, and runs
 * GetEvaluateDetailTask with the page number and a page size of 20. Its callback either replaces
 * or appends the returned items and tells the adapter whether more pages remain. paramsPage is
 * state shared between calls: a refresh resets it, and only a non-empty page advances it, so the
 * next load-more asks for the following page.
 */
package com.jz.community.moduleorigin.evaluate.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateAdapter;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateDetail;
import com.jz.community.moduleorigin.evaluate.task.GetEvaluateDetailTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 评价详情视图初始化
 */
public class OriginEvaluateInfoController {

    private Context context;
    private String goodsId;
    private SmartRefreshLayout smartRefreshLayout;
    private OriginEvaluateAdapter adapter;

    public OriginEvaluateInfoController(Context context, String goodsId, SmartRefreshLayout smartRefreshLayout, OriginEvaluateAdapter adapter) {
        this.context = context;
        this.goodsId = goodsId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
    }

    /**
     * Inflates the header layout with no parent, so each call returns a new view.
     */
    public View getView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_evaluate_header,null);
    }

    //参数
    private int paramsPage = 0;
    /**
     * Filter fragments appended after the product id; empty when that kind of media is not
     * required.
     */
    private String paramsPic = "";
    private String paramsVideo = "";

    /**
     * 获取评论列表
     */
    public void loadData(boolean isRefresh, boolean isPic, boolean isVideo) {
        // Page numbers start at 0; a load-more keeps the page that the previous non-empty response
        // advanced to.
        if (isRefresh)
            paramsPage = 0;
        if (isPic)
            paramsPic = "||withPic::0";
        else
            paramsPic = "";
        if (isVideo)
            paramsVideo = "||withVideo::0";
        else
            paramsVideo = "";

        // With goodsId "12" and both flags set, the filter sent is
        // "productId::12||withPic::0||withVideo::0"; page and size go as strings.
        new GetEvaluateDetailTask((Activity) context, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                EvaluateDetail entity = (EvaluateDetail) obj;
                if (!Preconditions.isNullOrEmpty(entity) && !Preconditions.isNullOrEmpty(entity.get_embedded())
                        && !Preconditions.isNullOrEmpty(entity.get_embedded().getContent())) {
                    // Incremented before the total-pages check, so it counts the pages loaded so
                    // far: with totalPages 3, loading page index 2 makes it 3, 3 <= 3, and
                    // load-more ends.
                    paramsPage ++;
                    if (isRefresh) {
                        adapter.setNewData(entity.get_embedded().getContent());
                    } else {
                        adapter.addData(entity.get_embedded().getContent());
                    }
                    if (entity.getPage().getTotalPages() <= paramsPage)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                } else {
                    // An empty first page clears the list; a later page leaves loaded items as
                    // they were, and fails load-more when it failed or ends it when it was empty.
                    if (paramsPage == 0)
                        adapter.setNewData(new ArrayList<>());
                    else if (Preconditions.isNullOrEmpty(entity))
                        adapter.loadMoreFail();
                    else
                        adapter.loadMoreEnd();
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), "20", "productId::" + goodsId + paramsPic + paramsVideo);

        // Runs right after the task is started, not from its callback.
        smartRefreshLayout.finishRefresh();
    }

}
