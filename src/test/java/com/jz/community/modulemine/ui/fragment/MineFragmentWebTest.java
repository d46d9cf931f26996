/*
 * Checks two mine-page rows that open the shared web screen. The door-access row must start it
 * with an address carrying the user's token and a fixed title. The bank row, found by its text,
 * must start the same screen with that text as the title and an address on the expected host. The
 * stub is started and a user signed in before the test, and stopped after it, although no reply is
 * registered.
 */
package com.jz.community.modulemine.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door access and the bank: the mine page opens both in the web screen, the door access
 * page with the user's token; the bank's row reads the title of the page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentWebTest {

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
    public void opensDoorAccessAndBankPages() throws Exception {
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its rows exist before they are looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        View page = host.findViewById(android.R.id.content);

        page.findViewById(R.id.user_wit_access_control).performClick();
        // The next started intent is taken from the host activity's shadow, because the fragment
        // starts activities through it.
        Intent door = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseX5WebActivity.class.getName(), door.getComponent().getClassName());
        // The address is expected to end with the token as a query parameter, so it must match the
        // one AppTests.login leaves stored.
        assertEquals("https://h5.app.example/sqr/entrance?token=token42", door.getStringExtra("url"));
        assertEquals("智慧门禁", door.getStringExtra("title"));

        // The row is awaited by its text and tapped, rather than looked up by id.
        AppTests.tap(AppTests.waitForText(host, "社区人金融服务"));
        Intent bank = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseX5WebActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("社区人金融服务", bank.getStringExtra("title"));
        // Only the host of the bank address is compared, so path and query may change without
        // failing the test.
        assertEquals("www.mszxyh.com", android.net.Uri.parse(bank.getStringExtra("url")).getHost());
    }
}
