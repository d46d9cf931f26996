/*
 * Lists the goods of one show category in a two-column grid with pull-to-refresh and paged
 * load-more. The title text and category id come from the launch intent. Each fetch runs
 * GetCardCategoryGoodsTask with the category id and current page, and its callback either shows an
 * empty view or hands the page content to setData. The page counter is the state shared between
 * fetches: setData advances it, onRefresh resets it to 0, and load-more sends its current value to
 * get the next page.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.cardGoods.adapter.CardClassifyGoodsListAdapter;
import com.jz.community.moduleshopping.cardGoods.info.CardCategoryInfo;
import com.jz.community.moduleshopping.cardGoods.task.GetCardCategoryGoodsTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：频道分类页
 */
public class CardClassifyGoodsActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R2.id.card_classify_goods_recyclerView)
    RecyclerView cardClassifyGoodsRecyclerView;
    @BindView(R2.id.card_classify_goods_refresh)
    SmartRefreshLayout cardClassifyGoodsRefresh;
    private CardClassifyGoodsListAdapter cardClassifyGoodsListAdapter;

    /**
     * Zero-based index of the next page to ask for; each request asks for pageSize goods.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Category id that every request sends as the last URL path segment.
     */
    private String showCategoryId;


    /**
     * The most recent response, read by setData for its total page count.
     */
    private CardCategoryInfo cardCategoryInfo;


    @Override
    protected int getContentView() {
        return R.layout.module_shopping_card_classify_goods_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        String tempTitleName = getIntent().getStringExtra("titleName");
        showCategoryId = getIntent().getStringExtra("showCategoryId");
        titleName.setText(tempTitleName);

        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // The fetch starts before the adapter is built, and its callback uses the adapter, so the
        // adapter must be in place when the result is delivered. isRefresh false makes this first
        // page append to the empty list.
        getCardCategoryInfo(false);
        handleCardBrandGoodsAdapter();
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getCardCategoryInfo(final boolean isRefresh) {
        // A new task is built per request, and it receives the category id, page and pageSize as
        // strings in that order.
        new GetCardCategoryGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object taskResult) {
                cardCategoryInfo = (CardCategoryInfo) taskResult;
                // If the result is null or has no _embedded block, the code ends the refresh or
                // load-more, shows the empty view and returns before setData, so page stays the same.
                if (Preconditions.isNullOrEmpty(cardCategoryInfo) || Preconditions.isNullOrEmpty(cardCategoryInfo.get_embedded())) {
                    cardClassifyGoodsRefresh.finishRefresh();
                    if (isRefresh) {
                        cardClassifyGoodsListAdapter.setNewData(new ArrayList<>());
                    } else {
                        cardClassifyGoodsListAdapter.loadMoreEnd();
                    }
                    cardClassifyGoodsListAdapter.setEmptyView(noDataView(cardClassifyGoodsRecyclerView, R.mipmap.ic_not_normal,
                            getString(R.string.no_data_empty), null, null));
                    return;
                }
                // The refresh indicator is finished on both branches, so it stops whether or not
                // goods arrived.
                cardClassifyGoodsRefresh.finishRefresh();
                setData(isRefresh, cardCategoryInfo.get_embedded().getContent());
            }
        }).execute(showCategoryId, page + "", pageSize + "");
    }

    private void handleCardBrandGoodsAdapter() {
        // Two-column grid; load-more is disabled at creation, before any page has loaded.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        cardClassifyGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        cardClassifyGoodsRefresh.setOnRefreshListener(this);
        cardClassifyGoodsListAdapter = new CardClassifyGoodsListAdapter(new ArrayList<>());
        cardClassifyGoodsListAdapter.setEnableLoadMore(false);
        cardClassifyGoodsListAdapter.setOnLoadMoreListener(this, cardClassifyGoodsRecyclerView);
        cardClassifyGoodsRecyclerView.setAdapter(cardClassifyGoodsListAdapter);
        cardClassifyGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The tapped item's self href becomes the url extra of the goods detail route, with
            // goodFrom 0.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", cardClassifyGoodsListAdapter.getData().get(position).get_links().getSelf().getHref())
                        .withInt("goodFrom", 0)
                        .navigation();
            }
        });
    }

    private void setData(boolean isRefresh, List goodsList) {
        // Incrementing first makes page the number of pages loaded. If getTotalPages returns 2,
        // the first load sets page to 1 and leaves load-more open, and the second sets it to 2,
        // where 2 <= 2 ends load-more.
        page++;
        if (isRefresh) {
            // A refresh replaces the list, while a load-more appends the new goods after the
            // existing ones.
            cardClassifyGoodsListAdapter.setNewData(goodsList);
        } else {
            cardClassifyGoodsListAdapter.addData(goodsList);
        }
        if (cardCategoryInfo.getPage().getTotalPages() <= page) {
            cardClassifyGoodsListAdapter.loadMoreEnd();
        } else {
            cardClassifyGoodsListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCardCategoryInfo(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 0 makes the refresh request the first page again, and isRefresh true makes
        // setData replace the old list.
        page = 0;
        getCardCategoryInfo(true);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; the task callback drives the screen directly.
        return null;
    }
}
