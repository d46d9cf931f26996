/*
 * Lets the user request a refund or after-sales claim for one item of an order: how many units, a
 * reason, a written description and photos of the problem. initData reads the order JSON and item
 * id from the intent and finds the matching order item in loadOrderInfo. In edit mode it also
 * loads an existing request and fills the form with it. The picked reason, the unit count in
 * refundItemNums and the shared imageList all feed refundBtnClick, which uploads local images
 * first if needed and then submits through AddRefundInfoTask. On success it broadcasts an event
 * and opens the refund detail screen.
 */
package com.jz.community.moduleorigin.refund.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.ScreenMonitor;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.evaluate.task.UploadImageTask;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;
import com.jz.community.moduleorigin.refund.adapter.ImagePickerAdapter;
import com.jz.community.moduleorigin.refund.info.GoodItemInfo;
import com.jz.community.moduleorigin.refund.info.RefundDetailInfo;
import com.jz.community.moduleorigin.refund.info.RefundReasonInfo;
import com.jz.community.moduleorigin.refund.info.UploadImageBean;
import com.jz.community.moduleorigin.refund.task.AddRefundInfoTask;
import com.jz.community.moduleorigin.refund.task.GetRefundDetailInfoTask;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OriginRefundActivity extends BaseMvpActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Request code for the image selector, matched again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 100;

    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.comm_line_view)
    View commLineView;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.refund_item_iv)
    ImageView refundItemIv;
    @BindView(R2.id.refund_item_title_tv)
    TextView refundItemTitleTv;
    @BindView(R2.id.refund_item_price_tv)
    TextView refundItemPriceTv;
    @BindView(R2.id.refund_item_minus)
    ImageView refundItemMinus;
    @BindView(R2.id.refund_item_nums)
    TextView refundItemNums;
    @BindView(R2.id.refund_item_add)
    ImageView refundItemAdd;
    @BindView(R2.id.cart_item_change)
    LinearLayout cartItemChange;
    @BindView(R2.id.refund_reason_layout)
    LinearLayout refundReasonLayout;
    @BindView(R2.id.refund_edit)
    EmojiconEditText refundEdit;
    @BindView(R2.id.refund_recyclerView)
    RecyclerView refundRecyclerView;
    @BindView(R2.id.refund_btn)
    Button refundBtn;
    @BindView(R2.id.refund_reason_tv)
    TextView refund_reason_tv;
    @BindView(R2.id.refund_parent_Layout)
    LinearLayout refund_parent_Layout;
    /**
     * Filled only from the intent extras "orderId", "itemId" and "orderInfo", and passed on
     * unchanged to the detail screen after submitting.
     */
    private String orderId;
    private String itemId;
    /**
     * The order line being refunded, chosen in loadOrderInfo; the stepper limit, the price and the
     * submitted product fields all read from it.
     */
    private OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean orderItemsBean;
    private OriginOrderDetailInfo orderDetailBean;
    private boolean isEdit;

    private ImagePickerAdapter adapter_img;
    /**
     * The one list behind the photo grid: the picker result, edit-mode loading and deletes all
     * rewrite it, then hand it back to adapter_img.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Set either by the reason dialog or by an existing request in edit mode; isNotNull refuses to
     * submit while the remark is empty.
     */
    private String refundReasonCode;
    private String refundReasonRemark;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.origin_refund_layout;
    }

    @Override
    protected void initData() {
        // handelBindAdapter runs before anything else so adapter_img exists when the edit-mode
        // callback fills in images, and loadOrderInfo runs before the task so orderItemsBean is
        // set when that callback calls calculateGoodPrice.
        super.initData();
        handelBindAdapter();
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        orderId = getIntent().getStringExtra("orderId");
        itemId = getIntent().getStringExtra("itemId");
        orderDetailBean = JsonUtils.parseObject(getIntent().getStringExtra("orderInfo"), OriginOrderDetailInfo.class);
        loadOrderInfo();

        if (isEdit) {
            new GetRefundDetailInfoTask(this, true, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    RefundDetailInfo detailInfo = (RefundDetailInfo) result;
                    // Only the first product of the existing request is used, which matches this
                    // screen's one-item form.
                    RefundDetailInfo.ProductListBean bean = detailInfo.getProductList().get(0);
                    refundItemNums.setText(ConverterUtils.toString(bean.getProductNumber()));
                    refundEdit.setText(detailInfo.getReason());
                    refund_reason_tv.setText(detailInfo.getRefundReasonRemark());
                    refundReasonRemark = detailInfo.getRefundReasonRemark();
                    refundReasonCode = detailInfo.getRefundReasonCode();

                    calculateGoodPrice();

                    // Stored images come back as one comma-joined string in the first entry; for
                    // example "a.jpg,b.jpg" becomes two grid entries.
                    if (!detailInfo.getProductImage().isEmpty()) {
                        imageList.clear();
                        imageList.addAll(Arrays.asList(detailInfo.getProductImage().get(0).split(",")));
                        adapter_img.setImages(imageList);
                    }
                }
            }).execute(itemId);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("申请售后", "");
        // Called on every layout pass of the root layout so onGlobalLayout can show or hide the
        // submit button.
        refund_parent_Layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @OnClick(R2.id.refund_reason_layout)
    public void refundReasonClick() {
        // The dialog reports the chosen reason through the listener; its description is both shown
        // and kept as the remark that is submitted.
        OriginRefundReasonDialog refundReasonDialog = new OriginRefundReasonDialog(this);
        refundReasonDialog.setOnClickListener(new OriginRefundReasonDialog.OnClickListener() {
            @Override
            public void onClick(RefundReasonInfo.EmbeddedBean.ContentBean reasonBean) {
                refund_reason_tv.setText(reasonBean.getDescription());
                refundReasonRemark = reasonBean.getDescription();
                refundReasonCode = reasonBean.getCode();
            }
        });
        refundReasonDialog.show();
    }

    @OnClick(R2.id.refund_btn)
    public void refundBtnClick() {
        // isNotNull shows its own toast, so a failed check just stops here.
        if (!isNotNull(refundEdit.getText().toString())) {
            return;
        }

        // With reason code "501" or "506" photos are optional; with any other code at least one
        // image is required, and otherwise a toast asks for one. If the first image path contains
        // "http", the whole list is taken as already uploaded, joined by ArrayUtil.listToString
        // and submitted directly. Otherwise every path is uploaded first.
        if (("501".equals(refundReasonCode) || "506".equals(refundReasonCode)) || !Preconditions.isNullOrEmpty(adapter_img.getImages())) {
            if (!Preconditions.isNullOrEmpty(adapter_img.getImages())) {
                if (adapter_img.getImages().get(0).contains("http")) {
                    submitRefund(ArrayUtil.listToString(adapter_img.getImages()));
                } else {
                    uploadFile((ArrayList<String>) adapter_img.getImages());
                }
            } else {
                submitRefund("");
            }

        } else {
            WpToast.l(this, "必须上传问题商品图片");
        }
    }

    @OnClick(R2.id.refund_item_minus)
    public void minusBtnClick() {
        // Lowers the unit count by one but never below 1; for example 2 becomes 1, while a click
        // at 1 changes nothing.
        int temp_num = ConverterUtils.toInt(refundItemNums.getText().toString());
        int reslut_num = temp_num - 1;
        if (reslut_num >= 1) {
            refundItemNums.setText(ConverterUtils.toString(reslut_num));
            calculateGoodPrice();
        }
    }

    @OnClick(R2.id.refund_item_add)
    public void addBtnClick() {
        int temp_num = ConverterUtils.toInt(refundItemNums.getText().toString());
        int reslut_num = temp_num + 1;
        // Raises the unit count only up to the ordered quantity; with 3 ordered and 3 shown, 4 is
        // rejected.
        if (orderItemsBean.getProductNumber() >= reslut_num) {
            refundItemNums.setText(ConverterUtils.toString(reslut_num));
            calculateGoodPrice();
        }
    }

    private void calculateGoodPrice() {
        // Unit price times the shown count, for example 12.5 × 2 = 25.0, passed through
        // CharacterUtils.roundByGoodPrice and prefixed with the currency string.
        refundItemPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderItemsBean.getProductMoneyOld()) * ConverterUtils.toInt(refundItemNums.getText().toString())));
    }


    private void uploadFile(ArrayList<String> pathList) {
        // Sends every path in one task; a null response or empty data list shows an upload-failure
        // toast and nothing is submitted.
        new UploadImageTask(OriginRefundActivity.this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                UploadImageBean bean = (UploadImageBean) result;
                if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getData())) {
                    submitRefund(ArrayUtil.listToString(bean.getData()));
                } else {
                    WpToast.l(OriginRefundActivity.this, "上传失败");
                }
            }
        }).execute(pathList);
    }

    private void submitRefund(String images) {
        // The item list from goodItemInfo goes as JSON. A null result is treated as success, and
        // any non-null result is read as a BaseResponseInfo whose message, if present, is shown as
        // a toast while the user stays on the form.
        new AddRefundInfoTask(this, JSON.toJSONString(goodItemInfo()), true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                if (result == null) {
                    // Event 4013 is posted before this screen finishes, so subscribers learn of
                    // the new request.
                    EventBus.getDefault().post(new AppEvent(4013));

                    Intent intent = new Intent(OriginRefundActivity.this, OriginRefundDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("orderInfo", JSON.toJSONString(orderDetailBean));
                    startActivity(intent);
                    finish();
                } else {
                    BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;
                    if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                        return;
                    }

                    if (!Preconditions.isNullOrEmpty(baseResponseInfo.getMessage())) {
                        WpToast.l(OriginRefundActivity.this, baseResponseInfo.getMessage());
                    }
                }
            }
        }).execute(images, orderItemsBean.getProductMoneyNew(), orderId, orderItemsBean.getProductId(), refundReasonCode, refundReasonRemark, refundEdit.getText().toString());
    }

    /**
     * Builds a single-entry list: the ordered quantity goes in productNumber and the count the
     * user picked goes in refundSum.
     */
    private List<GoodItemInfo> goodItemInfo() {
        List<GoodItemInfo> infoList = new ArrayList<>();
        GoodItemInfo info = new GoodItemInfo();
        info.setItemId(orderItemsBean.getId());
        info.setProductId(orderItemsBean.getProductId());
        info.setProductImage(orderItemsBean.getProductImage());
        info.setProductName(orderItemsBean.getProductName());
        info.setProductNumber(ConverterUtils.toString(orderItemsBean.getProductNumber()));
        info.setProductPrice(orderItemsBean.getProductMoneyNew());
        info.setRefundSum(refundItemNums.getText().toString());
        infoList.add(info);
        return infoList;
    }

    /**
     * Checks the chosen reason first and the typed description second, so only one toast shows per
     * attempt.
     */
    private boolean isNotNull(String remark) {
        if (Preconditions.isNullOrEmpty(refundReasonRemark)) {
            WpToast.l(this, "请选择退款理由");
            return false;
        } else if (Preconditions.isNullOrEmpty(remark)) {
            WpToast.l(this, "请详细描述退款原因");
            return false;
        }
        return true;
    }

    private void handelBindAdapter() {
        // The grid holds up to 8 images in 4 columns, the same limit given to the image selector.
        adapter_img = new ImagePickerAdapter(this, new ArrayList<String>(), 8);
        adapter_img.setOnItemClickListener(this);
        refundRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        refundRecyclerView.setNestedScrollingEnabled(true);
        refundRecyclerView.setHasFixedSize(true);
        refundRecyclerView.setAdapter(adapter_img);
    }

    private void loadOrderInfo() {
        // Matches by item id from the intent; the loop does not stop early, so the last matching
        // item is the one kept.
        for (OriginOrderDetailInfo.EmbeddedBean.OrderItemsBean orderItemsBean1 : orderDetailBean.get_embedded().getOrderItems()) {
            if (orderItemsBean1.getId().equals(itemId)) {
                orderItemsBean = orderItemsBean1;
            }
        }
        BaseImageLoaderUtils.getInstance().loadDefaltImage(OriginRefundActivity.this, refundItemIv, orderItemsBean.getProductImage());
        refundItemTitleTv.setText(orderItemsBean.getProductName());
        refundItemNums.setText(ConverterUtils.toString(orderItemsBean.getProductNumber()));
        // The initial price uses the full ordered quantity and the new unit price;
        // calculateGoodPrice replaces it once the count changes.
        refundItemPriceTv.setText(getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(orderItemsBean.getProductMoneyNew())));

    }

    @Override
    public void onItemClick(View view, int position) {
        // position -1 is the "add image" cell
        if (position != -1) {
            int codeIndex = -1;
            // Previews are flagged as local files (1) when the first image is not an http URL,
            // otherwise -1, and that flag is passed to the browser as "isFromFile".
            if (!imageList.get(0).contains("http")) {
                codeIndex = 1;

            }

            Intent intent = new Intent(OriginRefundActivity.this, ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", imageList);
            intent.putExtra("Key_CurrentPosition", position);
            intent.putExtra("isFromFile", codeIndex);

            startActivity(intent);


        } else {
            // The current list is passed as the preselection, so the result returned in
            // onActivityResult is the complete new selection.
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(8)
                    .setSelected(imageList)
                    .setViewImage(true)
                    .start(this, IMAGE_PICKER);
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The adapter's position is used directly as an imageList index.
        imageList.remove(position);
        adapter_img.setImages(imageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and calls with no returned intent; the "select_result" list
        // replaces imageList entirely.
        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            imageList.clear();
            imageList.addAll(result);
            adapter_img.setImages(imageList);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Shows the submit button while ScreenMonitor.isVisible reports true for this activity and
        // removes it from layout otherwise.
        if (ScreenMonitor.isVisible(OriginRefundActivity.this)) {
            SHelper.vis(refundBtn);
        } else {
            SHelper.gone(refundBtn);

        }
    }
}
