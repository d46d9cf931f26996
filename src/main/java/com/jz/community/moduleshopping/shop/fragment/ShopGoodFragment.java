/*
 * Shows one shop's goods in a two-column grid with a sort bar (overall, price up or down, sales)
 * and a filter dialog, loading pages of 20 through GetShopGoodsListTask. Taps on the sort bar set
 * nowScreenType and call updateUiAndLoadData, which recolours the bar and calls lodData(true).
 * Pull-to-refresh, load-more and the dialog's GoodsCategorySelect callback also end in lodData.
 * lodData combines the shared filter fields (label, category, price range) with the sort from
 * getSort, and resets or keeps mPage. The response callback then replaces or appends adapter data
 * according to mIsRefresh, while a separate request at setup passes a list of goods IDs to the
 * adapter through setHostData.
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
 * 功能描述：商品
 */
public class ShopGoodFragment extends BaseMvpFragment
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsCategorySelectListener {

    /**
     * The bound views below are set by ShopGoodFragment_ViewBinding in onCreateView and set back
     * to null by unbind in onDestroyView, so they can only be used between those two calls.
     */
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

    /**
     * Holds the binding created in onCreateView; onDestroyView calls unbind on it, which throws if
     * the bindings were already cleared.
     */
    Unbinder unbinder;
    /**
     * mShopid and mType are read in initView from the arguments set by newInstance; an empty
     * mShopid makes both list requests do nothing.
     */
    private String mShopid;
    private int mType;
    /**
     * 1：综合 2：价格（升） 3：价格（降）4.:销量 5：筛选
     */
    private int nowScreenType = 1;
    private String nowScreenTypeString = "";
    private ShopRecommendGoodAdapter mRecommendGoodAdapter;
    /**
     * Zero-based page index sent to the server; lodData(true) resets it to 0, and every completed
     * list response adds one, including an empty one.
     */
    private int mPage = 0;
    /**
     * Written by lodData and read only inside the response callback, so it holds the value from
     * the latest lodData call at the moment the response arrives.
     */
    private boolean mIsRefresh;
    /**
     * Created on the first filter tap and reused afterwards, so later taps can restore the earlier
     * selection through updateUI.
     */
    private DialogGoodsSiz mDialogGoodsSiz;
    /**
     * Filter selections reported by the dialog through GoodsCategorySelect; null means no label or
     * category, and lodData then sends "".
     */
    private GoodsLableBean mGoodsLable;
    private GoodsLableBean mGoodsCategory;
    private String mMinPrice;
    private String mMaxPrice;
    private List<GoodsLableBean> mGoodsLableBeans;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    /**
     * initView reads the "shopid" and "type" keys from these arguments, so the fragment is meant
     * to be built through this factory.
     */
    public static ShopGoodFragment newInstance(String shopid, int types) {
        Bundle arguments = new Bundle();
        arguments.putString("shopid", shopid);
        arguments.putInt("type", types);
        ShopGoodFragment fragment = new ShopGoodFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns 0 before initView has created the adapter, and otherwise the number of goods
     * currently loaded.
     */
    public int getDataCount() {
        if (mRecommendGoodAdapter == null) {
            return 0;
        } else {
            return mRecommendGoodAdapter.getData().size();
        }
    }

    /**
     * Uses the bound RecyclerView, so it only works while the view exists.
     */
    public void scorllTop() {
        mRecyclerViewGood.scrollToPosition(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_shop_good;
    }

    @Override
    protected void initView() {
        mShopid = getArguments().getString("shopid");
        mType = getArguments().getInt("type");

        // Starts with an empty list; goods arrive through the response callback in
        // getShopGoodsListTask.
        mRecommendGoodAdapter = new ShopRecommendGoodAdapter(R.layout.module_shopping_fragment_item_shop_recommend_good, new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Each item takes one of the 2 spans, so the grid always shows two goods per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mFragmentOrderRefresh.setOnRefreshListener(this);
        // Load-more is switched off on both the layout and the adapter here; the listener is still
        // registered, so onLoadMoreRequested appends the next page once the adapter's load-more is
        // enabled.
        mFragmentOrderRefresh.setEnableLoadMore(false);
        mRecommendGoodAdapter.setEnableLoadMore(false);
        mRecommendGoodAdapter.setOnLoadMoreListener(this, mRecyclerViewGood);
        mRecyclerViewGood.setLayoutManager(gridLayoutManager);
        mRecyclerViewGood.setAdapter(mRecommendGoodAdapter);
        mRecommendGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail route and passes the tapped item's self link as "url";
                // position indexes the adapter's current data list.
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url",
                                mRecommendGoodAdapter.getData().get(position).get_links().getSelf().getHref())
                        .navigation();
            }
        });
        // Separate request for page "0" with 10 items, label argument "3" and sort "saledesc"; its
        // IDs go to setHostData and do not touch the displayed list or mPage.
        getShopGoodsHostListTask(mShopid, "0", "3", "", "saledesc", "", "");
    }

    @Override
    protected void initVisible() {
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // autoRefresh runs the refresh listener set in initView, so the first page load goes
        // through onRefresh and lodData(true).
        mFragmentOrderRefresh.autoRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.sr_comprehensive_btn, R.id.sr_price_btn, R.id.sr_sales_btn, R.id.ll_screen_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sr_comprehensive_btn:
                nowScreenType = 1;
                updateUiAndLoadData();
                break;
            case R.id.sr_price_btn:
                //切换价格排序
                if (nowScreenType == 2) {
                    nowScreenType = 3;
                } else if (nowScreenType == 3) {
                    nowScreenType = 2;
                } else {
                    nowScreenType = 2;
                }
                updateUiAndLoadData();
                break;
            case R.id.sr_sales_btn:
                nowScreenType = 4;
                updateUiAndLoadData();
                break;
            case R.id.ll_screen_btn:
                // Type 5 only opens the dialog, so the previous sort type is put back straight
                // away. When the dialog later reports a selection, lodData sorts by that previous
                // type instead of falling back to "createTime". For example, with price descending
                // (3) active, filtering still sends "pricedesc".
                int lastScreenType = nowScreenType;
                nowScreenType = 5;
                updateUiAndLoadData();
                nowScreenType = lastScreenType;
                break;
        }
    }

    /**
     * Types 1 to 4 highlight their own button in login_red, set the price arrow (up for 2, down
     * for 3, neutral otherwise) and reload from page 0; type 5 opens the filter dialog without
     * loading anything.
     */
    private void updateUiAndLoadData() {
        if (nowScreenType == 1) {
            //1：综合 2：价格（升） 3：价格（降）4.:销量 5：筛选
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
        } else if (nowScreenType == 5) {//筛选展示筛选页面 无需加载数据
            // The first show creates the dialog and registers this fragment as its listener; later
            // shows reuse the same instance.
            if (mDialogGoodsSiz == null) {
                mDialogGoodsSiz = DialogGoodsSiz.newInstance(mShopid);
                mDialogGoodsSiz.setGoodsCategorySelectListener(this);
                mDialogGoodsSiz.show(getFragmentManager(), "dialogGoodsSiz");
            } else {
                if (TextUtils.isEmpty(mDialogGoodsSiz.getShopId())) {
                    mDialogGoodsSiz.setShopId(mShopid);
                }
                // Passes -1 for a label or category that has not been chosen, along with the
                // stored price range and label list, so the dialog reopens showing the last
                // selection.
                mDialogGoodsSiz.updateUI(mGoodsLable == null ? -1 : mGoodsLable.getPosition(), mGoodsCategory == null ? -1 : mGoodsCategory.getPosition(), mMinPrice, mMaxPrice, mGoodsLableBeans);
                mDialogGoodsSiz.show(getFragmentManager(), "dialogGoodsSiz");
            }
        }
    }

    /**
     * Maps nowScreenType to the server sort key: 2 → "priceasc", 3 → "pricedesc", 4 → "saledesc",
     * and 1, 5 or any other value → "createTime".
     */
    private String getSort(int screentype) {
        String sort = "";
        //1：综合 2：价格（升） 3：价格（降）4.:销量 5：筛选
        if (nowScreenType == 1) {
            sort = "createTime";
        } else if (nowScreenType == 2) {
            sort = "priceasc";
        } else if (nowScreenType == 3) {
            sort = "pricedesc";
        } else if (nowScreenType == 4) {
            sort = "saledesc";
        } else {
            sort = "createTime";
        }
        return sort;
    }

    private void getShopGoodsListTask(String shopId, String page, String goodsLabelId,
                                      String goodsCategoryId, String sort, String minPrice, String maxPrice) {
        // When mShopid is empty no request is sent, so mPage, the refresh animation and the list
        // all stay as they are.
        if (!TextUtils.isEmpty(mShopid)) {
            GetShopGoodsListTask task = new GetShopGoodsListTask(getActivity(),
                    new ITaskCallbackListener() {
                        @Override
                        public void doTaskComplete(Object resultObject) {
                            // The page is counted before the result is checked, so a null or empty
                            // response still moves the next load-more on to the following page.
                            mPage++;
                            // Ends the pull-to-refresh animation for both refresh and load-more
                            // responses.
                            mFragmentOrderRefresh.finishRefresh();
                            ShopGoodsListModel shopGoodsListModel=(ShopGoodsListModel)resultObject;
                            // Size before this response is applied; the check below compares
                            // against it to end load-more when an append adds nothing.
                            int sizeBefore = mRecommendGoodAdapter.getData().size();
                            if (shopGoodsListModel != null &&
                                    shopGoodsListModel.get_embedded() != null &&
                                    shopGoodsListModel.get_embedded().getContent() != null &&
                                    shopGoodsListModel.get_embedded().getContent().size() > 0) {
                                if (mIsRefresh) {
                                    // On refresh the new page replaces the list; otherwise it is
                                    // appended.
                                    mRecommendGoodAdapter.setNewData(shopGoodsListModel.get_embedded().getContent());
                                } else {
                                    mRecommendGoodAdapter.addData(shopGoodsListModel.get_embedded().getContent());
                                }
                            } else if (mIsRefresh) {
                                // A refresh that returns nothing clears the old goods, so a
                                // changed filter or sort does not keep showing earlier results.
                                mRecommendGoodAdapter.getData().clear();
                                mRecommendGoodAdapter.notifyDataSetChanged();
                            }
                            // Page size is 20, so a total that is not a multiple of 20 means the
                            // last page came back short and load-more ends. For example, 45 items
                            // leaves 5 and ends, while 40 leaves 0 and stays open until a
                            // load-more adds nothing. An empty list
                            // (0) also counts as complete; the empty view below covers that case.
                            if (mRecommendGoodAdapter.getData().size() % 20 > 0
                                    || (!mIsRefresh && mRecommendGoodAdapter.getData().size() == sizeBefore)) {
                                mRecommendGoodAdapter.loadMoreEnd();
                            } else {
                                mRecommendGoodAdapter.loadMoreComplete();
                            }
                            // Shows the no-goods placeholder only when the list is empty after
                            // this response.
                            if (mRecommendGoodAdapter.getData().size() <= 0) {
                                mRecommendGoodAdapter.setEmptyView(noDataView(mRecyclerViewGood, R.mipmap.ic_not_goods, getString(R.string.no_data_shop), null, null));
                            }
                        }
                    });
            // Arguments in order: page, page size "20", shop ID, label ID, category ID, sort, min
            // price and max price.
            task.execute(page, "20", shopId, goodsLabelId, goodsCategoryId, sort, minPrice, maxPrice);
        }
    }

    private void getShopGoodsHostListTask(String shopId, String page, String goodsLabelId,
                                          String goodsCategoryId, String sort, String minPrice, String maxPrice) {
        if (!TextUtils.isEmpty(mShopid)) {
            GetShopGoodsListTask task = new GetShopGoodsListTask(getActivity(),
                    new ITaskCallbackListener() {
                        @Override
                        public void doTaskComplete(Object resultObject) {
                            // Same request type, but limited to 10 items; only each item's ID is
                            // kept.
                            ShopGoodsListModel shopGoodsListModel=(ShopGoodsListModel)resultObject;
                            // A null or empty response leaves the adapter's previous ID list
                            // unchanged.
                            if (shopGoodsListModel != null &&
                                    shopGoodsListModel.get_embedded() != null &&
                                    shopGoodsListModel.get_embedded().getContent() != null &&
                                    shopGoodsListModel.get_embedded().getContent().size() > 0) {
                                List<String> shopGoodId = new ArrayList<>();
                                for (RecommendGoodBean content : shopGoodsListModel.get_embedded().getContent()) {
                                    shopGoodId.add(content.getId());
                                }
                                mRecommendGoodAdapter.setHostData(shopGoodId);
                                // Re-binds the visible items so they reflect the new ID list.
                                mRecommendGoodAdapter.notifyDataSetChanged();
                            }
                        }
                    });
            task.execute(page, "10", shopId, goodsLabelId, goodsCategoryId, sort, minPrice, maxPrice);
        }
    }

    /**
     * Central entry for loading: a refresh restarts at page 0, and otherwise the current mPage is
     * used; a missing label or category and blank prices are all sent as "".
     */
    private void lodData(boolean isRefresh) {
        mIsRefresh = isRefresh;
        if (mIsRefresh) {
            mPage = 0;
        }
        getShopGoodsListTask(mShopid, String.valueOf(mPage),
                mGoodsLable != null ? mGoodsLable.getId() : "",
                mGoodsCategory != null ? mGoodsCategory.getId() : "",
                getSort(nowScreenType),
                !TextUtils.isEmpty(mMinPrice) ? mMinPrice : "",
                !TextUtils.isEmpty(mMaxPrice) ? mMaxPrice : "");
    }

    @Override
    public void onLoadMoreRequested() {
        lodData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lodData(true);
    }

    @Override
    public void GoodsCategorySelect(GoodsLableBean goodsLableBean, GoodsLableBean goodsCategory, String minPrice, String maxPrice, List<GoodsLableBean> goodsLableBeans) {
        //标签
        this.mGoodsLable = goodsLableBean;
        //类别
        this.mGoodsCategory = goodsCategory;
        this.mMinPrice = minPrice;
        this.mMaxPrice = maxPrice;
        this.mGoodsLableBeans = goodsLableBeans;
        lodData(true);
    }


    /**
     * Resets the filter to no label, no category and no price bounds; the stored label list is
     * left as it is.
     */
    private void initData() {
        this.mGoodsLable = null;
        this.mGoodsCategory = null;
        this.mMinPrice = "";
        this.mMaxPrice = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow the base class's inflation, because it looks up every view by ID
        // inside the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown; afterwards every bound view field is null.
        unbinder.unbind();
    }
}
