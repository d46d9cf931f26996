/*
 * A routed web page activity. When its data initialises, it requests a share code image for the
 * current activityId and keeps the returned string in codeImage. When the base class calls
 * shareWeb, a dialog lets the user choose mini-program sharing or a banner poster, and both need
 * shareUrl and shareImg. The poster gets codeImage as last received, and codeImage stays null
 * until the task completes.
 */
package com.jz.community.moduleshopping.webview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.sharesdk.share.ShareApi;

@Route(path = "/moduleShopping/WebViewActivity")
public class WebViewActivity extends BaseX5WebActivity {

    private String codeImage;//获取到的二维码图片

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        // The scene parameter is built from the inherited activityId, so activityId 12 gives
        // "&scene=advId::12".
        getWxShareCode("&scene=advId::" + activityId);

    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取二维码图片
     * @param param scene参数
     */
    private void getWxShareCode(String param) {
        new GetWxShareCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object o) {
                // The task result is cast to String and replaces any earlier code image.
                codeImage= (String) o;
            }
        }).execute("page=pages/out/out",param);
    }

   @Override
   public void shareWeb() {
        showSharePop();
   }

    /**
     * 显示分享弹框
     */
    private void showSharePop() {
        final ShareInfo shareInfo = new ShareInfo();

        ShareWXDialog shareWXDialog = new ShareWXDialog(this, true);
        shareWXDialog.show();
        shareWXDialog.setOnClickListener(new ShareWXDialog.OnClickListener() {
            @Override
            public void onClick(boolean isSmallRoutine) {
                // The link joins the raw values, so url u, title t and image i give
                // "pages/out/out?url=u&title=t&image=i".
                shareInfo.setLink("pages/out/out?" + "url=" + shareUrl + "&title=" + shareTitle + "&image=" + shareImg);
                shareInfo.setSubject(shareTitle);
                shareInfo.setText(shareDesc);
                shareInfo.setImageUrl(shareImg);
                // These checks run on every dialog click after ShareInfo is filled. A missing link
                // or image shows a toast, and nothing is shared.
                if (Preconditions.isNullOrEmpty(shareUrl)) {
                    WpToast.l(WebViewActivity.this, "没有链接");
                    return;
                }
                if (Preconditions.isNullOrEmpty(shareInfo.getImageUrl())) {
                    WpToast.l(WebViewActivity.this, "没有图片");
                    return;
                }
                if (isSmallRoutine) {
                    ShareApi.getInstance().shareWeiXinSmallRoutine(WebViewActivity.this, shareInfo);
                } else {
                    // The poster popup is anchored to the x5Web view and centred over it.
                    new ShareBannerPopUp(WebViewActivity.this, shareImg, shareTitle, shareDesc, codeImage).showGoodsSharePopUp(x5Web);
                }
            }
        });
    }

}
