/*
 * Drives the order confirmation screen for a shop order that arrives as ShopInfo JSON in the
 * launching intent. initData parses that order, binds the goods list, and picks the first pickup
 * mode: a repeat order restores its earlier mode, while a new order takes the logged-in user and a
 * supermarket lookup. Several async lookups fill shared fields: supermarket, nearby cabinets,
 * postage and shop coupons. These fields are pickUpGoodsType, reductionAmount, postage, activityId
 * and the cabinet id and distance, and each callback redraws the totals through showOrderPayInfo.
 * Dialogs for pickup mode, coupon and confirmation call back here, and onClickPay checks the
 * input, sends the order and opens payment with the displayed total.
 */
package com.jz.community.moduleorigin.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.reflection.pay.PayPopActionReflectUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.NumberArithmeticUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.orderDialog.ConfirmOrderShopCouponDialog;
import com.jz.community.basecomm.widget.orderDialog.ConfirmOrderWayDialog;
import com.jz.community.basecomm.widget.orderDialog.ConfirmOriginOrderDialog;
import com.jz.community.basecomm.widget.orderDialog.ConfirmUpdateUserDialog;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.basecomm.widget.orderDialog.info.ShopCouponInfo;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.order.adapter.OriginConfirmGoodsAdapter;
import com.jz.community.moduleorigin.order.address.OriginSelfAddressListActivity;
import com.jz.community.moduleorigin.order.info.OriginCabinetNearByInfo;
import com.jz.community.moduleorigin.order.info.PickUpGoodsTypeEnum;
import com.jz.community.moduleorigin.order.info.SingePostageInfo;
import com.jz.community.moduleorigin.order.info.SupermarketInfo;
import com.jz.community.moduleorigin.order.modle.OriginConfirmOrderModelImpl;
import com.jz.community.moduleorigin.order.task.GetCabinetNearByInfoTask;
import com.jz.community.moduleorigin.order.task.GetOriginSingePostageTask;
import com.jz.community.moduleorigin.order.task.GetSupermarketInfoTask;
import com.jz.community.moduleorigin.order.utils.OriginConfirmOrderUtils;
import com.jz.community.moduleorigin.order.utils.OriginOrderDetailUtils;

/**
 * Opened by this router path; the launcher must put the order as ShopInfo JSON under the
 * "jsonOrderInfo" extra, because initData reads nothing else to build the screen.
 */
@Route(path = "/moduleOrigin/OriginConfirmOrderActivity")
public class OriginConfirmOrderActivity extends BaseMvpActivity implements ConfirmOrderWayDialog.ConfirmOrderWayDialogListener, ConfirmOrderShopCouponDialog.ConfirmOrderShopCouponDialogListener, ConfirmOriginOrderDialog.ConfirmOrderDialogListener {
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R2.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R2.id.tv_consignee_address_name)
    TextView tvConsigneeAddressName;
    @BindView(R2.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R2.id.order_goods_count_tv)
    TextView orderGoodsCountTv;
    @BindView(R2.id.order_consignee_address_arrow_iv)
    ImageView orderConsigneeAddressArrowIv;
    @BindView(R2.id.commit_order_recycler_view)
    RecyclerView commitOrderRecyclerView;
    @BindView(R2.id.order_consignee_address_layout)
    LinearLayout orderConsigneeAddressLayout;
    @BindView(R2.id.order_pay_price_tv)
    TextView orderPayPriceTv;
    @BindView(R2.id.pick_type_tv)
    TextView pickTypeTv;
    @BindView(R2.id.submit_order_bottom_layout)
    LinearLayout submitOrderBottomLayout;
    @BindView(R2.id.pay_total_price_tv)
    TextView payTotalPriceTv;
    @BindView(R2.id.order_way_layout)
    LinearLayout orderWayLayout;

    /**
     * Renders the goods rows plus the postage and coupon-reduction cells; the activity pushes
     * those two values into it through setPostage and setReductionAmount rather than the adapter
     * computing them.
     */
    private OriginConfirmGoodsAdapter originConfirmGoodsAdapter;
    /**
     * Current pickup mode, compared against PickUpGoodsTypeEnum values; the switch in
     * onClickResultType treats 0 as supermarket pickup and 1 as self-pickup cabinet. Left at the
     * int default unless a repeat order or the mode dialog changes it, and read by async callbacks
     * to decide whether their result still applies.
     */
    private int pickUpGoodsType;
    private ConfirmOrderShopCouponDialog confirmOrderShopCouponDialog;
    private ConfirmOrderWayDialog confirmOrderWayDialog;
    private ConfirmOriginOrderDialog confirmOriginOrderDialog;
    private ConfirmUpdateUserDialog confirmUpdateUserDialog;
    private ShopInfo shopInfo;
    private LoginBaseInfo loginBaseInfo;
    /**
     * Sent with the order; set by the automatic coupon check and by either coupon-dialog callback.
     */
    private boolean isUseCoupon = false;
    private OriginCabinetNearByInfo originCabinetNearByInfo;
    private SupermarketInfo supermarketInfo;
    private OriginConfirmOrderModelImpl originConfirmOrderModel;
    private String reductionAmount;
    /**
     * Coupon activity key built as "<coupon id>,<rule index>" when a coupon is auto-applied, or
     * whatever the coupon dialog passes; empty when no coupon applies.
     */
    private String activityId = "";

    /**
     * Chosen self-pickup cabinet. An empty or null id means none is chosen; onClickPay blocks
     * self-pickup orders in that state and the nearby-cabinet callback only fills the id then.
     */
    private String pickupCabinetId;
    private String pickupCabinetName;
    private String pickupCabinetAddress;
    private String pickupCabinetDistance;
    /**
     * Repeat-order flag sent with the order: stays 0 for a new order and is set to the
     * PICKUPGOODS_TYPE_1 value when the incoming ShopInfo is a repeat order.
     */
    private int isAgainOrder = 0;

    /**
     * 运费
     */
    private String postage;

    /**
     * 优惠券数据信息
     */
    private ShopCouponInfo mShopCouponInfo;

    /**
     * No presenter; network work goes through originConfirmOrderModel and the task classes
     * directly.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).titleBar(titleToolbar).
                statusBarDarkFont(true, 0.2f).
                keyboardEnable(true).
                init();
        initTitle("确认下单", "");
    }

    @Override
    protected void initData() {
        super.initData();
        // Disabled at start because the cabinet address list only makes sense in self-pickup mode;
        // handleAgainOrder and onClickResultType enable it only when that mode is chosen.
        orderConsigneeAddressLayout.setEnabled(false);
        registerWeChatApp();
        // Must run before everything below, since the adapter, repeat-order handling, totals and
        // coupon lookup all read shopInfo.
        shopInfo = JsonUtils.parseObject(getIntent().getExtras().getString("jsonOrderInfo"), ShopInfo.class);
        originConfirmOrderModel = new OriginConfirmOrderModelImpl(this);
        // Supplies the consignee name and phone for a new order and is passed to the update-user
        // dialog.
        loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        SHelper.vis(submitOrderBottomLayout);
        // The adapter is bound before handleAgainOrder because a repeat self-pickup order starts a
        // postage request whose callback writes into the adapter; showGoodsInfo then draws the
        // first total before any postage or coupon is known.
        handleBindAdapter();
        handleAgainOrder();
        showGoodsInfo();
        // The nearby-cabinet result is cached here. It is used when the user switches to
        // self-pickup, or fills the cabinet when self-pickup was chosen before it arrived.
        loadNearSelfAddressInfo();
        // Coupon lookup starts last; when it returns it may auto-apply the first coupon and redraw
        // the totals.
        loadShopCouponInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.origin_confirm_order_layout;
    }

    @Override
    protected void addListener() {
        super.addListener();
        OriginConfirmOrderUtils.softKeyBoardListener(this, submitOrderBottomLayout);
    }

    @OnClick(R2.id.submit_order_btn)
    public void submitOrderBtnClick() {
        showConfirmOrderDialog();
    }

    /**
     * 提交订单
     */
    private void showConfirmOrderDialog() {
        // The dialog takes a snapshot of the displayed consignee and address text and the current
        // mode; it is rebuilt on each tap so it never shows stale values, and confirming reaches
        // onClickPay.
        String name = tvConsigneeName.getText().toString();
        String phone = tvConsigneePhone.getText().toString();
        String consigneeAddressName = tvConsigneeAddressName.getText().toString();
        String consigneeAddress = tvConsigneeAddress.getText().toString();
        confirmOriginOrderDialog = new ConfirmOriginOrderDialog(this, pickUpGoodsType, name, phone, consigneeAddressName, consigneeAddress);
        confirmOriginOrderDialog.setConfirmOrderDialogListener(this);
        confirmOriginOrderDialog.show();
    }

    @OnClick(R2.id.update_user_info_btn)
    public void updateUserInfoBtnClick() {
        // Built once and reused; it gets the consignee name and phone TextViews themselves rather
        // than copies of their text.
        if (Preconditions.isNullOrEmpty(confirmUpdateUserDialog)) {
            confirmUpdateUserDialog = new ConfirmUpdateUserDialog(this, loginBaseInfo, tvConsigneeName, tvConsigneePhone);
        }
        confirmUpdateUserDialog.show();
    }

    @OnClick(R2.id.order_way_layout)
    public void orderWayBtnClick() {
        // Rebuilt on each tap so it opens on the current mode; the selection comes back through
        // onClickResultType.
        confirmOrderWayDialog = new ConfirmOrderWayDialog(this, pickUpGoodsType);
        confirmOrderWayDialog.setConfirmOrderWayDialogListener(this::onClickResultType);
        confirmOrderWayDialog.show();
    }

    @OnClick(R2.id.order_consignee_address_layout)
    public void orderConsigneeAddressBtnClick() {
        // Request code 3 is the value onActivityResult matches to take the chosen cabinet.
        startActivityForResult(new Intent(this, OriginSelfAddressListActivity.class), 3);
    }

    /**
     * 处理普通订单 再次下单情况
     */
    private void handleAgainOrder() {
        // Repeat order: the consignee comes from the earlier order, and the earlier pickup mode is
        // restored instead of the default.
        if (shopInfo.isOriginState()) {
            isAgainOrder = PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType();
            showConsigneeInfo(shopInfo.getUserName(), shopInfo.getUserMobile());
            if (shopInfo.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType()) {
                pickUpGoodsType = PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType();
                // If the earlier supermarket order lacks a cabinet name or address, the current
                // supermarket is fetched to fill the address instead.
                if (Preconditions.isNullOrEmpty(shopInfo.getPickupCabinetName()) || Preconditions.isNullOrEmpty(shopInfo.getPickupCabinetAddress())) {
                    loadSupermarketInfo();
                } else {
                    showConsigneeAddressInfo(shopInfo.getPickupCabinetName(), shopInfo.getPickupCabinetAddress());
                }
                SHelper.gone(orderConsigneeAddressArrowIv);
                pickTypeTv.setText(getString(R.string.origin_order_supermarket_type));
                orderConsigneeAddressLayout.setEnabled(false);
            } else if (shopInfo.getPickUpGoodsType() == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
                // Restores the earlier cabinet id and distance so the order can be submitted
                // without picking a cabinet again; postage is fetched because only self-pickup
                // carries it.
                showConsigneeAddressInfo(shopInfo.getPickupCabinetName(), shopInfo.getPickupCabinetAddress());
                pickUpGoodsType = PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType();
                SHelper.vis(orderConsigneeAddressArrowIv);
                pickTypeTv.setText(getString(R.string.origin_order_self_type));
                orderConsigneeAddressLayout.setEnabled(true);
                pickupCabinetId = shopInfo.getPickupCabinetId();
                pickupCabinetDistance = ConverterUtils.toString(shopInfo.getPickupCabinetDistance());
                //配送费计算
                loadSingePostageInfo(ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()));
            }
        } else {
            // New order: the consignee comes from the login info and the mode stays at its
            // default, so the supermarket address is fetched.
            showConsigneeInfo(loginBaseInfo.getName(), loginBaseInfo.getMobi());
            loadSupermarketInfo();
        }
    }

    private void handleBindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commitOrderRecyclerView.setLayoutManager(manager);

        // The adapter gets both the goods list and the whole ShopInfo, which it uses for its
        // shop-level rows.
        originConfirmGoodsAdapter = new OriginConfirmGoodsAdapter(shopInfo.getShopList());
        originConfirmGoodsAdapter.addShopInfo(shopInfo);
        commitOrderRecyclerView.setAdapter(originConfirmGoodsAdapter);

        // Only the coupon cell reacts. The dialog is created at the first tap and given
        // mShopCouponInfo only then, so it holds whatever coupons had loaded by that tap.
        originConfirmGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.shop_coupon_layout) {
                if (Preconditions.isNullOrEmpty(confirmOrderShopCouponDialog)) {
                    confirmOrderShopCouponDialog = new ConfirmOrderShopCouponDialog(this);
                    confirmOrderShopCouponDialog.setConfirmOrderShopCouponDialogListener(this);
                    if (!Preconditions.isNullOrEmpty(mShopCouponInfo) && !Preconditions.isNullOrEmpty(mShopCouponInfo.get_embedded())) {
                        confirmOrderShopCouponDialog.addShopCouponInfo(mShopCouponInfo);
                    }
                }
                confirmOrderShopCouponDialog.show();
            }
        });
    }

    private void loadSupermarketInfo() {
        new GetSupermarketInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Cached so that switching back to supermarket mode can show it without another
                // request; the first content entry is taken as the supermarket and hides the
                // arrow, since this address cannot be changed.
                supermarketInfo = (SupermarketInfo) result;
                if (!Preconditions.isNullOrEmpty(supermarketInfo) && !Preconditions.isNullOrEmpty(supermarketInfo.get_embedded())) {
                    SupermarketInfo.EmbeddedBean.ContentBean contentBean = supermarketInfo.get_embedded().getContent().get(0);
                    showConsigneeAddressInfo(contentBean.getName(), contentBean.getAddress());
                    SHelper.gone(orderConsigneeAddressArrowIv);
                }
            }
        }).execute();
    }


    /**
     * 获取距离自己近的柜机名称
     */
    private void loadNearSelfAddressInfo() {
        new GetCabinetNearByInfoTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                originCabinetNearByInfo = (OriginCabinetNearByInfo) result;
                // Fills the default cabinet only when the user is already in self-pickup mode and
                // no cabinet is set, so it never overwrites a repeat order's cabinet or one picked
                // from the address list.
                if (pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType() && Preconditions.isNullOrEmpty(pickupCabinetId)
                        && !Preconditions.isNullOrEmpty(originCabinetNearByInfo) && !Preconditions.isNullOrEmpty(originCabinetNearByInfo.get_embedded())
                        && !Preconditions.isNullOrEmpty(originCabinetNearByInfo.get_embedded().getCabinetNearByViews())) {
                    OriginCabinetNearByInfo.EmbeddedBean.CabinetNearByViewsBean cabinetNearByViewsBean = originCabinetNearByInfo.get_embedded().getCabinetNearByViews().get(0);
                    showConsigneeAddressInfo(cabinetNearByViewsBean.getName(), cabinetNearByViewsBean.getAddress());
                    pickupCabinetId = cabinetNearByViewsBean.getId();
                    pickupCabinetDistance = ConverterUtils.toString(cabinetNearByViewsBean.getDistance());
                }
            }
        }).execute(ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType()), "");
    }

    /**
     * 获取邮费信息
     */
    private void loadSingePostageInfo(String pickUpGoodsType) {
        new GetOriginSingePostageTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Drops a late response if the user has left self-pickup since the request, so
                // supermarket mode keeps the postage it cleared.
                if (OriginConfirmOrderActivity.this.pickUpGoodsType != PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
                    return;
                }
                SingePostageInfo singePostageInfo = (SingePostageInfo) result;
                if (!Preconditions.isNullOrEmpty(singePostageInfo) && !Preconditions.isNullOrEmpty(singePostageInfo.getPostageRule())) {
                    // Free-shipping is tested against the price after the coupon. The coupon is
                    // whatever reductionAmount holds when this callback runs; choosing a coupon
                    // during self-pickup reruns this request. Example: goods 58, reduction 10, free-mail
                    // price 49 gives 48 < 49, so shop postage is charged.
                    double nowPrice = NumberArithmeticUtils.sub(
                            OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo),
                            ConverterUtils.toDouble(reductionAmount));

                    // At or above the free-mail price, postage takes the PICKUPGOODS_TYPE_0 value,
                    // the same value supermarket mode stores as its postage.
                    if (nowPrice >= singePostageInfo.getFreeMailPrice()) {
                        postage = ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType());
                        originConfirmGoodsAdapter.setPostage(ConverterUtils.toString(postage));
                    } else {
                        // Below the threshold both the adapter cell and the postage field get the
                        // shop postage derived from the rule by getShopPostagePrice.
                        originConfirmGoodsAdapter.setPostage(ConverterUtils.toString(OriginConfirmOrderUtils.getInstance().getShopPostagePrice(singePostageInfo)));
                        postage = ConverterUtils.toString(OriginConfirmOrderUtils.getInstance().getShopPostagePrice(singePostageInfo));
                    }
                    // Redraws both totals with the new postage; calls that ran before this
                    // callback showed the old postage.
                    showOrderPayInfo();
                }


            }
        }).execute(pickUpGoodsType);
    }

    private void loadShopCouponInfo() {
        // Loads the shop's coupons; the result both feeds the coupon dialog and drives the
        // automatic choice below.
        originConfirmOrderModel.getShopCouponInfo(shopInfo, new OnLoadListener<ShopCouponInfo>() {
            @Override
            public void onSuccess(ShopCouponInfo result) {
                mShopCouponInfo = result;
                if (!Preconditions.isNullOrEmpty(mShopCouponInfo) && !Preconditions.isNullOrEmpty(mShopCouponInfo.get_embedded())) {
                    double goodsPrice = OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo);
                    // Only the first coupon is checked. Example: goods 58 with minimum 50 and
                    // reduction 10 gives reductionAmount "10", isUseCoupon true and activityId
                    // "id,index", shown with adapter flag 1; goods 40 instead gives the
                    // PICKUPGOODS_TYPE_0 value, no coupon and flag 0.
                    if (goodsPrice >= result.get_embedded().getContent().get(0).getMoneyOffRuleView().getMinAmount()) {
                        ShopCouponInfo.EmbeddedBean.ContentBean contentBean = result.get_embedded().getContent().get(0);
                        reductionAmount = ConverterUtils.toString(contentBean.getMoneyOffRuleView().getReductionAmount());
                        isUseCoupon = true;
                        activityId = contentBean.getId() + "," + contentBean.getMoneyOffRuleView().getIndex();
                        originConfirmGoodsAdapter.setReductionAmount(ConverterUtils.toString(reductionAmount), 1);
                    } else {
                        reductionAmount = ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType());
                        isUseCoupon = false;
                        activityId = "";
                        originConfirmGoodsAdapter.setReductionAmount(ConverterUtils.toString(reductionAmount), 0);
                    }
                    showOrderPayInfo();
                }
            }

            // On failure nothing changes: no coupon is applied, reductionAmount keeps its value
            // and the coupon dialog later opens without coupon data.
            @Override
            public void onFail(String failString, int code) {

            }
        });
    }

    @Override
    public void onClickResultType(int pickUpGoodsType) {
        // Stored before any branch so that postage and nearby-cabinet callbacks still in flight
        // see the new mode.
        this.pickUpGoodsType = pickUpGoodsType;
        switch (pickUpGoodsType) {
            case 0:
                // Uses the cached supermarket when present, otherwise fetches it; both paths clear
                // the postage cell and store the no-postage value before redrawing, since
                // supermarket pickup carries no postage.
                if (!Preconditions.isNullOrEmpty(supermarketInfo) && !Preconditions.isNullOrEmpty(supermarketInfo.get_embedded())) {
                    SupermarketInfo.EmbeddedBean.ContentBean contentBean = supermarketInfo.get_embedded().getContent().get(0);
                    showConsigneeAddressInfo(contentBean.getName(), contentBean.getAddress());
                    pickTypeTv.setText(getString(R.string.origin_order_supermarket_type));
                    SHelper.gone(orderConsigneeAddressArrowIv);
                    originConfirmGoodsAdapter.setPostage("");
                    postage = ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType());
                    showOrderPayInfo();
                } else {
                    loadSupermarketInfo();
                    pickTypeTv.setText(getString(R.string.origin_order_supermarket_type));
                    originConfirmGoodsAdapter.setPostage("");
                    postage = ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_0.getPickUpGoodsType());
                    showOrderPayInfo();
                }
                // Drops the cabinet so it is not sent with a supermarket order and so a later
                // switch to self-pickup picks a fresh default.
                pickupCabinetId = "";
                pickupCabinetDistance = "";
                orderConsigneeAddressLayout.setEnabled(false);
                break;
            case 1:
                // The first nearby cabinet becomes the default. If the nearby lookup has not
                // returned, the cabinet fields are cleared and the lookup fills them when it
                // arrives.
                if (!Preconditions.isNullOrEmpty(originCabinetNearByInfo) && !Preconditions.isNullOrEmpty(originCabinetNearByInfo.get_embedded())
                        && !Preconditions.isNullOrEmpty(originCabinetNearByInfo.get_embedded().getCabinetNearByViews())) {
                    OriginCabinetNearByInfo.EmbeddedBean.CabinetNearByViewsBean cabinetNearByViewsBean = originCabinetNearByInfo.get_embedded().getCabinetNearByViews().get(0);
                    showConsigneeAddressInfo(cabinetNearByViewsBean.getName(), cabinetNearByViewsBean.getAddress());
                    pickupCabinetId = cabinetNearByViewsBean.getId();
                    pickupCabinetDistance = ConverterUtils.toString(cabinetNearByViewsBean.getDistance());
                } else {
                    showConsigneeAddressInfo("", "");
                    pickupCabinetId = "";
                    pickupCabinetDistance = "";
                }
                SHelper.vis(orderConsigneeAddressArrowIv);
                // Postage is requested on every switch to self-pickup; the totals shown now keep
                // the previous postage until that callback redraws them.
                loadSingePostageInfo(ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()));
                pickTypeTv.setText(getString(R.string.origin_order_self_type));
                orderConsigneeAddressLayout.setEnabled(true);

                break;
        }
    }

    @Override
    public void onClickSelectedAmount(boolean isUseCoupon, double amount, String activityId) {
        // Coupon chosen in the dialog: its amount becomes the reduction. In self-pickup mode
        // postage is requested again because free shipping is tested on the price after the
        // reduction.
        this.activityId = activityId;
        reductionAmount = ConverterUtils.toString(amount);
        this.isUseCoupon = isUseCoupon;
        if (!Preconditions.isNullOrEmpty(originConfirmGoodsAdapter)) {
            originConfirmGoodsAdapter.setReductionAmount(ConverterUtils.toString(amount), 1);
        }
        if (pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
            loadSingePostageInfo(ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()));
        }
        showOrderPayInfo();
    }

    @Override
    public void onClickNotSelectedAmount(boolean isUseCoupon, double amount, String activityId) {
        this.activityId = activityId;
        this.isUseCoupon = isUseCoupon;
        reductionAmount = ConverterUtils.toString(amount);
        if (!Preconditions.isNullOrEmpty(originConfirmGoodsAdapter)) {
            originConfirmGoodsAdapter.setReductionAmount("", 2);
        }
        if (pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()) {
            loadSingePostageInfo(ConverterUtils.toString(PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType()));
        }
        showOrderPayInfo();

    }

    @Override
    public void onClickPay() {
        // These are the values sent with the order, read from the screen, so edits from the
        // update-user dialog and cabinet choice are included.
        String name = tvConsigneeName.getText().toString();
        String phone = tvConsigneePhone.getText().toString();
        String consigneeAddressName = tvConsigneeAddressName.getText().toString();
        String consigneeAddress = tvConsigneeAddress.getText().toString();

        // The phone, and the cabinet for self-pickup, are required. The name and address are sent
        // as displayed.
        if (Preconditions.isNullOrEmpty(phone)) {
            WpToast.l(this, "手机号不能为空");
            return;
        }
        // In self-pickup mode, an order without a cabinet id is refused; supermarket mode needs no
        // cabinet.
        if (pickUpGoodsType == PickUpGoodsTypeEnum.PICKUPGOODS_TYPE_1.getPickUpGoodsType() && Preconditions.isNullOrEmpty(pickupCabinetId)) {
            WpToast.l(this, "请选择自提柜");
            return;
        }
        // 获取订单信息
        originConfirmOrderModel.getOrderInfo(shopInfo, name, phone,
                ConverterUtils.toString(reductionAmount),
                isUseCoupon, activityId, isAgainOrder,
                pickUpGoodsType, pickupCabinetId, pickupCabinetDistance, consigneeAddressName, consigneeAddress, new OnLoadListener<OrderPayResultBean>() {
                    @Override
                    public void onSuccess(OrderPayResultBean orderPayResultBean) {
                        OriginOrderDetailUtils.getInstance().rxBusToShopCart();
                        // The pay amount uses the same formula as showOrderPayInfo, so it matches
                        // the displayed total: goods 58 plus postage 6 minus reduction 10 gives
                        // 54.
                        PayPopActionReflectUtils.jumpPayDialogPage(OriginConfirmOrderActivity.this,
                                orderPayResultBean.getOrderNumber(),
                                orderPayResultBean.getOrderId(),
                                CharacterUtils.roundByGoodPrice(NumberArithmeticUtils.sub(NumberArithmeticUtils.add(OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo), ConverterUtils.toDouble(postage)),
                                        ConverterUtils.toDouble(reductionAmount))));
                    }

                    @Override
                    public void onFail(String failString, int code) {
                        // A failure without a message shows nothing, and the user stays on this
                        // screen.
                        if (!Preconditions.isNullOrEmpty(failString)) {
                            WpToast.l(OriginConfirmOrderActivity.this, failString);
                        }
                    }
                });
    }


    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void showGoodsInfo() {
        // Shows the item count and the goods price before postage and coupon; showOrderPayInfo
        // then draws the payable total.
        int goodsCount = OriginConfirmOrderUtils.getInstance().getGoodsCount(shopInfo);
        orderGoodsCountTv.setText(getString(R.string.origin_order_goods_count, goodsCount) + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo)));
        showOrderPayInfo();
    }

    /**
     * 计算支付金额
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void showOrderPayInfo() {
        // Payable amount is goods price plus postage minus reduction, rounded for display, e.g. 58
        // + 0 - 10 = 48; both the order row and the bottom bar show this same value.
        orderPayPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(NumberArithmeticUtils.sub(NumberArithmeticUtils.add(OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo), ConverterUtils.toDouble(postage)),
                ConverterUtils.toDouble(reductionAmount))));
        payTotalPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(NumberArithmeticUtils.sub(NumberArithmeticUtils.add(OriginConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo), ConverterUtils.toDouble(postage)),
                ConverterUtils.toDouble(reductionAmount))));
    }

    private void showConsigneeInfo(String name, String phone) {
        tvConsigneeName.setText(name);
        tvConsigneePhone.setText(phone);
    }

    private void showConsigneeAddressInfo(String name, String address) {
        tvConsigneeAddressName.setText(name);
        tvConsigneeAddress.setText(address);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from orderConsigneeAddressBtnClick; a cancelled pick leaves the
        // current cabinet unchanged.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                addressCallBackData(data);
            }
        }
    }

    private void addressCallBackData(Intent data) {
        // Replaces the cabinet with the picked one. Postage is not requested again, because the
        // postage request takes only the pickup type.
        pickupCabinetId = data.getStringExtra("pickupCabinetId");
        pickupCabinetName = data.getStringExtra("pickupCabinetName");
        pickupCabinetAddress = data.getStringExtra("pickupCabinetAddress");
        pickupCabinetDistance = data.getStringExtra("pickupCabinetDistance");
        showConsigneeAddressInfo(pickupCabinetName, pickupCabinetAddress);
    }
}
