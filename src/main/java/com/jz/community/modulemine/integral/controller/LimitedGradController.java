/*
 * Loads a paged list into a LimitedGrabAdapter and supplies a title header whose more row opens
 * LimitedGrabActivity. loadListData sends the current page index and size to
 * GetIntegralLimitedTask. Its callback ends the refresh indicator, then either hands a non-empty
 * result to setData or handles an empty one. setData advances the page and tells the adapter
 * whether more pages remain. paramsPage is the shared cursor: a refresh resets it to 0, and only a
 * non-empty response increments it. setOnFailingListener must be called before any load that can
 * return an empty first page.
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
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.integral.adapter.LimitedGrabAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralLimitedTask;
import com.jz.community.modulemine.integral.ui.LimitedGrabActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitedGradController implements View.OnClickListener {
    /**
     * Zero-based index of the next page to request. Only setData advances it, so after an empty
     * response the same page index is requested again.
     */
    private int paramsPage = 0;
    private Context context;
    private LimitedGrabAdapter adapter;
    private SmartRefreshLayout swipeRefreshLayout;
    private OnFailListener onFailListener;

    public LimitedGradController(Context context, SmartRefreshLayout swipeRefreshLayout, LimitedGrabAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * With isRefresh the list restarts at page 0 and is replaced; otherwise the next page is
     * appended. size is passed through unchanged as the page size, and the context must be an
     * Activity.
     */
    public void loadListData(final boolean isRefresh, String size) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetIntegralLimitedTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Every response finishes the refresh as successful, including empty ones and
                // load-more responses.
                swipeRefreshLayout.finishRefresh(true);
                IntegralBean bean = (IntegralBean) data;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    List<IntegralBean.EmbeddedBean.ContentBean> commentBeans = bean.get_embedded().getContent();
                    setData(isRefresh, bean, commentBeans);
                } else {
                    // An empty or null result clears the list and reports failure only on the
                    // first page. On later pages the list is left untouched and load-more is marked
                    // failed. setOnFailingListener must have been called before this point.
                    if (paramsPage == 0) {
                        adapter.setNewData(new ArrayList<IntegralBean.EmbeddedBean.ContentBean>());
                        onFailListener.onFail();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), size);
    }

    private void setData(boolean isRefresh, IntegralBean bean, List<IntegralBean.EmbeddedBean.ContentBean> commentBeans) {
        // The page is counted before the end check. Example: after the first page paramsPage is 1,
        // so totalPages 1 gives 1 <= 1 and load-more ends; with totalPages 3, the third successful
        // load ends it.
        paramsPage = paramsPage + 1;
        if (isRefresh) {
            adapter.setNewData(commentBeans);
            // After a refresh, footers added by earlier loads are removed.
            adapter.removeAllFooterView();
        } else {
            adapter.addData(commentBeans);
        }
        // The response must carry a page object. If totalPages is at or below the pages loaded so
        // far, the list is marked finished; otherwise the adapter is told another page can load.
        if (bean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Each call inflates a fresh title row with a null parent; the controller keeps no reference
     * to it.
     */
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_integral_item_title, null);
        LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.integral_item_title_more_layout);
        moreLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.integral_item_title_more_layout) {
            context.startActivity(new Intent(context, LimitedGrabActivity.class));
        }
    }

    /**
     * The empty-first-page branch calls onFail through this field without a null check, so it must
     * be set first.
     */
    public void setOnFailingListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

    /**
     * Implemented by the hosting screen to show its empty state when the first page returns
     * nothing.
     */
    public interface OnFailListener {
        void onFail();
    }

}
