/*
 * Registers a local broadcast receiver for "COMM_PAY_WEIXIN_RESULT_INTENT", then feeds a SendAuth
 * answer into WXEntryActivity. It checks that exactly one broadcast carries the auth code,
 * addressed to the app's own package, and that the activity finishes.
 */
package cn.talrator.communityPeople.wxapi;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's side: the auth code WeChat answers with goes on to the app as its local broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void handsTheAuthCodeOnAsItsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = new ArrayList<>();
        // The receiver must be registered before onResp, or the broadcast would go out with no one
        // listening.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("COMM_PAY_WEIXIN_RESULT_INTENT"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        resp.openId = "open-1";

        entry.onResp(resp);
        // Local broadcasts are delivered through the main looper, so it is idled before counting
        // what arrived.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, sent.size());
        Intent auth = sent.get(0);
        assertEquals("auth-code-1", auth.getStringExtra("code"));
        // The broadcast names the app's own package as its target.
        assertEquals(app.getPackageName(), auth.getPackage());
        assertTrue(entry.isFinishing());
    }
}
