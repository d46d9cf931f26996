/*
 * A web page activity that adds sharing on top of BaseX5WebActivity. initData requests a share
 * code image for a scene built from activityId and stores the result in codeImage when the task
 * completes. shareWeb opens a ShareWXDialog with two paths. One is a mini-program share through
 * ShareApi, using a link built from shareUrl, shareTitle and shareImg. The other is a
 * ShareBannerPopUp that shows codeImage over x5Web.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.moduleshoppingguide.home.ui.view.ShareBannerPopUp;
import com.jz.community.sharesdk.share.ShareApi;

/**
 * 分享页面
 */


public class ShareWebActivity  extends BaseX5WebActivity {

    /**
     * Set asynchronously by the share code task; it stays null until that task calls back.
     */
    private String codeImage;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // The base initialisation runs first; the scene string below reads the inherited
        // isShareState and activityId fields.
        super.initData();
        // For example, with activityId 12, true gives "&scene=themeId::12" and false gives
        // "&scene=id::12".
        if (isShareState){
            getWxShareCode("&scene=themeId::"+activityId);
        }else {
            getWxShareCode("&scene=id::"+activityId);
        }
    }



    /**
     * 获取微信二维码
     */
    private void getWxShareCode(String pageUrl) {
        GetWxShareCodeTask bindPhoneTask = new GetWxShareCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                codeImage = (String) data;
            }
        });
        // The fixed page path and the scene string are the two arguments to the task.
        bindPhoneTask.execute("page=pages/out/out",pageUrl);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void shareWeb() {
        showSharePop();
    }

    private void showSharePop() {
        // A fresh ShareInfo is created for each dialog, and only the mini-program path fills it.
        ShareInfo shareInfo = new ShareInfo();
        ShareWXDialog dialog = new ShareWXDialog(this,true);
        dialog.show();
        dialog.setOnClickListener(new ShareWXDialog.OnClickListener() {
            @Override
            public void onClick(boolean isSmallRoutine) {
                if (isSmallRoutine){
                    //小程序分享
                    shareInfo.setLink("pages/out/out?url=" + shareUrl + "&title=" + shareTitle+"&image="+shareImg);
                    shareInfo.setSubject(shareTitle);
                    shareInfo.setText(shareDesc);
                    shareInfo.setImageUrl(shareImg);
                    if (Preconditions.isNullOrEmpty(shareInfo.getLink())) {
                        WpToast.l(ShareWebActivity.this,"没有链接");
                        return;
                    }
                    // If the image is null or empty, a toast is shown and nothing is shared.
                    if (Preconditions.isNullOrEmpty(shareInfo.getImageUrl())){
                        WpToast.l(ShareWebActivity.this,"没有图片");
                        return;
                    }
                    ShareApi.getInstance().shareWeiXinSmallRoutine(ShareWebActivity.this, shareInfo);
                }else {
                    //二维码分享
                    new ShareBannerPopUp(ShareWebActivity.this,shareImg,shareTitle,shareDesc,codeImage).showGoodsSharePopUp(x5Web);
                }
            }
        });
    }
}
