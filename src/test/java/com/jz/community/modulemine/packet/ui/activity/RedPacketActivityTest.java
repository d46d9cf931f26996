/*
 * Opens the red-packet page with a plain intent. The first tab's request must ask for
 * redpacket_status 0 and render one packet's name, amount, minimum spend, date range and shop.
 * Switching the ViewPager to page 1 must then send a request with redpacket_status 1. One answer
 * is registered for the path and serves both statuses.
 */
package com.jz.community.modulemine.packet.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Red packets: the usable and the expired tab each ask for their status, and a packet
 * shows its name, amount, threshold, dates and where it applies.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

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
    public void showsThePackets() throws Exception {
        // minlimitmoney is a number here while money is a string; both are expected in labels with
        // a currency sign.
        server.answer("GET", "/rps/redpacketlog", "{\"_embedded\":{\"redPacketLogs\":[{\"name\":\"新人红包\",\"money\":\"5\","
                + "\"minlimitmoney\":20,\"startdate\":\"2024-01-01\",\"enddate\":\"2024-02-01\",\"limitshopname\":\"好邻居\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        // A red-packet push opens the page with a plain intent.
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();

        assertNotNull(AppTests.waitForText(page, "新人红包"));
        assertNotNull(AppTests.waitForText(page, "¥5"));
        assertNotNull(AppTests.waitForText(page, "满¥20可用"));
        assertNotNull(AppTests.waitForText(page, "2024-01-01至2024-02-01"));
        assertNotNull(AppTests.waitForText(page, "指定店铺适用: 好邻居"));
        // The status is read from the query of any recorded request, since the page may send more
        // than one.
        assertTrue(server.requests().stream().anyMatch(r -> "0".equals(r.getRequestUrl().queryParameter("redpacket_status"))));

        ((ViewPager) activity.findViewById(R.id.red_packet_vp)).setCurrentItem(1);
        // The second tab loads only after the switch and in the background, so the test waits for
        // its request before asserting it.
        AppTests.waitUntil(() -> server.requests().stream().anyMatch(r -> "1".equals(r.getRequestUrl().queryParameter("redpacket_status"))));
        assertTrue(server.requests().stream().anyMatch(r -> "1".equals(r.getRequestUrl().queryParameter("redpacket_status"))));
    }
}
