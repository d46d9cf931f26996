/*
 * Robolectric tests of QrActivity against a StubServer that is started before each test and shut
 * down after it. The first test logs in through OldTests, answers both QR endpoints, and checks
 * three things: the requests, the first page's contents, and the switch to the second page. It
 * then has the pager adapter rebuild the first page and checks that its bitmap is still drawable.
 * The second test opens the screen without logging in and checks that a cancelled login result
 * does not start the login screen a second time.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old QR screen: the user's code and its note on the first page, the app's download
 * code on the second.
 */
@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {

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
    public void showsTheUsersCodeAndSwitchesPages() throws Exception {
        // The login matters for the token parameter checked below, which comes from the stored
        // user.
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        server.answer("GET", "/api/Qr/url", "{\"url\":\"http://apptest.community.example/member/7\"}");
        server.answer("GET", "/api/Qr/info", "{\"info\":\"会员：张三\"}");
        QrActivity qr = Robolectric.buildActivity(QrActivity.class).setup().get();
        // fetched turns true once the answers are handled on the main looper. waitUntil runs the
        // looper until then, for at most 400 steps of 25 ms.
        AppTests.waitUntil(() -> qr.fetched);
        AppTests.layOut(qr.getWindow().getDecorView());

        // Both QR requests end with token=k7, which is the userKey field of OldTests.USER, not its
        // token field t7.
        assertTrue(AppTests.lastRequest(server, "GET", "/api/Qr/info").getPath().endsWith("token=k7"));
        assertTrue(AppTests.lastRequest(server, "GET", "/api/Qr/url").getPath().endsWith("token=k7"));
        // On page 1, child 1 holds the note text and child 0 holds the code image.
        assertEquals("会员：张三", ((TextView) qr.qrPage1.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) qr.qrPage1.getChildAt(0)).getDrawable());

        qr.findViewById(R.id.title2).performClick();
        assertEquals(1, qr.pager.getCurrentItem());

        // The pager puts the code's page back: the code is drawn again, not left recycled.
        PagerAdapter pages = qr.pager.getAdapter();
        // Destroying and re-instantiating item 0 repeats what the pager does when it drops a page
        // and builds it again. The cast below also requires the rebuilt image to be a
        // BitmapDrawable.
        pages.destroyItem(qr.pager, 0, qr.qrPage1);
        pages.instantiateItem(qr.pager, 0);
        AppTests.layOut(qr.getWindow().getDecorView());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) qr.qrPage1.getChildAt(0)).getDrawable();
        assertFalse(code.getBitmap().isRecycled());
    }

    @Test
    public void leavingTheLoginScreenWithoutLoggingInDoesNotReopenIt() throws Exception {
        // No user is logged in, so setup makes QrActivity ask for UserLoginActivity for a result.
        ActivityController<QrActivity> controller = Robolectric.buildActivity(QrActivity.class).setup();
        QrActivity qr = controller.get();
        ShadowActivity.IntentForResult login = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // Pausing before the result arrives and resuming after it follows the order Android uses
        // when a screen returns. Any login check made on resume therefore runs after the cancel.
        controller.pause();
        shadowOf(qr).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        // The earlier getNextStartedActivityForResult took the first request off the queue, so
        // null here means no second request was made.
        assertNull(shadowOf(qr).getNextStartedActivityForResult());
    }
}
