/*
 * Builds a centred, dimmed popup that shows a goods image, a title, a description, the logged-in
 * user's avatar and name, and a code image loaded through Glide. From the popup the user can share
 * the rendered card to WeChat Moments or save it as an image. The constructor stores its inputs
 * and then creates the popup, whose view callback binds the fields, listeners and content. The
 * isLoadSuccess flag is set by the code-image load callbacks and gates both sharing and saving.
 * showGoodsSharePopUp toggles the popup between shown and hidden.
 */
package com.jz.community.moduleshopping.webview;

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
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.sharesdk.share.ShareApi;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
* 分享 banner 图
*/

public class ShareBannerPopUp {


    private String goodsImage;
    private String title;
    private String share_desc;
    private Context context;

    private EasyPopup easyPopup;      // 分享二维码弹框

    //分享容器
    private ImageView share_goods_image_iv;
    private TextView share_goods_subject;
    private ImageView share_goods_scan_btn;

    //拉起的二维码
    private String codeImage;
    //判断分享二维码是否加载成功
    private boolean isLoadSuccess;
    private TextView share_goods_title_tv;

    //分享bitmap
    private Bitmap shareBitmap;
    /**
     * Created in showShareGoodsInfo; the share button only adds the rendered bitmap to it before
     * sharing.
     */
    private ShareInfo shareInfo;
    private LinearLayout share_goods_parent_layout;
    private CircleImageView share_user_iv;
    private TextView share_user_tv;
    private LinearLayout share_goods_user_info_layout;
    private ImageButton share_btn;
    private ImageButton save_btn;
    private LinearLayout share_layout;

    /**
     * initPop runs last because the view callback reads title, goodsImage, share_desc and
     * codeImage, so these must already be assigned.
     */
    public ShareBannerPopUp(Context context, String goodsImage, String title, String share_desc, String codeImage) {

        this.context = context;
        this.goodsImage = goodsImage;
        this.title = title;
        this.codeImage = codeImage;
        this.share_desc = share_desc;
        initPop(context);
    }

    private void initPop(Context context) {

        // Focus and outside touches are enabled so a touch outside closes the popup, and the
        // background dims by 0.4. Field binding happens in the initViews callback.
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
                }).apply();
    }


    private void initView(View view) {

        share_goods_image_iv = view.findViewById(R.id.share_goods_image_iv);
        share_goods_subject = view.findViewById(R.id.share_goods_subject);
        share_goods_scan_btn = view.findViewById(R.id.share_goods_scan_btn);
        share_layout = view.findViewById(R.id.share_goods_layout);
        share_goods_user_info_layout = view.findViewById(R.id.share_goods_user_info_layout);
        save_btn = view.findViewById(R.id.save_btn);
        share_btn = view.findViewById(R.id.share_btn);
        share_user_iv = view.findViewById(R.id.share_user_iv);
        share_user_tv = view.findViewById(R.id.share_user_tv);
        share_goods_title_tv = view.findViewById(R.id.share_goods_title_tv);
        share_goods_parent_layout = view.findViewById(R.id.share_goods_parent_layout);

        TextViewUtils.setTypefaceBackBodyBold(context, share_goods_title_tv);

        // If the title is null or empty, the layout's own text stays in place.
        if(!Preconditions.isNullOrEmpty(title)) {
            // 设置title
            share_goods_title_tv.setText(title);
        }

        // Listeners are bound first, then the user block. showShareGoodsInfo creates shareInfo and
        // starts the code-image load.
        addListener();
        loadUserInfo();
        showShareGoodsInfo();
    }


    /**
    * 事件相关的绑定
    */
    private void addListener() {

        /**
        * 分享按钮-分享图片到朋友圈
        */
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bitmap is captured from share_layout at click time, so it contains whatever
                // is on screen then, including the loaded code image.
                if(isLoadSuccess) {
                    shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);

                    // shareInfo already exists here, because showShareGoodsInfo runs during view
                    // setup, before any button can be clicked.
                    shareInfo.setBitmap(shareBitmap);

                    // 分享到朋友圈
                    ShareApi.getInstance().shareWeiXinCircle((Activity)context, shareInfo);

                } else {
                    WpToast.l(context, "太阳码加载失败了，请重试……");
                }

            }
        });

        /**
        * 下载内容
        */
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isLoadSuccess) {
                    shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);

                    // 保存图片
                    CreateImageUtils.saveBitmap(context, shareBitmap, ConverterUtils.toString(System.currentTimeMillis()));

                    dismiss();
                } else {
                    WpToast.l(context, "太阳码加载失败了，请重试……");
                }


            }
        });

        /**
        * 小程序二维码显示
        */
        share_goods_scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the code image reloads it and overwrites isLoadSuccess with the new
                // result. This is the retry path that the failure toast asks the user to take.
                GlideUtils.with(context)
                        .loadImage(codeImage, R.mipmap.ic_launcher, share_goods_scan_btn).setOnLoadListener(new GlideUtils.OnLoadListener() {
                                @Override
                                public void onLoad(boolean b) {
                                    isLoadSuccess = b;
                                }
                            });
            }
        });

        // Tapping the outer layout closes the popup.
        share_goods_parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (easyPopup != null && easyPopup.isShowing()) {
                    easyPopup.dismiss();
                }
            }
        });

    }

    /**
     * The isShowing guard makes this a no-op when the popup is already hidden.
     */
    private void dismiss() {
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        }
    }


    /**
     * 显示分享的商品内容
     */
    private void showShareGoodsInfo() {
        shareInfo = new ShareInfo();

        BaseImageLoaderUtils.getInstance().loadDefaltImage(context, share_goods_image_iv, goodsImage);
        share_goods_subject.setText(share_desc);

        // 通过Glide加载二维码
        GlideUtils.with(context)
                .loadImage(codeImage, R.mipmap.ic_launcher, share_goods_scan_btn).setOnLoadListener(new GlideUtils.OnLoadListener() {
            @Override
            public void onLoad(boolean b) {
                isLoadSuccess = b;
            }
        });

    }

    /**
     * 加载用户配置信息
     */
    private void loadUserInfo() {

        // The user block is shown only when logged in. Otherwise it is set to gone so the card
        // layout collapses around it.
        boolean isUserLogin = BaseSpUtils.getInstance().getIsLogin(context);
        if (isUserLogin) {
            SHelper.vis(share_goods_user_info_layout);
            LoginBaseInfo loginBaseInfo = BaseSpUtils.getInstance().getUserBaseInfo(context);
            share_user_tv.setText(loginBaseInfo.getName());
            BaseImageLoaderUtils.getInstance().loadRamdomImage(context, share_user_iv, loginBaseInfo.getIcon());
        } else {
            SHelper.gone(share_goods_user_info_layout);
        }

    }


    /**
     * 显示或关闭分享弹框
     *
     * @param view
     */
    public void showGoodsSharePopUp(View view) {
        // Calling this again while the popup is visible hides it. Otherwise the popup opens
        // centred on the given view's window.
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

}
