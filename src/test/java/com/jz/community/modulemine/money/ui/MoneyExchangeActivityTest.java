/*
 * Covers wallet-card code redemption and the top-up amount limit. In the first test a three-letter
 * code gets an error message on the page. A twelve-character code then triggers a GET for its face
 * value, and a tap sends a POST that redeems it, shows a success toast and finishes the page. The
 * second test builds the top-up screen directly with a balance extra and types an amount over the
 * cap.
 */
package com.jz.community.modulemine.money.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Redeeming a wallet-card code: a short code is refused, a full code shows its face value
 * and is then redeemed, and the page closes. A top-up above the limit is cut to the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyExchangeActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void redeemsATypedCode() throws Exception {
        // The GET supplies the face value shown once a full code is typed; the POST answers code
        // 0, which the page is expected to treat as success.
        server.answer("GET", "/wlt/card/code", "{\"price\":\"50\"}");
        server.answer("POST", "/wlt/card", "{\"code\":0}");

        MoneyExchangeActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/MoneyExchange"));
        View page = activity.getWindow().getDecorView();
        EditText code = activity.findViewById(R.id.exchange_edit);

        // Three characters are too short, so the tap only shows an error text on the page.
        code.setText("ABC");
        activity.findViewById(R.id.exchange_enter).performClick();
        assertNotNull(AppTests.waitForText(page, "请输入正确的E卡兑换码!"));

        // Twelve characters start the face-value lookup by themselves, without a tap.
        code.setText("ABCD1234EFGH");
        assertNotNull(AppTests.waitForText(page, "面值50元"));
        Thread.sleep(600); // the enter button ignores a second tap within 500 ms
        activity.findViewById(R.id.exchange_enter).performClick();
        AppTests.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("兑换成功!", ShadowToast.getTextOfLatestToast());
        RecordedRequest redeem = server.requests().stream()
                .filter(r -> r.getMethod().equals("POST")).findFirst().get();
        // The code is sent in the POST's query string, not in its body.
        assertEquals("ABCD1234EFGH", redeem.getRequestUrl().queryParameter("code"));
    }

    @Test
    public void capsADecimalTopUpAtTheLimit() throws Exception {
        // the card page opens the top-up with the balance as text
        MoneyRechargeActivity activity = Robolectric.buildActivity(MoneyRechargeActivity.class,
                new Intent(AppTests.app(), MoneyRechargeActivity.class).putExtra("myMoney", "20")).setup().get();
        EditText amount = activity.findViewById(R.id.recharge_edit);

        // 1500.5 is over the 1000 cap, so the field is rewritten to exactly 1000, without the
        // decimal part, and a toast names the limit.
        amount.setText("1500.5");
        assertEquals("1000", amount.getText().toString());
        assertEquals("金额不能超过1000元", ShadowToast.getTextOfLatestToast());
    }
}
