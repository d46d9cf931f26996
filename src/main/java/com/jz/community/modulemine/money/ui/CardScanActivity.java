/*
 * Runs a QR-code redemption screen: a ZBar camera view reads codes, and each accepted result goes
 * to MoneyModel's exchange call. A successful exchange, or a failure that carries a message, posts
 * an app event and closes the screen. A failure without a message restarts scanning here. A photo
 * can instead be picked from the album and handed to the same view for decoding. The camera
 * follows the activity lifecycle: started in onStart, stopped in onStop, released in onDestroy.
 */
package com.jz.community.modulemine.money.ui;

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
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.model.MoneyModel;
import com.jz.community.modulemine.money.model.MoneyModelImp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CardScanActivity extends BaseMvpActivity implements QRCodeView.Delegate {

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
    @BindView(R.id.card_scan_zbarview)
    ZBarView cardScanZbarview;
    /**
     * Built in initData before the scan delegate is set, so it exists by the time any scan result
     * reaches exchangeMoney.
     */
    private MoneyModel moneyModel;
    /**
     * Request code passed to the image selector and matched in onActivityResult to tell its result
     * apart from other activity results.
     */
    private static final int IMAGE_PICKER = 0x29a;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_card_scan;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("扫码兑换", "相册");
        setImmersionBar(titleToolbar);
    }

    @Override
    protected void addListener() {
        super.addListener();

        // Tapping the right title view opens a single-choice image picker that also allows the
        // camera; the chosen path comes back in onActivityResult under IMAGE_PICKER.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相册
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(CardScanActivity.this, IMAGE_PICKER); // 打开相册
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        moneyModel = new MoneyModelImp(this);
        // Registers this activity for scan results and camera events, then begins spotting.
        cardScanZbarview.setDelegate(this);
        cardScanZbarview.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reopened on every onStart because onStop releases the camera; spotting restarts with the
        // scan frame visible.
        cardScanZbarview.startCamera();
        cardScanZbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before the superclass stop, so it is freed while the activity is
        // hidden.
        cardScanZbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scan view release its own resources before the activity is torn down.
        cardScanZbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; the screen calls MoneyModel directly.
        return null;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LoggerUtils.fLog().i("扫描结果 " + result);
        // Results that RegexUtils.isLetterDigit accepts go on to redemption; any other result
        // shows a toast and restarts spotting.
        if (RegexUtils.isLetterDigit(result)) {
            // A null or empty result ends here: no request is sent and spotting is not restarted.
            if (!Preconditions.isNullOrEmpty(result)) {
                exchangeMoney(result);
            }
        } else {
            WpToast.l(CardScanActivity.this,"请扫描正确的兑换二维码");
            // Spotting is restarted after a rejected result, so the next code can be read.
            cardScanZbarview.startSpot();
        }
    }

    /**
     * Sends the code through MoneyModel; each outcome either closes the screen or, for a failure
     * with no message, resumes scanning for another try.
     */
    public void exchangeMoney(String code){
        moneyModel.exchangeMoney(code, new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo info) {
                showNormal("兑换成功!");
                // Other screens are notified through EventBus with event id 4004 before this one
                // finishes.
                EventBus.getDefault().post(new AppEvent(4004));
                finish();
            }

            @Override
            public void onFail(String code, int codeMsg) {
                // The first callback argument carries the failure text. When it is empty, a
                // generic failure is shown and scanning resumes. When it is present, that text is
                // shown and the screen closes as on success, posting the same event.
                if(Preconditions.isNullOrEmpty(code)) {
                    showNormal("兑换失败");
                    cardScanZbarview.startSpot();
                }else{
                    showNormal(code);
                    EventBus.getDefault().post(new AppEvent(4004));
                    finish();
                }
            }
        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again whenever any activity result returns, even when no image
        // was picked.
        cardScanZbarview.showScanRect();
        //返回图片选择结果
        if (data != null && requestCode == IMAGE_PICKER) {
            // Picking is single-choice, so only the first path is read.
            ArrayList<String> images = data.getStringArrayListExtra(
                    ImageSelector.SELECT_RESULT);
            // The chosen image is decoded by the same ZBar view instead of the live camera feed.
            cardScanZbarview.decodeQRCode(images.get(0));
        }
    }
}
