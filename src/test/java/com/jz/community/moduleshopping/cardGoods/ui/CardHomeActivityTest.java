/*
 * Drives the card home screen under Robolectric against a StubServer that setUp starts and
 * tearDown shuts down. Each test queues its JSON answers before it opens the screen by its ARouter
 * path. The first test answers the brand, category and category-list requests and checks that the
 * brand's card title and the category name reach the screen. It then follows the intent started by
 * the category layout into the category list and checks the priced card there. The second test
 * answers the brand request with an empty page and expects the empty hint.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.app.Activity;
import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Card goods: the card home shows the brands' cards and the card categories; a category
 * opens its list of cards with their prices.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHomeActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own stub server and answers
     * queued in one test do not reach the next.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Logs in and picks a city before each test, so every screen opened below starts from that
        // state.
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheCardsAndOpensACategory() throws Exception {
        server.answer("GET", "/gds/goods-sqrs-brand", "{\"_embedded\":{\"content\":[{\"brand\":\"星巴克\",\"brandCode\":\"SB\","
                + "\"_embedded\":{\"content\":[{\"title\":\"星巴克中杯券\",\"stock\":5,\"skuInfos\":[{\"price\":\"30\",\"discountPrice\":\"25\"}],"
                + "\"_links\":{\"self\":{\"href\":\"https://api.card-mall.example/gds/goods-sqrs/k1\"}}}]}}]}}");
        server.answer("GET", "/chn/card-categories", "{\"_embedded\":{\"content\":[{\"id\":\"7\",\"name\":\"咖啡卡\",\"goods\":[{\"id\":\"k1\",\"stock\":5}]}]}}");
        // The 7 in this path is the category id from the categories answer above, and it is also
        // the extra asserted after the click.
        server.answer("GET", "/chn/chunnel-show-categories/7", "{\"page\":{\"totalPages\":1},\"_embedded\":{\"content\":["
                + "{\"title\":\"瑞幸咖啡券\",\"skuInfos\":[{\"price\":\"20\",\"stock\":3}]}]}}");

        CardHomeActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/cardHome"));
        assertNotNull(AppTests.waitForText(activity, "星巴克中杯券"));
        assertNotNull(AppTests.waitForText(activity, "咖啡卡"));

        AppTests.click(activity.findViewById(R.id.card_classify_layout));
        Intent next = AppTests.nextStarted();
        assertEquals("7", next.getStringExtra("showCategoryId"));
        Activity category = AppTests.start(next);
        assertNotNull(AppTests.waitForText(category, "瑞幸咖啡券"));
        // The price string 20 from the answer must reach the screen as ¥20.00, with the currency
        // sign and two decimals.
        assertNotNull(AppTests.findText(category.getWindow().getDecorView(), "¥20.00"));
    }

    @Test
    public void showsTheEmptyHintWhenThereAreNoBrands() throws Exception {
        server.answer("GET", "/gds/goods-sqrs-brand", "{\"page\":{\"totalElements\":0}}");

        CardHomeActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/cardHome"));
        assertNotNull(AppTests.waitForText(activity, "暂无卡包！"));
    }
}
