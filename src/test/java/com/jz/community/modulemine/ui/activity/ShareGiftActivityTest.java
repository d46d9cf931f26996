/*
 * Checks how the share-for-gift address flows through the app. The mine page fetches the share
 * page's address, and its share entry then starts an activity carrying that address in a "url"
 * extra. Separately, the invitation-card route must load the given url into its WebView. The stub
 * is started and a user signed in before the test, and stopped after it.
 */
package com.jz.community.modulemine.ui.activity;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.ui.fragment.MineFragment;
import com.jz.community.stubs.server.StubServer;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share for a gift: the mine page asks for the share page's address and its entry opens
 * that page; the invitation-card page shows the address it is routed to.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGiftActivityTest {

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
    public void opensTheSharePage() throws Exception {
        String page = "https://h5.app.example/share?u=42";
        // The address is wrapped in a "data" field of the reply.
        server.answer("GET", "/rps/sharepageurl", "{\"data\":\"" + page + "\"}");
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its fetch starts before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // Seeing the request recorded does not mean the reply has been handled yet, so the entry
        // is still tried in a loop.
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getPath().equals("/rps/sharepageurl")));
        // the entry does nothing until the address has arrived
        Intent[] web = new Intent[1];
        // Clicks again on each poll until a click starts an activity, because clicks before the
        // address arrives start nothing.
        AppTests.waitUntil(() -> {
            host.findViewById(R.id.user_my_share_rl).performClick();
            web[0] = shadowOf(host).getNextStartedActivity();
            return web[0] != null;
        });
        assertNotNull(web[0]);
        // The address must be passed on unchanged.
        assertEquals(page, web[0].getStringExtra("url"));

        // Routed with the same url string, which the WebView must then report as its url.
        ShareGiftActivity card = AppTests.open(ARouter.getInstance().build("/moduleMine/shareGift").withString("url", page));
        assertEquals(page, ((WebView) card.findViewById(R.id.share_gift_web)).getUrl());
    }
}
