/*
 * Collects return-shipment details for one refunded order item (carrier, tracking number, phone
 * and up to three photos) and submits them. initData reads the order and item id from the Intent
 * and builds the carrier dialog and the photo grid. The carrier pick fills mExpressInfo, the
 * scanner result fills the tracking field, and picker results replace imageList, which the grid
 * adapter shares. On submit, the fields are validated, any photos are uploaded first, and then
 * RefundExpressTask sends everything. A 200 response finishes the screen with RESULT_OK.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.refund.adapter.ImagePickerAdapter;
import com.jz.community.moduleshopping.refund.bean.ExpressInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;
import com.jz.community.moduleshopping.refund.task.OrderUploadImageTask;
import com.jz.community.moduleshopping.refund.task.RefundExpressTask;

import java.util.ArrayList;

/**
 * 描述：退货物流信息
 */
public class RefundLogisticsActivity extends BaseMvpActivity
        implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.refund_logistics_layout)
    LinearLayout refundLogisticsLayout;
    @BindView(R.id.refund_logistics_code_et)
    EditText refundLogisticsCodeEt;
    @BindView(R.id.refund_logistics_phone_et)
    EditText refundLogisticsPhoneEt;
    @BindView(R.id.refund_logistics_recyclerView)
    RecyclerView refundLogisticsRecyclerView;
    @BindView(R.id.refund_logistics_btn)
    Button refundLogisticsBtn;
    /**
     * Request code for the image selector; onActivityResult matches it to take the selected paths.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Read from the Intent in initData; subRefundExpress sends its order id and returns silently
     * when it is null.
     */
    private OrderDetailBean orderDetailBean;
    private String itemId;
    @BindView(R.id.refund_scan_iv)
    ImageView refundScanIv;
    private static final int REFUND_SCAN_CODE = 101;

    /**
     * Carrier chosen in RefundLogisticsDialog; stays null until the user taps a carrier, and its
     * code and name go into the submit request.
     */
    private ExpressInfo.EmbeddedBean.ContentBean mExpressInfo;
    @BindView(R.id.refund_logistics_tv)
    TextView refundLogisticsTv;
    private RefundLogisticsDialog refundLogisticsDialog;
    private ImagePickerAdapter adapter_img;
    /**
     * Local paths of the selected photos, shared with adapter_img through setImages. Each picker
     * result replaces it, the delete dialog removes from it, and it is passed to the selector as
     * the preselection and to the image browser.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private UploadImageBean uploadImageBean;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_refund_logistics_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns no presenter; network work here runs through task objects.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("退货信息", "");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
        itemId = getIntent().getStringExtra("itemId");
        // Built once and reused; its onCreate sets up the list and fetches the carriers.
        refundLogisticsDialog = new RefundLogisticsDialog(this);
        handelBindAdapter();
    }


    @OnClick(R.id.refund_logistics_layout)
    public void refundLogisticsOnClick() {
        refundLogisticsDialog.show();
        // The listener is set again on every tap, replacing the previous one. The callback stores
        // the pick and turns the label black.
        refundLogisticsDialog.setOnClickListener(new RefundLogisticsDialog.OnClickListener() {
            @Override
            public void onClick(ExpressInfo.EmbeddedBean.ContentBean contentBean) {
                mExpressInfo = contentBean;
                refundLogisticsTv.setText(contentBean.getExName());
                refundLogisticsTv.setTextColor(ContextCompat.getColor(RefundLogisticsActivity.this, R.color.font_black));
            }
        });
    }

    @OnClick(R.id.refund_scan_iv)
    public void refundScanOnClick() {
        // Launching the scanner is handed to PermissionUtil together with the CAMERA permission;
        // the scanned text comes back under REFUND_SCAN_CODE.
        PermissionUtil.handleRunTimePermis(this,()->startActivityForResult(new Intent(this, RefundScanActivity.class),REFUND_SCAN_CODE),Manifest.permission.CAMERA);

    }

    @OnClick(R.id.refund_logistics_btn)
    public void refundBtnOnClick() {
        if (!isJudge()) {
            return;
        }
        // With photos, submission continues inside the upload callback using the returned paths.
        // Without photos, it submits at once with an empty path string.
        if (!Preconditions.isNullOrEmpty(adapter_img.getImages())) {
            uploadFile((ArrayList<String>)adapter_img.getImages());
        } else {
            subRefundExpress("");
        }

    }

    /**
     * Checks the carrier label, tracking number and phone in that order. It shows a toast for the
     * first empty one and returns false, so only one message appears per tap.
     */
    private boolean isJudge() {
        if (Preconditions.isNullOrEmpty(refundLogisticsTv.getText().toString())) {
            WpToast.l(this, "请选择物流公司");
            return false;
        }
        if (Preconditions.isNullOrEmpty(refundLogisticsCodeEt.getText().toString())) {
            WpToast.l(this, "物流单号不能为空");
            return false;
        }
        if (Preconditions.isNullOrEmpty(refundLogisticsPhoneEt.getText().toString())) {
            WpToast.l(this, "手机号不能为空");
            return false;
        }
        return true;
    }

    /**
     * Uploads the local paths. A null response or empty data shows a failure toast and stops
     * without submitting. Otherwise ArrayUtil.listToString joins the returned paths and passes
     * them to subRefundExpress.
     */
    private void uploadFile(ArrayList<String> linkedList) {
        new OrderUploadImageTask(this, true, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                uploadImageBean = (UploadImageBean) data;
                if (Preconditions.isNullOrEmpty(uploadImageBean) || Preconditions.isNullOrEmpty(uploadImageBean.getData())) {
                    WpToast.l(RefundLogisticsActivity.this, "上传失败");
                    return;
                }
                WpToast.l(RefundLogisticsActivity.this, "上传成功");
                subRefundExpress(ArrayUtil.listToString(uploadImageBean.getData()));
            }
        }).execute(linkedList);
    }

    /**
     * 提交退货物流信息
     */
    private void subRefundExpress(String paths) {
        // Fields are read at submit time, so a scan or edit made just before the tap is included.
        String phone = refundLogisticsPhoneEt.getText().toString();
        String code = refundLogisticsCodeEt.getText().toString();
        if (Preconditions.isNullOrEmpty(orderDetailBean)) {
            return;
        }
        new RefundExpressTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) data;
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) {
                    return;
                }
                // Only code 200 counts as success. setResult(RESULT_OK) tells the caller to
                // refresh before this screen closes; a null response does nothing.
                if (baseResponseInfo.getCode() == 200) {
                    WpToast.l(RefundLogisticsActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    WpToast.l(RefundLogisticsActivity.this, "提交失败");
                }
            }
        }).execute(orderDetailBean.getOrderId(), itemId, mExpressInfo.getExCode(),
                mExpressInfo.getExName(), code, phone,paths);
    }

    private void handelBindAdapter() {
        // Starts with an empty list and 3; the selector opened in onItemClick also caps the
        // selection at 3.
        adapter_img = new ImagePickerAdapter(this, new ArrayList<>(), 3);
        adapter_img.setOnItemClickListener(this);

        // Four photo tiles per row.
        refundLogisticsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        refundLogisticsRecyclerView.setNestedScrollingEnabled(true);
        refundLogisticsRecyclerView.setHasFixedSize(true);
        refundLogisticsRecyclerView.setAdapter(adapter_img);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter reports -1 for the add tile. That opens the multi-select picker with the
        // camera enabled and the current imageList preselected. Any other position opens
        // ImageBrowserActivity at that index over imageList.
        if (position == -1) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .setMaxSelectCount(3)
                    .setSelected(imageList)
                    .setViewImage(true)
                    .start(this, IMAGE_PICKER);
        } else {
            Intent intent = new Intent(this, ImageBrowserActivity.class);
            intent.putStringArrayListExtra("Key_ImageList", imageList);
            intent.putExtra("Key_CurrentPosition", position);
            intent.putExtra("isFromFile", 1);
            startActivity(intent);
        }

    }

    @Override
    public void onDeleteClick(View view, int position) {
        showDeleteDialog(position);
    }

    private void showDeleteDialog(int position) {
        new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("是否确认删除图片?")
                .positiveText("确认")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialog, which) -> {
                    // The position comes from the adapter's own rows, so it indexes imageList
                    // directly; the same list is then pushed back to redraw the grid.
                    imageList.remove(position);
                    adapter_img.setImages(imageList);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector returns the full selection under "select_result", not just new picks, so
        // imageList is cleared and refilled. For example, picks A and B followed by adding C
        // returns [A, B, C].
        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            imageList.clear();
            imageList.addAll(images);
            adapter_img.setImages(imageList);
        } else if(requestCode == REFUND_SCAN_CODE&& resultCode==RESULT_OK){
            String result = data.getStringExtra("result");
            refundLogisticsCodeEt.setText(result);
            CommUtils.setEditTextSelection(refundLogisticsCodeEt);
        }
    }
}
