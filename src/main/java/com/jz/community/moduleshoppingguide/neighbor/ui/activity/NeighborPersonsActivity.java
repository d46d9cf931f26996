/*
 * Lists the members of one neighbor circle in a five-column grid. The presenter loads 50 members
 * per page, with pull-to-refresh and load-more at the end of the list. The fields page and
 * totalPage are shared by onRefresh, onLoadMoreRequested, setPersonsData and showError: load-more
 * moves page forward, each response replaces or appends data, and a failed later page moves page
 * back. The empty, error and loading views are inflated once and swapped in as the adapter's empty
 * view. Tapping a member opens NeighborPersonInfoActivity with that member's user id.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborPersonsPresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborPersonsView;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.NeighborPersonsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：邻里-圈子用户数据更新
 */
public class NeighborPersonsActivity extends BaseMvpActivity<NeighborPersonsView.View, NeighborPersonsPresenter>
        implements NeighborPersonsView.View,
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.circle_persons_back)
    ImageView circlePersonsBack;

    @BindView(R2.id.circle_persons_title)
    TextView circlePersonsTitle;

    @BindView(R2.id.circle_persons_toolbar)
    Toolbar circlePersonsToolbar;

    @BindView(R2.id.circle_persons_rv)
    RecyclerView circlePersonsRv;

    @BindView(R2.id.circle_persons_refresh)
    SmartRefreshLayout circlePersonsRefresh;


    /**
     * Replaced in initView by the "circle_id" extra, which can be null if the extra is absent.
     */
    private String circle_id = "";
    private View noDataView;
    private View errorView;
    private View loadingView;
    private NeighborPersonsAdapter adapter_persons;
    /**
     * Given to the adapter first, then pointed at each response page's content list.
     */
    private List<CirclePersonsBean.EmbeddedBean.ContentBean> circle_list = new ArrayList<>();
    /**
     * page is the zero-based index of the last requested page, totalPage comes from the latest
     * response, and size is the page size sent with every request.
     */
    private int page = 0, totalPage = 0, size = 50;
    private String circle_name, circle_persons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_neighbor_persons;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(circlePersonsToolbar).statusBarDarkFont(true, 0.2f).init();
        circle_id = getIntent().getStringExtra("circle_id");
        circle_name = getIntent().getStringExtra("circle_name");
        circle_persons = getIntent().getStringExtra("circle_persons");

        circlePersonsTitle.setText(circle_name + "(" + circle_persons + ")");

        // Inflated against the grid's parent to get correct layout params but not attached. The
        // adapter shows it as its empty view when there is no data.
        noDataView = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) circlePersonsRv.getParent(), false);
        ImageView empty_img = noDataView.findViewById(R.id.empty_img);
        TextView empty_tv = noDataView.findViewById(R.id.empty_tv);
        empty_img.setImageResource(R.mipmap.ic_not_normal);
        empty_tv.setText("该圈子暂无用户！");
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) circlePersonsRv.getParent(), false);
        ImageView errorImg = errorView.findViewById(R.id.error_img);
        errorImg.setImageResource(R.mipmap.ic_not_normal);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, (ViewGroup) circlePersonsRv.getParent(), false);
        ImageView loadingImg = loadingView.findViewById(R.id.loading_img);
        // Retrying shows the loading view and asks again for the current page, which showError has
        // already moved back if load-more failed.
        errorView.setOnClickListener(v -> {
            adapter_persons.setEmptyView(loadingView);
            mPresenter.initPersons(circle_id,page,size);
        });
        // First request, always for page 0. setPersonsData uses adapter_persons, which initData
        // creates.
        mPresenter.initPersons(circle_id,page,size);
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        GridLayoutManager managerPersons = new GridLayoutManager(mActivity, 5);

        circlePersonsRv.setHasFixedSize(true);
        circlePersonsRv.setFocusable(false);
        circlePersonsRefresh.setOnRefreshListener(this);
        // The refresh layout's own load-more is off because paging goes through the adapter's
        // load-more listener registered below.
        circlePersonsRefresh.setEnableLoadMore(false);
        circlePersonsRv.setLayoutManager(managerPersons);

        adapter_persons = new NeighborPersonsAdapter(R.layout.module_shoppingguide_item_circle_persons, circle_list);
        adapter_persons.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter_persons.setOnLoadMoreListener(this, circlePersonsRv);

        circlePersonsRv.setAdapter(adapter_persons);

        // position indexes the adapter's current data, so the tapped member's user id is passed to
        // the profile screen.
        adapter_persons.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, NeighborPersonInfoActivity.class);
            intent.putExtra("user_id",adapter_persons.getData().get(position).getUserId());
            startActivity(intent);
        });
    }

    @Override
    protected NeighborPersonsPresenter createPresenter() {
        return new NeighborPersonsPresenter(NeighborPersonsActivity.this);
    }

    @Override
    public void setPersonsData(CirclePersonsBean bean) {
        freshEnd();
        totalPage = bean.getPage().getTotalPages();
        // A total of zero or fewer pages means the circle has no members. On the first page, the
        // list is cleared so the "no users" view appears.
        if (totalPage<=0){
            if (page==0){
                adapter_persons.replaceData(new ArrayList<>());
                adapter_persons.setEmptyView(noDataView);
                adapter_persons.notifyDataSetChanged();

            }else {
                adapter_persons.setEmptyView(noDataView);
                adapter_persons.notifyDataSetChanged();
            }
        }else {

            // Page 0 replaces everything, and disableLoadMoreIfNotFullPage turns load-more off
            // when the first page does not fill the screen. Later pages are appended after the
            // existing members.
            circle_list = bean.get_embedded().getContent();
            if (page==0){
                adapter_persons.setNewData(circle_list);
                adapter_persons.disableLoadMoreIfNotFullPage();
            }else {
                adapter_persons.addData(circle_list);
            }

        }
        // Ends the current load-more so the adapter can request the next page when the list end is
        // reached again.
        adapter_persons.loadMoreComplete();
    }

    @Override
    public void showError(String msg) {
        freshEnd();
        if (adapter_persons != null) {
            // Rolls back the page that failed. For example, if page 2 fails, page becomes 1, so
            // the next load-more asks for 2 again.
            if (page > 0) {
                page--;
                adapter_persons.loadMoreFail();
            }
            // The error view only shows when the adapter has no items, since it is set as the
            // empty view.
            adapter_persons.setEmptyView(errorView);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R2.id.circle_persons_back)
    public void backClick() {
        finish();
    }

    private void freshEnd() {
        // Closes the pull-to-refresh header after a 200 ms delay.
        circlePersonsRefresh.finishRefresh(200);
    }

    //获取数据
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (adapter_persons != null) {
            // Load-more is paused while the list is cleared, so the empty list cannot trigger a
            // page request before page 0 is reloaded.
            adapter_persons.setEnableLoadMore(false);
            adapter_persons.replaceData(new ArrayList<>());
            adapter_persons.setEmptyView(loadingView);
        }
        // Resetting to 0 makes setPersonsData replace the data rather than append to it.
        page = 0;
        mPresenter.initPersons(circle_id,page,size);
        adapter_persons.setEnableLoadMore(true);

    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while the page step is decided, so a pull cannot reset page during a
        // load-more.
        circlePersonsRefresh.setEnableRefresh(false);

        if (totalPage > 0) {
            // With 3 total pages, valid indexes are 0 to 2. From page 2, loadMoreEnd shows that
            // nothing is left.
            if (page < (totalPage - 1)) {
                page++;
                mPresenter.initPersons(circle_id,page,size);
                circlePersonsRefresh.setEnableRefresh(true);
            } else {
                adapter_persons.loadMoreEnd();
                circlePersonsRefresh.setEnableRefresh(true);
            }
        }

    }
}
