/*
 * Shows the result page after a points order is placed. It reads the order id, shop id and send
 * type from the launching intent, fetches the order detail, and fills the goods, points and order
 * fields from it. The loaded detail, kept in mOrderDetailBean, then drives a lookup of the shop's
 * service contact and gates the track row. Both stay inert until the detail request answers. The
 * online service row, the phone service row and the track row are the page's tap targets.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.task.orderDetail.OrderDetailTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderDetail.ui.OrderTrackActivity;
import com.jz.community.moduleshopping.orderList.bean.OrderCustomServiceInfo;
import com.jz.community.moduleshopping.orderList.task.GetOrderCustomServiceTask;

/**
 * 描述：积分提交成功页面
 */
public class IntegralSuccessActivity extends BaseMvpActivity {
    @BindView(R2.id.iv_shop_goods_photo)
    ImageView ivShopGoodsPhoto;
    @BindView(R2.id.tv_shop_goods_name)
    TextView tvShopGoodsName;
    @BindView(R2.id.tv_shop_goods_price)
    TextView tvShopGoodsPrice;
    @BindView(R2.id.tv_shop_goods_buy_count)
    TextView tvShopGoodsBuyCount;
    @BindView(R2.id.tv_shop_goods_description)
    TextView tvShopGoodsDescription;
    @BindView(R2.id.integral_point_tv)
    TextView integralPointTv;
    @BindView(R2.id.tv_transaction_number)
    TextView tvTransactionNumber;
    @BindView(R2.id.ll_pay_price_number)
    LinearLayout llPayPriceNumber;
    @BindView(R2.id.integral_order_number_tv)
    TextView integralOrderNumberTv;
    @BindView(R2.id.integral_track_tv)
    TextView integralTrackTv;
    @BindView(R2.id.integral_day_tv)
    TextView integralDayTv;
    @BindView(R2.id.ll_coupon_dialog)
    LinearLayout llCouponDialog;
    @BindView(R2.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R2.id.ll_online_service)
    LinearLayout llOnlineService;
    @BindView(R2.id.tv_tel_service)
    TextView tvTelService;
    @BindView(R2.id.ll_tel_service)
    LinearLayout llTelService;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.order_sucess_integral_tv)
    TextView orderSucessIntegralTv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    /**
     * Read from the intent in initData. orderId selects which detail is fetched and is forwarded
     * to the track screen. A non-empty shopId makes the online service tap skip the lookup.
     */
    private String orderId;
    private String shopId;
    /**
     * Null until setDatas receives a non-empty detail. The service lookup and the track tap both
     * return early while it is null.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Overwritten by every service lookup answer and null until the first one arrives.
     */
    private OrderCustomServiceInfo orderCustomServiceInfo;
    private int sendType;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_integral_goods_success_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // The title view is hidden and initTitle gets empty strings, so the toolbar shows no title
        // text.
        SHelper.gone(titleName);
        initTitle("", "");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        shopId = getIntent().getStringExtra("shopId");
        // Defaults to -1 when the intent lacks the extra. That counts as any value other than 2,
        // so the success hint stays visible.
        sendType = getIntent().getIntExtra("sendType",-1);
        // The hint depends only on the intent, so it is settled before any request is made.
        handleIntegralSucessMsg();
        // With no order id no detail is fetched, so the page keeps its layout defaults and the
        // track tap and the service lookup both stay idle.
        if (!Preconditions.isNullOrEmpty(orderId)) {
            getOrderDetailData();
        }
    }

    /**
     * Returns without a request until setDatas has stored a detail, and the shop id comes from the
     * detail rather than the intent. The answer is kept in orderCustomServiceInfo, whose user id
     * the online service tap opens.
     */
    private void getCustomServerDataId() {
        if (mOrderDetailBean == null) {
            return;
        }
        GetOrderCustomServiceTask getOrderCustomServiceTask = new GetOrderCustomServiceTask(this, mOrderDetailBean.getShopId(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                orderCustomServiceInfo = (OrderCustomServiceInfo) data;
            }
        });
        getOrderCustomServiceTask.execute();
    }

    /**
     * Example: sendType -1 or 1 shows orderSucessIntegralTv, and only 2 hides it.
     */
    private void handleIntegralSucessMsg() {
        // send type 2: no success hint shown
        if (sendType == 2){
            SHelper.gone(orderSucessIntegralTv);
        }else {
            SHelper.vis(orderSucessIntegralTv);
        }
    }

    @Override
    protected void addListener() {
        llOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on only when showIsLoginDialog returns true. A shopId from the intent opens
                // the service screen at once; otherwise the service user looked up for the loaded
                // detail's shop opens it, and while there is none the lookup runs again.
                if (BaseUserUtils.showIsLoginDialog(IntegralSuccessActivity.this)) {
                    if (!Preconditions.isNullOrEmpty(shopId)){
                        CustomServerUtils.startCustomServerActivity(IntegralSuccessActivity.this, shopId, 1,"", "");
                    }else if (!Preconditions.isNullOrEmpty(orderCustomServiceInfo) && !Preconditions.isNullOrEmpty(orderCustomServiceInfo.getUserId())) {
                        CustomServerUtils.startCustomServerActivity(IntegralSuccessActivity.this, orderCustomServiceInfo.getUserId(), 0, "", "");
                    }else {
                        // The lookup callback only stores its answer, so this tap opens nothing. A
                        // later tap finds the stored user id.
                        getCustomServerDataId();
                    }
                }
            }
        });
        llTelService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL fills the number into the dialer without placing the call, so the
                // user still confirms it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "5550123"));
                startActivity(intent);
            }
        });
        integralTrackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the detail arrives does nothing, since every extra except orderId
                // is read from the detail.
                if (mOrderDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(IntegralSuccessActivity.this, OrderTrackActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("address", mOrderDetailBean.getAddress());
                intent.putExtra("sendType", mOrderDetailBean.getSendType());
                intent.putExtra("phone", mOrderDetailBean.getAddressPhone());
                intent.putExtra("expressName", mOrderDetailBean.getExpressName());
                intent.putExtra("expressCode", mOrderDetailBean.getExpressNumber());
                intent.putExtra("mentionPhone", mOrderDetailBean.getMentionPhone());
                intent.putExtra("mentionName", mOrderDetailBean.getMentionName());
                intent.putExtra("shopId", mOrderDetailBean.getShopId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used, and the page runs its tasks directly.
        return null;
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetailData() {
        // The callback casts the answer straight to OrderDetailBean and hands it to setDatas,
        // which also starts the service lookup.
        OrderDetailTask orderDetailTask = new OrderDetailTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                setDatas((OrderDetailBean) data);
            }
        });
        orderDetailTask.execute(orderId);
    }

    /**
     * 设置订单详情有关数据
     */
    private void setDatas(OrderDetailBean result) {
        // On an empty answer the views and mOrderDetailBean keep their previous values. The lookup
        // below still runs and returns early if no detail was ever stored.
        if (!Preconditions.isNullOrEmpty(result)) {
            mOrderDetailBean = result;
            // Only the first order item is displayed, so the item list needs at least one entry.
            showIntegralGoodsInfo(result.getOrderItemList().get(0));
            //支付 积分
            tvTransactionNumber.setText("-" + result.getIntegral());
            integralOrderNumberTv.setText(result.getOrderId());
            integralDayTv.setText(result.getCreateDate());
        }
        getCustomServerDataId();
    }

    /**
     * Fills the goods card from one item. Example: a discount price of 50 and a count of 2 show
     * "50积分" and "x2".
     */
    private void showIntegralGoodsInfo(OrderDetailBean.OrderItemListBean detailItemBean) {
        //加载图片
        BaseImageLoaderUtils.getInstance().loadDefaltImage(this, ivShopGoodsPhoto, detailItemBean.getGoodsImg());
        //商品名称
        tvShopGoodsName.setText(detailItemBean.getGoodsName());
        //折扣价格
        tvShopGoodsPrice.setText(detailItemBean.getDiscountPrice() + "积分");
        //购买个数
        tvShopGoodsBuyCount.setText("x" + detailItemBean.getGoodsCount());
        //商品规格
        tvShopGoodsDescription.setText(detailItemBean.getSkuName());
    }
}
