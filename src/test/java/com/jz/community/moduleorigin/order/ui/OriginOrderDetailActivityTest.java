/*
 * Drives the order detail screen against a stub server that answers each method and path with the
 * JSON set for it. Each test sets its answers, opens the screen by its router path with orderId
 * o1, and waits for the goods name before acting. The first test chains the cancel, the refreshed
 * pickup code and two routes into buy again. The second watches the main thread for an unhandled
 * error while the pickup code dialog opens, and the third reads the pay countdown.
 */
package com.jz.community.moduleorigin.order.ui;

import android.content.Intent;
import android.os.Looper;

import cn.talrator.communityPeople.AppTests;
import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.reflection.again.AgainOrderActionReflectUtils;
import com.jz.community.moduleorigin.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin order detail: an unpaid order is cancelled by its number; once it waits for
 * pickup its pickup code shows, and "buy again" (also reached by reflection from the order list)
 * opens the confirm screen with its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginOrderDetailActivityTest {

    /**
     * One order with a single goods row. The first format slot is orderStatus and the second is
     * pickupCode, so format(ORDER, 1, "") gives the unpaid order with no code and format(ORDER, 4,
     * "8866") gives the waiting order with code 8866.
     */
    private static final String ORDER = "{\"id\":\"o1\",\"orderNumber\":\"N100\",\"orderStatus\":%d,\"deliveryStatus\":0,"
            + "\"pickUpGoodsType\":0,\"orderAfterSaleStatus\":-1,\"pickupCode\":\"%s\",\"payMoney\":\"25\","
            + "\"supermarketId\":\"s1\",\"supermarketName\":\"一号店\",\"supermarketAddress\":\"科技路1号\","
            + "\"userName\":\"李四\",\"userMobile\":\"13800000000\",\"validSeconds\":\"600\",\"_embedded\":{\"orderItems\":"
            + "[{\"id\":\"i1\",\"productId\":\"5\",\"productName\":\"洛川苹果\",\"productMoneyOld\":\"12.5\","
            + "\"productMoneyNew\":\"25\",\"productNumber\":2,\"orderAfterSaleStatus\":-1}]}}";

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
    public void cancelShowPickupCodeAndBuyAgain() throws Exception {
        // The cancel answers code 200, and buy again answers the one goods entry with its price,
        // count and stock.
        server.answer("GET", "/kps/orders/o1", String.format(ORDER, 1, ""));
        server.answer("POST", "/kps/orders/cancel", "{\"code\":200}");
        server.answer("GET", "/kps/orders/again/o1", "[{\"id\":\"5\",\"name\":\"洛川苹果\",\"image\":[\"\"],"
                + "\"price\":\"12.5\",\"productNumber\":2,\"stock\":10}]");

        OriginOrderDetailActivity detail = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginOrderDetailActivity").withString("orderId", "o1"));
        assertNotNull(AppTests.waitForText(detail, "洛川苹果"));

        AppTests.click(detail.findViewById(R.id.cancel_order_layout));
        // The order is re-answered before the confirm click, so the detail fetched after the
        // cancel already comes back in status 4 with pickup code 8866. The assertion below waits
        // for that code.
        server.answer("GET", "/kps/orders/o1", String.format(ORDER, 4, "8866"));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.note_delete_dialog_confirm));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/kps/orders/cancel") != null);
        // The cancel request must carry the order number N100, not the id o1.
        assertTrue(AppTests.lastRequest(server, "POST", "/kps/orders/cancel").getBody().readUtf8().contains("N100"));
        assertNotNull(AppTests.waitForText(detail, "8866"));

        AppTests.click(detail.findViewById(R.id.order_confirm_pick_layout));
        // A one-slot array lets the lambda store the intent, since a captured local must stay
        // effectively final.
        Intent[] again = new Intent[1];
        // Each getNextStartedActivity call takes an intent off Robolectric's queue, so the poll
        // keeps the first non-null one it sees.
        AppTests.waitUntil(() -> (again[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OriginConfirmOrderActivity.class.getName(), again[0].getComponent().getClassName());
        assertTrue(again[0].getExtras().getString("jsonOrderInfo").contains("洛川苹果"));

        // the order list reaches the same "buy again" through basecomm's reflection
        AgainOrderActionReflectUtils.jumpPayDialogPage(detail, "o1", "1", "{\"supermarketId\":\"s1\",\"pickUpGoodsType\":0}");
        AppTests.waitUntil(() -> (again[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The shop id comes from the supermarketId s1 in the JSON passed to the reflection call.
        assertTrue(again[0].getExtras().getString("jsonOrderInfo").contains("\"shopId\":\"s1\""));
    }

    @Test
    public void opensThePickupCodeDialogBeforeTheCodeIsGiven() throws Exception {
        // The same waiting order, but with deliveryStatus 2 and no pickup code yet, which is the
        // case the test name covers.
        server.answer("GET", "/kps/orders/o1", String.format(ORDER, 4, "").replace("\"deliveryStatus\":0", "\"deliveryStatus\":2"));

        OriginOrderDetailActivity detail = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginOrderDetailActivity").withString("orderId", "o1"));
        assertNotNull(AppTests.waitForText(detail, "洛川苹果"));

        // an error no subscriber handles reaches the main thread's handler, which ends the app on a device
        Throwable[] crash = new Throwable[1];
        // Kept so the finally block can put it back and later tests see the usual handler.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        try {
            AppTests.click(detail.findViewById(R.id.order_pick_code_btn));
            assertNotNull(AppTests.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "N100"));
            // The pause and the idle give a late asynchronous error time to be posted and then
            // delivered on the main looper before the handler is restored.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Any error the capturing handler saw fails the test here.
        assertNull(crash[0]);
    }

    @Test
    public void anUnpaidOrderCountsDownItsSecondsToPay() throws Exception {
        // This is the unpaid order. The check below allows for seconds passing before the minutes
        // are read, which is why it asks for at least 9 rather than exactly 10.
        server.answer("GET", "/kps/orders/o1", String.format(ORDER, 1, ""));

        OriginOrderDetailActivity detail = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginOrderDetailActivity").withString("orderId", "o1"));
        assertNotNull(AppTests.waitForText(detail, "洛川苹果"));
        // validSeconds 600 is ten minutes to pay
        assertTrue(((CountdownView) detail.findViewById(R.id.order_time_countdownView)).getMinute() >= 9);
    }
}
