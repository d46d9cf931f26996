/*
 * Runs the order confirmation screen. It parses the order passed as JSON in the launching intent,
 * resolves a delivery address or pickup point, and applies shop and platform coupons and postage
 * to a pay total. It then submits the order and opens the payment popup. A pull-to-refresh started
 * by initData runs getIntentData, which splits card-type orders, needing only a contact phone,
 * from the rest, which go through address lookups with GetAddressListTask and
 * GetShopSelfAddressTask. Server work goes through NewConfirmPresenter, whose replies come back in
 * the show* view callbacks, while the address, coupon, invoice, ID card and card phone screens
 * answer through onActivityResult. The consignee, pickup point, coordinate, city code, coupon and
 * postage fields are shared state: shopInfo() folds them into the order for each postage or submit
 * request, and handleGoodsDiscountPrice recomputes the shown price from them after each change.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.NumberArithmeticUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.SoftKeyBoardListener;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.HintAlertDialog;
import com.jz.community.basecomm.widget.orderDialog.ConfirmOrderDialog;
import com.jz.community.basecomm.widget.orderDialog.ConfirmUpdateUserDialog;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.bean.UserAddressInfo;
import com.jz.community.moduleshopping.address.task.GetAddressListTask;
import com.jz.community.moduleshopping.address.ui.AddAddressActivity;
import com.jz.community.moduleshopping.address.ui.ReceivingAddressListActivity;
import com.jz.community.moduleshopping.confirmOrder.adapter.ConfirmGoodsListAdapter;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderSelfAddressType;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;
import com.jz.community.moduleshopping.confirmOrder.presenter.NewConfirmPresenter;
import com.jz.community.moduleshopping.confirmOrder.task.AddHatAgreeTask;
import com.jz.community.moduleshopping.confirmOrder.task.GetHatAgreeTask;
import com.jz.community.moduleshopping.confirmOrder.task.GetShopSelfAddressTask;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.identityCard.info.IdCardInfo;
import com.jz.community.moduleshopping.identityCard.net.GetIdCardListTask;
import com.jz.community.moduleshopping.identityCard.ui.IdentityCardListActivity;
import com.jz.community.moduleshopping.identityCard.ui.view.CommHtmlDialog;
import com.jz.community.moduleshopping.invoice.activities.InvoiceListActivity;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.InvoiceCheck;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;
import com.jz.community.moduleshopping.invoice.task.GetInvoiceCheckTask;
import com.jz.community.moduleshopping.shopCart.bean.SendTypeEnum;
import com.jz.community.moduleshopping.shopCart.utils.ShopCartUtils;
import com.jz.community.moduleshopping.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * Registered with ARouter under the path in the annotation. As the presenter's view it receives
 * submit, postage, coupon and invoice replies through the show* methods. It also listens for soft
 * keyboard changes and for pull-to-refresh, and the refresh is what loads the whole page.
 */
@Route(path = "/moduleShopping/confirmOrder")
public class NewConfirmOrderActivity extends BaseMvpActivity<NewConfirmOrderView.View, NewConfirmPresenter>
        implements NewConfirmOrderView.View, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, OnRefreshListener {

    /**
     * Passed to ImmersionBar.titleBar in initView so the toolbar is laid out below the status bar.
     */
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @Override
    protected int getContentView() {
        return R.layout.module_shopping_commit_order_layout;
    }

    @Override
    protected NewConfirmPresenter createPresenter() {
        return  new NewConfirmPresenter(this);
    }

    @Override
    @RequiresApi(api = 3)
    protected void initView() {
            // keyboardEnable lets the content adjust when the soft keyboard opens over the goods
            // list's remark inputs.
            ImmersionBar.with(this)
                    .titleBar(titleToolbar)
                    .statusBarDarkFont(true, 0.2f) //非完全透明限制，此处阈值取0.2f
                    .keyboardEnable(true)
                    .init();
            initTitle("确认下单", "");
        // Nested scrolling is off so the goods list moves with the surrounding NestedScrollView
        // instead of scrolling on its own.
        commitOrderRecyclerView.setNestedScrollingEnabled(false);
        nestScoreView.setVerticalScrollBarEnabled(false);
        // The keyboard listener drives keyBoardShow and keyBoardHide, which hide and restore the
        // bottom bar. The refresh listener makes onRefresh the entry point for loading data.
        SoftKeyBoardListener.setListener(this, this);
        confirm_order_refresh.setOnRefreshListener(this);
    }

    /**
     * loginBaseInfo and the community location must be read before autoRefresh, because the
     * refresh path uses them: showCardOrderPhone needs the login info, and several pickup lookups
     * use the community lat and lon. autoRefresh reaches onRefresh through the listener set in
     * initView, so that listener must already be in place.
     */
    @Override
    protected void initData() {
        registerWeChatApp();
        loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
        baseCommLocateInfo = BaseSpUtils.getInstance().getCurrentCommuity(this);
        confirm_order_refresh.autoRefresh();
    }

    /**
     * Each pull re-parses the order from the intent and rebuilds the page. It also asks the server
     * again whether an invoice can be issued, which sets canInvoice.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getIntentData();
        checkInvoice();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @BindView(R.id.commit_order_recycler_view)
    RecyclerView commitOrderRecyclerView;

    /**
     * All field checks, and the choice between direct submission and the confirmation dialog, live
     * in subConfirmJundge.
     */
    @OnClick(R.id.submit_order_btn)
    public void submitOrderBtnClick() {
        subConfirmJundge();
    }

    /**
     * Opens the address list (request 3) with the pickup points from the last lookup, plus the
     * coordinates and type that setSelfAddressInfo recorded, so the list can offer the same
     * points. shopInfo must already be parsed. The chosen address comes back through
     * addressCallBackData.
     */
    @OnClick(R.id.order_consignee_address_layout)
    public void llAddAddressClick() {
        Intent intent = new Intent(this, ReceivingAddressListActivity.class);
        intent.putExtra("selfAddress", selfAddressInfo);
        intent.putExtra("shopId", ConfirmOrderUtils.getInstance().shopIdStr(shopInfo));
        intent.putExtra("goodFromType", shopInfo.getGoodFromType());
        intent.putExtra("source", shopInfo.getSource());
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("selfType", selfType);
        ConfirmOrderUtils.getInstance().receivingAddressListParam(intent, shopInfo, sendType);
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.update_user_info_btn)
    public void updateUserInfoBtnClick() {
        // The dialog is handed the consignee name and phone views themselves.
        // showConfirmOrderDialog later reads both views back, so edits made here reach the
        // submitted order.
        new ConfirmUpdateUserDialog(this, loginBaseInfo, tvConsigneeName, tvConsigneePhone).show();
    }

    /**
     * Platform coupon picker, request 5. The coupon list travels as a fastjson string, couponFrom
     * 0 marks platform coupons (the shop coupon row sends 1), and the current id lets the picker
     * mark the selection. The result is handled by orderCouponBackData with changePlatformPrice
     * true.
     */
    @OnClick(R.id.platform_coupon_price_layout)
    public void llCouponDialogClick() {
        Intent intent = new Intent(this, OrderCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jsonCouponInfo", com.alibaba.fastjson.JSON.toJSONString(platformCoupons));
        bundle.putInt("couponFrom", 0);
        bundle.putString("platformCouponId", platformCouponId);
        intent.putExtras(bundle);
        startActivityForResult(intent, 5);
    }

    /**
     * Request 7. On RESULT_OK the phone is read back from BaseSpUtils rather than from the
     * returned intent.
     */
    @OnClick(R.id.tv_cardbag_order_change)
    public void tvCardbagOrderChangeClick() {
        Intent intent = new Intent(this, CardOrderPhoneActivity.class);
        startActivityForResult(intent, 7);
    }

    /**
     * The invoice amount uses only the first goods item of the first shop: its discounted price
     * when present, otherwise its price, times its count. For example, price 12.50 with no
     * discounted price and count 3 gives the BigDecimal product 37.50. Both strings must be
     * numeric, since the BigDecimal constructor throws otherwise. canInvoice comes from the
     * asynchronous checkInvoice, so until that reply arrives it is false and the hint dialog is
     * shown.
     */
    @OnClick(R.id.invoice_layout)
    public void invoiceClick() {

        String price = shopInfo.getShopList().get(0).getGoodsList().get(0).getPrice();
        String disCountPrice = shopInfo.getShopList().get(0).getGoodsList().get(0).getDisCountPrice();
        String count = ConverterUtils.toString(shopInfo.getShopList().get(0).getGoodsList().get(0).getGoodsCount());

        String invoicePrice = "";

        if (Preconditions.isNullOrEmpty(disCountPrice)) {
            invoicePrice = ConverterUtils.toString(new BigDecimal(price).multiply(new BigDecimal(count)));
        } else {
            invoicePrice = ConverterUtils.toString(new BigDecimal(disCountPrice).multiply(new BigDecimal(count)));
        }

        if (canInvoice) {
            // Invoice list, request 10, with the current selection, the computed amount and
            // invoiceNumber fixed at "1". The chosen invoice is read back in onActivityResult.
            startActivityForResult(new Intent(this, InvoiceListActivity.class).putExtra("userInvoicesBean", userInvoicesBean).putExtra("invoicePrice",invoicePrice).putExtra("invoiceNumber","1"), 10);
        } else {
            new HintAlertDialog(this, getString(R.string.invoice_hint), getString(R.string.invoice_num_null), getString(R.string.invoice_i_know)).show();
        }
    }

    @OnClick(R.id.confirm_order_id_card_layout)
    public void icCardClick() {
        // ID card picker, request 11, opened in item-click mode. The picked name and id are stored
        // for the order in onActivityResult.
        startActivityForResult(new Intent(this, IdentityCardListActivity.class).putExtra("isItemClick", true), 11);

    }

    @OnClick(R.id.confirm_order_buy_agree_layout)
    public void buyAgreeClick() {
        // Opens the agreement dialog. Consenting there ticks the box and reports consent to the
        // server.
        showHatAgree();
    }

    @OnClick(R.id.confirm_order_buy_agree_cb)
    public void buyAgreeCbClick() {
        boolean isCheck = confirmOrderBuyAgreeCb.isChecked();
        confirmOrderBuyAgreeCb.setChecked(isCheck);
    }


    /**
     * Card-type orders need only a contact phone and are submitted at once, without the
     * confirmation dialog. Other orders need address, name and phone, checked in that order, with
     * a toast for the first one missing. Source 6 goods that need certification also need an ID
     * card name, a ticked agreement box and a stored agreeInfo from getHatAgree. While agreeInfo
     * is still absent, the tap goes no further.
     */
    private void subConfirmJundge() {
        if (ShopCartUtils.isCardType(shopInfo)) {
            if (!Preconditions.isNullOrEmpty(tv_cardbag_order_phone.getText().toString().trim())) {
                // The phone is copied into consigneePhone because shopInfo() takes the consignee
                // phone from that field when building the order.
                consigneePhone = tv_cardbag_order_phone.getText().toString().trim();
                mPresenter.submitOrder(mPresenter.getCreateConfirmOrderData(shopInfo(), userInvoicesBean, ""), shopInfo);

            } else {
                WpToast.l(this, getString(R.string.cardbag_order_phone));
            }

        } else {
            if (Preconditions.isNullOrEmpty(tvConsigneeAddress.getText().toString().trim())) {
                WpToast.l(this, getString(R.string.order_address));
            } else if (Preconditions.isNullOrEmpty(tvConsigneeName.getText().toString().trim())) {
                WpToast.l(this, getString(R.string.order_address_name));
            } else if (Preconditions.isNullOrEmpty(tvConsigneePhone.getText().toString())) {
                WpToast.l(this, getString(R.string.order_address_phone));
            } else {
                // Source 6 without certification, and every other source, go straight to the
                // confirmation dialog once the contact fields are filled.
                if (ConfirmOrderUtils.getInstance().isHatSource(shopInfo).getSource() == 6) {
                    if (ConfirmOrderUtils.getInstance().isCertification(shopInfo).isCertification()) {
                        if (Preconditions.isNullOrEmpty(confirmOrderIdCardName.getText().toString())) {
                            WpToast.l(this, getString(R.string.order_id_card_tips));
                        } else {
                            if (!confirmOrderBuyAgreeCb.isChecked()) {
                                WpToast.l(this, getString(R.string.order_id_card_agree));
                            } else {
                                if (!Preconditions.isNullOrEmpty(agreeInfo)) {
                                    showConfirmOrderDialog();
                                }
                            }
                        }
                    } else {
                        showConfirmOrderDialog();
                    }
                } else {
                    showConfirmOrderDialog();
                }
            }
        }
    }


    /**
     * The dialog is built once and reused. Its listener is replaced on each show, so only the
     * newest one runs, and consenting ticks the checkbox before addHatAgree reports consent.
     */
    private void showHatAgree() {
        if (Preconditions.isNullOrEmpty(commHtmlDialog)) {
            commHtmlDialog = new CommHtmlDialog(this, 0);
        }
        commHtmlDialog.show();
        commHtmlDialog.setAgreeListener(new CommHtmlDialog.AgreeListener() {
            @Override
            public void consentAgree() {
                confirmOrderBuyAgreeCb.setChecked(true);
                addHatAgree();
            }
        });
    }

    /**
     * The reply is ignored, since the checkbox was ticked before the call.
     */
    private void addHatAgree() {
        new AddHatAgreeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {

            }
        }).execute();
    }

    @BindView(R.id.nest_score_view)
    NestedScrollView nestScoreView;

    @BindView(R.id.order_detail_address_layout)
    LinearLayout order_detail_address_layout;

    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.card_order_shop_layout)
    LinearLayout card_order_shop_layout;

    @BindView(R.id.tv_cardbag_order_phone)
    TextView tv_cardbag_order_phone;

    @BindView(R.id.tv_cardbag_order_change)
    TextView tv_cardbag_order_change;

    @BindView(R.id.order_consignee_address_layout)
    LinearLayout order_consignee_address_layout;

    @BindView(R.id.ll_no_add_address)
    LinearLayout llNoAddAddress;

    @BindView(R.id.order_conform_self_iv)
    ImageView order_conform_self_iv;

    @BindView(R.id.order_consignee_address_arrow_iv)
    ImageView order_consignee_address_arrow_iv;

    @BindView(R.id.order_add_address_arrow)
    ImageView orderAddAddressArrow;

    @BindView(R.id.order_add_address_tv)
    TextView orderAddAddressTv;

    @BindView(R.id.platform_coupon_price_layout)
    LinearLayout platform_coupon_price_layout;

    @BindView(R.id.platform_coupon_price_tv)
    TextView platform_coupon_price_tv;

    @BindView(R.id.order_pay_price_tv)
    TextView order_pay_price_tv;
    @BindView(R.id.pay_total_price_tv)
    TextView pay_total_price_tv;

    @BindView(R.id.order_bottom_layout)
    LinearLayout orderBottomLayout;

    @BindView(R.id.update_user_info_btn)
    ImageButton update_user_info_btn;

    @BindView(R.id.confirm_order_id_card_name)
    TextView confirmOrderIdCardName;

    @BindView(R.id.confirm_order_invoice_text)
    TextView confirm_order_invoice_text;

    @BindView(R.id.confirm_order_id_card_layout)
    LinearLayout confirmOrderIdCardLayout;

    @BindView(R.id.invoice_layout)
    LinearLayout invoiceLayout;

    @BindView(R.id.confirm_order_buy_agree_layout)
    LinearLayout confirmOrderBuyAgreeLayout;

    @BindView(R.id.confirm_order_buy_agree_cb)
    CheckBox confirmOrderBuyAgreeCb;

    @BindView(R.id.submit_order_bottom_layout)
    LinearLayout submit_order_bottom_layout;

    @BindView(R.id.submit_order_btn)
    Button submit_order_btn;

    @BindView(R.id.confirm_order_refresh)
    SmartRefreshLayout confirm_order_refresh;


    @BindView(R.id.confirm_order_layout)
    LinearLayout confirm_order_layout;

    /**
     * Pickup points from the last GetShopSelfAddressTask reply. They are passed to the address
     * list so it can show the same points.
     */
    private ShopSelfAddressInfo.EmbeddedBean selfAddressInfo;
    private ConfirmGoodsListAdapter confirmGoodsListAdapter;
    private ShopInfo shopInfo;
    private LoginBaseInfo loginBaseInfo;
    private BaseCommLocateInfo baseCommLocateInfo;

    /**
     * ID card chosen for certified orders, filled by getIdCardList or the ID card picker, and
     * copied into the order by shopInfo().
     */
    private String identityName;

    private String identityId;
    /**
     * Coordinates and type of the last pickup-point lookup, set by setSelfAddressInfo and, for
     * delivery addresses, by addressCallBackData. handleAddressServiceType checks the service type
     * against these coordinates.
     */
    private String lat;
    private String lon;
    private String selfType;
    /**
     * Consignee data set by copyUserAddress and addressCallBackData. shopInfo() copies these
     * fields into the order.
     */
    private String serviceData;
    private int serviceType;
    private String addressId;
    private String consigneeAddress;
    private String consigneeName;
    /**
     * Details of the chosen pickup point, from handleConsigneeShowUI or the address list. A
     * non-empty mentionId makes showPayPop record the point for the user.
     */
    private String mentionName;
    private String mentionId;
    private String mentionPhone;
    private String mentionMoblie;
    private String consigneePhone;
    /**
     * sendType as parsed from the intent. It is not updated when showUserConsigneeMsg or
     * showNearPointAddress set shopInfo's own send type to 1 or 2, so the address branches keep
     * deciding from the original value.
     */
    private int sendType;
    /**
     * Set only by checkInvoice's reply and read by invoiceClick.
     */
    private boolean canInvoice = false;
    private OrderPostageInfo postageInfo;
    /**
     * City code of the chosen point or address, set before postage is requested on the address
     * paths.
     */
    private String cityCode;
    /**
     * The shop coupon total and the platform coupon amount are held as strings. In
     * handleGoodsDiscountPrice, an empty or null value means no discount of that kind.
     */
    private String shopCouponId;
    private String shopCouponSubMoney;
    private String platformCouponId;
    private String platformCouponSubMoney;
    /**
     * Shipping fee kept by showGoodsPostagePrice and passed into the order by shopInfo().
     */
    private double sendPrice;
    /**
     * Formatted pay total, shown in both price labels and given to the pay popup and the invoice
     * request.
     */
    private String payPrice;
    /**
     * resultBean is the latest submit reply. shownResultBean is the one the pay popup was last
     * opened for, compared by reference in payPop.
     */
    private SubmitOrderResultBean resultBean;
    private SubmitOrderResultBean shownResultBean;
    private NewCommPayPopUp payPopUp;
    private InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoicesBean;
    private CommHtmlDialog commHtmlDialog;
    /**
     * shopCouponPosition is the goods row, and so the shop list index, whose coupon row was
     * tapped. couponPosition is the index of the chosen coupon in that shop's list, as returned by
     * the picker.
     */
    private int shopCouponPosition;
    private int couponPosition;
    /**
     * Coupon label of the tapped row, captured at tap time so showShopCouponDisPrice can update it
     * after the picker returns.
     */
    private TextView shopCouponTv;
    private List<OrderCouponInfo.MerchantCouponsBean> merchantCoupons;
    private List<BaseOrderCouponInfo> platformCoupons;
    /**
     * Set to 1 when the order's goodFromType is 0 and left at 0 otherwise. It is passed to
     * GetShopSelfAddressTask with each pickup lookup.
     */
    private int requestAddressType = 0;
    /**
     * Consent state from getHatAgree. subConfirmJundge needs it non-empty for certified orders.
     */
    private BaseResponseInfo agreeInfo;

    /**
     * The launching intent must carry extras with a jsonOrderInfo string. If that string parses to
     * nothing, the rest of the page setup does not run.
     */
    private void getIntentData() {
        shopInfo = JsonUtils.parseObject(getIntent().getExtras().getString("jsonOrderInfo"), ShopInfo.class);
        if (!Preconditions.isNullOrEmpty(shopInfo)) {

            if (shopInfo.getGoodFromType() == 0) {
                requestAddressType = 1;
            }

            // The send type is copied before handleOrderType runs, because the address branches
            // read the copy.
            sendType = shopInfo.getSendType();
            handleOrderType();
        }
    }

    /**
     * Card-type orders show the phone block instead of the address block, and setInvoiceLayout
     * decides whether the invoice row is visible. Other orders start the asynchronous address
     * lookup, show a price without postage at once, then bind the goods and request coupons. The
     * goods adapter must be bound before the coupon and postage replies arrive, because
     * handleCardShopCoupon and handleGoodsPostage write into it.
     */
    private void handleOrderType() {
        if (ShopCartUtils.isCardType(shopInfo)) {
            SHelper.vis(card_order_shop_layout);
            SHelper.gone(order_detail_address_layout);
            loadBindGoodsAdapter();
            showCardOrderPhone();
            handleGoodsDiscountPrice();
            getOrderCouponInfo();
            if (ConfirmOrderUtils.getInstance().setInvoiceLayout(shopInfo)) {
                SHelper.vis(invoiceLayout);
            } else {
                SHelper.gone(invoiceLayout);
            }
        } else {
            getOrderUserAddress();
            handleOrderLoadPostage(false);
            loadBindGoodsAdapter();
            getOrderCouponInfo();
            handleGoodsSource();
        }
        // The refresh spinner stops here, once setup has been started; the lookups it started may
        // still be running.
        SHelper.vis(submit_order_bottom_layout, confirm_order_layout);
        confirm_order_refresh.finishRefresh();
    }

    /**
     * Only source 6 goods get special handling. When certification is required, the ID card and
     * agreement rows are shown, and both the first stored ID card and the consent state are
     * fetched; when it is not, both rows are hidden. Other sources leave both rows as the layout
     * set them.
     */
    private void handleGoodsSource() {
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            if (ConfirmOrderUtils.getInstance().isHatSource(shopInfo).getSource() == 6) {
                if (ConfirmOrderUtils.getInstance().isCertification(shopInfo).isCertification()) {
                    SHelper.vis(confirmOrderIdCardLayout, confirmOrderBuyAgreeLayout);
                    getIdCardList();
                    getHatAgree();
                } else {
                    SHelper.gone(confirmOrderIdCardLayout, confirmOrderBuyAgreeLayout);
                }
            }
        }
    }

    /**
     * Preselects the first stored ID card as the one used for the order. When _embedded is
     * present, its content list must not be empty, since get(0) would throw.
     */
    private void getIdCardList() {
        new GetIdCardListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IdCardInfo idCardInfo = (IdCardInfo) result;
                if (!Preconditions.isNullOrEmpty(idCardInfo)) {
                    if (!Preconditions.isNullOrEmpty(idCardInfo.get_embedded())) {
                        identityId = idCardInfo.get_embedded().getContent().get(0).getId();
                        identityName = idCardInfo.get_embedded().getContent().get(0).getNameSurname();
                        confirmOrderIdCardName.setText(idCardInfo.get_embedded().getContent().get(0).getNameSurname());
                    }
                }
            }
        }).execute("0");
    }

    /**
     * agreeInfo is stored even when null, so subConfirmJundge can tell whether the query answered.
     * Code 0 ticks the box. Any other code opens the agreement dialog and clears the box, and a
     * missing reply also clears it.
     */
    private void getHatAgree() {
        new GetHatAgreeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                agreeInfo = (BaseResponseInfo) result;
                if (!Preconditions.isNullOrEmpty(agreeInfo)) {
                    if (agreeInfo.getCode() == 0) {
                        confirmOrderBuyAgreeCb.setChecked(true);
                    } else {
                        showHatAgree();
                        confirmOrderBuyAgreeCb.setChecked(false);
                    }
                } else {
                    confirmOrderBuyAgreeCb.setChecked(false);
                }
            }
        }).execute();
    }

    /**
     * Picks the contact phone for card-type orders in priority order: the phone saved through the
     * card phone screen, then the login mobile, else a prompt that leads to that screen. Nothing
     * changes when no login info is stored.
     */
    private void showCardOrderPhone() {
        if (!Preconditions.isNullOrEmpty(loginBaseInfo)) {
            if (!Preconditions.isNullOrEmpty(BaseSpUtils.getInstance().getCardPhone(this))) {
                tv_cardbag_order_phone.setText(BaseSpUtils.getInstance().getCardPhone(this));
                SHelper.vis(tv_cardbag_order_phone);
                SHelper.gone(tv_cardbag_order_change);
            } else {
                if (!Preconditions.isNullOrEmpty(loginBaseInfo.getMobi())) {
                    tv_cardbag_order_phone.setText(loginBaseInfo.getMobi());
                    SHelper.vis(tv_cardbag_order_phone);
                    SHelper.gone(tv_cardbag_order_change);
                } else {
                    SHelper.gone(tv_cardbag_order_phone);
                    SHelper.vis(tv_cardbag_order_change);
                    tv_cardbag_order_change.setText(getString(R.string.order_card_phone_tips));
                }
            }
        }
    }

    /**
     * A fresh adapter is built on every refresh from shopInfo's shop list, so adapter positions
     * match shop list indexes. stackFromEnd starts the list at its end.
     */
    private void loadBindGoodsAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commitOrderRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setStackFromEnd(true);
        confirmGoodsListAdapter = new ConfirmGoodsListAdapter(shopInfo.getShopList(), ShopCartUtils.isCardType(shopInfo));
        confirmGoodsListAdapter.setShopInfo(shopInfo);
        confirmGoodsListAdapter.setSendType(shopInfo.getSendType());
        confirmGoodsListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        commitOrderRecyclerView.setAdapter(confirmGoodsListAdapter);


        // Only the shop coupon row reacts. The picker (request 6) receives all merchant coupons,
        // couponFrom 1, the tapped row and the coupon index last chosen.
        confirmGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.shop_coupon_layout) {
                    shopCouponTv = (TextView) confirmGoodsListAdapter.getViewByPosition(commitOrderRecyclerView, position, R.id.shop_coupon_tv);
                    shopCouponPosition = position;
                    Intent intent = new Intent(NewConfirmOrderActivity.this, OrderCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jsonCouponInfo", com.alibaba.fastjson.JSON.toJSONString(merchantCoupons));
                    bundle.putInt("couponFrom", 1);
                    bundle.putInt("position", position);
                    bundle.putInt("couponPosition", couponPosition);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 6);
                }
            }
        });


        // Remarks are written straight into the matching shop entry, so they travel with the order
        // without a separate save.
        confirmGoodsListAdapter.setRxTextChangeListener(new ConfirmGoodsListAdapter.RXTextChangeListener() {
            @Override
            public void rxTextChangeEvents(String content, int position) {
                shopInfo.getShopList().get(position).setUserRemark(content);
            }
        });

    }

    /**
     * Pay price is the figure from allOrderPrice minus the shop and platform coupon amounts.
     * Each amount is subtracted only when its string is non-empty. Example: 100 with a shop coupon
     * of "10" and a platform coupon of "5" gives 85. This runs after every coupon, address or
     * postage change, so the shown total follows them.
     */
    private void handleGoodsDiscountPrice() {
        if (!Preconditions.isNullOrEmpty(shopCouponSubMoney) && !Preconditions.isNullOrEmpty(platformCouponSubMoney)) {
            double sub = NumberArithmeticUtils.add(ConverterUtils.toDouble(shopCouponSubMoney), ConverterUtils.toDouble(platformCouponSubMoney));
            double orderPrice = ConfirmOrderUtils.getInstance().allOrderPrice(postageInfo, shopInfo);
            showOrderPayPrice(NumberArithmeticUtils.sub(orderPrice, sub));

        } else if (!Preconditions.isNullOrEmpty(shopCouponSubMoney)) {
            double orderPrice = ConfirmOrderUtils.getInstance().allOrderPrice(postageInfo, shopInfo);
            showOrderPayPrice(NumberArithmeticUtils.sub(orderPrice, ConverterUtils.toDouble(shopCouponSubMoney)));
        } else if (!Preconditions.isNullOrEmpty(platformCouponSubMoney)) {
            double orderPrice = ConfirmOrderUtils.getInstance().allOrderPrice(postageInfo, shopInfo);

            showOrderPayPrice(NumberArithmeticUtils.sub(orderPrice, ConverterUtils.toDouble(platformCouponSubMoney)));
        } else {
            // Without any coupon the total is allOrderPrice alone. It is computed from
            // postageInfo, so the figure can move once a postage reply has been stored.
            showOrderPayPrice(ConfirmOrderUtils.getInstance().allOrderPrice(postageInfo, shopInfo));
        }
    }

    /**
     * payPrice keeps price only when CharacterUtils.isInteger accepts it, and is formatted from 0
     * otherwise. The goods line shows the goods count and goods price, and both pay labels show
     * payPrice. The pay popup is updated when it exists and built here otherwise, so it carries
     * the latest price when an order result opens it.
     */
    private void showOrderPayPrice(double price) {

        payPrice = NumberArithmeticUtils.doubleToStr(CharacterUtils.isInteger(price) ? price : 0);

        tvGoodsPrice.setText(getString(R.string.comm_app_rmb) + NumberArithmeticUtils.doubleToStr(ConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo)));

        tvGoodsPrice.setText(getString(R.string.order_goods_count, ConverterUtils.toString(ConfirmOrderUtils.getInstance().getGoodsCount(shopInfo))) +
                getString(R.string.comm_app_rmb) +
                CharacterUtils.roundByGoodPrice(ConfirmOrderUtils.getInstance().getGoodsPrice(shopInfo)));

        order_pay_price_tv.setText(getString(R.string.comm_app_rmb) + payPrice);

        pay_total_price_tv.setText(getString(R.string.comm_app_rmb) + payPrice);
        if (!Preconditions.isNullOrEmpty(payPopUp)) {
            payPopUp.setPayPrice(payPrice);
        } else {
            payPopUp = new NewCommPayPopUp(this, payPrice, OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType());
            payPopUp.setShopInfo(shopInfo);
        }
    }

    /**
     * Every reply replaces postageInfo, even a null one or one without fees, and
     * handleGoodsDiscountPrice reads that field later. The adapter, shipping fee and price are
     * refreshed only when a fee list is present.
     */
    private void handleGoodsPostage(OrderPostageInfo info) {
        this.postageInfo = info;

        if (!Preconditions.isNullOrEmpty(postageInfo)) {
            if (!Preconditions.isNullOrEmpty(postageInfo.getFeeList())) {
                confirmGoodsListAdapter.setGoodsPostageInfo(info);
                showGoodsPostagePrice(info);
                handleGoodsDiscountPrice();
            }
        }
    }

    /**
     * sendPrice changes only when the shipping fee is above ConfirmOrderUtils.postageTaxFee.
     * Otherwise the value from an earlier reply stays, which is 0 before any reply. For example, a
     * fee of 8 replaces an old value of 6 when 8 exceeds that threshold.
     */
    private void showGoodsPostagePrice(OrderPostageInfo info) {

        if (!Preconditions.isNullOrEmpty(ConfirmOrderUtils.getInstance().getPostageShippingFee(info))) {
            if (ConfirmOrderUtils.getInstance().getPostageShippingFee(info) > ConfirmOrderUtils.postageTaxFee) {
                sendPrice = ConfirmOrderUtils.getInstance().getPostageShippingFee(info);
            }
        }
    }

    /**
     * Orders with isTimeBugFlag set request no coupons. The coupon reply, which also asks for
     * postage, then never comes, and postage depends on the address path alone.
     */
    private void getOrderCouponInfo() {
        if (!shopInfo.isTimeBugFlag()) {
            mPresenter.getOrderPlatformAndShopCouponInfo(mPresenter.getOrderPlatformAndShopCouponParam(shopInfo));
        }
    }


    /**
     * A pickup point other than ALL_POINTS is looked up directly near the community location, and
     * the user's addresses are not used. ALL_POINTS, or a reply with stored addresses, goes to
     * handleUserAddress. With no addresses, both remaining branches end in
     * noUserDefaultAddress(true), which opens the add-address screen. handleAddressShowUI can
     * rerun this whole lookup.
     */
    private void getOrderUserAddress() {
        new GetAddressListTask(this, result -> {

            UserAddressInfo userAddressInfo = (UserAddressInfo) result;

            if (!Preconditions.isNullOrEmpty(shopInfo.getPickupPoint())) {

                if (!ConfirmOrderUtils.ALL_POINTS.equals(shopInfo.getPickupPoint())) {
                    //兑换点
                    getShopSelfAddress(shopInfo.getPickupPoint(), baseCommLocateInfo.lat, baseCommLocateInfo.lon, null, OrderSelfAddressType.ORDER_SELF_TYPE_2.getOrderSelfType(), "", true);
                } else {

                    //所有自提点并且存在用户地址
                    handleSelfTypeAddress(true, userAddressInfo);
                }
            } else {
                //其他情况，商品不支持自提点
                if (!Preconditions.isNullOrEmpty(userAddressInfo) && !Preconditions.isNullOrEmpty(userAddressInfo.get_embedded())) {
                    //存在地址
                    handleSelfTypeAddress(true, userAddressInfo);
                } else {
                    //不存在地址
                    if (ConfirmOrderUtils.getInstance().pickupPointType(shopInfo) < 0) {
                        handleSelfTypeAddress(false, userAddressInfo);
                    } else {
                        handleSelfTypeAddress(true, userAddressInfo);
                    }
                }
            }
        }).execute();
    }

    /**
     * When isAddress is false, the address list is skipped: the user is prompted for a new address
     * and the price is shown without new postage.
     */
    private void handleSelfTypeAddress(boolean isAddress, UserAddressInfo userAddressInfo) {
        if (isAddress) {
            handleUserAddress(userAddressInfo);
        } else {
            noUserDefaultAddress(true);
            handleOrderLoadPostage(false);
        }
    }


    /**
     * Only the first pickup point is used. Its details fill the mention fields and cityCode, then
     * it is shown as a pickup with isSelf false, which also requests postage. An empty list
     * changes nothing.
     */
    private void handleConsigneeShowUI(ShopSelfAddressInfo.EmbeddedBean embedded) {

        for (ShopSelfAddressInfo.EmbeddedBean.ContentBean contentBean : embedded.getContent()) {
            mentionName = contentBean.getName();
            mentionId = contentBean.getId();
            mentionPhone = contentBean.getContact_tel();
            mentionMoblie = contentBean.getMobile();
            cityCode = contentBean.getCityCode();
            handleAddressShowUI(0, "", "", "", contentBean.getAddress(), contentBean.getName(), contentBean.getContact_tel(), false, false);
            break;
        }
    }

    /**
     * Works from the list that ConfirmOrderUtils.getUserAddressInfo filters. When it is empty,
     * whatever the send type, the page shows the prompt to pick from the address list. Otherwise
     * only its first entry is applied, through the goodFromType dispatch.
     */
    private void getNearPointAddress(UserAddressInfo.EmbeddedBean embedded) {

        List<BaseAddressInfo> list = ConfirmOrderUtils.getInstance().getUserAddressInfo(embedded.getContent());
        if (Preconditions.isNullOrEmpty(list) && sendType == SendTypeEnum.RECODE_0.getSendType()) {
            noUserDefaultAddress(false);
        } else {
            if (Preconditions.isNullOrEmpty(list) && sendType == SendTypeEnum.RECODE_1.getSendType()) {
                noUserDefaultAddress(false);
            } else {
                if (Preconditions.isNullOrEmpty(list)) {
                    noUserDefaultAddress(false);
                } else {
                    for (BaseAddressInfo baseAddressInfo : list) {
                        SHelper.vis(order_detail_address_layout);
                        handleOrderFromPointAddress(baseAddressInfo, true);
                        break;
                    }
                }
            }
        }
    }


    /**
     * goodFromType 0 and 1 each have their own rules. Any other value applies nothing and leaves
     * the address block as it is.
     */
    private void handleOrderFromPointAddress(BaseAddressInfo baseAddressInfo, boolean useDefaultAddress) {
        switch (shopInfo.getGoodFromType()) {
            case 0:
                handleDownstairsShopSendType(baseAddressInfo, useDefaultAddress);
                break;
            case 1:
                handleGoodsSendType(baseAddressInfo, useDefaultAddress);
                break;
            default:
                break;
        }
    }

    /**
     * sendType 0 looks up points near the address (type 4). sendType 2 locks the address row and
     * looks up points near the community location (type 3). Other send types do nothing here, and
     * both checks read the field copied from the intent.
     */
    private void handleDownstairsShopSendType(BaseAddressInfo baseAddressInfo, boolean useDefaultAddress) {
        if (sendType == SendTypeEnum.RECODE_0.getSendType()) {
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude(), baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_4.getOrderSelfType(), "", useDefaultAddress);

        }
        if (sendType == SendTypeEnum.RECODE_2.getSendType()) {
            order_consignee_address_layout.setEnabled(false);
            SHelper.gone(order_consignee_address_arrow_iv);
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseCommLocateInfo.lat, baseCommLocateInfo.lon, baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_3.getOrderSelfType(), "", useDefaultAddress);
        }
    }

    /**
     * Checks run in order and the first match wins. Source 3 and sendType 1 skip the lookup,
     * record selfType "-1" and pass the user address on as is. pickupPointType 0, 1 and 2 look up
     * points with types 1, 5 and 2, and type 5 also sends the shop's city code. Only after those
     * do sendType 0 and 2 apply, as in handleDownstairsShopSendType but with type 1 for sendType
     * 0.
     */
    private void handleGoodsSendType(BaseAddressInfo baseAddressInfo, boolean useDefaultAddress) {
        if (ConfirmOrderUtils.getInstance().isHatSource(shopInfo).getSource() == 3) {
            setSelfAddressInfo(baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude(), "-1");
            handleSelfAddressShowUI(null, baseAddressInfo, useDefaultAddress);
            return;
        }


        if (sendType == SendTypeEnum.RECODE_1.getSendType()) {
            setSelfAddressInfo(baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude(), "-1");
            handleSelfAddressShowUI(null, baseAddressInfo, useDefaultAddress);
            return;
        }

        //所有自提点
        if (ConfirmOrderUtils.getInstance().pickupPointType(shopInfo) == 0) {
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseCommLocateInfo.lat, baseCommLocateInfo.lon, baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_1.getOrderSelfType(), "", useDefaultAddress);
            return;
        }

        //自有自提点
        if (ConfirmOrderUtils.getInstance().pickupPointType(shopInfo) == 1) {
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseCommLocateInfo.lat, baseCommLocateInfo.lon, baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_5.getOrderSelfType(), shopInfo.getCityCode(), useDefaultAddress);
            return;
        }

        //兑换点
        if (ConfirmOrderUtils.getInstance().pickupPointType(shopInfo) == 2) {

            if (Preconditions.isNullOrEmpty(shopInfo.getPickupPoint())) {
                getShopSelfAddress(shopInfo.getPickupPoint(), baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude(), baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_2.getOrderSelfType(), "", useDefaultAddress);
            } else {
                getShopSelfAddress(shopInfo.getPickupPoint(), baseCommLocateInfo.lat, baseCommLocateInfo.lon, baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_2.getOrderSelfType(), "", useDefaultAddress);
            }
            return;
        }

        if (sendType == SendTypeEnum.RECODE_0.getSendType()) {
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude(), baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_1.getOrderSelfType(), "", useDefaultAddress);
        }
        if (sendType == SendTypeEnum.RECODE_2.getSendType()) {
            order_consignee_address_layout.setEnabled(false);
            SHelper.gone(order_consignee_address_arrow_iv);
            getShopSelfAddress(ConfirmOrderUtils.getInstance().shopIdStr(shopInfo), baseCommLocateInfo.lat, baseCommLocateInfo.lon, baseAddressInfo, OrderSelfAddressType.ORDER_SELF_TYPE_3.getOrderSelfType(), "", useDefaultAddress);
        }
    }


    /**
     * Coordinates and type are recorded before the request, so they hold even if no reply arrives.
     * The task receives longitude before latitude. The reply goes to handleSelfAddressShowUI with
     * the same address and useDefaultAddress flag.
     */
    private void getShopSelfAddress(String shopId, String lat, String lon, BaseAddressInfo baseAddressInfo, String selfType, String orderStyle, boolean useDefaultAddress) {
        setSelfAddressInfo(lat, lon, selfType);
        new GetShopSelfAddressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                ShopSelfAddressInfo selfAddressInfo = (ShopSelfAddressInfo) result;

                handleSelfAddressShowUI(selfAddressInfo, baseAddressInfo, useDefaultAddress);
            }
        }, requestAddressType).execute(shopId, lon, lat, selfType, "", "0", orderStyle);
    }

    private void setSelfAddressInfo(String lat, String lon, String selfType) {
        this.lat = lat;
        this.lon = lon;
        this.selfType = selfType;
    }


    /**
     * A missing reply, a missing wrapper or empty content opens the add-address screen and shows
     * the price without postage. Otherwise the nearest-point logic picks from the list.
     */
    private void handleUserAddress(UserAddressInfo userAddressInfo) {
        if (Preconditions.isNullOrEmpty(userAddressInfo) || Preconditions.isNullOrEmpty(userAddressInfo.get_embedded()) || Preconditions.isNullOrEmpty(userAddressInfo.get_embedded().getContent())) {
            noUserDefaultAddress(true);
            handleOrderLoadPostage(false);
        } else {
            getNearPointAddress(userAddressInfo.get_embedded());
        }
    }

    /**
     * With useUserAddress true, the add-address screen (request 4) opens at once and again on each
     * tap of the prompt. With false, only the prompt text changes and a tap opens the address list
     * (request 3). Both results return through addressCallBackData.
     */
    private void noUserDefaultAddress(boolean useUserAddress) {
        SHelper.gone(order_detail_address_layout);
        SHelper.vis(llNoAddAddress);
        if (useUserAddress) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            startActivityForResult(intent, 4);
            llNoAddAddress.setOnClickListener(v -> {
                startActivityForResult(intent, 4);
            });
        } else {
            orderAddAddressTv.setText(getString(R.string.order_selected_address_tips));
            llNoAddAddress.setOnClickListener(v -> {
                Intent intent = new Intent(this, ReceivingAddressListActivity.class);
                ConfirmOrderUtils.getInstance().receivingAddressListParam(intent, shopInfo, sendType);
                startActivityForResult(intent, 3);
            });
        }
    }

    /**
     * When no pickup points are found and this is the automatic default, goods that support no
     * pickup (pickupPointType below 0) show the user address as a delivery. Goods that support
     * pickup ask the user to choose. When points are found, the list is kept for the address
     * screen. Only on the automatic default is the first point applied and the row locked if it is
     * the only one; after a user's own choice the points are just stored.
     */
    private void handleSelfAddressShowUI(ShopSelfAddressInfo shopSelfAddressInfo, BaseAddressInfo baseAddressInfo, boolean useDefaultAddress) {

        if (Preconditions.isNullOrEmpty(shopSelfAddressInfo) || Preconditions.isNullOrEmpty(shopSelfAddressInfo.get_embedded().getContent())) {

            if (ConfirmOrderUtils.getInstance().pickupPointType(shopInfo) < 0) {
                if (useDefaultAddress && !Preconditions.isNullOrEmpty(baseAddressInfo)) {
                    cityCode = baseAddressInfo.getCityCode();
                    handleAddressShowUI(baseAddressInfo.getServiceType(), cityCode, baseAddressInfo.getServiceData(), baseAddressInfo.getId(), baseAddressInfo.getAddress(), baseAddressInfo.getName(), baseAddressInfo.getPhone(), true, false);
                }
            } else {
                noUserDefaultAddress(false);
            }
        } else {
            selfAddressInfo = shopSelfAddressInfo.get_embedded();
            if (useDefaultAddress) {
                handleContainMultipleSelf(shopSelfAddressInfo);
                handleConsigneeShowUI(selfAddressInfo);
            }
        }
    }

    /**
     * With one point or none, the row is disabled and its arrow hidden, so the point list cannot
     * be opened. Nothing here enables the row again.
     */
    private void handleContainMultipleSelf(ShopSelfAddressInfo shopSelfAddressInfo) {
        if (shopSelfAddressInfo.get_embedded().getContent().size() <= 1) {
            order_consignee_address_layout.setEnabled(false);
            SHelper.gone(order_consignee_address_arrow_iv);
        }
    }

    /**
     * With isSelf and isUserAddress both true, the whole address lookup reruns from
     * getOrderUserAddress and the service type is checked, without writing the text fields here.
     * isSelf true alone shows a delivery address. isSelf false shows a pickup point, takes the
     * consignee from SpUtils and requests postage.
     */
    private void handleAddressShowUI(int serviceType, String cityCode, String serviceData, String id, String address, String name, String phone, boolean isSelf, boolean isUserAddress) {
        SHelper.gone(llNoAddAddress);
        SHelper.vis(order_detail_address_layout);
        if (isSelf) {
            if (isUserAddress) {

                getOrderUserAddress();
                handleAddressServiceType(serviceType, cityCode, id, name, phone);
            } else {
                showUserConsigneeMsg(serviceType, cityCode, serviceData, id, address, name, phone);
            }
        } else {
            showPointConsigneeMsg(address);
            showNearPointAddress(address, name, phone);
            handleOrderLoadPostage(true);
        }
    }

    /**
     * For a delivery, shopInfo's send type becomes 1, the express icon is shown and the consignee
     * edit button is hidden, because name and phone come from the address.
     */
    private void showUserConsigneeMsg(int serviceType, String cityCode, String serviceData, String id, String address, String name, String phone) {
        copyUserAddress(serviceData, id, address, name, phone);
        tvConsigneeAddress.setText(address);
        shopInfo.setSendType(1);
        order_conform_self_iv.setImageResource(R.mipmap.express_icon);
        SHelper.gone(update_user_info_btn);
        handleAddressServiceType(serviceType, cityCode, id, name, phone);
    }

    /**
     * When isServiceTypeState accepts the type for the recorded coordinates, postage is requested.
     * Otherwise a dialog asks the user to edit the address again, and the price is not recomputed.
     */
    private void handleAddressServiceType(int serviceType, String cityCode, String id, String name, String phone) {
        this.serviceType = serviceType;
        if (ConfirmOrderUtils.getInstance().isServiceTypeState(serviceType, lat, lon)) {
            handleOrderLoadPostage(true);
        } else {
            ConfirmOrderUtils.getInstance().confirmOrderAddressDialog(this, id, "地址版本升级，请重新编辑地址！", name, phone);
        }
    }

    /**
     * For a pickup, shopInfo's send type becomes 2 and the edit button is shown so the consignee
     * can be changed. Name and phone are each appended in full-width brackets only when present;
     * for example, address "Gate A" with no name and phone "123" shows "Gate A（123）".
     */
    private void showNearPointAddress(String address, String userName, String phone) {

        String name = Preconditions.isNullOrEmpty(userName) ? "" : "（" + userName + "）";
        String phones = Preconditions.isNullOrEmpty(phone) ? "" : "（" + phone + "）";
        SHelper.vis(update_user_info_btn);
        order_conform_self_iv.setImageResource(R.mipmap.self_icon);
        shopInfo.setSendType(2);
        tvConsigneeAddress.setText(address + name + phones);
    }

    /**
     * For a pickup point the consignee is the one saved in SpUtils, and the service data and
     * address id are cleared.
     */
    private void showPointConsigneeMsg(String address) {
        copyUserAddress("", "", address, SpUtils.getInstance().getConsigneeName(this), SpUtils.getInstance().getConsigneePhone(this));
    }

    /**
     * These fields feed shopInfo() and the confirmation dialog.
     */
    private void copyUserAddress(String serviceData, String id, String address, String name, String phone) {
        this.serviceData = serviceData;
        this.addressId = id;
        this.consigneeAddress = address;
        this.consigneeName = name;
        this.consigneePhone = phone;
        showReceivingConsigneeMsg(name, phone);

    }

    /**
     * The price is recomputed at once from the current postageInfo. When postage is requested, its
     * reply triggers a second recomputation through handleGoodsPostage.
     */
    private void handleOrderLoadPostage(boolean isPostage) {
        if (isPostage) {
            getPostageInfo();
        }
        handleGoodsDiscountPrice();
    }

    /**
     * The request carries the shopInfo() snapshot and the chosen invoice, and the reply arrives in
     * showOrderPostageResult.
     */
    private void getPostageInfo() {
        if (!Preconditions.isNullOrEmpty(cityCode)) {
            mPresenter.orderPostage(mPresenter.getCreateConfirmOrderPostageData(shopInfo(), userInvoicesBean), shopInfo);
        } else {
            mPresenter.orderPostage(mPresenter.getCreateConfirmOrderPostageData(shopInfo(), userInvoicesBean), shopInfo);
        }
    }

    private void showReceivingConsigneeMsg(String name, String phone) {

        tvConsigneeName.setText(name);
        tvConsigneePhone.setText(phone);
    }


    /**
     * Folds the current consignee, coupon, city, shipping, pickup, identity and coordinate fields
     * into the order through ConfirmOrderUtils. It is called for every postage and submit request,
     * so it must run after those fields change.
     */
    private ShopInfo shopInfo() {

        return ConfirmOrderUtils.getInstance().shopInfo(shopInfo, serviceData, consigneeAddress, consigneeName, consigneePhone,
                platformCouponId, cityCode, sendPrice, mentionId, mentionName, mentionPhone, mentionMoblie, identityId,
                identityName, lat, lon);
    }

    /**
     * Name and phone are reread from the views, which ConfirmUpdateUserDialog may have edited. The
     * dialog shows shopInfo's send type, which the address display set to 1 or 2, and confirming
     * submits the order.
     */
    private void showConfirmOrderDialog() {
        consigneePhone = tvConsigneePhone.getText().toString();
        consigneeName = tvConsigneeName.getText().toString();
        ConfirmOrderDialog confirmOrderDialog = new ConfirmOrderDialog(this, shopInfo.getSendType(),
                consigneeName, consigneePhone, mentionName, consigneeAddress);
        confirmOrderDialog.setConfirmOrderDialogListener(() -> {
            mPresenter.submitOrder(mPresenter.getCreateConfirmOrderData(shopInfo(), userInvoicesBean, ""), shopInfo);
        });
        confirmOrderDialog.show();
    }

    /**
     * resultBean is stored first because payPop reads it. A null result or one with an error
     * stops here. An invoice request is sent only when invoices apply and one was chosen; its
     * reply opens the pay popup only if it has not opened for this result.
     */
    @Override
    public void showSubmitOrderResult(SubmitOrderResultBean submitOrderResultBean) {

        this.resultBean = submitOrderResultBean;

        if (!Preconditions.isNullOrEmpty(submitOrderResultBean)) {
            if (!Preconditions.isNullOrEmpty(submitOrderResultBean.getErrMsg())) {
                WpToast.l(this, submitOrderResultBean.getErrMsg());
                return;
            }
        } else {
            return;
        }

        if (ConfirmOrderUtils.getInstance().setInvoiceLayout(shopInfo)) {
            if (!Preconditions.isNullOrEmpty(userInvoicesBean)) {
                mPresenter.getOrderInvoiceInformation(mPresenter.orderPlatformInvoiceParam(userInvoicesBean, submitOrderResultBean, shopInfo, payPrice));
            }
        }
        payPop();
    }

    @Override
    public void showOrderPostageResult(OrderPostageInfo orderPostageInfo) {
        handleGoodsPostage(orderPostageInfo);
    }

    /**
     * When platform coupons exist, the first one is preselected; when none exist, the row is
     * hidden. Merchant coupons are applied next. Postage is requested in every case, even after a
     * null reply, so it reflects the coupons just chosen.
     */
    @Override
    public void showOrderPlatformAndShopCouponInfo(OrderCouponInfo orderPlatformCouponInfo) {
        if (!Preconditions.isNullOrEmpty(orderPlatformCouponInfo)) {
            if (!Preconditions.isNullOrEmpty(orderPlatformCouponInfo.getPlatformCoupons())) {
                SHelper.vis(platform_coupon_price_layout);
                platformCoupons = orderPlatformCouponInfo.getPlatformCoupons();
                loadPlatformCouponsInfo(true);
            } else {
                SHelper.gone(platform_coupon_price_layout);
            }
            handleCardShopCoupon(orderPlatformCouponInfo);
        }
        getPostageInfo();
    }

    /**
     * Hands merchant coupons to the adapter, preselects one per matching shop and recomputes the
     * price. It runs for every order type.
     */
    private void handleCardShopCoupon(OrderCouponInfo orderPlatformCouponInfo) {
        if (!Preconditions.isNullOrEmpty(orderPlatformCouponInfo.getMerchantCoupons())) {
            merchantCoupons = orderPlatformCouponInfo.getMerchantCoupons();
            confirmGoodsListAdapter.addOrderMerchantCoupons(orderPlatformCouponInfo.getMerchantCoupons());
            loadMerchantCouponsInfo();
            handleGoodsDiscountPrice();
        }
    }

    @Override
    public void showOrderPlatformCouponInfo(List<BaseOrderCouponInfo> platformCoupons) {
        // Reply to the platform coupon reload after a shop coupon change. An empty list leaves the
        // previous platform coupon id and amount in place; otherwise the first coupon is selected
        // again.
        if (!Preconditions.isNullOrEmpty(platformCoupons)) {
            this.platformCoupons = platformCoupons;
            loadPlatformCouponsInfo(true);
        }
    }

    @Override
    public void showOrderInvoiceInfo(OrderInvoice orderInvoice) {
        // Only the arrival of the reply matters; its content is not read.
        payPop();
    }

    /**
     * After the popup opens, the shop cart is notified through RxBus. Each result opens it once.
     */
    private void payPop() {
        // The comparison is by reference, so a new result object opens the popup even when it is
        // equal in content, and a repeat call for the same object returns. Because shownResultBean
        // starts null, a null resultBean also returns.
        if (resultBean == shownResultBean) {
            return;
        }
        shownResultBean = resultBean;
        showPayPop(resultBean);
        ConfirmOrderUtils.getInstance().rxBusToShopCart();
    }

    /**
     * Selects the first platform coupon and stores its id and amount. It shows the discount row
     * when changePlatformPrice holds and the amount is large enough, then recomputes the price.
     */
    private void loadPlatformCouponsInfo(boolean changePlatformPrice) {
        for (BaseOrderCouponInfo orderCouponInfo : platformCoupons) {
            platformCouponId = orderCouponInfo.getId();
            showPlatformCouponPrice(changePlatformPrice, orderCouponInfo.getSubMoney(), orderCouponInfo.getCouponName());
            handleGoodsDiscountPrice();
            break;
        }
    }

    /**
     * For each merchant entry whose shop id matches a shop in the order, the first coupon is
     * marked "Y" and applied. sub accumulates across matching shops, and each shop stores the
     * total reached so far: coupons of 5 and 3 on two shops store 5 on the first, 8 on the second,
     * and 8 in shopCouponSubMoney. shopCouponId ends as the last applied id.
     */
    private void loadMerchantCouponsInfo() {
        double sub = 0;
        for (OrderCouponInfo.MerchantCouponsBean merchantCouponsBean : merchantCoupons) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                if (merchantCouponsBean.getShopId().equals(shopListInfo.getShopId())) {
                    if (!Preconditions.isNullOrEmpty(merchantCouponsBean.getCouponList())) {
                        BaseOrderCouponInfo baseOrderCouponInfo = merchantCouponsBean.getCouponList().get(0);
                        merchantCouponsBean.getCouponList().get(0).setChanged("Y");
                        shopCouponId = baseOrderCouponInfo.getId();
                        sub = sub + ConverterUtils.toDouble(baseOrderCouponInfo.getSubMoney());
                        shopCouponSubMoney = ConverterUtils.toString(sub);
                        shopListInfo.setCouponId(shopCouponId);
                        shopListInfo.setCouponSubMoney(shopCouponSubMoney);
                    }
                }
            }
        }
    }


    /**
     * The amount is stored even when the row is hidden, so it still reduces the price. The row
     * shows only when changePlatformPrice holds and the amount exceeds
     * ConfirmOrderUtils.postageTaxFee, formatted through roundByGoodPrice.
     */
    private void showPlatformCouponPrice(boolean changePlatformPrice, String subMoney, String couponName) {
        platformCouponSubMoney = subMoney;
        if (changePlatformPrice && !Preconditions.isNullOrEmpty(subMoney) && ConverterUtils.toDouble(subMoney) > ConfirmOrderUtils.postageTaxFee) {
            SHelper.vis(platform_coupon_price_layout);
            platform_coupon_price_tv.setText("- ¥" + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(subMoney)));
        } else {
            SHelper.gone(platform_coupon_price_layout);
        }
    }

    /**
     * A non-empty amount means a coupon was picked. In the tapped shop's list the chosen id is
     * marked "Y" and the rest "N", and for the match the row label, the shop total, the platform
     * coupons and postage are refreshed. An empty amount means the coupon was dropped: that entry
     * is marked "N", the row returns to its prompt, and the same refreshes run. The price is
     * recomputed in both cases. merchantCoupons must be loaded and indexable by
     * shopCouponPosition.
     */
    private void showShopCouponDisPrice(String subMoney, String couponName, String couponId, int position) {
        if (!Preconditions.isNullOrEmpty(subMoney)) {
            for (BaseOrderCouponInfo baseOrderCouponInfo : merchantCoupons.get(shopCouponPosition).getCouponList()) {
                if (couponId.equals(baseOrderCouponInfo.getId())) {

                    baseOrderCouponInfo.setChanged("Y");
                    showShopCouponPrice(shopCouponTv, subMoney, couponName);
                    loadMerchantShopCouponsInfo(position, couponId);
                    mPresenter.getOrderPlatformCouponInfo(mPresenter.getOrderPlatformCouponParam(shopInfo));
                    getPostageInfo();
                } else {
                    baseOrderCouponInfo.setChanged("N");
                }
            }
        } else {
            merchantCoupons.get(shopCouponPosition).getCouponList().get(position).setChanged("N");
            shopCouponTv.setEnabled(true);
            shopCouponTv.setText(getString(R.string.shop_coupon_tips));
            loadMerchantShopCouponsInfo(position, couponId);
            mPresenter.getOrderPlatformCouponInfo(mPresenter.getOrderPlatformCouponParam(shopInfo));
            getPostageInfo();
        }
        handleGoodsDiscountPrice();
    }

    private void showShopCouponPrice(TextView textView, String subMoney, String couponName) {

        // The label reads "- ¥", then the amount through roundByScale, then the coupon name in
        // brackets.
        textView.setText("- ¥" + CharacterUtils.roundByScale(ConverterUtils.toDouble(subMoney)) + "(" + couponName + ")");
    }


    /**
     * Keeps shopCouponSubMoney in step with the changed coupon. For a "Y" coupon whose id matches,
     * with a total present and isCouponSubMoneyNumber true, the total is replaced by the coupon
     * amount. Every other "Y" case adds the amount, so a total of 5 and a coupon of 3 give 8. For
     * an "N" coupon with a total present and isCouponSubMoneyNumber true, the amount is subtracted
     * when isNumber holds, or the total is cleared. The tapped shop then gets the coupon id and
     * total, or empty strings.
     */
    private void loadMerchantShopCouponsInfo(int couponPosition, String couponId) {

        BaseOrderCouponInfo baseOrderCouponInfo = merchantCoupons.get(shopCouponPosition).getCouponList().get(couponPosition);

        if ("Y".equals(baseOrderCouponInfo.getChanged())) {
            if (couponId.equals(baseOrderCouponInfo.getId())) {
                if (!Preconditions.isNullOrEmpty(shopCouponSubMoney)) {
                    if (ConfirmOrderUtils.getInstance().isCouponSubMoneyNumber(baseOrderCouponInfo)) {
                        shopCouponSubMoney = baseOrderCouponInfo.getSubMoney();
                    } else {
                        shopCouponSubMoney = ConverterUtils.toString(NumberArithmeticUtils.add(ConverterUtils.toDouble(shopCouponSubMoney), ConverterUtils.toDouble(baseOrderCouponInfo.getSubMoney())));
                    }
                } else {
                    shopCouponSubMoney = ConverterUtils.toString(NumberArithmeticUtils.add(ConverterUtils.toDouble(shopCouponSubMoney), ConverterUtils.toDouble(baseOrderCouponInfo.getSubMoney())));
                }
            } else {
                shopCouponSubMoney = ConverterUtils.toString(NumberArithmeticUtils.add(ConverterUtils.toDouble(shopCouponSubMoney), ConverterUtils.toDouble(baseOrderCouponInfo.getSubMoney())));
            }
            setShopCouponPosition(shopCouponPosition, baseOrderCouponInfo.getId(), shopCouponSubMoney);
        } else {
            if (!Preconditions.isNullOrEmpty(shopCouponSubMoney)) {
                if (ConfirmOrderUtils.getInstance().isCouponSubMoneyNumber(baseOrderCouponInfo)) {
                    if (ConfirmOrderUtils.getInstance().isNumber(baseOrderCouponInfo, shopCouponSubMoney)) {
                        shopCouponSubMoney = ConverterUtils.toString(NumberArithmeticUtils.sub(ConverterUtils.toDouble(shopCouponSubMoney), ConverterUtils.toDouble(baseOrderCouponInfo.getSubMoney())));
                    } else {
                        shopCouponSubMoney = "";
                    }
                }
            }
            setShopCouponPosition(shopCouponPosition, "", "");
        }
    }

    /**
     * Writes onto the shop list entry at position; shopInfo() passes these values on with the
     * order.
     */
    private void setShopCouponPosition(int position, String id, String subMoney) {
        shopInfo.getShopList().get(position).setCouponId(id);
        shopInfo.getShopList().get(position).setCouponSubMoney(subMoney);
    }


    /**
     * The popup is rebuilt here when onPause dropped it. When a pickup point is chosen,
     * addUserSelfMsg records it for the user.
     */
    private void showPayPop(SubmitOrderResultBean resultBean) {
        if (Preconditions.isNullOrEmpty(payPopUp)) {
            payPopUp = new NewCommPayPopUp(this, payPrice, OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType());
            payPopUp.setShopInfo(shopInfo);
        }
        payPopUp.setConfirmPayOrder(resultBean);
        payPopUp.show();
        if (!Preconditions.isNullOrEmpty(mentionId)) {
            ConfirmOrderUtils.getInstance().addUserSelfMsg(this, mentionId);
        }
    }


    /**
     * Request codes: 3 (address list) and 4 (add address) go to addressCallBackData. 5 (platform
     * coupons) and 6 (shop coupons) accept RESULT_OK and result code 8 alike. 7 is the card phone,
     * 10 the invoice and 11 the ID card, while 12 reloads the consignee from SpUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3 && resultCode == RESULT_OK) {
            addressCallBackData(data);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            showReceivingConsigneeMsg(SpUtils.getInstance().getConsigneeName(this), SpUtils.getInstance().getConsigneePhone(this));
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            showReceivingConsigneeMsg(SpUtils.getInstance().getConsigneeName(this), SpUtils.getInstance().getConsigneePhone(this));
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            addressCallBackData(data);
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            orderCouponBackData(data, true);
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            orderCouponBackData(data, false);
        } else if (requestCode == 5 && resultCode == 8) {
            orderCouponBackData(data, true);
        } else if (requestCode == 6 && resultCode == 8) {
            orderCouponBackData(data, false);
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            tv_cardbag_order_phone.setText(BaseSpUtils.getInstance().getCardPhone(this));
            SHelper.vis(tv_cardbag_order_phone);
            SHelper.gone(tv_cardbag_order_change);
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            userInvoicesBean = (InvoiceBean.EmbeddedBean.UserInvoicesBean) data.getExtras().getSerializable("userInvoicesBean");
            // An empty id means no invoice: the label says so and userInvoicesBean is cleared, so
            // showSubmitOrderResult sends no invoice request. Otherwise invoiceTitle 0 shows the
            // user name and 1 the corporation name, and other values leave the label unchanged.
            if (Preconditions.isNullOrEmpty(userInvoicesBean.getId())) {
                confirm_order_invoice_text.setText(getString(R.string.invoice_no));
                userInvoicesBean = null;
            } else {

                switch (userInvoicesBean.getInvoiceTitle()) {
                    case 0:

                        confirm_order_invoice_text.setText(userInvoicesBean.getUsername());

                        break;
                    case 1:
                        confirm_order_invoice_text.setText(userInvoicesBean.getCorporationName());
                        break;
                }

            }

        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            identityName = data.getStringExtra("identityName");
            identityId = data.getStringExtra("identityId");
            confirmOrderIdCardName.setText(identityName);
        }
    }


    /**
     * For platform coupons, the id is stored, the discount row and price are updated, and postage
     * is requested. For shop coupons, the id and chosen index are stored and handling continues in
     * showShopCouponDisPrice, which runs its own refreshes.
     */
    private void orderCouponBackData(Intent data, boolean changePlatformPrice) {

        String subMoney = data.getStringExtra("subMoney");
        String couponName = data.getStringExtra("couponName");
        if (changePlatformPrice) {
            platformCouponId = data.getStringExtra("couponId");
            showPlatformCouponPrice(changePlatformPrice, subMoney, couponName);
            handleGoodsDiscountPrice();
            getPostageInfo();
        } else {
            shopCouponId = data.getStringExtra("couponId");
            couponPosition = data.getIntExtra("couponPosition", 0);
            showShopCouponDisPrice(subMoney, couponName, shopCouponId, couponPosition);
        }
    }


    /**
     * isSelf defaults to true and isUserAddress to false when absent, and only for isSelf are lat
     * and lon replaced from the result. The mention fields are overwritten in both cases.
     * queryUserAddressSelf runs before the display, so the new coordinates drive a fresh pickup
     * lookup.
     */
    private void addressCallBackData(Intent data) {

        consigneeAddress = data.getStringExtra("address");
        mentionId = data.getStringExtra("mentionId");
        mentionName = data.getStringExtra("mentionName");
        mentionPhone = data.getStringExtra("mentionPhone");
        mentionMoblie = data.getStringExtra("mentionMoblie");
        String addressPhone = data.getStringExtra("addressPhone");
        String addressName = data.getStringExtra("addressName");
        cityCode = data.getStringExtra("cityCode");
        String id = data.getStringExtra("addressId");
        String serviceData = data.getStringExtra("serviceData");
        serviceType = data.getIntExtra("serviceType", 0);
        boolean isSelf = data.getBooleanExtra("isSelf", true);
        boolean isUserAddress = data.getBooleanExtra("isUserAddress", false);
        if (isSelf) {
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
        }

        queryUserAddressSelf(isSelf);

        if (isSelf) {
            handleAddressShowUI(serviceType, cityCode, serviceData, id, consigneeAddress, addressName, addressPhone, isSelf, isUserAddress);
        } else {
            handleAddressShowUI(serviceType, cityCode, serviceData, id, consigneeAddress, mentionName, mentionPhone, isSelf, isUserAddress);
        }

    }

    /**
     * The address carries only coordinates and is applied with useDefaultAddress false, so pickup
     * points near it are fetched and stored but not auto-selected.
     */
    private void queryUserAddressSelf(boolean isSelf) {
        BaseAddressInfo addressInfo = new BaseAddressInfo();
        addressInfo.setLatitude(lat);
        addressInfo.setLongitude(lon);
        if (isSelf) {
            handleOrderFromPointAddress(addressInfo, false);
        }
    }


    /**
     * canInvoice becomes true only when both the time and sum checks pass. A failed sum check sets
     * it false, while a failed time check or a missing reply leaves the previous value.
     */
    private void checkInvoice() {
        new GetInvoiceCheckTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                InvoiceCheck invoiceCheck = (InvoiceCheck) result;
                if (!Preconditions.isNullOrEmpty(invoiceCheck)) {
                    if (invoiceCheck.isTimeCheck()) {

                        if (invoiceCheck.isSumCheck()) {
                            canInvoice = true;
                        } else {
                            canInvoice = false;
                        }

                    }
                }
            }
        }).execute("");
    }

    /**
     * A popup dropped while showing is rebuilt by the next price update or submission.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (payPopUp != null) {
            if (payPopUp.isShowing()) {
                payPopUp.dismiss();
                payPopUp = null;
            }
        }
    }

    /**
     * Releases the popup's Rx registrations when the popup still exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payPopUp != null) {
            payPopUp.payPopUnregisterRx(false);
        }
    }


    /**
     * The bottom bar is hidden while the keyboard is up and restored when it closes; the height is
     * not used.
     */
    @Override
    public void keyBoardShow(int height) {
        SHelper.gone(orderBottomLayout);
    }

    @Override
    public void keyBoardHide(int height) {
        SHelper.vis(orderBottomLayout);
    }

}
