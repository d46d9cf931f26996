/*
 * Runs the screen for one nearby shop: a shop header that shrinks as the app bar collapses, a
 * category list beside a paged goods list, a cart bar with a bottom-sheet cart list, and a goods
 * detail bottom sheet. Startup is a chain of calls: shop info arrives and fills the header, then
 * categories load, then the first category's goods load. Add and subtract actions go through SKU
 * checks and cart tasks. After each cart change, `balanceAccounts` reloads the cart so the badge
 * and total stay current. The goods list, the cart list and the favourite state share fields such
 * as `page`, `categoryId`, `shopId` and `mCollectType`.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpSupportActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.bean.baseCartInfo.NewAddCartInfo;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.AddCartTask;
import com.jz.community.basecomm.task.GetGoodsSkuTask;
import com.jz.community.basecomm.task.GetUserAttentionGoodsTask;
import com.jz.community.basecomm.task.GetUserAttentionShopTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpadateGoodsFavorateTask;
import com.jz.community.basecomm.task.UpadateShopFavorateTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.commview.banner.Banner;
import com.jz.community.commview.banner.Transformer;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.utils.BannerGlideImageLoader;
import com.jz.community.moduleshoppingguide.nearshop.bean.CartGoodInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;
import com.jz.community.moduleshoppingguide.nearshop.bean.NewCartListInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;
import com.jz.community.moduleshoppingguide.nearshop.model.NearShopModelImp;
import com.jz.community.moduleshoppingguide.nearshop.presenter.NearShopGoodsPresenter;
import com.jz.community.moduleshoppingguide.nearshop.task.GetShopCartListTask;
import com.jz.community.moduleshoppingguide.nearshop.ui.NearShopGoodsView;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.DownstairGoodsAdapter;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.DownstairTypeAdapter;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.SelectedGoodsAdapter;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.AddWidget;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.NearShopInfoPopWindow;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.ShareShopPopUp;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.ShopCarView;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.StandardPop;
import com.jz.community.moduleshoppingguide.nearshop.utils.AppBarStateChangeListener;
import com.jz.community.moduleshoppingguide.nearshop.utils.ViewUtil;
import com.jz.community.sharesdk.share.ShareApi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The `View` side of the MVP pair. It listens to the selected-goods adapter through
 * `IChangListener` and to the goods adapter through the load-more interface, and it is opened by
 * ARouter with `shopId` and `gid` extras.
 */
@Route(path = "/moduleshoppingguide/NearShopGoodsActivity")
public class NearShopGoodsActivity extends BaseMvpSupportActivity<NearShopGoodsView.View, NearShopGoodsPresenter> implements NearShopGoodsView.View, SelectedGoodsAdapter.IChangListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.stair_type_rv)
    RecyclerView stairTypeRv;
    @BindView(R2.id.stair_goods_rv)
    RecyclerView stairGoodsRv;
    @BindView(R2.id.nearshop_avatar)
    CircleImageView nearshopAvatar;
    @BindView(R2.id.space)
    Space space;
    @BindView(R2.id.nearshop_title)
    TextView nearshopTitle;
    @BindView(R2.id.nearshop_appBar)
    AppBarLayout nearshopAppBar;
    @BindView(R2.id.cart_view)
    ShopCarView cartView;
    @BindView(R2.id.selected_goods_rv)
    RecyclerView selectedGoodsRv;
    @BindView(R2.id.add_widget)
    AddWidget addWidget;
    @BindView(R2.id.near_goods_detail_ratting_bar)
    MaterialRatingBar goodsDetailRatingBar;
    @BindView(R2.id.near_goods_detail_ratting_bar_evaluate)
    MaterialRatingBar goodsDetailRattingBarEvaluate;
    @BindView(R2.id.near_goods_detail_goods_banner)
    Banner nearGoodsDetailGoodsBanner;
    @BindView(R2.id.nearshop_toolbar_title)
    TextView nearshopToolbarTitle;
    @BindView(R2.id.iv_near_shop_share)
    ImageView ivNearShopShare;
    @BindView(R2.id.nearshop_toolbar)
    Toolbar nearshopToolbar;
    @BindView(R2.id.ll_selected_goods_clear)
    LinearLayout llSelectedGoodsClear;
    @BindView(R2.id.tv_goods_detail_pop_explain)
    TextView tvGoodsDetailPopExplain;
    @BindView(R2.id.tv_goods_detail_pop_total)
    TextView tvGoodsDetailPopTotal;
    @BindView(R2.id.rl_goods_detail_pop_explain)
    RelativeLayout rlGoodsDetailPopExplain;
    @BindView(R2.id.ll_goods_detail_banner_and_explain)
    LinearLayout llGoodsDetailBannerAndExplain;
    @BindView(R2.id.ll_goods_detail_pop_evaluate)
    LinearLayout llGoodsDetailPopEvaluate;
    @BindView(R2.id.tv_goods_detail_pop_goods_name)
    TextView tvGoodsDetailPopGoodsName;
    @BindView(R2.id.tv_goods_detail_pop_goods_price)
    TextView tvGoodsDetailPopGoodsPrice;
    @BindView(R2.id.tv_goods_detail_pop_goods_discount_price)
    TextView tvGoodsDetailPopGoodsDiscountPrice;
    @BindView(R2.id.tv_line)
    TextView tvLine;
    @BindView(R2.id.iv_goods_detail_pop_close)
    ImageView ivGoodsDetailPopClose;
    @BindView(R2.id.ll_evaluate_list)
    LinearLayout llEvaluateList;
    @BindView(R2.id.tv_ratting_bar_score)
    TextView tvRattingBarScore;
    @BindView(R2.id.tv_ratting_bar_score_one)
    TextView tvRattingBarScoreOne;
    @BindView(R2.id.rl_nearshop_pingjia)
    RelativeLayout rlNearshopPingjia;
    @BindView(R2.id.ll_user_icon_ratting)
    LinearLayout llUserIconRatting;
    @BindView(R2.id.goods_detail_user_icon_recyclerView)
    RecyclerView goodsDetailUserIconRecyclerView;
    @BindView(R2.id.goods_detail_evaluate_recycler)
    RecyclerView goodsDetailEvaluateRecycler;
    @BindView(R2.id.fl_banner_parent)
    FrameLayout flBannerParent;
    @BindView(R2.id.iv_near_shop_back)
    ImageView ivNearShopBack;
    @BindView(R2.id.near_goods_parent)
    CoordinatorLayout nearGoodsParent;
    @BindView(R2.id.mIvCollectIcon)
    Button mIvCollectIcon;
    @BindView(R2.id.nearshopList_shoucang)
    TextView mTvEnshrineShop;
    @BindView(R2.id.near_goods_search_edit)
    EditText nearGoodsSearchEdit;
    @BindView(R2.id.iv_pull_bottom)
    ImageView ivPullBottom;
    @BindView(R2.id.near_goods_search_enter)
    RelativeLayout nearGoodsSearchEnter;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.on_sale_count)
    TextView onSaleCount;

    /**
     * Avatar sizes in dp at the collapsed and expanded ends of the app bar; `translationView`
     * interpolates between them.
     */
    private static final float COLLAPSED_AVATAR_SIZE_DP = 32.0F;
    private static final float EXPAND_AVATAR_SIZE_DP = 70.0F;
    /**
     * Holds 0 or 1 from the goods-favourite query, or 3 while a detail sheet is open and that
     * query has not yet answered. `updateGoodsFavorate` ignores action "3", so clicks in that
     * window send nothing.
     */
    private int mCollectType;
    private AppBarStateChangeListener mAppBarStateChangeListener;
    /**
     * Screen coordinates captured by `resetPoints`: the avatar start and its collapsed target
     * (`space`), then the title start and its collapsed target (toolbar title). `translationView`
     * moves each view by the difference between the two, scaled by the offset.
     */
    private int[] mAvatarPoint = new int[2];
    private int[] mSpacePoint = new int[2];
    private int[] mToolbarTextPoint = new int[2];
    private int[] mTitleTextViewPoint = new int[2];
    /**
     * Title text size in pixels at the expanded end, read before any animation so `clearAnim` can
     * restore it.
     */
    private float mTitleTextSize;
    private ImmersionBar immersionBar;
    private DownstairGoodsAdapter goodsAdapter;
    private DownstairTypeAdapter typeAdapter;
    MyStateView myStateView;
    /**
     * Cart items for this shop shown in the cart bottom sheet. `placeAnOrder` and `getIds` read
     * its data as the current cart contents.
     */
    SelectedGoodsAdapter adapter;
    private LinearLayoutManager typeLayoutManager;
    private String shopId;
    private NearShopInfoPopWindow shopInfoPopWindow;
    private LinearLayoutManager goodsLayoutManager;
    /**
     * Shop name, logo and send type kept from the header load. `send_type` is passed to the cart
     * bar and, as an int, into the order intent.
     */
    private String name, logo, send_type;
    private int mIsCollect;
    private View noDataView;
    /**
     * `categoryId` is the category whose goods are listed and is reused by load-more and by
     * sheet-hidden reloads; `gid` is read from the intent.
     */
    private String categoryId, gid;
    /**
     * Last response passed to `showNearShopGoods`, whether from a category load, load-more or a
     * search. `onLoadMoreRequested` reads its total page count.
     */
    private BaseGoodsInfo mGoodsList;
    /**
     * Id of the goods shown in the detail sheet, used by the favourite button.
     */
    private String mNowGoodsId;

    private String business_status = "1";//1营业中 0打烊

    /**
     * 是否展示店铺信息弹窗
     */
    private boolean isShowPop = false;
    /**
     * 展开 购物车列表
     */
    BottomSheetBehavior behavior;
    /**
     * 获取商品详情页
     */
    BottomSheetBehavior detailBehavior;
    /**
     * Set only when shop info arrives in header mode; sharing does nothing while it is null.
     */
    private ShopInfoBean shopInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_near_shop_goods;
    }

    /**
     * Zero-based page index and page size for goods requests. Every fresh category or search load
     * resets `page` to 0.
     */
    private int page = 0, size = 10;

    @Override
    protected NearShopGoodsPresenter createPresenter() {
        return new NearShopGoodsPresenter(NearShopGoodsActivity.this);
    }

    @Override
    protected void initView() {
        // 初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_user_bg)    //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .init();
        // Captured from the title at its layout size, which is the expanded size.
        mTitleTextSize = nearshopTitle.getTextSize();
        int screenH = SHelper.getScreenH(this);
        int scrrenW = SHelper.getScrrenW(this);

        myStateView = new MyStateView();
        // Empty view shown by the goods adapter when a category load returns nothing.
        noDataView = myStateView.getNoDataView(NearShopGoodsActivity.this, (ViewGroup) stairGoodsRv.getParent(), "暂无商品！", null);


        //类型
        typeLayoutManager = new LinearLayoutManager(this);
        stairTypeRv.setLayoutManager(typeLayoutManager);
        typeAdapter = new DownstairTypeAdapter(R.layout.module_shoppingguide_item_downstair_type, new ArrayList<>());
        stairTypeRv.setAdapter(typeAdapter);

        //商品
        goodsLayoutManager = new LinearLayoutManager(this);
        stairGoodsRv.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new DownstairGoodsAdapter(R.layout.module_shoppingguide_item_stair_goods, new ArrayList<>());
        stairGoodsRv.setAdapter(goodsAdapter);

        // Cart sheet starts hidden, and its peek height is the full screen height, so a collapsed
        // state shows it at full height.
        behavior = BottomSheetBehavior.from(findViewById(R.id.selected_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setPeekHeight(screenH);
        behavior.setBottomSheetCallback(bottomSheetCallback);


        selectedGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reports quantity changes back through `onChange` after
        // `setChangListener(this)`.
        adapter = new SelectedGoodsAdapter(R.layout.module_shoppingguide_item_selected_goods, new ArrayList<>(), shopId);
        selectedGoodsRv.setAdapter(adapter);
        adapter.setChangListener(this);

        detailBehavior = BottomSheetBehavior.from(findViewById(R.id.detail_bottom_sheet));
        // The detail sheet peeks at screen width plus 500 px, which leaves room for the square
        // banner plus the text under it.
        detailBehavior.setPeekHeight(scrrenW + 500);
        detailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        detailBehavior.setBottomSheetCallback(bottomSheetCallback);

        // The banner height is set to the screen width, so each image area is square.
        ViewGroup.LayoutParams layoutParams = nearGoodsDetailGoodsBanner.getLayoutParams();
        //设置banner高度
        layoutParams.height = scrrenW;
        nearGoodsDetailGoodsBanner.setLayoutParams(layoutParams);
        nearGoodsDetailGoodsBanner.setBannerStyle(1);//设置banner样式
        nearGoodsDetailGoodsBanner.setImageLoader(new BannerGlideImageLoader());//设置图片加载器
        nearGoodsDetailGoodsBanner.setBannerAnimation(Transformer.Default);//设置banner动画效果
        nearGoodsDetailGoodsBanner.isAutoPlay(true);//设置自动轮播
        nearGoodsDetailGoodsBanner.setDelayTime(5000);//设置轮播时间
        nearGoodsDetailGoodsBanner.setIndicatorGravity(7);//设置指示器位置
        nearGoodsDetailGoodsBanner.startAutoPlay(true);
        //订阅
        EventBus.getDefault().register(this);

        // Sends the current `mCollectType` as the action. When it is 3, nothing is sent until the
        // favourite query has answered.
        mIvCollectIcon.setOnClickListener(new View.OnClickListener() {//添加商品收藏操作
            @Override
            public void onClick(View view) {
                updateGoodsFavorate(String.valueOf(mCollectType), mNowGoodsId);
            }
        });
    }

    /**
     * Closes the page when any poster sends an `AppEvent` with tag 4009. It runs on the main
     * thread, and the subscription is registered in `initView` and removed in `onDestroy`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {//关闭当前页面
        if (appEvent.tag == 4009) {
            this.finish();
        }
    }


    @Override
    protected void initDatas() {
        // Shop info is requested with `isShowPop` false, so its answer fills the header and then
        // triggers the category load. The cart totals and the shop favourite state are fetched in
        // parallel.
        shopId = getIntent().getStringExtra("shopId");
        gid = getIntent().getStringExtra("gid");
        mPresenter.nearShopInfoes(shopId);
        balanceAccounts();
        getShopFavorateTask();
    }

    @Override
    protected void addListener() {
        ivNearShopBack.setOnClickListener(view -> NearShopGoodsActivity.this.finish());
        // Only offset changes are used. Each one repositions the avatar and title through
        // `translationView`.
        mAppBarStateChangeListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {

            }

            @Override
            public void onOffsetChanged(AppBarStateChangeListener.State state, float offset) {
                translationView(offset);
            }
        };
        nearshopAppBar.addOnOffsetChangedListener(mAppBarStateChangeListener);
        // The first click has no popup yet, so it sets `isShowPop` and requests shop info again.
        // `showNearShopInfoes` then builds the popup instead of filling the header, and later
        // clicks reuse that popup.
        ivPullBottom.setOnClickListener(view -> {
            if (shopInfoPopWindow == null) {
                isShowPop = true;
                mPresenter.nearShopInfoes(shopId);
            } else {
                shopInfoPopWindow.showOnAnchor(ivPullBottom, 2, 3, 0, 0);
            }
        });

        // Load-more starts disabled. The listener is still attached so the adapter can call
        // `onLoadMoreRequested` if it is enabled later.
        goodsAdapter.setEnableLoadMore(false);
        goodsAdapter.setOnLoadMoreListener(this, stairGoodsRv);
        addRvListener();
    }

    @Override
    public void showNearShopCategory(List<NearShopCategoryBean> categoryBeanList) {
        // An empty or null category list leaves the goods list untouched. Otherwise the first
        // category is highlighted and its page 0 is loaded with type 1, which replaces the list.
        if (!Preconditions.isNullOrEmpty(categoryBeanList)) {
            typeAdapter.setNewData(categoryBeanList);
            typeAdapter.setChick(0);
            page = 0;
            categoryId = categoryBeanList.get(0).getId();
            mPresenter.getNearShopGoods(page, size, shopId, categoryId, "", 1);
        }
    }

    @Override
    public void showNearShopGoods(BaseGoodsInfo goodsList, int type) {
        // The type values come from the callers. 1 is a fresh category load that replaces the
        // list, 2 is load-more that appends, and 10 is a search that replaces the list.
        this.mGoodsList = goodsList;
        if (!Preconditions.isNullOrEmpty(goodsList)) {
            if (!Preconditions.isNullOrEmpty(goodsList.get_embedded()) && !Preconditions.isNullOrEmpty(goodsList.get_embedded().getContent())) {
                List<NearShopGoodsRight> nearShopGoodsRights = getRightData(goodsList.get_embedded().getContent());
                if (nearShopGoodsRights.size() > 0) {
                    // The three nested levels handle three kinds of empty: no response at all, a
                    // response without embedded content, and content that maps to no rows. In
                    // every case, type 1 shows the empty view, type 2 ends load-more and type 10
                    // shows a toast.
                    if (type == 1) {
                        goodsAdapter.setNewData(nearShopGoodsRights);
                    } else if (type == 2) {
                        goodsAdapter.addData(nearShopGoodsRights);
                        goodsAdapter.loadMoreComplete();
                    } else if (type == 10) {
                        goodsAdapter.setNewData(nearShopGoodsRights);
                        // After a search, the category of the first result is highlighted, so the
                        // left list follows the search result.
                        typeAdapter.setChickForId(nearShopGoodsRights.get(0).getParentId());
                    }
                } else {
                    // Clearing the backing list and then notifying lets the adapter show
                    // `noDataView`.
                    if (type == 1) {
                        goodsAdapter.getData().clear();
                        goodsAdapter.setEmptyView(noDataView);
                        goodsAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        goodsAdapter.loadMoreEnd();
                    } else if (type == 10) {
                        WpToast.l(getContext(), "没有搜索到数据");
                    }
                }
            } else {
                if (type == 1) {
                    goodsAdapter.getData().clear();
                    goodsAdapter.setEmptyView(noDataView);
                    goodsAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    goodsAdapter.loadMoreEnd();
                } else if (type == 10) {
                    WpToast.l(getContext(), "没有搜索到数据");
                }
            }
        } else {
            if (type == 1) {
                goodsAdapter.getData().clear();
                goodsAdapter.setEmptyView(noDataView);
                goodsAdapter.notifyDataSetChanged();
            } else if (type == 2) {
                goodsAdapter.loadMoreEnd();
            } else if (type == 10) {
                WpToast.l(getContext(), "没有搜索到数据");
            }

        }


    }


    private void addRvListener() {
        // Choosing a category restarts at page 0 and replaces the goods list.
        typeAdapter.setClickListener(id -> {
            categoryId = id;
            page = 0;
            mPresenter.getNearShopGoods(page, size, shopId, categoryId, "", 1);
        });
        goodsAdapter.setAddClick(new DownstairGoodsAdapter.itemAddClick() {
            @Override
            public void onAddClick(View view, AddWidget addWidget, NearShopGoodsRight goodsRight, int count) {
                // A goods item with more than one SKU opens the spec picker, and the cart add
                // happens in its callback once all four values are non-empty. A goods item with
                // one SKU skips the picker and sends SKU 0's discount price when present,
                // otherwise its normal price.
                if (goodsRight.getSkuInfos().size() > 1) {//有多个规格的商品需要手动选择规格
                    StandardPop newInstance = StandardPop.newInstance(goodsRight);
                    newInstance.show(getSupportFragmentManager(), "Dialog");

                    newInstance.setGetSkuBean((goodsId, price, skuId, shopId) -> {
                        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(shopId)) {
                            getGoodsSkuStatus(view, addWidget, goodsRight, count, skuId, shopId);
                        } else {
                            WpToast.l(getContext(), "获取规格失败");
                        }
                    });
                } else {//有活动价显示活动价
                    if (!TextUtils.isEmpty(goodsRight.getSkuInfos().get(0).getDiscountPrice())) {
                        getGoodsSkuStatus(view, addWidget, goodsRight, count, goodsRight.getSkuInfos().get(0).getDiscountPrice(), goodsRight.getSkuInfos().get(0).getId() + "");
                    } else {//没有活动价
                        getGoodsSkuStatus(view, addWidget, goodsRight, count, goodsRight.getSkuInfos().get(0).getPrice(), goodsRight.getSkuInfos().get(0).getId() + "");

                    }
                }
            }

            @Override
            public void onSubClick(AddWidget addWidget, NearShopGoodsRight right, int count) {
                // A decrease on a goods row does not update totals locally. It reloads the cart
                // list, which also opens the cart sheet when this shop still has items.
                getShopCart();//有减少刷新购物车列表
            }


            @Override
            public void onNumClick(NearShopGoodsRight right, AddWidget addWidget) {

            }
        });

        cartView.setOnAccountClick(new ShopCarView.OnAccountClick() {
            @Override
            public void onAccountClick(int type) {
                // Type 1 toggles the cart sheet. It opens only for a logged-in user when the sheet
                // is not already shown and the cart bar reports goods; otherwise it hides the
                // sheet. Type 2 starts checkout.
                if (type == 1) {
                    if (BaseUserUtils.getIsLogin(getContext())) {
                        if (!isBehaviorShowing(behavior) && cartView.isHaveGoods()) {
                            getShopCart();
                        } else {
                            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    } else {
                        ARouter.getInstance().build("/moduleAuthorization/login").navigation();
                    }
                } else if (type == 2) {
                    placeAnOrder();
                }

            }
        });

        //商品详情
        goodsAdapter.setGoodsDetail(new DownstairGoodsAdapter.IGoodsDetail() {
            @Override
            public void showDetail(NearShopGoodsRight goodsRight) {
                // The counter is preset from the row's cart count before the detail request, so
                // the sheet shows the existing quantity.
                addWidget.setCount(goodsRight.getCount());
                // Filters by goods id and shop type, page 0 with size 10. The row is passed along
                // so `showGoodsInfoes` can bind the add button to it.
                mPresenter.getGoodsInfoes("id::" + goodsRight.getId() + "|" + "shopType::2", 0, 10, goodsRight);
            }
        });
        //清空商品
        llSelectedGoodsClear.setOnClickListener(view -> clearShopCartGoods());
        //分享 商店
        ivNearShopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `shopInfoBean` is assigned only after shop info loads in header mode; before
                // that, a tap is ignored.
                if (NearShopGoodsActivity.this.shopInfoBean == null) {
                    return;
                }
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setLink(NearShopGoodsActivity.this.shopInfoBean.getWeChatLink());
                shareInfo.setSubject(NearShopGoodsActivity.this.shopInfoBean.getName());
                shareInfo.setText(NearShopGoodsActivity.this.shopInfoBean.getAddress());
                shareInfo.setImageUrl(NearShopGoodsActivity.this.shopInfoBean.getLogo());
                ShareApi.getInstance().shareWeiXinSmallRoutine(NearShopGoodsActivity.this, shareInfo);
            }
        });

        /**
         * 搜索商品
         */
        nearGoodsSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action triggers a query. It searches with an empty category
            // from page 0 as type 10, and returning false keeps the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = nearGoodsSearchEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    page = 0;
                    mPresenter.getNearShopGoods(page, size, shopId, "", content, 10);
                } else {
                    WpToast.l(NearShopGoodsActivity.this, "搜索内容不能为空");
                }
            }
            return false;
        });

        // Same search as the keyboard action, for a tap on the search button.
        nearGoodsSearchEnter.setOnClickListener(v -> {
            String content = nearGoodsSearchEdit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                page = 0;
                mPresenter.getNearShopGoods(page, size, shopId, "", content, 10);
            } else {
                WpToast.l(NearShopGoodsActivity.this, "搜索内容不能为空");
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the check. For example, with totalPages 3 the requests go
        // out for pages 1 and 2, and the call that reaches 3 ends load-more. With no stored
        // response, the increment still happens but nothing is requested.
        page = page + 1;
        if (!Preconditions.isNullOrEmpty(mGoodsList)) {

            // Appends with type 2 using the current `categoryId` and an empty keyword.
            if (mGoodsList.getPage().getTotalPages() <= page) {
                goodsAdapter.loadMoreEnd();
            } else {
                mPresenter.getNearShopGoods(page, size, shopId, categoryId, "", 2);
            }
        }
    }

    /**
     * 获取规格商品状态
     *
     * @param view
     * @param addWidget
     * @param goodsRight
     */
    private void getGoodsSkuStatus(View view, AddWidget addWidget, NearShopGoodsRight goodsRight, int count, String price, String id) {
        // Checks the goods id, the count as a string and the SKU id with `GetGoodsSkuTask`, and
        // adds to the cart only when the reply code is 200. A null reply does nothing, and any
        // other code shows the server message.
        new GetGoodsSkuTask(this,
                result -> {
                    BaseResponseInfo responseInfo = (BaseResponseInfo) result;
                    if (!Preconditions.isNullOrEmpty(responseInfo)) {
                        if (responseInfo.getCode() == 200) {

                            addShopCart(view, addWidget, goodsRight, count, price, id);
                        } else {
                            WpToast.l(NearShopGoodsActivity.this, responseInfo.getMessage());
                        }
                    }

                }).execute(goodsRight.getId(), "" + count, id);
    }

    /**
     * 清空商品
     */
    private void clearShopCartGoods() {
        // An empty cart list sends no request. Otherwise every cart item id is parsed to a `Long`
        // and all of them are deleted in one call.
        if (adapter.getData().size() > 0) {
            List<Long> idList = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                idList.add(Long.parseLong(adapter.getData().get(i).getId() + ""));
            }
            Long[] id = new Long[idList.size()];
            idList.toArray(id);
            // On success, the sheet list is emptied and hidden, the totals are reloaded, and an
            // RxBus refresh is posted so other listeners reload the cart. On failure, only the
            // message is shown.
            new NearShopModelImp(this).deleteCartGoodsInfo(id, new OnLoadListener<BaseResponseInfo>() {
                @Override
                public void onSuccess(BaseResponseInfo result) {
                    NearShopGoodsActivity.this.adapter.getData().clear();
                    NearShopGoodsActivity.this.adapter.notifyDataSetChanged();
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    balanceAccounts();

                    ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
                    toCartRefreshEvent.setShopCartRefresh(true);
                    RxBus.getInstance().post(toCartRefreshEvent);
                }

                @Override
                public void onFail(String msg, int code) {
                    WpToast.l(getContext(), msg);
                }
            });

        }
    }

    /**
     * 添加购物车
     *
     * @param view
     * @param addWidget
     * @param goodsRight
     */
    private void addShopCart(View view, AddWidget addWidget, NearShopGoodsRight goodsRight, int count, String price, String skuId) {
        // A logged-out user is sent to login and nothing is added. A logged-in user gets one unit
        // of the chosen SKU added through `AddCartTask`.
        if (BaseUserUtils.getIsLogin(getContext())) {
            new AddCartTask(this, result -> {
                    NewAddCartInfo newAddCartInfo = (NewAddCartInfo) result;
                    if (!Preconditions.isNullOrEmpty(newAddCartInfo) && !Preconditions.isNullOrEmpty(newAddCartInfo.getShopId())) {
                        // A count of 0 means this is the first unit of the goods, so the counter's
                        // expand animation plays before the count changes.
                        if (goodsRight.getCount() == 0) {
                            addWidget.addAnim(300);
                        }
                        ViewUtil.addTvAnim(view, cartView.carLoc, getContext(), nearGoodsParent);
                        // The row keeps the returned cart id and adds the parsed unit price to its
                        // total. For example, a total of 7.0 plus "3.5" gives 10.5. `modifyData`
                        // then stores `count` and reloads the cart totals.
                        goodsRight.setCartId(newAddCartInfo.getId() + "");
                        goodsRight.setTotalPrice(goodsRight.getTotalPrice() + Double.parseDouble(price));
                        modifyData(addWidget, goodsRight, count);
                        ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
                        toCartRefreshEvent.setShopCartRefresh(true);
                        RxBus.getInstance().post(toCartRefreshEvent);
                    } else {
                        // A reply without a shop id is treated as out of stock, and the counter is
                        // set back with `resetCount(1)`.
                        WpToast.l(getContext(), "库存不足");
                        addWidget.resetCount(1);
                    }
            }).execute("2", goodsRight.getId(), "1", goodsRight.getShopId(), skuId, "");
        } else {
            ARouter.getInstance().build("/moduleAuthorization/login").navigation();
        }
    }

    /**
     * Writes the new count to both the row and its counter. The bar totals are then recomputed
     * from the server cart rather than from the row.
     */
    private void modifyData(AddWidget addWidget, NearShopGoodsRight goodsRight, int count) {
        goodsRight.setCount(count);
        addWidget.setTvText(count);
        balanceAccounts();
    }


    /**
     * 购物车数量与金额计算
     */
    private void balanceAccounts() {
        // Fetches the whole cart and keeps only this shop's items through `getCartList`. It then
        // sums quantity and quantity times price. For example, 2 × "5.00" and 1 × "3.00" give a
        // count of 3 and a total of 13.0, which is passed through `roundByGoodPrice`.
        new GetShopCartListTask(this, result -> {
            NewCartListInfo cartListInfo = (NewCartListInfo) result;
            if (!Preconditions.isNullOrEmpty(cartListInfo) && !Preconditions.isNullOrEmpty(cartListInfo.getValidGoods())) {
                if (cartListInfo.getValidGoods() != null && cartListInfo.getValidGoods().size() > 0) {
                    int goodsCount = 0;
                    double totalPrice = 0.0;
                    List<CartGoodInfo> list = getCartList(cartListInfo);
                    for (int i = 0; i < list.size(); i++) {
                        goodsCount = goodsCount + list.get(i).getNum();
                        totalPrice = totalPrice + list.get(i).getNum() * Double.parseDouble(list.get(i).getPrice());
                    }

                    // When other shops have items but this one has none, the sums stay 0 and 0.0,
                    // so the bar shows zero goods with a rounded zero total.
                    dealCar(goodsCount, CharacterUtils.roundByGoodPrice(totalPrice), send_type);


                }
            } else {//清空
                // No valid goods at all sets the bar to zero goods with an empty price string.
                dealCar(0, "", send_type);
            }

        }).execute();
    }


    /**
     * 购物车显示
     */
    private void dealCar(int size, String totleCount, String send_type) {
        // `business_status` must stay "0" or "1", because it is parsed as an int here.
        cartView.updateCartData(totleCount, size, Integer.parseInt(business_status), send_type);
        cartView.showBadge(size);
    }


    /**
     * 构造商品信息
     *
     * @param list
     * @return
     */
    private List<NearShopGoodsRight> getRightData(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> list) {

        // Builds one row per goods item. The shown price and discount price come from the first
        // SKU, and the rounding runs only when the string is non-empty.
        List<NearShopGoodsRight> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NearShopGoodsRight goodsRight = new NearShopGoodsRight();
            if (!TextUtils.isEmpty(list.get(i).getSkuInfos().get(0).getPrice())) {
                goodsRight.setPrice(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(list.get(i).getSkuInfos().get(0).getPrice())));
            }
            if (!TextUtils.isEmpty(list.get(i).getSkuInfos().get(0).getDiscountPrice())) {
                goodsRight.setDiscountPrice(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(list.get(i).getSkuInfos().get(0).getDiscountPrice())));
            }
            // The category id and name come from the goods item's embedded category. `parentId` is
            // what a search uses to highlight the left list.
            goodsRight.setId(list.get(i).getId() + "");
            goodsRight.setImage(list.get(i).getIcon());
            goodsRight.setParentType(list.get(i).get_embedded().getCategory().getName());
            goodsRight.setTitle(list.get(i).getTitle());
            goodsRight.setParentId(list.get(i).get_embedded().getCategory().getId());
            goodsRight.setShopId(shopId);
            goodsRight.setSkuPropertiesBeans(list.get(i).getSkuProperties());
            goodsRight.setSkuInfosBeans(list.get(i).getSkuInfos());
            goodsRight.setBuyType(list.get(i).getBuyType());
            goodsRight.setStock(list.get(i).getStock());
            // The count and total are the cart amounts across all SKUs, each priced at its
            // discount price when set, else its normal price. For example, SKUs with catNum 2 at
            // discount "3.5" and catNum 1 at price "4" give a count of 3 and a total of 11.0.
            int count = 0;
            double totalPrice = 0.0;
            if (list.get(i).getSkuInfos() != null && list.get(i).getSkuInfos().size() > 0) {
                for (int p = 0; p < list.get(i).getSkuInfos().size(); p++) {
                    count = count + list.get(i).getSkuInfos().get(p).getCatNum();
                    if (!TextUtils.isEmpty(list.get(i).getSkuInfos().get(p).getDiscountPrice())) {
                        totalPrice = totalPrice + list.get(i).getSkuInfos().get(p).getCatNum() * Double.parseDouble(list.get(i).getSkuInfos().get(p).getDiscountPrice());
                    } else {
                        totalPrice = totalPrice + list.get(i).getSkuInfos().get(p).getCatNum() * Double.parseDouble(list.get(i).getSkuInfos().get(p).getPrice());
                    }
                }
            }
            //获取到商品数量与总金额后
            goodsRight.setCount(count);
            goodsRight.setTotalPrice(totalPrice);
            result.add(goodsRight);
        }

        return result;
    }

    @Override
    public void showNearShopInfoes(ShopInfoBean shopInfoBean) {
        // In popup mode, the flag is cleared and a new popup is anchored to the pull button. The
        // header and the categories are not touched in that mode.
        if (isShowPop) {
            isShowPop = false;
            shopInfoPopWindow = new NearShopInfoPopWindow(NearShopGoodsActivity.this, shopInfoBean);
            shopInfoPopWindow.showOnAnchor(ivPullBottom, 2, 3, 0, 0);
        } else {
            // A null bean skips the header fill, but categories are still requested below.
            if (shopInfoBean != null) {
                name = shopInfoBean.getName();
                logo = shopInfoBean.getLogo();
                nearshopTitle.setText(name);
                onSaleCount.setText("在售商品" + shopInfoBean.getOnlineGoodsCount() + "件");
                BaseImageLoaderUtils.getInstance().loadRamdomImage(NearShopGoodsActivity.this, nearshopAvatar, logo);
                send_type = shopInfoBean.getSend_type();
                this.shopInfoBean = shopInfoBean;
                // Opening hours are evaluated only when both ends are present. The start is
                // checked first: if `compare` is true for the start, the shop is closed; otherwise
                // the result for the end decides between open and closed. An exception keeps the
                // previous value, which starts as "1".
                if (!TextUtils.isEmpty(shopInfoBean.getBusinessStartHours()) && !TextUtils.isEmpty(shopInfoBean.getBusinessEndHours())) {
                    try {
                        if (RxTimeTool.compare(shopInfoBean.getBusinessStartHours())) {
                            business_status = "0";
                        } else {
                            if (RxTimeTool.compare(shopInfoBean.getBusinessEndHours())) {
                                business_status = "1";
                            } else {
                                business_status = "0";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // This is the second step of the startup chain. The category answer then loads the
            // first category's goods.
            mPresenter.nearShopCategory(shopId);
        }


    }

    /**
     * 获取购物车列表
     */
    private void getShopCart() {
        // A logged-out user is sent to login. A logged-in user gets the sheet filled with this
        // shop's cart items and expanded, with a translucent dark background behind it.
        if (BaseUserUtils.getIsLogin(getContext())) {
            new GetShopCartListTask(this, result -> {
                NewCartListInfo cartListInfo = (NewCartListInfo) result;
                if (!Preconditions.isNullOrEmpty(cartListInfo) && !Preconditions.isNullOrEmpty(cartListInfo.getValidGoods())) {
                    if (cartListInfo.getValidGoods() != null && cartListInfo.getValidGoods().size() > 0) {
                        List<CartGoodInfo> list = getCartList(cartListInfo);
                        adapter.replaceData(list);
                        // When this shop has no items, the sheet is left in its current state.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        rlBg.setBackgroundColor(Color.parseColor("#26000000"));

                    }
                }
            }).execute();
        } else {
            ARouter.getInstance().build("/moduleAuthorization/login").navigation();

        }


    }

    /**
     * 下订单
     */
    private void placeAnOrder() {
        // The cart is reloaded at checkout so the order uses server quantities. Nothing happens
        // when this shop has no valid items.
        new GetShopCartListTask(this, result -> {
            NewCartListInfo cartListInfo = (NewCartListInfo) result;
            if (!Preconditions.isNullOrEmpty(cartListInfo) && !Preconditions.isNullOrEmpty(cartListInfo.getValidGoods())) {
                if (cartListInfo.getValidGoods() != null && cartListInfo.getValidGoods().size() > 0) {
                    // The adapter data is replaced before the loop and before `getIds`, because
                    // both read the goods and cart ids from the adapter.
                    List<CartGoodInfo> list = getCartList(cartListInfo);

                    //立即结算逻辑
                    adapter.setNewData(list);

                    ShopInfo shopInfoIntent = new ShopInfo();

                    ShopListInfo shopListInfo = new ShopListInfo();
                    shopListInfo.setShopId(shopId);
                    shopInfoIntent.setGoodFromType(0);
                    shopListInfo.setShopName(name);
                    shopInfoIntent.setSendType(ConverterUtils.toInt(send_type));


                    // Each cart item is copied into a `GoodInfo` with its goods id, count, image,
                    // name, SKU, category and both prices, and all of them go under one shop
                    // entry.
                    ArrayList<GoodInfo> goodInfoList = new ArrayList<>();
                    List<ShopListInfo> shopList;

                    for (int i = 0; i < adapter.getData().size(); i++) {
                        GoodInfo goodInfo = new GoodInfo();

                        goodInfo.setGoodsId(adapter.getData().get(i).getGsId());
                        goodInfo.setGoodsCount(adapter.getData().get(i).getNum());
                        goodInfo.setGoodsImage(adapter.getData().get(i).getIcon());
                        goodInfo.setGoodsName(adapter.getData().get(i).getGoodsName());
                        goodInfo.setSkuName(adapter.getData().get(i).getSkuName());
                        goodInfo.setSkuId(adapter.getData().get(i).getSkuId());
                        goodInfo.setCategoryId(adapter.getData().get(i).getCategoryId());
                        goodInfo.setDisCountPrice(adapter.getData().get(i).getDiscountPrice());
                        goodInfo.setPrice(adapter.getData().get(i).getPrice());

                        goodInfoList.add(goodInfo);
                    }
                    shopListInfo.setGoodsList(goodInfoList);
                    shopList = new ArrayList<>();
                    shopList.add(shopListInfo);
                    shopInfoIntent.setShopList(shopList);
                    // The cart ids go with the order, and the whole `ShopInfo` is serialized with
                    // fastjson before it is handed to the order screen.
                    shopInfoIntent.setCartIds(getIds());
                    OrderIntentUtils.startFromOrderActivity(JSON.toJSONString(shopInfoIntent));
                }
            }

        }).execute();

    }

    /**
     * 过滤得到商品信息
     *
     * @param newCartListInfo
     * @return
     */
    private List<CartGoodInfo> getCartList(NewCartListInfo newCartListInfo) {
        // Keeps the cart items of every valid-goods group whose id equals `shopId`. If no group
        // matches, the result is empty.
        List<CartGoodInfo> list = new ArrayList<>();
        for (int i = 0; i < newCartListInfo.getValidGoods().size(); i++) {
            // Assumes each group id is non-null, since `equals` is called on it.
            if (newCartListInfo.getValidGoods().get(i).getId().equals(shopId)) {
                list.addAll(newCartListInfo.getValidGoods().get(i).getCartInfos());
            }
        }
        return list;
    }

    /**
     * 获取最新的购物车id
     *
     * @return
     */
    private long[] getIds() {
        // Reads ids from the adapter, so it returns the cart ids of whatever was last put into the
        // sheet list. `placeAnOrder` sets that list just before calling it.
        List<CartGoodInfo> list = adapter.getData();
        long[] cartIds = new long[list.size()];
        // 购物车
        for (int i = 0; i < list.size(); i++) {
            cartIds[i] = ConverterUtils.toLong(list.get(i).getId() + "");
        }


        return cartIds;

    }

    private ShareShopPopUp shareShopPopUp;

    /**
     * 分享
     */
    private void showShareGoodsPop() {
        // The popup and its screenshot are created on the first call only. Later calls reuse the
        // same screenshot.
        if (shareShopPopUp == null) {
            shareShopPopUp = new ShareShopPopUp(this);
            shareShopPopUp.addShopDetailInfo(shopInfoBean, screenShotView(nearGoodsParent));
            shareShopPopUp.showShopSharePopUp(nearshopToolbarTitle);
        } else {
            shareShopPopUp.showShopSharePopUp(nearshopToolbarTitle);
        }

    }

    /**
     * 截图
     *
     * @param view
     * @return
     */
    private Bitmap screenShotView(View view) {
        // 开启cache
        view.setDrawingCacheEnabled(true);
        // Builds the drawing cache of the given view and copies it into a bitmap.
        view.buildDrawingCache();
        // 获取view的cache
        Bitmap bitmap = view.getDrawingCache();
        // 根据cache生成bitmap
        Bitmap bm = Bitmap.createBitmap(bitmap);
        return bm;
    }

    /**
     * adapter添加商品时更新右侧rv数据
     *
     * @param cartInfo
     * @param num
     */
    @Override
    public void onChange(CartGoodInfo cartInfo, int num) {
        // Finds the first goods row whose id matches the cart item's goods id and updates it. If
        // no row matches, nothing changes and the totals are not reloaded.
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            if (goodsAdapter.getData().get(i).getId().equals(cartInfo.getGsId() + "")) {
                // `num` 1 adds one unit price to the row total, 0 subtracts one, and -1 zeroes the
                // row. The unit price is the discount price when set, else the normal price. In
                // the first two cases, the count is copied from the cart item.
                if (num == 1) {
                    if (!TextUtils.isEmpty(cartInfo.getDiscountPrice())) {
                        goodsAdapter.getData().get(i).setTotalPrice(goodsAdapter.getData().get(i).getTotalPrice() + ConverterUtils.toDouble(cartInfo.getDiscountPrice()));
                    } else {
                        goodsAdapter.getData().get(i).setTotalPrice(goodsAdapter.getData().get(i).getTotalPrice() + ConverterUtils.toDouble(cartInfo.getPrice()));
                    }
                    goodsAdapter.getData().get(i).setCount(cartInfo.getNum());
                } else if (num == 0) {
                    if (!TextUtils.isEmpty(cartInfo.getDiscountPrice())) {
                        goodsAdapter.getData().get(i).setTotalPrice(goodsAdapter.getData().get(i).getTotalPrice() - ConverterUtils.toDouble(cartInfo.getDiscountPrice()));
                    } else {
                        goodsAdapter.getData().get(i).setTotalPrice(goodsAdapter.getData().get(i).getTotalPrice() - ConverterUtils.toDouble(cartInfo.getPrice()));
                    }
                    goodsAdapter.getData().get(i).setCount(cartInfo.getNum());
                } else if (num == -1) {
                    goodsAdapter.getData().get(i).setTotalPrice(0.0);
                    goodsAdapter.getData().get(i).setCount(0);

                }

                // After the row update, the list is redrawn and the bar totals are recomputed from
                // the server cart.
                goodsAdapter.notifyDataSetChanged();
                balanceAccounts();
                break;
            }
        }

    }

    @Override
    public void isClear() {
        // Called by the cart adapter; hiding the sheet runs the shared sheet callback.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 页面滚动时对avatar及文字进行动画处理
     *
     * @param offset
     */
    private void translationView(float offset) {
        // Each view moves toward its collapsed target by `offset` times the distance. For example,
        // if the avatar is 200 px right of the space, an offset of 0.5 moves it 100 px left.
        float transitionX = -(mAvatarPoint[0] - mSpacePoint[0]) * offset;
        float transitionY = -(mAvatarPoint[1] - mSpacePoint[1]) * offset;

        int tX = -(mTitleTextViewPoint[0] - mToolbarTextPoint[0]);
        float tX1 = tX * offset;
        int tY = -(mTitleTextViewPoint[1] - mToolbarTextPoint[1]);
        float tY1 = tY * offset;

        // The avatar size is interpolated in dp. At an offset of 0.5 it is 70 + (32 − 70) × 0.5 =
        // 51 dp, converted to pixels.
        int height = SHelper.dp2px(this, EXPAND_AVATAR_SIZE_DP
                + (COLLAPSED_AVATAR_SIZE_DP - EXPAND_AVATAR_SIZE_DP) * offset);
        // The text size moves from the expanded title size toward the toolbar title size at the
        // same rate.
        float textSize = mTitleTextSize - (mTitleTextSize - nearshopToolbarTitle.getTextSize()) * offset;

        // Sets the width and height fields of the existing layout params; no new params object is
        // assigned.
        nearshopAvatar.getLayoutParams().width = height;
        nearshopAvatar.getLayoutParams().height = height;


        nearshopAvatar.setTranslationX(transitionX);
        nearshopAvatar.setTranslationY(transitionY);
        nearshopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nearshopTitle.setTranslationX(tX1);
        nearshopTitle.setTranslationY(tY1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Points are measured only when focus is gained, so screen positions reflect the laid-out
        // window.
        if (!hasFocus) {
            return;
        }
        resetPoints();
    }

    private void resetPoints() {
        clearAnim();
        // `resetPoints` removes the translations first so that the measured positions are
        // untranslated.
        int avatarSize = SHelper.dp2px(this, EXPAND_AVATAR_SIZE_DP);
        nearshopAvatar.getLocationOnScreen(mAvatarPoint);
        // The avatar may still be at a shrunk size. Its x is shifted left by half the gap to the
        // expanded size. For example, at 210 px expanded and a current width of 153 px, the shift
        // is 57 / 2 = 28 px.
        mAvatarPoint[0] -= (avatarSize - nearshopAvatar.getWidth()) / 2;
        space.getLocationOnScreen(mSpacePoint);
        nearshopToolbarTitle.getLocationOnScreen(mToolbarTextPoint);
        // Adds 16 dp to the toolbar title x to get the title's collapsed target.
        mToolbarTextPoint[0] += SHelper.dp2px(this, 16);

        // Posted so the title position is read after the reset text size has been laid out. The
        // current offset is then reapplied so the views match the app bar.
        nearshopTitle.post(() -> {
            nearshopTitle.getLocationOnScreen(mTitleTextViewPoint);
            translationView(mAppBarStateChangeListener.getCurrentOffset());
        });
    }

    /**
     * 折叠修复avatar大小和位置
     */
    private void clearAnim() {
        // Undoes translations and text size but not the avatar size, which `resetPoints` corrects
        // for in its math.
        nearshopAvatar.setTranslationX(0);
        nearshopAvatar.setTranslationY(0);
        nearshopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        nearshopTitle.setTranslationX(0);
        nearshopTitle.setTranslationY(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Every menu item is reported as handled, not just the home item that closes the page.
        return true;
    }

    private Boolean isBehaviorShowing(BottomSheetBehavior dialog) {
        // Collapsed, expanded and settling all count as showing; only hidden and dragging do not.
        return dialog.getState() == BottomSheetBehavior.STATE_COLLAPSED || dialog.getState() == BottomSheetBehavior.STATE_EXPANDED || dialog.getState() == BottomSheetBehavior.STATE_SETTLING;
    }

    /**
     * 购物车相关页面操作
     */


    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Shared by both sheets. When a sheet hides while the cart sheet is not showing, the
            // dim background is cleared, and if the cart list is empty, the current category is
            // reloaded from page 0.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (!isBehaviorShowing(behavior)) {
                    if (Preconditions.isNullOrEmpty(adapter.getData())) {
                        page = 0;
                        mPresenter.getNearShopGoods(page, size, shopId, categoryId, "", 1);
                    }
                    rlBg.setBackgroundColor(ContextCompat.getColor(NearShopGoodsActivity.this, R.color.transparent));
                }
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void showGoodsInfoes(GoodsInfo goodsInfo, NearShopGoodsRight right) {
        // Only the first content item is shown. An empty content list shows a toast and the sheet
        // stays as it was.
        if (goodsInfo.get_embedded().getContent() != null && goodsInfo.get_embedded().getContent().size() > 0) {
            detailBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            GoodsInfo.EmbeddedBeanXX.ContentBeanX contentBean = goodsInfo.get_embedded().getContent().get(0);
            final List<String> image = new ArrayList<>();
            image.add(contentBean.getIcon());
            // The banner gets a single image, the goods icon.
            nearGoodsDetailGoodsBanner.setImages(image);
            nearGoodsDetailGoodsBanner.start();
            tvGoodsDetailPopGoodsName.setText(contentBean.getTitle());
            tvGoodsDetailPopGoodsPrice.setText("¥" + contentBean.getPrice());


            addDetailListener(right);

            // The favourite button stays hidden and `mCollectType` is 3 until the favourite query
            // answers. The answer sets 0 or 1 and shows the button.
            SHelper.gone(mIvCollectIcon);//隐藏收藏
            mNowGoodsId = contentBean.getId();//保存当前id
            mCollectType = 3;
            getGoodsFavorateTask(mNowGoodsId);//获取当前商品是否收藏
        } else {
            WpToast.l(this, "获取详情失败");
        }
    }

    /**
     * 商品详情页面添加数据
     *
     * @param goodsRight
     */
    private void addDetailListener(NearShopGoodsRight goodsRight) {
        // The counter in the detail sheet is rebound each time a detail opens, so its callbacks
        // act on the currently shown row. Subtracting is turned off for it.
        addWidget.setNeedSub(false);
        addWidget.setAddClick(new AddWidget.OnAddClick() {
            @Override
            public void onAddClick(View v, AddWidget addWidget, int count) {
                if (goodsRight.getSkuInfos().size() > 1) {
                    StandardPop newInstance = StandardPop.newInstance(goodsRight);
                    newInstance.show(getSupportFragmentManager(), "Dialog");
                    // Same SKU branching as the list rows: the picker for goods with more than one
                    // SKU, otherwise SKU 0's discount price or its normal price.
                    newInstance.setGetSkuBean((goodsId, price, skuId, shopId) -> {
                        if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(shopId)) {
                            getGoodsSkuStatus(v, addWidget, goodsRight, count, skuId, shopId);
                        } else {
                            WpToast.l(getContext(), "获取规格失败");
                        }
                    });
                } else {//有活动价显示活动价
                    if (!TextUtils.isEmpty(goodsRight.getSkuInfos().get(0).getDiscountPrice())) {

                        getGoodsSkuStatus(v, addWidget, goodsRight, count, goodsRight.getSkuInfos().get(0).getDiscountPrice(), goodsRight.getSkuInfos().get(0).getId() + "");
                    } else {//没有活动价
                        getGoodsSkuStatus(v, addWidget, goodsRight, count, goodsRight.getSkuInfos().get(0).getPrice(), goodsRight.getSkuInfos().get(0).getId() + "");

                    }
                }
            }

            @Override
            public void onSubClick(AddWidget addWidget, int count) {

                // A subtract from the detail closes the detail and opens the cart list.
                detailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                getShopCart();//有减少刷新购物车列表
            }

            @Override
            public void onNumClick() {

            }
        });
        // The close button only hides the detail sheet, which runs the shared sheet callback.
        ivGoodsDetailPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `initView`.
        EventBus.getDefault().unregister(this);
    }

    //查询店铺是否已经被收藏
    private void getShopFavorateTask() {
        // Does nothing when `shopId` is empty. Otherwise it sets `mIsCollect` to 1 or 0 and swaps
        // the favourite button background to match. A null reply counts as not collected.
        if (!TextUtils.isEmpty(shopId)) {
            GetUserAttentionShopTask task = new GetUserAttentionShopTask(NearShopGoodsActivity.this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object objectResult) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) objectResult;
                    if (shopCollectBean != null && shopCollectBean.isCollection()) {
                        mIsCollect = 1;
                        mTvEnshrineShop.setBackgroundResource(R.mipmap.ic_near_shopcollect_over);
                    } else {
                        mIsCollect = 0;
                        mTvEnshrineShop.setBackgroundResource(R.mipmap.ic_near_shopcollect);
                    }
                }
            });
            task.execute(shopId);
        }
    }

    /**
     * 添加或删除商店收藏
     */
    private void updateShopFavorate(final String action) {
        if (!TextUtils.isEmpty(shopId)) {
            // The action is the current state: "0" means not yet collected, so success means it
            // was just collected; any other value means it was removed.
            final String title = "0".equals(action) ? "店铺收藏成功" : "取消收藏成功";

            UpadateShopFavorateTask task = new UpadateShopFavorateTask(NearShopGoodsActivity.this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object objectResult) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) objectResult;

                    if (shopCollectBean != null && shopCollectBean.getCode() == 200) {
                        WpToast.l(getBaseContext(), title);
                    } else {
                        WpToast.l(getBaseContext(), "操作失败");
                    }
                    // The favourite state is queried again on both success and failure, so the
                    // button reflects the server.
                    getShopFavorateTask();
                }
            });
            task.execute(action, shopId);
        }
    }

    @OnClick(R2.id.nearshopList_shoucang)
    public void onViewClicked() {
        // Sends the current collected state as the action, so each click toggles it.
        updateShopFavorate(String.valueOf(mIsCollect));
    }

    //获取当前商品是否被收藏
    private void getGoodsFavorateTask(String gid) {
        // Skipped for an empty id, in which case the button stays hidden. Otherwise the button is
        // shown with the collected or uncollected background, and `mCollectType` becomes 1 or 0.
        if (!TextUtils.isEmpty(gid)) {
            GetUserAttentionGoodsTask task = new GetUserAttentionGoodsTask(this,new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object objectResult) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) objectResult;
                    if (shopCollectBean != null && shopCollectBean.isCollection()) {
                        mIvCollectIcon.setBackgroundResource(R.mipmap.icon_collect_over);
                        mCollectType = 1;
                        SHelper.vis(mIvCollectIcon);
                    } else {
                        SHelper.vis(mIvCollectIcon);
                        mCollectType = 0;
                        mIvCollectIcon.setBackgroundResource(R.mipmap.icon_collect);
                    }
                }
            });
            task.execute(gid);
        }
    }

    /**
     * 添加或删除商品收藏
     */
    private void updateGoodsFavorate(final String action, final String gid) {
        // Ignored for an empty id and for action "3", the value held while the state is unknown.
        // "0" adds the favourite and any other value removes it.
        if (!TextUtils.isEmpty(gid) && !"3".equals(action)) {
            final String title = "0".equals(action) ? "商品收藏成功" : "取消收藏成功";

            UpadateGoodsFavorateTask task = new UpadateGoodsFavorateTask(NearShopGoodsActivity.this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object objectResult) {
                    ShopCollectBean shopCollectBean = (ShopCollectBean) objectResult;

                    if (shopCollectBean != null && shopCollectBean.getCode() == 200) {
                        WpToast.l(getBaseContext(), title);
                    } else {
                        WpToast.l(getBaseContext(), "操作失败");
                    }
                    // The state is queried again after every attempt, which also refreshes the
                    // button and `mCollectType`.
                    getGoodsFavorateTask(gid);
                }
            });
            task.execute(action, gid);
        }


    }


}
