/*
 * Pays through CommUnityPayUtil with WeChat installed in Robolectric's package manager. It then
 * feeds WeChat's cancel answer into WXPayEntryActivity and checks that the caller gets exactly one
 * PayEvent over RxBus. The order matters: WeChat is installed before goPay so the request has
 * somewhere to go, and the subscriber registers before the result arrives so the event is not
 * missed. The result also shows a toast and finishes the paying activity.
 */
package cn.talrator.communityPeople.pay.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.constants.CommUnityPayConstants;
import cn.talrator.communityPeople.wxapi.WXPayEntryActivity;

import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's side of paying: WeChat Pay gets the order's pay request, and the result WeChat hands back to
 * WXPayEntryActivity reaches the caller as a PayEvent; a cancelled payment arrives as cancelled, unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CommUnityPayUtilTest {

    @Test
    public void weChatPayResultReachesTheCaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Puts a WeChat package in place before goPay, in the shape the SDK expects on a device.
        installWeChat(activity);
        List<PayEvent> events = new ArrayList<>();
        // Events travel on RxBus under the key "PayEvent". Each one is collected into events so
        // the test can count them.
        RxBus.getInstance().register("PayEvent", PayEvent.class).subscribe(events::add);

        // The JSON string holds the order's WeChat pay fields, which goPay turns into the request
        // sent to WeChat.
        CommUnityPayUtil.getInstance().goPay(activity, 10, CommUnityPayConstants.PAY_METHOD_WECHAT,
                CommUnityPayConstants.PAY_MEDIUM_APP, "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                        + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}");

        // The SDK hands the request to WeChat by starting an activity in the com.tencent.mm
        // package. PayReq.fromBundle reads the extras back, so the served prepayid "pp1" comes out
        // as prepayId.
        Intent toWeChat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(toWeChat.getExtras());
        assertEquals("pp1", req.prepayId);

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is the cancel answer, expected to map to PAY_RESULT_CANCEL with the
        // toast "取消支付".
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // Runs the work posted to the main looper, so the bus event and the toast have landed
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(CommUnityPayConstants.PAY_RESULT_CANCEL, events.get(0).getPayResult());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** WeChat as the SDK expects it on the device: its signing certificate, SDK level and pay entry. */
    private static void installWeChat(Activity activity) throws Exception {
        // Reads the SDK's WX_APP_SIGNATURE constant by reflection, so the installed package
        // carries the certificate the SDK expects.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // These metadata keys give the SDK level and the pay entry class name that the SDK reads
        // from the installed WeChat.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }
}
