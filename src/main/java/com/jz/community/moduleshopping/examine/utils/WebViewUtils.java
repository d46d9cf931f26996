/*
 * Rewrites an HTML string with Jsoup so every img fills the view's width, then loads it into the
 * held WebView. It reports the outcome through an optional listener. Each call to setWebData
 * installs a fresh WebViewClient and replaces any earlier one. The listener is read only when a
 * callback fires, so it can be set before or after setWebData.
 */
package com.jz.community.moduleshopping.examine.utils;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Shows a tasting report's HTML in the header WebView and tells the listener whether it loaded.
 */
public class WebViewUtils {

    private Context context;
    private WebView webView;
    /**
     * May stay null; both callbacks check it before use.
     */
    private OnLoadingListener onLoadingListener;

    public WebViewUtils(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Images are fitted to the view's width. height (the label row's, 0 before layout) does not change
     * the page.
     */
    public void setWebData(String data, int height) {
        Document doc = Jsoup.parse(data);
        // Overwrites any width or height the img already had.
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onLoadingListener != null)
                    onLoadingListener.onLoad(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (onLoadingListener != null)
                    onLoadingListener.onLoad(false);
            }
        });
        // With a null base URL the string is loaded as given, and relative links in the page have
        // no base to resolve against.
        webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    public interface OnLoadingListener {
        void onLoad(boolean load);
    }
}
