/*
 * Shows a centred, dimmed popup card with an image, a title, a QR code image and, when the user is
 * logged in, a user name and avatar. The card can be shared through ShareApi.shareWeiXinCircle or
 * saved as a picture. The constructor stores its inputs and builds the popup. The popup's view
 * callback then finds the views, wires the listeners, fills the user row and loads the content, in
 * that order. Both buttons render share_layout into a bitmap at click time, so the image holds
 * whatever had loaded by then.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.CreateImageUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.TextViewUtils;
import com.jz.community.moduleshow.R;
import com.jz.community.sharesdk.share.ShareApi;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareDisDialog {
    private Context context;

    private EasyPopup easyPopup;
    private LinearLayout share_goods_user_info_layout;
    private CircleImageView share_user_iv;
    private TextView share_user_tv;
    private LinearLayout share_goods_parent_layout;
    private TextView share_goods_title_tv;

    private ImageView share_goods_image_iv;
    private TextView share_goods_subject;
    private ImageView share_goods_scan_btn;
    private LinearLayout share_layout;

    private String goodsImage;
    private String title;
    private String userName;
    //分享路径
    private String url;
    private String codeImage;


    private ImageButton share_btn;
    private ImageButton save_btn;

    private ShareInfo shareInfo;
    private Bitmap shareBitmap;
    private int type;

    /**
     * Leaves userName null and type 0, so the user row falls back to the stored account name and
     * the account's avatar.
     */
    public ShareDisDialog(Context context, String goodsImage, String title, String url, String codeImage) {

        this.context = context;
        this.goodsImage = goodsImage;
        this.title = title;
        this.url = url;
        this.codeImage = codeImage;

        initPop(context);
    }

    /**
     * Note the argument order: userName comes before title. A type of 1 replaces the avatar with
     * the fixed topic_share_logo; any other value loads the account icon.
     */
    public ShareDisDialog(Context context,  String goodsImage,String userName, String title, String url, String codeImage,int type) {

        this.context = context;
        this.goodsImage = goodsImage;
        this.title = title;
        this.userName = userName;
        this.url = url;
        this.codeImage = codeImage;

        // type must be assigned before initPop, because loadUserInfo reads it while the popup's
        // views are initialised.
        this.type=type;
        initPop(context);
    }



    private void initPop(Context context) {
        // With focus and outside touches enabled, a tap outside the popup or the back key closes
        // it; 0.4 darkens the window behind it partway toward opaque.
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.share_goods_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制窗口外背景的透明度[0.0,1.0]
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
     * Every lookup must finish before addListener and the fill methods run, because they
     * dereference these fields.
     */
    private void initView(View view) {
        share_goods_image_iv = (ImageView) view.findViewById(R.id.share_goods_image_iv);
        share_goods_subject = (TextView) view.findViewById(R.id.share_goods_subject);
        share_goods_scan_btn = (ImageView) view.findViewById(R.id.share_goods_scan_btn);

        share_layout = (LinearLayout) view.findViewById(R.id.share_goods_layout);

        share_goods_user_info_layout = view.findViewById(R.id.share_goods_user_info_layout);
        share_btn = (ImageButton) view.findViewById(R.id.share_btn);
        save_btn = (ImageButton) view.findViewById(R.id.save_btn);
        share_user_iv = view.findViewById(R.id.share_user_iv);
        share_user_tv = view.findViewById(R.id.share_user_tv);

        share_goods_title_tv = view.findViewById(R.id.share_goods_title_tv);
        share_goods_parent_layout = view.findViewById(R.id.share_goods_parent_layout);

        //设置默认文字
        share_goods_title_tv.setText(context.getString(R.string.share_note_text));
        // The bold typeface is applied after the default text is set, and both are applied before
        // any content loads.
        TextViewUtils.setTypefaceBackBodyBold(context, share_goods_title_tv);
        addListener();
        loadUserInfo();
        showShareGoodsInfo();
    }

    private void addListener() {

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken per click from the card layout. shareInfo already exists
                // because showShareGoodsInfo ran during view setup, and the bitmap is the only
                // value this class puts on it.
                shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
                shareInfo.setBitmap(shareBitmap);
                ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
            }
        });

        // The parent layout surrounds the card, so tapping anywhere around the card closes the
        // popup.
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
                if (type == 1) {
                    // The file name is the current time in milliseconds, so saves made in
                    // different milliseconds never overwrite each other.
                    CreateImageUtils.saveBitmap(context, shareBitmap, ConverterUtils.toString(System.currentTimeMillis()));
                } else {
                    CreateImageUtils.saveBitmap(context, shareBitmap, ConverterUtils.toString(System.currentTimeMillis()));
                }


                // Saving closes the popup; sharing leaves it open.
                dismiss();
            }
        });

    }

    private void dismiss() {
        // Does nothing if the popup is already hidden, so repeated taps are harmless.
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        }
    }

    private void showShareGoodsInfo() {


        // A fresh ShareInfo is created each time the views are filled; only its bitmap is set
        // later, in the share listener.
        shareInfo = new ShareInfo();
        //加载图片
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context, share_goods_image_iv, goodsImage);

        //设置标题
        share_goods_subject.setText(title);

        //加载二维码
        //设置加载背景
        GlideUtils.with(context).loadImage(codeImage, R.mipmap.ic_launcher, share_goods_scan_btn).setOnLoadListener(new GlideUtils.OnLoadListener() {
            // The load result is ignored; the card is captured as it stands when a button is
            // pressed.
            @Override
            public void onLoad(boolean isSuccess) {
            }
        });

    }


    private void loadUserInfo() {
        // The stored login flag alone decides whether the user row is shown; when it is false,
        // userName is never displayed.
        boolean isLogin = BaseSpUtils.getInstance().getIsLogin(context);
        if (isLogin) {
            SHelper.vis(share_goods_user_info_layout);
            LoginBaseInfo userBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(context);
            // An explicit userName wins; a null or empty one falls back to the name stored for the
            // logged-in account.
            if (Preconditions.isNullOrEmpty(userName)) {
                share_user_tv.setText(userBaseInfo.getName());
            } else {
                share_user_tv.setText(userName);
            }
            if (type == 1) {
                share_user_iv.setImageResource(R.mipmap.topic_share_logo);
            } else {
                BaseImageLoaderUtils.getInstance().loadRamdomImage(context, share_user_iv, userBaseInfo.getIcon());
            }


        } else {
            SHelper.gone(share_goods_user_info_layout);
        }
    }

    /**
     * Acts as a toggle: calling it while the popup is visible closes it, otherwise it is shown
     * centred in the window, using the view passed in as its anchor.
     */
    public void showGoodsSharePopUp(View view) {
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(view, Gravity.CENTER, 0, 0);

        }
    }

}
