/*
 * Loads one order's details and fills the review-posting adapter with its items in a fixed order.
 * loadData runs GetOriginOrderDetailTask with the order id and "?showReviews=1". On completion it
 * stops the refresh indicator and records the order number that getOrderNumber returns. It then
 * sorts the items into three buckets and joins them in order. When the order or its embedded data
 * is missing, a toast is shown and the adapter is left as it was.
 */
package com.jz.community.moduleorigin.evaluate.controller;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateReleaseAdapter;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.order.task.GetOriginOrderDetailTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布评价订单数据加载
 */
public class OriginEvaluateReleaseController1 {

    private Context context;
    private String orderId;
    private SmartRefreshLayout smartRefreshLayout;
    private OriginEvaluateReleaseAdapter adapter;


    public OriginEvaluateReleaseController1(Context context, String orderId, SmartRefreshLayout smartRefreshLayout, OriginEvaluateReleaseAdapter adapter) {
        this.context = context;
        this.orderId = orderId;
        this.smartRefreshLayout = smartRefreshLayout;
        this.adapter = adapter;
    }

    /**
     * Stays "" until a load returns an order with embedded data.
     */
    private String orderNumber = "";

    public String getOrderNumber() {
        return orderNumber;
    }

    //评价
    public void loadData() {
        new GetOriginOrderDetailTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // Done first, so the refresh indicator stops on failure as well as on success.
                smartRefreshLayout.finishRefresh();
                OriginOrderDetailInfo entity = (OriginOrderDetailInfo) obj;
                if (!Preconditions.isNullOrEmpty(entity) && !Preconditions.isNullOrEmpty(entity.get_embedded())) {
                    orderNumber = entity.getOrderNumber();
                    List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> data = entity.get_embedded().getOrderItems();
                    List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> noEvaluateList = new ArrayList<>();//未评论
                    List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> evaluateList = new ArrayList<>();//已评论
                    List<OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean> lackList = new ArrayList<>();//缺货或售后

                    for (OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean mEntity : data) {
                        // A nonzero lack value or an after-sale status other than -1 wins over the
                        // review state. For example, an item with isReviewed 1 and lack 1 goes to
                        // lackList. Each bucket keeps the order in which the server listed the
                        // items.
                        if (mEntity.getLack() != 0 || mEntity.getOrderAfterSaleStatus() != -1)
                            lackList.add(mEntity);
                        else if (mEntity.getIsReviewed() == 0)
                            noEvaluateList.add(mEntity);
                        else
                            evaluateList.add(mEntity);
                    }
                    //数据排序：未评论在前，已评论其次，缺货或售后放在列表最下方
                    noEvaluateList.addAll(evaluateList);
                    // noEvaluateList becomes the combined list: buckets of 2, 1 and 1 items give 4
                    // rows in that order.
                    noEvaluateList.addAll(lackList);

                    // Replaces the adapter's data instead of appending to it.
                    adapter.setNewData(noEvaluateList);

                } else {
                    WpToast.l(context, "订单数据不存在！");
                }
            }
        }).execute(orderId, "?showReviews=1");
    }

}
