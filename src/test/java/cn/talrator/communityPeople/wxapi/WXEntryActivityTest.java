package cn.talrator.communityPeople.wxapi;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's side: the auth code WeChat answers with goes on to the app as its broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void handsTheAuthCodeOnAsItsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        resp.openId = "open-1";

        entry.onResp(resp);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent auth = sent.get(sent.size() - 1);
        assertEquals("COMM_PAY_WEIXIN_RESULT_INTENT", auth.getAction());
        assertEquals("auth-code-1", auth.getStringExtra("code"));
        assertEquals(app.getPackageName(), auth.getPackage());
        assertTrue(entry.isFinishing());
    }
}
