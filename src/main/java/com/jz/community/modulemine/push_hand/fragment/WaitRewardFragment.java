/*
 * Same screen as the mode 0 reward list, but built with mode 1, so it shows rewards still to be
 * earned. The factory stores the caller's refresh layout, and initView wires an empty
 * RewardAdapter, a RewardController, the RecyclerView and that layout together, with 1 passed to
 * both. Loading runs only through the controller: loadListData passes its flag through, and
 * scrolling to the end asks for more with false.
 */
package com.jz.community.modulemine.push_hand.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.viewpager.HeaderScrollHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.push_hand.adapter.RewardAdapter;
import com.jz.community.modulemine.push_hand.bean.PushRewardList;
import com.jz.community.modulemine.push_hand.controller.RewardController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 *
 * 待获得
 */
public class WaitRewardFragment extends BaseMvpFragment implements  BaseQuickAdapter.RequestLoadMoreListener, RewardAdapter.OnClickListener, HeaderScrollHelper.ScrollableContainer {

    private RewardController rewardController;
    private RewardAdapter adapter;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Assigned only in newInstance and read once, when initView creates the controller.
     */
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Creating the fragment this way keeps the refresh layout set before the view is initialised.
     */
    public static WaitRewardFragment newInstance(SmartRefreshLayout smartRefreshLayout){
        WaitRewardFragment waitRewardFragment = new WaitRewardFragment();
        waitRewardFragment.smartRefreshLayout = smartRefreshLayout;
        return waitRewardFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_push_hand_reward;
    }

    @Override
    protected void initView() {
        super.initView();

        // Adapter and controller must get the same mode value, here 1.
        adapter = new RewardAdapter(getActivity(), new ArrayList<>(), 1);
        rewardController = new RewardController(getActivity(), smartRefreshLayout, recyclerView, adapter, 1) ;

        // BaseQuickAdapter calls onLoadMoreRequested when this RecyclerView is scrolled near its
        // last row.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Forwards isClear unchanged; the controller owns the request and the adapter updates.
     */
    public void loadListData(boolean isClear) {
        rewardController.loadListData(isClear);
    }

    @Override
    public void onLoadMoreRequested() {
        loadListData(false);
    }

    @Override
    public void onClick(int position, int status, int index, PushRewardList.EmbeddedBean.ContentBean contentBean) {

    }

    /**
     * HeaderScrollHelper checks this list's scroll position when it decides how the header moves.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
