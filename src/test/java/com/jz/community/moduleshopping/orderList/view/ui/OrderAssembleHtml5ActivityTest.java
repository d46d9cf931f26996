/*
 * Opens the group-buy H5 order screen through its ARouter path with url and title extras, against
 * a stub server started with a logged-in user. It reaches the system WebView inside x5Web to check
 * the loaded URL and one file-access setting. goGroupPayment is then called directly, as the page
 * would call it: the pay dialog shows the order amount, loads the card balance from /wlt/card, and
 * after the pay click posts the payment. The result goes back to the page as a javascript: URL
 * load.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group-buy orders: the route opens the H5 order list with the user's token, giving file pages no
 * access to other origins; when the page asks to pay a group order, the pay pop-up pays it from
 * the card balance and the page is told the result.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAssembleHtml5ActivityTest {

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
    public void showsGroupOrdersAndPaysOne() throws Exception {
        // A balance of 50.00 covers the 30.00 order, and the dialog has to show both amounts.
        server.answer("GET", "/wlt/card", "{\"amount\":\"50.00\"}");
        server.answer("POST", "/fcb/orders/payment", "{\"code\":200}");
        String url = "https://h5.app.example/fcb/orders/orders?token=t1&type=0";
        OrderAssembleHtml5Activity page = AppTests.open(ARouter.getInstance().build("/moduleShopping/orderAssemble").withString("url", url)
                .withString("title", "订单列表"));
        // The checks that follow go through this inner WebView, because that is the view on which
        // URLs are actually loaded.
        android.webkit.WebView web = systemWebView(page.x5Web);
        assertEquals("订单列表", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Pages loaded from file URLs must not be allowed to reach other origins.
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());

        page.goGroupPayment("88", "30.00");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull(AppTests.findText(pay.getWindow().getDecorView(), "¥30.00"));
        // The balance appears only after the /wlt/card reply, so the test polls for it instead of
        // asserting straight away.
        AppTests.waitUntil(() -> AppTests.findText(pay.getWindow().getDecorView(), "¥50.00") != null);
        pay.findViewById(R.id.pay_tv).performClick();
        // The page callback is loaded as a javascript: URL, so seeing that prefix marks the end of
        // the pay flow.
        AppTests.waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));

        String body = AppTests.lastRequest(server, "POST", "/fcb/orders/payment").getBody().readUtf8();
        assertTrue(body.contains("\"orderId\":\"88\"") && body.contains("CARDBAGPAY"));
        // The code 200 from the payment reply becomes the only callback argument, including the
        // space before it.
        assertEquals("javascript:paymentCallback( 200)", shadowOf(web).getLastLoadedUrl());
    }

    /** Without the X5 core, X5's WebView runs on the system WebView that it holds. */
    private static android.webkit.WebView systemWebView(View view) {
        // The view passed in is returned as is when it is already a system WebView.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth first in index order, and the first match wins; null
            // means no WebView exists anywhere under the view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
