/*
 * Shows one shop's goods in a two-column paged grid, with pull-to-refresh, sort tabs and a filter
 * dialog. initView reads the shop id from the arguments set by newInstance. It also fetches a
 * short list of sale-sorted goods and gives their ids to the adapter as host ids, and initLazy
 * then loads the first page. Every list load goes through lodData, which builds the request from
 * the current sort type, label, category and price range. Responses are matched against
 * mRequestSeq, so only the latest request updates the list and advances mPage. The filter dialog
 * reports its choices through GoodsCategorySelect, which stores them and reloads from page 0.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shop.Interface.GoodsCategorySelectListener;
import com.jz.community.moduleshopping.shop.adapter.ShopRecommendGoodAdapter;
import com.jz.community.moduleshopping.shop.bean.GoodsLableBean;
import com.jz.community.moduleshopping.shop.bean.RecommendGoodBean;
import com.jz.community.moduleshopping.shop.model.ShopGoodsListModel;
import com.jz.community.moduleshopping.shop.task.GetShopGoodsListTask;
import com.jz.community.moduleshopping.shop.view.DialogGoodsSiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for three sources at once: pull-to-refresh on the refresh layout, load-more
 * on the adapter, and the filter dialog's selection callback.
 */
public class ShopGoodListFragment extends BaseMvpFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, GoodsCategorySelectListener {

    @BindView(R.id.sr_comprehensive_btn)
    TextView mSrComprehensiveBtn;
    @BindView(R.id.sr_price_tv)
    TextView mSrPriceTv;
    @BindView(R.id.sr_price_iv)
    ImageView mSrPriceIv;
    @BindView(R.id.sr_price_btn)
    LinearLayout mSrPriceBtn;
    @BindView(R.id.sr_sales_btn)
    TextView mSrSalesBtn;
    @BindView(R.id.sr_screen_btn)
    TextView mSrScreenBtn;
    @BindView(R.id.iv_screen_btn)
    ImageView mIvScreenBtn;
    @BindView(R.id.ll_screen_btn)
    LinearLayout mLlScreenBtn;
    @BindView(R.id.recyclerView_good)
    RecyclerView mRecyclerViewGood;
    @BindView(R.id.fragment_order_refresh)
    SmartRefreshLayout mFragmentOrderRefresh;
    //RecyclerVIew
    private ShopRecommendGoodAdapter mRecommendGoodAdapter;
    /**
     * Current sort tab: 1 general (createTime), 2 price ascending, 3 price descending, 4 sales
     * descending. The value 5 is set only while the filter dialog is being opened.
     */
    private int nowScreenType = 1;
    private String nowScreenTypeString = "";

    /**
     * Next page index to request. It is reset to 0 on refresh and advanced after every completed
     * response to the latest request.
     */
    private int mPage = 0;

    private String mShopid;
    private int mType;
    private DialogGoodsSiz mDialogGoodsSiz;

    /**
     * Whether the latest request replaces the list (true) or appends to it (false). It is read
     * when the response arrives, so it reflects the most recent lodData call rather than the call
     * that sent that request.
     */
    private boolean mIsRefresh;
    /**
     * Incremented for every list request. A response whose captured number no longer matches is
     * dropped, so an older page or an older filter result cannot overwrite a newer one.
     */
    private int mRequestSeq;
    /**
     * Label, category and price bounds come from the filter dialog. A null or empty value means no
     * filter, and lodData sends it as an empty string.
     */
    private GoodsLableBean mGoodsLable;
    private GoodsLableBean mGoodsCategory;
    private String mMinPrice, mMaxPrice;
    /**
     * Empty view, inflated once and attached to the adapter only when a response leaves the list
     * empty.
     */
    private View mDataView;
    private TextView mEmptyTv;
    private List<GoodsLableBean> mGoodsLableBeans;//分类列表

    public static ShopGoodListFragment newInstance(String shopId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("shopid", shopId);
        bundle.putInt("type", type);
        ShopGoodListFragment fragment = new ShopGoodListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 before initView has created the adapter.
     */
    public int getDataCount() {
        if (null == mRecommendGoodAdapter) {
            return 0;
        } else {
            return mRecommendGoodAdapter.getData().size();
        }
    }

    public void scorllTop() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_shop_good_list;
    }

    @Override
    protected void initView() {
        // Assumes the fragment was created through newInstance, since getArguments is dereferenced
        // directly.
        mShopid = getArguments().getString("shopid");
        mType = getArguments().getInt("type");
        mRecommendGoodAdapter = new ShopRecommendGoodAdapter(R.layout.module_shopping_fragment_item_shop_recommend_good,
                new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        // Every position takes exactly one of the two columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mFragmentOrderRefresh.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off; paging is driven instead by the
        // adapter's load-more listener bound to the RecyclerView below.
        mFragmentOrderRefresh.setEnableLoadMore(false);
        mRecommendGoodAdapter.setOnLoadMoreListener(this, mRecyclerViewGood);


        mRecyclerViewGood.setLayoutManager(manager);
        mRecyclerViewGood.setAdapter(mRecommendGoodAdapter);

        mRecommendGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens goods detail with the tapped item's self link href. This expects _links
                // and self to be present on every item.
                ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url", mRecommendGoodAdapter.getData().get(position).get_links().getSelf().getHref()).navigation();
            }
        });

        //去获取主播商品集合
        getShopGoodsHostListTask(mShopid, "0", "3", "", "saledesc", "", "");


        //刚开始打开 所加载的
        mDataView = getActivity().getLayoutInflater().inflate(R.layout.comm_empty_view, mRecyclerViewGood, false);
        mEmptyTv = mDataView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("数据加载中");
        // Tapping the empty-view text retries with a full reload from page 0.
        mEmptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lodData(true);
            }
        });

    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // First list load, run lazily after initView.
        lodData(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Price toggles between ascending (2) and descending (3), and comes from any other tab as
     * ascending. For example, with the tab at 1, clicks give 2, then 3, then 2 again.
     */
    @OnClick({R.id.sr_comprehensive_btn, R.id.sr_price_btn, R.id.sr_sales_btn, R.id.ll_screen_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        //综合
        if (id == R.id.sr_comprehensive_btn) {
            nowScreenType = 1;
            updateUiAndLoadData();
        //价格
        } else if (id == R.id.sr_price_btn) {
            if (nowScreenType == 2) {
                nowScreenType = 3;
            } else if (nowScreenType == 3) {
                nowScreenType = 2;
            } else {
                nowScreenType = 2;
            }
            updateUiAndLoadData();
        //销量
        } else if (id == R.id.sr_sales_btn) {
            nowScreenType = 4;
            updateUiAndLoadData();
        //筛选
        } else if (id == R.id.ll_screen_btn) {
            // Filter sets 5 only so that updateUiAndLoadData opens the dialog instead of
            // reloading. The previous sort is then restored, so later loads keep using it.
            int lastScreenType = nowScreenType;
            nowScreenType = 5;
            updateUiAndLoadData();
            nowScreenType = lastScreenType;
        }
    }

    //根据nowScreenType选择界面和加载数据
    private void updateUiAndLoadData() {
        // Types 1 to 4 highlight their tab in red, reset the others to black, set the price arrow
        // and reload from page 0. Type 5 changes no tab and does not load.
        if (nowScreenType == 1) {
            mSrComprehensiveBtn.setTextColor(getResources().getColor(R.color.login_red));
            mSrPriceTv.setTextColor(getResources().getColor(R.color.font_black));
            mSrPriceIv.setImageResource(R.mipmap.sr_normal_new);
            mSrSalesBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrScreenBtn.setTextColor(getResources().getColor(R.color.font_black));
            lodData(true);
        } else if (nowScreenType == 2) {
            mSrComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrPriceTv.setTextColor(getResources().getColor(R.color.login_red));
            mSrPriceIv.setImageResource(R.mipmap.sr_up_new);
            mSrSalesBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrScreenBtn.setTextColor(getResources().getColor(R.color.font_black));
            lodData(true);
        } else if (nowScreenType == 3) {
            mSrComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrPriceTv.setTextColor(getResources().getColor(R.color.login_red));
            mSrPriceIv.setImageResource(R.mipmap.sr_down_new);
            mSrSalesBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrScreenBtn.setTextColor(getResources().getColor(R.color.font_black));
            lodData(true);
        } else if (nowScreenType == 4) {
            mSrComprehensiveBtn.setTextColor(getResources().getColor(R.color.font_black));
            mSrPriceTv.setTextColor(getResources().getColor(R.color.font_black));
            mSrPriceIv.setImageResource(R.mipmap.sr_normal_new);
            mSrSalesBtn.setTextColor(getResources().getColor(R.color.login_red));
            mSrScreenBtn.setTextColor(getResources().getColor(R.color.font_black));
            lodData(true);
        } else if (nowScreenType == 5) {
            // The dialog is created once and reused. On reuse, updateUI restores the earlier label
            // and category by position (-1 when none), the price bounds and the category list. The
            // shop id is set again if the dialog has none. The first creation registers this
            // fragment as the selection listener.
            if (null != mDialogGoodsSiz) {
                if (TextUtils.isEmpty(mDialogGoodsSiz.getShopId())) {
                    mDialogGoodsSiz.setShopId(mShopid);
                }
                mDialogGoodsSiz.updateUI(mGoodsLable == null ? -1 : mGoodsLable.getPosition()
                        , mGoodsCategory == null ? -1 : mGoodsCategory.getPosition()
                        , mMinPrice
                        , mMaxPrice
                        , mGoodsLableBeans);
                mDialogGoodsSiz.show(getFragmentManager(), "dialogGoodsSiz");
            } else {
                mDialogGoodsSiz = DialogGoodsSiz.newInstance(mShopid);
                mDialogGoodsSiz.setGoodsCategorySelectListener(this);
                mDialogGoodsSiz.show(getFragmentManager(), "dialogGoodsSiz");
            }

        }
    }

    /**
     * The key comes from the nowScreenType field. For example, 3 gives "pricedesc", and 5 or any
     * unknown value falls back to "createTime".
     */
    private String getSort(int screenType) {
        String result = "";
        // 1 综合  2价格升序 3价格降序  4销量降序
        result = nowScreenType == 1 ? "createTime" : (nowScreenType == 2 ? "priceasc" : nowScreenType == 3 ? "pricedesc" : nowScreenType == 4 ? "saledesc" : "createTime");
        return result;
    }

    /**
     * Does nothing when the shop id is empty. Otherwise it sends page, page size 20, shop id,
     * label, category, sort and the two prices in that order, and the response runs on the
     * callback below.
     */
    private void getShopGoodsListTask(String shopId, String page, String labelId, String categoryId, String sort, String minPrice, String maxPrice) {
        if (!TextUtils.isEmpty(mShopid)) {
            final int requestSeq = ++mRequestSeq;
            new GetShopGoodsListTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    // Drops responses that have been superseded by a newer request, and those
                    // arriving after onDestroyView has unbound the views.
                    if (requestSeq != mRequestSeq || null == mFragmentOrderRefresh) {
                        return;
                    }
                    // The page advances even on an empty response, so the next load-more asks for
                    // the page after it.
                    mPage++;
                    mFragmentOrderRefresh.finishRefresh();
                    ShopGoodsListModel model = (ShopGoodsListModel) data;
                    // True only when the model, its embedded part and its content list all exist
                    // and the list is non-empty.
                    boolean hasContent = null != model && null != model.get_embedded() && null != model.get_embedded().getContent() && model.get_embedded().getContent().size() > 0;
                    if (hasContent) {
                        if (mIsRefresh) {
                            mRecommendGoodAdapter.setNewData(model.get_embedded().getContent());
                        } else {
                            mRecommendGoodAdapter.addData(model.get_embedded().getContent());
                        }
                    } else {
                        // A refresh with no results clears the old list, so goods from a previous
                        // filter do not remain on screen.
                        if (mIsRefresh) {
                            mRecommendGoodAdapter.getData().clear();
                            mRecommendGoodAdapter.notifyDataSetChanged();
                        }
                    }
                    // Pages hold 20 items, so a total that is not a multiple of 20 means the last
                    // page was short. For example, 40 items keeps load-more open, while 45 items,
                    // or an empty response, ends it.
                    if (mRecommendGoodAdapter.getData().size() % 20 > 0 || !hasContent) {
                        mRecommendGoodAdapter.loadMoreEnd();
                    } else {
                        mRecommendGoodAdapter.loadMoreComplete();
                    }
                    // The message is switched from the loading text to "no matching goods" only
                    // when the list is empty after this response.
                    if (mRecommendGoodAdapter.getData().size() <= 0) {
                        mEmptyTv.setText("暂无符合条件的商品");
                        mRecommendGoodAdapter.setEmptyView(mDataView);
                    }
                }
            }).execute(new String[]{page, "20", shopId, labelId, categoryId, sort, minPrice, maxPrice});
        }
    }

    //获取包含直播间ID集合的数据
    private void getShopGoodsHostListTask(String shopId, String page, String labelId, String categoryId, String sort, String minPrice, String maxPrice) {
        // Asks for 10 sale-sorted goods and gives their ids to the adapter as host ids, redrawing
        // all items. There is no sequence check, and an empty result leaves the previous host ids
        // in place.
        if (!TextUtils.isEmpty(mShopid)) {
            new GetShopGoodsListTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {
                    ShopGoodsListModel model = (ShopGoodsListModel) data;
                    if (null != model && null != model.get_embedded() && null != model.get_embedded().getContent() && model.get_embedded().getContent().size() > 0) {
                        List<String> list = new ArrayList<String>();
                        for (RecommendGoodBean recommendGoodBean : model.get_embedded().getContent()) {
                            list.add(recommendGoodBean.getId());
                        }
                        mRecommendGoodAdapter.setHostData(list);
                        mRecommendGoodAdapter.notifyDataSetChanged();
                    }
                }
            }).execute(new String[]{page, "10", shopId, labelId, categoryId, sort, minPrice, maxPrice});
        }
    }

    //page = 0(初始化和刷新true) else(加载数据 false)
    private void lodData(boolean isRefresh) {
        // With true, the page resets to 0 and the response replaces the list. With false, the
        // stored mPage is used and the response appends.
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPage = 0;
        }
        getShopGoodsListTask(mShopid,
                mPage + "",
                mGoodsLable == null ? "" : mGoodsLable.getId(),
                mGoodsCategory == null ? "" : mGoodsCategory.getId(),
                getSort(nowScreenType), !TextUtils.isEmpty(mMinPrice) ? mMinPrice : "", !TextUtils.isEmpty(mMaxPrice) ? mMaxPrice : "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page, using the mPage value advanced by the previous response.
        lodData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 0. The spinner is stopped by finishRefresh in the
        // response.
        lodData(true);
    }

    @Override
    public void GoodsCategorySelect(GoodsLableBean goodsLable, GoodsLableBean goodsCategory, String minPrice, String maxPrice, List<GoodsLableBean> goodsLableBeans) {
        // Stores the dialog's label, category, price range and category list, the last of which is
        // passed back to the dialog on its next opening. It then reloads from page 0 with the
        // current sort.
        mGoodsLable = goodsLable;
        mGoodsCategory = goodsCategory;
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mGoodsLableBeans = goodsLableBeans;
        lodData(true);
    }

    /**
     * Clears every filter selection without reloading.
     */
    private void initData() {
        if (null != mGoodsLable) {
            mGoodsLable = null;
        }
        if (null != mGoodsCategory) {
            mGoodsCategory = null;
        }
        mMinPrice = "";
        mMaxPrice = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and click handlers to this view. The unbinder is kept so
        // onDestroyView can release them.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null; the list response callback checks this
        // through mFragmentOrderRefresh.
        unbinder1.unbind();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data is loaded directly through tasks.
        return null;
    }

    @Override
    protected void initVisible() {

    }

    Unbinder unbinder;
    Unbinder unbinder1;
}
