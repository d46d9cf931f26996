package com.jz.community.moduleshopping.invoice.activities;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 41, invoices: opened for an order as the order detail opens it, the saved titles show;
 * picking one, once the order passes the check, and confirming it requests the invoice and opens
 * the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListActivityTest {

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
    public void requestsAnInvoiceWithAChosenTitle() throws Exception {
        server.answer("GET", "/fav/user-invoice", "{\"_embedded\":{\"userInvoices\":[{\"id\":\"12\",\"invoiceTitle\":0,"
                + "\"username\":\"李四\",\"userPhone\":\"13800000000\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/fav/order-invoice/check", "{\"timeCheck\":true,\"sumCheck\":true}");
        server.answer("POST", "/fav/order-invoice-info", "{\"code\":200}");

        Intent open = new Intent().putExtra("invoicePrice", "25.00").putExtra("invoiceNumber", "2")
                .putExtra("orderInfo", "{\"orderId\":\"77\",\"shopId\":\"8\",\"status\":\"2-02\","
                        + "\"successDate\":\"2020-05-03\",\"orderItemList\":[{\"id\":\"1\",\"goodsId\":\"31\","
                        + "\"goodsName\":\"洛川苹果\",\"goodsCount\":\"2\",\"realPrice\":\"12.50\"}]}");
        InvoiceListActivity titles = Robolectric.buildActivity(InvoiceListActivity.class, open).setup().get();
        AppTests.waitForText(titles, "李四");

        ((android.view.View) AppTests.findText(titles.getWindow().getDecorView(), "李四").getParent()).performClick();
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_invoice_submit_btn).performClick();
        AppTests.waitUntil(() -> shadowOf(titles).peekNextStartedActivity() != null);

        String body = AppTests.lastRequest(server, "POST", "/fav/order-invoice-info").getBody().readUtf8();
        assertTrue(body.contains("\"userInvoiceId\":\"12\"") && body.contains("\"orderId\":\"77\""));
        Intent result = shadowOf(titles).getNextStartedActivity();
        assertEquals(InvoiceResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isSuccess", false));
    }
}
