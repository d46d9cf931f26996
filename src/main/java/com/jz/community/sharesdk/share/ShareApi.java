/*
 * Builds a WeChat media message from ShareInfo and sends it through the SDK. share picks one of
 * three message kinds, while shareMiniProgram builds a card that always goes to the chat scene.
 * When the thumbnail must come from imageUrl, loadThumb fetches it with Glide and the send runs in
 * its callback, so the request may go out after the public method returns; with a bitmap or a text
 * message the send is immediate.
 */
package com.jz.community.sharesdk.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.commview.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：发给好友、发朋友圈、分享小程序卡片。
 * ShareInfo 有图片（bitmap）时分享图片；否则有链接时分享网页（subject 为标题、text 为描述、imageUrl 为缩略图）；
 * 都没有时分享文字。小程序分享以 link 为小程序页面路径，imageUrl 为卡片封面。
 */
public class ShareApi {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 社区人小程序、原产地小程序的原始 id
     */
    private static final String MINI_PROGRAM_ID = "YOUR_RELEASE_MINI_PROGRAM_ID";
    private static final String ORIGIN_MINI_PROGRAM_ID = "YOUR_ORIGIN_MINI_PROGRAM_ID";
    /**
     * 微信缩略图的边长（px）
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Created on the first getInstance call; the class keeps no per-instance state.
     */
    private static ShareApi instance;

    public static ShareApi getInstance() {
        if (instance == null) {
            instance = new ShareApi();
        }
        return instance;
    }

    /**
     * 分享给微信好友
     */
    public void shareWeiXin(Activity activity, ShareInfo shareInfo) {
        // WXSceneSession sends to a chat; shareWeiXinCircle below uses WXSceneTimeline.
        share(activity, shareInfo, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareWeiXinCircle(Activity activity, ShareInfo shareInfo) {
        share(activity, shareInfo, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 以社区人小程序卡片分享给微信好友
     */
    public void shareWeiXinSmallRoutine(Activity activity, ShareInfo shareInfo) {
        shareMiniProgram(activity, shareInfo, MINI_PROGRAM_ID);
    }

    /**
     * 以原产地小程序卡片分享给微信好友
     */
    public void shareWeiXinSmallRoutineForOrigin(Activity activity, ShareInfo shareInfo) {
        shareMiniProgram(activity, shareInfo, ORIGIN_MINI_PROGRAM_ID);
    }

    private void share(final Activity activity, final ShareInfo shareInfo, final int scene) {
        if (shareInfo.getBitmap() != null) {
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(shareInfo.getBitmap()));
            // The thumbnail is scaled from the same bitmap, so nothing is loaded and the send
            // happens at once.
            msg.thumbData = toThumb(shareInfo.getBitmap());
            send(activity, msg, "img", scene);
        } else if (!TextUtils.isEmpty(shareInfo.getLink())) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareInfo.getLink();
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareInfo.getSubject();
            msg.description = shareInfo.getText();
            // msg is finished and sent inside the callback, which may run after share returns.
            loadThumb(activity, shareInfo.getImageUrl(), thumb -> {
                msg.thumbData = thumb;
                send(activity, msg, "webpage", scene);
            });
        } else {
            WXTextObject textObject = new WXTextObject();
            // Falls back to the subject only when text is null; an empty text is still used as is.
            textObject.text = shareInfo.getText() != null ? shareInfo.getText() : shareInfo.getSubject();
            WXMediaMessage msg = new WXMediaMessage(textObject);
            msg.description = textObject.text;
            send(activity, msg, "text", scene);
        }
    }

    private void shareMiniProgram(final Activity activity, ShareInfo shareInfo, String userName) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // 低版本微信不支持小程序时打开的网页
        miniProgram.webpageUrl = Constant.HTTP_URL_BASE_H5_HEAD;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = userName;
        // The link is used as the mini-program page path here, not as a web address.
        miniProgram.path = shareInfo.getLink();
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = shareInfo.getSubject();
        msg.description = shareInfo.getText();
        // A bitmap skips the Glide load, so the card is sent at once.
        if (shareInfo.getBitmap() != null) {
            msg.thumbData = toThumb(shareInfo.getBitmap());
            send(activity, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
            return;
        }
        loadThumb(activity, shareInfo.getImageUrl(), thumb -> {
            msg.thumbData = thumb;
            send(activity, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
        });
    }

    /**
     * Lets loadThumb hand back bytes either at once or later from Glide's callback.
     */
    private interface ThumbCallback {
        void onThumb(byte[] thumb);
    }

    /**
     * 加载缩略图；没有图片地址或加载失败时用默认缩略图（小程序卡片必须带缩略图）
     */
    private void loadThumb(final Activity activity, String imageUrl, final ThumbCallback callback) {
        // A null or empty URL skips Glide and calls back at once on the current thread.
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onThumb(defaultThumb(activity));
            return;
        }
        // Asks Glide for a bitmap at THUMB_SIZE square; the result is still rescaled by toThumb.
        Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onThumb(toThumb(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still leads to a send, with the bundled default thumbnail.
                callback.onThumb(defaultThumb(activity));
            }
        });
    }

    private static byte[] defaultThumb(Activity activity) {
        // Decodes the bundled resource on every call and scales it like any other thumbnail.
        return toThumb(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.commview_share_thumb));
    }

    private static byte[] toThumb(Bitmap bitmap) {
        // Width is fixed at 150 and height keeps the aspect ratio in integer math: 600x400 gives
        // 150*400/600 = 100, so 150x100. Math.max stops a zero width from dividing by zero.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85; these bytes become thumbData.
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private void send(Activity activity, WXMediaMessage msg, String type, int scene) {
        // A new API object is created and registered with the app id on every send.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current time in milliseconds, e.g. "img"
        // plus the timestamp, so requests of one type differ only by time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
