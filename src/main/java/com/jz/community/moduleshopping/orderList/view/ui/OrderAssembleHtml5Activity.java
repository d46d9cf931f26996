/*
 * Hosts a Tencent X5 web page whose URL, title and share settings come from the launching intent,
 * and lets that page call native code through methods exposed under
 * JSActionInterface.JSACTION_PRFIX. initView reads the intent, sets up the WebView and its chrome
 * client, installs tbsWebClient and then loads mUrl. The bridge methods switch to the UI thread to
 * open a payment popup, a customer service chat or a mini program, or to restyle the toolbar.
 * Payment results go back to the page through cbPayResult. A pending file upload is held in
 * mUploadMessage or mUploadCallbackAboveL until onActivityResult answers it, and a long press on
 * an image offers a download tracked in compositeDisposable.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebSetting;
import com.jz.community.basecomm.base.JSActionInterface;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxImageDownload;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.payPop.NewCommPayPopUp;
import com.jz.community.moduleshopping.orderList.bean.OrderCustomServiceInfo;
import com.jz.community.moduleshopping.orderList.task.GetOrderCustomServiceTask;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

@Route(path = "/moduleShopping/orderAssemble")
public class OrderAssembleHtml5Activity extends BaseMvpActivity {

    @BindView(R.id.web_back)
    ImageView webBack;
    @BindView(R.id.web_title)
    public TextView webTitle;
    @BindView(R.id.web_share)
    TextView webShare;
    @BindView(R.id.web_toolbar)
    Toolbar webToolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.x5_web)
    public WebView x5Web;

    /**
     * Callback for the older single-Uri chooser entry points. Any pending one is answered with
     * null before it is replaced, so the page is not left waiting on it.
     */
    private com.tencent.smtt.sdk.ValueCallback<Uri> mUploadMessage;
    /**
     * Callback stored by onShowFileChooser. onActivityResult answers it with a one-element array,
     * or with null on cancel.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * One request code shared by every chooser variant, so onActivityResult cannot tell them apart
     * and checks both callbacks.
     */
    private final static int FILECHOOSER_RESULTCODE = 0;
    /**
     * Prefix that makes a string run as script when passed to the web view, as cbPayResult does.
     */
    public static String JS_PRIFIX="javascript:";
    private WXLaunchMiniProgramUtils utils;
    /**
     * Set only by getDataByBundle. shareClick acts only when it is 1.
     */
    public int canShare=0;//是否可以分享 默认false 不可以  0 不可以 1可以
    public String shareUrl="";//分享链接
    public String shareTitle="";//分享标题
    public String shareDesc="";//分享内容
    public String shareImg="";//分享图片
    /**
     * Created on first use by addDisposable and disposed at the end of onDestroy.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * mUrl stays null and the web view is made invisible when the intent has no "url" extra.
     * mTitle is shown again each time back navigation leaves a restyled page.
     */
    public String mUrl,mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_base_x5_web;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used. All of this screen's logic sits in the activity.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(webToolbar);
        // The intent must be read before the loadUrl call below, because it supplies mUrl.
        getDataByBundle();
        addWebViewListener();
        x5Web.setWebViewClient(new tbsWebClient());
        x5Web.loadUrl(mUrl);
        utils=new WXLaunchMiniProgramUtils(this);
    }
    /**
     * Each share field keeps its empty default unless its own extra is present. The presence of a
     * "canShare" extra, whatever its value, turns sharing on and shows the share button.
     */
    private void getDataByBundle() {
        Intent intent=getIntent();
        if(intent.hasExtra("title")){
            mTitle=intent.getStringExtra("title");
            webTitle.setText(mTitle);
        }else{
            webTitle.setText("社区人");
        }
        if(intent.hasExtra("url")){
            mUrl=intent.getStringExtra("url");
        }else{
            x5Web.setVisibility(View.INVISIBLE);
        }
        if(intent.hasExtra("canShare")){
            canShare=1;
            webShare.setVisibility(View.VISIBLE);
            if(intent.hasExtra("share_url")){
                shareUrl=intent.getStringExtra("share_url");
            }
            if(intent.hasExtra("share_title")){
                shareTitle=intent.getStringExtra("share_title");
            }
            if(intent.hasExtra("share_desc")){
                shareDesc=intent.getStringExtra("share_desc");
            }
            if(intent.hasExtra("share_img")){
                shareImg=intent.getStringExtra("share_img");
            }
        }else{
            canShare=0;
            webShare.setVisibility(View.GONE);
        }
    }
    /**
     * Creates the container the first time a download is started.
     */
    private void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * Does nothing when no download was ever started.
     */
    private void dispose(){
        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }
    private void addWebViewListener() {
        // Registering this activity as the script object makes every @JavascriptInterface method
        // below callable from the page under the prefix name.
        new BaseX5WebSetting().setBaseWebview(mActivity,x5Web);
        /**通过addJavascriptInterface()将Java对象映射到JS对象**/
        x5Web.addJavascriptInterface(this, JSActionInterface.JSACTION_PRFIX);
        x5Web.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The setting only exists from API 16 onward, hence the version check.
            x5Web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        x5Web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress runs from 0 to 100. The bar is hidden only when exactly 80 is reported,
                // and onPageFinished hides it as well.
                progressBar.setProgress(i);
                if (i == 80){
                    SHelper.gone(progressBar);
                }
            }

            // The engine calls this overload and the next one by their signature. Like the
            // three-argument version, each answers any pending callback with null, stores the new
            // one and opens a system chooser for openable content.
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg) {

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);

            }

            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback uploadMsg, String acceptType) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // An empty or null accept type falls back to any type.
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadCallbackAboveL = filePathCallback;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    i.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    i.setType("*/*");
                }
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                return true;
            }
        });

        // The long press is consumed only for a plain image or an image inside a link, whose URL
        // comes from getExtra. Returning false leaves every other long press to the web view.
        x5Web.setOnLongClickListener(v -> {
                final WebView.HitTestResult result = x5Web.getHitTestResult();
                int type = result.getType();

                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框

                    showNormalDialog(result.getExtra());
                    return true;
                }
                return false;
        });
    }


    /**
     * Shows a confirm dialog. On "save", the download is subscribed to from a new thread, and
     * cancel only dismisses the dialog.
     */
    private void showNormalDialog(String saveUrl) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).title("提示")
                .content("是否保存图片？")
                .positiveText("保存").negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive((dialogInterface, dialogAction) -> {
                    new Thread(()->{
                        saveImage(saveUrl);
                    }).start();
                })
                .onNegative((dialogInterface, dialogAction) -> dialogInterface.dismiss())
                .show();
    }

    public void saveImage(String saveUrl){
        // The current time in milliseconds is used as the file name. The toast is shown on the
        // main thread and names a folder under external storage called after the app name, not the
        // path the stream emits.
        addDisposable(RxImageDownload.saveImageAndGetPath(mActivity, saveUrl, "" + System.currentTimeMillis())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> {
                String showPath = String.format(
                        "图片已保存至 %s 文件夹",
                        new File(
                                Environment.getExternalStorageDirectory(),
                                mActivity.getResources().getString(com.jz.community.basecommunity.R.string.app_name)
                        ).getAbsoluteFile());
                WpToast.s(mActivity,showPath);
            }));
    }


    /**
     * web 跳转二维码
     * @param url
     */
    @JavascriptInterface
    public void qrCcode(String url) {
        // Bridge calls arrive off the main thread, so routing is posted with runOnUiThread. This
        // call opens the share-gift page with the given url.
        runOnUiThread(() -> {
            RouterCommonUtils.startParameterActivity("/moduleMine/shareGift","url", url);
        });
    }

    /**
     * Opens the payment popup for this order and amount using pay form type 3. Whatever backType
     * the popup reports is passed on to the page's paymentCallback.
     */
    @JavascriptInterface
    public void goGroupPayment(String orderId ,String payPrice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewCommPayPopUp payPopUp = new NewCommPayPopUp(OrderAssembleHtml5Activity.this,payPrice, OrderPayFormType.PAY_FORM_TYPE_3.getPayFormType());
                payPopUp.setConfirmPayOrder(new SubmitOrderResultBean(orderId));
                payPopUp.show();
                payPopUp.setGroupPaymentListener(new NewCommPayPopUp.GroupPaymentListener() {
                    @Override
                    public void groupPaymentCallBack(int backType) {
                        cbPayResult(OrderAssembleHtml5Activity.this,x5Web,backType);
                    }
                });
            }
        });
    }

    /**
     * Holds the latest result of GetOrderCustomServiceTask, which is read on the UI thread right
     * after it is assigned.
     */
    private OrderCustomServiceInfo orderCustomServiceInfo;
    @JavascriptInterface
    public void goCustomerService(String orderId) {
        // Fetches the service contact for the order. The chat opens only if the login check passes
        // and the result carries a non-empty user id.
        new GetOrderCustomServiceTask(this, orderId, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object resultObj) {
                orderCustomServiceInfo = (OrderCustomServiceInfo) resultObj;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (BaseUserUtils.showIsLoginDialog(OrderAssembleHtml5Activity.this)) {
                            if (!Preconditions.isNullOrEmpty(orderCustomServiceInfo.getUserId())) {
                                CustomServerUtils.startCustomServerActivity(OrderAssembleHtml5Activity.this, orderCustomServiceInfo.getUserId(), 0, "", "");
                            }
                        }
                    }
                });
            }
        }).execute();
    }
    /**
     * 原生跳转接龙详情
     */
    @JavascriptInterface
    public void goSolitaireDetail(String cityId,String groupId,String param) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, cityId "5" and groupId "9" give
                // "...solitaireDetail?cityId=5&groupId=9&shareId=" followed by the stored user id.
                String jumpUrl="/pages/groupTransmit/solitaireDetail/solitaireDetail?"
                                + "cityId=" + cityId
                                + "&groupId=" + groupId
                                + "&shareId=" + BaseSpUtils.getInstance().getUserId(OrderAssembleHtml5Activity.this);
                // With a stored openid, the path also carries the union id, nickname and token.
                // Without one, it carries the token and the user id as username.
                if (!Preconditions.isNullOrEmpty(BaseSpUtils.getInstance().getOpenid(OrderAssembleHtml5Activity.this))) {
                    jumpUrl += "&userUnionId=" + BaseSpUtils.getInstance().getWxUd(OrderAssembleHtml5Activity.this)
                            + "&nickName=" + BaseSpUtils.getInstance().getNickname(OrderAssembleHtml5Activity.this)
                            + "&token=" + BaseSpUtils.getInstance().getAccess_token(OrderAssembleHtml5Activity.this);
                } else {
                    jumpUrl += "&token=" + BaseSpUtils.getInstance().getAccess_token(OrderAssembleHtml5Activity.this)
                                + "&username=" + BaseSpUtils.getInstance().getUserId(OrderAssembleHtml5Activity.this);
                }
                utils.launchMiniProgram(jumpUrl,false);
            }
        });
    }

    /**
     * 显示接龙详情title
     * @param titleName
     */
    @JavascriptInterface
    public void showSolitaireDetailTitle(String titleName) {
        // Switches the toolbar to the coloured background with a white icon and title. The back
        // handlers restore the white style.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webTitle.setText(titleName);
                webToolbar.setBackgroundResource(R.drawable.order_actionbar_bg);
                webBack.setImageResource(R.mipmap.ic_back_white_black);
                webTitle.setTextColor(ContextCompat.getColor(OrderAssembleHtml5Activity.this, R.color.white));
            }
        });
    }

    /**
     * Static, so any activity and web view can send a result. For example, status 1 produces
     * "javascript:paymentCallback( 1)".
     */
    public static void cbPayResult(Activity activity, WebView webView, int status) {
        String cmdString = JS_PRIFIX + "paymentCallback( " + status + ")";
        BaseX5WebSetting.executeJS(activity,webView,cmdString);
    }

    /**
     * Keeps navigation inside this web view and hides it when a load fails.
     */
    class tbsWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Logger.e("TBSWebView ", "shouldOverrideUrlLoading " + s);
            if (s != null ) {
                if (s.endsWith(".apk")) {// apk直接下载
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                } else {
                    webView.loadUrl(s);
                }
            }
            return s != null;
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            // Turns image loading back on if it was off when the page finished.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            if(progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
            // Takes focus back after a zoom so touch and key input keep going to the page.
            if (x5Web != null) {
                x5Web.requestFocus();
                x5Web.requestFocusFromTouch();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Any load error hides the whole web view and shows a toast asking the user to check
            // the network.
            x5Web.setVisibility(View.INVISIBLE);
            WpToast.s(mActivity,"请检查您的网络设置");
            Logger.e("网页加载失败");
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // 证书无效时拒绝加载
            sslErrorHandler.cancel();
        }
    }

    /**
     * 分享
     */
    public void shareWeb() {
    }

    /**
     * Goes back in page history and restores the starting title and white toolbar. With no history
     * left, the activity finishes with RESULT_OK.
     */
    @OnClick(R.id.web_back)
    public void backClick() {
        if (x5Web.canGoBack()) {
            x5Web.goBack();
            webTitle.setText(mTitle);
            webToolbar.setBackgroundResource(R.drawable.order_actionbar_white_bg);
            webBack.setImageResource(R.mipmap.ic_back_black);
            webTitle.setTextColor(ContextCompat.getColor(this, R.color.comm_color_33));
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.web_share)
    public void shareClick() {
        if(canShare==1){
            shareWeb();
        }
    }

    /**
     * Same history handling as backClick, except that finishing sets no result. It also covers a
     * web view already cleared by onDestroy.
     */
    @Override
    public void onBackPressedSupport() {
        // 按返回键时，将网页回退至前一次浏览
        if(x5Web!=null){
            if (x5Web.canGoBack()) {
                x5Web.goBack();
                webTitle.setText(mTitle);
                webToolbar.setBackgroundResource(R.drawable.order_actionbar_white_bg);
                webBack.setImageResource(R.mipmap.ic_back_black);
                webTitle.setTextColor(ContextCompat.getColor(this, R.color.comm_color_33));
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        if(x5Web!=null){
            x5Web.onPause();//暂停浏览器的音视频播放
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        if(x5Web!=null){
            x5Web.onResume();//激活浏览器的视频动作
        }
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // The page is blanked, its history cleared and the view detached before destroy.
        // super.onDestroy runs next, then dispose cancels any image save still in flight.
        if(x5Web!=null){
            x5Web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            x5Web.clearHistory();
            ((ViewGroup) x5Web.getParent()).removeView(x5Web);
            x5Web.destroy();//销毁浏览器
            x5Web = null;
        }
        super.onDestroy();
        dispose();
    }
// ========================================= 键盘事件=========================

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听键盘的返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && x5Web.canGoBack()) {// 表示按返回键时的操作
            // Unlike backClick, this restores the white toolbar style but leaves the title text
            // unchanged.
            x5Web.goBack();// 后退
            webToolbar.setBackgroundResource(R.drawable.order_actionbar_white_bg);
            webBack.setImageResource(R.mipmap.ic_back_black);
            webTitle.setTextColor(ContextCompat.getColor(this, R.color.comm_color_33));
            return true;// 已处理
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 选择文件
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK with the chooser code, each pending callback gets data.getData() and is
        // cleared. On cancel, both get null and are cleared. Any other result code leaves them
        // pending.
        TbsLog.d("TAG", "onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (mUploadMessage != null) {
                    Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    Uri[] results = {data != null && resultCode == Activity.RESULT_OK ? data.getData() : null};
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }
}
