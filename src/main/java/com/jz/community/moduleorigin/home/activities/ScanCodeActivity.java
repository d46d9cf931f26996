/*
 * Scans a QR or bar code with the camera or from a gallery image and opens the matching goods
 * detail screen. The ZBarView reports results to onScanQRCodeSuccess. That method either pulls an
 * id out of an id= parameter or treats the whole text as a goods code, then runs a lookup task. A
 * found item opens the detail screen and closes this one, while an empty or failed result shows a
 * toast and restarts scanning. The camera runs between onStart and onStop, and the flashlight flag
 * is reset on stop.
 */
package com.jz.community.moduleorigin.home.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.bean.OriginGoodsDetail;
import com.jz.community.moduleorigin.home.task.GetGoodsCodeDetailTask;
import com.jz.community.moduleorigin.home.task.GetGoodsIdDetailTask;
import com.jz.community.moduleorigin.utils.OriginUtils;

import java.util.ArrayList;

import static com.jz.community.basecomm.utils.Preconditions.isNullOrEmpty;

public class ScanCodeActivity extends BaseMvpActivity implements QRCodeView.Delegate {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_new_back_left)
    ImageButton title_new_back_left;
    @BindView(R2.id.title_right)
    TextView title_right;

    @BindView(R2.id.card_scan_zBarView)
    ZBarView zBarView;

    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int IMAGE_PICKER = 0x666;

    /**
     * Mirrors the flashlight state so one button can toggle it; only onScanCodeLightBtn and onStop
     * change it.
     */
    private boolean isLightOpen = false;

    /**
     * Marker looked for in the scanned text; its length is skipped when cutting out the id.
     */
    private final String UNIQUE_IDENTIFIER = "id=";

    @Override
    protected int getContentView() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle(getString(R.string.origin_scan_title), getString(R.string.origin_scan_gallery));
        setImmersionBar(titleToolbar);
        //加入商品详情相关的Activity列表
        OriginUtils.GoodsDetail.addActivityList(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The delegate must be set before spotting starts, or results would not reach this
        // activity.
        zBarView.setDelegate(this);
        zBarView.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started on every onStart to match stopCamera in onStop, so the camera reopens when
        // returning from the picker or another screen.
        zBarView.startCamera();
        zBarView.startSpotAndShowRect();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    private void selectCodeFromGallery() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setViewImage(true)
                .start(this, IMAGE_PICKER);
    }

    @OnClick(R2.id.title_right)
    public void onScanCodeGalleryTitleBtn() {
        selectCodeFromGallery();
    }

    @OnClick(R2.id.card_scan_gallery_btn)
    public void onScanCodeGalleryBtn() {
        selectCodeFromGallery();
    }

    @OnClick(R2.id.card_scan_cancel_btn)
    public void onScanCodeCancelBtn() {
        finish();
    }

    @OnClick(R2.id.card_scan_light_btn)
    public void onScanCodeLightBtn() {
        if (isLightOpen) {
            zBarView.closeFlashlight();
            isLightOpen = false;
        } else {
            zBarView.openFlashlight();
            isLightOpen = true;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LoggerUtils.fLog().i("扫码结果===================" + result);
        // An empty result shows a toast and resumes spotting, so the user can scan again without
        // leaving.
        if (isNullOrEmpty(result)) {
            WpToast.l(this, getString(R.string.origin_scan_code_null));
            zBarView.startSpot();
            return;
        }
        //含有id=时取最后一段作为商品id，否则按商品码查询
        if (result.contains(UNIQUE_IDENTIFIER)) {
            // Everything after the last id= up to the next & is taken. "a?id=42&x=1" gives "42".
            // An empty id restarts scanning.
            String id = result.substring(result.lastIndexOf(UNIQUE_IDENTIFIER) + UNIQUE_IDENTIFIER.length());
            int end = id.indexOf('&');
            if (end >= 0) {
                id = id.substring(0, end);
            }
            if (isNullOrEmpty(id)) {
                WpToast.l(this, getString(R.string.origin_scan_code_null));
                zBarView.startSpot();
                return;
            }
            getGoodsIdData(id);
        } else {
            // With no id= marker, the whole scanned text is sent as a goods code.
            getGoodsCodeData(result);
        }
    }

    private void getGoodsIdData(String id) {
        new GetGoodsIdDetailTask(this, data -> {
            OriginGoodsDetail originGoodsDetail = (OriginGoodsDetail) data;
            // Success needs both the detail and its _embedded part; the screen then opens with the
            // id from the response, not the scanned text.
            if (!isNullOrEmpty(originGoodsDetail) && !isNullOrEmpty(originGoodsDetail.get_embedded())) {
                toGoodsDetail(originGoodsDetail.getId());
            } else {
                WpToast.l(this, getString(R.string.origin_scan_code_null));
                zBarView.startSpot();
            }
        }).execute(id);
    }

    private void getGoodsCodeData(String code) {
        // Same outcome handling as getGoodsIdData, but the lookup is by goods code.
        new GetGoodsCodeDetailTask(this, data -> {
            OriginGoodsDetail originGoodsDetail = (OriginGoodsDetail) data;
            if (!isNullOrEmpty(originGoodsDetail) && !isNullOrEmpty(originGoodsDetail.get_embedded())) {
                toGoodsDetail(originGoodsDetail.getId());
            } else {
                WpToast.l(this, getString(R.string.origin_scan_code_null));
                zBarView.startSpot();
            }
        }).execute(code);
    }

    private void toGoodsDetail(String goodsId) {
        startActivity(new Intent(this, OriginGoodsDetailActivity.class).putExtra("goodsId", goodsId));
        // Closing the scanner means pressing back on the detail screen skips it.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        WpToast.l(this, getString(R.string.origin_scan_camera_error));
        // Without a camera the screen cannot work, so it closes after the toast.
        finish();
    }

    @Override
    protected void onStop() {
        zBarView.stopCamera();
        // Resets the flag while the camera is stopped, so the next light tap opens the flashlight.
        isLightOpen = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again for any result, including a cancelled picker.
        zBarView.showScanRect();
        if (data != null) {
            if (requestCode == IMAGE_PICKER) {
                // The first selected image path is handed to the view for decoding; only one image
                // can be chosen because the picker is started with setSingle(true).
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                zBarView.decodeQRCode(mSelectPath.get(0));
            }
        }
    }

}
