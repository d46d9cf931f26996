/*
 * Shows a bottom dialog whose body is a web page chosen by showType, with a title, a close icon
 * and an agree button. onCreate inflates the layout, and initView wires the clicks, configures the
 * WebView and its two clients, then calls handleLoadDataType to size the layout and start the page
 * load. The chrome client drives the progress bar and reveals the agree button at full progress.
 * tbsWebClient routes links, hides the bar when the page finishes and reacts to load and
 * certificate errors. A tap on agree calls the registered AgreeListener before the dialog is
 * dismissed.
 */
package com.jz.community.moduleshopping.identityCard.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jz.community.basecomm.base.BaseX5WebSetting;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.BaseNewBottomDialog;
import com.jz.community.moduleshopping.R;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *购物须知弹窗
 */
public class CommHtmlDialog extends BaseNewBottomDialog implements View.OnClickListener{

    private WebView goodsBuyAgreeWebView;                                                           //购物须知网页
    /**
     * Kept from the constructor and cast to Activity in setDialogHeight and addWebViewListener, so
     * the dialog must be created with an Activity context or those casts throw ClassCastException.
     */
    private Context mContext;
    private TextView agreeTitleTv;                                                                  //标题
    private ImageView tipsCloseIv;                                                                  //关闭按钮
    private LinearLayout idCardDialogTipsLayout;
    private ProgressBar progressBar;                                                     //加载进度条
    private Button agreeTipsBtn;                                                                    //同意按钮

    /**
     * Optional, and it may be set before or after the dialog is shown, since onClick reads it at
     * tap time and skips the callback when it is null.
     */
    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    private AgreeListener agreeListener;
    /**
     * The one-argument constructor leaves this at the int default 0, so that dialog shows the
     * shopping-notice page.
     */
    private int showType;                                                                 //展示的类型 0为购物须知 1为实名认证提示

    public CommHtmlDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * A touch outside the dialog dismisses it without calling agreeListener.
     */
    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    public CommHtmlDialog(Context context, int type) {
        super(context);
        this.mContext = context;
        showType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_agree_dialog_layout);
        // initView must run after setContentView, because every findViewById in it reads the
        // inflated layout.
        initView();
    }

    private void initView() {
        agreeTipsBtn = findViewById(R.id.agree_tips_btn);
        tipsCloseIv = findViewById(R.id.tips_close_iv);
        goodsBuyAgreeWebView = findViewById(R.id.goods_buy_instructions_webView);
        idCardDialogTipsLayout = findViewById(R.id.id_card_dialog_tips_layout);
        agreeTitleTv = findViewById(R.id.agree_title_tv);
        progressBar = findViewById(R.id.progressBar);
        agreeTipsBtn.setOnClickListener(this);
        tipsCloseIv.setOnClickListener(this);
        idCardDialogTipsLayout.setOnClickListener(this);
        addWebViewListener();
        goodsBuyAgreeWebView.setWebViewClient(new tbsWebClient());
        // The page is requested last, after both clients are attached, so the progress and finish
        // callbacks for this load are received.
        handleLoadDataType();

    }

    private void handleLoadDataType(){
        // Only 0 and 1 are handled; any other value leaves the default height, an empty title and
        // no page loaded.
        switch (showType){
            case 0:
                setDialogHeight(500);
                agreeTitleTv.setText(mContext.getString(R.string.goods_buy_instructions_title));
                goodsBuyAgreeWebView.loadUrl("https://api.shop.example/chn/templates/integral/content?type=7008");
                break;
            case 1:
                setDialogHeight(400);
                agreeTitleTv.setText(mContext.getString(R.string.id_card_title_tips));
                goodsBuyAgreeWebView.loadUrl("https://api.shop.example/chn/templates/integral/content?type=7009");
                break;
        }
    }

    private void setDialogHeight(int height){
        ViewGroup.LayoutParams layoutParams = idCardDialogTipsLayout.getLayoutParams();
        // The width follows the full screen width of the Activity, and the height argument is in
        // dp, converted to pixels by SHelper.dp2px.
        layoutParams.width = SHelper.getScrrenW((Activity) mContext);
        layoutParams.height = SHelper.dp2px(mContext,height);
        idCardDialogTipsLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // The listener is notified before dismiss, so its callback runs while the dialog is still
        // showing.
        if(v.getId() == R.id.agree_tips_btn){
            if(agreeListener != null){
                agreeListener.consentAgree();
            }
            dismiss();
        }

        if(v.getId() == R.id.tips_close_iv){
            dismiss();
        }
        // Tapping the outer tips layout itself also closes the dialog, the same as the close icon.
        if(v.getId() == R.id.id_card_dialog_tips_layout) {
            dismiss();
        }
    }

    /**
     * Routes link navigation inside the dialog and tracks when a load finishes or fails.
     */
    class tbsWebClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.e("TBSWebView ", "shouldOverrideUrlLoading " + url);
            // A URL ending in ".apk" is handed to an ACTION_VIEW intent for an outside app; any
            // other URL is loaded again in this same WebView.
            if (url != null) {
                if (url.endsWith(".apk")) {
                    // 通过外部浏览器下载apk
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
                            .parse(url));
                    mContext.startActivity(intent);
                } else {
                    // 通过webview继续访问网页
                    view.loadUrl(url);
                }
            }
            // Returning true tells the WebView the navigation was handled here; a null URL returns
            // false and is left to the WebView's default handling.
            return url != null;
        }

        @Override
        public void onLoadResource(WebView view, String s) {
            super.onLoadResource(view, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // Image loading is turned back on if it was switched off, so the images on the
            // finished page are fetched.
            if(!webView.getSettings().getLoadsImagesAutomatically()){
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            BaseX5WebSetting.clearWebViewTitle(webView);
            // Hiding the bar here as well covers loads whose progress callbacks never report
            // exactly 80.
            if(progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            super.onScaleChanged(webView, v, v1);
            // After a zoom change the WebView takes focus again, including touch focus, so it
            // keeps receiving input.
            if(webView != null) {
                webView.requestFocus();
                webView.requestFocusFromTouch();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int arg1, String arg2, String arg3) {
            super.onReceivedError(webView, arg1, arg2, arg3);
            // INVISIBLE hides the page but keeps its space, so the dialog keeps its set height
            // while the toast asks the user to check the network.
            webView.setVisibility(View.INVISIBLE);
            WpToast.s(mContext,"请检查您的网络设置");
            Logger.e("网页加载失败");
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // cancel() aborts the request that hit the certificate error instead of going on with
            // it.
            sslErrorHandler.cancel();
        }
    }

    /*添加webview进度监听*/
    private void addWebViewListener(){

        // Applies the shared X5 WebView setup first. It then sets image loading and, on API 16 and
        // above, file URL access, and installs a chrome client that reports progress.
        BaseX5WebSetting baseW5WebViewSetting = new BaseX5WebSetting();
        baseW5WebViewSetting.setBaseWebview((Activity) mContext,goodsBuyAgreeWebView);

        WebSettings settings = goodsBuyAgreeWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        goodsBuyAgreeWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                progressBar.setProgress(i);
                // The bar is hidden once progress equals 80, before the page finishes; because
                // this is an exact match, onPageFinished hides it too.
                if(i == 80){
                    SHelper.gone(progressBar);
                }
                // At 100 the agree button is made visible, so it appears once the page has fully
                // loaded.
                if(i == 100){
                    SHelper.vis(agreeTipsBtn);
                }
            }
        });
    }

    /**
     * Callback for the agree button; consentAgree is called once per tap, just before the dialog
     * closes.
     */
    public interface AgreeListener{
        void consentAgree();
    }

}
