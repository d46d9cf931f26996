/*
 * Runs the confirmation screen for exchanging points for either a physical item or a coupon, built
 * from the item JSON in the "integralGoodsInfo" extra. For a physical item (goods type 0) it loads
 * the user's addresses and may look up shop pickup points near a chosen address. It keeps the
 * consignee, pickup-point and coordinate fields, plus a ShopInfo order skeleton, as shared state.
 * Confirming a physical item checks SKU stock and then submits an order through ConfirmOrderModel
 * tagged "integralPay"; for a coupon (type 1) the address area is hidden and confirming runs a
 * coupon exchange task. Address picks come back through onActivityResult with request code 3
 * (address list) or 4 (add address), and both success paths end in toExchangeSuccess.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.GetGoodsSkuTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.bean.UserAddressInfo;
import com.jz.community.moduleshopping.address.task.GetAddressListTask;
import com.jz.community.moduleshopping.address.ui.AddAddressActivity;
import com.jz.community.moduleshopping.address.ui.ReceivingAddressListActivity;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderBean;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderSelfAddressType;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModel;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModelImpl;
import com.jz.community.moduleshopping.confirmOrder.task.GetShopSelfAddressTask;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralConfirmResultInfo;
import com.jz.community.moduleshopping.integralGoods.bean.NewIntegralInfo;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralCouponExchangeTask;
import com.jz.community.moduleshopping.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralExchangeConfirmActivity extends BaseMvpActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R.id.integral_item_image)
    ImageView integralItemImage;
    @BindView(R.id.integral_item_title)
    TextView integralItemTitle;
    @BindView(R.id.integral_item_surplus)
    TextView integralItemSurplus;
    @BindView(R.id.integral_item_tv)
    TextView integralItemTv;
    @BindView(R.id.integral_limited_grad_item_layout)
    LinearLayout integralLimitedGradItemLayout;
    @BindView(R.id.integral_exchange_num_tv)
    TextView integralExchangeNumTv;
    @BindView(R.id.integral_exchange_amount_tv)
    TextView integralExchangeAmountTv;
    @BindView(R.id.orderAddAddressTv)
    TextView orderAddAddressTv;
    @BindView(R.id.orderAddAddressArrow)
    ImageView orderAddAddressArrow;
    @BindView(R.id.orderNoAddAddress)
    LinearLayout orderNoAddAddress;
    @BindView(R.id.consigneeNameTv)
    TextView consigneeNameTv;
    @BindView(R.id.consigneePhoneTv)
    TextView consigneePhoneTv;
    @BindView(R.id.consigneeAddressTv)
    TextView consigneeAddressTv;
    @BindView(R.id.integralAddressLayout)
    LinearLayout integralAddressLayout;
    @BindView(R.id.integralExchangeAllAmountTv)
    TextView integralExchangeAllAmountTv;
    @BindView(R.id.confirmExchangeBtn)
    Button confirmExchangeBtn;

    @BindView(R.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R.id.integral_confirm_center_layout)
    LinearLayout integralConfirmCenterLayout;
    @BindView(R.id.integral_goods_detail_bottom_layout)
    LinearLayout integralGoodsDetailBottomLayout;

    /**
     * Parsed once from the launching intent; its exchange count is written back by
     * calculationExchangeIntegralNum and read again when the order and SKU check are built.
     */
    private NewIntegralInfo newIntegralInfo;
    private BaseAddressInfo mBaseAddressInfo;
    /**
     * Decides where a tap on the no-address prompt goes: true opens the address list, false opens
     * the add-address screen with request code 4.
     */
    private boolean isDefaultAddress = false;
    private String addressId, cityCode, lat, lon;
    /**
     * consigneeAddress doubles as the readiness flag for physical items: the confirm button
     * refuses to proceed while it is null or empty.
     */
    private String consigneeName, consigneePhone, consigneeAddress, mentionId, mentionName, mentionPhone, mentionMoblie;
    /**
     * Last pickup-point result, handed to the address list as the "selfAddress" extra so that
     * screen can offer the same points.
     */
    private ShopSelfAddressInfo.EmbeddedBean selfAddressInfo;
    //model
    private ConfirmOrderModel confirmOrderModel;
    //shop info
    private ShopInfo shopInfo;

    @Override
    protected int getContentView() {
        return R.layout.integral_confirm_order_layout;
    }

    /**
     * Returns no presenter; this screen drives its tasks and ConfirmOrderModel directly.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("兑换确认", "");
        // Every later step dereferences newIntegralInfo, so the screen depends on this extra
        // holding JSON that parses to a NewIntegralInfo.
        newIntegralInfo = JsonUtils.parseObject(getIntent().getStringExtra("integralGoodsInfo"), NewIntegralInfo.class);
        handelIntegralExchangeGoodsType();
    }

    @Override
    protected void initData() {
        super.initData();
        // The model is only used from payIntegralExchangeGoods, which runs after a confirm tap.
        confirmOrderModel = new ConfirmOrderModelImpl(this);
    }

    /**
     * Goods types other than 0 and 1 fall through the switch, leaving the item area unfilled and
     * shopInfo unset.
     */
    private void handelIntegralExchangeGoodsType() {
        switch (newIntegralInfo.getGoodsType()) {
            case 0://物品
                // Starts the asynchronous address lookup; its callback may end up calling
                // shopInfo.setSendType, which relies on shopInfo built by confirmIntegralOrderList
                // in this same branch.
                getOrderUserAddress();
                loadIntegralInfo();
                BaseImageLoaderUtils.getInstance().loadDefaltImage(this, integralItemImage, newIntegralInfo.getGoodsImage());
                confirmIntegralOrderList();
                break;
            case 1://优惠券
                SHelper.gone(integralAddressLayout);
                integralItemImage.setImageResource(R.mipmap.icon_integral_coupon);
                // Coupons skip the address lookup and the ShopInfo skeleton, so only the item
                // header and point totals are shown.
                loadIntegralInfo();
                break;
        }
    }

    //兑换优惠券
    private void getIntegralCouponExchangeInfo() {
        // The task receives only the goods id; a result code of 0 counts as success, and any other
        // code shows the server's result message.
        new GetIntegralCouponExchangeTask(IntegralExchangeConfirmActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                IntegralConfirmResultInfo info = (IntegralConfirmResultInfo) result;
                if (info.getResultCode() == 0) {
                    toExchangeSuccess();
                } else {
                    WpToast.l(IntegralExchangeConfirmActivity.this, info.getResultMessage());
                }
            }
        }).execute(newIntegralInfo.getGoodsId());
    }

    //确认兑换实物
    private String confirmIntegralOrderList() {
        ArrayList<ShopListInfo> shopListInfos = new ArrayList<>();
        shopInfo = new ShopInfo();
        ShopListInfo shopListInfo = new ShopListInfo();
        //店铺id
        shopListInfo.setShopId(newIntegralInfo.getShopId());
        shopListInfos.add(shopListInfo);

        //商品数据
        ArrayList<GoodInfo> goodInfos = new ArrayList<>();
        GoodInfo goodInfo = new GoodInfo();
        //商品id
        goodInfo.setGoodsId(newIntegralInfo.getGoodsId());
        //商品skuId
        goodInfo.setSkuId(newIntegralInfo.getSkuId());
        goodInfo.setGoodsCount(ConverterUtils.toInt(newIntegralInfo.getExchangeAmountNum()));
        goodInfo.setGoodsName(newIntegralInfo.getGoodsName());
        //当前商品兑换价格
        goodInfo.setPrice((newIntegralInfo.getExchangeAmountNum() *
                ConverterUtils.toDouble(newIntegralInfo.getExchangeIntegral())) + "");
        goodInfo.setGoodsImage(newIntegralInfo.getGoodsImage());
        goodInfo.setCategoryId(newIntegralInfo.getCategoryId());
        goodInfos.add(goodInfo);

        shopListInfo.setGoodsList(goodInfos);
        shopInfo.setShopList(shopListInfos);

        String shopData = JSON.toJSONString(shopInfo);
        return shopData;
    }

    //积分商品Item初始化数据
    private void loadIntegralInfo() {
        integralItemTitle.setText(newIntegralInfo.getGoodsName());
        integralItemSurplus.setText(CharacterUtils.roundByScale
                (ConverterUtils.toDouble
                        (newIntegralInfo.getExchangeIntegral())) + "积分");
        SHelper.gone(integralItemTv);
        integralExchangeNumTv.setText("" + newIntegralInfo.getExchangeAmountNum());
        calculationExchangeIntegralNum(newIntegralInfo.getExchangeAmountNum());
    }

    //积分商品数量计算
    private void calculationExchangeIntegralNum(int goodsNum) {
        newIntegralInfo.setExchangeAmountNum(goodsNum);
        double totalExchangeIntegral = goodsNum *
                ConverterUtils.toDouble(newIntegralInfo.getExchangeIntegral());
        integralExchangeAmountTv.setText(CharacterUtils.roundByScale(totalExchangeIntegral) + "积分");
        integralExchangeAllAmountTv.setText(CharacterUtils.roundByScale(totalExchangeIntegral) + "积分");
    }

    @Override
    protected void addListener() {
        super.addListener();
        integralAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelectedAddress();
            }
        });

        orderNoAddAddress.setOnClickListener(view -> {
            // The prompt is shown both when no address exists and when the list holds entries
            // flagged non-zero by getIsDefault, and this flag tells those two cases apart.
            if (isDefaultAddress) {
                toSelectedAddress();
            } else {
                startActivityForResult(new Intent(IntegralExchangeConfirmActivity.this, AddAddressActivity.class), 4);
            }
        });

        confirmExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newIntegralInfo.getGoodsType() == 0) {//物品
                    // Only the consignee address is checked before the stock query; the remaining
                    // order fields may still be null at this point.
                    if (!Preconditions.isNullOrEmpty(consigneeAddress)) {
                        // The current exchange count is sent as a string so the stock check covers
                        // the quantity being ordered.
                        getGoodsSkuStatus(ConverterUtils.toString(newIntegralInfo.getExchangeAmountNum()), 1);
                    } else {
                        WpToast.l(IntegralExchangeConfirmActivity.this, "请选择收货地址");
                    }
                } else {
                    getIntegralCouponExchangeInfo();
                }
            }
        });
    }

    /**
     * Queries SKU availability for the goods id, count and SKU id; only a response code of 200
     * goes on to create the order, while a null response does nothing.
     */
    private void getGoodsSkuStatus(String numberCount, int type) {

        new GetGoodsSkuTask(IntegralExchangeConfirmActivity.this,
                new ITaskCallbackListener() {
                    @Override
                    public void doTaskComplete(Object result) {
                        BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;
                        if (!Preconditions.isNullOrEmpty(baseResponseInfo)) {
                            if (baseResponseInfo.getCode() == 200) {
                                payIntegralExchangeGoods();
                            } else {
                                WpToast.l(IntegralExchangeConfirmActivity.this, baseResponseInfo.getMessage());
                            }
                        }
                    }
                }, 1).execute(newIntegralInfo.getGoodsId(), numberCount, newIntegralInfo.getSkuId());
    }

    /**
     * Fetches the user's address list; a null response, null embedded block or empty content list
     * all lead to the add-address flow.
     */
    private void getOrderUserAddress() {
        new GetAddressListTask(this, data -> {
            UserAddressInfo userAddressInfo = (UserAddressInfo) data;
            if (!Preconditions.isNullOrEmpty(userAddressInfo)
                    && !Preconditions.isNullOrEmpty(userAddressInfo.get_embedded())
                    && !Preconditions.isNullOrEmpty(userAddressInfo.get_embedded().getContent())) {
                List<BaseAddressInfo> baseAddressInfoList = userAddressInfo.get_embedded().getContent();
                handleIsDefaultAddress(baseAddressInfoList);
            } else {//数据列表为null或size=0.显示"没有地址,去添加"收货地址
                handleNoUserAddress();
            }
        }).execute();
    }


    /**
     * Walks the list in order: each entry whose getIsDefault is non-zero switches the screen to
     * the "select address" prompt, and the first entry whose getIsDefault is zero is adopted, its
     * coordinates saved and pickup points fetched, ending the loop. If no entry is zero, the
     * prompt stays and no pickup lookup runs.
     */
    private void handleIsDefaultAddress(List<BaseAddressInfo> baseAddressInfoList) {
        for (BaseAddressInfo baseAddressInfo : baseAddressInfoList) {
            if (baseAddressInfo.getIsDefault() != 0) {
                isDefaultAddress = true;
                orderAddAddressTv.setText("请选择地址");
                SHelper.vis(orderNoAddAddress);
                SHelper.gone(integralAddressLayout);
            } else {
                SHelper.vis(integralAddressLayout);
                isDefaultAddress = false;
                mBaseAddressInfo = baseAddressInfo;
                lat = mBaseAddressInfo.getLatitude();
                lon = mBaseAddressInfo.getLongitude();
                // isView is true here, so the callback may fall back to mBaseAddressInfo, which
                // has just been assigned on the line above.
                getShopSelfAddress("", baseAddressInfo.getLatitude(), baseAddressInfo.getLongitude()
                        , OrderSelfAddressType.ORDER_SELF_TYPE_1.getOrderSelfType(), true);
                break;
            }
        }
    }

    //选择收货地址
    private void toSelectedAddress() {
        Intent intent = new Intent(IntegralExchangeConfirmActivity.this, ReceivingAddressListActivity.class);
        intent.putExtra("selfAddress", selfAddressInfo);
        intent.putExtra("shopId", newIntegralInfo.getShopId());
        intent.putExtra("goodFromType", "");
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("selfType", "1");
        startActivityForResult(intent, 3);
    }

    //获取店铺自提数据
    private void getShopSelfAddress(String keyWords, String lat, String lon, String selfType, boolean isView) {
        new GetShopSelfAddressTask(IntegralExchangeConfirmActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                ShopSelfAddressInfo shopSelfAddressInfo = (ShopSelfAddressInfo) result;
                if (!Preconditions.isNullOrEmpty(shopSelfAddressInfo) &&
                        !Preconditions.isNullOrEmpty(shopSelfAddressInfo.get_embedded())) {
                    selfAddressInfo = shopSelfAddressInfo.get_embedded();
                    if (isView) {
                        handleConsigneeShowUI(shopSelfAddressInfo.get_embedded());
                    }
                } else {
                    if (isView) {
                        //自提点为空，用户默认地址
                        cityCode = mBaseAddressInfo.getCityCode();
                        showUserDefaultAddress(mBaseAddressInfo.getServiceData(), mBaseAddressInfo.getAddressDetails(),
                                mBaseAddressInfo.getName(), mBaseAddressInfo.getPhone());
                    }
                }
            }
        }).execute(keyWords, lon, lat, selfType, "", "0", "");
    }

    /**
     * Only the first content entry is used because of the break; an empty content list leaves
     * every mention and consignee field unchanged.
     */
    private void handleConsigneeShowUI(ShopSelfAddressInfo.EmbeddedBean embeddedBean) {
        for (ShopSelfAddressInfo.EmbeddedBean.ContentBean contentBean : embeddedBean.getContent()) {
            mentionName = contentBean.getName();
            mentionId = contentBean.getId();
            mentionPhone = contentBean.getContact_tel();
            mentionMoblie = contentBean.getMobile();
            cityCode = contentBean.getCityCode();
            consigneeAddress = contentBean.getAddress();
            cityCode = contentBean.getCityCode();
            showSelfAddress(contentBean.getAddress(), contentBean.getName(), contentBean.getContact_tel());
            break;
        }
    }

    /**
     * Opens the add-address screen right away (request code 4) and shows the prompt in place of
     * the address block.
     */
    private void handleNoUserAddress() {
        startActivityForResult(new Intent(IntegralExchangeConfirmActivity.this, AddAddressActivity.class), 4);
        SHelper.vis(orderNoAddAddress);
        SHelper.gone(integralAddressLayout);
    }

    //用户默认地址生成订单
    private void showUserDefaultAddress(String addressId, String consigneeAddress, String consigneeName, String consigneePhone) {
        copyUserAddress(addressId, consigneeAddress, consigneeName, consigneePhone);
        consigneeAddressTv.setText(consigneeAddress);
        showReceivingConsigneeMsg(consigneeName, consigneePhone);
        // The send type is set on the shared skeleton that payIntegralExchangeGoods later submits.
        shopInfo.setSendType(1);
    }

    //用户自提点生成订单
    private void showSelfAddress(String consigneeAddress, String consigneeName, String consigneePhone) {
        String AddressInfo = "";
        if (Preconditions.isNullOrEmpty(consigneeName)) {
            consigneeName = "";
        } else {
            consigneeName = "（" + consigneeName + "）";
        }
        if (Preconditions.isNullOrEmpty(consigneePhone)) {
            consigneePhone = "";
        } else {
            consigneePhone = "（" + consigneePhone + "）";
        }
        RxTextTool.getBuilder(AddressInfo)
                .append("[自提点]").setForegroundColor(getResources().getColor(R.color.font_black))
                .append((consigneeAddress + consigneeName + consigneePhone))
                .into(consigneeAddressTv);
        copyUserAddress("", consigneeAddress, SpUtils.getInstance().getConsigneeName(this),
                SpUtils.getInstance().getConsigneePhone(this));
        showReceivingConsigneeMsg(SpUtils.getInstance().getConsigneeName(this),
                SpUtils.getInstance().getConsigneePhone(this));
        shopInfo.setSendType(2);
    }

    //复制用户收货地址信息
    private void copyUserAddress(String addressId, String consigneeAddress, String consigneeName, String consigneePhone) {
        this.addressId = addressId;
        this.consigneeAddress = consigneeAddress;
        this.consigneeName = consigneeName;
        this.consigneePhone = consigneePhone;
    }

    private void showReceivingConsigneeMsg(String consigneeName, String consigneePhone) {
        consigneeNameTv.setText(consigneeName);
        consigneePhoneTv.setText(consigneePhone);
    }

    //兑换实物商品
    private void payIntegralExchangeGoods() {
        /**生成订单**/
        ConfirmOrderUtils.getInstance().shopInfo(shopInfo, addressId, consigneeAddress, consigneeName, consigneePhone, null,
                cityCode, 0, mentionId, mentionName, mentionPhone, mentionMoblie, null, null, lat, lon);
        SubmitOrderBean submitOrderBean = confirmOrderModel.createConfirmOrderData(shopInfo, null, "integralPay");
        confirmOrderModel.submitOrder(submitOrderBean, shopInfo, new OnLoadListener<SubmitOrderResultBean>() {
            @Override
            public void onSuccess(SubmitOrderResultBean resultBean) {
                toExchangeSuccess();
            }

            @Override
            public void onFail(String message, int code) {
                // An empty failure message is replaced with a generic server-error toast.
                if (!Preconditions.isNullOrEmpty(message)) {
                    WpToast.l(IntegralExchangeConfirmActivity.this, message);
                } else {
                    WpToast.l(IntegralExchangeConfirmActivity.this, "服务器异常");
                }
            }
        });
    }

    private void toExchangeSuccess() {
        // Event code 4015 is broadcast on the default EventBus before this screen is replaced by
        // the result screen and finished.
        AppEvent appEvent = new AppEvent(4015);
        EventBus.getDefault().post(appEvent);
        WpToast.l(IntegralExchangeConfirmActivity.this, "兑换成功！");
        Intent intent = new Intent(IntegralExchangeConfirmActivity.this,
                IntegralExchangeResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the address list, request 4 the add-address screen; both only act on
        // RESULT_OK and then show the address block in place of the prompt.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            SHelper.gone(orderNoAddAddress);
            SHelper.vis(integralAddressLayout);
            addressCallBackData(data);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            showReceivingConsigneeMsg(SpUtils.getInstance().getConsigneeName(this),
                    SpUtils.getInstance().getConsigneePhone(this));
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            SHelper.gone(orderNoAddAddress);
            SHelper.vis(integralAddressLayout);
            addressCallBackData(data);
        }
    }

    /**
     * Copies the returned address and pickup-point extras into the shared fields. When "isSelf" is
     * true or missing, the pick is shown as a delivery address with the returned name and phone,
     * and pickup points near its coordinates are refetched without touching the display. When
     * "isSelf" is false, the pick is shown as a pickup point.
     */
    private void addressCallBackData(Intent data) {
        consigneeAddress = data.getStringExtra("address");
        mentionId = data.getStringExtra("mentionId");
        mentionName = data.getStringExtra("mentionName");
        mentionPhone = data.getStringExtra("mentionPhone");
        mentionMoblie = data.getStringExtra("mentionMoblie");
        cityCode = data.getStringExtra("cityCode");
        // The "serviceData" extra becomes addressId, the same value the default-address path takes
        // from getServiceData.
        addressId = data.getStringExtra("serviceData");
        if (data.getBooleanExtra("isSelf", true)) {//自提
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            showUserDefaultAddress(addressId, consigneeAddress, data.getStringExtra("addressName"), data.getStringExtra("addressPhone"));
            getShopSelfAddress("", lat, lon, "1", false);
        } else {
            showSelfAddress(consigneeAddress, mentionName, mentionMoblie);
        }
    }

}
