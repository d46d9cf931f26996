/*
 * Shows a two-column grid of goods for one category, with a horizontal strip of sibling category
 * tabs above it and four sort buttons. A refresh asks the presenter for the tabs of
 * firstCategoryId in the saved region. showChannel then selects the tab matching secondCategoryId
 * and requests page 0 of goods, which showOutGoodsInfo renders. Tab taps, sort buttons and
 * load-more all query again through the presenter with the shared secondCategoryId, shopId, sort,
 * page and size fields. An event-bus subscription, registered in initView and removed in
 * onDestroy, lets a broadcast event close the screen.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.presenter.ChannelOutPresenter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyAdapter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyGoodsTypeAdapter;
import com.jz.community.moduleshoppingguide.home.ui.view.ChannelOutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthyGoodsListActivity extends BaseMvpActivity<ChannelOutView.View, ChannelOutPresenter> implements
        ChannelOutView.View, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.title_name)
    TextView channelOutTitle;
    @BindView(R2.id.channel_out_comprehensive_btn)
    TextView channelOutComprehensiveBtn;
    @BindView(R2.id.channel_out_price_tv)
    TextView channelOutPriceTv;
    @BindView(R2.id.channel_out_price_iv)
    ImageView channelOutPriceIv;
    @BindView(R2.id.channel_out_price_btn)
    LinearLayout channelOutPriceBtn;
    @BindView(R2.id.channel_out_sale_tv)
    TextView channelOutSaleTv;
    @BindView(R2.id.channel_out_sale_btn)
    LinearLayout channelOutSaleBtn;
    @BindView(R2.id.channel_out_new_btn)
    TextView channelOutNewBtn;
    @BindView(R2.id.channel_out_type_rv)
    RecyclerView channelOutTypeRv;
    @BindView(R2.id.channel_out_goods_rv)
    RecyclerView channelOutGoodsRv;
    @BindView(R2.id.channel_out_refresh)
    SmartRefreshLayout channelOutRefresh;
    @BindView(R2.id.channel_out_parent)
    LinearLayout channelOutParent;
    @BindView(R2.id.title_toolbar)
    Toolbar channelOutToolbar;

    /**
     * Parent category whose children become the tabs; read from the "categoryId" extra and sent
     * with every refresh.
     */
    private String firstCategoryId;
    /**
     * Category whose goods are listed; starts from the "id" extra, is replaced on each tab tap,
     * and decides which tab showChannel highlights.
     */
    private String secondCategoryId;
    private String shopId;
    /**
     * Read from the "position" extra and used only once, as the scroll target of the tab strip on
     * the first showChannel.
     */
    private int position;//默认选中的tab

    private List<OverSeasCategoryBean> type_list = new ArrayList<>();
    /**
     * Index of the highlighted tab; a tap on this index is ignored, and showChannel resets it to
     * the tab matching secondCategoryId.
     */
    private int oldPosition = 0;

    private HealthyGoodsTypeAdapter adapterType;

    /**
     * Sort key sent with every goods request: "default", "priceasc", "pricedesc", "saledesc" or
     * "createddesc", set by the four sort buttons.
     */
    private String sort = "default";

    /**
     * Zero-based page index, reset to 0 for each new query and advanced by load-more. With size 10
     * and totalPage 3, pages 0, 1 and 2 are fetched, at most 30 goods.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Page count from the last goods response; it stays 0 until a response arrives, and load-more
     * does nothing while it is 0.
     */
    private int totalPage = 0;

    private List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> goods_list = new ArrayList<>();
    private HealthyAdapter adapterGoods;

    /**
     * Starts at 1 so the first price tap switches to ascending; every other sort button sets it
     * back to 1.
     */
    private int priceUpOrDown = 1;// 0升序  1降序
    private boolean isFirstRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_healthy_goods_list;
    }

    @Override
    protected ChannelOutPresenter createPresenter() {
        return new ChannelOutPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(channelOutToolbar);
        secondCategoryId = getIntent().getStringExtra("id");
        firstCategoryId = getIntent().getStringExtra("categoryId");
        shopId = getIntent().getStringExtra("shopId");
        position = getIntent().getIntExtra("position", 0);
        // Without a "name" extra the title is left empty.
        if (getIntent().hasExtra("name")) {
            String name = getIntent().getStringExtra("name");
            initTitle(name, "");
        } else {
            channelOutTitle.setText("");
        }
        // The comprehensive sort is active at start to match sort "default"; its button is red and
        // disabled so a tap cannot send the same query again.
        channelOutComprehensiveBtn.setEnabled(false);
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.login_red));

        initTypeView();
        initGoodsView();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        // Only tag 4009 is handled; any other tag is ignored.
        switch (event.tag) {
            case 4009:
                finish();
                break;
        }
    }

    private void initTypeView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);

        channelOutTypeRv.setHasFixedSize(true);
        channelOutTypeRv.setFocusable(false);
        channelOutTypeRv.setLayoutManager(linearLayoutManager);
        // The adapter starts with the initial secondCategoryId; the tap handler below keeps its
        // itemId in step with later selections.
        adapterType = new HealthyGoodsTypeAdapter(R.layout.layout_healthy_title_item, secondCategoryId, type_list);
        adapterType.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        channelOutTypeRv.setAdapter(adapterType);
        // This lambda's position parameter shadows the field, so taps never change the field.
        adapterType.setOnItemClickListener((adapter, view, position) -> {
            if (position != oldPosition) {
                OverSeasCategoryBean overSeasCategoryBean = adapterType
                        .getData().get(position);
                // change receives the old index before oldPosition is overwritten on the next
                // line.
                adapterType.change(oldPosition, position);
                oldPosition = position;
                secondCategoryId = overSeasCategoryBean.getId();
                // A new category restarts at page 0, so showOutGoodsInfo replaces the grid instead
                // of appending to it.
                page = 0;
                adapterType.itemId = secondCategoryId;
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
            }


        });

    }

    private void initGoodsView() {
        channelOutGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        channelOutGoodsRv.setHasFixedSize(true);
        channelOutGoodsRv.setFocusable(false);
        channelOutRefresh.autoRefresh();
        // The refresh layout's own load-more is off; paging comes from the adapter's load-more
        // listener on the goods list instead.
        channelOutRefresh.setEnableLoadMore(false);
        channelOutRefresh.setOnRefreshListener(this);

        adapterGoods = new HealthyAdapter(goods_list);
        adapterGoods.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapterGoods.setOnLoadMoreListener(this, channelOutGoodsRv);
        channelOutGoodsRv.setAdapter(adapterGoods);
        adapterGoods.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the tapped item's self link passed as the "url"
            // parameter.
            String url = adapterGoods.getData().get(position).get_links().getSelf().getHref();
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", url);
        });

    }

    @Override
    public void showChannel(List<OverSeasCategoryBean> type_list) {
        // A null list leaves tabs and goods unchanged, but the first-time scroll below still runs.
        if (type_list != null) {
            this.type_list = type_list;
            if (this.type_list.size() > 0) {
                adapterType.setNewData(this.type_list);

                // Example: tabs with ids A, B, C and secondCategoryId "B" give oldPosition 1; when
                // no id matches, including when secondCategoryId is null, the first tab is
                // selected.
                oldPosition = 0;
                for (int i = 0; i < this.type_list.size(); i++) {
                    if (secondCategoryId != null && secondCategoryId.equals(this.type_list.get(i).getId())) {
                        oldPosition = i;
                        break;
                    }
                }
                OverSeasCategoryBean overSeasCategoryBean = adapterType.getData().get(oldPosition);
                overSeasCategoryBean.setSelect(true);
                // The tab matching secondCategoryId (else the first) is marked selected, and the
                // query uses secondCategoryId, which comes from the intent or the last tab tap.
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
            } else {
                // With zero tabs no goods request is made, and the grid shows its empty view.
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
            }
        }
        // Runs on the first call only, so later refreshes keep the strip where the user scrolled
        // it.
        if (isFirstRefresh) {
            channelOutTypeRv.scrollToPosition(position);
            isFirstRefresh = false;
        }
    }

    @Override
    public void showOutGoodsInfo(CategoriesGoodsBean categoriesGoodsBean) {
        // Stops the refresh spinner on every response, including empty ones.
        finishRefresh();
        totalPage = categoriesGoodsBean.getPage().getTotalPages();
        // A totalPage of 0 or less means no results; on page 0 the grid is cleared first so goods
        // from an earlier category or sort do not remain.
        if (totalPage <= 0) {
            if (page == 0) {
                adapterGoods.replaceData(new ArrayList<>());
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
                adapterGoods.notifyDataSetChanged();
            } else {
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
                adapterGoods.notifyDataSetChanged();
            }
        } else {
            if (categoriesGoodsBean.get_embedded() != null && categoriesGoodsBean.get_embedded().getContent() != null) {
                goods_list = categoriesGoodsBean.get_embedded().getContent();
                // Page 0 replaces the list after a new query or refresh, and later pages append;
                // disableLoadMoreIfNotFullPage stops load-more when the first page does not fill
                // the screen.
                if (page == 0) {
                    adapterGoods.setNewData(goods_list);
                    adapterGoods.disableLoadMoreIfNotFullPage();
                } else {
                    adapterGoods.addData(goods_list);
                }

            }
        }
        // Called after every response so the adapter accepts the next load-more request.
        adapterGoods.loadMoreComplete();
    }

    @Override
    public void showChannelError(String message) {
        // A failed tab request shows the empty state in the goods grid.
        finishRefresh();
        adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据",
                null, null));
    }

    @Override
    public void showOutGoodsError(String message) {
        finishRefresh();
        adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
        // Undoes the increment made by onLoadMoreRequested so a retry fetches the same page; page
        // 0 stays 0.
        if (page > 0) {
            page = page - 1;
        }
        adapterGoods.loadMoreFail();
    }

    /**
     * Shared by the sort buttons: restarts paging at page 0 with the current sort and category.
     */
    private void selectChangeGoods() {
        page = 0;
        mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads the tabs rather than the goods; showChannel then requests page 0.
        // Without a saved region nothing is requested and the spinner is stopped.
        page = 0;
        RegionsBean.EmbeddedBean.ContentBean regionBean = BaseSpUtils.getInstance().getRegion(this);
        if (regionBean != null) {
            mPresenter.getChunnelCategories(firstCategoryId, regionBean.getId() + "");

        } else {
            finishRefresh();
        }
    }

    private void finishRefresh() {
        channelOutRefresh.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a load-more request is handled and switched back
        // on in both branches below.
        channelOutRefresh.setEnableRefresh(false);
        if (totalPage > 0) {
            // Pages are zero-based, so the last one is totalPage - 1. Example: with totalPage 3,
            // page 1 fetches page 2, and at page 2 loadMoreEnd marks the end.
            if (page < totalPage - 1) {
                page = page + 1;
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
                channelOutRefresh.setEnableRefresh(true);
            } else {
                adapterGoods.loadMoreEnd();
                channelOutRefresh.setEnableRefresh(true);
            }
        }

    }

    /**
     * Returns to the default sort: its own button is disabled, the price state and icon are reset,
     * and the other buttons are re-enabled.
     */
    @OnClick(R2.id.channel_out_comprehensive_btn)
    public void comClick(View v) {
        channelOutComprehensiveBtn.setEnabled(false);
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.login_red));

        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.sr_normal);
        channelOutPriceBtn.setEnabled(true);

        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);

        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);

        sort = "default";
        selectChangeGoods();

    }

    /**
     * Toggles the price order. With priceUpOrDown at 1 (initially, or after another button) the
     * tap sorts ascending with the up icon; the next tap sorts descending. The button stays
     * enabled so repeated taps keep toggling.
     */
    @OnClick(R2.id.channel_out_price_btn)
    public void priceClick(View v) {
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.login_red));
        if (priceUpOrDown == 0) {
            priceUpOrDown = 1;
            sort = "pricedesc";
            channelOutPriceIv.setImageResource(R.mipmap.sr_down);
            selectChangeGoods();
        } else {
            priceUpOrDown = 0;
            sort = "priceasc";
            channelOutPriceIv.setImageResource(R.mipmap.sr_up);
            selectChangeGoods();
        }

        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);

        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);

        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);

    }

    /**
     * Unlike the comprehensive and new buttons, this one stays enabled, so each tap queries page 0
     * again.
     */
    @OnClick(R2.id.channel_out_sale_btn)
    public void saleClick(View v) {
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.login_red));
        sort = "saledesc";
        selectChangeGoods();

        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);

        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.sr_normal);
        channelOutPriceBtn.setEnabled(true);

        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
    }

    /**
     * Sorts newest first and disables its own button until another sort is chosen.
     */
    @OnClick(R2.id.channel_out_new_btn)
    public void newClick(View v) {
        channelOutNewBtn.setEnabled(false);
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.login_red));

        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);

        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.sr_normal);
        channelOutPriceBtn.setEnabled(true);

        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);

        sort = "createddesc";
        selectChangeGoods();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
