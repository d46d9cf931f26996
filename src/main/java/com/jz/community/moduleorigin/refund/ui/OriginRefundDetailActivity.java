/*
 * Shows the after-sales detail for one refunded order item. initData reads the item id, order id
 * and order JSON from the launching Intent and keeps the order's pickup type. It then starts a
 * task keyed by the item id. When the task completes, its callback fills three areas: the status
 * header, the evidence-image grid with reason text, and the product summary. Tapping the countdown
 * row reopens the refund form in edit mode with the same extras and closes this page.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.evaluate.adapter.ImageEvaluateAdapter;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateMediaType;
import com.jz.community.moduleorigin.evaluate.bean.MediaType;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.refund.info.RefundDetailInfo;
import com.jz.community.moduleorigin.refund.task.GetRefundDetailInfoTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：原产地订单退款的详情页面
 */

public class OriginRefundDetailActivity extends BaseMvpActivity {
    /**
     * These view fields are assigned by OriginRefundDetailActivity_ViewBinding. They are null
     * before binding and again after unbind, so touch them only while the page is bound.
     */
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.refund_detail_title_tv)
    TextView refundDetailTitleTv;
    @BindView(R2.id.refund_detail_state_tv)
    TextView refundDetailStateTv;
    @BindView(R2.id.refund_detail_des_tv)
    TextView refundDetailDesTv;
    @BindView(R2.id.refund_detail_recyclerView)
    RecyclerView refundDetailRecyclerView;
    @BindView(R2.id.refund_detail_iv)
    ImageView refundDetailIv;
    @BindView(R2.id.refund_title_tv)
    TextView refundTitleTv;
    @BindView(R2.id.refund_reason_des_tv)
    TextView refund_reason_des_tv;
    @BindView(R2.id.refund_detail_time_layout)
    LinearLayout refund_detail_time_layout;
    @BindView(R2.id.refund_detail_time_countdownView)
    CountdownView refund_detail_time_countdownView;
    @BindView(R2.id.refund_price_tv)
    TextView refundPriceTv;
    @BindView(R2.id.refund_count_tv)
    TextView refundCountTv;

    /**
     * Refund item id from the Intent. It is the argument of the detail task and is passed back
     * unchanged when the form is reopened for editing.
     */
    private String itemId;
    private String orderId;
    private ImageEvaluateAdapter adapter_img;
    private OriginOrderDetailInfo orderDetailBean;
    /**
     * Pickup type copied from the order. In status 0, a value of 1 selects the pickup-point
     * wording, and any other value selects the supermarket service-desk wording.
     */
    private int sendType;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.origin_refund_detail_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("售后详情","");
    }

    @Override
    protected void initData() {
        super.initData();

        itemId = getIntent().getStringExtra("itemId");
        orderId = getIntent().getStringExtra("orderId");
        // The whole order bean is kept, not just its pickup type, so that refundBtnClick can
        // serialize it back to JSON for the refund form.
        orderDetailBean = JsonUtils.parseObject(getIntent().getStringExtra("orderInfo"),OriginOrderDetailInfo.class);
        // sendType is read here, before the task starts, so it is already set when loadRefundStats
        // runs in the callback.
        sendType = orderDetailBean.getPickUpGoodsType();

        // Must follow the Intent reads above, because the task is executed with itemId.
        getRefundDetailData();
    }

    /**
     * Bound to the countdown row, which loadRefundStats makes visible in the rejected state when
     * yesOrNo is 0.
     */
    @OnClick(R2.id.refund_detail_time_layout)
    public void refundBtnClick(){
        // Sends isEdit true plus the same orderId, itemId and order JSON, so the form opens for
        // this item. finish() then closes this page, so going back from the form does not land
        // here.
        startActivity(new Intent(OriginRefundDetailActivity.this, OriginRefundActivity.class)
                .putExtra("isEdit",true).putExtra("orderId",orderId).putExtra("itemId",itemId)
                .putExtra("orderInfo", JSON.toJSONString(orderDetailBean)));
        finish();
    }

    private void getRefundDetailData() {
        GetRefundDetailInfoTask refundDetailTask = new GetRefundDetailInfoTask( this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                // The result is cast straight to RefundDetailInfo. The three render steps that
                // follow each write to their own views, so they do not depend on each other's
                // output.
                RefundDetailInfo refundDetailInfo = (RefundDetailInfo) object;
                loadRefundStats(refundDetailInfo);
                handelBindAdapter(refundDetailInfo);
                loadRefundDetail(refundDetailInfo);
            }
        });
        refundDetailTask.execute(itemId);
    }

    /**
     * Only the first entry of productImage is read, and it is split on commas into image URLs. For
     * example, "a.jpg,b.jpg" gives two image cells in a four-column grid, while an empty
     * productImage list gives an empty grid.
     */
    private void handelBindAdapter(RefundDetailInfo refundDetailInfo) {
        ArrayList<EvaluateMediaType> list = new ArrayList<>();
        if (!refundDetailInfo.getProductImage().isEmpty()) {
            List<String> showUrlList = Arrays.asList(refundDetailInfo.getProductImage().get(0).split(","));
            for (String s : showUrlList) {
                EvaluateMediaType type = new EvaluateMediaType();
                type.setType(MediaType.IMAGE);
                type.setUrl(s);
                list.add(type);
            }
        }
        adapter_img = new ImageEvaluateAdapter(list, OriginRefundDetailActivity.this);
        refundDetailRecyclerView.setLayoutManager(new GridLayoutManager(OriginRefundDetailActivity.this, 4));
        refundDetailRecyclerView.setNestedScrollingEnabled(true);
        refundDetailRecyclerView.setHasFixedSize(true);
        refundDetailRecyclerView.setAdapter(adapter_img);

        // The reason box shows the user's remark on the first line and the selected reason on the
        // second.
        refund_reason_des_tv.setText(refundDetailInfo.getRefundReasonRemark()+"\n"+refundDetailInfo.getReason());
    }

    /**
     * Maps status codes -1 to 6 to header texts. Any other code leaves the three text views as the
     * layout defines them. Statuses 2 to 6 hide some of the views with SHelper.gone.
     */
    private void loadRefundStats(RefundDetailInfo refundDetailInfo) {
        switch (refundDetailInfo.getStatus()){
            case -1:
                refundDetailTitleTv.setText("我们正在处理您的申请");
                refundDetailStateTv.setText("退款申请已提交");
                refundDetailDesTv.setText("申请提交后3天，商家仍未处理，将视为同意处理。");
                break;
            case 0:
                refundDetailTitleTv.setText("已同意退款申请");
                String sendStr = sendType == 1? "自提点" : "超市服务台";
                refundDetailStateTv.setText("请将退款商品放回" + sendStr + "，我们收到商品后会第一时间处理退款");
                refundDetailDesTv.setText("如果收到的商品和退款商品不一致，会影响您的退款结果。");
                break;
            case 1:
                refundDetailTitleTv.setText("驳回退款申请");
                refundDetailStateTv.setText(refundDetailInfo.getRejectReason());
                if (refundDetailInfo.getYesOrNo() == 0){
                    SHelper.gone(refundDetailDesTv);
                    SHelper.vis(refund_detail_time_layout);

                    // Both timestamps are parsed by RxTimeTool.string2Milliseconds. The countdown
                    // length is their difference; for example, a create time of 10:00:00 and a
                    // reject time of 10:30:00 give 1,800,000 ms, which is thirty minutes.
                    Long rejectTime = RxTimeTool.string2Milliseconds(refundDetailInfo.getRejectTime());
                    Long createTime = RxTimeTool.string2Milliseconds(refundDetailInfo.getCreateTime());
                    Long lodingTimes = rejectTime-createTime;
                    refund_detail_time_countdownView.start(lodingTimes);
                }

                break;
            case 2:
                refundDetailTitleTv.setText("退款商品回收中");
                SHelper.gone(refundDetailStateTv,refundDetailDesTv);
                break;
            case 3:
                refundDetailTitleTv.setText("退款商品回收成功");
                SHelper.gone(refundDetailStateTv,refundDetailDesTv);
                break;
            case 4:
                refundDetailTitleTv.setText("退款商品回收失败");
                SHelper.gone(refundDetailStateTv,refundDetailDesTv);
                break;
            case 5:
                refundDetailTitleTv.setText("已同意退款");
                SHelper.gone(refundDetailStateTv);
                // The refund string is converted to a double, formatted by roundByGoodPrice and
                // prefixed with the comm_app_rmb currency string. Status 6 builds the same amount
                // text without the trailing note.
                refundDetailDesTv.setText("退款金额 " + getString(R.string.comm_app_rmb)  + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(refundDetailInfo.getRefund())) +
                        "，退款将按原支付方式返回，预计1-5个工作日到账，视具体收账方式不同而不同。");
                break;
            case 6:
                refundDetailTitleTv.setText("退款成功");
                SHelper.gone(refundDetailStateTv);
                refundDetailDesTv.setText("退款金额" + getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(refundDetailInfo.getRefund())));
                break;
        }
    }

    /**
     * Shows only the first product of the refund and that product's first image. The price is
     * formatted the same way as the refund amount, and the quantity is prefixed with the
     * comm_app_multiplication string.
     */
    private void loadRefundDetail(RefundDetailInfo refundDetailInfo) {
        List<RefundDetailInfo.ProductListBean> list = refundDetailInfo.getProductList();
        RefundDetailInfo.ProductListBean productListBean = list.get(0);

        BaseImageLoaderUtils.getInstance().loadDefaltImage(this,refundDetailIv,productListBean.getProductImage().get(0));
        refundTitleTv.setText(productListBean.getProductName());
        refundPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(productListBean.getProductPrice())));
        refundCountTv.setText(getString(R.string.comm_app_multiplication) + productListBean.getProductNumber());
    }
}
