/*
 * Shows one tab of red packets as a paged list with pull-to-refresh and load-more. initLazy reads
 * the status set by newInstance, builds the empty, error and loading views, wires up the adapter
 * and requests page 0. Results come back through showRedPacket or showError. page, totalPage and
 * packetList are shared by these callbacks and by refresh and load-more; page is the zero-based
 * index of the last requested page, and totalPage comes from each response.
 */
package com.jz.community.modulemine.packet.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.packet.bean.RedPacketBean;
import com.jz.community.modulemine.packet.presenter.RedPacketPresenter;
import com.jz.community.modulemine.packet.ui.RedPacketView;
import com.jz.community.modulemine.packet.ui.adapter.RedPacketAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RedPacketFragment extends BaseMvpFragment<RedPacketView.View, RedPacketPresenter> implements RedPacketView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.red_packet_rv)
    RecyclerView redPacketRv;
    @BindView(R2.id.red_packet_refresh)
    SmartRefreshLayout redPacketRefresh;

    private RedPacketAdapter adapterPacket;
    private List<RedPacketBean.EmbeddedBean.RedPacketLogsBean> packetList;
    private View errorView;
    private View loadingView;
    private View noDataView;

    /**
     * Zero-based; size is the number of packets per request, and totalPage stays 0 until the first
     * response arrives.
     */
    private int page = 0;
    private int size = 10;
    private int totalPage = 0;

    private int packetStatus;

    public static final String PACKET_STATUS = "com.jz.community.modulemine.packet.ui.fragment.PACKET_STATUS";

    /**
     * Fragments must be created here so initLazy finds the status argument; with the bare
     * constructor, getArguments returns null.
     */
    public static RedPacketFragment newInstance(int packetStatus){
        RedPacketFragment redPacketFragment = new RedPacketFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(PACKET_STATUS, packetStatus);
        redPacketFragment.setArguments(bundle);

        return redPacketFragment;
    }

    Unbinder unbinder;

    /**
     * Starts with an empty list so the adapter is built on a non-null list before any data
     * arrives.
     */
    public RedPacketFragment() {
        packetList = new ArrayList<>();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_mine_fragment_red_packet;
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        Bundle bundle = getArguments();
        packetStatus = bundle.getInt(PACKET_STATUS);

        initRecyclerView();
    }

    private void initRecyclerView() {
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) redPacketRv.getParent(), false);
        ImageView emptyImg = (ImageView) noDataView.findViewById(R.id.empty_img);
        TextView emptyTv = (TextView) noDataView.findViewById(R.id.empty_tv);
        emptyImg.setImageResource(R.mipmap.empty_default);
        emptyTv.setText("暂无红包！");

        errorView = getActivity().getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) redPacketRv.getParent(), false);
        loadingView = getActivity().getLayoutInflater().inflate(R.layout.view_loading, (ViewGroup) redPacketRv.getParent(), false);
        ImageView loadingImg = (ImageView) loadingView.findViewById(R.id.loading_img);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        redPacketRv.setHasFixedSize(true);
        redPacketRv.setFocusable(false);
        redPacketRv.setLayoutManager(manager);

        // Paging is driven by the adapter's load-more footer; the refresh layout only handles
        // pull-to-refresh.
        redPacketRefresh.setEnableLoadMore(false);
        redPacketRefresh.setOnRefreshListener(this);

        adapterPacket = new RedPacketAdapter(R.layout.module_mine_item_red_packet, packetList, packetStatus);
        adapterPacket.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapterPacket.setOnLoadMoreListener(this, redPacketRv);
        redPacketRv.setAdapter(adapterPacket);

        // Retrying from the error view restarts at page 0 and shows the loading view while the
        // request runs.
        errorView.setOnClickListener(view -> {
            page = 0;
            adapterPacket.setEmptyView(loadingView);
            mPresenter.initPacketData(packetStatus, page, size);
        });

        adapterPacket.setEmptyView(loadingView);
        mPresenter.initPacketData(packetStatus, page, size);
    }

    @Override
    public void showRedPacket(RedPacketBean redPacketBean) {
        freshEnd();

        totalPage = redPacketBean.getPage().getTotalPages();

        // When there are no pages, page 0 clears the rows so the empty view appears; a later page
        // only sets the empty view and keeps the rows already loaded.
        if(totalPage <= 0){
            if (page == 0) {
                adapterPacket.replaceData(new ArrayList<>());
                adapterPacket.setEmptyView(noDataView);
                adapterPacket.notifyDataSetChanged();
            }else {
                adapterPacket.setEmptyView(noDataView);
                adapterPacket.notifyDataSetChanged();
            }
        }else {
            // Page 0 replaces the rows and hides the load-more footer when they don't fill the
            // screen; later pages are appended.
            packetList = redPacketBean.get_embedded().getRedPacketLogs();
            if (page == 0){
                adapterPacket.setNewData(packetList);
                adapterPacket.disableLoadMoreIfNotFullPage();
            }else {
                adapterPacket.addData(packetList);
            }
        }

        // Clears the load-more loading state in every branch so that another load can be
        // requested.
        adapterPacket.loadMoreComplete();
    }

    @Override
    public void showError(String errorMsg) {
        freshEnd();

        // A failed later page is requested again on retry.
        if (page > 0) {
            page = page - 1;
        }

        // The error view appears only while the list has no rows; when rows are present, the
        // load-more footer shows the failure instead.
        if(adapterPacket != null){
            adapterPacket.setEmptyView(errorView);
            adapterPacket.loadMoreFail();
        }
    }

    private void freshEnd() {
        // Ends the pull-to-refresh animation after 200 ms, whichever response arrived.
        redPacketRefresh.finishRefresh(200);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if(adapterPacket != null){
            // Load-more is turned off while the list is cleared and page 0 is requested, then
            // turned back on below.
            adapterPacket.setEnableLoadMore(false);

            adapterPacket.replaceData(new ArrayList<>());
            adapterPacket.setEmptyView(loadingView);
        }

        page = 0;
        mPresenter.initPacketData(packetStatus, page, size);
        adapterPacket.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off at the start and back on in every branch before
        // returning.
        redPacketRefresh.setEnableRefresh(false);

        // Example with totalPage 3: pages 1 and 2 are requested in turn; at page 2 the check 2 < 2
        // fails, so the footer shows that everything is loaded.
        if(totalPage <= 0){
            redPacketRefresh.setEnableRefresh(true);
            return;
        }else if(page < (totalPage - 1)){
            page = page + 1;

            mPresenter.initPacketData(packetStatus, page, size);
            redPacketRefresh.setEnableRefresh(true);
        }else {
            adapterPacket.loadMoreEnd();
            redPacketRefresh.setEnableRefresh(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
