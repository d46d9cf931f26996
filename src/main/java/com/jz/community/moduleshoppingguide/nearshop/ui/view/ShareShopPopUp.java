/*
 * Builds a centered, dimmed share card for a shop showing its picture, name, number of goods on
 * sale, address and a QR code of its WeChat link. addShopDetailInfo must be called before
 * showShopSharePopUp, because it creates the EasyPopup that the show method uses. When the content
 * view is ready, initView fills the card, encodes the QR code on an io thread and schedules a
 * snapshot of the card into the ShareInfo bitmap. The save button opens the share picker. When the
 * user picks a target, the shop's link, name, address and logo go into the same ShareInfo before
 * it is shared as a WeChat mini program.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.reflection.share.ShareActionReflectUtils;
import com.jz.community.basecomm.reflection.share.ShareClickListener;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;
import com.jz.community.sharesdk.share.ShareApi;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareShopPopUp {
    private TextView tv_share_shop_name, tv_share_shop_zs, tv_share_shop_address;
    private RelativeLayout share_layout;
    private ImageView share_goods_image_iv, share_goods_scan_btn;
    /**
     * Shop picture shown on the card; supplied by addShopDetailInfo.
     */
    private Bitmap bitmap;
    ShopInfoBean shopInfoBean;
    private EasyPopup easyPopup;
    Context context;
    private Button save_share_iv;
    private Bitmap shareBitmap;
    ShareInfo shareInfo;

    public ShareShopPopUp(Context context) {
        this.context = context;
    }

    /**
     * Stores the bean and bitmap before building the popup, because initView reads both when the
     * content view is set up.
     */
    public void addShopDetailInfo(ShopInfoBean shopInfoBean, Bitmap bitmap) {
        this.shopInfoBean = shopInfoBean;
        this.bitmap = bitmap;
        initPop(context);
    }

    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.share_shop_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener((view) -> initView(view))
                .apply();
    }

    private void initView(View view) {
        share_layout = (RelativeLayout) view.findViewById(R.id.share_layout);
        share_goods_image_iv = (ImageView) view.findViewById(R.id.share_goods_image_iv);
        tv_share_shop_name = (TextView) view.findViewById(R.id.tv_share_shop_name);
        tv_share_shop_zs = (TextView) view.findViewById(R.id.tv_share_shop_zs);
        tv_share_shop_address = (TextView) view.findViewById(R.id.tv_share_shop_address);
        save_share_iv = (Button) view.findViewById(R.id.save_share_iv);
        share_goods_scan_btn = (ImageView) view.findViewById(R.id.share_goods_scan_btn);

        share_goods_image_iv.setImageBitmap(bitmap);
        tv_share_shop_name.setText(shopInfoBean.getName());
        tv_share_shop_zs.setText("在售商品" + shopInfoBean.getOnlineGoodsCount() + "件");
        tv_share_shop_address.setText(shopInfoBean.getAddress());
        // The drawing cache must be enabled so that handleShareShopLayout can read a bitmap of the
        // card later.
        share_layout.setDrawingCacheEnabled(true);
        share_layout.buildDrawingCache();
        this.shareInfo = new ShareInfo();
        makeShareGoodEncode(shopInfoBean.getWeChatLink());
        handleShareShopLayout();
        save_share_iv.setOnClickListener(v -> {
            // Dismisses the popup one second later while the share page opens.
            new Handler().postDelayed(() -> easyPopup.dismiss(),1000);
            ShareActionReflectUtils.jumpSharerPage(context, shareInfo, new ShareClickListener() {
                @Override
                public void shareClickResult(int flag) {
                    shareInfo.setLink(shopInfoBean.getWeChatLink());
                    shareInfo.setSubject(shopInfoBean.getName());
                    shareInfo.setText(shopInfoBean.getAddress());
                    shareInfo.setImageUrl(shopInfoBean.getLogo());
                    ShareApi.getInstance().shareWeiXinSmallRoutine((Activity) context, shareInfo);
                }
            });
        });

    }




    /**
     * Encodes the link into a 320-pixel black QR bitmap on an io thread, then sets it on the card
     * on the main thread.
     */
    @SuppressLint("CheckResult")
    private void makeShareGoodEncode(String goodlink) {
        Observable.just(goodlink)
                .map(content -> QRCodeEncoder.syncEncodeQRCode(content, 320, Color.BLACK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    share_goods_scan_btn.setImageBitmap(bitmap);
                });

    }


    /**
     * Waits 100 ms so the card has time to draw before its drawing cache is read. If the cache is
     * still null, the share bitmap is left unchanged. The snapshot is taken from initView and
     * again after each show.
     */
    private void handleShareShopLayout() {
        new Handler().postDelayed(() -> {
            shareBitmap = share_layout.getDrawingCache();
            if (shareBitmap == null) {
                return;
            }
            // The snapshot is always scaled to 480 by 800 whatever the card's own aspect ratio.
            Bitmap bm = Bitmap.createScaledBitmap(shareBitmap, 480, 800, true);
            this.shareInfo.setBitmap(bm);
        }, 100);
    }

    /**
     * Toggles the popup: a showing popup is dismissed; otherwise it is shown centered over the
     * given view and the card snapshot is retaken.
     */
    public void showShopSharePopUp(View view) {
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();

        } else {
            easyPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            handleShareShopLayout();
        }
    }
}
