/*
 * Opens the city picker against a StubServer that serves two cities and waits for the list to
 * fill. It taps Beijing and confirms the pick in the dialog, then checks three things: the stored
 * region code, result code 1, and that the activity finishes. Location permissions are granted in
 * setUp, before the screen is built.
 */
package com.jz.community.basecomm.loaction;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecommunity.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * City selection: the screen lists the cities the backend serves; a confirmed pick is kept
 * as the current region and handed back with result code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LocActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Grants both location permissions before LocActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsServedCitiesAndKeepsThePickedOne() throws Exception {
        // Beijing's code "010" differs from its id "1", so the later assertion shows the stored
        // region is kept by code.
        server.answer("GET", "/dic/ty-config-regions/prefecture-level-city", "{\"_embedded\":{\"content\":["
                + "{\"id\":\"2376\",\"name\":\"西安市\",\"code\":\"2376\",\"firstCharacter\":\"X\"},"
                + "{\"id\":\"1\",\"name\":\"北京市\",\"code\":\"010\",\"firstCharacter\":\"B\"}]}}");

        LocActivity activity = Robolectric.buildActivity(LocActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.loc_rv);
        // The cities arrive asynchronously, so the test waits until the adapter holds at least
        // both of them.
        AppTests.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // View holders exist only once the RecyclerView is laid out, so it is laid out before
        // looking up position 1.
        AppTests.layOut(list);
        RecyclerView.ViewHolder beijing = list.findViewHolderForAdapterPosition(1);
        assertEquals("北京市", ((TextView) beijing.itemView.findViewById(R.id.city_name)).getText().toString());

        // Tapping a city opens a MaterialDialog; the pick is only stored and returned after its
        // positive button is pressed.
        beijing.itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("010", BaseSpUtils.getInstance().getRegion(activity).getCode());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
