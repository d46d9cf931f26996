/*
 * Shows the signed-in user's shopping cart. It has a pull-to-refresh list of valid goods, a footer
 * list of invalid goods, a bottom bar with select-all, the selected count and price, and a tips
 * strip for platform coupons or postage. loadCartListTask fetches the cart with
 * GetShopCartListTask and passes it to ShopCartPresenter and ShopCartAdapter. The presenter then
 * calls back through the ShoppingCartView methods (showShoppingCartBuyInfo, showSpellShoppingInfo,
 * showShoppingCartBuyNum, showDeleteShoppingInfo), which redraw the bar and the tips. Those
 * callbacks write shared fields such as isOneChoose, totalAmount, platFormMinFullAmount,
 * spellCartCouponInfo and cartPostageInfo, and the tip and price methods read them. Two RxBus
 * subscriptions, for login and for cart refresh, are registered in initView and removed in
 * onDestroy.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.NumberArithmeticUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.commview.callback.LoginCallback;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.goodsDetail.ui.view.GoodsDetailCouponPop;
import com.jz.community.moduleshopping.shopCart.adapter.InvalidCartItemAdapter;
import com.jz.community.moduleshopping.shopCart.adapter.ShopCartAdapter;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartPostageInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;
import com.jz.community.moduleshopping.shopCart.bean.NewCartListInfo;
import com.jz.community.moduleshopping.shopCart.bean.PlatformFlagEnum;
import com.jz.community.moduleshopping.shopCart.bean.SpellCartCouponInfo;
import com.jz.community.moduleshopping.shopCart.presenter.ShopCartPresenter;
import com.jz.community.moduleshopping.shopCart.task.GetShopCartListTask;
import com.jz.community.moduleshopping.shopCart.task.GetShopCartPostageTask;
import com.jz.community.moduleshopping.shopCart.utils.ShopCartUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-购物车
 */
@Route(path = "/moduleShopping/cart")
public class ShoppingCartFragment extends BaseMvpFragment implements OnRefreshListener, ShoppingCartView{

    @Nullable
    @BindView(R2.id.cart_collect_bills_top_layout)
    LinearLayout cartCollectBillsTopLayout;

    @Nullable
    @BindView(R2.id.cart_activity_state_tv)
    TextView cartActivityStateTv;

    @Nullable
    @BindView(R2.id.cart_activity_coupon_tv)
    TextView cartActivityCouponTv;

    @Nullable
    @BindView(R2.id.cart_collect_bills_layout)
    LinearLayout cartCollectBillsLayout;

    @Nullable
    @BindView(R2.id.shop_cart_layout)
    RelativeLayout shopCartLayout;

    @Nullable
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @BindView(R2.id.cart_self_choose_ll)
    LinearLayout cartSelfChooseLl;

    @Nullable
    @BindView(R2.id.shop_cart_check)
    CheckBox shopCartCheck;

    @Nullable
    @BindView(R2.id.cart_delete_goods)
    ImageView cartDeleteGoods;

    @Nullable
    @BindView(R2.id.cart_tips_btn)
    TextView cartTipsBtn;

    @Nullable
    @BindView(R2.id.cart_home_toolbar)
    Toolbar cartHomeToolbar;

    @Nullable
    @BindView(R2.id.cart_title)
    TextView cartTitle;

    @Nullable
    @BindView(R2.id.cart_self_pay_num)
    TextView cartSelfPayNum;

    @Nullable
    @BindView(R2.id.cart_self_price)
    TextView cartSelfPrice;

    @Nullable
    @BindView(R2.id.cart_self_bot_ll)
    LinearLayout cartSelfBotLl;

    @Nullable
    @BindView(R2.id.cart_recyclerview)
    RecyclerView cartRecyclerview;

    /**
     * Strip holding the coupon or postage tips; showShoppingCartBuyInfo copies its visibility to
     * the adapter's top line.
     */
    @Nullable
    @BindView(R2.id.cart_tips_layout)
    LinearLayout cartTipsLayout;

    @Nullable
    @BindView(R2.id.cart_self_pay_ll)
    LinearLayout cartSelfPayLl;

    /**
     * These two views live inside footView rather than the fragment layout, so foodView looks them
     * up by hand instead of binding them.
     */
    private TextView cartClearInvalidTv;
    private RecyclerView cartInValidListRv;

    private ShopCartPresenter shopCartPresenter;
    private ShopCartAdapter shopCartAdapter;
    /**
     * Set only by getCartPostageData; while it is null, showCartShopPostageTitle hides the tips
     * strip.
     */
    private CartPostageInfo cartPostageInfo;

    /**
     * Sum of per-shop full-reduction amounts over the adapter's data; it is added back to
     * shopPrice to form totalAmount.
     */
    private double  calculateTotalShopFullAmount ;                                //商品总满减金额
    /**
     * For a full-reduction coupon this is totalAmount minus the coupon amount; for a discount
     * coupon it is totalAmount times the discount. It is reset to 0 when the coupon threshold is
     * not met, so the price display falls back to the plain total.
     */
    private double platFormMinFullAmount;                                       //平台满减后总金额
    private double totalAmount;                                                 //商品总金额（加上满减金额）
    private BaseOrderCouponInfo baseOrderCouponInfo;                            //平台活动信息
    private SpellCartCouponInfo spellCartCouponInfo;                            //拼单优惠信息
    /**
     * True when the presenter reports at least one selected item; it gates delete, checkout, the
     * price display and the visibility of the collect button.
     */
    private boolean isOneChoose;
    private NewCartListInfo newCartListInfo;
    /**
     * Supplied by the presenter; used as the shop price for the postage check when there are no
     * platform coupons.
     */
    private double  platFormPostagePrice;
    private View footView;

    /**
     * Created on the first load that has invalid goods; later loads only replace its data.
     */
    private InvalidCartItemAdapter invalidCartItemAdapter;
    /**
     * Kept so that onDestroy can unregister the same Observable instances that were registered.
     */
    private Observable<ToLoginEvent> toLoginRxBusObser;
    private Observable<ToCartRefreshEvent> toCartRefreshRxBusObser;
    private GoodsDetailCouponPop goodsDetailCouponPop;
    /**
     * Only read in initDatas, to show an initial count of zero.
     */
    private int totalNum = 0;
    /**
     * loadsir
     */
    protected LoadService loadService;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_cart_home;
    }
    /**
     * The presenter is built directly in initDatas rather than through this base-class hook.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
    @Override
    protected void initView() {
        // LoadSir wraps shopCartLayout, so showCallback(LoginCallback) swaps it for the login
        // placeholder and showSuccess puts it back.
        loadService = LoadSir.getDefault().register(shopCartLayout);
        // The Transport runs against the placeholder's view and wires its empty-state button to
        // the login route.
        loadService.setCallBack(LoginCallback.class, new Transport(){

            @Override
            public void order(Context context, View view) {
                TextView emptyLoginBtn = view.findViewById(R.id.empty_login_btn);
                emptyLoginBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                    }
                });
            }
        });
        // footView has to exist before handleBindCartAdapter in initDatas attaches it as the
        // adapter footer.
        foodView();
        registerLoginByRxBus();
        registerCartRefreshByRxBus();
    }

    /**
     * 对虚化标题栏进行沉浸式
     */
    @Override
    protected void initVisible() {
        super.initVisible();
        // Applies the immersive status bar to the cart toolbar after the base visibility setup.
        setImmersionBar(cartHomeToolbar);
    }
    /**
     * RxBus登录操作
     * ToLoginEvent为类名，
     */
    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // The subscription is keyed by the event name string. The empty error consumer swallows
        // the throwable, but under Rx rules the stream still ends after an error.
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObser.subscribe(toLoginEvent -> handleLoginState(toLoginEvent), throwable -> {
        });
    }
    /**
     * RxBus购物车刷新操作
     * ToCartRefreshEvent为类名，
     */
    @SuppressLint("CheckResult")
    private void registerCartRefreshByRxBus() {
        // Same pattern as the login subscription, keyed by "ToCartRefreshEvent".
        toCartRefreshRxBusObser = RxBus.getInstance().register("ToCartRefreshEvent", ToCartRefreshEvent.class);
        toCartRefreshRxBusObser.subscribe(toCartRefreshEvent ->handleCartRefreshState(toCartRefreshEvent), throwable -> {
        });
    }
    /**
     * 刷新购物车列表
     */
    public void refreshCart(){
        // Reloads in full mode only while the fragment is visible; a hidden fragment ignores the
        // request.
        if(isSupportVisible()){
            loadCartListTask(true);
        }
    }
    /**
     * 切换登录状态
     * @param toLoginEvent
     */
    private void handleLoginState(final ToLoginEvent toLoginEvent) {
        // Password or WeChat login triggers a full reload. Any other login event is handled as a
        // logout: the bar, the delete icon and the tips are hidden, the title count is reset and
        // the login placeholder is shown.
        if (toLoginEvent.isToPwdLogin() || toLoginEvent.isToWeChatLogin()) {// 登陆成功
            loadCartListTask(true);
        } else {// 退出登陆状态
            SHelper.gone(cartSelfBotLl, cartDeleteGoods, cartTipsLayout);
            showCartNumTitle(0);
            loadService.showCallback(LoginCallback.class);
        }
    }
    /**
     * 刷新购物车状态
     * @param event
     */
    private  void handleCartRefreshState(final ToCartRefreshEvent event){
        // A refresh flag reloads the list and clears every selection in the presenter; otherwise
        // the list is emptied and shows the empty placeholder.
        if (event.isShopCartRefresh()) {
            loadCartListTask(true);
            shopCartPresenter.changeShopSelect(false);
        } else {
            noEmptyData();
        }
    }

    /**
     * 显示为空的一种情况
     */
    private void noEmptyData(){
        // Does nothing before the adapter exists. Setting an empty list first makes the adapter
        // fall back to the empty view with its image and text.
        if(!Preconditions.isNullOrEmpty(shopCartAdapter)){
            List<CartShopInfo> cartShopInfoList = new ArrayList<>();
            shopCartAdapter.setNewData(cartShopInfoList);
            shopCartAdapter.setEmptyView(noDataView(cartRecyclerview, R.mipmap.ic_not_shoppingcar,
                    "空空如也，快去加购吧~",null,null));
        }
    }
    @Override
    protected void initDatas() {
        // The initial bar shows a zero price and the count "0"; isOneChoose is still false here,
        // so showCartNumAndPrice shows zero in any case.
        showCartNumAndPrice(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble("0")),totalNum+"");
        // The presenter must exist before handleBindCartAdapter, because the adapter's constructor
        // receives it.
        shopCartPresenter = new ShopCartPresenter(this);
        handleBindCartAdapter();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // The first load after lazy initialisation uses full mode.
        loadCartListTask(true);
    }

    /**
     * 获取购物车数据
     * @param isVisClickView true 为完整加载，false 为下拉刷新
     */
    private void loadCartListTask(boolean isVisClickView) {
        //判断是否登录
        if (BaseUserUtils.getIsLogin(getActivity())) {// 已登录
            // Result callback. A null cart or an empty valid-goods list gives the empty state with
            // select-all disabled; otherwise the data is rendered. showSuccess runs in both
            // branches, so any response removes the login placeholder.
            new GetShopCartListTask(getActivity(), (object) -> {
                newCartListInfo = (NewCartListInfo) object;
                // Stops the pull-to-refresh animation even when the cart comes back empty.
                refreshLayout.finishRefresh();
                if (Preconditions.isNullOrEmpty(newCartListInfo) || Preconditions.isNullOrEmpty(newCartListInfo.getValidGoods())) {
                    showCartNumTitle(0);
                    shopCartCheck.setEnabled(false);
                    SHelper.gone(cartSelfBotLl,cartDeleteGoods,cartTipsLayout);
                    noEmptyData();
                } else {
                    setData(newCartListInfo,isVisClickView);
                    shopCartCheck.setEnabled(true);
                }
                loadService.showSuccess();
            }, false).execute();
        } else {
            // When not signed in, no request is made: the login placeholder shows, the count is
            // reset and the bar, delete icon and tips are hidden.
            loadService.showCallback(LoginCallback.class);
            showCartNumTitle(0);
            SHelper.gone(cartTipsLayout,cartDeleteGoods,cartSelfBotLl);
        }
    }
    /**
     * 设置购物车数据
     *
     * @param newCartListInfo
     * @param isVisClickView
     */
    private void setData(final NewCartListInfo newCartListInfo, boolean isVisClickView) {
        // Shows the bar and the delete icon; the title count comes from the server's total rather
        // than from the number of list rows.
        SHelper.vis(cartSelfBotLl,cartDeleteGoods);
        showCartNumTitle(newCartListInfo.getTotal());
        loadShopCart(newCartListInfo,isVisClickView);                                 //设置购物车
    }

    /**
     * 加载购物车列表
     * @param newCartListInfo
     * @param isVisClickView
     */
    private void loadShopCart(final NewCartListInfo  newCartListInfo,boolean isVisClickView){
        // Full mode gives the presenter the fresh list. Refresh mode uses the refresh variant, and
        // the adapter then shows the presenter's refreshed list instead of the raw valid goods.
        if(isVisClickView){
            shopCartPresenter.addShopNewCartListInfo(newCartListInfo);
        }else{
            shopCartPresenter.addShopNewRefreshCartListInfo(newCartListInfo);
        }
        refreshLayout.finishRefresh();
        if(isVisClickView){
            shopCartAdapter.setNewData(newCartListInfo.getValidGoods());
        }else{
            shopCartAdapter.setNewData(shopCartPresenter.getRefreshCartListInfo());
        }
        // Asks the presenter for platform and spell coupon data using the current selection flag;
        // the answer arrives in showSpellShoppingInfo.
        shopCartPresenter.spellCartCouponInfo(isOneChoose);
        // Set again on every load; whenever the adapter reports a changed shop list, that list
        // replaces the adapter data.
        shopCartAdapter.setCheckShopItemListener(new ShopCartAdapter.CheckShopItemListener() {
            @Override
            public void isCheckShopItem(List<CartShopInfo> cartShopInfoList,int index) {
                shopCartAdapter.replaceData(cartShopInfoList);
            }
        });
        // The invalid-goods footer is hidden when the response has none.
        if (Preconditions.isNullOrEmpty(newCartListInfo.getInvalidGoods())) {
            SHelper.gone(footView);
        } else {
            SHelper.vis(footView);
            handleBindCartInValidItemAdapter(newCartListInfo.getInvalidGoods());
        }

    }
    /**
     * 绑定有效商品Adapter
     */
    private void handleBindCartAdapter(){
        // Runs once from initDatas. The fragment becomes the refresh listener, the adapter starts
        // with an empty list, and footView is attached as its footer.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cartRecyclerview.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        shopCartAdapter = new ShopCartAdapter(new ArrayList<>(),shopCartPresenter);
        shopCartAdapter.setFooterView(footView);
        cartRecyclerview.setAdapter(shopCartAdapter);
        // The adapter's refresh callback re-requests spell coupon data with false rather than with
        // isOneChoose.
        shopCartAdapter.setRefreshCallBackListener(new ShopCartAdapter.RefreshCallBackListener() {
            @Override
            public void refreshSpellCallBack() {
                shopCartPresenter.spellCartCouponInfo(false);
            }
        });
    }
    /**
     * 设置底部失效商品布局
     */
    private void foodView() {
        // Inflated with the list's parent for layout params but not attached (false); the adapter
        // attaches it as a footer later.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.module_shopping_item_cart_invalid_shop_layout, (ViewGroup) cartRecyclerview.getParent(), false);
        cartInValidListRv = footView.findViewById(R.id.cart_invalid_list_rv);
        cartClearInvalidTv = footView.findViewById(R.id.cart_clear_invalid_tv);
        // The clear button opens the delete dialog with false, where onDeleteGoods passes true.
        cartClearInvalidTv.setOnClickListener(v-> ShopCartUtils.showDeleteDialog(getActivity(), shopCartPresenter, false));
    }

    /**
     * 绑定无效商品Adapter
     * @param invalidGoodsInfoList
     */
    private void handleBindCartInValidItemAdapter(List<CartGoodInfo> invalidGoodsInfoList){
        // The first call sets up the layout manager, the adapter and the click listener; later
        // calls only swap the data.
        if(invalidCartItemAdapter == null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            cartInValidListRv.setLayoutManager(linearLayoutManager);
            invalidCartItemAdapter = new InvalidCartItemAdapter(invalidGoodsInfoList);
            cartInValidListRv.setAdapter(invalidCartItemAdapter);
            invalidCartItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only an item whose platform id equals the literal "121" opens a detail page,
                // which receives its gsId as "goodsId"; clicks on other items do nothing.
                if("121".equals(invalidCartItemAdapter.getData().get(position).getPlatformId())){
                    RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginGoodsDetailActivity",
                            "goodsId",invalidCartItemAdapter.getData().get(position).getGsId());
                }
            });
        }else{
            invalidCartItemAdapter.setNewData(invalidGoodsInfoList);
        }
    }
    /**
     * 购物车数量标题
     *
     * @param number
     */
    private void showCartNumTitle(final int number) {
        // With a count, the cart_title string is formatted with it; the other branch uses the same
        // resource with no argument.
        if (!Preconditions.isNullOrEmpty(number)) {
            cartTitle.setText(getString(R.string.cart_title, ConverterUtils.toString(number)));
        } else {
            cartTitle.setText(getString(R.string.cart_title));
        }
    }

    /**
     * 删除选中的商品
     */
    @Optional
    @OnClick(R2.id.cart_delete_goods)
    public void onDeleteGoods() {
        // The delete dialog opens only when something is selected; otherwise a hint toast is
        // shown.
        if (isOneChoose) {
            ShopCartUtils.showDeleteDialog(getActivity(), shopCartPresenter, true);
        } else {
            WpToast.l(getActivity(),getString(R.string.cart_delete_tips));
        }
    }

    /**
     * 商品结算
     */
    @Optional
    @OnClick(R2.id.cart_self_pay_ll)
    public void onGoodsBalance() {
        // Checkout goes through the presenter only when at least one item is selected.
        if (isOneChoose) {
            shopCartPresenter.changeBalanceSelectedGoods();
        } else {
            WpToast.l(getActivity(),getString(R.string.cart_not_selected_tips));
        }
    }
    /**
     * 选择全部商品多选框
     */
    @Optional
    @OnClick(R2.id.shop_cart_check)
    void onChangeGoodsCheckBox() {
        changeGoodsEditAllSelectStatus();
    }
    /**
     * 选择商品
     */
    @Optional
    @OnClick(R2.id.cart_self_choose_ll)
    void onChangeGoodsChooseClick() {
        // Tapping the row flips the checkbox itself, passes the new state to the presenter, then
        // redraws every row.
        boolean isChecked = !shopCartCheck.isChecked();
        shopCartCheck.setChecked(isChecked);
        shopCartPresenter.changeShopSelect(isChecked);
        shopCartAdapter.notifyDataSetChanged();
    }
    /**
     * 修改全选商品编辑状态
     */
    private void changeGoodsEditAllSelectStatus() {
        // A CheckBox has already toggled itself by the time its click handler runs, so this reads
        // the new state, restores the opposite on screen and sends the new state to the presenter.
        // Example: tapping an unchecked box makes it true, the box is set back to false and
        // changeShopSelect(true) runs; showShoppingCartBuyInfo later sets the box from the
        // presenter's isChecked.
        boolean isChecked = shopCartCheck.isChecked();
        shopCartCheck.setChecked(!isChecked);
        shopCartPresenter.changeShopSelect(isChecked);
        shopCartAdapter.notifyDataSetChanged();
    }
    /**
     * 设置已选中商品总账和总价格
     *
     * @param price
     * @param number
     */
    private void showCartNumAndPrice(final String price, final String number) {
        //有选中商品且总金额大于 postageTaxFee 时显示总金额
        if(isOneChoose && ConverterUtils.toDouble(price) > ConfirmOrderUtils.postageTaxFee){
            // The price is shown only when something is selected and the price is above
            // ConfirmOrderUtils.postageTaxFee; otherwise zero is shown. Either way it is prefixed
            // with the comm_app_rmb string.
            cartSelfPrice.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)));
        }else{
            cartSelfPrice.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble("0")));
        }
        //设置购物车文字显示
        cartSelfPayNum.setText(getString(R.string.cart_settlement, number));
    }
    /**
     * 判断平台拼单/拼团显示
     */
    private void showPlatformCartCouponState() {
        //购物车拼单优惠信息不为空
        if (!Preconditions.isNullOrEmpty(newCartListInfo) && !Preconditions.isNullOrEmpty(newCartListInfo.getValidGoods())) {
            // Chooses the tips layout by platform flag. Flag 0 hides the tips and fetches postage.
            // Flag 1 shows the coupon tip without the collect button. Flag 2 turns the button into
            // a spell-goods link. Flag 3 turns it into a coupon popup and fetches postage when the
            // coupon list is empty.
            if(!Preconditions.isNullOrEmpty(spellCartCouponInfo)){
                if (spellCartCouponInfo.getPlatformFlag() == PlatformFlagEnum.PLATFORMFLAG_0.getPlatformFlag()) {//无平台拼单优惠活动
                    SHelper.gone(cartTipsLayout, cartCollectBillsTopLayout);
                    getCartPostageData();
                } else if (spellCartCouponInfo.getPlatformFlag() == PlatformFlagEnum.PLATFORMFLAG_1.getPlatformFlag()) {//只有平台优惠券无拼单
                    SHelper.gone(cartCollectBillsLayout);
                    SHelper.vis(cartTipsLayout, cartCollectBillsTopLayout);
                    // With isChecked false, a full-reduction coupon always takes the
                    // threshold-not-met branch here; showShoppingCartBuyInfo later re-renders it
                    // with the real selection flag.
                    handlePlatformCouponActivity(spellCartCouponInfo.getPlatformCouponInfos(),false);
                } else if (spellCartCouponInfo.getPlatformFlag() == PlatformFlagEnum.PLATFORMFLAG_2.getPlatformFlag()) {
                    cartTipsBtn.setText(getString(R.string.spell_cart));
                    SHelper.vis(cartTipsLayout, cartCollectBillsTopLayout,cartCollectBillsLayout);
                    //处理平台优惠券满减活动
                    handlePlatformCouponActivity(spellCartCouponInfo.getPlatformCouponInfos(),false);
                    // Reads baseOrderCouponInfo at click time, which is the first coupon stored by
                    // handlePlatformCouponActivity, and derives the shop, category and goods id
                    // filters from it.
                    cartCollectBillsLayout.setOnClickListener(v -> {
                        //跳转拼单界面
                        ShopCartUtils.startIntentSpellGoodsList(getActivity(), baseOrderCouponInfo,
                                ShopCartUtils.platFormShopIds(baseOrderCouponInfo),
                                ShopCartUtils.platFormCategoryIds(baseOrderCouponInfo),
                                ShopCartUtils.platFormGoodsIds(baseOrderCouponInfo), true);
                    });
                } else if (spellCartCouponInfo.getPlatformFlag() == PlatformFlagEnum.PLATFORMFLAG_3.getPlatformFlag()) {
                    cartTipsBtn.setText(getString(R.string.spell_cart_coupon));
                    SHelper.vis(cartTipsLayout, cartCollectBillsTopLayout,cartCollectBillsLayout);
                    //处理平台优惠券满减活动
                    handlePlatformCouponActivity(spellCartCouponInfo.getPlatformCouponInfos(),false);
                    // Postage is only fetched when there is no platform coupon to render.
                    if(Preconditions.isNullOrEmpty(spellCartCouponInfo.getPlatformCouponInfos())){
                        getCartPostageData();
                    }
                    cartCollectBillsLayout.setOnClickListener(v -> {
                        //弹出优惠券列表
                        this.goodsCouponPop();
                    });
                }
            }
        }
    }
    /**
     * 底部弹出券列表
     */
    private void goodsCouponPop(){
        // A new popup is built on each tap and filled with the current platform coupons; its
        // callback re-requests spell data with the current selection flag.
        goodsDetailCouponPop = new GoodsDetailCouponPop(getActivity());
        if(!Preconditions.isNullOrEmpty(goodsDetailCouponPop)){
            goodsDetailCouponPop.addCouponInfos(spellCartCouponInfo.getPlatformCouponInfos());
            goodsDetailCouponPop.setRefreshCallBackListener(new GoodsDetailCouponPop.RefreshCallBackListener() {
                @Override
                public void refreshSpellCallBack() {
                    shopCartPresenter.spellCartCouponInfo(isOneChoose);
                }
            });
        }
    }

    /**
     * 设置平台邮费显示
     */
    private void showCartShopPostageTitle(double shopPrice,boolean isChecked) {
        // The tips are hidden when there is no postage info or no postage threshold; otherwise the
        // postage text is computed and the strip is shown.
        if (Preconditions.isNullOrEmpty(cartPostageInfo) || Preconditions.isNullOrEmpty(cartPostageInfo.getPostagePrice())) {
            SHelper.gone(cartTipsLayout);
        } else {
            calculateTotalSelectedPostage(shopPrice, isChecked);
            SHelper.vis(cartTipsLayout, cartCollectBillsTopLayout);
        }

    }
    /**
     * 计算邮费
     *
     * @param shopPrice
     * @param isChecked
     */
    private void calculateTotalSelectedPostage(double shopPrice,boolean isChecked){
        //显示邮费的提示  商品总金额大于商品包邮
        if (shopPrice >= ConverterUtils.toDouble(cartPostageInfo.getPostagePrice()) && isChecked) {
            // Threshold reached with the flag true: the collect button is hidden and the
            // free-postage text shows the threshold and city. Example: threshold "99", shopPrice
            // 120 and isChecked true take this branch; getCartPostageData passes (0, false), so
            // its call always takes the other branch.
            SHelper.gone(cartCollectBillsLayout);
            cartActivityStateTv.setText(getString(R.string.platform_cart_postage));
            cartActivityCouponTv.setText(getString(R.string.cart_platform_price_full_postage,
                    CharacterUtils.roundByScale(ConverterUtils.toDouble(cartPostageInfo.getPostagePrice())),
                    cartPostageInfo.getCityName()));
        } else {
            // The collect button is shown only while something is selected.
            if(isOneChoose){
                SHelper.vis(cartCollectBillsLayout);
            }else{
                SHelper.gone(cartCollectBillsLayout);
            }
            cartActivityStateTv.setText(getString(R.string.platform_cart_postage));
            cartTipsBtn.setText(getString(R.string.spell_cart));
            cartActivityCouponTv.setText(getString(R.string.cart_platform_price_postage,
                    CharacterUtils.roundByScale(ConverterUtils.toDouble(cartPostageInfo.getPostagePrice())),
                    cartPostageInfo.getCityName()));
            // The button opens SpellGoodsListActivity for the shop id named in the postage info.
            cartCollectBillsLayout.setOnClickListener(v ->{
                Intent intent = new Intent(getActivity(), SpellGoodsListActivity.class);
                intent.putExtra("shopId",cartPostageInfo.getShopId());
                startActivity(intent);
            });
        }
    }
    /**
     * 处理平台优惠券满减活动
     *
     * @param isChecked
     * @param platformCouponInfos
     */
    private void handlePlatformCouponActivity(List<BaseOrderCouponInfo> platformCouponInfos,boolean isChecked) {
        // With no platform coupons, the postage tip is driven by platFormPostagePrice with the
        // flag forced to true.
        if (Preconditions.isNullOrEmpty(platformCouponInfos)) {//无平台优惠券
            showCartShopPostageTitle(platFormPostagePrice,true);
        } else {
            //只处理第一张平台优惠券
            for(final BaseOrderCouponInfo platformCouponInfo:platformCouponInfos){
                // The loop breaks after its first pass, so only the first coupon is stored and
                // rendered.
                this.baseOrderCouponInfo = platformCouponInfo;
                String couponPrice = "";

                //券类型：1 满减，2 折扣
                if(platformCouponInfo.getCouponType() == 1){
                    // Full-reduction coupon. Example: totalAmount 120, minFullAmount 100, coupon
                    // amount "20" and isChecked true give platFormMinFullAmount 100. With
                    // totalAmount 90 the not-met text is shown and the value is reset to 0.
                    couponPrice = platformCouponInfo.getCouponAmount();
                    if ((totalAmount > ConfirmOrderUtils.postageTaxFee) && isChecked
                            && totalAmount >= platformCouponInfo.getMinFullAmount()) {
                        cartActivityStateTv.setText(getString(R.string.platform_cart_coupon_amount));
                        cartActivityCouponTv.setText(getString(R.string.cart_price_full_amount,
                                CharacterUtils.roundByScale(platformCouponInfo.getMinFullAmount()),
                                CharacterUtils.roundByScale(ConverterUtils.toDouble(couponPrice))));
                        platFormMinFullAmount = NumberArithmeticUtils.sub(ConverterUtils.toDouble(totalAmount),
                                ConverterUtils.toDouble(couponPrice));
                    }else{
                        platFormMinFullAmount = 0d;
                        cartActivityStateTv.setText(getString(R.string.platform_cart_coupon_amount));
                        cartActivityCouponTv.setText(getString(R.string.cart_price_full_amount_no,
                                CharacterUtils.roundByScale(platformCouponInfo.getMinFullAmount()),
                                CharacterUtils.roundByScale(ConverterUtils.toDouble(couponPrice))));
                    }
                }else if (platformCouponInfo.getCouponType() == 2){
                    // Discount coupon. Unlike full reduction, this branch does not check
                    // isChecked. Example: totalAmount 200 with a discount value of 0.9 gives
                    // platFormMinFullAmount 180. Coupon types other than 1 and 2 leave
                    // platFormMinFullAmount unchanged.
                    couponPrice = platformCouponInfo.getCouponDiscount();
                    double couponDiscount = ConverterUtils.toDouble(couponPrice);
                    if ((totalAmount > ConfirmOrderUtils.postageTaxFee) &&
                           totalAmount >= platformCouponInfo.getMinFullAmount()) {
                        cartActivityStateTv.setText(getString(R.string.platform_cart_coupon_dis));
                        cartActivityCouponTv.setText(getString(R.string.cart_price_full_dis,
                                CharacterUtils.roundByScale(platformCouponInfo.getMinFullAmount()),
                                CharacterUtils.roundByScale(ConverterUtils.toDouble(couponDiscount))));
                        platFormMinFullAmount = NumberArithmeticUtils.mul(ConverterUtils.toDouble(totalAmount),
                                ConverterUtils.toDouble(couponDiscount));
                    }else{
                        platFormMinFullAmount = 0d;
                        cartActivityStateTv.setText(getString(R.string.platform_cart_coupon_dis));
                        cartActivityCouponTv.setText(getString(R.string.cart_price_full_dis_no,
                                CharacterUtils.roundByScale(platformCouponInfo.getMinFullAmount()),
                                CharacterUtils.roundByScale(couponDiscount)));
                    }
                }
                break;
            }
        }

    }
    /**
     * 刷新动作
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads in refresh mode, so the presenter's refreshed list is shown.
        loadCartListTask(false);
    }
    /**
     * 购物车获取商品总计数据
     *
     * @param shopPrice
     * @param totalNumber
     * @param isChecked
     * @param isOneChoose
     */
    @Override
    public void showShoppingCartBuyInfo(final double shopPrice, final int totalNumber, final boolean isChecked, final boolean isOneChoose,
                                        final double platFormPostagePrice, boolean isHide) {
        //isOneChoose true 说明购物车列表中有选中商品
        this.isOneChoose = isOneChoose;
        // Called by the presenter after any selection change. The flags are stored first, because
        // handlePlatformCouponActivity and showCartNumAndPrice read isOneChoose and totalAmount.
        this.platFormPostagePrice  = platFormPostagePrice;
        calculateTotalShopFullAmount = ShopCartUtils.calculateTotalShopFullAmount(shopCartAdapter.getData());
        // Example: shopPrice 80 plus a full-reduction sum of 20 gives totalAmount 100.
        totalAmount = NumberArithmeticUtils.add(shopPrice,calculateTotalShopFullAmount);
        // When the presenter asks to hide and something is selected, the tips are hidden;
        // otherwise the first coupon is re-rendered with the real selection flag.
        if(isHide && isOneChoose){
            SHelper.gone(cartTipsLayout);
        }else{
            if(!Preconditions.isNullOrEmpty(spellCartCouponInfo)){
                handlePlatformCouponActivity(spellCartCouponInfo.getPlatformCouponInfos(),isOneChoose);
            }
        }
        // A coupon-adjusted total above postageTaxFee is shown in place of the plain total.
        // Otherwise shopPrice plus the full-reduction sum is shown, e.g. 80 + 20 = 100.
        if(platFormMinFullAmount > ConfirmOrderUtils.postageTaxFee){
            showCartNumAndPrice(ConverterUtils.toString(platFormMinFullAmount), ConverterUtils.toString(totalNumber));
        }else{
            showCartNumAndPrice(ConverterUtils.toString(NumberArithmeticUtils.add(shopPrice,calculateTotalShopFullAmount)), ConverterUtils.toString(totalNumber));
        }
        // Keeps the select-all box in step with the selection state the presenter reports.
        shopCartCheck.setChecked(isChecked);
        // The adapter's top line is hidden whenever the tips strip is gone and shown otherwise.
        if (cartTipsLayout.getVisibility() == View.GONE) {
            if(!Preconditions.isNullOrEmpty(shopCartAdapter)){
                shopCartAdapter.setCartTopLineVisibility(false);
            }
        } else {
            if(!Preconditions.isNullOrEmpty(shopCartAdapter)){
                shopCartAdapter.setCartTopLineVisibility(true);
            }
        }
    }
    /**
     * 获取总数
     *
     * @param number
     */
    @Override
    public void showShoppingCartBuyNum(final int number) {
        // The title count is updated from the presenter's number.
        showCartNumTitle(number);
    }

    /**
     * 删除结果信息
     */
    @Override
    public void showDeleteShoppingInfo(final BaseResponseInfo baseResponseInfo) {
        // Code 200 shows a success toast, clears the selection and reloads in full mode; any other
        // code shows the failure toast only.
        if(baseResponseInfo.getCode() == 200){
            WpToast.l(getActivity(),getString(R.string.cart_delete_success));
            //加载shop数据
            shopCartPresenter.changeShopSelect(false);
            //加载cart信息
            loadCartListTask(true);
        }else{
            WpToast.l(getActivity(),getString(R.string.cart_delete_fail));
        }
    }
    /**
     * 拼单优惠计算总价
     *
     * @param spellCartCouponInfo
     */
    @Override
    public void showSpellShoppingInfo(final SpellCartCouponInfo spellCartCouponInfo) {
        // Stored before showPlatformCartCouponState runs, because that method and the coupon tips
        // read the field; the adapter receives the per-shop spell data.
        this.spellCartCouponInfo = spellCartCouponInfo;
        shopCartAdapter.setSpellData(spellCartCouponInfo.getResponseShops());
        showPlatformCartCouponState();
    }

    /**
     * 获取平台邮费
     */
    private void getCartPostageData() {
        // Fetches the platform postage rule. A non-null result is stored, given to the presenter
        // and rendered with price 0 and the flag false; a null result leaves the tips as they
        // were.
        new GetShopCartPostageTask(getActivity(), (object) -> {
            cartPostageInfo = (CartPostageInfo) object;
            if (!Preconditions.isNullOrEmpty(cartPostageInfo)) {
                shopCartPresenter.addShopPostageInfo(cartPostageInfo);
               showCartShopPostageTitle(0,false);
            }
        }, false).execute();
    }
    @Override
    public Context getContext(){
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * 清除RxBus事件，防止内存泄漏
     */
    @Override
    public void onDestroy() {
        // Both RxBus subscriptions are removed after the base class's destroy step.
        super.onDestroy();
        unregisterLoginByRxBus();
    }
    /**
     * 清除RxBus事件
     */
    private void unregisterLoginByRxBus() {
        // Unregisters with the same keys and Observable instances used at registration.
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
        RxBus.getInstance().unregister("ToCartRefreshEvent", toCartRefreshRxBusObser);
    }
}
