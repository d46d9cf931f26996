/*
 * Fetches adverts for the user's saved region and binds those matching a display position to an
 * ImageView. GetAdviceTask is executed with the region id read from BaseSpUtils and hands its
 * result to the callback. The callback hides the image when nothing comes back. Otherwise it shows
 * and loads each matching advert and attaches a click handler. That handler routes by the advert's
 * action type to ARouter screens or to a mini program launched through WXLaunchMiniProgramUtils.
 */
package com.jz.community.basecomm.utils.advice;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.bean.advice.Advice;
import com.jz.community.basecomm.task.GetAdviceTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;

import java.util.List;

public class AdviceUtils {

    /**
     * @param status    广告展示位置，与 showLocation 比较
     * @param activity  当前页面
     * @param imageView 展示广告图片的控件
     */
    public static void getAdvice(final int status, final Activity activity, final ImageView imageView) {

        new GetAdviceTask(activity, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {
                // The callback result arrives as a plain Object and is cast without a check to a
                // list of Advice.
                List<Advice> list = (List<Advice>) object;
                // A null or empty result hides the image view. When the list has entries but none
                // match, the view keeps whatever visibility it had.
                if (Preconditions.isNullOrEmpty(list) || list.size() <= 0)
                    SHelper.gone(imageView);
                else {
                    // Every advert whose showLocation equals status is applied in turn. With
                    // several matches, each later one reloads the image and replaces the click
                    // listener, so the last match decides what a click does.
                    for (final Advice advice : list) {
                        if (status == advice.getShowLocation()) {
                            SHelper.vis(imageView);
                            BaseImageLoaderUtils.getInstance().loadDefaltImage(activity, imageView, advice.getImage());
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The action type picks the target: 2 opens a web page, 3 and
                                    // 5 pass the action params as a shop id, and 4 builds a goods
                                    // address from them. Types 6 and 7 launch a mini program. Any
                                    // other value leaves the click doing nothing.
                                    switch (advice.getActionType()) {
                                        case 2:
                                            // Share flag 0 adds canShare, the advert id and the
                                            // share link, title, image and description to the web
                                            // page. Flag 1 opens the page with only its title flag
                                            // and URL. Any other flag does nothing.
                                            switch (advice.getShare()) {
                                                case 0://有分享
                                                    ARouter.getInstance().build("/moduleShopping/WebViewActivity").withBoolean("isWebTitle", true).withString("canShare","1").withString("url", advice.getActionParams()).withString("activityId",advice.getId()).withString("share_url",advice.getShareLink()).withString("share_title",advice.getShareTitle()).withString("share_img", advice.getShareImage()).withString("share_desc",advice.getShareDescribe()).navigation();
                                                    break;
                                                case 1://无分享
                                                    ARouter.getInstance().build("/moduleShopping/WebViewActivity").withBoolean("isWebTitle", true).withString("url", advice.getActionParams()).navigation();
                                                    break;
                                            }
                                            break;
                                        case 3:
                                            ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity").withString("shopId", advice.getActionParams()).navigation();
                                            break;
                                        case 4:
                                            // The action params are appended as the final path
                                            // segment of a fixed goods address.
                                            ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url", "https://api.community.example/gds/goods-sqrs/"+advice.getActionParams()).navigation();
                                            break;
                                        case 5:
                                            ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", advice.getActionParams()).navigation();
                                            break;
                                        case 6:
                                            // Types 6 and 7 differ only in the boolean passed to
                                            // launchMiniProgram: true here, false for type 7.
                                            WXLaunchMiniProgramUtils launchMiniProgramUtils = new WXLaunchMiniProgramUtils(activity);
                                            launchMiniProgramUtils.launchMiniProgram(advice.getActionParams(), true);
                                            break;
                                        case 7:
                                            WXLaunchMiniProgramUtils launchMiniProgramUtils1 = new WXLaunchMiniProgramUtils(activity);
                                            launchMiniProgramUtils1.launchMiniProgram(advice.getActionParams(), false);
                                            break;
                                    }
                                }
                            });
                        }

                    }

                }
            }
        }).execute(BaseSpUtils.getInstance().getRegion(activity).getId());

    }

}
