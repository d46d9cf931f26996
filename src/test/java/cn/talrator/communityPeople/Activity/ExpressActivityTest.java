/*
 * Robolectric tests for the express home counters, the waiting-parcel list and the send form. Each
 * test starts a StubServer and logs in user 7 through OldTests before any screen is built, so
 * queries carry userId 7. Answers are queued before the screen that asks for them, and
 * AppTests.waitUntil turns the main looper until a visible sign shows the answer was handled.
 * Requests the app made are then read back with AppTests.lastRequest to check their paths and
 * bodies.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.UserManager;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old express screens: the counters, a list of parcels waiting to be picked up, and
 * a send submitted for the service point of the user's address.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Login runs after start, since it needs the server to answer the login call.
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheCountersAndTheWaitingParcels() throws Exception {
        server.answer("GET", "/api/Express/count", "{\"waiting\":2,\"sent\":1,\"received\":5}");
        ExpressActivity home = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        TextView waiting = home.findViewById(R.id.item1).findViewById(R.id.tx_count);
        // The count text stays empty until the answer is bound, so any text means it arrived.
        AppTests.waitUntil(() -> waiting.getText().length() > 0);
        assertEquals("2", waiting.getText().toString());
        // item1 shows waiting 2 and item3 shows received 5; the sent count is not checked.
        assertEquals("5", ((TextView) home.findViewById(R.id.item3).findViewById(R.id.tx_count)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_content_view).getVisibility());
        home.findViewById(R.id.item1).performClick();
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpressWaitingListActivity.class.getName(), listIntent.getComponent().getClassName());

        server.answer("GET", "/api/Express/list", "[{\"id\":1,\"company\":\"顺丰\",\"expressNo\":\"SF100\",\"pickupCode\":\"8-2-11\"},"
                + "{\"id\":2,\"company\":\"圆通\",\"expressNo\":\"YT200\",\"pickupCode\":\"8-3-02\"}]");
        ExpressWaitingListActivity list = Robolectric.buildActivity(ExpressWaitingListActivity.class, listIntent).setup().get();
        ListView rows = list.refreshLayout.getListView();
        AppTests.waitUntil(() -> rows.getAdapter().getCount() == 2);
        // The first page asks with status 0, page 0 and pageSize 8.
        assertEquals("/api/Express/list?userId=7&status=0&page=0&pageSize=8",
                AppTests.lastRequest(server, "GET", "/api/Express/list").getPath());
        AppTests.layOut(list.getWindow().getDecorView());
        // Row 1 is the second parcel; its text is a label followed by its pickupCode.
        assertEquals("取件码：8-3-02", ((TextView) rows.getChildAt(1).findViewById(R.id.tx_content)).getText().toString());
        // After a first page of two rows, fewer than the 8 asked for, page is expected to read -1.
        assertEquals(-1, list.page);
    }

    @Test
    public void submitsASendForTheServicePointOfTheAddress() throws Exception {
        server.answer("GET", "/api/Address/list", OldTests.ADDRESSES);
        // Addresses must be in UserManager before the send screen is built; the default address,
        // id 5 in district 9, feeds the service-point query and the submit body.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).loadAddresses(addresses -> { });
        AppTests.waitUntil(() -> UserManager.getInstance(RuntimeEnvironment.getApplication()).getAddresses() != null);
        server.answer("GET", "/api/Express/services", "[{\"id\":21,\"title\":\"顺丰\",\"subtitle\":\"次日达\"},{\"id\":22,\"title\":\"圆通\"}]");
        server.answer("GET", "/api/Express/service_point", "{\"servicePointId\":3}");
        ExpressSubmitSendActivity send = Robolectric.buildActivity(ExpressSubmitSendActivity.class).setup().get();
        AppTests.waitUntil(() -> send.servicePointId == 3);
        assertEquals("/api/Express/service_point?userId=7&districtId=9",
                AppTests.lastRequest(server, "GET", "/api/Express/service_point").getPath());

        send.findViewById(R.id.select_goods_weight).performClick();
        // Position 2 is the third weight option, which the body must carry as 3-5公斤.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        send.findViewById(R.id.submit_express_take_time).performClick();
        // A fake time-picker result: a day and a time range split by a tab; only the range is
        // checked in the body.
        Intent time = new Intent().putExtra("service-time", "3-8\t9:30-10:30");
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 1, time);
        AppTests.layOut(send.getWindow().getDecorView());
        ListView list = send.findViewById(R.id.list);
        // Clicking list child 2 is what must select service 22, as the body check requires.
        list.getChildAt(2).performClick();

        server.answer("POST", "/api/Express/submit", "{\"orderId\":77}");
        send.findViewById(R.id.tx_submit).performClick();
        // On success the success layout shows and the order layout is hidden.
        AppTests.waitUntil(() -> send.successLayout.getVisibility() == View.VISIBLE);
        RecordedRequest submit = AppTests.lastRequest(server, "POST", "/api/Express/submit");
        String body = submit.getBody().readUtf8();
        assertTrue(body, body.contains("\"servicePointId\":3") && body.contains("\"addressId\":5")
                && body.contains("\"serviceId\":22") && body.contains("3-5公斤") && body.contains("9:30-10:30"));
        assertEquals(View.GONE, send.orderLayout.getVisibility());
    }

    @Test
    public void submittingWithNoServiceOfferedSaysSo() throws Exception {
        server.answer("GET", "/api/Address/list", OldTests.ADDRESSES);
        UserManager.getInstance(RuntimeEnvironment.getApplication()).loadAddresses(addresses -> { });
        AppTests.waitUntil(() -> UserManager.getInstance(RuntimeEnvironment.getApplication()).getAddresses() != null);
        // An empty service list leaves nothing to choose, so submit must stop with a toast.
        server.answer("GET", "/api/Express/services", "[]");
        server.answer("GET", "/api/Express/service_point", "{\"servicePointId\":3}");
        ExpressSubmitSendActivity send = Robolectric.buildActivity(ExpressSubmitSendActivity.class).setup().get();
        AppTests.waitUntil(() -> send.servicePointId == 3);
        send.findViewById(R.id.submit_express_take_time).performClick();
        Intent time = new Intent().putExtra("service-time", "3-8\t9:30-10:30");
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 1, time);

        send.findViewById(R.id.tx_submit).performClick();
        assertEquals(send.getString(R.string.express_srvice_point_fail), ShadowToast.getTextOfLatestToast());
        // lastRequest gives null when no matching request was recorded, showing submit never
        // reached the server.
        assertNull(AppTests.lastRequest(server, "POST", "/api/Express/submit"));
    }
}
