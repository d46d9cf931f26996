/*
 * Hosts two tab pages in a ViewPager: one for the user's own circle and one for nearby circles. In
 * initData the presenter checks membership and calls back either isAddCircle or noAddCircle. Both
 * store a circle status flag and build the pager; the first opens tab 0 and the second opens tab
 * 1. The publish button reads that flag to decide whether to open the publish screen. EventBus
 * events with tag 4001 switch to the nearby tab, and activity results are passed on to the nearby
 * fragment.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.commPagerAdapter.CommonViewPagerAdapter;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborMainPresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMainView;
import com.jz.community.moduleshoppingguide.neighbor.ui.fragment.NeighborMineFragment;
import com.jz.community.moduleshoppingguide.neighbor.ui.fragment.NeighborNearFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邻里圈主界面
 */
public class NeighborMainActivity extends BaseMvpActivity<NeighborMainView.View, NeighborMainPresenter> implements NeighborMainView.View {

    @BindView(R2.id.neighbor_main_back)
    ImageView neighborMainBack;
    @BindView(R2.id.neighbor_main_tab)
    SlidingTabLayout neighborMainTab;
    @BindView(R2.id.neighbor_main_publish)
    ImageView neighborMainPublish;
    @BindView(R2.id.neighbor_main_toolbar)
    Toolbar neighborMainToolbar;
    @BindView(R2.id.neighbor_main_vp)
    ViewPager neighborMainVp;
    private NeighborMineFragment mineFragment;
    private NeighborNearFragment nearFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here and the activity registers for EventBus events, which is undone in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_neighbor_main;
    }

    @Override
    protected NeighborMainPresenter createPresenter() {
        return new NeighborMainPresenter(this);
    }

    /**
     * Delivered on the main thread; only tag 4001 is handled, jumping to the nearby page at index
     * 1 without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        switch (event.tag) {
            case 4001:
                neighborMainVp.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initUserNeighbor();
    }

    /**
     * The order of the addFragment calls sets the tab indexes, 0 for own circle and 1 for nearby,
     * matching the titles array. The own-circle fragment gets a circleId argument, which is empty
     * when bean is null. An offscreen limit of 2 keeps both pages alive when switching.
     */
    private void initViewPager(CircleMessageBean bean) {
        String[] titles = new String[]{"邻里圈", "附近"};
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
//        判断是否加入邻里圈
        mineFragment = new NeighborMineFragment();
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putString("circleId", bean.getId());
        } else {
            bundle.putString("circleId", "");
        }
        mineFragment.setArguments(bundle);
        pagerAdapter.addFragment(mineFragment);
        nearFragment = new NeighborNearFragment();
        pagerAdapter.addFragment(nearFragment);
        neighborMainVp.setOffscreenPageLimit(2);
        neighborMainVp.setAdapter(pagerAdapter);
        neighborMainTab.setViewPager(neighborMainVp, titles);
    }

    @Override
    public void isAddCircle(CircleMessageBean circleMessageBean) {
        // Status 1 is what publishClick checks before allowing a post.
        BaseSpUtils.getInstance().setCircleStatus(mActivity, 1);
        initViewPager(circleMessageBean);
        neighborMainVp.setCurrentItem(0);
    }

    public void jumpNeighborNear() {
        neighborMainVp.setCurrentItem(1);
    }

    @Override
    public void noAddCircle() {
        // Status 0 blocks publishing; the pager is still built, with an empty circleId, and opens
        // on the nearby tab.
        BaseSpUtils.getInstance().setCircleStatus(mActivity, 0);
        initViewPager(null);
        neighborMainVp.setCurrentItem(1, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.neighbor_main_back)
    public void backClick() {
        finish();
    }

    @OnClick(R2.id.neighbor_main_publish)
    public void publishClick() {
        // Only status 1 opens the publish screen; any other stored value shows a prompt to join a
        // circle first.
        if (BaseSpUtils.getInstance().getCircleStatus(mActivity) == 1) {
            Intent intent = new Intent(mActivity, PublishMessageActivity.class);
            startActivity(intent);
        } else {
            showNormal("请先加入一个邻里圈，才能发布");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the nearby fragment only once the pager has been built, since nearFragment
        // is null before that.
        if (nearFragment != null) {
            nearFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
