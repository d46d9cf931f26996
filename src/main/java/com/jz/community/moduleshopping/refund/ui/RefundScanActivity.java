/*
 * Reads a logistics number, either by scanning live with a ZBar camera view or by decoding a
 * picture chosen from the album. A non-empty result goes back to the caller as extra "result" with
 * RESULT_OK, and the activity finishes. initData sets this activity as the scan delegate. The
 * camera starts in onStart and stops in onStop. The title's right action opens a single-choice
 * image picker. Its result, matched by IMAGE_PICKER, is decoded by the same view, so both paths
 * end in onScanQRCodeSuccess.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;

import java.util.ArrayList;

public class RefundScanActivity extends BaseMvpActivity implements QRCodeView.Delegate {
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
    @BindView(R.id.refund_scan_zbarview)
    ZBarView refundScanZbarview;
    /**
     * Request code that links the picker's reply in onActivityResult to this launch.
     */
    private static final int IMAGE_PICKER = 666;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; all the screen's logic is in this activity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_refund_scan_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right-side title text is the album entry that addListener wires to the image picker.
        initTitle("物流单号", "相册");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void addListener() {
        super.addListener();

        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelector.builder()
                        .useCamera(true)  // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true)
                        .start(RefundScanActivity.this, IMAGE_PICKER); // 打开相册
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The delegate is set before spotting starts, so decoded results reach
        // onScanQRCodeSuccess.
        refundScanZbarview.setDelegate(this);
        refundScanZbarview.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopCamera in onStop, so the camera is held only while the activity is
        // visible.
        refundScanZbarview.startCamera();
        refundScanZbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        refundScanZbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        refundScanZbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        LoggerUtils.fLog().i("扫描结果 " + s);
        // A null or empty decode shows a toast and stays on screen; anything else is returned and
        // the activity finishes.
        if (Preconditions.isNullOrEmpty(s)) {
            WpToast.l(RefundScanActivity.this, "请扫描正确物流单号");
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", s));
            finish();
        }
        // Restarts spotting after every result, so scanning resumes after an empty decode.
        refundScanZbarview.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restores the scan frame when returning from the picker, whatever the picker returned.
        refundScanZbarview.showScanRect();
        //添加图片返回
        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            refundScanZbarview.decodeQRCode(images.get(0));
        }
    }
}
