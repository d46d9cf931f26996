/*
 * Covers the invoice screens for a finished order. The title list reads its order from the
 * orderInfo JSON extra and loads the saved titles. After a title is picked and the server's check
 * passes, it posts the invoice request and starts the result screen. Adding orders goes through
 * the order picker and updates the invoice count and amount. The info screen downloads an issued
 * invoice's PDF and draws its pages; for a pending invoice with no service user listed, the open
 * button starts nothing. invoicePdf builds the minimal PDF that the download is answered with.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.adapter.InvoiceOrderItemAdapter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invoices: opened for an order as the order detail opens it, the saved titles show;
 * picking one, once the order passes the check, and confirming it requests the invoice and opens
 * the result screen. An issued invoice is downloaded and its page drawn.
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
        // Both checks on the order are answered as passed.
        server.answer("GET", "/fav/order-invoice/check", "{\"timeCheck\":true,\"sumCheck\":true}");
        server.answer("POST", "/fav/order-invoice-info", "{\"code\":200}");

        // Price and count are passed as strings, and the order as JSON text that the screen parses
        // itself.
        Intent open = new Intent().putExtra("invoicePrice", "25.00").putExtra("invoiceNumber", "2")
                .putExtra("orderInfo", "{\"orderId\":\"77\",\"shopId\":\"8\",\"status\":\"2-02\","
                        + "\"successDate\":\"2020-05-03\",\"orderItemList\":[{\"id\":\"1\",\"goodsId\":\"31\","
                        + "\"goodsName\":\"洛川苹果\",\"goodsCount\":\"2\",\"realPrice\":\"12.50\"}]}");
        InvoiceListActivity titles = Robolectric.buildActivity(InvoiceListActivity.class, open).setup().get();
        AppTests.waitForText(titles, "李四");

        ((android.view.View) AppTests.findText(titles.getWindow().getDecorView(), "李四").getParent()).performClick();
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_invoice_submit_btn).performClick();
        // Once the result screen has been started, the invoice request has been sent, so its body
        // can be read.
        AppTests.waitUntil(() -> shadowOf(titles).peekNextStartedActivity() != null);

        String body = AppTests.lastRequest(server, "POST", "/fav/order-invoice-info").getBody().readUtf8();
        // The request ties the chosen title id 12 to order 77.
        assertTrue(body.contains("\"userInvoiceId\":\"12\"") && body.contains("\"orderId\":\"77\""));
        Intent result = shadowOf(titles).getNextStartedActivity();
        assertEquals(InvoiceResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isSuccess", false));
    }

    @Test
    public void addsAnOrderOnceWhenSeveralOfItsGoodsArePicked() throws Exception {
        // One order, 78, with two goods, answered as the list the order picker shows.
        server.answer("GET", "/ods/orders-invoice", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"78\","
                + "\"successDate\":\"2020-05-04\",\"realPrice\":\"10.00\",\"orderItemList\":[{\"id\":\"2\","
                + "\"goodsName\":\"红枣\",\"goodsCount\":\"2\",\"realPrice\":\"3\"},{\"id\":\"3\","
                + "\"goodsName\":\"核桃\",\"goodsCount\":\"1\",\"realPrice\":\"4\"}]}]},\"page\":{\"totalPages\":1}}");

        Intent open = new Intent().putExtra("invoicePrice", "25.00").putExtra("orderInfo", "{\"orderId\":\"77\","
                + "\"successDate\":\"2020-05-03\",\"orderItemList\":[{\"id\":\"1\",\"goodsName\":\"洛川苹果\","
                + "\"goodsCount\":\"2\",\"realPrice\":\"12.50\"}]}");
        InvoiceListActivity titles = Robolectric.buildActivity(InvoiceListActivity.class, open).setup().get();
        AppTests.click(titles.findViewById(R.id.invoice_add_order));
        ShadowActivity.IntentForResult pick = shadowOf(titles).getNextStartedActivityForResult();
        InvoiceOrderActivity orders = AppTests.start(pick.intent);
        AppTests.waitForText(orders, "红枣");
        // Both goods picked here belong to order 78; a layout pass between the two clicks lets the
        // list settle before the second row is searched.
        AppTests.clickRow(AppTests.findList(orders.getWindow().getDecorView(), InvoiceOrderItemAdapter.class), "红枣");
        AppTests.layOut(orders.getWindow().getDecorView());
        AppTests.clickRow(AppTests.findList(orders.getWindow().getDecorView(), InvoiceOrderItemAdapter.class), "核桃");
        AppTests.click(orders.findViewById(R.id.invoice_order_submit));
        // The picker's result is handed back to the title list by hand.
        shadowOf(titles).receiveResult(pick.intent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());

        // Order 77 plus order 78 counted once gives 2, and 25.00 plus order 78's realPrice of
        // 10.00 gives 35.00; counting order 78 once per picked goods would give 3 and 45.00.
        assertEquals("2", ((TextView) titles.findViewById(R.id.invoice_number)).getText().toString());
        assertEquals("35.00", ((TextView) titles.findViewById(R.id.invoice_price)).getText().toString());
    }

    /**
     * Native graphics mode makes Robolectric draw real pixels into bitmaps, which the pixel checks
     * below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheIssuedInvoicesPage() throws Exception {
        // invoiceStatus 6 with a pdfUrl is the issued case, and the PDF's path is answered by the
        // same local server.
        server.answer("GET", "/fav/order-info", "{\"invoiceStatus\":6,\"invoiceTitle\":0,\"userRealName\":\"李四\","
                + "\"userPhone\":\"13800000000\",\"pdfUrl\":\"https://api.shop.example/invoices/77.pdf\"}");
        server.answer("GET", "/invoices/77.pdf", invoicePdf());
        shadowOf(AppTests.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class,
                new Intent().putExtra("orderId", "77")).setup().get();
        assertNotNull(AppTests.waitForText(info, "李四"));
        AppTests.click(info.findViewById(R.id.invoice_info_open_btn));
        InvoiceViewActivity view = AppTests.start(shadowOf(info).getNextStartedActivity());

        // The PDF view's first child holds one image view for each drawn page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) view.findViewById(R.id.pdf_view)).getChildAt(0);
        AppTests.waitUntil(() -> pages.getChildCount() > 0);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // A 300 x 400 page has a width-to-height ratio of 3:4, so 4 × width must equal 3 × height
        // within a delta of 4 pixels for rounding.
        assertEquals(4 * page.getWidth(), 3 * page.getHeight(), 4);
        // The centre (150, 200 in page units) lies inside the black block spanning x 100–200 and y
        // 150–250; a point one tenth in from the corner (30, 40) lies outside it, on white.
        assertEquals(Color.BLACK, page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() / 10, page.getHeight() / 10));
    }

    @Test
    public void keepsAPendingInvoiceOpenWhileNoServiceIsListed() throws Exception {
        // A pending status of 1 with no pdfUrl, and an empty user list, leave the open button with
        // nothing to open.
        server.answer("GET", "/fav/order-info", "{\"invoiceStatus\":1,\"invoiceTitle\":0,\"userRealName\":\"李四\"}");
        server.answer("GET", "/uuc/users", "{\"_embedded\":{\"content\":[]}}");

        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class,
                new Intent().putExtra("orderId", "77")).setup().get();
        assertNotNull(AppTests.waitForText(info, "李四"));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/uuc/users") != null);
        // After the user request has gone out, the test waits half a second more so its answer has
        // been handled before the click.
        long answered = System.currentTimeMillis() + 500;
        AppTests.waitUntil(() -> System.currentTimeMillis() > answered);
        AppTests.click(info.findViewById(R.id.invoice_info_open_btn));
        // No screen is started, and the info screen stays open.
        assertNull(shadowOf(info).getNextStartedActivity());
        assertFalse(info.isFinishing());
    }

    /** A one-page invoice of 300 x 400 points with a black block in its middle. */
    private static String invoicePdf() {
        // Content stream: set the fill colour to black (0 0 0 rg), add a 100 x 100 rectangle at
        // 100,150 (re) and fill it (f).
        String content = "0 0 0 rg 100 150 100 100 re f";
        // Objects 1 to 4 in order: catalog, page tree, the page with its MediaBox, and the content
        // stream, whose Length is the content's character count; that equals its byte count
        // because the text is ASCII.
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 400]/Contents 4 0 R>>",
                "<</Length " + content.length() + ">>stream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The cross-reference table opens with the free entry for object 0; each entry is exactly
        // 20 bytes, as PDF requires.
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each entry records the byte offset where its object begins, which is the builder's
            // length before the object is appended; this holds because everything written is
            // ASCII.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref must point at the xref keyword, which sits at the body's length before the
        // table is appended.
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<</Size 5/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
