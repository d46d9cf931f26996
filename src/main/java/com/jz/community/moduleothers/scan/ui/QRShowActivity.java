/*
 * Shows a value passed in the intent as a barcode image, with a warning panel in front of it.
 * initView reads the "qr" extra and, when it is present, setQr encodes it off the main thread and
 * puts the bitmap into the image view. Tapping the warning panel hides it and reveals the barcode
 * panel, and tapping the barcode panel closes the screen.
 */
package com.jz.community.moduleothers.scan.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleothers.R;
import com.jz.community.moduleothers.R2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class QRShowActivity extends BaseMvpActivity {
    @BindView(R2.id.rl_qr_show_warning)
    RelativeLayout rlQrShowWarning;
    @BindView(R2.id.iv_qr_show_qr)
    ImageView ivQrShowQr;
    @BindView(R2.id.rl_qr_show_qr)
    RelativeLayout rlQrShowQr;

    /**
     * Holds the value to encode; initView overwrites the empty default with the intent extra,
     * which is null when the extra is missing.
     */
    private String qr="";
    /**
     * Bitmap width in pixels, computed in setQr before the encoding step reads it.
     */
    private int ivBarWidth;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_others_activity_qr_show;
    }

    @Override
    protected void initView() {
        qr=getIntent().getStringExtra("qr");
        // Encoding starts only when the extra passes the null-or-empty check, so with no value the
        // image view stays empty.
        if(!Preconditions.isNullOrEmpty(qr)){
            setQr();
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Tapping the warning swaps the two panels, the only path in this class that makes the
        // barcode panel visible.
        rlQrShowWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlQrShowWarning.setVisibility(View.GONE);
                rlQrShowQr.setVisibility(View.VISIBLE);
            }
        });

        rlQrShowQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void setQr() {

        // Leaves 80 dp of margin: on a 1080-pixel-wide screen where 80 dp is 240 pixels, the
        // barcode is 840 pixels wide.
        ivBarWidth = SHelper.getScrrenWidth(this)-RxImageTool.dp2px(80);
        // subscribeOn moves the encoding to the IO scheduler and observeOn brings the bitmap back
        // to the main thread, where setImageBitmap must run.
        Observable.just(qr)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        return QRCodeEncoder.syncEncodeBarcode(s,
                                ivBarWidth,
                                RxImageTool.dp2px(130),
                                SHelper.dp2px(QRShowActivity.this,20));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        ivQrShowQr.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A value the barcode format cannot encode leaves the image blank.
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
