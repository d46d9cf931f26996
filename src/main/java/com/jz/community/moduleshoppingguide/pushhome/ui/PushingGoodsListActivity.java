/*
 * Shows a two-column list of recommended goods with sorting, pull-to-refresh and load-more paging.
 * The goods are either keyword search results or the goods of a selected category tab, and the
 * sort is a default order, price or reward. Without a keyword, startup chains three requests: the
 * category type, then its tabs, then the goods of the first tab, which is selected in the label
 * row. With a keyword the label row is hidden and SearchPushGoodsListTask supplies the goods. Both
 * goods callbacks share page, filterSort and categoriesGoodsBean, and setData advances page after
 * each successful load.
 */
package com.jz.community.moduleshoppingguide.pushhome.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.utils.CommFilterRedTitleUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabGoodsTask;
import com.jz.community.moduleshoppingguide.home.net.GetCategoriesTabTask;
import com.jz.community.moduleshoppingguide.pushhome.adapter.PushGoodsLabelAdapter;
import com.jz.community.moduleshoppingguide.pushhome.adapter.PushGoodsListAdapter;
import com.jz.community.moduleshoppingguide.pushhome.info.PushCategoriesTypeInfo;
import com.jz.community.moduleshoppingguide.pushhome.net.GetPushCategoriesTypeTask;
import com.jz.community.moduleshoppingguide.pushhome.net.SearchPushGoodsListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by this router path; an optional keyWord extra switches the screen into search mode.
 */
@Route(path = "/moduleshoppingguide/PushingGoodsActivity")
public class PushingGoodsListActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.push_comprehensive_tv)
    TextView pushComprehensiveTv;
    @BindView(R2.id.push_comprehensive_layout)
    LinearLayout pushComprehensiveLayout;
    @BindView(R2.id.push_price_tv)
    TextView pushPriceTv;
    @BindView(R2.id.push_price_iv)
    ImageView pushPriceIv;
    @BindView(R2.id.push_price_layout)
    LinearLayout pushPriceLayout;
    @BindView(R2.id.push_reward_tv)
    TextView pushRewardTv;
    @BindView(R2.id.push_reward_iv)
    ImageView pushRewardIv;
    @BindView(R2.id.push_reward_layout)
    LinearLayout pushRewardLayout;
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.push_goods_head_rv)
    RecyclerView pushGoodsHeadRv;
    @BindView(R2.id.push_goods_refresh)
    SmartRefreshLayout pushGoodsRefresh;
    @BindView(R2.id.push_goods_rv)
    RecyclerView pushGoodsRv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    private PushGoodsLabelAdapter pushGoodsLabelAdapter;
    private RegionsBean.EmbeddedBean.ContentBean region;

    /**
     * Search keyword from the intent; when non-empty, every load goes through the search task
     * instead of category goods.
     */
    private String keyWord;
    /**
     * Click counters for the price and reward arrows: even means the next click sorts ascending,
     * odd means descending, and a descending click resets the counter to 0.
     */
    private int priceUpOrDown = 0;
    private int rewardUpOrDown = 0;
    /**
     * Sort key sent with each goods request. It stays empty until a sort tab is clicked or the
     * label row is bound, which sets it to autotrophy.
     */
    private String filterSort = "";
    /**
     * Zero-based page index for the next request; reset to 0 on refresh and incremented by setData
     * after each successful load.
     */
    private int page = 0;
    /**
     * Passed as the page size only to the category goods task; the search task uses its own fixed
     * size.
     */
    private int size = 10;
    private PushGoodsListAdapter pushGoodsListAdapter;
    /**
     * Latest goods response, written by both goods callbacks and read by setData for the total
     * page count.
     */
    private CategoriesGoodsBean categoriesGoodsBean;

    /**
     * Id of the selected category tab; oldPosition is that tab's index in the label adapter.
     */
    private String showCategoryId;
    private int oldPosition = 0;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_pushing_goods_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);

        initTitle("精品推荐","");

        titleRightIv.setImageResource(R.mipmap.comm_search_balck_icon);
        SHelper.vis(titleRightIv);
    }

    @Override
    protected void initData() {
        super.initData();
        region = BaseSpUtils.getInstance().getRegion(this);
        keyWord = getIntent().getStringExtra("keyWord");
        // Starts the first load with pushGoods false, so without a keyword it fetches the category
        // type rather than goods. The goods list is bound right after, and the goods callbacks use
        // pushGoodsListAdapter, so it must exist before any result arrives.
        handleRefreshSearchPushGoods(true,false);
        handleBindGoodsList();
    }

    @Override
    protected void addListener() {
        super.addListener();
    }


    @OnClick(R2.id.title_right_iv)
    public void pushSearchClick() {
        // Opens the search screen with isSearchFrom 3 and closes this one.
        RouterCommonUtils.startParameterActivity("/moduleshoppingguide/search","isSearchFrom",3);
        finish();
    }


    @OnClick(R2.id.push_comprehensive_layout)
    public void pushComprehensiveClick() {
        // The default sort text is disabled while it is the active sort; the price and reward
        // handlers enable it again.
        pushComprehensiveTv.setEnabled(false);

        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, pushComprehensiveTv);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, pushPriceTv,pushRewardTv);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(pushPriceIv, pushRewardIv);
        // Choosing the default sort resets both arrows to normal and reloads from page 0 with the
        // autotrophy key.
        filterSort = "autotrophy";
        handleRefreshSearchPushGoods(true, true);
    }

    @OnClick(R2.id.push_price_layout)
    public void pushPriceClick() {
        pushComprehensiveTv.setEnabled(true);
        // Alternates ascending and descending. Starting from 0, the first click sets the up arrow,
        // priceasc and counter 1; the second click sets the down arrow, pricedesc and counter 0.
        if (priceUpOrDown % 2 == 0) {
            CommFilterRedTitleUtils.getInstance().setFilterUpResource(pushPriceIv);

            priceUpOrDown++;
            filterSort = "priceasc";
        } else {
            priceUpOrDown = 0;
            CommFilterRedTitleUtils.getInstance().setFilterDownResource(pushPriceIv);

            filterSort = "pricedesc";
        }
        // Only the reward arrow is reset; rewardUpOrDown keeps its count, so going back to reward
        // continues its own alternation.
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(pushRewardIv);
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, pushPriceTv);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, pushComprehensiveTv,pushRewardTv);
        handleRefreshSearchPushGoods(true, true);
    }

    @OnClick(R2.id.push_reward_layout)
    public void pushRewardClick() {
        pushComprehensiveTv.setEnabled(true);
        // Same alternation as price, with bountyasc and bountydesc.
        if (rewardUpOrDown % 2 == 0) {
            CommFilterRedTitleUtils.getInstance().setFilterUpResource(pushRewardIv);
            rewardUpOrDown++;
            filterSort = "bountyasc";
        } else {
            rewardUpOrDown = 0;
            CommFilterRedTitleUtils.getInstance().setFilterDownResource(pushRewardIv);
            filterSort = "bountydesc";
        }
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(pushPriceIv);
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, pushRewardTv);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, pushComprehensiveTv,pushPriceTv);
        handleRefreshSearchPushGoods(true, true);
    }

    /**
     * Every load passes through here. refresh resets page to 0. A keyword always takes priority
     * and hides the label row; otherwise pushGoods chooses between loading goods for
     * showCategoryId and restarting the category chain.
     */
    private void handleRefreshSearchPushGoods(boolean refresh,boolean pushGoods) {
        if (refresh) {
            page = 0;
        }
        if (!Preconditions.isNullOrEmpty(keyWord)) {
            SHelper.gone(pushGoodsHeadRv);
            getSearchPushGoodsData(refresh, keyWord);
        }else{
            if (pushGoods)
            {
                getPushGoodsData(refresh,showCategoryId);
            }else
            {
                getPushCategoriesType();
            }
        }

    }

    /**
     * First step of the category chain; a result that fails the null-or-empty check ends the chain
     * without any message.
     */
    private void getPushCategoriesType()
    {
        new GetPushCategoriesTypeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                PushCategoriesTypeInfo pushCategoriesTypeInfo= (PushCategoriesTypeInfo) data;
                if (!Preconditions.isNullOrEmpty(pushCategoriesTypeInfo))
                {
                    getPushCategoriesTabData(pushCategoriesTypeInfo.getId());
                }
            }
        }).execute();
    }

    /**
     * Loads the tabs for the category type in the stored region; only a list that passes the
     * null-or-empty check is bound as the label row.
     */
    private void getPushCategoriesTabData(String id) {
        new GetCategoriesTabTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                List<ChunnelCategoriesBean> list= (List<ChunnelCategoriesBean>) data;
                if (!Preconditions.isNullOrEmpty(list))
                {
                    handleBindLabelGoodsList(list);
                }
            }
        }).execute(region.getId(),id);
    }

    /**
     * On success, a refresh rebinds the goods list before setData replaces its contents; otherwise
     * the items are appended. A missing body or _embedded shows the empty view and ends load-more.
     * finishRefresh runs in every case, so the pull indicator stops.
     */
    private void getPushGoodsData(boolean isRefresh,String id)
    {
        new GetCategoriesTabGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                categoriesGoodsBean= (CategoriesGoodsBean) data;
                if(!Preconditions.isNullOrEmpty(categoriesGoodsBean)&&!Preconditions.isNullOrEmpty(categoriesGoodsBean.get_embedded()))
                {
                    if (isRefresh)
                    {
                        handleBindGoodsList();
                    }
                    setData(isRefresh, categoriesGoodsBean.get_embedded().getContent());
                }else
                {
                    pushGoodsListAdapter.setEmptyView(noDataView(pushGoodsRv,R.mipmap.ic_not_normal,"暂无数据",null,null));
                    pushGoodsListAdapter.loadMoreEnd();

                }
                pushGoodsRefresh.finishRefresh();
            }
        },filterSort).execute(id,page+"",size+"");
    }

    /**
     * Works like getPushGoodsData but queries by keyword, sort and page through the search task,
     * which also shows a progress dialog.
     */
    private void getSearchPushGoodsData(boolean isRefresh,String keyWord)
    {
        new SearchPushGoodsListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                categoriesGoodsBean= (CategoriesGoodsBean) data;
                if(!Preconditions.isNullOrEmpty(categoriesGoodsBean)&&!Preconditions.isNullOrEmpty(categoriesGoodsBean.get_embedded()))
                {
                    if (isRefresh)
                    {
                        handleBindGoodsList();
                    }
                    setData(isRefresh, categoriesGoodsBean.get_embedded().getContent());
                }else
                {
                    pushGoodsListAdapter.setEmptyView(noDataView(pushGoodsRv,R.mipmap.ic_not_normal,"暂无数据",null,null));
                    pushGoodsListAdapter.loadMoreEnd();

                }
                pushGoodsRefresh.finishRefresh();
            }
        }).execute(keyWord,filterSort,page+"");
    }

    private void handleBindLabelGoodsList(List<ChunnelCategoriesBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pushGoodsHeadRv.setLayoutManager(linearLayoutManager);
        pushGoodsLabelAdapter = new PushGoodsLabelAdapter(R.layout.module_shoppingguide_push_label_item_layout, list);
        pushGoodsHeadRv.setAdapter(pushGoodsLabelAdapter);
        // Tapping a different tab moves the selection flag and resets page. It then records the
        // new index and id and reloads that category from page 0. Tapping the tab that is already
        // selected does nothing.
        pushGoodsLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position!=oldPosition)
            {
                pushGoodsLabelAdapter.change(oldPosition,position);
                page=0;
                oldPosition=position;
                showCategoryId=pushGoodsLabelAdapter.getItem(oldPosition).getId();
                getPushGoodsData(true,showCategoryId);
            }

        });
        // Initial state: the first tab is flagged as selected and loaded with the autotrophy sort;
        // the caller passes only lists that pass its null-or-empty check.
        oldPosition = 0;
        pushGoodsLabelAdapter.getData().get(oldPosition).setSelect(true);
        showCategoryId=pushGoodsLabelAdapter.getItem(0).getId();
        filterSort = "autotrophy";
        getPushGoodsData(true,showCategoryId);
    }

    /**
     * Creates a new two-column staggered adapter with an empty list each time it runs, including
     * after each successful refresh. Load-more is driven by the adapter's own listener, so the
     * refresh layout's load-more is turned off.
     */
    private void handleBindGoodsList() {
        pushGoodsRefresh.setOnRefreshListener(this);
        pushGoodsRefresh.setEnableLoadMore(false);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        pushGoodsRv.setLayoutManager(staggeredGridLayoutManager);
        pushGoodsListAdapter = new PushGoodsListAdapter(R.layout.module_shoppingguide_push_goods_item_layout, new ArrayList<>());
        pushGoodsRv.setAdapter(pushGoodsListAdapter);

        pushGoodsListAdapter.setOnLoadMoreListener(this, pushGoodsRv);
        pushGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens goods detail with the item's self link and isShareGoods set to 1.
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",
                        pushGoodsListAdapter.getData().get(position).get_links().getSelf().getHref(),"isShareGoods",1);
            }
        });
    }

    /**
     * b selects between replacing and appending. page is incremented before the end check: after
     * the first load page becomes 1, so with totalPages 1 the list ends, while with totalPages 3
     * loading continues until page reaches 3.
     */
    private void setData(boolean b, List data) {
        page++;
        if (b) {
            pushGoodsListAdapter.setNewData(data);
        } else {
            pushGoodsListAdapter.addData(data);

        }
        if (categoriesGoodsBean.getPage().getTotalPages() <= page) {
            //数据全部加载完毕
            pushGoodsListAdapter.loadMoreEnd();
        } else {
            //成功获取更多数据
            pushGoodsListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        handleRefreshSearchPushGoods(false,true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        handleRefreshSearchPushGoods(true,true);
    }
}
