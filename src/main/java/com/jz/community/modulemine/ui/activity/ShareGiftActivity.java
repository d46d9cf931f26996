/*
 * Invite-card screen reachable at route /moduleMine/shareGift. It loads the page named by the
 * "url" intent extra into a WebView. On a share tap it draws the page content into a bitmap and
 * shares that image to WeChat chat or WeChat Moments through ShareAction. The canShotImg flag, set
 * once loading progress reaches 100, gates both share buttons. The latest snapshot is kept in
 * bitmap so that onDestroy can recycle it while tearing down the WebView. No presenter is used.
 */
package com.jz.community.modulemine.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.NetUtil;
import com.jz.community.modulemine.R;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@Route(path = "/moduleMine/shareGift")
public class ShareGiftActivity extends BaseMvpActivity {
    @BindView(R.id.share_gift_back)
    ImageView shareGiftBack;
    @BindView(R.id.share_gift_title)
    TextView shareGiftTitle;
    @BindView(R.id.share_gift_toolbar)
    Toolbar shareGiftToolbar;
    @BindView(R.id.share_gift_web)
    WebView shareGiftWeb;
    @BindView(R.id.share_gift_circle)
    LinearLayout shareGiftCircle;
    @BindView(R.id.share_gift_friend)
    LinearLayout shareGiftFriend;
    @BindView(R.id.share_gift_bot_rl)
    RelativeLayout shareGiftBotRl;
    /**
     * Read in initView and loaded in initWebSetting, so initView has to run before initData.
     */
    private String url;
    /**
     * Stays false until the load progress reaches 100, so taps made earlier do nothing. Nothing
     * sets it back to false.
     */
    private boolean canShotImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_share_gift;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .titleBar(shareGiftToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        shareGiftTitle.setText("生成邀请卡");

        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化webview
        initWebSetting();
    }

    private void initWebSetting() {
        WebSettings webSetting = shareGiftWeb.getSettings();
        // setMixedContentMode exists from API 21. Here it writes back the current mode, so the
        // mode is unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            //设计混合内容模式
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());

        }
        // Online, the normal cache rules apply. Offline, cached copies are used even when stale,
        // and the network is tried only if no copy exists.
        if (NetUtil.isNetworkAvailable(getApplicationContext())) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码保证不乱码
        webSetting.setJavaScriptEnabled(true);// 设置使WebView支持JavaScript脚本
        webSetting.setUseWideViewPort(true);//设置如何采取viewPort标签
        webSetting.setLoadWithOverviewMode(true);//设置网页是以总览方式加载或者缩放加载
        webSetting.setSupportZoom(true);//设置启用或禁用支持缩放
        webSetting.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSetting.setDisplayZoomControls(true);// 显示webview缩放按钮
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置webview的加载速度
        webSetting.setSupportMultipleWindows(true);// 多窗口
        webSetting.setDomStorageEnabled(true);//开启DOM缓存
        webSetting.setAppCacheEnabled(true);//开启应用缓存
        shareGiftWeb.setDrawingCacheEnabled(true);//开启绘图缓存

        // Routes every link tap back into this same WebView.
        shareGiftWeb.setWebViewClient(new shareWebClient());
        // 设置WebChromeClient类
        shareGiftWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {   // 获得网页的加载进度
                Logger.e("progress");
                // Progress 100 is what enables sharing; onPageFinished does not set the flag.
                if (newProgress == 100) {//Web页面加载完成
                    canShotImg = true;
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        shareGiftWeb.requestFocus();
        shareGiftWeb.loadUrl(url);
    }

    private Bitmap shotWeb() {
        Bitmap bitmap = null;
        // A picture with zero width or height, such as when nothing has been drawn yet, yields
        // null, and shareImg then returns without sharing.
        Picture snapShot = shareGiftWeb.capturePicture();

        int width = snapShot.getWidth();
        int height = snapShot.getHeight();

        if (width > 0 && height > 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 3000 page needs about 13 MB.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            snapShot.draw(canvas);
        }
        return bitmap;
    }

    private void shareImg(int shareType, Bitmap bitmapForCutImage) {
        if (bitmapForCutImage == null) {
            return;
        }
        // A 120 by 120 filtered copy, with the aspect ratio not kept, becomes the share cover. The
        // full snapshot is the shared image and is compressed by scaling.
        Bitmap transBitmap = Bitmap.createScaledBitmap(bitmapForCutImage, 120, 120, true);
        UMImage thumbImage = new UMImage(this, transBitmap);//分享的时候设置封面
        UMImage image = new UMImage(mActivity, bitmapForCutImage);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.setThumb(thumbImage);

        // Type 0 goes to WeChat chat and type 1 to WeChat Moments; any other value shares nothing.
        if (shareType == 0)
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        else if (shareType == 1)
            new ShareAction(mActivity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
    }

    /**
     * Most recent snapshot; each share tap replaces it with a new one.
     */
    private Bitmap bitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pixel memory of the last snapshot once the screen is gone.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        if (shareGiftWeb != null) {
            // Loading empty content stops the current page and clears history. The view is then
            // detached from its parent and destroyed, and the null field makes later client
            // callbacks skip it.
            shareGiftWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            shareGiftWeb.clearHistory();

            ((ViewGroup) shareGiftWeb.getParent()).removeView(shareGiftWeb);
            shareGiftWeb.destroy();
            shareGiftWeb = null;
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    /**
     * Reports each share outcome through showNormal. The failure message appends the throwable's
     * message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showNormal("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showNormal("分享失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showNormal("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Keeps navigation inside this WebView and handles load errors and focus for this screen.
     */
    private class shareWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.e("WebView ", "shouldOverrideUrlLoading " + url);
            // Each link is loaded into the same view. Returning true tells the WebView that the
            // navigation has been handled here.
            if (url != null) {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.e("onPageFinished");
            // 设置WebView属性,加载所有网络图片
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Null check because onDestroy clears this field.
            if (shareGiftWeb != null) {
                shareGiftWeb.requestFocus();
                shareGiftWeb.requestFocusFromTouch();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error hides the page and shows a network-settings hint.
            shareGiftWeb.setVisibility(View.INVISIBLE);
            showNormal("请检查您的网络设置");
        }


    }

    @OnClick(R.id.share_gift_back)
    public void backClick(View view) {
        finish();
    }

    @OnClick(R.id.share_gift_friend)
    public void frendClick(View view) {
        // Each tap draws a fresh snapshot and stores it in bitmap before sharing.
        if (canShotImg) {
            bitmap = shotWeb();
            shareImg(0, bitmap);
        }
    }

    @OnClick(R.id.share_gift_circle)
    public void circleClick(View view) {
        // Same as frendClick but shares to Moments.
        if (canShotImg) {
            bitmap = shotWeb();
            shareImg(1, bitmap);
        }
    }
}
