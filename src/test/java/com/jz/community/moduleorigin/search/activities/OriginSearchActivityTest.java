/*
 * Checks the search screen and the add-on list against the stub server without logging in. A typed
 * query is sent as a filter with its space removed. The add-on list is started with a rule and a
 * goods id; it shows the rule in a sentence and sends the id as productId.
 */
package com.jz.community.moduleorigin.search.activities;

import android.content.Intent;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleorigin.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Origin search and add-on list: a typed name lists the goods found by it; the add-on list
 * shows its rule and the goods that go with the goods it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginSearchActivityTest {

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
    public void searchListsGoodsAndAddOnListShowsItsGoods() throws Exception {
        // Both lists answer one product on a single page.
        server.answer("GET", "/kps/home/search-products", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"5\","
                + "\"name\":\"洛川苹果\",\"image\":\"\",\"price\":\"12.5\"}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/kps/addOnItem/list", "{\"_embedded\":{\"productHomeViews\":[{\"id\":\"8\","
                + "\"name\":\"猕猴桃\",\"image\":\"\",\"price\":\"6\"}]},\"page\":{\"totalPages\":1}}");

        OriginSearchActivity search = Robolectric.buildActivity(OriginSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.origin_search_title_search_edit)).setText("苹 果");
        // The typed text 苹 果 holds a space, and the filter below must read name::苹果, so the space
        // is dropped and the name:: prefix added.
        AppTests.click(search.findViewById(R.id.origin_search_title_search));
        assertNotNull(AppTests.waitForText(search, "洛川苹果"));
        assertEquals("name::苹果", AppTests.lastRequest(server, "GET", "/kps/home/search-products")
                .getRequestUrl().queryParameter("filter"));

        // Started straight from an intent with the two extras the test checks: the rule text and
        // the goods the list is opened for.
        AddOnItemListActivity addOn = AppTests.start(new Intent(RuntimeEnvironment.getApplication(),
                AddOnItemListActivity.class).putExtra("rule", "满100减10").putExtra("goodsId", "5"));
        assertNotNull(AppTests.waitForText(addOn, "猕猴桃"));
        assertNotNull(AppTests.findText(addOn.getWindow().getDecorView(), "以下商品享受满100减10"));
        HttpUrl asked = AppTests.lastRequest(server, "GET", "/kps/addOnItem/list").getRequestUrl();
        // The goods id 5 given as goodsId is asked for as productId.
        assertEquals("5", asked.queryParameter("productId"));
    }
}
