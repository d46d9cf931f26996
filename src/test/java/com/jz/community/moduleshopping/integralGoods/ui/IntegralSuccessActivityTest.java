/*
 * Opens the points order success screen with only orderId 77, waits for it to load the order and
 * then the shop's service user id, and checks that the online service button starts the web screen
 * on a chat URL that carries that id.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Points order placed: the exchanged goods show, and online service opens the chat with the
 * service user of the order's shop when no shop came with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralSuccessActivityTest {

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
    public void onlineServiceOpensTheChatOfTheOrdersShop() throws Exception {
        // shopId 8 in this order is the only shop the screen is given, because the intent carries
        // nothing but orderId.
        server.answer("GET", "/ods/orderinfo/77", "{\"orderId\":\"77\",\"shopId\":\"8\",\"integral\":\"200\","
                + "\"createDate\":\"2020-05-01 10:00:00\",\"orderItemList\":[{\"id\":\"1\",\"goodsName\":\"积分抽纸\","
                + "\"goodsCount\":\"1\",\"discountPrice\":\"200\"}]}");
        server.answer("GET", "/shp/sundrys/user-id", "{\"userId\":\"501\"}");

        IntegralSuccessActivity success = Robolectric.buildActivity(IntegralSuccessActivity.class,
                new Intent().putExtra("orderId", "77")).setup().get();
        assertNotNull(AppTests.waitForText(success, "积分抽纸"));
        // A sent user-id request does not mean its answer has been handled, so the test waits a
        // further half second of wall-clock time after it.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/shp/sundrys/user-id") != null);
        long asked = System.currentTimeMillis() + 500;
        AppTests.waitUntil(() -> System.currentTimeMillis() > asked);

        AppTests.click(success.findViewById(R.id.ll_online_service));
        Intent web = AppTests.nextStarted();
        assertNotNull(web);
        assertEquals(BaseX5WebActivity.class.getName(), web.getComponent().getClassName());
        // The id 501 from the user-id answer must be the chatPaneId value; the trailing & rules
        // out a longer id that merely starts with 501.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("chatPaneId=501&"));
    }
}
