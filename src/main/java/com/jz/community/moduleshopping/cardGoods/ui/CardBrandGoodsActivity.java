/*
 * Shows a brand's goods in a two-column grid with pull-to-refresh and paged load-more. initView
 * reads the brand name and code from the launch intent, and initData starts the first fetch and
 * builds the adapter. Each fetch runs GetCardBrandGoodsTask, whose callback either shows an empty
 * view or passes the page content to setData. The page counter is shared between fetches: setData
 * advances it after each successful page, onRefresh resets it to 0, and every request sends its
 * current value, so load-more asks for the next unread page.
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
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.cardGoods.adapter.CardBrandGoodsListAdapter;
import com.jz.community.moduleshopping.cardGoods.task.GetCardBrandGoodsTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：品牌服务
 */
public class CardBrandGoodsActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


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
    private CardBrandGoodsListAdapter cardBrandGoodsListAdapter;


    /**
     * Zero-based index of the next page to request; pageSize is the fixed number of goods asked
     * for per request.
     */
    private int page = 0;
    private int pageSize = 10;
    private String brandName;
    private String brandCode;

    /**
     * The most recent response, kept so setData can read its total page count.
     */
    private BaseGoodsInfo baseGoodsInfo;


    @Override
    protected int getContentView() {
        return R.layout.module_shopping_card_classify_goods_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // brandCode is later sent as the request filter; brandName only sets the title text.
        brandName = getIntent().getStringExtra("brandName");
        brandCode = getIntent().getStringExtra("brandCode");
        titleName.setText(brandName);

        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first fetch starts before the adapter is built, and its callback uses the adapter,
        // so the adapter must exist by the time the result arrives. This first load passes
        // isRefresh false, so its goods are appended to the empty list.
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
        // Each call builds a new task that carries the current page and pageSize, so a reset done
        // by onRefresh is reflected in the request.
        new GetCardBrandGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object taskResult) {
                baseGoodsInfo = (BaseGoodsInfo) taskResult;
                // For a null result or no _embedded block, the code ends the refresh or load-more,
                // shows the empty view and returns before setData, so page is left unchanged.
                if (Preconditions.isNullOrEmpty(baseGoodsInfo) || Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())) {
                    cardClassifyGoodsRefresh.finishRefresh();
                    if (isRefresh) {
                        cardBrandGoodsListAdapter.setNewData(new ArrayList<>());
                    } else {
                        cardBrandGoodsListAdapter.loadMoreEnd();
                    }
                    cardBrandGoodsListAdapter.setEmptyView(noDataView(cardClassifyGoodsRecyclerView, R.mipmap.ic_not_normal,
                            getString(R.string.no_data_empty), null, null));
                    return;
                }
                // finishRefresh is called on both branches, so a pull-to-refresh spinner stops
                // whether or not data came back.
                cardClassifyGoodsRefresh.finishRefresh();
                setData(isRefresh, baseGoodsInfo.get_embedded().getContent());
            }
        }).execute(brandCode,page + "", pageSize + "");
    }

    private void handleCardBrandGoodsAdapter() {
        // Two columns per row; load-more is switched off when the adapter is created.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        cardClassifyGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        cardClassifyGoodsRefresh.setOnRefreshListener(this);
        cardBrandGoodsListAdapter = new CardBrandGoodsListAdapter(new ArrayList<>());
        cardBrandGoodsListAdapter.setEnableLoadMore(false);
        cardBrandGoodsListAdapter.setOnLoadMoreListener(this, cardClassifyGoodsRecyclerView);
        cardClassifyGoodsRecyclerView.setAdapter(cardBrandGoodsListAdapter);
        cardBrandGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Tapping an item opens the goods detail route, passing the item's self href as url
            // and goodFrom 0.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", cardBrandGoodsListAdapter.getData().get(position).get_links().getSelf().getHref())
                        .withInt("goodFrom", 0)
                        .navigation();
            }
        });
    }

    private void setData(boolean isRefresh, List goodsList) {
        // page is incremented before the comparison, so it counts the pages loaded so far. If
        // getTotalPages returns 3, the first load sets page to 1 and keeps load-more open, and the
        // third sets it to 3, where 3 <= 3 ends it. A total of 0 or 1 ends it on the first load.
        page++;
        if (isRefresh) {
            // A refresh replaces the whole list, and a load-more appends to it.
            cardBrandGoodsListAdapter.setNewData(goodsList);
        } else {
            cardBrandGoodsListAdapter.addData(goodsList);
        }
        if (baseGoodsInfo.getPage().getTotalPages() <= page) {
            cardBrandGoodsListAdapter.loadMoreEnd();
        } else {
            cardBrandGoodsListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCardCategoryInfo(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 0 before fetching makes the refresh ask for the first page, and isRefresh
        // true makes setData replace the list rather than append.
        page = 0;
        getCardCategoryInfo(true);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes straight from the task callback.
        return null;
    }
}
