/*
 * Shows a centred, dimmed popup holding a share card with a QR code, captures that card as a
 * bitmap and passes it to a share page. The constructor builds the popup, and the popup library's
 * view callback then calls initView, which finds the views, schedules a delayed capture of the
 * card and starts QR encoding off the main thread. showGoodsSharePopUp toggles the popup and
 * schedules a fresh capture each time it opens. shareInfo is shared state: the delayed capture
 * fills its bitmap and the save button hands it to the share page.
 */
package com.jz.community.modulemine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.reflection.share.ShareActionReflectUtils;
import com.jz.community.modulemine.R;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ShareSignPopUp {
    /**
     * Built once in the constructor and reused for every show and dismiss.
     */
    private EasyPopup easyPopup;
    private Context context;
    private ImageView share_goods_image_iv, share_goods_scan_btn;
    private TextView share_goods_subject;
    private LinearLayout share_layout;
    private Button save_share_iv;
    /**
     * Last drawing-cache bitmap read from share_layout; it is only scaled, never shown directly.
     */
    private Bitmap bmp;
    /**
     * Created in initView and filled with the scaled card bitmap by handleShareGoodsLayout.
     */
    private ShareInfo shareInfo;

    public ShareSignPopUp(Context context) {
        this.context = context;
        initPop(context);
    }

    /**
     * The view fields are set only through the initViews callback, so nothing may use them before
     * the popup content has been inflated.
     */
    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.module_mine_share_sign_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true).setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        initView(view);
                    }
                })
                .apply();
    }

    private void initView(View view) {
        share_goods_image_iv = view.findViewById(R.id.share_goods_image_iv);
        share_goods_subject = view.findViewById(R.id.share_goods_subject);
        share_goods_scan_btn = view.findViewById(R.id.share_goods_scan_btn);
        share_layout = view.findViewById(R.id.share_sign_layout);
        save_share_iv = view.findViewById(R.id.save_share_iv);
        shareInfo = new ShareInfo();
        // With the drawing cache enabled, getDrawingCache later returns a bitmap of the card as it
        // is drawn on screen.
        share_layout.setDrawingCacheEnabled(true);
        share_layout.buildDrawingCache();
        handleShareGoodsLayout();
        // Encoding runs asynchronously, so the QR image may appear after the card is already
        // visible.
        makeShareGoodEncode("http://a.app.qq.com/o/simple.jsp?pkgname=cn.talrator.communityPeople");

        save_share_iv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share page opens at once, but the popup closes only 1000 ms later;
                        // shareInfo is passed holding whatever bitmap has been captured so far.
                        new Handler()
                                .postDelayed(
                                        () -> {
                                            easyPopup.dismiss();
                                        },
                                        1000);
                        ShareActionReflectUtils.jumpSharerPage(context, shareInfo);
                    }
                });
    }


    /**
     * Encodes a 320 px QR code in the main_black colour on an io thread, then sets it on
     * share_goods_scan_btn on the main thread; the subscription is not kept, which is why
     * CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    private void makeShareGoodEncode(String info) {
        Observable.just(info)
                .map(
                        new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String str) throws Exception {
                                Bitmap qrcode = QRCodeEncoder.syncEncodeQRCode(str, 320,
                                        ContextCompat.getColor(context, R.color.main_black));
                                return qrcode;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> {
                            share_goods_scan_btn.setImageBitmap(bitmap);
                        });
    }

    // Captures the layout after a delay so that it has been drawn before it is scaled into the share bitmap.
    private void handleShareGoodsLayout() {
        new Handler()
                .postDelayed(
                        () -> {
                            bmp = share_layout.getDrawingCache();
                            // A null cache leaves shareInfo with its earlier bitmap, or none on
                            // the first run.
                            if (bmp == null) {
                                return;
                            }
                            // Scaling is fixed at 480x800 whatever the source size, so a 720x1200
                            // card keeps its ratio, while a 1080x1080 card is stretched
                            // vertically.
                            Bitmap saveMap = Bitmap.createScaledBitmap(bmp, 480, 800, true);
                            shareInfo.setBitmap(saveMap);
                        },
                        1000);
    }

    /**
     * Toggles the popup: when it is hidden, it is shown centred on the window of the given view
     * and the card is captured again; otherwise it is dismissed.
     */
    public void showGoodsSharePopUp(View view) {
        if (easyPopup == null || !easyPopup.isShowing()) {
            easyPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            handleShareGoodsLayout();
        } else {
            easyPopup.dismiss();
        }
    }
}
