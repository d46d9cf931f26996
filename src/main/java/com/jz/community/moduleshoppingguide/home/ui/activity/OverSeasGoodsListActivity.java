/*
 * Shows a horizontal strip of sub-categories above a two-column staggered grid of goods, and pages
 * the goods for the selected sub-category through ChannelOutPresenter. The first load goes like
 * this: autoRefresh triggers onRefresh, which requests the category list. showChannel then
 * highlights the matching category and asks for page 0 of goods, and showOutGoodsInfo fills the
 * grid or appends to it. Every goods request reads the shared fields secondCategoryId, sort, page
 * and size. Category taps, the sort buttons and load-more each change these fields before calling
 * getOutGoodsInfo. The totalPage value from each response bounds load-more, and an AppEvent with
 * tag 4009 closes the screen.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.jz.community.commview.view.CardLoadMoreView;
import com.jz.community.commview.view.widget.StaggeredDividerItemDecoration;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.presenter.ChannelOutPresenter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasAdapter;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasGoodsTypeAdapter;
import com.jz.community.moduleshoppingguide.home.ui.view.ChannelOutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进口商品分类列表
 */
public class OverSeasGoodsListActivity extends BaseMvpActivity<ChannelOutView.View, ChannelOutPresenter> implements ChannelOutView.View,
        OnRefreshListener, //刷新监听
        BaseQuickAdapter.RequestLoadMoreListener {//加载更多

    @BindView(R2.id.title_name)
    TextView channelOutTitle;
    @BindView(R2.id.title_toolbar)
    Toolbar channelOutToolbar;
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

    /**
     * Adapter for the category strip; its itemId is kept equal to secondCategoryId whenever a tap
     * changes the category.
     */
    private OverSeasGoodsTypeAdapter adapterType;
    private OverSeasAdapter adapterGoods;

    /**
     * Taken from the "id" extra and replaced on each category tap; every goods request uses it,
     * and showChannel looks for it to decide which category to highlight.
     */
    private String secondCategoryId;
    /**
     * Read from the "categoryId" extra and used only by onRefresh to request the category list.
     */
    private String firstCategoryId;
    private String shopId;
    /**
     * Index the category strip scrolls to on the first showChannel call; defaults to 0 when the
     * extra is absent.
     */
    private int position;

    private List<OverSeasCategoryBean> type_list = new ArrayList<>();
    /**
     * Index of the highlighted category; a tap on this same index is ignored, so the current
     * category is not fetched again.
     */
    private int oldPosition = 0;
    /**
     * One of "default", "priceasc", "pricedesc", "saledesc" or "createddesc", set by the four sort
     * buttons and sent with every goods request.
     */
    private String sort = "default";
    /**
     * Zero-based page index. When a response arrives with page 0 it replaces the grid; a higher
     * page is appended instead.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Total page count from the latest goods response; while it is 0, onLoadMoreRequested requests
     * nothing.
     */
    private int totalPage = 0;
    private List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> goods_list = new ArrayList<>();
    /**
     * Sets the direction of the next price tap: 1 makes it sort ascending and 0 makes it sort
     * descending. Starting from 1, taps go priceasc, pricedesc, priceasc, and so on.
     */
    private int priceUpOrDown = 1;
    /**
     * Cleared after the first showChannel call, so the strip jumps to position only once.
     */
    private boolean isFirstRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_over_seas_goods_list;
    }

    @Override
    protected ChannelOutPresenter createPresenter() {
        return new ChannelOutPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(channelOutToolbar);
        // The extras are read before initTypeView because the category adapter is built with
        // secondCategoryId.
        secondCategoryId = getIntent().getStringExtra("id");
        firstCategoryId = getIntent().getStringExtra("categoryId");
        shopId = getIntent().getStringExtra("shopId");
        position = getIntent().getIntExtra("position", 0);

        if (getIntent().hasExtra("name")) {
            initTitle(getIntent().getStringExtra("name"), "");
        } else {
            channelOutTitle.setText("");
        }

        //综合按钮默认选中
        channelOutComprehensiveBtn.setEnabled(false);
        // Disabling the default sort button both marks it as active and stops it from
        // re-requesting the same "default" order.
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.color_BF680F));

        // The category adapter has to exist before initGoodsView starts the refresh, because the
        // refresh leads to showChannel, which fills that adapter.
        initTypeView();
        initGoodsView();
        //注册eventBus
        EventBus.getDefault().register(this);
    }

    /**
     * 接收 EventBus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {
        // Matching events arrive on the main thread because of ThreadMode.MAIN; registration
        // happens in initView and is undone in onDestroy.
        if (appEvent.tag == 4009) {
            finish();
        }
    }

    /**
     * 渠道商品分类
     */
    private void initTypeView() {
        //横向滑动Item显示
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        channelOutTypeRv.setHasFixedSize(true);
        channelOutTypeRv.setFocusable(false);
        channelOutTypeRv.setLayoutManager(linearLayoutManager);

        //适配器
        adapterType = new OverSeasGoodsTypeAdapter(R.layout.layout_overseas_title_item, secondCategoryId, type_list);
        adapterType.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        channelOutTypeRv.setAdapter(adapterType);

        //设置点击监听
        adapterType.setOnItemClickListener((adapter, view, position1) -> {
            // Selecting a new category keeps the current sort but restarts at page 0, so the
            // response replaces the grid rather than appending to it.
            if (position1 != oldPosition) {//当新点击的位置与原集合中下标不同时刷新数据
                OverSeasCategoryBean typeSel = adapterType.getData().get(position1);
                //更新集合数据
                adapterType.change(oldPosition, position1);
                oldPosition = position1;
                //重置加载到第一页
                secondCategoryId = typeSel.getId();
                page = 0;
                adapterType.itemId = secondCategoryId;
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
            }
        });
    }

    /**
     * 渠道商品列表
     */
    private void initGoodsView() {
        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 防止item位置互换
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //布局管理器
        channelOutGoodsRv.setLayoutManager(staggeredGridLayoutManager);

        //分割线
        channelOutGoodsRv.addItemDecoration(new StaggeredDividerItemDecoration(OverSeasGoodsListActivity.this, 10));
        channelOutGoodsRv.setHasFixedSize(true);
        channelOutGoodsRv.setFocusable(false);
        // This automatic refresh is the only trigger for the first load: onRefresh, then the
        // category list, then goods page 0.
        channelOutRefresh.autoRefresh();
        //设置刷新监听
        channelOutRefresh.setEnableLoadMore(false);
        // Load-more is turned off on the refresh layout because paging runs through the adapter's
        // load-more listener set below.
        channelOutRefresh.setOnRefreshListener(this);

        //适配器
        adapterGoods = new OverSeasAdapter(goods_list);
        adapterGoods.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapterGoods.setLoadMoreView(new CardLoadMoreView());
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        adapterGoods.setOnLoadMoreListener(this, channelOutGoodsRv);
        channelOutGoodsRv.setAdapter(adapterGoods);

        //设置点击监听
        adapterGoods.setOnItemClickListener((adapter, view, position1) -> {
            //跳转商品详情，将全局唯一的Url带过去
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", adapterGoods.getData().get(position1).get_links().getSelf().getHref());
        });
    }

    /**
     * 渠道商品分类
     */
    @Override
    public void showChannel(List<OverSeasCategoryBean> data) {
        // A null list only stops the spinner. An empty list also shows the empty view, and in both
        // cases no goods request is sent.
        if (null != data) {
            type_list = data;
            if (type_list.size() > 0) {//请求到分类数据再去加载商品数据
                //填充分类数据
                adapterType.setNewData(type_list);
                // A fresh category list moves the highlight to the category being loaded, or to the first item.
                oldPosition = 0;
                // This finds the index of secondCategoryId. For example, with ids [a, b, c] and
                // secondCategoryId b, oldPosition becomes 1; with no match or a null id it stays
                // 0.
                for (int i = 0; i < type_list.size(); i++) {
                    if (secondCategoryId != null && secondCategoryId.equals(type_list.get(i).getId())) {
                        oldPosition = i;
                        break;
                    }
                }
                // The selected flag is set on the adapter's current data after setNewData, so the
                // highlight applies to the new list.
                OverSeasCategoryBean typeSel = adapterType.getData().get(oldPosition);
                typeSel.setSelect(true);
                //加载第一页商品数据
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
            } else {
                finishRefresh();
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
            }
        } else {
            finishRefresh();
        }

        // This runs on the first call even when data is null or empty.
        if (isFirstRefresh) {//初次进来显示指定位置
            channelOutTypeRv.scrollToPosition(position);
            isFirstRefresh = false;
        }
    }

    /**
     * 渠道商品分类
     */
    @Override
    public void showChannelError(String err) {
        finishRefresh();
        adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
    }

    /**
     * 渠道商品列表
     */
    @Override
    public void showOutGoodsInfo(CategoriesGoodsBean categoryDetailGoods) {
        // The spinner stops first, because this response may be the end of a pull-to-refresh.
        finishRefresh();
        totalPage = categoryDetailGoods.getPage().getTotalPages(); //总页数
        // A total of 0 means the category has no goods. On page 0 the grid is emptied so the
        // previous category's goods disappear; on a later page the existing items stay and only
        // the empty view is set.
        if (totalPage <= 0) {//分类有数据即使商品数量为0的情况也是存在的  什么都没有则totalPage为0
            if (page == 0) {//刷新
                adapterGoods.replaceData(new ArrayList<>());
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
                adapterGoods.notifyDataSetChanged();
            } else {//加载
                adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
                adapterGoods.notifyDataSetChanged();
            }
        } else {
            // A response whose embedded content is missing leaves the grid unchanged.
            if (categoryDetailGoods.get_embedded() != null && categoryDetailGoods.get_embedded().getContent() != null) {
                goods_list = categoryDetailGoods.get_embedded().getContent();
                if (page == 0) {
                    adapterGoods.setNewData(goods_list);
                    // When the first page does not fill the screen, load-more is switched off so
                    // the footer does not keep requesting pages.
                    adapterGoods.disableLoadMoreIfNotFullPage();
                } else {
                    adapterGoods.addData(goods_list);
                }
            }
        }
        //关闭加载
        adapterGoods.loadMoreComplete();
    }

    /**
     * 渠道商品列表
     */
    @Override
    public void showOutGoodsError(String err) {
        finishRefresh();
        adapterGoods.setEmptyView(noDataView(channelOutGoodsRv, R.mipmap.ic_not_normal, "暂无数据", null, null));
        // Stepping page back makes the next load-more retry the failed page. For example, if page
        // 2 fails, page becomes 1, and the next scroll increments it back to 2.
        if (page > 0) {
            page--;
        }
        //加载失败
        adapterGoods.loadMoreFail();
    }

    /**
     * 切换新的筛选重新请求加载第一页
     */
    private void selectChangeGoods() {
        // Any sort change starts over at page 0 in the current category, so the response replaces
        // the grid.
        page = 0;
        mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
    }

    /**
     * 停止刷新
     */
    private void finishRefresh() {
        channelOutRefresh.finishRefresh();
    }

    /**
     * 刷新最新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重置加载到第一页
        page = 0;
        // The category list needs the stored region; if there is none, no request is sent and the
        // spinner is stopped.
        RegionsBean.EmbeddedBean.ContentBean contentBean = BaseSpUtils.getInstance().getRegion(OverSeasGoodsListActivity.this);
        if (null != contentBean) {
            // The region id is turned into a string by concatenating it with an empty string.
            mPresenter.getChunnelCategories(firstCategoryId, contentBean.getId() + "");
        } else {
            finishRefresh();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page is chosen, so a refresh cannot reset
        // page in the middle of this step.
        channelOutRefresh.setEnableRefresh(false);
        if (totalPage > 0) {
            // Pages run from 0 to totalPage - 1. With totalPage 3, pages 1 and 2 are requested,
            // and at page 2 loadMoreEnd shows that no more goods exist.
            if (page < totalPage - 1) {
                page++;
                mPresenter.getOutGoodsInfo(secondCategoryId, shopId, sort, page, size);
                channelOutRefresh.setEnableRefresh(true);
            } else {
                adapterGoods.loadMoreEnd();
                channelOutRefresh.setEnableRefresh(true);
            }
        }
    }
//----------------------------------------------------------------------------综合价高低销量
    /**
     * 综合
     */
    @OnClick(R2.id.channel_out_comprehensive_btn)
    public void comClick(View view) {
        //关闭综合按钮点击事件
        channelOutComprehensiveBtn.setEnabled(false);
        // Disabling this button marks it active; the other three buttons are re-enabled and the
        // price arrow goes back to neutral.
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.color_BF680F));
        //复原价格标签
        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.icon_sort_normal);
        channelOutPriceBtn.setEnabled(true);
        //复原销量标签
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);
        //复原最新标签
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
        //刷新数据
        sort = "default";
        selectChangeGoods();
    }

    /**
     * 价格
     */
    @OnClick(R2.id.channel_out_price_btn)
    public void priceClick(View view) {
        //选中价格标签，切换升降序
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.color_BF680F));
        // The price button is never disabled, so each tap flips the direction and reloads page 0.
        if (priceUpOrDown == 0) {
            priceUpOrDown = 1;
            sort = "pricedesc";
            channelOutPriceIv.setImageResource(R.mipmap.icon_sort_down);
            selectChangeGoods();
        } else {
            priceUpOrDown = 0;
            sort = "priceasc";
            channelOutPriceIv.setImageResource(R.mipmap.icon_sort_up);
            selectChangeGoods();
        }
        //复原综合标签
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);
        //复原销量标签
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);
        //复原最新标签
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
    }

    /**
     * 销量
     */
    @OnClick(R2.id.channel_out_sale_btn)
    public void saleClick(View view) {
        //选中销量标签
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.color_BF680F));
        // The sales button is not disabled, so tapping it again reloads page 0 in the same order.
        sort = "saledesc";
        selectChangeGoods();
        //复原综合标签
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);
        //复原价格标签
        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.icon_sort_normal);
        channelOutPriceBtn.setEnabled(true);
        //复原最新标签
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutNewBtn.setEnabled(true);
    }

    /**
     * 最新
     */
    @OnClick(R2.id.channel_out_new_btn)
    public void newClick(View view) {
        //关闭最新按钮点击事件
        channelOutNewBtn.setEnabled(false);
        // Disabling this button stops repeat taps from re-requesting the "createddesc" order.
        channelOutNewBtn.setTextColor(getResources().getColor(R.color.color_BF680F));
        //复原综合标签
        channelOutComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
        channelOutComprehensiveBtn.setEnabled(true);
        //复原价格标签
        priceUpOrDown = 1;
        channelOutPriceTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutPriceIv.setImageResource(R.mipmap.icon_sort_normal);
        channelOutPriceBtn.setEnabled(true);
        //复原销量标签
        channelOutSaleTv.setTextColor(getResources().getColor(R.color.font_black));
        channelOutSaleBtn.setEnabled(true);
        //刷新数据
        sort = "createddesc";
        selectChangeGoods();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initView, so the bus does not keep
        // delivering events to a destroyed activity.
        super.onDestroy();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the view's Context.
        return this;
    }
}
