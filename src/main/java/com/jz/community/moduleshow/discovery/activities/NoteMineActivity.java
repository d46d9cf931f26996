/*
 * Shows the user's notes below a header in a two-column staggered grid, with pull-to-refresh and
 * paging; it is reachable through the "/moduleShow/NoteMineActivity" route. initController
 * registers the activity with NoteUtils and builds a NoteMineHeaderController, whose view becomes
 * the adapter header. It then passes the header controller, refresh layout, adapter and
 * empty-state view to NoteMineDataController. A refresh reloads the header and the first page,
 * load-more fetches the next page, and onResume reloads only the header.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.commview.view.widget.StaggeredDividerItemDecoration;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.NoteMineAdapter;
import com.jz.community.moduleshow.discovery.controller.NoteMineDataController;
import com.jz.community.moduleshow.discovery.controller.NoteMineHeaderController;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@Route(path = "/moduleShow/NoteMineActivity")
public class NoteMineActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page size, passed as a string to loadListData for both refresh and load-more.
     */
    private static final String REQUEST_LIST_SIZE = "10";
    @BindView(R.id.my_note_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_note_swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_note_title_left_btn)
    ImageButton my_note_title_left_btn;
    @BindView(R.id.my_note_title_toolbar)
    Toolbar my_note_title_toolbar;
    private NoteMineHeaderController noteMineHeaderController;
    private NoteMineDataController noteMineDataController;
    /**
     * Number of grid columns.
     */
    private static final int SPAN_COUNT = 2;
    private NoteMineAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_note;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(my_note_title_toolbar);
        initController();
    }

    private void initController() {
        NoteUtils.addActivityList(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.autoRefresh();
        // The header controller is created before the adapter so its view can be added as the
        // adapter's header.
        noteMineHeaderController = new NoteMineHeaderController(this);
        adapter = new NoteMineAdapter(this, new ArrayList<>());
        adapter.addHeaderView(noteMineHeaderController.getView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps, so items keep their column while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // 10 is the spacing value passed to the divider decoration.
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 10));
        // A null animator turns off change animations when the list updates.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The data controller also gets the header controller and the empty-state view built from
        // ic_not_normal and list_no_data.
        noteMineDataController = new NoteMineDataController(this, noteMineHeaderController, swipeRefreshLayout, adapter,
                noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.list_no_data), null, null));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads both header and list; true marks the first-page load, and
        // onLoadMoreRequested passes false.
        noteMineHeaderController.getData();
        noteMineDataController.loadListData(true, REQUEST_LIST_SIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header reloads each time the screen returns to the foreground, such as after
        // ReleaseNoteActivity finishes; the list waits for a refresh.
        noteMineHeaderController.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        noteMineDataController.loadListData(false, REQUEST_LIST_SIZE);
    }

    @OnClick(R.id.my_note_title_left_btn)
    public void onReleaseNoteBackBtn() {
        finish();
    }

    @OnClick(R.id.my_note_title_right_btn)
    public void onReleaseNoteBtn() {
        // Started without expecting a result, so only the header reloads on return, through
        // onResume.
        startActivity(new Intent(this, ReleaseNoteActivity.class));
    }

}
