/*
 * Loads pages of invite rows for one gift package into an InviteAdapter and drives the
 * pull-to-refresh and load-more states. loadListData starts a GetPushHandInviteTask with the
 * current page number and package id, and its callback hands the rows to setData or calls
 * setEmpty. paramsPage is the state shared between calls: a refresh resets it to zero and each
 * page with rows advances it. setOnClickListener must be called before a refresh result arrives,
 * since both the data and empty paths of a refresh call the listener.
 */
package com.jz.community.modulemine.push_hand.controller;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.adapter.InviteAdapter;
import com.jz.community.modulemine.push_hand.bean.PushHandInvite;
import com.jz.community.modulemine.push_hand.task.GetPushHandInviteTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteController {
    private Context context;
    /**
     * Zero-based page to request next; it is reset by a refresh and incremented only in setData,
     * so an empty response leaves it unchanged.
     */
    private int paramsPage = 0;
    private SmartRefreshLayout refreshLayout;
    private InviteAdapter adapter;
    private OnLoadListener onLoadListener;

    public InviteController(Context context, SmartRefreshLayout refreshLayout, InviteAdapter adapter) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
    }

    public void loadListData(boolean isRefresh, String giftPackageId) {
        if (isRefresh) {
            paramsPage = 0;
        }
        // The context is cast to Activity, so the controller must be built with an Activity
        // context or this cast throws.
        new GetPushHandInviteTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // The refresh indicator is closed for every response before the data is checked,
                // including empty ones.
                refreshLayout.finishRefresh(true);
                PushHandInvite pushHandInvite = (PushHandInvite) data;
                if (!Preconditions.isNullOrEmpty(pushHandInvite)) {
                    if (!Preconditions.isNullOrEmpty(pushHandInvite.get_embedded())) {
                        if (!Preconditions.isNullOrEmpty(pushHandInvite.get_embedded().getContent())) {
                            List<PushHandInvite.EmbeddedBean.ContentBean> embeddedList = pushHandInvite.get_embedded().getContent();
                            setData(isRefresh, pushHandInvite, embeddedList);
                            if (isRefresh) {
                                // Only a refresh reports the server's total element count,
                                // converted to a string, as the share number.
                                onLoadListener.onLoad(true, ConverterUtils.toString(pushHandInvite.getPage().getTotalElements()));
                            }
                        } else {
                            // If the response, its embedded part or its content is null or empty,
                            // a refresh gives the adapter an empty list and the listener false. On
                            // load-more the loaded rows and the shown total stay and load-more ends.
                            setEmpty(isRefresh);
                        }
                    } else {
                        setEmpty(isRefresh);
                    }
                } else {
                    setEmpty(isRefresh);
                }
            }
        }).execute(new String[]{ConverterUtils.toString(paramsPage), giftPackageId});
    }

    private void setEmpty(boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(new ArrayList<>());
            onLoadListener.onLoad(false, null);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The page counter advances before the comparison: with totalPages 3, page 0 raises paramsPage
     * to 1 and load-more stays open, while page 2 raises it to 3 and 3 <= 3 ends load-more.
     */
    private void setData(boolean isRefresh, PushHandInvite pushHandInvite, List embeddedList) {
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(embeddedList);
        } else {
            adapter.addData(embeddedList);
        }
        adapter.loadMoreEnd();
        if (pushHandInvite.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void setOnClickListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Refresh result callback: flag is true with the total as text when rows came back, false with
     * null when none did.
     */
    public interface OnLoadListener {
        void onLoad(boolean flag, String shareNum);
    }
}
