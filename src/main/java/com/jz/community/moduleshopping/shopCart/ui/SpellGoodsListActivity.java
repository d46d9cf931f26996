/*
 * Shows a two-column, pull-to-refresh grid of goods fetched page by page through
 * GetSpellGoodsListTask. The fetch is filtered by the shop, goods and category ids read from the
 * launching Intent and ordered by a sort key that the four sort headers set. initView must run
 * before initData, because the first request in initData uses those ids. Every fetch goes through
 * getSpellGoodsData, whose callback passes non-empty results to setData; setData advances the
 * shared page counter and decides whether the adapter may ask for more. Tapping an item opens the
 * goods-detail route with that item's self link.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.utils.CommFilterRedTitleUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shopCart.adapter.SpellAdapter;
import com.jz.community.moduleshopping.shopCart.task.GetSpellGoodsListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpellGoodsListActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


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
    @BindView(R2.id.sort_title_comprehensive_text)
    TextView sortTitleComprehensiveText;
    @BindView(R2.id.sort_title_price_text)
    TextView sortTitlePriceText;
    @BindView(R2.id.sort_title_price_image)
    ImageView sortTitlePriceImage;
    @BindView(R2.id.sort_title_sales_volume_text)
    TextView sortTitleSalesVolumeText;
    @BindView(R2.id.sort_title_new_text)
    TextView sortTitleNewText;
    @BindView(R2.id.together_goods_rv)
    RecyclerView togetherGoodsRv;
    @BindView(R2.id.together_refresh)
    SmartRefreshLayout togetherRefresh;

    private String shopId;
    private String categoryId;
    private String goodsId;

    /**
     * Zero-based index of the next page to request; it is reset to 0 on refresh and incremented
     * only after a non-empty result, so an empty response leaves it unchanged.
     */
    private int page = 0;
    private SpellAdapter collectBillsGoodsAdapter;
    /**
     * Sort key sent as the last task argument; the click handlers set it to default, priceasc,
     * pricedesc, saledesc or createddesc.
     */
    private String filterSort = "default";
    /**
     * Parity toggle for the price header: even means the next click sorts ascending, odd means
     * descending. Only priceClick changes it, so picking another sort header leaves it as it was.
     */
    private int priceUpOrDown = 0;
    /**
     * Last response from the task, kept so setData can read its total page count.
     */
    private BaseGoodsInfo baseGoodsInfo;

    @Override
    protected int getContentView() {
        return R.layout.collectbills_goods_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("凑单商品", "");
        setImmersionBar(titleToolbar);

        // getStringExtra yields null for an absent extra, and that null is passed on to the task
        // unchanged.
        shopId = getIntent().getStringExtra("shopId");
        goodsId = getIntent().getStringExtra("goodsId");
        categoryId = getIntent().getStringExtra("categoryId");

    }

    @Override
    protected void initData() {
        super.initData();

        // Highlights the default sort header to match the initial filterSort value.
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
        // The adapter must exist before the first request, because the task callback writes to it.
        handleBindAdapter();

        getSpellGoodsData(true);
    }

    /**
     * 获取搭配购商品信息
     *
     * @param isRefresh false  不是  true 是
     */
    private void getSpellGoodsData(boolean isRefresh) {

        // A refresh restarts from page 0; a load-more keeps the current value, which setData has
        // already advanced past the last loaded page.
        if (isRefresh)
            page = 0;


        // The task arguments are positional: page as a string, then goods id, shop id, category id
        // and sort key.
        new GetSpellGoodsListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mInfo) {

                // The result is cast to BaseGoodsInfo and stored in the field before setData reads
                // its page info.
                baseGoodsInfo = (BaseGoodsInfo) mInfo;

                // When the result has no embedded content, a refresh clears the adapter data and a
                // load-more ends paging, then the empty view is set. finishRefresh runs in both
                // branches so the spinner always stops.
                if (!Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())) {

                    setData(isRefresh, baseGoodsInfo.get_embedded().getContent());

                    togetherRefresh.finishRefresh();
                } else {
                    togetherRefresh.finishRefresh();
                    if (isRefresh) {
                        collectBillsGoodsAdapter.setNewData(new ArrayList<>());
                    } else {
                        collectBillsGoodsAdapter.loadMoreEnd();
                    }
                    collectBillsGoodsAdapter.setEmptyView(noDataView(togetherGoodsRv, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
                }
            }
        }).execute(page + "", goodsId, shopId, categoryId, filterSort);
    }

    /**
     * 绑定适配器
     */
    private void handleBindAdapter() {

        // Two items per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, 2);

        togetherRefresh.setOnRefreshListener(this);
        togetherGoodsRv.setLayoutManager(mGridLayoutManager);
        collectBillsGoodsAdapter = new SpellAdapter(new ArrayList<>());
        collectBillsGoodsAdapter.setEnableLoadMore(false);
        // Passing the RecyclerView lets the adapter watch its scrolling to detect when the end is
        // reached.
        collectBillsGoodsAdapter.setOnLoadMoreListener(this, togetherGoodsRv);

        togetherGoodsRv.setAdapter(collectBillsGoodsAdapter);

        collectBillsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, and the goods-detail screen
                // receives the item's self href under the key url.
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", collectBillsGoodsAdapter.getData().get(position).get_links().getSelf().getHref());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getSpellGoodsData(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getSpellGoodsData(true) also resets page, so both resets lead to a request for page 0.
        page = 0;
        getSpellGoodsData(true);
        collectBillsGoodsAdapter.setEnableLoadMore(false);
    }

    /**
     * 设置适配器数据
     */
    private void setData(boolean isRefresh, List data) {
        // Counts the page just received. Example: with totalPages 3, the first refresh leaves page
        // at 1 and calls loadMoreComplete; after the third load page is 3, and 3 <= 3 calls
        // loadMoreEnd.
        page++;


        // A refresh replaces the list, while a load-more appends to it.
        if (isRefresh) {
            collectBillsGoodsAdapter.setNewData(data);
        } else {
            collectBillsGoodsAdapter.addData(data);
        }

        if (baseGoodsInfo.getPage().getTotalPages() <= page) {
            collectBillsGoodsAdapter.loadMoreEnd();
        } else {
            collectBillsGoodsAdapter.loadMoreComplete();
        }
    }


    /**
     * Each sort handler highlights its own header, greys the other three, sets the price arrow and
     * refetches from page 0 with its key.
     */
    @OnClick(R2.id.sort_title_comprehensive_text)
    public void comprehensiveClick() {
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleSalesVolumeText, sortTitleNewText);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        filterSort = "default";
        getSpellGoodsData(true);

    }

    @OnClick(R2.id.sort_title_price_layout)
    public void priceClick() {
        // Example: from 0, a click sorts ascending and sets the counter to 1; the next click sorts
        // descending and resets it to 0.
        if (priceUpOrDown % 2 == 0) {
            CommFilterRedTitleUtils.getInstance().setFilterUpResource(sortTitlePriceImage);
            priceUpOrDown = priceUpOrDown + 1;
            filterSort = "priceasc";
        } else {
            priceUpOrDown = 0;
            CommFilterRedTitleUtils.getInstance().setFilterDownResource(sortTitlePriceImage);
            filterSort = "pricedesc";
        }
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, sortTitlePriceText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitleSalesVolumeText, sortTitleComprehensiveText, sortTitleNewText);
        getSpellGoodsData(true);
    }

    @OnClick(R2.id.sort_title_sales_volume_text)
    public void salesClick() {

        filterSort = "saledesc";

        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleSalesVolumeText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleComprehensiveText, sortTitleNewText);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        getSpellGoodsData(true);
    }

    @OnClick(R2.id.sort_title_new_text)
    public void newClick() {

        filterSort = "createddesc";

        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleNewText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleComprehensiveText, sortTitleSalesVolumeText);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        getSpellGoodsData(true);
    }

    /**
     * Returns no presenter, because the data comes straight from the task.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
