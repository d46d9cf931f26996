/*
 * Shows a pull-to-refresh list of newborn channel items that a NewbornPresenter fetches page by
 * page. initView sets up the title and builds the no-data and error views, and initData wires the
 * refresh layout and adapter, then requests the first page. Refresh and load-more both go through
 * getData, which moves the shared page counter and asks the presenter for that page. The presenter
 * answers through showChannelNewborn or showError, passing the same type back so the adapter
 * either replaces its data or appends to it.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.presenter.NewbornPresenter;
import com.jz.community.moduleshoppingguide.home.ui.NewbornView;
import com.jz.community.moduleshoppingguide.home.ui.adapter.NewbornAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class NewbornActivity extends BaseMvpActivity<NewbornView.View, NewbornPresenter> implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, NewbornView.View {
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.rv_newborn)
    RecyclerView rvNewborn;
    @BindView(R2.id.newborn_refresh)
    SmartRefreshLayout newbornRefresh;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    /**
     * Created in initData; the presenter callbacks use it, so they must not arrive before initData
     * runs.
     */
    NewbornAdapter newbornAdapter;

    MyStateView myStateView;
    private View noDataView;
    private View errorView;

    /**
     * Zero-based index of the last page requested; getData moves it, and showError steps it back
     * when a load-more fails.
     */
    private int page = 0;
    private int size = 10;

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_newborn;
    }

    @Override
    protected NewbornPresenter createPresenter() {
        return new NewbornPresenter(this);
    }

    @Override
    protected void initView() {
        titleName.setText("新人专享");
        setImmersionBar(titleToolbar);
        // The back button simply closes the activity.
        titleBackLeft.setOnClickListener(view -> NewbornActivity.this.finish());

        myStateView = new MyStateView();
        // Both state views take the RecyclerView's parent as their container; the error view's
        // retry reloads from the first page through getData(1).
        noDataView = myStateView.getNoDataView(this, (ViewGroup) rvNewborn.getParent(), "暂无优惠券！", null);
        errorView = myStateView.getErrorView(this, (ViewGroup) rvNewborn.getParent(), view -> getData(1));
    }

    @Override
    protected void initData() {
        newbornRefresh.setOnRefreshListener(this);
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // load-more listener set below.
        newbornRefresh.setEnableLoadMore(false);
        rvNewborn.setLayoutManager(new LinearLayoutManager(this));
        newbornAdapter = new NewbornAdapter(R.layout.module_shoppingguide_item_home_type_xrzq_item, new ArrayList<>());
        rvNewborn.setAdapter(newbornAdapter);
        newbornAdapter.setOnLoadMoreListener(this, rvNewborn);
        // The first request is a refresh, so the page counter starts at 0.
        getData(1);
    }

    // type 1 = refresh, type 2 = load more
    @Override
    public void showChannelNewborn(ChunnelNewbornBean data, int type) {
        // Stops the pull indicator for either type, since a load-more response also ends any
        // refresh still showing.
        newbornRefresh.finishRefresh();
        // A null response or an empty page counts as having no more data when loading more; on a
        // refresh it leaves the current list unchanged.
        if (data != null && data.get_embedded() != null && data.get_embedded().getContent() != null) {
            if (data.get_embedded().getContent().size() > 0) {
                if (type == 1) {
                    newbornAdapter.setNewData(data.get_embedded().getContent());
                } else {
                    newbornAdapter.addData(data.get_embedded().getContent());
                    newbornAdapter.loadMoreComplete();
                }
            } else if (type == 2) {
                newbornAdapter.loadMoreEnd();
            }
        } else if (type == 2) {
            newbornAdapter.loadMoreEnd();
        }
        // The no-data view is shown only when the adapter reports no items, for example after the
        // first refresh returns nothing.
        if (newbornAdapter.getItemCount() == 0) {
            newbornAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    public void showError(String msg, int type) {
        newbornRefresh.finishRefresh();
        // Undoes the page increment from getData(2) so a retry asks for the same page: with page 1
        // loaded, load-more moves to 2, the failure returns it to 1, and the next load-more
        // requests 2 again.
        if (type == 2) {
            --page;
            newbornAdapter.loadMoreFail();
        }
        newbornAdapter.setEmptyView(errorView);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        getData(2);
    }

    private void getData(int type) {
        // Type 1 restarts from page 0; any other type advances one page before requesting it, and
        // the type is passed on so the response can be matched to it.
        if (type == 1) {
            page = 0;
            mPresenter.getChannelNewborn(page, size, 1);
        } else {
            ++page;
            mPresenter.getChannelNewborn(page, size, 2);
        }
    }
}
