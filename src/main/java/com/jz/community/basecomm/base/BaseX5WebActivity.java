/*
 * Web page screen built on the SDK's WebView. initView binds the views, reads the intent extras
 * and configures the web view, in that order. initData then loads the url, or hides the web view
 * when there is none. The WebViewClient keeps http and https pages in the view and hands other
 * schemes and .apk links to the system. The chrome client drives the progress bar and can also set
 * the title. Back steps through web history before closing, and the web view follows the
 * activity's pause, resume and destroy.
 */
package com.jz.community.basecomm.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecommunity.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 通用网页：加载 extra "url"。
 * extras：title 标题；isWebTitle 为 true 时标题取网页自己的标题；
 * canShare 存在时显示分享按钮，分享内容取 share_url、share_title、share_desc、share_img；
 * activityId、isShareState 留给分享的子类使用。
 */
public class BaseX5WebActivity extends BaseMvpActivity {

    /**
     * Views found by id in initView. They are null before it runs.
     */
    protected ImageView webBack;
    protected TextView webTitle;
    protected TextView webShare;
    protected Toolbar webToolbar;
    protected ProgressBar progressBar;
    /**
     * Set to null in onDestroy, which is why the back and lifecycle methods check it.
     */
    protected WebView x5Web;

    protected String mUrl;
    protected String mTitle;
    protected boolean isWebTitle;
    protected boolean canShare;
    protected boolean isShareState;
    /**
     * Default to empty strings so they stay non-null when the extras are absent.
     */
    protected String activityId = "";
    protected String shareUrl = "";
    protected String shareTitle = "";
    protected String shareDesc = "";
    protected String shareImg = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_base_x5_web;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        webBack = findViewById(R.id.web_back);
        webTitle = findViewById(R.id.web_title);
        webShare = findViewById(R.id.web_share);
        webToolbar = findViewById(R.id.web_toolbar);
        progressBar = findViewById(R.id.progressBar);
        x5Web = findViewById(R.id.x5_web);
        setImmersionBar(webToolbar);
        // Extras are read before initWebView, so isWebTitle is already set when page titles start
        // arriving.
        getDataByIntent();
        initWebView();
        webBack.setOnClickListener(v -> onBackPressedSupport());
        // The share button is hidden when canShare is false, and the check still guards taps.
        webShare.setOnClickListener(v -> {
            if (canShare) {
                shareWeb();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With no url nothing loads and the web view is hidden, while the toolbar stays.
        if (!Preconditions.isNullOrEmpty(mUrl)) {
            x5Web.loadUrl(mUrl);
        } else {
            SHelper.invis(x5Web);
        }
    }

    private void getDataByIntent() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        isWebTitle = intent.getBooleanExtra("isWebTitle", false);
        // Falls back to the app name when the extra is missing or empty. A page title may replace
        // it later when isWebTitle is set.
        webTitle.setText(Preconditions.isNullOrEmpty(mTitle) ? getString(R.string.app_name) : mTitle);
        isShareState = intent.getBooleanExtra("isShareState", false);
        Bundle extras = intent.getExtras();
        // The extra is read as any type and converted with String.valueOf, so an int or long id
        // works as well as a string.
        Object id = extras == null ? null : extras.get("activityId");
        activityId = id == null ? "" : String.valueOf(id);
        // Only the key's presence matters and its value is never read, so even a false extra turns
        // sharing on.
        canShare = intent.hasExtra("canShare");
        if (canShare) {
            shareUrl = getExtra(intent, "share_url");
            shareTitle = getExtra(intent, "share_title");
            shareDesc = getExtra(intent, "share_desc");
            shareImg = getExtra(intent, "share_img");
            SHelper.vis(webShare);
        } else {
            SHelper.gone(webShare);
        }
    }

    private static String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        // Missing share extras become empty strings.
        return value == null ? "" : value;
    }

    private void initWebView() {
        // Base settings are applied first. The JS bridge is then registered under JSACTION_PRFIX,
        // the name pages call it by.
        new BaseX5WebSetting().setBaseWebview(this, x5Web);
        x5Web.addJavascriptInterface(new JSActionInterface(this), JSActionInterface.JSACTION_PRFIX);
        x5Web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // http(s) 在本页打开，其它协议（电话、应用跳转、apk 下载）交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // An http or https link ending in .apk drops through to the system viewer, so
                    // the file is handled outside the page.
                    if (!url.endsWith(".apk")) {
                        // Returning false lets the web view load the page itself.
                        return false;
                    }
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // No activity can handle the link, for example an unknown app scheme. A notice
                    // is shown, and the url still counts as handled.
                    showNormal(getString(R.string.comm_web_open_fail));
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Hidden when a page finishes. Nothing in this class shows it again for later
                // pages.
                SHelper.gone(progressBar);
            }
        });
        x5Web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                progressBar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A page title replaces the toolbar title only when isWebTitle was set, and empty
                // titles are ignored.
                if (isWebTitle && !Preconditions.isNullOrEmpty(title)) {
                    webTitle.setText(title);
                }
            }
        });
    }

    /**
     * 分享，由支持分享的子类实现
     */
    public void shareWeb() {
    }

    @Override
    public void onBackPressedSupport() {
        // 网页能后退时先后退
        if (x5Web != null && x5Web.canGoBack()) {
            x5Web.goBack();
        } else {
            // Reports RESULT_OK whenever the page closes through back after the web history is
            // used up.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (x5Web != null) {
            // The web view is paused before the base onPause and resumed before the base onResume.
            x5Web.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (x5Web != null) {
            x5Web.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent before destroy so it is torn down outside the
        // layout. Nulling it afterwards makes the null checks elsewhere skip it.
        if (x5Web != null) {
            ((ViewGroup) x5Web.getParent()).removeView(x5Web);
            x5Web.destroy();
            x5Web = null;
        }
        super.onDestroy();
    }
}
