/*
 * Shows the details of one points-exchange order, chosen by the "orderId" intent extra, and lets
 * the user reach customer service or the tracking screen. initData stores the id and starts an
 * automatic refresh, and the refresh listener runs an OrderDetailTask. The task callback keeps the
 * loaded bean in orderDetailBean and fills the goods, consignee, address and delivery views from
 * it. The click handlers read that same bean and do nothing until a load has produced one. Every
 * pull-to-refresh repeats the whole load and replaces the bean.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.task.orderDetail.OrderDetailTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderDetail.ui.OrderTrackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IntegralExchangeOrderDetailActivity extends BaseMvpActivity implements OnRefreshListener {


    @BindView(R2.id.integral_item_image)
    ImageView integralItemImage;
    @BindView(R2.id.integral_item_title)
    TextView integralItemTitle;
    @BindView(R2.id.integral_item_surplus)
    TextView integralItemSurplus;
    @BindView(R2.id.integral_item_tv)
    TextView integralItemTv;
    @BindView(R2.id.integral_limited_grad_item_layout)
    LinearLayout integralLimitedGradItemLayout;
    @BindView(R2.id.integral_consignee_tv)
    TextView integralConsigneeTv;
    @BindView(R2.id.integral_phone_tv)
    TextView integralPhoneTv;
    @BindView(R2.id.integral_address_tv)
    TextView integralAddressTv;
    @BindView(R2.id.integral_express_tv)
    TextView integralExpressTv;
    @BindView(R2.id.integral_number_tv)
    TextView integralNumberTv;
    @BindView(R2.id.integral_exchange_num_tv)
    TextView integralExchangeNumTv;
    @BindView(R2.id.need_integral_tv)
    TextView needIntegralTv;
    @BindView(R2.id.integral_order_number_tv)
    TextView integralOrderNumberTv;
    @BindView(R2.id.integral_exchange_time_tv)
    TextView integralExchangeTimeTv;
    @BindView(R2.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R2.id.ll_online_service)
    LinearLayout llOnlineService;
    @BindView(R2.id.tv_tel_service)
    TextView tvTelService;
    @BindView(R2.id.ll_tel_service)
    LinearLayout llTelService;
    @BindView(R2.id.integral_number_layout)
    LinearLayout integralNumberLayout;
    @BindView(R2.id.integral_express_layout)
    LinearLayout integralExpressLayout;
    @BindView(R2.id.integral_order_refresh)
    SmartRefreshLayout integralOrderRefresh;

    /**
     * Read once from the intent in initData. It is passed both to OrderDetailTask and, unchanged,
     * to the tracking screen.
     */
    private String orderId;
    /**
     * Holds the result of the latest load and is overwritten on every refresh, even when the
     * result is null or empty. The click handlers check it before reading from it.
     */
    private OrderDetailBean orderDetailBean;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;

    @Override
    protected int getContentView() {
        return R.layout.integral_order_detail_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // There is no presenter. Data comes straight from OrderDetailTask in getOrderDetailData.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("兑换详情", "");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void addListener() {
        super.addListener();
        llOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在线客服
                if (BaseUserUtils.showIsLoginDialog(IntegralExchangeOrderDetailActivity.this)) {
                    if (!Preconditions.isNullOrEmpty(orderDetailBean)) {
                        CustomServerUtils.startCustomServerActivity(IntegralExchangeOrderDetailActivity.this, orderDetailBean.getShopId(), 1, "", "");
                    }
                }
            }
        });
        llTelService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + CommUtils.COMPANY_CUSTOM_TEL));
                startActivity(intent);
            }
        });
        integralExpressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderTrack();
            }
        });
        // The express row and the tracking-number row both lead to the same tracking screen.
        integralNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderTrack();
            }
        });
    }

    /**
     * Does nothing until a detail has loaded. It is reached from layouts that
     * handelIntegralExpressInfo enables or shows after a detail has loaded.
     */
    private void toOrderTrack() {
        //物流详情
        if (Preconditions.isNullOrEmpty(orderDetailBean)) {
            return;
        }
        // The extras are matched by key, so renaming a key changes what the tracking screen gets.
        // The order id comes from the intent field, not from the bean.
        Intent intent = new Intent(IntegralExchangeOrderDetailActivity.this, OrderTrackActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("address", orderDetailBean.getAddress());
        intent.putExtra("sendType", orderDetailBean.getSendType());
        intent.putExtra("phone", orderDetailBean.getAddressPhone());
        //自提人电话
        intent.putExtra("mentionPhone", orderDetailBean.getMentionPhone());
        intent.putExtra("mentionName", orderDetailBean.getMentionName());
        //快递信息
        intent.putExtra("expressName", orderDetailBean.getExpressName());
        intent.putExtra("expressCode", orderDetailBean.getExpressNumber());
        intent.putExtra("shopId", orderDetailBean.getShopId());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        integralOrderRefresh.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which makes the first load. Pull-to-refresh uses the same
        // path.
        integralOrderRefresh.autoRefresh();
    }

    private void getOrderDetailData() {
        new OrderDetailTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object bean) {
                // The bean is stored before finishRefresh, so the spinner stops whatever came
                // back. When the result is null or empty, the views keep what they showed before.
                orderDetailBean = (OrderDetailBean) bean;
                integralOrderRefresh.finishRefresh();
                if (!Preconditions.isNullOrEmpty(orderDetailBean)) {
                    // Only the first order item is shown.
                    loadIntegralOrderInfo(orderDetailBean.getOrderItemList().get(0));//商品信息
                    showConConsigneeAndExchangeInfo(orderDetailBean);//收货人 兑换信息
                }
            }
        }).execute(orderId);
    }

    private void loadIntegralOrderInfo(OrderDetailBean.OrderItemListBean orderItemListBean) {
        //商品信息
        BaseImageLoaderUtils.getInstance().loadDefaltImage(this, integralItemImage, orderItemListBean.getGoodsImg());
        integralItemTitle.setText(orderItemListBean.getGoodsName());
        // The item's points string is turned into a double and rounded by CharacterUtils, then the
        // points suffix is added.
        integralItemSurplus.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(orderItemListBean.getIntegral())) + "积分");
        integralItemTv.setText("x" + orderItemListBean.getGoodsCount());
        // The same goods count appears twice: as "x" plus the count next to the item, and as a
        // bare number in the exchange info.
        integralExchangeNumTv.setText(orderItemListBean.getGoodsCount() + "");
    }

    private void showConConsigneeAndExchangeInfo(OrderDetailBean orderDetailBean) {
        //收货人 兑换信息
        needIntegralTv.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(orderDetailBean.getIntegral())) + "积分");
        integralConsigneeTv.setText(orderDetailBean.getAddressName());
        integralPhoneTv.setText(orderDetailBean.getAddressPhone());
        integralOrderNumberTv.setText(orderDetailBean.getOrderId());
        integralExchangeTimeTv.setText(orderDetailBean.getCreateDate());
        //显示地址
        showConsigneeAddress(orderDetailBean);
        //快递信息
        handelIntegralExpressInfo(orderDetailBean);

    }

    private void handelIntegralExpressInfo(OrderDetailBean orderDetailBean) {
        //快递信息
        if (orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus()) ||
                orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus()) ||
                orderDetailBean.getStatus().equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())) {
            // The send type is parsed to an int. Only 1 counts as express; every other value takes
            // the pickup branch. For example, a shipped order with send type "1" shows the express
            // name and number, and both rows open tracking.
            if (ConverterUtils.toInt(orderDetailBean.getSendType()) == 1) {
                //快递 1
                integralExpressTv.setText(orderDetailBean.getExpressName());
                integralExpressTv.setTextColor(ContextCompat.getColor(this, R.color.font_black));
                integralNumberTv.setText(orderDetailBean.getExpressNumber());
                SHelper.vis(integralNumberLayout);
                integralExpressLayout.setEnabled(true);
            } else {
                //自提 2
                integralExpressTv.setText("自提");
                integralExpressTv.setTextColor(ContextCompat.getColor(this, R.color.font_black));
                // For pickup the number row is hidden, but the express row stays enabled, so a tap
                // still opens tracking.
                SHelper.gone(integralNumberLayout);
                integralExpressLayout.setEnabled(true);
            }
        } else {
            integralExpressTv.setText("待发货");
            integralExpressTv.setTextColor(ContextCompat.getColor(this, R.color.comm_red_color));
            SHelper.gone(integralNumberLayout);
            integralExpressLayout.setEnabled(false);
        }
    }

    private void showConsigneeAddress(OrderDetailBean orderDetailBean) {
        // Unlike handelIntegralExpressInfo, this compares the raw string to "2". For pickup, the
        // name and phone are added only when both are non-empty: address A, name B and phone C
        // give "A（B）（C）". Any other send type shows only the address.
        if ("2".equals(orderDetailBean.getSendType())) {
            if (Preconditions.isNullOrEmpty(orderDetailBean.getMentionName()) || Preconditions.isNullOrEmpty(orderDetailBean.getMentionPhone())) {
                integralAddressTv.setText(orderDetailBean.getAddress());
            } else {
                integralAddressTv.setText(orderDetailBean.getAddress() + "（" + orderDetailBean.getMentionName() + "）（" + orderDetailBean.getMentionPhone() + "）");
            }
        } else {
            integralAddressTv.setText(orderDetailBean.getAddress());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getOrderDetailData();
    }
}
