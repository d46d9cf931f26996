/*
 * Robolectric tests that walk the address list, the edit screen and the community picker against a
 * StubServer started before and shut down after each test. Each test queues answers before the
 * screen that asks for them is built, then turns the main looper with AppTests.waitUntil until the
 * answer is bound. Each screen is built on its own, so results are carried from one to the next by
 * hand with receiveResult and the saved request intents.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.PinnedHeaderListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old address screens: the list, a new address with its community picked from the
 * community list, and the new address saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    /**
     * JUnit makes a new instance per test method, so every test gets a fresh server and answers
     * never carry over.
     */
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
    public void addsAnAddressInAPickedCommunity() throws Exception {
        // The list answer is queued before the manager is built, since the test expects the
        // request once setup runs.
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        server.answer("GET", "/api/Address/list", OldTests.ADDRESSES);
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        ListView list = manager.findViewById(R.id.address_manager_list);
        // The adapter is set only once the answer is handled on the main looper; the count of 1 is
        // the single address in OldTests.ADDRESSES.
        AppTests.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());

        manager.findViewById(R.id.address_manager_add).performClick();
        // editRequest is kept so the edit screen's result can be routed back to the manager later.
        ShadowActivity.IntentForResult editRequest = shadowOf(manager).getNextStartedActivityForResult();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editRequest.intent).setup().get();
        // Layout, a one-second clock advance, layout again and a final idle let whatever the edit
        // screen posts at start run before the community row is tapped.
        AppTests.layOut(edit.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTests.layOut(edit.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();

        // Both community answers are queued before the picker opens; fenglin and lvdi are listed,
        // and lvdi is also the hot and nearby one.
        server.answer("GET", "/api/Community/all", "{\"cities\":[{\"name\":\"枫林小区\",\"id\":8,\"pinyin\":\"fenglin\"},"
                + "{\"name\":\"绿地小区\",\"id\":9,\"pinyin\":\"lvdi\"}],\"hotCities\":[{\"name\":\"绿地小区\",\"id\":9,\"pinyin\":\"lvdi\"}]}");
        server.answer("GET", "/api/Community/nearby", "[{\"name\":\"绿地小区\",\"id\":9,\"pinyin\":\"lvdi\"}]");
        edit.findViewById(R.id.addr_edit_community).performClick();
        ShadowActivity.IntentForResult pickRequest = shadowOf(edit).getNextStartedActivityForResult();
        SelectLocActivity pick = Robolectric.buildActivity(SelectLocActivity.class, pickRequest.intent).setup().get();
        PinnedHeaderListView communities = pick.findViewById(R.id.citys_list);
        AppTests.waitUntil(() -> pick.cityAdapter != null && pick.locations != null);
        AppTests.layOut(pick.getWindow().getDecorView());
        // Rows start after the header views; sorted by pinyin, fenglin under F comes first, so row
        // first + 1 is lvdi under L.
        int first = communities.getHeaderViewsCount();
        assertEquals("L", ((TextView) communities.getChildAt(first + 1).findViewById(R.id.city_group)).getText().toString());
        // The click must pick the row and finish the picker; its result is then handed to the edit
        // screen by hand.
        communities.performItemClick(communities.getChildAt(first + 1), first + 1, first + 1);
        assertTrue(pick.isFinishing());
        shadowOf(edit).receiveResult(pickRequest.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("绿地小区", edit.communityText.getText().toString());

        ((EditText) edit.findViewById(R.id.addr_edit_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.addr_edit_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.addr_edit_address)).setText("2号楼301");
        // title_operator saves; the asserted result code 1 and the intent are what the manager
        // receives next.
        edit.findViewById(R.id.title_operator).performClick();
        assertEquals(1, shadowOf(edit).getResultCode());
        Intent saved = shadowOf(edit).getResultIntent();

        // Queued before the manager gets the result, as the add request is expected to follow it;
        // the answer returns the address with id 6.
        server.answer("POST", "/api/Address/add", "{\"addressId\":6,\"name\":\"李四\",\"phone\":\"13900000000\",\"province\":\"陕西省\","
                + "\"city\":\"西安市\",\"district\":\"绿地小区\",\"districtId\":9,\"street\":\"2号楼301\"}");
        shadowOf(manager).receiveResult(editRequest.intent, 1, saved);
        AppTests.waitUntil(() -> list.getAdapter().getCount() == 2);
        String body = AppTests.lastRequest(server, "POST", "/api/Address/add").getBody().readUtf8();
        // The body is checked by substring, so field order and extra fields do not matter, and the
        // failure message is the body itself.
        assertTrue(body, body.contains("\"provinceId\":27") && body.contains("\"cityId\":311")
                && body.contains("\"districtId\":9") && body.contains("\"street\":\"2号楼301\""));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }

    @Test
    public void leavingANewAddressWithoutACommunityAsksFirst() throws Exception {
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        // as the list's add button opens it
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingTheLocatedCommunityPicksItWithItsId() throws Exception {
        // No login and only the nearby answer here; the located row shows that answer's first
        // community.
        server.answer("GET", "/api/Community/nearby", "[{\"name\":\"绿地小区\",\"id\":9,\"pinyin\":\"lvdi\"}]");
        SelectLocActivity pick = Robolectric.buildActivity(SelectLocActivity.class).setup().get();
        AppTests.waitUntil(() -> pick.locations != null);
        AppTests.layOut(pick.getWindow().getDecorView());
        TextView located = pick.findViewById(R.id.tx_gps_loc);
        assertEquals("绿地小区", located.getText().toString());

        located.performClick();
        // The pick comes back as a Serializable CityLocation under the key location, and its id 9
        // must survive the trip.
        CityLocation picked = (CityLocation) shadowOf(pick).getResultIntent().getSerializableExtra("location");
        assertEquals(9, picked.getId());
    }
}
