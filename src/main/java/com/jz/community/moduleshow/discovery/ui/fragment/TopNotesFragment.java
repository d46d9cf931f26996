/*
 * Lists a topic's pinned notes in a two-column grid with pull-to-refresh and paged load-more, fed
 * by a TopicPresenter. Views bind in onCreateView, while the adapter, listeners and first request
 * are built in initLazy. getTopNotesList records whether the call is a refresh and asks the
 * presenter for the current page. In showTopNoteMessage, a non-empty page goes to setDataList,
 * which replaces or appends rows and advances page; otherwise the empty-state view from noDataView
 * is shown. Other TopicView callbacks do nothing here.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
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

/**
 * 置顶的笔记
 */
public class TopNotesFragment extends BaseMvpFragment<TopicView.View,TopicPresenter> implements
        TopicView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound by ButterKnife in onCreateView and set to null by unbinder.unbind in onDestroyView.
     */
    @BindView(R2.id.topic_recyclerView)

    RecyclerView topicRecyclerView;
    @BindView(R2.id.topic_refresh)
    SmartRefreshLayout topicRefresh;
    Unbinder unbinder;

    /**
     * Taken from the fragment arguments; all three, noteId included, go into every note request.
     */
    private String topicId, noteId,auditStatus;
    private List<DiscoveryBean.ContentBean> dataList;
    private TopicAdapter adapter;
    /**
     * Index of the next page to ask for. It is sent as a string, raised after each non-empty
     * response and reset to 0 by onRefresh.
     */
    private int page = 0;
    private boolean mIsRefresh;

    @Override
    protected int getContentViewLayoutID(){
        return R.layout.module_show_fragment_topic;
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        // getArguments() has to be non-null, so the fragment must be created with an arguments
        // Bundle.
        topicId=getArguments().getString("topicId");
        noteId=getArguments().getString("noteId");
        auditStatus=getArguments().getString("auditStatus");
        return inflate;
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        dataList=new ArrayList<>();
        //init
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        topicRecyclerView.setLayoutManager(gridLayoutManager);

        topicRefresh.setOnRefreshListener(this);
        adapter = new TopicAdapter(getActivity(), dataList);
        topicRecyclerView.setAdapter(adapter);
        // Load-more is off until enabled; once it is on, the adapter calls onLoadMoreRequested
        // through the listener registered on the RecyclerView.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, topicRecyclerView);
        // Initial request is a refresh of page 0, with the page-size argument 0 and the
        // presenter's loader flag off.
        getTopNotesList(true,false,0);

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
                // TopNotesFragment.this.adapter is used because the callback's own adapter
                // parameter hides the field.
                startActivity(new Intent(getActivity(), DisDetailActivity.class).putExtra("noteId",
                        TopNotesFragment.this.adapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * 获取数据
     */
    private void getTopNotesList(boolean isRefresh,boolean loader,int pageSize) {
        // Stored before the asynchronous call because showTopNoteMessage receives only the data.
        this.mIsRefresh=isRefresh;
        mPresenter.getNoteMessage(ConverterUtils.toString(page),
                ConverterUtils.toString(pageSize), topicId, auditStatus,noteId,loader);
    }

    private void loadData(boolean isRefresh,DiscoveryBean data) {
        dataList=data.getContent();
        setDataList(isRefresh,dataList,data);
    }

    private void setDataList(boolean isRefresh,List<DiscoveryBean.ContentBean> newData,DiscoveryBean data) {
        // Counted before the end check, so page equals the pages loaded. If getTotalPages() is 2,
        // the first response leaves page 1 and loadMoreComplete allows another; the second makes
        // page 2, and 2 <= 2 calls loadMoreEnd.
        page ++;
        if (isRefresh) {
            adapter.setNewData(newData);
        } else {
            adapter.addData(newData);
        }
        if (data.getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void showTopNoteMessage(DiscoveryBean data) {
        // Rows load only when the response exists and its content is non-null and non-empty; any
        // other answer stops the spinner and sets the empty view instead.
        if (!Preconditions.isNullOrEmpty(data) && !Preconditions.isNullOrEmpty(data.getContent())
                && data.getContent().size()>0){
            topicRefresh.finishRefresh();
            loadData(mIsRefresh,data);
        }else{
            topicRefresh.finishRefresh();
            // The adapter is set on the RecyclerView again before the empty view is handed to it.
            topicRecyclerView.setAdapter(adapter);
            adapter.setEmptyView(TopNotesFragment.this.noDataView(topicRecyclerView));
        }
    }


    /**
     * 暂无数据显示页面
     *
     * @param topicRecyclerView
     * @return
     */

    public View noDataView(RecyclerView topicRecyclerView) {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it takes that
        // parent's layout params without being added to it.
        View noDataView = getLayoutInflater().inflate(R.layout.layout_topic_no_data, (ViewGroup) topicRecyclerView.getParent(), false);
        TextView empty_tv_topic = noDataView.findViewById(R.id.empty_tv_topic);
        empty_tv_topic.setText("记录生活中的美好瞬间");
        return noDataView;
    }



    @Override
    public void showNewNote(DiscoveryBean data) {

    }


    /**
     * 话题详情
     * @param topicDetail
     */
    @Override
    public void showTopicDetail(TopicDetailBean topicDetail) {

    }

    //话题详情状态
    @Override
    public void getUserStateFail(String errorMessage, int errorCode) {

    }


    @Override
    public void setUserState(List<TopicStateBean> contentByAdmin) {

    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        getTopNotesList(false,false,0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshjt) {
        // Reset before the request, because getTopNotesList sends the current page.
        page = 0;
        getTopNotesList(true,false,0);
        adapter.setEnableLoadMore(false);
    }



}
