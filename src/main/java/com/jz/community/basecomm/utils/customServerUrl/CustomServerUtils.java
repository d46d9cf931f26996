/*
 * Builds a chat page URL from a pane id, the stored access token, an SKU id and an order number,
 * then logs it with the token masked. It then opens BaseX5WebActivity. When the stored
 * custom-service flag is set, the activity gets a fixed URL and a title instead of the built one.
 */
package com.jz.community.basecomm.utils.customServerUrl;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoggerUtils;

public class CustomServerUtils {
    public static void startCustomServerActivity(Context activity, String sid, int custromtag, String sku_id, String orderNo) {

        // This base URL with an empty pane id is kept for any tag other than 0 or 1. The skuid,
        // orderno and token parameters are then left out too.
        String url = "https://chat.service.example/index.html?chatPaneId=";
        switch (custromtag) {
            case 0:
                // Java string concatenation turns a null sid, sku_id or orderNo into the text
                // "null" inside the URL rather than failing.
                url = "https://chat.service.example/index.html?chatPaneId=" + sid + "&accessToken=" + BaseSpUtils.getInstance().getAccess_token(activity) + "&skuid=" + sku_id + "&orderno=" + orderNo;
                break;
            case 1:
                // Tag 1 differs from tag 0 only by the "shop_" prefix, so sid "42" gives
                // chatPaneId=shop_42.
                url = "https://chat.service.example/index.html?chatPaneId=" + "shop_" + sid + "&accessToken=" + BaseSpUtils.getInstance().getAccess_token(activity) + "&skuid=" + sku_id + "&orderno=" + orderNo;
                break;
            default:
                break;
        }
        // the access token is masked before logging
        LoggerUtils.fLog().i("客服链接=========" + url.replaceAll("accessToken=[^&]*", "accessToken=***"));
        //在线客服是否需要重定向
        if (BaseSpUtils.getInstance().getIsCustomServiceState(activity)) {
            // On this branch the URL built above is ignored. A fixed "title" extra is sent in
            // place of the "isWebTitle" flag.
            ActivityUtils.startActivity(new Intent(activity, BaseX5WebActivity.class)
                    .putExtra("url", "http://kefu.easemob.com/webim/im.html?tenantId=YOUR_TENANT_ID")
                    .putExtra("title", "在线客服"));
        } else {
            ActivityUtils.startActivity(new Intent(activity, BaseX5WebActivity.class)
                    .putExtra("url", url).putExtra("isWebTitle", true));
        }
    }
}
