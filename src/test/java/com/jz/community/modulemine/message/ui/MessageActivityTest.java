/*
 * Follows one message from the list to being read. The GET answer nests the push payload as a JSON
 * string inside content. The row must show its text, its time and a visible unread point. A tap
 * must start RedPacketActivity and send a PUT naming the message id, after which the point, once
 * the page is laid out again, must turn invisible.
 */
package com.jz.community.modulemine.message.ui;

import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.packet.ui.activity.RedPacketActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the pushed messages are listed with an unread mark; opening one marks it read
 * and goes where it points.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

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
    public void readsAMessage() throws Exception {
        // readflag 0 marks the message as unread; the act value in the extras is what the tap is
        // expected to route to the red-packet page.
        server.answer("GET", "/bms/pushlist", "{\"_embedded\":{\"jpushMessageLogs\":[{\"id\":\"m1\",\"readflag\":0,"
                + "\"content\":\"{\\\"content\\\":\\\"红包已到账\\\",\\\"extras\\\":{\\\"act\\\":\\\"redpackage\\\"}}\","
                + "\"createTime\":\"2024-05-01 09:00\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("PUT", "/bms/inforead", "true");

        MessageActivity activity = AppTests.open(ARouter.getInstance().build("/moduleMine/message"));
        View page = activity.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(page, "红包已到账"));
        assertNotNull(AppTests.waitForText(page, "2024-05-01 09:00"));
        // The row is the text view's parent, and the unread point is looked up inside that row
        // rather than the whole page.
        View row = (View) AppTests.findText(page, "红包已到账").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_notice_point).getVisibility());

        row.performClick();
        // The started activity is checked right after the click, while the read mark is sent in
        // the background and has to be waited for.
        assertEquals(RedPacketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> r.getMethod().equals("PUT")));
        // The message id m1 travels in the PUT's infoid query parameter.
        assertEquals("m1", server.requests().stream().filter(r -> r.getMethod().equals("PUT")).findFirst().get()
                .getRequestUrl().queryParameter("infoid"));
        // Each try lays the page out again so the list rebinds its rows, and the row is found
        // afresh because the old view may have been replaced.
        AppTests.waitUntil(() -> {
            AppTests.layOut(page);
            return ((View) AppTests.findText(page, "红包已到账").getParent()).findViewById(R.id.item_notice_point).getVisibility() == View.INVISIBLE;
        });
        assertEquals(View.INVISIBLE, ((View) AppTests.findText(page, "红包已到账").getParent()).findViewById(R.id.item_notice_point).getVisibility());
    }
}
