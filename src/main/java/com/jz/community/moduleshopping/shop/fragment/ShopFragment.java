/*
 * Shows one shop's page as a two-column grid of goods under a header that holds a coupon grid, a
 * banner list and a link to more goods. The shop id comes from the arguments set by newInstance
 * and is read when the view is built. initLazy starts three independent requests for coupons,
 * banners and goods. Each callback fills its own adapter and shows or hides its header section.
 * One video player is shared with the banner adapter: it pauses and resumes with visibility and
 * the lifecycle, and stops when the view is destroyed.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.baseCoupon.BaseCouponInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetReceiveCouponTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsCouponInfo;
import com.jz.community.moduleshopping.shop.adapter.ShopBannerListAdapter;
import com.jz.community.moduleshopping.shop.adapter.ShopRecommendGoodAdapter;
import com.jz.community.moduleshopping.shop.adapter.ShopShowDiscountCoupondApter;
import com.jz.community.moduleshopping.shop.bean.ShopBannerBean;
import com.jz.community.moduleshopping.shop.model.ShopBennerModel;
import com.jz.community.moduleshopping.shop.model.ShopGoodsListModel;
import com.jz.community.moduleshopping.shop.task.GetShopBannerTask;
import com.jz.community.moduleshopping.shop.task.GetShopDiscountCouponListTask;
import com.jz.community.moduleshopping.shop.task.GetShopGoodsListTask;
import com.jz.community.moduleshopping.shop.ui.GoodsListActivity;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

public class ShopFragment extends BaseMvpFragment implements View.OnClickListener {


    /**
     * Set in onCreateView and released in onDestroyView, which clears the two views bound below.
     */
    Unbinder unbinder;
    @BindView(R2.id.recycler_data)
    RecyclerView mRecyclerData;
    @BindView(R2.id.nestScoreView)
    NestedScrollView mNestScoreView;

    private ShopRecommendGoodAdapter mShopRecommendGoodAdapter;
    private String mShopId;
    private ShopShowDiscountCoupondApter mGetDiscountCoupondapter;
    private RecyclerView mTvDiscountCouponRecyclerView;
    private RecyclerView mBannerRecyclerview;
    private LinearLayout mLlDiscountCouponRoot;
    private LinearLayout mLlGoodsListHead;
    private TextView mTvGetMoreDiscountCoupon;
    private View mViewBannTop;
    private View mViewBannBottom;
    private ShopBannerListAdapter mShopBannerListAdapter;
    /**
     * Created anew each time the view is built in initRecyclerView and handed to the banner
     * adapter, so banner items play through this single instance; the null checks cover callbacks
     * that can arrive before it exists.
     */
    private TXVodPlayer mTxLivePlayer;

    /**
     * The id is stored under "shopId", the key initRecyclerView reads back; a fragment created
     * without these arguments fails there, because getArguments() would return null.
     */
    public static ShopFragment newInstance(String shopId) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_new_shop;
    }

    /**
     * Counts only the adapter's data list, not its header view, and gives 0 before the view has
     * been built.
     */
    public int getDataCount(){
        return mShopRecommendGoodAdapter == null ? 0 : mShopRecommendGoodAdapter.getData().size();
    }


    /**
     * fling(0) cuts short any running fling, so momentum cannot pull the view away from the top
     * while smoothScrollTo runs.
     */
    public void scorllTop() {
        mNestScoreView.fling(0);
        mNestScoreView.smoothScrollTo(0, 0);
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Builds the adapters and the header views that the task callbacks later write into, so it has
     * to run before any of those callbacks deliver data.
     */
    private void initRecyclerView() {
        mTxLivePlayer = new TXVodPlayer(getContext());
        mShopId = getArguments().getString("shopId");
        mShopRecommendGoodAdapter = new ShopRecommendGoodAdapter(R.layout.module_shopping_fragment_item_shop_recommend_good, new ArrayList<>());
        mShopRecommendGoodAdapter.isHotPush(true);
        // Two columns with every item spanning 1, so goods fill two per row, e.g. five goods take
        // three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // A separate manager is needed for the coupon grid, because a RecyclerView refuses a
        // layout manager that is already attached to another one.
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerData.setLayoutManager(manager);
        // The header is inflated with no parent and set on the goods adapter, so coupons, banners
        // and the goods title scroll with the grid inside the NestedScrollView.
        View headview = View.inflate(getActivity(), R.layout.module_shopping_fragment_new_shop_head, null);
        mLlDiscountCouponRoot = headview.findViewById(R.id.ll_discount_coupon_root);
        mLlGoodsListHead = headview.findViewById(R.id.ll_goods_list_head);
        headview.findViewById(R.id.tv_more_goods).setOnClickListener(this);
        mBannerRecyclerview = headview.findViewById(R.id.banner_recyclerview);
        mShopBannerListAdapter = new ShopBannerListAdapter(R.layout.module_shopping_item_shop_banner_list,new ArrayList<>());
        mShopBannerListAdapter.setLivePlayer(mTxLivePlayer);
        mBannerRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mBannerRecyclerview.setAdapter(mShopBannerListAdapter);
        // Nested scrolling is turned off so the outer NestedScrollView handles the scrolling and
        // the inner list does not scroll on its own.
        mBannerRecyclerview.setNestedScrollingEnabled(false);
        mTvDiscountCouponRecyclerView = headview.findViewById(R.id.tv_discount_coupon_recyclerView);
        mTvGetMoreDiscountCoupon = headview.findViewById(R.id.tv_get_more_discount_coupon);
        mViewBannTop = headview.findViewById(R.id.view_bann_top);
        mViewBannBottom = headview.findViewById(R.id.view_bann_bottom);
        mTvGetMoreDiscountCoupon.setOnClickListener(this);
        mGetDiscountCoupondapter = new ShopShowDiscountCoupondApter(R.layout.module_shopping_fragment_item_shop_discount_coupon, new ArrayList<>());
        mTvDiscountCouponRecyclerView.setLayoutManager(manager1);
        mTvDiscountCouponRecyclerView.setAdapter(mGetDiscountCoupondapter);

        mShopRecommendGoodAdapter.setHeaderView(headview);
        mRecyclerData.setAdapter(mShopRecommendGoodAdapter);
        initSetListener();

        mShopRecommendGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped item's self link, taking the position
                // from the adapter's data list.
                ARouter.getInstance().build("/moduleShopping/goodsDetail")
                        .withString("url", mShopRecommendGoodAdapter.getData().get(position).get_links().getSelf().getHref())
                        .withInt("goodFrom",0)
                        .navigation();
            }
        });
        mShopBannerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only banners with diffType 0 react: type 2 opens goods detail, with the banner's
                // url appended to a fixed path; type 1 opens the web page with the url and the
                // title; any other type does nothing.
                ShopBannerBean shopBannerBean = (ShopBannerBean) adapter.getData().get(position);
                if(shopBannerBean.getDiffType() == 0){
                    if(shopBannerBean.getType() == 2){
                        ARouter.getInstance().build("/moduleShopping/goodsDetail")
                                .withString("url", "https://api.shop.example/gds/goods-sqrs/"+shopBannerBean.getUrl())
                                .navigation();
                    }else if(shopBannerBean.getType() == 1){
                        startActivity(new Intent(getContext(), BaseX5WebActivity.class).putExtra("url",shopBannerBean.getUrl()).putExtra("title",shopBannerBean.getTitle()));
                    }
                }
            }
        });
        // None of the three lists has a fixed size, because each grows or shrinks as its data
        // arrives.
        mRecyclerData.setHasFixedSize(false);
        mTvDiscountCouponRecyclerView.setHasFixedSize(false);
        mBannerRecyclerview.setHasFixedSize(false);

    }

    /**
     * Only a coupon with history status 4 starts a claim; after a successful claim the item is set
     * to 3, so a second tap on it returns early.
     */
    private void initSetListener() {
        mGetDiscountCoupondapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_get_coupon) {
                    //点击领取优惠券
                    if(mGetDiscountCoupondapter.getData().get(position).getHistoryStatus() !=4){
                        return;
                    }
                    getReceiveCouponTask( mGetDiscountCoupondapter.getData().get(position).getId(),position);
                }
            }
        });
    }

    /**
     * Pauses playback when the fragment is hidden; initVisible below resumes it when the fragment
     * is shown.
     */
    @Override
    protected void initInvisible() {
        if (mTxLivePlayer != null) {
            mTxLivePlayer.pause();
        }
    }

    @Override
    protected void initVisible() {
        if (mTxLivePlayer != null) {
            mTxLivePlayer.resume();
        }
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        getShopDiscountCouponListTask();
        getShopBannerListTask();
        getShopGoodsListTask(mShopId);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Both links need a non-empty shop id; without one they show an error toast instead of
     * navigating.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_more_discount_coupon) {
            //更多优惠券
            if (!TextUtils.isEmpty(mShopId)) {
                ARouter.getInstance().build("/moduleShopping/Shop_discount_coupon_list")
                        .withString("shopId", mShopId).navigation();
            } else {
                WpToast.s(getActivity(), "店铺信息出错无法查看优惠券");
            }
        } else if (id == R.id.tv_more_goods) {
            //商品列表
            if (!TextUtils.isEmpty(mShopId)) {
                Intent intent = new Intent(getContext(), GoodsListActivity.class);
                intent.putExtra("shopId", mShopId);
                startActivity(intent);
            } else {
                WpToast.s(getActivity(), "店铺信息出错无法查看更多商品");
            }
        }
    }

    /**
     * 获取优惠券
     */
    private void getShopDiscountCouponListTask() {
        // No request is sent when there is no shop id. With a non-empty list the coupon section
        // and the top divider show, and the more-coupons link appears only for two or more coupons
        // (1 hides it, 3 shows it). A null or empty result hides the section and the divider.
        if (!TextUtils.isEmpty(mShopId)) {
            new GetShopDiscountCouponListTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object rspData) {
                    GoodsCouponInfo goodsCouponInfo = (GoodsCouponInfo) rspData;
                    if (goodsCouponInfo != null
                            && goodsCouponInfo.get_embedded() != null
                            && goodsCouponInfo.get_embedded().getContent() != null
                            && goodsCouponInfo.get_embedded().getContent().size() > 0) {
                        mLlDiscountCouponRoot.setVisibility(View.VISIBLE);
                        SHelper.vis(mViewBannTop);
                        mGetDiscountCoupondapter.setNewData(goodsCouponInfo.get_embedded().getContent());
                        // The size check reads the adapter after setNewData, so it counts the list
                        // that was just delivered.
                        if (mGetDiscountCoupondapter.getData().size() > 1) {
                            mTvGetMoreDiscountCoupon.setVisibility(View.VISIBLE);
                        } else {
                            mTvGetMoreDiscountCoupon.setVisibility(View.GONE);
                        }
                    } else {
                        //没有优惠券是 不需要添加领券
                        SHelper.gone(mViewBannTop);
                        mLlDiscountCouponRoot.setVisibility(View.GONE);
                    }
                }
            }).execute(mShopId);
        }
    }

    /**
     * 领取商品优惠券
     */
    private void getReceiveCouponTask(String id, int position) {
        // A null or empty response reloads the coupon list. A response that carries coupon info
        // shows a success toast, marks the item at position as status 3 and redraws the grid.
        // Otherwise the list is reloaded and the server message is shown. The position is the one
        // captured at tap time.
        new GetReceiveCouponTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object rspData) {
                BaseCouponInfo baseCouponInfo = (BaseCouponInfo) rspData;
                if (Preconditions.isNullOrEmpty(baseCouponInfo)) {
                    //重新拉去优惠券信息
                    getShopDiscountCouponListTask();
                    return;
                }
                if (!Preconditions.isNullOrEmpty(baseCouponInfo.getCouponInfo())) {
                    WpToast.l(getActivity(), "领券成功");
                    //更改为已领取
                    mGetDiscountCoupondapter.getData().get(position).setHistoryStatus(3);
                    mGetDiscountCoupondapter.notifyDataSetChanged();
                } else {
                    //重新拉去优惠券信息
                    getShopDiscountCouponListTask();
                    WpToast.l(getActivity(), baseCouponInfo.getMessage());
                }
            }
        }).execute(id);

    }

    /**
     * 获取店铺轮播图广告
     */
    private void getShopBannerListTask() {
        if (!TextUtils.isEmpty(mShopId)) {
            new GetShopBannerTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object rspData) {
                    ShopBennerModel shopBennerModel = (ShopBennerModel) rspData;
                    setShopBanner(shopBennerModel);
                }
            }).execute(mShopId);
        }
    }

    /**
     * Shows the banner list and the bottom divider only when the content is non-empty; otherwise
     * it hides both and leaves the adapter's earlier data untouched.
     */
    public void setShopBanner(ShopBennerModel shopBennerModel){
        if(shopBennerModel != null && shopBennerModel.get_embedded() != null &&
                shopBennerModel.get_embedded().getContent() != null &&
                shopBennerModel.get_embedded().getContent().size() > 0 ){
            SHelper.vis(mBannerRecyclerview);
            SHelper.vis(mViewBannBottom);
            mShopBannerListAdapter.setNewData(shopBennerModel.get_embedded().getContent());
        }else {
            SHelper.gone(mBannerRecyclerview);
            SHelper.gone(mViewBannBottom);
        }
    }


    /**
     * 获取店铺商品列表任务
     */
    private void getShopGoodsListTask(String shopId) {
        // The guard checks the field while the request uses the parameter; initLazy passes the
        // field, so both hold the same value. The shop id is the third of the fixed arguments.
        // Only a non-empty result replaces the grid data and shows the goods head; otherwise the
        // grid and the head are left as they were.
        if (!TextUtils.isEmpty(mShopId)) {
            new GetShopGoodsListTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object rspData) {
                    ShopGoodsListModel shopGoodsListModel = (ShopGoodsListModel) rspData;
                    if (shopGoodsListModel != null && shopGoodsListModel.get_embedded() != null && shopGoodsListModel.get_embedded().getContent() != null
                            && shopGoodsListModel.get_embedded().getContent().size() > 0) {
                        //有数据
                        mShopRecommendGoodAdapter.setNewData(shopGoodsListModel.get_embedded().getContent());
                        SHelper.vis(mLlGoodsListHead);
                    }
                }
            }).execute("0", "10", shopId, "3", "", "saledesc", "", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; ButterKnife then fills the two annotated
        // fields from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view makes its own player in initView, so this one stops and lets its stream go.
        mTxLivePlayer.stopPlay(true);
        // After unbind the two bound views are null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns no presenter, because all data here comes through the task callbacks.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on every pause of the host, whether or not the tab is visible.
        if(mTxLivePlayer != null){
            mTxLivePlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab keeps the pause from initInvisible until it is shown again.
        if (isSupportVisible()) {
            mTxLivePlayer.resume();
        }

    }
}
