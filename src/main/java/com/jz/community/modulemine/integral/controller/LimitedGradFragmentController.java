/*
 * Loads a filtered, paged list into a LimitedGrabFragmentAdapter and supplies a title header whose
 * more row opens LimitedGrabActivity. loadListData sends page index, page size and a filter string
 * to GetIntegralCenterListTask. Its callback finishes the refresh, then either appends or replaces
 * data through setData or handles an empty result. paramsPage is the shared cursor: a refresh
 * resets it to 0, and only a non-empty response advances it, so a failed page is asked for again
 * with the same index. The filter is not stored, so every call must pass it again.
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
import com.jz.community.modulemine.integral.adapter.LimitedGrabFragmentAdapter;
import com.jz.community.modulemine.integral.task.GetIntegralCenterListTask;
import com.jz.community.modulemine.integral.ui.LimitedGrabActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitedGradFragmentController implements View.OnClickListener {
    private int paramsPage = 0;
    private Context context;
    private LimitedGrabFragmentAdapter adapter;
    private SmartRefreshLayout swipeRefreshLayout;
    private OnFailListener onFailListener;

    public LimitedGradFragmentController(Context context, SmartRefreshLayout swipeRefreshLayout, LimitedGrabFragmentAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * filter is forwarded as the task's third argument without change. The caller builds it, and
     * it must stay the same across a refresh and its load-more calls for the pages to belong
     * together.
     */
    public void loadListData(final boolean isRefresh, String size, String filter) {
        if (isRefresh) {
            paramsPage = 0;
        }
        new GetIntegralCenterListTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // The refresh indicator is finished as successful for every response, even an
                // empty one.
                swipeRefreshLayout.finishRefresh(true);
                IntegralBean bean = (IntegralBean) data;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                    List<IntegralBean.EmbeddedBean.ContentBean> commentBeans = bean.get_embedded().getContent();
                    setData(isRefresh, bean, commentBeans);
                } else {
                    // Only an empty first page clears the list and reports failure. Empty later
                    // pages only mark the load-more as failed.
                    if (paramsPage == 0) {
                        adapter.setNewData(new ArrayList<IntegralBean.EmbeddedBean.ContentBean>());
                        onFailListener.onFail();
                    } else {
                        adapter.loadMoreFail();
                    }
                }
            }
        }).execute(ConverterUtils.toString(paramsPage), size, filter);
    }

    private void setData(boolean isRefresh, IntegralBean bean, List<IntegralBean.EmbeddedBean.ContentBean> commentBeans) {
        // Counted before the end check. Example: with totalPages 2, the first load sets paramsPage
        // to 1 and completes load-more; the second sets it to 2, and 2 <= 2 ends load-more.
        paramsPage = paramsPage + 1;
        if (isRefresh) {
            adapter.setNewData(commentBeans);
            // Footers left from earlier loads are cleared when the list is replaced.
            adapter.removeAllFooterView();
        } else {
            adapter.addData(commentBeans);
        }
        // The page object is read without a check, so a response with _embedded must also carry
        // it.
        if (bean.getPage().getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public View getView() {
        // A new title row is inflated on each call with a null parent and is not kept by the
        // controller.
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

    public void setOnFailingListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

    public interface OnFailListener {
        void onFail();
    }
}
