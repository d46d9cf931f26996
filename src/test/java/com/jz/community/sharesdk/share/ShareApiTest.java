/*
 * Checks under Robolectric that ShareApi.shareWeiXinSmallRoutine turns a ShareInfo into a WeChat
 * mini-program request. It first registers a fake WeChat package that the SDK accepts, then
 * shares, then rebuilds the request from the intent the activity started.
 */
package com.jz.community.sharesdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.jz.community.basecomm.bean.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mini-program share reaches WeChat with the page path and title it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareApiTest {

    @Test
    public void miniProgramShareSendsPathAndTitleToWeChat() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        installWeChat(activity);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setLink("pages/card/receive/receive?card_id=7");
        shareInfo.setSubject("送你1张电子卡");

        ShareApi.getInstance().shareWeiXinSmallRoutine(activity, shareInfo);

        // Robolectric records started intents without launching them, so this picks up what the
        // share sent; it is null if nothing was started, and the next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // Rebuilding the Req from the extras reverses the SDK's own bundling, so the asserts see
        // the fields WeChat would receive.
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        // The share must target a chat session, not Moments or favourites.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("送你1张电子卡", req.message.title);
        WXMiniProgramObject miniProgram = (WXMiniProgramObject) req.message.mediaObject;
        // The SDK itself sends a mini-program page path with ".html" before the query.
        assertEquals("pages/card/receive/receive.html?card_id=7", miniProgram.path);
    }

    /**
     * WeChat as the SDK expects it on the device: its signing certificate and a supported SDK level.
     */
    private static void installWeChat(Activity activity) throws Exception {
        // The SDK's own expected signature is read by reflection, so the fake package passes its
        // signature check without a hard-coded certificate.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // The SDK reads the installed WeChat's supported level from this meta-data key.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        // Registering with the shadow package manager lets the SDK's package and signature lookups
        // find it.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }
}
