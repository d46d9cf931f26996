/*
 * Shows keyword search results as a refreshable, pageable grid of goods, and lets the user re-sort
 * them or switch between one and two columns. Every fetch goes through getSearchGoodsList, which
 * runs SearchGoodsListTask with the keyword, the sort code and the page index. Its callback shows
 * the empty screen or ends load-more when there is no content, and otherwise hands the list to
 * setData. The fields keyWord, sort and page are shared request state: the sort buttons,
 * pull-to-refresh and changeSearch reset page to 0 before a refresh fetch, and setData advances it
 * after each non-empty page. The loading service and the adapter are built in initDatas and must
 * exist before any fetch.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.search.adapter.SearchGoodsListAdapter;
import com.jz.community.moduleshoppingguide.search.task.SearchGoodsListTask;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
public class GoodsListFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.sr_comprehensive_btn)
    TextView srComprehensiveBtn;
    @BindView(R2.id.sr_price_tv)
    TextView srPriceTv;
    @BindView(R2.id.sr_price_iv)
    ImageView srPriceIv;
    @BindView(R2.id.sr_price_btn)
    LinearLayout srPriceBtn;
    @BindView(R2.id.fragment_search_parent)
    LinearLayout fragmentSearchParent;
    @BindView(R2.id.search_change_btn)
    Button searchChangeBtn;
    @BindView(R2.id.sr_rv)
    RecyclerView srRv;
    @BindView(R2.id.sr_refresh)
    SmartRefreshLayout srRefresh;

    /**
     * Kept so the column toggle can change the span count later.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Wraps fragmentSearchParent so it can switch between the results and the empty screen.
     */
    private LoadService loadService;

    /**
     * Holds the latest response, and setData reads its total page count, so it must be set before
     * setData runs.
     */
    private BaseGoodsInfo baseGoodsInfo;

    private SearchGoodsListAdapter searchGoodsListAdapter;
    /**
     * Click counter for the price button, held at 0 or 1 so that its parity picks the price
     * direction.
     */
    private int priceDown = 0;
    private String keyWord;
    /**
     * Index of the next page to request; 0 means a fresh first page.
     */
    private int page = 0;
    /**
     * Sort code sent with each request: 0 from the comprehensive button and from the up direction
     * of the price button, 1 from its down direction.
     */
    private int sort;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_sr_normal;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // There is no presenter; results are fetched directly through SearchGoodsListTask.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Disabled marks comprehensive as the active sort at start; the price button enables it
        // again.
        srComprehensiveBtn.setEnabled(false);
        // Selected means two columns, which matches the span count the grid layout is built with.
        searchChangeBtn.setSelected(true);

    }

    /**
     * Only stores the keyword for the next fetch; unlike changeSearch, it neither resets page nor
     * reloads.
     */
    public void setKeyWord(String keyWordStr) {
        keyWord = keyWordStr;
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        loadService = LoadSir.getDefault().register(fragmentSearchParent);
        // Sets the empty view's text each time the empty callback is shown.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.empty_tv)).setText("未找到相关搜索结果，换个词试试！");
            }
        });

        handleSearchListAdapter();

    }

    @Override
    protected void initLazy(@Nullable Bundle lazyData) {
        super.initLazy(lazyData);
        // Loads the first page, using the loadService and the adapter built in initDatas.
        getSearchGoodsList(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page at the current index without resetting it, so the rows are appended.
        getSearchGoodsList(false);
    }

    /**
     * 获取搜索结果列表
     *
     * @param isRefresh
     */
    private void getSearchGoodsList(boolean isRefresh) {
        new SearchGoodsListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                baseGoodsInfo = (BaseGoodsInfo) obj;

                // A null response and an empty content list both count as no results.
                if (Preconditions.isNullOrEmpty(baseGoodsInfo) || Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded().getContent())) {
                    // The refresh spinner is stopped on both outcomes so it never stays running.
                    srRefresh.finishRefresh();
                    // With no results, a refresh shows the empty screen, while load more only
                    // marks the list as ended and keeps the rows already shown.
                    if (isRefresh) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        searchGoodsListAdapter.loadMoreEnd();
                    }
                } else {
                    srRefresh.finishRefresh();
                    loadService.showSuccess();
                    setData(isRefresh, baseGoodsInfo.get_embedded().getContent());
                }
            }
        }).execute(keyWord, ConverterUtils.toString(sort), page + "");
    }

    /**
     * Starts a new search: page goes back to 0 and the old rows are cleared before the refresh
     * fetch. Before initDatas the adapter is null, so only the keyword is stored.
     */
    public void changeSearch(String keyWordStr) {
        page = 0;
        keyWord = keyWordStr;
        if (searchGoodsListAdapter != null) {
            searchGoodsListAdapter.replaceData(new ArrayList<>());
            getSearchGoodsList(true);
        }
    }


    /**
     * 处理搜索列表数据
     */
    private void handleSearchListAdapter() {
        // Two columns by default; setGridLayoutManagerCount changes this later.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        srRefresh.setOnRefreshListener(this);

        srRv.setHasFixedSize(true);
        srRv.setFocusable(false);
        srRv.setLayoutManager(gridLayoutManager);

        searchGoodsListAdapter = new SearchGoodsListAdapter(R.layout.module_shoppingguide_item_farmer_grid, new ArrayList<>(), gridLayoutManager);
        // Load more starts disabled; onLoadMoreRequested is the listener it calls.
        searchGoodsListAdapter.setEnableLoadMore(false);
        searchGoodsListAdapter.setOnLoadMoreListener(this, srRv);
        searchGoodsListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        searchGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the item's self link href as the url parameter;
                // position indexes the adapter's current data.
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", searchGoodsListAdapter.getData().get(position).get_links().getSelf().getHref());
            }
        });

        srRv.setAdapter(searchGoodsListAdapter);
    }


    /**
     * 设置数据
     *
     * @param isRefresh
     * @param listData
     */
    private void setData(boolean isRefresh, List listData) {
        // page becomes the index of the next page. For example, with 3 total pages: after the page
        // 0 fetch, page is 1 and 3<=1 fails, so load more continues; after page 2, page is 3 and
        // 3<=3 ends the list.
        page++;

        // A refresh replaces all rows, while load more appends to them.
        if (isRefresh) {
            searchGoodsListAdapter.setNewData(listData);
        } else {
            searchGoodsListAdapter.addData(listData);
        }

        if (baseGoodsInfo.getPage().getTotalPages() <= page) {
            searchGoodsListAdapter.loadMoreEnd();
        } else {
            searchGoodsListAdapter.loadMoreComplete();
        }
    }

    /**
     * 设置网格数量
     *
     * @param gridCount
     */
    private void setGridLayoutManagerCount(int gridCount) {
        // Guards calls made before handleSearchListAdapter creates the layout manager.
        if(!Preconditions.isNullOrEmpty(gridLayoutManager)){
            gridLayoutManager.setSpanCount(gridCount);
            // Rebinds every row so the items lay out for the new column count.
            searchGoodsListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void addListener() {
        super.addListener();

        searchChangeBtn.setOnClickListener(view -> {
            // Toggles between one column (unselected) and two columns (selected).
            if (searchChangeBtn.isSelected()) {
                searchChangeBtn.setSelected(false);
                setGridLayoutManagerCount(1);
            } else {
                searchChangeBtn.setSelected(true);
                setGridLayoutManagerCount(2);
            }
        });

        srComprehensiveBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Disabling itself blocks repeated comprehensive requests until the price button
                // is used.
                srComprehensiveBtn.setEnabled(false);
                srComprehensiveBtn.setTextColor(getResources().getColor(R.color.home_red));

                srPriceTv.setTextColor(getResources().getColor(R.color.font_black));
                srPriceIv.setImageResource(R.mipmap.sr_normal);
                // Goes back to the first page with sort 0 and replaces the current rows.
                page = 0;
                sort = 0;
                getSearchGoodsList(true);
            }

        });

        srPriceBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                srComprehensiveBtn.setEnabled(true);
                srComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
                srPriceTv.setTextColor(getResources().getColor(R.color.home_red));
                page = 0;
                // The parity of priceDown alternates the direction. First click: 0 is even, so the
                // up icon shows, sort is 0 and priceDown becomes 1. Second click: 1 is odd, so the
                // down icon shows, sort is 1 and priceDown goes back to 0.
                if (priceDown%2 == 0) {
                    srPriceIv.setImageResource(R.mipmap.sr_up);
                    priceDown++;
                    sort = 0;
                } else {
                    priceDown = 0;
                    srPriceIv.setImageResource(R.mipmap.sr_down);
                    sort = 1;
                }
                getSearchGoodsList(true);
            }

        });


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 0 with the current keyword and sort.
        page = 0;
        getSearchGoodsList(true);
    }
}
