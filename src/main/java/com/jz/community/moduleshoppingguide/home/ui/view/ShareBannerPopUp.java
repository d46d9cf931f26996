/*
 * Centered, dimmed popup that renders a shareable card from a goods image, title, description and
 * code image. When the user is logged in, the card also shows their name and avatar. The
 * constructor stores the strings and calls initPop, which builds the EasyPopup; its OnViewListener
 * hands the content view to initView. initView binds the views, sets the title, attaches
 * listeners, loads user info and creates shareInfo while starting the image loads. The share and
 * save buttons each snapshot share_layout into a bitmap when tapped. showGoodsSharePopUp toggles
 * the popup against an anchor view.
 */
package com.jz.community.moduleshoppingguide.home.ui.view;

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
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.sharesdk.share.ShareApi;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareBannerPopUp {

    private EasyPopup easyPopup;
    private Context context;
    private ImageView share_goods_image_iv;
    private TextView share_goods_subject;
    private ImageView share_goods_scan_btn;
    private TextView share_goods_title_tv;
    private CircleImageView share_user_iv;
    private TextView share_user_tv;
    private ShareInfo shareInfo;
    private Bitmap shareBitmap;
    private LinearLayout share_layout;
    private LinearLayout share_goods_user_info_layout;
    private LinearLayout share_goods_parent_layout;
    private ImageButton save_btn;
    private ImageButton share_btn;


    private String goodsImage;
    private String title;
    private String codeImage;
    private String share_desc;

    public ShareBannerPopUp(Context context, String goodsImage, String title, String share_desc, String codeImage) {
        this.context = context;
        this.goodsImage = goodsImage;
        this.title = title;
        this.codeImage = codeImage;
        this.share_desc = share_desc;
        initPop(context);
    }

    private void initPop(Context context) {
        // Focus and outside touch let a tap outside or a back press close the popup. A dim value
        // of 0.4 darkens the window behind it.
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.share_goods_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        // Every view field stays null until EasyPopup supplies its content view
                        // here.
                        initView(view);
                    }
                })
                .apply();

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
        share_goods_parent_layout=view.findViewById(R.id.share_goods_parent_layout);
        TextViewUtils.setTypefaceBackBodyBold(context,share_goods_title_tv);



        // A null or empty title leaves the layout's default text in place.
        if (!Preconditions.isNullOrEmpty(title)) {
            share_goods_title_tv.setText(title);
        }

        // Listeners are attached before showShareGoodsInfo creates shareInfo. This works because
        // the share listener only reads shareInfo when tapped, after initView has finished.
        addListener();
        //加载用户信息
        loadUserInfo();

        showShareGoodsInfo();

    }



    private void addListener() {
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is captured from share_layout at tap time, so it holds the card as
                // currently drawn, including whatever images have loaded. The context must be an
                // Activity because of the cast in the next call.
                shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
                shareInfo.setBitmap(shareBitmap);
                ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
            }
        });

        /**隐藏*/
        share_goods_parent_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        /**保存*/
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name passed to saveBitmap is the current time in milliseconds as a string,
                // such as "1700000000000". Each save gets a new name unless two saves fall in the
                // same millisecond, and the popup closes once the save call returns.
                shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
                //保存到本地
                CreateImageUtils.saveBitmap(context, shareBitmap,
                        ConverterUtils.toString(System.currentTimeMillis()));
                dismiss();
            }
        });

    }


    /**
     * 关闭
     */
    private void dismiss() {
        // The isShowing check makes this a no-op when the popup is already hidden.
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        }
    }


    private void showShareGoodsInfo() {

        // shareInfo starts with no fields set; the share button later adds only the captured
        // bitmap before sharing.
        shareInfo = new ShareInfo();

        //加载商品图片
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context,
                share_goods_image_iv, goodsImage);
        //分享描述
        share_goods_subject.setText(share_desc);

        /**加载码图片*/
        GlideUtils.with(context).loadImage(codeImage, R.mipmap.ic_launcher,
                share_goods_scan_btn).setOnLoadListener(new GlideUtils.OnLoadListener() {
            // The load result is not acted on, so the card is usable whether or not the code image
            // loaded.
            @Override
            public void onLoad(boolean load) {

            }
        });

    }


    /**
     * 加载用户昵称和头像
     */
    private void loadUserInfo() {
        // Login state and the saved name and avatar come from BaseSpUtils. For a logged-out user
        // the user row is hidden, so it is left out of any captured bitmap.
        if (BaseSpUtils.getInstance().getIsLogin(context)) {
            SHelper.vis(share_goods_user_info_layout);
            LoginBaseInfo bean = BaseSpUtils.getInstance().getUserBaseInfo(context);
            share_user_tv.setText(bean.getName());
            BaseImageLoaderUtils.getInstance().loadRamdomImage(context,share_user_iv,bean.getIcon());
        } else {
            SHelper.gone(share_goods_user_info_layout);
        }
    }

    public void showGoodsSharePopUp(View anchorView) {
        // Calling this while the popup is showing closes it instead of showing it again. Otherwise
        // the popup appears centered in the anchor's window with no offset.
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }


}
