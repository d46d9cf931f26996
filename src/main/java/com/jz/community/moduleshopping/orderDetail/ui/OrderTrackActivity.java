/*
 * Shows the tracking screen for one order. initData reads the order id, delivery mode, and contact
 * or courier details from the launching Intent. handleOrderSendTypeShow then switches between the
 * pickup panel and the courier panel, and initOrderTrackData starts OrderTrackTask with the order
 * id. When the task calls back with a non-empty list of entries, handleBindOrderTrackAdapter shows
 * them in the RecyclerView. The Intent values stay in fields that the click handlers read later:
 * the courier code feeds the copy button and the shop id feeds the customer-service button.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderDetail.adapter.OrderTrackAdapter;
import com.jz.community.moduleshopping.orderDetail.bean.OrderTrackInfo;
import com.jz.community.moduleshopping.orderDetail.task.OrderTrackTask;

/**
 * 订单跟踪
 */
public class OrderTrackActivity extends BaseMvpActivity {
    @BindView(R2.id.order_track_back)
    ImageView orderTrackBack;
    @BindView(R2.id.order_track_title)
    TextView orderTrackTitle;
    @BindView(R2.id.order_track_service)
    ImageView orderTrackService;
    @BindView(R2.id.order_track_toolbar)
    Toolbar orderTrackToolbar;
    @BindView(R2.id.order_track_express_iv)
    ImageView orderTrackExpressIv;
    @BindView(R2.id.order_track_express_co)
    TextView orderTrackExpressCo;
    @BindView(R2.id.order_track_express_num)
    TextView orderTrackExpressNum;
    @BindView(R2.id.order_track_express_copy)
    TextView orderTrackExpressCopy;
    @BindView(R2.id.order_track_express_rl)
    RelativeLayout orderTrackExpressRl;
    @BindView(R2.id.order_track_self_iv)
    ImageView orderTrackSelfIv;
    @BindView(R2.id.order_track_self_shop)
    TextView orderTrackSelfShop;
    @BindView(R2.id.order_track_self_address)
    TextView orderTrackSelfAddress;
    @BindView(R2.id.order_track_self_phone)
    TextView orderTrackSelfPhone;
    @BindView(R2.id.order_track_self_rl)
    RelativeLayout orderTrackSelfRl;
    @BindView(R2.id.order_track_rv)
    RecyclerView orderTrackRv;
    @BindView(R2.id.order_track_parent)
    LinearLayout orderTrackParent;

    /**
     * Order id passed to OrderTrackTask; this and the other String fields below come from Intent
     * extras in initData and stay null if an extra is absent.
     */
    private String orderId;
    private String address;
    //配送方式 1配送 2自提
    private String sendType;
    private String mentionPhone;
    private String phone;
    private String mentionName;
    private String expressName;
    /**
     * Courier tracking number, shown in the courier panel and copied by
     * orderTrackExpressCopyClick.
     */
    private String expressCode;
    /**
     * Must be non-empty before the customer-service button opens anything.
     */
    private String shopId;

    /**
     * Created only once tracking data arrives; stays null while there are no entries to show.
     */
    private OrderTrackAdapter adapter_track;//订单追踪

    /**
     * Returns no presenter, because this screen fetches its data through OrderTrackTask directly.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_order_track;
    }

    @Override
    protected void initView() {
        setImmersionBar(orderTrackToolbar);
        orderTrackTitle.setText("订单跟踪");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        address = intent.getStringExtra("address");
        sendType = intent.getStringExtra("sendType");
        phone = intent.getStringExtra("phone");
        //自提电话
        mentionPhone = intent.getStringExtra("mentionPhone");
        //自提联系人
        mentionName = intent.getStringExtra("mentionName");
        expressName = intent.getStringExtra("expressName");
        expressCode = intent.getStringExtra("expressCode");
        //店铺客服Id
        shopId = intent.getStringExtra("shopId");

        // The panels are filled from the Intent extras first, without waiting for the tracking
        // request.
        handleOrderSendTypeShow();

        initOrderTrackData();
    }

    private void initOrderTrackData() {
        //订单跟踪接口
        OrderTrackTask orderTrackTask = new OrderTrackTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                //拿到订单跟踪数据
                OrderTrackInfo info = (OrderTrackInfo) result;
                // Binds the list only if the result, its embedded part and its content list are
                // all non-empty; otherwise the RecyclerView gets no adapter and shows nothing.
                if (!Preconditions.isNullOrEmpty(info) && !Preconditions.isNullOrEmpty(info.get_embedded()) && !Preconditions.isNullOrEmpty(info.get_embedded().getContent())) {
                    handleBindOrderTrackAdapter(info.get_embedded());
                }
            }
        });
        // The order id is the only argument; a null orderId from a missing extra is passed through
        // unchanged.
        orderTrackTask.execute(orderId);
    }

    private void handleBindOrderTrackAdapter(OrderTrackInfo.EmbeddedBean embedded) {
        // Each call builds a new layout manager and adapter, so binding again replaces the list
        // rather than appending to it.
        LinearLayoutManager linearLayoutManagerTrack = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderTrackRv.setHasFixedSize(true);
        orderTrackRv.setFocusable(false);
        orderTrackRv.setLayoutManager(linearLayoutManagerTrack);
        //设置适配器
        adapter_track = new OrderTrackAdapter(R.layout.module_shopping_item_order_track, embedded.getContent());
        orderTrackRv.setAdapter(adapter_track);
    }

    /**
     * 处理界面是否 显示 地址填写 或 显示快递号
     */
    private void handleOrderSendTypeShow() {
        // Comparing against the literal first lets a null sendType fall through to the last branch
        // instead of throwing.
        if ("2".equals(sendType)) {
            //自提
            SHelper.vis(orderTrackSelfRl);
            SHelper.gone(orderTrackExpressRl);
            // For pickup the shop line is built from two fixed string resources, not from Intent
            // data.
            orderTrackSelfShop.setText(getString(R.string.order_send) + getString(R.string.order_self));

            // The address line uses the fullest form available. With mentionName, address "A" and
            // name "B" give the prefix + "A（B）", and a null address becomes an empty string.
            // Without a name it shows the address alone, and with neither it shows 暂无.
            if (!Preconditions.isNullOrEmpty(mentionName)) {
                orderTrackSelfAddress.setText(getString(R.string.order_track_self) + (address == null ? "" : address) + "（" + mentionName + "）");
            } else if (!Preconditions.isNullOrEmpty(address)) {
                orderTrackSelfAddress.setText(getString(R.string.order_track_self) + address);
            } else {
                orderTrackSelfAddress.setText(getString(R.string.order_track_self) + "暂无");
            }

            // The phone row and its tap-to-dial link appear only when a pickup phone was passed.
            if (!Preconditions.isNullOrEmpty(mentionPhone)) {
                SHelper.vis(orderTrackSelfPhone);
                handleOrderTelClick();
            } else {
                SHelper.gone(orderTrackSelfPhone);
            }

        } else if ("1".equals(sendType)) {
            //配送
            SHelper.gone(orderTrackSelfRl);
            SHelper.vis(orderTrackExpressRl);

            // A missing courier name or code falls back to 暂无, and with no code the copy button is
            // hidden as well.
            if (!Preconditions.isNullOrEmpty(expressName)) {
                orderTrackExpressCo.setText(getString(R.string.order_express) + expressName);
            } else {
                orderTrackExpressCo.setText(getString(R.string.order_express) + "暂无");
            }

            if (!Preconditions.isNullOrEmpty(expressCode)) {
                orderTrackExpressNum.setText(getString(R.string.order_express_code) + expressCode);
                SHelper.vis(orderTrackExpressCopy);
            } else {
                orderTrackExpressNum.setText(getString(R.string.order_express_code) + "暂无");
                SHelper.gone(orderTrackExpressCopy);
            }

        } else {
            // An unknown or absent sendType hides the pickup panel and leaves the courier panel as
            // the layout defines it.
            SHelper.gone(orderTrackSelfRl);
        }
    }

    /**
     * LinkMovementMethod is needed for the ClickableSpan set below to receive taps on this
     * TextView.
     */
    private void handleOrderTelClick() {
        orderTrackSelfPhone.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan telClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //添加拨打电话功能
                if (!Preconditions.isNullOrEmpty(mentionPhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mentionPhone));
                    startActivity(dialIntent);
                } else {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the number in home_red and underlined so it reads as a link.
                ds.setColor(getResources().getColor(R.color.home_red));
                ds.setUnderlineText(true);
            }
        };

        // The text is built as the 联系电话 label followed by the number, with telClick attached
        // through setClickSpan.
        if (!Preconditions.isNullOrEmpty(mentionPhone)) {
            RxTextTool.getBuilder("")
                    .append("联系电话: ")
                    .append(mentionPhone)
                    .setClickSpan(telClick)
                    .into(orderTrackSelfPhone);
        } else {
            RxTextTool.getBuilder("")
                    .append("联系电话: ")
                    .append(phone)
                    .setClickSpan(telClick)
                    .into(orderTrackSelfPhone);
        }
    }

    /**
     * 复制到剪切板
     */
    private void copy(String useCode) {
        // 得到剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the code on the clipboard as plain text; nothing is copied if the clipboard service
        // is unavailable.
        ClipData clip = ClipData.newPlainText("", useCode);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
    }

    @OnClick(R2.id.order_track_back)
    void orderTrackBackClick() {
        this.finish();
    }

    @OnClick(R2.id.order_track_service)
    void orderTrackServiceClick() {
        //店铺客服跳转
        if (BaseUserUtils.showIsLoginDialog(OrderTrackActivity.this) && !Preconditions.isNullOrEmpty(shopId)) {
            CustomServerUtils.startCustomServerActivity(this, shopId, 1,"","");
        }
    }

    @OnClick(R2.id.order_track_express_copy)
    void orderTrackExpressCopyClick() {
        //复制快递单号
        String payNoRidNo = expressCode;
        // Copies and shows the 已复制 toast only when a tracking number exists.
        if (!Preconditions.isNullOrEmpty(payNoRidNo)) {
            copy(payNoRidNo);
            WpToast.l(OrderTrackActivity.this, "已复制");
        }
    }
}
