/*
 * Builds a centered popup poster for a product and lets the user share or save it as an image. The
 * call order is fixed: construct, call addGoodsDetailInfo to build the popup, then call
 * showGoodsSharePopUp to toggle it. When the popup's view is created, its callback binds the
 * views. It then wires the buttons, fills in the user and product info, and starts making the QR
 * code. loadStatus becomes true once the QR image is ready; sharing waits on it, but saving does
 * not. On each share or save, the poster layout is captured to a bitmap at click time.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.CreateImageUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TextViewUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.sharesdk.share.ShareApi;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ShareGoodsPopUp {
    private Context context;
    private EasyPopup easyPopup;
    private ImageView share_goods_image_iv;
    private TextView share_goods_subject,share_goods_price_tv,share_goods_strike_price_tv;
    private ImageView share_goods_scan_btn;
    /**
     * Must be set before the popup is built, because view setup reads it straight away.
     */
    private GoodsDetailInfo mGoodsDetailInfo;
    private LinearLayout share_layout;//分享布局
    private LinearLayout share_goods_user_info_layout;//用户信息布局
    private ImageButton save_btn,share_btn;//保存，分享
    private CircleImageView share_user_iv;//用户头像
    private TextView share_user_tv;//用户昵称
    /**
     * Captured again from share_layout on every share or save tap, so it shows the poster as it
     * looks at that moment.
     */
    private Bitmap shareBitmap;
    /**
     * Created in showShareGoodsInfo; the share button relies on it existing once the views are
     * bound.
     */
    private ShareInfo shareInfo;
    /**
     * Starts false. It becomes true when the local QR encode finishes, or it follows the result of
     * the share-code image load.
     */
    private boolean loadStatus = false;
    private TextView share_goods_title_tv;//分享标题
    private LinearLayout share_goods_parent_layout;//父容器布局

    public ShareGoodsPopUp(Context context){
        this.context=context;
    }

    /**
     * Stores the product and builds a new popup; showGoodsSharePopUp uses the popup made here.
     */
    public void addGoodsDetailInfo(GoodsDetailInfo goodsDetailInfo){
        mGoodsDetailInfo=goodsDetailInfo;
        initPop(context);
    }
    private void initPop(Context context) {
        // Dimmed, centered popup; the OnViewListener runs initView once the content view exists,
        // so all view fields are bound inside that callback.
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.share_goods_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        initView(view);
                    }
                })
                .apply();
    }

    /**
      * @desc:  初始化数据
      */
    private void initView(View view) {
        share_goods_image_iv=view.findViewById(R.id.share_goods_image_iv);
        share_goods_subject=view.findViewById(R.id.share_goods_subject);
        share_goods_price_tv=view.findViewById(R.id.share_goods_price_tv);
        share_goods_strike_price_tv=view.findViewById(R.id.share_goods_strike_price_tv);
        share_goods_scan_btn=view.findViewById(R.id.share_goods_scan_btn);
        share_layout=view.findViewById(R.id.share_goods_layout);
        share_goods_user_info_layout =view.findViewById(R.id.share_goods_user_info_layout);
        save_btn=view.findViewById(R.id.save_btn);
        share_btn=view.findViewById(R.id.share_btn);
        share_user_iv=view.findViewById(R.id.share_user_iv);
        share_user_tv=view.findViewById(R.id.share_user_tv);
        share_goods_title_tv=view.findViewById(R.id.share_goods_title_tv);
        share_goods_parent_layout=view.findViewById(R.id.share_goods_parent_layout);
        TextViewUtils.setTypefaceBackBodyBold(context,share_goods_title_tv);
        // Listeners are set up before the info is filled in; showShareGoodsInfo creates shareInfo,
        // which the share click uses.
        addListener();
        loadUserInfo();
        showShareGoodsInfo();
    }

    private void addListener() {
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is attached even before loading ends, but ShareApi is called only
                // when loadStatus is true; otherwise a wait toast is shown.
                shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
                shareInfo.setBitmap(shareBitmap);
                if (loadStatus){
                    ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
                }else {
                    WpToast.l(context,"加载中请稍后……");
                }
            }
        });
        // A tap on the outer container closes the popup.
        share_goods_parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
                // The current time in milliseconds is the file name, so each save gets its own
                // name; then the popup closes.
                CreateImageUtils.saveBitmap(context, shareBitmap, ConverterUtils.toString(System.currentTimeMillis()));
                dismiss();
            }
        });
    }
    private void dismiss() {
        // Closes only a popup that exists and is showing, so extra calls do nothing.
        if (easyPopup != null){
            if (easyPopup.isShowing()){
                easyPopup.dismiss();
            }
        }
    }

    private void showShareGoodsInfo() {
        shareInfo=new ShareInfo();
        // Uses the first image and first SKU, so both lists need at least one entry.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context,share_goods_image_iv,mGoodsDetailInfo.getImage().get(0));
        share_goods_subject.setText(mGoodsDetailInfo.getTitle());
        // Starts the QR step before the prices are filled in; the encode path finishes
        // asynchronously.
        makeShareGoodEncode(mGoodsDetailInfo.getQrCodeLink());
        GoodsDetailInfo.SkuInfosBean bean=mGoodsDetailInfo.getSkuInfos().get(0);
        // With both prices, the discount is the main price and the original is struck through
        // after roundByGoodPrice; for example, discount 9.9 and price 12.5 give a main price of
        // the currency sign plus 9.9, and a struck-through line with the rounded 12.5. With only a
        // discount, just that is shown; otherwise the plain price is shown.
        if (!Preconditions.isNullOrEmpty(bean.getDiscountPrice())&&!Preconditions.isNullOrEmpty(bean.getPrice())){
            share_goods_price_tv.setText(context.getString(R.string.comm_app_rmb) + bean.getDiscountPrice());
            SHelper.vis(share_goods_strike_price_tv);
            RxTextTool.getBuilder("")
                    .append(context.getString(R.string.comm_app_rmb) +
                            CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(bean.getPrice())))
                    .setStrikethrough()
                    .into(share_goods_strike_price_tv);
        }else if(!Preconditions.isNullOrEmpty(bean.getDiscountPrice())){
            share_goods_price_tv.setText(context.getString(R.string.comm_app_rmb) + bean.getDiscountPrice());
        }else{
            share_goods_price_tv.setText(context.getString(R.string.comm_app_rmb) + bean.getPrice());
        }
    }

    /**
     * @desc:  加载用户信息
     */
    private void loadUserInfo() {
        // A logged-in user's name and icon go on the poster; otherwise that block is hidden.
        if (BaseSpUtils.getInstance().getIsLogin(context)){
            SHelper.vis(share_goods_user_info_layout);
            LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(context);
            share_user_tv.setText(loginBaseInfo.getName());
            BaseImageLoaderUtils.getInstance().loadRamdomImage(context,share_user_iv,loginBaseInfo.getIcon());
        }else{
            SHelper.gone(share_goods_user_info_layout);
        }
    }

    /**
     * @desc: 生成商品的二维码
     */
    @SuppressLint("CheckResult")
    private void makeShareGoodEncode(String encodeMsg){
        // When the flag is not 1, qrCodeLink is encoded locally as a 320-pixel black QR code on an
        // io thread and set on the main thread; errors are swallowed, so loadStatus stays false.
        // When it is 1, the server's share-code image is loaded instead, with the launcher icon as
        // placeholder.
        if (mGoodsDetailInfo.getIsShareGoods()!=1){
            Observable.defer(() -> Observable.just(encodeMsg)).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    return QRCodeEncoder.syncEncodeQRCode(s,320, ContextCompat.getColor(context, R.color.black));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        loadStatus=true;
                        share_goods_scan_btn.setImageBitmap(bitmap);
                    }, throwable -> {
                    });

        }else{
            GlideUtils.with(context)
                    .loadImage(mGoodsDetailInfo.getGoodShareCodeImage(),R.mipmap.ic_launcher,share_goods_scan_btn)
                    .setOnLoadListener(new GlideUtils.OnLoadListener() {
                        @Override
                        public void onLoad(boolean isLoadSuccess) {
                            // Sharing is allowed only if this image loaded.
                            loadStatus=isLoadSuccess;
                        }
                    });
        }
    }

    /**
     * Works as a toggle: it closes a showing popup, or else shows it centered in the window of the
     * given view. addGoodsDetailInfo must have run first.
     */
    public void showGoodsSharePopUp(View view){
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(view, Gravity.CENTER,0,0);
        }
    }

}
