/*
 * Shows a pull-to-refresh, paged list of recommended goods for the goods id passed in the
 * launching intent. initView reads that id, sets up the toolbar and title, starts a refresh, and
 * builds the list adapter and the controller that loads data into it. Pulling down calls
 * loadData(true) on the controller, and reaching the list end calls loadData(false).
 */
package com.jz.community.moduleorigin.goods_detail.activities;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.goods_detail.adapter.OriginGoodsDetailLikeAdapter;
import com.jz.community.moduleorigin.goods_detail.controller.OriginGoodsDetailLikeController;
import com.jz.community.moduleorigin.utils.OriginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class GoodsRecommendActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R2.id.origin_recommend_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.origin_recommend_recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "goodsId" intent extra, then handed to the controller when it is constructed.
     */
    private String goodsId;

    private OriginGoodsDetailLikeAdapter adapter;
    /**
     * Receives the refresh layout, adapter and list, so loading and list updates are driven
     * through it rather than through a presenter.
     */
    private OriginGoodsDetailLikeController originGoodsDetailLikeController;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_recommend;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the controller is built, because goodsId is passed to it two lines
        // below.
        getIntentData();
        setImmersionBar(titleToolbar);
        initShareTitle(getString(R.string.origin_goods_detail_recommend));
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        // Starts with an empty list; the controller gets this adapter in its constructor.
        adapter = new OriginGoodsDetailLikeAdapter(new ArrayList<>(), 1);
        adapter.setOnLoadMoreListener(this, recyclerView);
        originGoodsDetailLikeController = new OriginGoodsDetailLikeController(this, goodsId, smartRefreshLayout, adapter, recyclerView);
    }

    private void getIntentData() {
        OriginUtils.GoodsDetail.addActivityList(this);
        goodsId = getIntent().getStringExtra("goodsId");
        // An absent or empty id makes the activity finish, since there is nothing to load.
        if (Preconditions.isNullOrEmpty(goodsId)) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true is passed for pull-to-refresh and false for load-more, so this flag is what
        // separates the two kinds of request.
        originGoodsDetailLikeController.loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        originGoodsDetailLikeController.loadData(false);
    }
}
