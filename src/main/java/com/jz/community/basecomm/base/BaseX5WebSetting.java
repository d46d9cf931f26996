/*
 * Applies a fixed set of X5 WebView settings and injects JavaScript into a page. setAllWebview
 * just delegates to setBaseWebview, which turns on scripting, storage, zoom and caching and calls
 * setImagesLoading. Cache mode is chosen once from the network state at the time of the call. The
 * static helpers run scripts through loadUrl, either posted onto the UI thread or called directly.
 */
package com.jz.community.basecomm.base;

import android.app.Activity;
import android.os.Build;

import com.jz.community.basecomm.utils.NetUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class BaseX5WebSetting {

    /**
     * Posts loadUrl onto the activity's UI thread so callers on other threads can use it; the try
     * covers only the posting, not the later run.
     */
    public static void executeJS(final Activity activity, final WebView webView, final String jsScript){
        try{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(jsScript);
                }
            });
        }catch (Exception e){
        }
    }

    public void setAllWebview(Activity activity, WebView webview) {
        setBaseWebview(activity, webview);
    }

    //设置webview基础配置
    public void setBaseWebview(Activity activity, WebView webView) {
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setSupportMultipleWindows(true);
        setImagesLoading(webView);
        // The call is made only on Jelly Bean (API 16) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // 开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        // Reading the network once here means a WebView set up offline keeps preferring cache
        // until it is configured again.
        if (NetUtil.isNetworkAvailable(activity.getApplicationContext())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode( WebSettings. LOAD_CACHE_ELSE_NETWORK );
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(webView.getSettings().getMixedContentMode());
        }

    }

    //加载图像
    public void setImagesLoading(WebView webView){
        // Below KitKat, images are not loaded automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
    }

    /**
     * Defines a page function hideOther and then calls it with a second loadUrl. The function
     * hides the first and fourth div and the first 'dropdown' element. It removes the first 'min'
     * element, the last div, the first 'showme' element and the second 'nei-t3' element.
     */
    public static void clearWebViewTitle(WebView webView) {
        webView.loadUrl("javascript:function hideOther() {" +
                "document" +
                ".getElementsByTagName('body')[0].innerHTML;document" +
                ".getElementsByTagName('div')[0].style.display='none';" +
                "document" +
                ".getElementsByTagName('div')[3].style.display='none';" +
                "document" +
                ".getElementsByClassName('dropdown')[0].style.display='none';" +
                "document" +
                ".getElementsByClassName('min')[0].remove();" +
                "var divs = document.getElementsByTagName('div');var lastDiv = divs[divs.length-1];lastDiv.remove();document.getElementsByClassName('showme')[0].remove();document.getElementsByClassName('nei-t3')[1].remove();}");
        webView.loadUrl("javascript:hideOther();");
    }

}
