/*
 * Shows a topic's newest notes in a two-column grid with pull-to-refresh and paged load-more, fed
 * by a TopicPresenter. Views are bound in onCreateView, while the list, adapter, listeners and
 * first request are set up in initLazy. Each request goes through getNewNotesList, which records
 * whether it is a refresh. The presenter answers through showNewNote, which stops the refresh
 * spinner and hands the page to setDataList to replace or append rows and advance the page
 * counter. The other TopicView callbacks do nothing here.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.adapter.TopicAdapter;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;
import com.jz.community.moduleshow.discovery.presenter.TopicPresenter;
import com.jz.community.moduleshow.discovery.view.TopicView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewNotesFragment extends BaseMvpFragment<TopicView.View, TopicPresenter>
        implements TopicView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so it is usable only between those two calls.
     */
    @BindView(R2.id.topic_recyclerView)

    RecyclerView topicRecyclerView;
    @BindView(R2.id.topic_refresh)
    SmartRefreshLayout topicRefresh;
    Unbinder unbinder;

    /**
     * Read from the fragment arguments in onCreateView; topicId and auditStatus go into every note
     * request.
     */
    private String topicId, noteId, auditStatus;
    private List<DiscoveryBean.ContentBean> dataList;
    private TopicAdapter adapter;
    /**
     * Zero-based index of the next page to request. It is sent as a string, raised by one after
     * each non-empty response and reset to 0 by onRefresh.
     */
    private int page = 0;
    private int type = 0;
    /**
     * Records the kind of the last request, because showNewNote receives only the data and must
     * know whether to replace the list or append to it.
     */
    private boolean mIsRefresh;
    private String cityCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_show_fragment_topic;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        topicId = getArguments().getString("topicId");
        noteId = getArguments().getString("noteId");
        auditStatus = getArguments().getString("auditStatus");
        return inflate;
    }


    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        /**
         * 数据获取初始化
         */
        dataList=new ArrayList<>();

        /**
         * 获取城市id
         */
        cityCode = BaseSpUtils.getInstance().getRegion(getContext()).getId();
        LogUtils.dTag("YYG_test", "cityCode---------" + cityCode);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        topicRecyclerView.setLayoutManager(gridLayoutManager);
        topicRefresh.setOnRefreshListener(this);
        adapter = new TopicAdapter(getActivity(), dataList);
        topicRecyclerView.setAdapter(adapter);
        // Load-more starts switched off. The listener is registered against the RecyclerView so
        // the adapter can call onLoadMoreRequested once load-more is enabled.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, topicRecyclerView);
        // First fetch is a refresh of page 0, with the page-size argument 1 and the presenter's
        // loader flag off.
        getNewNotesList(true,false, 1);

        /**
         * 滑动时暂停图片加载，停止后恢复
         */

        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() != null) Glide.with(getActivity()).resumeRequests();
                } else {
                    if (getActivity() != null) Glide.with(getActivity()).pauseRequests();
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // NewNotesFragment.this.adapter is needed because the callback's adapter parameter
                // hides the field; the clicked note's id reaches DisDetailActivity under "noteId".
                startActivity(new Intent(getActivity(), DisDetailActivity.class).putExtra("noteId", NewNotesFragment.this.adapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }



    /**
     * 获取数据
     */
    private void getNewNotesList(boolean isRefresh,boolean loader,int pageSize) {
        this.mIsRefresh = isRefresh;
        mPresenter.getNoteMessage(ConverterUtils.toString(page), ConverterUtils.toString(pageSize), topicId, auditStatus, "",loader);
    }





    private void loadData(boolean isRefresh, DiscoveryBean data) {
        // dataList now points at this response's list, not the list the adapter was built with.
        dataList = data.getContent();
        setDataList(isRefresh, dataList, data);

    }

    private void setDataList(boolean isRefresh, List<DiscoveryBean.ContentBean> content, DiscoveryBean data) {
        // page is raised before the end check, so it counts the pages loaded. With getTotalPages()
        // 3, the first response leaves page 1 and 3 <= 1 fails, so loadMoreComplete allows more;
        // after the third, 3 <= 3 holds and loadMoreEnd marks the list finished.
        page++;
        if (isRefresh) {
            adapter.setNewData(content);
        } else {
            adapter.addData(content);
        }
        if (data.getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }


    /**
     * 话题----新笔记
     * @param data
     */
    @Override
    public void showNewNote(DiscoveryBean data) {
        // A null response or empty content only stops the spinner; the rows and page stay as they
        // were.
        if (!Preconditions.isNullOrEmpty(data) && !Preconditions.isNullOrEmpty(data.getContent())){
            LogUtils.dTag("YYG_test","===话题----最新笔记-------"+data.getContent());
            topicRecyclerView.setAdapter(adapter);
            topicRefresh.finishRefresh();
            loadData(mIsRefresh,data);
        }else{
            topicRefresh.finishRefresh();
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        return getActivity();
    }


    //话题详情状态
    @Override
    public void getUserStateFail(String errorMessage, int errorCode) {

    }

    @Override
    public void setUserState(List<TopicStateBean> contentByAdmin) {

    }

    @Override
    public void showTopNoteMessage(DiscoveryBean data) {

    }

    @Override
    public void showTopicDetail(TopicDetailBean topicDetail) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        getNewNotesList(false,false, 1);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshjt) {
        // page must be 0 before getNewNotesList runs, because that call sends the current page.
        page = 0;
        getNewNotesList(true,false, 1);
        adapter.setEnableLoadMore(false);
    }
}
