/*
 * One end-to-end Robolectric test across WashMainActivity, WashSaleActivity and
 * WashTimeSelectedActivity. Robolectric never starts a requested activity on its own. So each
 * screen is built by hand from the intent the previous screen asked for, and the time result is
 * passed back by hand. The chosen service option, the default address, the time slot and the
 * user's token must all reach the order request.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Intent;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door-to-door laundry: the services the backend offers, then an order with a chosen
 * service and a time slot for tomorrow.
 */
@RunWith(RobolectricTestRunner.class)
public class WashMainActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void choosesAServiceAndATimeSlotAndOrders() throws Exception {
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        // Two services are answered, so a grid with two children shows the answer has been bound.
        server.answer("GET", "/api/Wash/services", "[{\"id\":1,\"title\":\"洗衣\",\"subtitle\":\"按件计费\",\"imageRes\":11},"
                + "{\"id\":2,\"title\":\"干洗\",\"subtitle\":\"大衣皮草\",\"imageRes\":12}]");
        WashMainActivity main = Robolectric.buildActivity(WashMainActivity.class).setup().get();
        GridLayout grid = main.findViewById(R.id.wash_main_gridlayout);
        AppTests.waitUntil(() -> grid.getChildCount() == 2);
        // The second grid cell shows the second service's title.
        assertEquals("干洗", ((TextView) grid.getChildAt(1).findViewById(R.id.wash_main_item_title1)).getText().toString());
        main.findViewById(R.id.wash_main_go_wash).performClick();
        // The intent is taken from the queue and used to build the sale screen, so any extras
        // reach it as the app set them.
        Intent saleIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(WashSaleActivity.class.getName(), saleIntent.getComponent().getClassName());

        server.answer("GET", "/api/Wash/options", "[{\"id\":3,\"name\":\"衬衫\",\"price\":8},{\"id\":4,\"name\":\"大衣\",\"price\":25}]");
        server.answer("GET", "/api/Address/list", OldTests.ADDRESSES);
        WashSaleActivity sale = Robolectric.buildActivity(WashSaleActivity.class, saleIntent).setup().get();
        ListView options = sale.findViewById(R.id.wash_sale_service_list);
        // The options and the address list are answered separately and may land in either order.
        // The wait covers both the options adapter and the address name.
        AppTests.waitUntil(() -> options.getAdapter() != null
                && ((TextView) sale.findViewById(R.id.tx_name)).getText().length() > 0);
        // A ListView creates row views only during layout, so getChildAt(1) would be null without
        // this.
        AppTests.layOut(sale.getWindow().getDecorView());
        // Row 1 is the option with id 4, and the order body later carries serviceId 4.
        options.getChildAt(1).performClick();

        sale.findViewById(R.id.wash_sale_service_time).performClick();
        ShadowActivity.IntentForResult timeRequest = shadowOf(sale).getNextStartedActivityForResult();
        WashTimeSelectedActivity time = Robolectric.buildActivity(WashTimeSelectedActivity.class, timeRequest.intent).setup().get();
        // A GridView has children only after layout.
        AppTests.layOut(time.getWindow().getDecorView());
        ((GridView) time.findViewById(R.id.wash_time_date)).getChildAt(1).performClick();
        // Laid out again because picking a date may refill the time grid.
        AppTests.layOut(time.getWindow().getDecorView());
        ((GridView) time.findViewById(R.id.wash_time_time)).getChildAt(3).performClick();
        time.findViewById(R.id.wash_time_ok).performClick();
        assertTrue(time.isFinishing());
        Intent slot = shadowOf(time).getResultIntent();
        // Time cell 3 gives the slot 13:30-14:30 after a tab. The date part before the tab is not
        // checked.
        assertTrue(slot.getStringExtra("service-time").endsWith("\t13:30-14:30"));
        // The result is handed back to the sale screen with the original request intent, as
        // Android would deliver it.
        shadowOf(sale).receiveResult(timeRequest.intent, shadowOf(time).getResultCode(), slot);
        // The sale screen shows the whole returned string, date and slot.
        assertEquals(slot.getStringExtra("service-time"),
                ((TextView) sale.findViewById(R.id.wash_sale_service_time)).getText().toString());

        server.answer("POST", "/api/Wash/order", "{\"orderId\":31}");
        sale.findViewById(R.id.wash_sale_go).performClick();
        AppTests.waitUntil(sale::isFinishing);
        RecordedRequest order = AppTests.lastRequest(server, "POST", "/api/Wash/order");
        String body = order.getBody().readUtf8();
        // addressId 5 comes from OldTests.ADDRESSES. The token is t7, the token field of the user,
        // unlike the userKey that the QR requests use.
        assertTrue(body, body.contains("\"serviceId\":4") && body.contains("\"addressId\":5")
                && body.contains("13:30-14:30") && body.contains("\"token\":\"t7\""));
        assertTrue(sale.isFinishing());
    }
}
