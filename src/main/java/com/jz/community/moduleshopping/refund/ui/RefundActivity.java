/*
 * Lets a user file an after-sales refund request for one order item. initView reads the order,
 * item index, refund mark, item id and preset refund type from the launching Intent, fills a
 * one-row goods list and an image grid, and sets up the refund type buttons. The chosen type sets
 * refundReasonType and isRefundType, and each change rebuilds refundReasonDialog with that type.
 * On submit, images are uploaded first when there are any and the description is non-empty; the
 * upload result, reason, description and quantity then go to SubmitRefundTask, and a 200 code
 * posts an event, opens RefundDetailActivity and finishes.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.invoice.utils.ScreenMonitor;
import com.jz.community.moduleshopping.orderDetail.bean.OrderReFundReason;
import com.jz.community.moduleshopping.refund.adapter.ImagePickerAdapter;
import com.jz.community.moduleshopping.refund.adapter.RefundAdapter;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;
import com.jz.community.moduleshopping.refund.task.OrderUploadImageTask;
import com.jz.community.moduleshopping.refund.task.SubmitRefundTask;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for the image grid and as a global layout listener on refundLayout,
 * so both callbacks arrive back in this Activity.
 */
public class RefundActivity extends BaseMvpActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R2.id.title_toolbar)
    Toolbar commitOrderToolbar;

    @BindView(R2.id.ll_refund_indicator)
    LinearLayout llRefundIndicator;

    @BindView(R2.id.rv_refund_goods)
    RecyclerView rvRefundGoods;
    /**
     * Holds at most the one order item added in handelBindAdapter; submitRefund reads its current
     * quantity from the first entry.
     */
    private RefundAdapter refundAdapter;

    @BindView(R2.id.refund_edit)
    EmojiconEditText refundEdit;

    @BindView(R2.id.refund_edit_num)
    TextView refundEditNum;

    /**
     * Limit shown in the counter; text past it turns the counter red, but this code does not cut
     * the input.
     */
    private int maxEditLength = 300;

    @BindView(R2.id.refund_img_rv)
    RecyclerView refundImgRv;
    private OrderDetailBean orderDetailBean;
    /**
     * Index into the order item list, from the "position" extra, default 0.
     */
    private int position;

    @BindView(R2.id.ll_refund_data)
    LinearLayout llRefundData;
    /**
     * Set from the adapter's first item at submit time and sent as a string; keeps its previous
     * value (initially 0) if the adapter is empty.
     */
    private int buyNum;

    @BindView(R2.id.button_refund_submit)
    Button buttonRefundSubmit;

    private ImagePickerAdapter adapter_img;

    @BindView(R2.id.refund_reason_layout)
    RelativeLayout refund_reason_layout;
    @BindView(R2.id.refund_reason_text)
    TextView refund_reason_text;

    /**
     * Starts at 100, is passed to every new RefundReasonDialog and is overwritten with the id of
     * the reason the user picks.
     */
    int reasonId = 100;

    private RefundReasonDialog refundReasonDialog;

    /**
     * Request code that onActivityResult matches to recognise the image selector's result.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Paths currently selected; replaced by picker results, shortened on delete, and passed to the
     * browser and as the picker's preselection.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    private String refundMark;

    private String itemId;

    @BindView(R2.id.refund_type_layout)
    LinearLayout refundTypeLayout;

    @BindView(R2.id.only_refund_btn)
    Button onlyRefundBtn;

    @BindView(R2.id.refund_btn)
    Button refundBtn;

    /**
     * 0 until set; 1 after the only-refund button, 2 after the refund button or when no type is
     * preset. It is passed to the dialog and sent as the last submit argument.
     */
    private int refundReasonType = 0;
    /**
     * Preset from the Intent: 1 or 2 fixes the type and disables the other button; any other value
     * leaves the choice to the user.
     */
    private int refundType = 0;
    /**
     * Becomes true once a type is picked or preset; the reason dialog and isNotNull both require
     * it when distributionType is not 2.
     */
    private boolean isRefundType = false;

    @BindView(R2.id.invoice_edit_parent_layout)
    LinearLayout refundLayout;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is supplied; requests in this screen run through OrderUploadImageTask and
        // SubmitRefundTask.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_refund;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(commitOrderToolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        initTitle("申请售后", "");
        // Reads the launch extras; missing ints default to 0, so an absent "position" shows the
        // first item.
        position = getIntent().getIntExtra("position", 0);
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        refundMark = getIntent().getStringExtra("refundMark");
        itemId = getIntent().getStringExtra("itemId");
        refundType = getIntent().getIntExtra("refundType", 0);
        // First dialog uses refundReasonType 0; handleRefundType replaces it unless it returns
        // early.
        refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
        // onGlobalLayout then runs on each layout pass of refundLayout to show or hide the submit
        // button.
        refundLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        handelBindAdapter();
        handleRefundType();
    }

    @OnClick(R2.id.only_refund_btn)
    public void onlyRefundBtnClick(){
        // Picks type 1, swaps the two button styles and rebuilds the dialog for that type.
        // Clearing the reason text forces a new pick, because isNotNull rejects an empty reason.
        isRefundType = true;
        refundReasonType = 1;
        onlyRefundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_36_stroke_50);
        onlyRefundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_red));
        refundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_6666_stroke_50);
        refundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_black));
        refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
        refund_reason_text.setText("");
    }

    @OnClick(R2.id.refund_btn)
    public void refundBtnClick(){
        // Mirror of onlyRefundBtnClick for type 2.
        isRefundType = true;
        refundReasonType = 2;
        refundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_36_stroke_50);
        refundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_red));
        onlyRefundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_6666_stroke_50);
        onlyRefundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_black));
        refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
        refund_reason_text.setText("");
    }

    /**
     * Shows the type selector only for a non-empty item list whose first item's distributionType
     * is not 2, and applies any preset type.
     */
    private void handleRefundType(){
        /**
         * 商品列表为空或 distributionType 为 2 时不显示退款类型选择
         */
        if (Preconditions.isNullOrEmpty(orderDetailBean.getOrderItemList())
                || orderDetailBean.getOrderItemList().get(0).getDistributionType() == 2){
            return;
        }
        SHelper.vis(refundTypeLayout);
        // Example: refundType 1 preselects only-refund, disables the refund button and marks the
        // type as chosen.
        if (refundType == 1){
            refundReasonType = 1;
            refundBtn.setEnabled(false);
            onlyRefundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_36_stroke_50);
            onlyRefundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_red));
            refundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_6666_stroke_50);
            refundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_black));
            refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
            isRefundType = true;
        }else if (refundType == 2){
            refundReasonType = 2;
            onlyRefundBtn.setEnabled(false);
            refundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_36_stroke_50);
            refundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_red));
            onlyRefundBtn.setBackgroundResource(R.drawable.fillet_btn_bg_6666_stroke_50);
            onlyRefundBtn.setTextColor(ContextCompat.getColor(RefundActivity.this,R.color.font_black));
            refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
            isRefundType = true;
        }else {
            // Default type 2 is used for the dialog, but isRefundType stays false, so the user
            // must still tap a button.
            refundReasonType = 2;//未指定类型时默认为 2
            refundReasonDialog = new RefundReasonDialog(RefundActivity.this,reasonId,refundReasonType);
        }
    }

    private void handelBindAdapter() {
        rvRefundGoods.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new RefundAdapter(R.layout.module_shopping_item_refund);
        rvRefundGoods.setAdapter(refundAdapter);
        // Guards a null order or empty list; otherwise adds the item at position, e.g. position 2
        // adds the third item.
        if (!Preconditions.isNullOrEmpty(orderDetailBean) && !Preconditions.isNullOrEmpty(orderDetailBean.getOrderItemList())) {
            refundAdapter.addData(0, orderDetailBean.getOrderItemList().get(position));
        }

        // Starts with no images; the 8 matches the picker's maximum of 8 selections in
        // onItemClick.
        adapter_img = new ImagePickerAdapter(this,new ArrayList<>(), 8);
        adapter_img.setOnItemClickListener(this);
        refundImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        refundImgRv.setNestedScrollingEnabled(true);
        refundImgRv.setHasFixedSize(true);
        refundImgRv.setAdapter(adapter_img);
    }

    @Override
    protected void addListener() {
        // Counter starts as "0/300" before any typing.
        refundEditNum.setText("0/" + maxEditLength);
        refundEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 120 characters shows "120/300" in grey; at 301 the counter turns red
                // and showNormal is called with the limit message, while the counter text stays at
                // its last value.
                int length = s.length();
                if (length <= maxEditLength) {
                    refundEditNum.setTextColor(getResources().getColor(R.color.font_gary_999));
                    refundEditNum.setText(length + "/" + maxEditLength);
                } else {
                    refundEditNum.setTextColor(getResources().getColor(R.color.home_red));
                    showNormal("最多输入" + maxEditLength + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        buttonRefundSubmit.setOnClickListener(v -> {
            String content = refundEdit.getText().toString();

            // With images and a non-empty description the upload runs first. If the description is
            // empty the direct path is taken, and isNotNull then rejects it, so a submit with
            // images never succeeds without them.
            if (adapter_img.getImages().size() > 0 && !TextUtils.isEmpty(content)) {
                uploadFile((ArrayList<String>) adapter_img.getImages());
            } else {
                submitRefund("", refund_reason_text.getText().toString().trim());
            }
        });

        refund_reason_layout.setOnClickListener(v -> {
            // With an empty item list no dialog opens; for distributionType 2 the type check is
            // skipped.
            if (!Preconditions.isNullOrEmpty(orderDetailBean.getOrderItemList())) {
                if (orderDetailBean.getOrderItemList().get(0).getDistributionType() != 2) {
                    if (!isRefundType) {
                        WpToast.l(RefundActivity.this, "请选择退款类型");
                    } else {
                        refundReasonDialog.show();
                    }
                } else {
                    refundReasonDialog.show();
                }
            }
            // Attached on each click to whatever dialog instance is current, since the type
            // buttons replace refundReasonDialog with a new one.
            refundReasonDialog.setOnClickListener(new RefundReasonDialog.OnClickListener() {
                @Override
                public void onClick(OrderReFundReason orderReFundReason) {
                    // Stores the picked reason's id and shows its text in red; the shown text is
                    // what gets submitted as the reason.
                    reasonId = orderReFundReason.getId();
                    refund_reason_text.setText(orderReFundReason.getReason());
                    refund_reason_text.setTextColor(ContextCompat.getColor(RefundActivity.this, R.color.font_red));
                }
            });
        });
    }

    /**
     * 上传图片
     *
     * @param list
     */
    private void uploadFile(ArrayList<String> list) {
        // Callback casts the result to UploadImageBean; non-empty data is joined with
        // ArrayUtil.listToString and submitted, anything else shows a toast.
        OrderUploadImageTask orderUploadImageTask = new OrderUploadImageTask(this, true, returnData -> {
            UploadImageBean bean = (UploadImageBean) returnData;
            if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.getData())) {
                submitRefund(ArrayUtil.listToString(bean.getData()), refund_reason_text.getText().toString().trim());
            } else {
                WpToast.l(this, "上传失败");
            }
        });
        orderUploadImageTask.execute(list);
    }

    /**
     * 提交退款申请
     */
    private void submitRefund(String images, String reason) {
        // Description is re-read here, so it matches the text at the moment of sending.
        String description = refundEdit.getText().toString();
        if (!Preconditions.isNullOrEmpty(refundAdapter.getData())) {
            buyNum = refundAdapter.getData().get(0).getCurrentNums();
        }

        // Nothing is sent when validation fails; isNotNull has already shown the message.
        if (isNotNull(description, reason))
            new SubmitRefundTask(this, returnData -> {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) returnData;
                // A null response is ignored without any message.
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) return;
                if (baseResponseInfo.getCode() == 200) {
                    // Posts AppEvent 4013 on the default EventBus before leaving, for any
                    // subscribers.
                    EventBus.getDefault().post(new AppEvent(4013));
                    // Opens the detail screen with the same order, refund mark and item id, and
                    // finishes so Back does not return to the form.
                    Intent intent = new Intent(RefundActivity.this, RefundDetailActivity.class);
                    intent.putExtra("orderDetailBean", orderDetailBean);
                    intent.putExtra("refundMark", refundMark);
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                    finish();
                } else {
                    // Other codes show the server message only when it is non-empty.
                    if (!Preconditions.isNullOrEmpty(baseResponseInfo.getMessage()))
                        WpToast.l(this, baseResponseInfo.getMessage());
                }
            }).execute(orderDetailBean.getOrderId(), description, images, "" + buyNum, reason, itemId, ConverterUtils.toString(refundReasonType));
    }


    /**
     * Checks the type first (only for a non-empty list whose first item's distributionType is not
     * 2), then the reason, then the description. The first failure shows its toast and returns
     * false, e.g. no reason and no description shows only the reason message.
     */
    private boolean isNotNull(String description, String reason) {
        /**
         * distributionType 不为 2 时须先选择退款类型
         */
        if(!Preconditions.isNullOrEmpty(orderDetailBean.getOrderItemList())){
            if(orderDetailBean.getOrderItemList().get(0).getDistributionType() != 2){
                if(!isRefundType){
                    WpToast.l(this, "请选择退款类型");
                    return false;
                }
            }
        }
        if (Preconditions.isNullOrEmpty(reason)) {
            WpToast.l(this, "请选择退款理由");
            return false;
        } else if (Preconditions.isNullOrEmpty(description)) {
            WpToast.l(this, "请详细描述退款原因");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any position other than -1 opens the browser at that index over imageList; -1 launches
        // the image selector instead.
        if (position != -1) {
            Intent intent = new Intent(RefundActivity.this, ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", imageList);
            intent.putExtra("Key_CurrentPosition", position);
            intent.putExtra("isFromFile", 1);
            startActivity(intent);
        } else {
            // 打开图片选择器
            ImageSelector.builder()
                    // 使用相机
                    .useCamera(true)
                    // 多选
                    .setSingle(false)
                    // 最大选择图片数目
                    .setMaxSelectCount(8)
                    .setSelected(imageList)
                    .setViewImage(true)
                    // 开启
                    .start(RefundActivity.this, IMAGE_PICKER);
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        showDeleteDialog(position);
    }

    /**
     * On confirm removes the image at position from imageList and pushes the shortened list back
     * to the adapter; cancel just closes.
     */
    private void showDeleteDialog(int position) {
        new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("是否确认删除图片?")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog1, which) -> {
                    imageList.remove(position);
                    adapter_img.setImages(imageList);
                    dialog1.dismiss();
                }).onNegative((dialog2, which) ->
                        dialog2.dismiss())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the selector's request code with non-null data. The selector is seeded with
        // imageList, so its result is taken as the full selection.
        if (data != null && requestCode == IMAGE_PICKER) {
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra(
                    com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT);
            // Clears and refills the same list object that the adapter, browser and selector are
            // given, rather than replacing it.
            imageList.clear();
            imageList.addAll(images);
            adapter_img.setImages(imageList);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Shows the submit button when ScreenMonitor.isVisible returns true, hides it otherwise.
        if (ScreenMonitor.isVisible(RefundActivity.this)) {
            SHelper.vis(buttonRefundSubmit);
        } else {
            SHelper.gone(buttonRefundSubmit);
        }

    }
}
