/*
 * Installs a WebViewClient that refuses to continue loading when a page's SSL certificate fails
 * verification.
 */
package com.jz.community.basecomm.utils;

import android.os.Build;
import android.webkit.WebSettings;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *腾讯webView SSL 错误处理
 */

public class BaseX5WebViewUtils {
    public static void setWebClient(final WebView webView) {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
                // From API 21 onward, an SSL error also stops HTTPS pages in the outer webView
                // captured at setup from loading HTTP subresources; on older levels this setting
                // is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });

    }

}
