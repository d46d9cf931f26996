/*
 * Checks the add-on goods list for one shop. The list is started with a shopId extra, and the test
 * reads the decoded request paths the stub server recorded to see which query each load sent.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Add-on goods: the goods of the shop to add to the cart are listed, and sorting by price
 * asks for them again in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class SpellGoodsListActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheShopsGoodsAndSortsThemByPrice() throws Exception {
        server.answer("GET", "/gds/goods-sqrs", "{\"page\":{\"totalPages\":1},\"_embedded\":{\"content\":[{\"id\":\"g5\","
                + "\"title\":\"凑单花生油\",\"price\":\"30\",\"discountPrice\":\"25\"}]}}");

        SpellGoodsListActivity activity = AppTests.start(new Intent(AppTests.app(), SpellGoodsListActivity.class).putExtra("shopId", "9"));
        assertNotNull(AppTests.waitForText(activity, "凑单花生油"));
        // The first load must carry the shop filter as shopId::9, which is readable only after URL
        // decoding.
        assertTrue(query(0).contains("shopId::9"));

        AppTests.click(activity.findViewById(R.id.sort_title_price_layout));
        // Waits for a second request, the reload that the price sort triggers.
        AppTests.waitUntil(() -> server.requests().size() > 1);
        assertTrue(query(1), query(1).contains("sort=priceasc") && query(1).contains("shopId::9"));
    }

    private String query(int index) throws Exception {
        // getPath includes the query string, so decoding it as UTF-8 turns escaped characters back
        // into plain text before the contains checks.
        return URLDecoder.decode(server.requests().get(index).getPath(), "UTF-8");
    }
}
