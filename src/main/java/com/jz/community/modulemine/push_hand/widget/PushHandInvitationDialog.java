/*
 * Shows a bottom dialog with the current user's avatar, name and a code image loaded from
 * codePath, and offers four actions: share to WeChat, share to WeChat Moments, save as an image,
 * or close. onCreate inflates the layout, initView binds the views and click listeners, and
 * setData fills in the avatar and name and starts the image load; the load listener records
 * success in loadStatus. Every click first snapshots the image layout into shareBitmap and
 * shareInfo. The share and save actions run only when loadStatus is true and show a toast
 * otherwise. shareImg casts context to Activity, so the WeChat paths need the dialog to be built
 * with an Activity context.
 */
package com.jz.community.modulemine.push_hand.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.CreateImageUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.modulemine.R;
import com.jz.community.sharesdk.share.ShareApi;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PushHandInvitationDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context context;

    private LinearLayout push_hand_invitation_dialog_layout = null;

    private LinearLayout push_hand_invitation_dialog_img_layout = null;

    private CircleImageView push_hand_invitation_dialog_img = null;

    private TextView push_hand_invitation_dialog_wx_name = null;

    private ImageView push_hand_invitation_dialog_code = null;

    private LinearLayout push_hand_invitation_dialog_wx_layout = null;

    private LinearLayout push_hand_invitation_dialog_wx_circle_layout = null;

    private LinearLayout push_hand_invitation_dialog_save_layout = null;

    private Button push_hand_invitation_dialog_cancel_btn = null;

    private ShareInfo shareInfo;

    private Bitmap shareBitmap = null;

    /**
     * Image source passed to GlideUtils when the code image is loaded in setWxShareCode.
     */
    private String codePath;

    private String userId;

    /**
     * True once the code image is on screen, set by the Glide load listener or by makeShareCode;
     * gates the share and save actions in onClick.
     */
    private boolean loadStatus = false;

    public PushHandInvitationDialog(Context context, String codePath) {
        super(context);
        this.context = context;
        this.codePath = codePath;
    }

    /**
     * Same as the two-argument constructor, but also stores userId.
     */
    public PushHandInvitationDialog(Context context, String codePath, String userId) {
        super(context);
        this.context = context;
        this.codePath = codePath;
        this.userId = userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_push_hand_invitation);
        // initView must run before setData, because setData writes into views that initView looks
        // up.
        initView();
        setData();
    }

    private void initView() {
        // shareInfo is created here, so onClick and shareImg depend on onCreate having run.
        shareInfo = new ShareInfo();
        push_hand_invitation_dialog_layout = findViewById(R.id.push_hand_invitation_dialog_layout);
        push_hand_invitation_dialog_img_layout = findViewById(R.id.push_hand_invitation_dialog_img_layout);
        push_hand_invitation_dialog_img = findViewById(R.id.push_hand_invitation_dialog_img);
        push_hand_invitation_dialog_wx_name = findViewById(R.id.push_hand_invitation_dialog_wx_name);
        push_hand_invitation_dialog_code = findViewById(R.id.push_hand_invitation_dialog_code);
        push_hand_invitation_dialog_wx_layout = findViewById(R.id.push_hand_invitation_dialog_wx_layout);
        push_hand_invitation_dialog_wx_circle_layout = findViewById(R.id.push_hand_invitation_dialog_wx_circle_layout);
        push_hand_invitation_dialog_save_layout = findViewById(R.id.push_hand_invitation_dialog_save_layout);
        push_hand_invitation_dialog_cancel_btn = findViewById(R.id.push_hand_invitation_dialog_cancel_btn);
        push_hand_invitation_dialog_layout.setOnClickListener(this);
        push_hand_invitation_dialog_wx_layout.setOnClickListener(this);
        push_hand_invitation_dialog_wx_circle_layout.setOnClickListener(this);
        push_hand_invitation_dialog_save_layout.setOnClickListener(this);
        push_hand_invitation_dialog_cancel_btn.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    private void setData() {
        // The user info is read twice from BaseSpUtils, once for the icon and once for the name;
        // an empty icon leaves the avatar view at its layout default.
        String icon = BaseSpUtils.getInstance().getUserBaseInfo(context).getIcon();
        String name = BaseSpUtils.getInstance().getUserBaseInfo(context).getName();
        if (!Preconditions.isNullOrEmpty(icon)){
            BaseImageLoaderUtils.getInstance().loadDefaltImage(context,push_hand_invitation_dialog_img,icon);
        }
        push_hand_invitation_dialog_wx_name.setText(ConverterUtils.toString(name));
        setWxShareCode();
    }

    @SuppressLint("CheckResult")
    private void setWxShareCode(){
        // Loads codePath into the code view, with the launcher icon as placeholder, and copies the
        // load result into loadStatus so clicks made before the load finishes are refused.
        GlideUtils.with(context)
                .loadImage(codePath,R.mipmap.ic_launcher, push_hand_invitation_dialog_code)
                .setOnLoadListener(new GlideUtils.OnLoadListener() {
                    @Override
                    public void onLoad(boolean isSuccess) {
                        loadStatus = isSuccess;
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void makeShareCode(String url){
        // Encodes url as a 320-pixel QR bitmap on the io scheduler, then sets it on the code view
        // on the main thread and marks loadStatus true.
        Observable.just(url)
                .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String s) throws Exception {
                                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(s, 320, R.color.black);
                                return bitmap;
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    push_hand_invitation_dialog_code.setImageBitmap(bitmap);
                    loadStatus = true;
                });
    }

    @Override
    public void onClick(View v) {
        // The whole image layout, avatar, name and code together, is rendered into a bitmap on
        // every click, including the close clicks, so a share or save uses what is on screen at
        // that moment.
        shareBitmap = CreateImageUtils.getCacheBitmapFromView(push_hand_invitation_dialog_img_layout);
        shareInfo.setBitmap(shareBitmap);

        if (v.getId() == R.id.push_hand_invitation_dialog_wx_layout){  //微信
            if (loadStatus){
                shareImg(0, shareInfo);
            } else {
                WpToast.l(context,context.getString(R.string.push_hand_invitation_share_loading));
            }
        }

        if (v.getId() == R.id.push_hand_invitation_dialog_wx_circle_layout){  //微信朋友圈
            if (loadStatus){
                shareImg(1, shareInfo);
            } else {
                WpToast.l(context,context.getString(R.string.push_hand_invitation_share_loading));
            }
        }

        if (v.getId() == R.id.push_hand_invitation_dialog_save_layout){  //保存图片
            if (loadStatus){
                // Saving also needs a non-empty snapshot; if it is empty, nothing happens and the
                // dialog stays open.
                if (!Preconditions.isNullOrEmpty(shareBitmap)){
                    CreateImageUtils.saveBitmap(context,shareBitmap,context.getString(R.string.push_hand_invitation_title));
                }
            } else {
                WpToast.l(context,context.getString(R.string.push_hand_invitation_share_loading));
            }
        }

        // The root layout is the area around the card, so a tap outside the content closes the
        // dialog.
        if (v.getId() == R.id.push_hand_invitation_dialog_layout){  //空白
            dismiss();
        }

        if (v.getId() == R.id.push_hand_invitation_dialog_cancel_btn){  //取消
            dismiss();
        }
    }

    /**
     * 调用分享的方式
     *
     * @param social  0:微信   1:微信朋友圈
     */
    private void shareImg(int social, ShareInfo shareInfo) {
        // With an empty bitmap, nothing is shared: setData reloads the avatar, name and code
        // image, and the event is logged.
        if (!Preconditions.isNullOrEmpty(shareInfo.getBitmap())) {
            switch (social) {
                case 0:
                    ShareApi.getInstance().shareWeiXin((Activity) context, shareInfo);
                    break;
                case 1:
                    ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
                    break;
            }
        }else {
            setData();
            LoggerUtils.fLog().i("***********社区推手邀请函二维码是空的*****************");
        }
        // Runs after either branch, so the dialog closes even when the share was skipped or social
        // is neither 0 nor 1.
        dismiss();
    }
}
