/*
 * Drives the address list and the add-address form against the stub server. The list tests open
 * the list, wait for the served address, and lay out the window so its row views exist, then add,
 * long-press or edit. The region tests step through the picker dialog by re-answering the regions
 * path before each row tap, ending with an empty level that closes it. The map test feeds a place
 * straight into the location screen and hands its result back to the form. Two helpers long-press
 * a view and find the first view of a type.
 */
package com.jz.community.moduleshopping.address.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses: the user's addresses show as the mine page opens the list; "add"
 * opens the form, the region comes from the region picker, and saving posts the new address.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivingAddressListActivityTest {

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
    public void listsAddressesAndAddsOne() throws Exception {
        // Addresses are fetched by the logged-in user's id, and this one holds only a cityCode.
        server.answer("GET", "/uuc/user-addres/user-id/" + AppTests.USER_ID, "{\"_embedded\":{\"content\":[{\"id\":\"3\","
                + "\"name\":\"李四\",\"phone\":\"13800000000\",\"address\":\"陕西省西安市\",\"addressDetails\":\"科技路1号\","
                + "\"isDefault\":0,\"status\":0,\"cityCode\":\"2376\"}]}}");
        // The first region level answers one province, 陕西省, with id 61.
        server.answer("GET", "/dic/ty-config-regions", "{\"_embedded\":{\"content\":[{\"id\":\"61\",\"name\":\"陕西省\"}]}}");
        server.answer("POST", "/uuc/user-addres", "{\"id\":\"4\",\"name\":\"王五\",\"address\":\"陕西省\"}");

        // addressFrom 0 with sendType 1 is how the mine page opens the list.
        Intent open = new Intent().putExtra("addressFrom", 0).putExtra("sendType", 1);
        ReceivingAddressListActivity list = Robolectric.buildActivity(ReceivingAddressListActivity.class, open).setup().get();
        RecyclerView mine = list.findViewById(R.id.rv_my_address_list);
        AppTests.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        // Laying out the window makes the recycler create its row views, which findText searches.
        AppTests.layOut(list.getWindow().getDecorView());
        assertNotNull(AppTests.findText(mine, "李四"));

        list.findViewById(R.id.add_address_iv).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_goods_receipt_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_goods_receipt_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_belong_address_detail)).setText("科技路2号");
        form.findViewById(R.id.et_belong_address).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // The picker's list is taken as the first ListView found in the dialog's views.
        ListView level = find(regions.getWindow().getDecorView(), ListView.class);
        AppTests.waitUntil(() -> level.getCount() > 0 && "陕西省".equals(level.getItemAtPosition(0)));
        // Each level is re-answered before the tap that asks for it, so tapping 陕西省 loads the
        // single city 西安市 with id 6101.
        server.answer("GET", "/dic/ty-config-regions", "{\"_embedded\":{\"content\":[{\"id\":\"6101\",\"name\":\"西安市\"}]}}");
        // A null view with position 0 and id 0 acts as a tap on the first row.
        level.performItemClick(null, 0, 0);
        AppTests.waitUntil(() -> "西安市".equals(level.getItemAtPosition(0)));
        // An empty next level closes the picker with the path chosen so far.
        server.answer("GET", "/dic/ty-config-regions", "{\"_embedded\":{\"content\":[]}}");
        level.performItemClick(null, 0, 0);
        AppTests.waitUntil(() -> !regions.isShowing());
        // The region text joins the picked names, 陕西省 then 西安市.
        assertEquals("陕西省西安市", ((TextView) form.findViewById(R.id.et_belong_address)).getText().toString());

        form.findViewById(R.id.button_commit_address).performClick();
        AppTests.waitUntil(form::isFinishing);
        RecordedRequest posted = AppTests.lastRequest(server, "POST", "/uuc/user-addres");
        String body = posted.getBody().readUtf8();
        // The posted cityCode is the id 6101 of the city picked, not the 2376 of the listed
        // address.
        assertTrue(body.contains("\"name\":\"王五\"") && body.contains("\"cityCode\":\"6101\""));
        // The form hands RESULT_OK back to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void longPressingAnAddressAsksToDeleteItAndKeepsTheList() throws Exception {
        server.answer("GET", "/uuc/user-addres/user-id/" + AppTests.USER_ID, "{\"_embedded\":{\"content\":[{\"id\":\"3\","
                + "\"name\":\"李四\",\"phone\":\"13800000000\",\"address\":\"陕西省西安市\",\"addressDetails\":\"科技路1号\","
                + "\"isDefault\":0,\"status\":0,\"cityCode\":\"2376\"}]}}");

        ReceivingAddressListActivity list = Robolectric.buildActivity(ReceivingAddressListActivity.class,
                new Intent().putExtra("sendType", 1)).setup().get();
        RecyclerView mine = list.findViewById(R.id.rv_my_address_list);
        AppTests.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        AppTests.layOut(list.getWindow().getDecorView());
        // A long press rather than a click, so the row opens the delete prompt.
        longPress(mine.getChildAt(0));

        // The long press must not also pick the address and close the list.
        assertFalse(list.isFinishing());
        assertNotNull(AppTests.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你确定删除该收货地址吗？"));
    }

    @Test
    public void editingAnAddressKeepsItsRegionCodes() throws Exception {
        // This address carries all four region codes, from province 61 down to town 610113001.
        server.answer("GET", "/uuc/user-addres/user-id/" + AppTests.USER_ID, "{\"_embedded\":{\"content\":[{\"id\":\"3\","
                + "\"name\":\"李四\",\"phone\":\"13800000000\",\"address\":\"陕西省西安市雁塔区\",\"addressDetails\":\"科技路1号\","
                + "\"isDefault\":0,\"status\":0,\"provinceCode\":\"61\",\"cityCode\":\"6101\",\"areaCode\":\"610113\",\"townCode\":\"610113001\"}]}}");
        server.answer("PUT", "/uuc/user-addres", "{\"id\":\"3\",\"name\":\"李四\",\"address\":\"陕西省西安市雁塔区\"}");

        ReceivingAddressListActivity list = Robolectric.buildActivity(ReceivingAddressListActivity.class,
                new Intent().putExtra("sendType", 1)).setup().get();
        RecyclerView mine = list.findViewById(R.id.rv_my_address_list);
        AppTests.waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        AppTests.layOut(list.getWindow().getDecorView());
        // The edit icon in the first row opens the form for that address.
        mine.getChildAt(0).findViewById(R.id.iv_edit_address).performClick();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_belong_address_detail)).setText("科技路2号");
        form.findViewById(R.id.button_commit_address).performClick();
        AppTests.waitUntil(form::isFinishing);

        String body = AppTests.lastRequest(server, "PUT", "/uuc/user-addres").getBody().readUtf8();
        // The body is the failure message, so a missing code shows the JSON that was sent.
        assertTrue(body, body.contains("\"provinceCode\":\"61\"") && body.contains("\"areaCode\":\"610113\"")
                && body.contains("\"townCode\":\"610113001\""));
    }

    @Test
    public void aProvinceWithoutCitiesFillsTheRegion() throws Exception {
        // One province with no cities below it.
        server.answer("GET", "/dic/ty-config-regions", "{\"_embedded\":{\"content\":[{\"id\":\"81\",\"name\":\"香港特别行政区\"}]}}");

        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.et_belong_address).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        ListView level = find(regions.getWindow().getDecorView(), ListView.class);
        AppTests.waitUntil(() -> level.getCount() > 0);
        // The empty level after the only province closes the picker with that name alone.
        server.answer("GET", "/dic/ty-config-regions", "{\"_embedded\":{\"content\":[]}}");
        level.performItemClick(null, 0, 0);
        AppTests.waitUntil(() -> !regions.isShowing());

        assertEquals("香港特别行政区", ((TextView) form.findViewById(R.id.et_belong_address)).getText().toString());
    }

    @Test
    public void aPlacePickedOnTheMapFillsTheDetail() throws Exception {
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, new Intent()).setup().get();
        // The location icon starts the map screen for a result.
        form.findViewById(R.id.location_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick.intent).setup().get();
        // A place titled 钟楼 with the snippet 东大街1号, in 西安市.
        PoiItem place = new PoiItem("钟楼", new LatLonPoint(34.2610, 108.9427), "钟楼", "东大街1号");
        place.setCityName("西安市");
        // The search result is handed to the screen directly as one page holding the single place,
        // so no map search is made.
        location.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 50, 1, new ArrayList<>(Collections.singletonList(place))), 1000);
        // Running the queued main-thread work lets the list show the place.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView places = location.findViewById(com.jz.community.basecommunity.R.id.request_location_address_list);
        // Laid out so the first row's view holder exists to be clicked.
        AppTests.layOut(places);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric does not pass a result between separately built activities. The result the
        // map screen set is therefore delivered to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());

        // The detail becomes 钟楼 followed by 东大街1号.
        assertEquals("钟楼东大街1号", ((EditText) form.findViewById(R.id.et_belong_address_detail)).getText().toString());
    }

    /** Holds a finger on the middle of the view for a second, then lifts it. */
    private static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, which is where the root view takes the
        // events.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the paused main looper for a second moves the clock past the long-press timeout
        // while the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the release and the long press posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order: the view itself first, then each child's subtree,
     * returning the first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
