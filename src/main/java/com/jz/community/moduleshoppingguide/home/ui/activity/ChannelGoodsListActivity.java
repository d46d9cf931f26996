/*
 * Lists a category's goods in a two-column grid, with a horizontal row of subcategory tabs above
 * it and sort buttons for default, price, sales and newest. initData asks ChannelOutPresenter for
 * the subcategories. showChannel selects the first one and requests its goods, and
 * showOutGoodsInfo or showOutGoodsError update the grid. Tab taps, sort buttons, pull-to-refresh
 * and the error view restart from page 0 with the current typeId, shopId and sort, while load-more
 * advances page until totalPage is reached. LoadSir covers the whole content area for the
 * subcategory request, and the grid has its own empty, error and loading views.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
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
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.commview.view.CardLoadMoreView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.presenter.ChannelOutPresenter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OutGoodsTypeAdapter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.SearchHatAdapter;
import com.jz.community.moduleshoppingguide.home.ui.view.ChannelOutView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelGoodsListActivity extends BaseMvpActivity<ChannelOutView.View, ChannelOutPresenter>
        implements ChannelOutView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.channel_out_type_rv)
    RecyclerView channelOutTypeRv;
    @BindView(R2.id.channel_out_comprehensive_btn)//综合
    TextView channelOutComprehensiveBtn;
    @BindView(R2.id.channel_out_price_btn)//价格
    LinearLayout channelOutPriceBtn;
    @BindView(R2.id.channel_out_price_tv)//价格
    TextView channelOutPriceTv;
    @BindView(R2.id.channel_out_price_iv)
    ImageView channelOutPriceIv;
    @BindView(R2.id.channel_out_sale_btn)//销量
    LinearLayout channelOutSaleBtn;
    @BindView(R2.id.channel_out_sale_tv)//销量
    TextView channelOutSaleTv;
    @BindView(R2.id.channel_out_new_btn)//新品
    TextView channelOutNewBtn;
    @BindView(R2.id.channel_out_goods_rv)
    RecyclerView channelOutGoodsRv;
    @BindView(R2.id.channel_out_parent)
    LinearLayout channelOutParent;
    @BindView(R2.id.channel_out_refresh)
    SmartRefreshLayout channelOutRefresh;

    @BindView(R2.id.title_toolbar)
    Toolbar title_toolbar;
    private OutGoodsTypeAdapter adapterType;
    private List<OverSeasCategoryBean> type_list = new ArrayList<>();
    /**
     * Index of the selected subcategory tab; a tap on the same index is ignored.
     */
    private int oldPosition = 0;
    /**
     * Set from the selected tab's id and sent with every goods request.
     */
    private String typeId;//分类Id
    /**
     * Parent category id from the "categoryId" extra, used only for the subcategory request.
     */
    private String id_2;
    private String shopId;//商店Id
    /**
     * Stays empty until a sort button sets one of "default", "pricedesc", "priceasc", "saledesc"
     * or "createddesc".
     */
    private String sort = "";//排序方式
    /**
     * page is zero-based with 10 items per request; totalPage comes from the latest goods response
     * and bounds load-more.
     */
    private int page = 0, size = 10, totalPage = 0;
    private SearchHatAdapter adapterGoods;
    /**
     * Replaced by each response's content rather than accumulated; the adapter holds what is
     * displayed.
     */
    private List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> goods_list = new ArrayList<>();
    /**
     * Direction the next price tap will use: 1 means ascending next, 0 means descending next.
     */
    private int priceUpOrDown = 1;
    /**
     * Wraps channelOutParent to show loading, empty and error states for the subcategory request.
     */
    private LoadService loadService;
    /**
     * These three views are inflated once in initGoodsView and swapped in as the grid's empty view
     * as the request state changes.
     */
    private View noDataView;//空页面
    private View errorView;//出错页面
    private View loadingView;//加载页面

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_channel_out;
    }

    @Override
    protected ChannelOutPresenter createPresenter() {
        return new ChannelOutPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(title_toolbar);

        // Either extra is null when the intent does not carry it.
        id_2 = getIntent().getStringExtra("categoryId");
        shopId = getIntent().getStringExtra("shopId");
        if (getIntent().hasExtra("name"))
            initTitle(getIntent().getStringExtra("name"), "");
        else
            initTitle("", "");
        // Reload acts only while the error state is shown. It switches to loading and asks for
        // subcategories again, and sends nothing if no region is stored.
        loadService = LoadSir.getDefault().register(channelOutParent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    loadService.showCallback(LoadingCallback.class);
                    RegionsBean.EmbeddedBean.ContentBean region = BaseSpUtils.getInstance().getRegion(mActivity);
                    if (region != null) {
                        mPresenter.getChunnelCategories(id_2, "" + region.getId());
                    }
                }
            }
        });
        // These transports adjust the empty, error and loading layouts that LoadSir shows.
        loadService.setCallBack(EmptyCallback.class, (context, view) -> {
            TextView tv = view.findViewById(R.id.empty_tv);
            tv.setText("暂无商品！");
        });
        loadService.setCallBack(ErrorCallback.class, (context, view) -> {
            ImageView iv = view.findViewById(R.id.error_img);
            iv.setImageResource(R.mipmap.ic_not_normal);
        });
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView img = view.findViewById(R.id.loading_img);
            }
        });
        // Default sort starts out active, so its button is disabled and shown red until another
        // sort is picked.
        channelOutComprehensiveBtn.setEnabled(false);//综合不可点击
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.home_red));
        initTypeView();
        initGoodsView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Subcategories are requested only when a region is stored, with its id passed as a
        // string.
        RegionsBean.EmbeddedBean.ContentBean region = BaseSpUtils.getInstance().getRegion(this);
        if (region != null) {
            mPresenter.getChunnelCategories(id_2, "" + region.getId());
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent msg) {
        // Tag 4009 closes the screen; other tags are ignored.
        switch (msg.tag) {
            case 4009:
                finish();
                break;
            default:
                break;
        }
    }

    private void initTypeView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        channelOutTypeRv.setHasFixedSize(true);
        channelOutTypeRv.setFocusable(false);
        channelOutTypeRv.setLayoutManager(layoutManager);
        adapterType = new OutGoodsTypeAdapter(R.layout.module_shoppingguide_item_out_type, type_list);
        adapterType.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        channelOutTypeRv.setAdapter(adapterType);
        // A tap on a different tab passes the old and new positions to adapterType.change and
        // records the new typeId. It then clears the grid behind the loading view and fetches page
        // 0. Going from tab 0 to tab 2, for example, sends tab 2's id with the current sort.
        adapterType.setOnItemClickListener((adapter, view, position) -> {
            if (position != oldPosition) {
                adapterType.change(oldPosition, position);
                oldPosition = position;
                typeId = adapterType.getData().get(position).getId();
                if (adapterGoods != null) {
                    adapterGoods.replaceData(new ArrayList<>());
                    adapterGoods.setEmptyView(loadingView);
                }
                page = 0;
                mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
            }
        });
    }

    private void initGoodsView() {
        // The state views are inflated against the grid's parent without attaching, so
        // setEmptyView can swap them in later.
        noDataView = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) channelOutGoodsRv.getParent(), false);
        TextView tv = noDataView.findViewById(R.id.empty_tv);
        tv.setText("暂无商品！");
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) channelOutGoodsRv.getParent(), false);
        ImageView iv = errorView.findViewById(R.id.error_img);
        iv.setImageResource(R.mipmap.ic_not_normal);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, (ViewGroup) channelOutGoodsRv.getParent(), false);
        ImageView loading_img = loadingView.findViewById(R.id.loading_img);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        channelOutGoodsRv.setHasFixedSize(true);
        channelOutGoodsRv.setFocusable(false);
        channelOutGoodsRv.setLayoutManager(layoutManager);
        // The refresh layout handles only pull-down; paging goes through the adapter's load-more
        // and onLoadMoreRequested.
        channelOutRefresh.setEnableLoadMore(false);
        channelOutRefresh.setOnRefreshListener(this);
        adapterGoods = new SearchHatAdapter(R.layout.module_shoppingguide_item_shopping_guide, goods_list);
        adapterGoods.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapterGoods.setLoadMoreView(new CardLoadMoreView());
        adapterGoods.setOnLoadMoreListener(this, channelOutGoodsRv);
        channelOutGoodsRv.setAdapter(adapterGoods);
        // Tapping the error view retries from page 0 with the current tab and sort.
        errorView.setOnClickListener(v -> {
            page = 0;
            adapterGoods.setEmptyView(loadingView);
            mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
        });
        // Opens goods detail through the router, passing the tapped item's self-link href as
        // "url".
        adapterGoods.setOnItemClickListener((adapter, view, position) -> {
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail",
                    "url", adapterGoods.getData().get(position).get_links().getSelf().getHref());
        });
    }

    @Override
    public void showChannel(List<OverSeasCategoryBean> type_list) {
        // A null list changes nothing, and an empty list shows LoadSir's empty state.
        if (type_list != null) {
            this.type_list = type_list;
            if (this.type_list.size() > 0) {
                loadService.showSuccess();
                adapterType.setNewData(this.type_list);
                oldPosition = 0;
                // The first subcategory is marked selected and its goods requested with the
                // current page, which is 0 on first load.
                adapterType.getData().get(oldPosition).setSelect(true);
                typeId = adapterType.getData().get(oldPosition).getId();
                adapterGoods.setEmptyView(loadingView);
                mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void showOutGoodsInfo(CategoriesGoodsBean bean) {
        finishRefresh();
        // A totalPage of 0 or less means there is nothing to show. On page 0 the grid is cleared
        // first; on later pages only the empty view is set.
        totalPage = bean.getPage().getTotalPages();
        if (totalPage <= 0) {
            if (page == 0) {
                adapterGoods.replaceData(new ArrayList<>());
                adapterGoods.setEmptyView(noDataView);
                adapterGoods.notifyDataSetChanged();
            } else {
                adapterGoods.setEmptyView(noDataView);
                adapterGoods.notifyDataSetChanged();
            }
        } else {
            if (bean.get_embedded() != null && bean.get_embedded().getContent() != null) {
                goods_list = bean.get_embedded().getContent();
                // Page 0 replaces the list and turns off load-more if the items do not fill the
                // screen, and later pages append. Page 1 with size 10, for example, adds items 11
                // to 20.
                if (page == 0) {
                    adapterGoods.setNewData(goods_list);
                    adapterGoods.disableLoadMoreIfNotFullPage();
                } else {
                    adapterGoods.addData(goods_list);
                }
            }
        }
        // Ends the load-more indicator after every response, including empty ones.
        adapterGoods.loadMoreComplete();
    }

    @Override
    public void showChannelError(String error) {
        // Failure of the subcategory request replaces the whole content area with LoadSir's error
        // state, whose reload retries.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showOutGoodsError(String error) {
        finishRefresh();
        // Rolls page back so the failed page is asked for again. If loading page 2 fails, page
        // returns to 1 and the next load-more requests 2.
        if (page > 0) {
            page = page - 1;
        }
        adapterGoods.setEmptyView(errorView);
        adapterGoods.loadMoreFail();
    }

    /**
     * Shared by the sort buttons: it clears the grid, shows loading and refetches page 0 with the
     * new sort.
     */
    private void selectChangeGoods() {
        if (adapterGoods != null) {
            adapterGoods.replaceData(new ArrayList<>());
            adapterGoods.setEmptyView(loadingView);
        }
        page = 0;
        mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        // Ends the pull-to-refresh animation after 200 ms; called on both success and error.
        channelOutRefresh.finishRefresh(200);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (adapterGoods != null) {
            // Load-more is switched off while the list is cleared, and on again once the page-0
            // request has been sent.
            adapterGoods.setEnableLoadMore(false);
            adapterGoods.replaceData(new ArrayList<>());
            adapterGoods.setEmptyView(loadingView);
        }
        page = 0;
        mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
        adapterGoods.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while the next page is chosen, and enabled again in both
        // branches below.
        channelOutRefresh.setEnableRefresh(false);
        if (totalPage > 0) {
            // With totalPage 3, pages 1 and 2 are requested in turn. At page 2 the check 2 < 2
            // fails and loadMoreEnd marks the list complete.
            if (page < totalPage - 1) {
                page = page + 1;
                mPresenter.getOutGoodsInfo(typeId, shopId, sort, page, size);
                channelOutRefresh.setEnableRefresh(true);
            } else {
                adapterGoods.loadMoreEnd();
                channelOutRefresh.setEnableRefresh(true);
            }
        }
    }

    @OnClick(R2.id.channel_out_comprehensive_btn)
    public void comClick(View view) {
        // Restores default sort. This button becomes disabled and red, price returns to its
        // neutral icon with ascending next, and the other buttons go back to black and enabled.
        channelOutComprehensiveBtn.setEnabled(false);
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.home_red));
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

    @OnClick(R2.id.channel_out_price_btn)
    public void priceClick(View view) {
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.home_red));
        // Direction flips on each tap. From the initial 1, the first tap sorts "priceasc" and
        // stores 0, and the next tap sorts "pricedesc" and stores 1. The price button stays
        // enabled so it can be tapped again.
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
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_gary));
        channelOutComprehensiveBtn.setEnabled(true);
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
    }

    @OnClick(R2.id.channel_out_sale_btn)
    public void saleClick(View view) {
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.home_red));
        // Sales sort is always descending. Unlike default and newest, its button stays enabled
        // after being chosen, and price is reset to ascending next.
        sort = "saledesc";
        selectChangeGoods();
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_gary));
        channelOutComprehensiveBtn.setEnabled(true);
        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.sr_normal);
        channelOutPriceBtn.setEnabled(true);
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
    }

    @OnClick(R2.id.channel_out_new_btn)
    public void newClick(View view) {
        // Newest first: this button is disabled while active, and price is reset so its next tap
        // sorts ascending.
        channelOutNewBtn.setEnabled(false);
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.home_red));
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

        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // Supplies this activity as the Context the view interface asks for.
        return this;
    }
}
