/*
 * Shows the refund detail screen for one order item: a three-step status header, a summary of the
 * returned goods, and a timeline list of refund records. initView reads the order, refund mark and
 * item id from the launching Intent, builds the list with its timeline decoration, and paints the
 * header from the passed mark. The list's automatic refresh calls getRefundDetail, whose callback
 * overwrites refundMark and operateType from the first record, fills the adapter and goods
 * summary, then repaints the header. Tapping a record's time layout opens RefundActivity and
 * closes this screen; a RESULT_OK return triggers a refetch.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TimeLineDecoration;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.orderList.enums.OrderRefundMarkType;
import com.jz.community.moduleshopping.refund.adapter.RefundDetailAdapter;
import com.jz.community.moduleshopping.refund.bean.RefundDetailBean;
import com.jz.community.moduleshopping.refund.task.RefundDetailTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseMvpActivity implements OnRefreshListener {

    /**
     * Refund status code; it starts as the Intent's "refundMark" and is replaced by the first
     * fetched record's status, which handleRefundState compares against OrderRefundMarkType
     * values.
     */
    private String refundMark;

    /**
     * Order passed in by the launcher; its order id is the first argument to RefundDetailTask, and
     * it is also handed to the adapter.
     */
    OrderDetailBean orderDetailBean;

    /**
     * Order item id from the Intent, sent with the order id to RefundDetailTask and forwarded to
     * RefundActivity when a record is tapped.
     */
    private String itemId;

    @BindView(R2.id.title_toolbar)
    Toolbar commitOrderToolbar;
    @BindView(R2.id.tv_refund_indicator_one)
    TextView tvRefundIndicatorOne;
    @BindView(R2.id.ll_refund_indicator_one)
    LinearLayout llRefundIndicatorOne;
    @BindView(R2.id.tv_refund_indicator_two)
    TextView tvRefundIndicatorTwo;
    @BindView(R2.id.ll_refund_indicator_two)
    LinearLayout llRefundIndicatorTwo;
    @BindView(R2.id.tv_refund_indicator_three)
    TextView tvRefundIndicatorThree;
    @BindView(R2.id.ll_refund_indicator_three)
    LinearLayout llRefundIndicatorThree;
    @BindView(R2.id.ll_refund_indicator)
    LinearLayout llRefundIndicator;
    @BindView(R2.id.rv_refund_detail_RefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_refund_detail_list)
    RecyclerView rvRefundDetailList;
    /**
     * Set from the first order item in handleRefundDetailInfo; it stays 0 until a fetch returns
     * records.
     */
    private int distributionType;
    @BindView(R2.id.refund_img)
    ImageView refundImg;
    @BindView(R2.id.refund_name)
    TextView refundName;
    @BindView(R2.id.refund_num)
    TextView refundNum;
    @BindView(R2.id.refund_standard)
    TextView refundStandard;
    @BindView(R2.id.refund_amount_price_tv)
    TextView refundAmountPriceTv;
    @BindView(R2.id.refund_goods_layout)
    LinearLayout refundGoodsLayout;

    /**
     * Operator type of the first fetched record; it is null until the first successful fetch, so
     * the "system" branch of handleRefundState can only match after data arrives.
     */
    private String operateType;



    @Override
    protected void initView() {
        setImmersionBar(commitOrderToolbar);
        initTitle("退款详情", "");
        // The extras must be read before setTimeLineDecoration, because the adapter is built with
        // itemId and orderDetailBean, and autoRefresh there starts the fetch that uses them.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        refundMark = getIntent().getStringExtra("refundMark");
        itemId = getIntent().getStringExtra("itemId");
        setTimeLineDecoration();
        // Paints the header from the Intent's mark only; it runs again with server data in
        // getRefundDetail.
        handleRefundState();
    }

    /**
     * Created in handelBindAdapter; getRefundDetail and the click listener both use it, so it must
     * exist before the first refresh completes.
     */
    RefundDetailAdapter refundDetailAdapter;

    private void setTimeLineDecoration() {
        TimeLineDecoration.TimeLineCallback callback = new TimeLineDecoration.TimeLineCallback() {

            @Override
            public Rect getRect(int position) {
                return null;
            }

            @Override
            public int getTimeLineType(int position) {
                if (position == 0) {
                    //首个节点
                    return 1;
                } else {
                    //普通节点
                    return 0;
                }
            }

            @Override
            public boolean isShowDivider(int position) {
                return true;
            }
        };
        TimeLineDecoration decoration = new TimeLineDecoration(this)
                .setLineColor(R.color.dividerColor)
                .setLineWidth(1f)
                .setLeftDistance(16)
                .setTopDistance(18)
                .setNormalMarker(R.drawable.marker)
                .setBeginMarker(R.drawable.begin_marker)
                .setEndMarker(R.drawable.marker)
                .setCallback(callback);
        handelBindAdapter(decoration);
    }


    private void handelBindAdapter(TimeLineDecoration decoration) {
        rvRefundDetailList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; records arrive only through setNewData in getRefundDetail.
        refundDetailAdapter = new RefundDetailAdapter(R.layout.module_shopping_item_refund_detail, new ArrayList<>(), itemId, orderDetailBean, this);
        rvRefundDetailList.setAdapter(refundDetailAdapter);
        rvRefundDetailList.addItemDecoration(decoration);
        refreshLayout.setOnRefreshListener(this);
        // The listener is set on the line above so that this automatic refresh reaches onRefresh
        // and performs the first fetch.
        refreshLayout.autoRefresh();

        refundDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a record's time layout react; other child clicks reported by the
                // adapter are ignored here.
                if (view.getId() == R.id.refund_time_layout) {
                    Intent intent = new Intent(RefundDetailActivity.this, RefundActivity.class);
                    intent.putExtra("orderDetailBean", refundDetailAdapter.getItem(position).getOrderInfo());
                    // The record's id travels under the key "position", not its list index; the
                    // refund type comes from the first item of that record's order.
                    intent.putExtra("position", refundDetailAdapter.getItem(position).getId());
                    intent.putExtra("refundType", refundDetailAdapter.getItem(position).getOrderInfo().getOrderItemList().get(0).getRefundType());//退款策略
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                    // This screen closes after launching RefundActivity, so going back does not
                    // land on the stale detail.
                    finish();
                }
            }
        });
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data is loaded directly through RefundDetailTask.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_refund_detail;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull or autoRefresh reloads the whole record list in one request.
        getRefundDetail();
    }

    /**
     * 状态显示
     */
    private void handleRefundState() {
        // An empty or absent mark highlights step two.
        if (Preconditions.isNullOrEmpty(refundMark)) {
            showIndicatorTwo();
        } else {
            // Status 7 counts as finished (step three highlighted, step two greyed) only when the
            // operator is "system"; otherwise it falls to the step-two branch below. Marks
            // matching none of statuses 4 to 8 leave the header untouched. Nothing here resets
            // step three, so once highlighted it stays highlighted even if a later call highlights
            // step two.
            if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_7.getOrderRefundStatus()) &&"system".equals(operateType)) {
                showIndicatorThree();
                showIndicatorUnSelectedTwo();
            } else {
                if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_5.getOrderRefundStatus())) {
                    showIndicatorThree();
                    showIndicatorUnSelectedTwo();
                } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_6.getOrderRefundStatus())) {
                    showIndicatorThree();
                    showIndicatorUnSelectedTwo();
                } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_8.getOrderRefundStatus())) {
                    showIndicatorThree();
                    showIndicatorUnSelectedTwo();
                } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_7.getOrderRefundStatus())) {
                    showIndicatorTwo();
                } else if (refundMark.equals(OrderRefundMarkType.ORDER_REFUND_STATUS_4.getOrderRefundStatus())) {
                    showIndicatorTwo();
                }
            }
        }
    }

    /**
     * 获取列表数据
     */
    private void getRefundDetail() {
        // The fetch is keyed by the order id and the item id, both taken from the Intent.
        new RefundDetailTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The refresh spinner is stopped before any checks, so it ends even when no
                // records come back.
                refreshLayout.finishRefresh();
                // The task is expected to deliver a List of RefundDetailBean; the cast is
                // unchecked.
                List<RefundDetailBean> refundDetailBeans = (List<RefundDetailBean>) obj;
                // On a null or empty result the list, goods summary and header keep whatever they
                // showed before.
                if (!Preconditions.isNullOrEmpty(refundDetailBeans)) {
                    // The first record is taken as the current one: its status and operator type
                    // decide the header.
                    refundMark = refundDetailBeans.get(0).getStatus();
                    operateType = refundDetailBeans.get(0).getOperateType();
                    // After the adapter gets the list, handleRefundDetailInfo reads
                    // distributionType from the first order item, which is why it runs before
                    // setDistributionType passes that value to the adapter.
                    refundDetailAdapter.setNewData(refundDetailBeans);
                    //退货信息处理
                    handleRefundDetailInfo(refundDetailBeans);
                    // 设置配送方式
                    refundDetailAdapter.setDistributionType(distributionType);
                    //退款状态处理
                    handleRefundState();
                }
            }
        }).execute(orderDetailBean.getOrderId(), itemId);
    }

    /**
     * 退货商品信息处理
     */
    private void handleRefundDetailInfo(List<RefundDetailBean> refundDetailBeans) {
        // The goods summary becomes visible only once a non-empty result has arrived.
        SHelper.vis(refundGoodsLayout);
        // Only the first item of the first record's order is shown.
        List<OrderDetailBean.OrderItemListBean> orderInfos = refundDetailBeans.get(0).getOrderInfo().getOrderItemList();
        distributionType = orderInfos.get(0).getDistributionType();
        OrderDetailBean.OrderItemListBean orderItemListBean = orderInfos.get(0);
        BaseImageLoaderUtils.getInstance().loadDefaltImage(this, refundImg, orderItemListBean.getGoodsImg());
        // The quantity label is hidden when there is no refund count; otherwise it reads the
        // multiplication sign followed by the count.
        if (!Preconditions.isNullOrEmpty(orderItemListBean.getRefundCount())) {
            SHelper.vis(refundNum);
            refundNum.setText(getString(R.string.comm_app_multiplication) + orderItemListBean.getRefundCount());

        } else {
            SHelper.gone(refundNum);
        }
        refundName.setText(orderItemListBean.getGoodsName());
        refundStandard.setText(orderItemListBean.getSkuName());
        // The refund amount is the item's real price split evenly over its goods count and
        // multiplied by the refund count, e.g. real price 30, 3 goods and 2 refunded give 30 / 3 *
        // 2 = 20 before roundByGoodPrice, prefixed with the currency string. Without a real price
        // the text is left unchanged.
        if (!Preconditions.isNullOrEmpty(orderItemListBean.getRealPrice())) {

            refundAmountPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderItemListBean.getRealPrice()) / ((double) ConverterUtils.toInt(orderItemListBean.getGoodsCount()))
                    * ((double) ConverterUtils.toInt(orderItemListBean.getRefundCount()))));

        }
    }



    /**
     * 第二个选中
     */
    private void showIndicatorTwo() {
        tvRefundIndicatorTwo.setBackgroundResource(R.mipmap.refund_title_selected);
        tvRefundIndicatorTwo.setTextColor(ContextCompat.getColor(this, R.color.font_red));
    }

    /**
     * 第二个未选中
     */
    private void showIndicatorUnSelectedTwo() {
        // Resets step two to the grey unselected look; every branch that highlights step three
        // also calls this.
        tvRefundIndicatorTwo.setBackgroundResource(R.mipmap.refund_title_unselected);
        tvRefundIndicatorTwo.setTextColor(ContextCompat.getColor(this, R.color.font_gary_999));
    }

    /**
     * 第三个选中
     */
    private void showIndicatorThree() {
        tvRefundIndicatorThree.setBackgroundResource(R.mipmap.refund_title_selected);
        tvRefundIndicatorThree.setTextColor(ContextCompat.getColor(this, R.color.font_red));
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result refetches; any other result leaves the list as it was.
        if (resultCode == RESULT_OK) {
            getRefundDetail();

        }
    }
}
