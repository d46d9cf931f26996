/*
 * Builds a centred dialog that lays out a shareable goods card: image, subject, prices and a code
 * image. The card also shows either the logged-in user or a fixed label with a given drawable. A
 * button press snapshots the card into a bitmap, then saves it or shares it through
 * ShareApi.shareWeiXinCircle. onCreate fills the card and creates shareInfo, so the click handler
 * depends on it having run. Sharing also waits until the code image load reports success through
 * loadStatus.
 */
package com.jz.community.moduleshopping.examine.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jz.community.basecommunity.R;
import com.jz.community.sharesdk.share.ShareApi;

import de.hdodenhof.circleimageview.CircleImageView;

import durban.widget.BaseCenterDialog;

public class ShareWxCircleDialog extends BaseCenterDialog implements View.OnClickListener {
    private Context context;
    private ImageButton save_btn, share_btn;
    private LinearLayout share_goods_bottom_line;
    private LinearLayout parent_layout, share_layout;
    private LinearLayout share_goods_user_info_layout;
    private ImageView share_goods_scan_btn;
    private ImageView share_goods_image_iv;
    private CircleImageView share_user_iv;
    private TextView share_user_tv;
    private TextView share_goods_title_tv;
    private TextView share_goods_subject, share_goods_price_tv, share_goods_strike_price_tv;
    private Bitmap shareBitmap;
    private ShareInfo shareInfo;
    private int imageResource;
    private String title, image, price, discountPrice, shareCodeImagePath;
    /**
     * Set only by the Glide load listener for the code image. It stays false until that callback
     * reports success, and it gates the share button.
     */
    private boolean loadStatus = false;

    /**
     * str must hold at least five values in this order: title, image, code image path, price,
     * discount price. Fewer throws ArrayIndexOutOfBoundsException. imageResource stays 0 here,
     * which picks the user-info branch in onCreate.
     */
    public ShareWxCircleDialog(Context context, String... str) {
        super(context);
        this.context = context;
        title = str[0];
        image = str[1];
        shareCodeImagePath = str[2];
        price = str[3];
        discountPrice = str[4];
    }

    /**
     * A non-zero imageResource makes onCreate show the fixed label with this drawable instead of
     * the logged-in user.
     */
    public ShareWxCircleDialog(Context context, int imageResource, String... str) {
        super(context);
        this.context = context;
        this.imageResource = imageResource;
        title = str[0];
        image = str[1];
        shareCodeImagePath = str[2];
        price = str[3];
        discountPrice = str[4];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_goods_layout);
        parent_layout = findViewById(R.id.share_goods_parent_layout);
        share_goods_image_iv = findViewById(R.id.share_goods_image_iv);
        share_goods_subject = findViewById(R.id.share_goods_subject);
        share_goods_price_tv = findViewById(R.id.share_goods_price_tv);
        share_goods_strike_price_tv = findViewById(R.id.share_goods_strike_price_tv);
        share_goods_scan_btn = findViewById(R.id.share_goods_scan_btn);
        share_layout = findViewById(R.id.share_goods_layout);
        share_goods_user_info_layout = findViewById(R.id.share_goods_user_info_layout);
        share_btn = findViewById(R.id.share_btn);
        share_btn.setOnClickListener(this);
        save_btn = findViewById(R.id.save_btn);
        save_btn.setOnClickListener(this);
        parent_layout.setOnClickListener(this);
        share_user_iv = findViewById(R.id.share_user_iv);
        share_user_tv = findViewById(R.id.share_user_tv);
        share_goods_title_tv = findViewById(R.id.share_goods_title_tv);
        share_goods_bottom_line = findViewById(R.id.share_goods_bottom_line);
        // The card starts with its title row gone and its bottom line invisible.
        SHelper.gone(share_goods_title_tv);
        SHelper.invis(share_goods_bottom_line);
        TextViewUtils.setTypefaceBackBodyBold(context, share_goods_title_tv);
        ((LinearLayout.LayoutParams) share_user_tv.getLayoutParams()).topMargin = SHelper.dp2px(context, 8F);
        // Zero means no drawable was given, so the logged-in user is shown; any other value shows
        // the fixed label.
        if (imageResource == 0) {
            loadUserInfo();
        } else {
            loadExamineInfo();
        }
        // Runs last and creates shareInfo, which onClick needs.
        showShareGoodsInfo();
    }

    @Override
    public void onClick(View v) {
        // Save snapshots the card as currently drawn and stores it named by the current time in
        // milliseconds, then closes.
        if (v.getId() == R.id.save_btn) {
            shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
            CreateImageUtils.saveBitmap(context, shareBitmap, ConverterUtils.toString(System.currentTimeMillis()));
            dismiss();
        }
        // This check is separate from the one above. Any click other than share_btn, including the
        // parent layout and save, reaches the dismiss in the else branch.
        if (v.getId() == R.id.share_btn) {
            shareBitmap = CreateImageUtils.getCacheBitmapFromView(share_layout);
            shareInfo.setBitmap(shareBitmap);
            // The bitmap is taken and attached even before the code image has loaded. Only the
            // share itself is blocked: a toast is shown and the dialog stays open so the button
            // can be pressed again.
            if (loadStatus) {
                ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
                dismiss();
            } else {
                WpToast.l(context, "\u52a0\u8f7d\u4e2d\u8bf7\u7a0d\u540e\u2026\u2026");
            }
        } else {
            dismiss();
        }
    }

    private void loadUserInfo() {
        // When not logged in, the user block is removed entirely rather than shown empty.
        if (BaseSpUtils.getInstance().getIsLogin(context)) {
            SHelper.vis(share_goods_user_info_layout);
            LoginBaseInfo userInfo = BaseSpUtils.getInstance().getUserBaseInfo(context);
            share_user_tv.setText(userInfo.getName());
            BaseImageLoaderUtils.getInstance().loadRamdomImage(context, share_user_iv, userInfo.getIcon());
        } else {
            SHelper.gone(share_goods_user_info_layout);
        }
    }

    private void loadExamineInfo() {
        SHelper.vis(share_goods_user_info_layout);
        // Fixed label text; the avatar uses the drawable passed to the second constructor.
        share_user_tv.setText("\u793e\u533a\u4eba\u54c1\u9274\u5b98");
        share_user_iv.setImageResource(imageResource);
    }

    private void showShareGoodsInfo() {
        shareInfo = new ShareInfo();
        // A new ShareInfo is made on every call; onClick later sets only its bitmap.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context, share_goods_image_iv, image);
        share_goods_subject.setText(title);
        makeShareGoodEncode(shareCodeImagePath);
        // A non-empty discount price is rounded and shown as the price, while the original price
        // goes struck through into the other view. For a null or empty discount (the report share
        // passes none and no price), both price views stay hidden.
        if (!Preconditions.isNullOrEmpty(discountPrice)) {
            share_goods_price_tv.setText(context.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(discountPrice)));
            SHelper.vis(share_goods_strike_price_tv, share_goods_price_tv);
            RxTextTool.getBuilder("")
                    .append(context.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(price)))
                    .setStrikethrough()
                    .into(share_goods_strike_price_tv);
        } else {
            SHelper.gone(share_goods_strike_price_tv, share_goods_price_tv);
            // The raw, unrounded price is still written into the hidden view.
            share_goods_price_tv.setText(context.getString(R.string.comm_app_rmb) + price);
        }
    }


    @SuppressLint("CheckResult")
    private void makeShareGoodEncode(String shareInforStr) {
        // Loads the code image into share_goods_scan_btn, passing the launcher icon as the
        // fallback resource. The listener records whether the load succeeded.
        GlideUtils.with(context)
                .loadImage(shareInforStr, R.mipmap.ic_launcher, share_goods_scan_btn)
                .setOnLoadListener(new GlideUtils.OnLoadListener() {
                    @Override
                    public void onLoad(boolean status) {
                        loadStatus = status;
                    }
                });
    }

}
