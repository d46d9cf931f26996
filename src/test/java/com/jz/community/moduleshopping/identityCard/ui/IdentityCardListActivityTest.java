/*
 * Covers the ID card list screen opened with isItemClick set to true. The first test shows a saved
 * card, long-presses its row and confirms the dialog, then checks that the server saw the delete
 * followed by a list request from page 0. The second test taps the row with real touch events held
 * past the long-press timeout. It expects the delete dialog to appear while the screen stays open.
 */
package com.jz.community.moduleshopping.identityCard.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * ID cards: the saved cards show; a long press and "delete" removes the card on the
 * server and the list is asked again from its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityCardListActivityTest {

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
    public void listsCardsAndDeletesOne() throws Exception {
        // One card with id 5 on a single page, so the delete below targets
        // /uuc/user-identity-cards/5.
        server.answer("GET", "/uuc/user-identity-cards/page", "{\"_embedded\":{\"content\":[{\"id\":\"5\","
                + "\"nameSurname\":\"张三\",\"identityCardNo\":\"610102199001011234\"}]},"
                + "\"page\":{\"totalPages\":1,\"totalElements\":1}}");
        server.answer("DELETE", "/uuc/user-identity-cards/5", "true");

        // Built with an explicit intent so the isItemClick extra is set on the screen from its
        // start.
        IdentityCardListActivity cards = Robolectric.buildActivity(IdentityCardListActivity.class,
                new Intent().putExtra("isItemClick", true)).setup().get();
        RecyclerView list = cards.findViewById(R.id.id_card_recyclerView);
        AppTests.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView adds its rows as children only during layout, so getChildAt(0) below
        // needs this pass.
        AppTests.layOut(cards.getWindow().getDecorView());
        assertNotNull(AppTests.findText(list, "张三"));

        list.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three requests are expected in order: the first page load, the delete, and then the
        // reload.
        AppTests.waitUntil(() -> server.requests().size() == 3);
        assertEquals("DELETE", server.requests().get(1).getMethod());
        assertEquals("/uuc/user-identity-cards/page", server.requests().get(2).getRequestUrl().encodedPath());
        // The reload asks for page 0 again, not for a following page.
        assertEquals("0", server.requests().get(2).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void aLongPressWhilePickingOnlyAsksToDelete() throws Exception {
        server.answer("GET", "/uuc/user-identity-cards/page", "{\"_embedded\":{\"content\":[{\"id\":\"5\","
                + "\"nameSurname\":\"张三\",\"identityCardNo\":\"610102199001011234\"}]},"
                + "\"page\":{\"totalPages\":1,\"totalElements\":1}}");

        IdentityCardListActivity cards = Robolectric.buildActivity(IdentityCardListActivity.class,
                new Intent().putExtra("isItemClick", true)).setup().get();
        RecyclerView list = cards.findViewById(R.id.id_card_recyclerView);
        AppTests.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        AppTests.layOut(cards.getWindow().getDecorView());
        View row = list.getChildAt(0);
        // The row's window coordinates are used to aim the touch at its centre, so the events go
        // through the root view's normal dispatch.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // DOWN and then UP at the same spot; after each one the main looper is advanced past the
        // long-press timeout plus 600 ms, so the long press posted on DOWN fires before UP
        // arrives.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0);
            row.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 600));
        }
        // A dialog shows that the long press was recognised; the screen not finishing shows that
        // the UP after it was not taken as a pick.
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        assertFalse(cards.isFinishing());
    }
}
