/*
 * Shows the evaluation center: a two-page ViewPager with a "待评价" (awaiting review) page and a
 * "已评价" (reviewed) page. The user switches pages either by swiping or by tapping one of the two
 * header layouts. Both paths end in setTabState, which recolours the header texts and shows the
 * indicator under the selected tab only. On every resume the presenter is asked for comment
 * counts, and getCountSuccess writes them into the two header count views. The lists and fragments
 * are created in initView but filled in initData, so initView must run first or initData hits null
 * lists.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.evaluate.adapter.EvaluateCenterFragmentAdapter;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.presenter.EvaluatePresenter;
import com.jz.community.moduleshopping.evaluate.ui.fragment.AlreadyEvaluateFragment;
import com.jz.community.moduleshopping.evaluate.ui.fragment.NoEvaluateFragment;
import com.jz.community.moduleshopping.evaluate.view.CommitEvaluateView;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen under an ARouter path, so other modules can open it by that string without
 * referring to the class.
 */
@Route(path = "/moudel_shopping_evaluate/center")
public class EvaluateCenterActivity extends BaseMvpActivity<CommitEvaluateView.View, EvaluatePresenter> implements CommitEvaluateView.View {
    /**
     * Each fragment instance is created once in initView and reused as a page for the activity's
     * lifetime.
     */
    private AlreadyEvaluateFragment mAlreadyEvaluateFragment;
    private NoEvaluateFragment mNoEvaluateFragment;
    private EvaluateCenterFragmentAdapter mFragmentAdapter;
    /**
     * Parallel to titles: the page at index i of mFragments is labelled by titles at index i, and
     * the adapter receives both lists.
     */
    private List<Fragment> mFragments;
    private List<String> titles;
    private int alreadySize = 0;

    /**
     * These fields are filled by ButterKnife.bind in onCreate; the annotations use R2 ids.
     */
    @BindView(R2.id.title_back)
    ImageButton mTitleBack;
    @BindView(R2.id.title_name)
    TextView mTitleName;
    @BindView(R2.id.title_toolbar)
    Toolbar mTitleToolbar;
    @BindView(R2.id.ll_no_evaluate)
    LinearLayout mLlNoEvaluate;
    @BindView(R2.id.tv_center_evaluate)
    TextView mTvCenterEvaluate;
    @BindView(R2.id.tv_center_evaluate_count)
    TextView mTvCenterEvaluateCount;
    @BindView(R2.id.view_center_evaluate)
    View mViewCenterEvaluate;
    @BindView(R2.id.evaluate_center_viewpager)
    ViewPager mEvaluateCenterViewpager;
    @BindView(R2.id.tv_center_no_evaluate)
    TextView mTvCenterNoEvaluate;
    @BindView(R2.id.tv_center_no_evaluate_count)
    TextView mTvCenterNoEvaluateCount;
    @BindView(R2.id.view_center_no_evaluate)
    View mViewCenterNoEvaluate;
    @BindView(R2.id.ll_already_evaluate)
    LinearLayout mLlAlreadyEvaluate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because binding searches the activity's window and needs the
        // layout already in place.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_evaluate_center;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(mTitleToolbar);
        mTitleName.setText("评价中心");
        mFragments = new ArrayList<>();
        titles = new ArrayList<>();
        mNoEvaluateFragment = new NoEvaluateFragment();
        mAlreadyEvaluateFragment = new AlreadyEvaluateFragment();
    }


    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Tapping a header sets the tab state directly and jumps without animation; if the page
        // changes, onPageSelected also calls setTabState with the same value, which is harmless
        // because setTabState only assigns fixed colours and visibilities.
        mLlNoEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabState(0);
                mEvaluateCenterViewpager.setCurrentItem(0, false);
            }
        });
        mLlAlreadyEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabState(1);
                mEvaluateCenterViewpager.setCurrentItem(1, false);
            }
        });
    }

    /**
     * 状态切换
     */
    private void setTabState(int position) {
        // Position 0 highlights the awaiting-review header and 1 the reviewed header, matching the
        // page order in initData; any other value changes nothing.
        switch (position) {
            case 0:
                mTvCenterNoEvaluate.setTextColor(getResources().getColor(R.color.login_red));
                mTvCenterNoEvaluateCount.setTextColor(getResources().getColor(R.color.login_red));
                mViewCenterNoEvaluate.setVisibility(View.VISIBLE);
                mTvCenterEvaluate.setTextColor(getResources().getColor(R.color.font_black));
                mTvCenterEvaluateCount.setTextColor(getResources().getColor(R.color.font_black));
                // INVISIBLE rather than GONE keeps the indicator's space, so the header texts do
                // not shift when the selection moves.
                mViewCenterEvaluate.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvCenterNoEvaluate.setTextColor(getResources().getColor(R.color.font_black));
                mTvCenterNoEvaluateCount.setTextColor(getResources().getColor(R.color.font_black));
                mViewCenterNoEvaluate.setVisibility(View.INVISIBLE);
                mTvCenterEvaluate.setTextColor(getResources().getColor(R.color.login_red));
                mTvCenterEvaluateCount.setTextColor(getResources().getColor(R.color.login_red));
                mViewCenterEvaluate.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // This order fixes the page indexes, with 0 for awaiting review and 1 for reviewed; the
        // header click handlers and setTabState hard-code those indexes.
        mFragments.add(mNoEvaluateFragment);
        mFragments.add(mAlreadyEvaluateFragment);

        titles.add("待评价");
        titles.add("已评价");
        {
            mFragmentAdapter = new EvaluateCenterFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
            mEvaluateCenterViewpager.setAdapter(mFragmentAdapter);
            // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does
            // not recreate either page.
            mEvaluateCenterViewpager.setOffscreenPageLimit(2);
            // setAdapter already shows page 0, and the listener is added only afterwards, so no
            // page-selected callback arrives for this first page.
            mEvaluateCenterViewpager.setCurrentItem(0, true);
            mEvaluateCenterViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes reach the header state through this callback.
                    setTabState(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Sets the initial header state explicitly, because no onPageSelected call arrives for
            // the starting page.
            setTabState(0);
        }
    }

    /**
     * This screen reacts only to the count result; this and the other empty callbacks below are
     * required by CommitEvaluateView.View and do nothing here.
     */
    @Override
    public void showTabContent(List<LabBean> datas) {

    }

    @OnClick(R2.id.title_back)
    public void onViewClicked() {
        // The back arrow simply closes this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, not just at creation, so the header counts refresh whenever
        // the user returns to this screen.
        mPresenter.getCommentItemCount("101",false);
    }

    @Override
    public void getCountSuccess(ConmentCountBean bean) {
        // Counts are written only when the bean passes the Preconditions check; otherwise the
        // previous text stays.
        if (!Preconditions.isNullOrEmpty(bean)) {
            mTvCenterNoEvaluateCount.setText(bean.getWaitComment());
            mTvCenterEvaluateCount.setText(bean.getCommented());
        }
    }

    @Override
    public void commitSuccess(BaseResponseInfo result, String message) {

    }

    @Override
    public void goodsReviewSuccess(GoodsReviewBean info) {

    }

    @Override
    public void checkGoodsDetailSucess(GoodsCommentDetailBean goodsCommentDetailBean) {

    }

    @Override
    public void requestFail(String message) {
    }

    @Override
    public void showImage(UploadImageBean bean) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void showListInfo(NewOrderListInfo newOrderListInfo) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for callers of the view interface.
        return this;
    }
}
