/*
 * Rewrites every img tag in an HTML string with Jsoup so images fit the view width, then renders
 * the rewritten document in a Tencent SDK WebView as inline data. The static client below is never
 * attached by LoadWebData, which installs its own client after starting the load.
 */
package com.jz.community.moduleorigin.goods_detail.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewUtils {
    private static com.tencent.smtt.sdk.WebViewClient mClient = new com.tencent.smtt.sdk.WebViewClient() {
        @Override
    public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
        super.onPageFinished(view, url);
    }
    };

    /**
     * Jsoup.parse wraps a bare fragment in html, head and body elements, so the string that is
     * loaded is always a full document, even when data is only a snippet.
     */
    public static void LoadWebData(Context context, WebView mWebView, String data) {
        Document doc = Jsoup.parse(data);
        Elements imgs = doc.getElementsByTag("img");
        for (Element element : imgs) {
            // Overwrites any width or height already on the tag; auto height keeps the aspect
            // ratio, e.g. a 400x300 image in a 360px-wide view renders at 360x270.
            element.attr("width", "100%").attr("height", "auto");
        }

        // With a null base URL the content loads as about:blank, so relative src or href paths in
        // the markup have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
        mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError error) {
                // 拒绝无效的证书
                handler.cancel();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }
        });
    }
}
