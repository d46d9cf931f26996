/*
 * Drives PushingGoodsListActivity against a StubServer, with a city chosen before each test. The
 * test answers the channel type, whose id 50 must come back as categoryId in the label request,
 * then two labels and the goods of the first label, 77. It checks that both labels and the goods
 * are shown, and that tapping a goods starts the detail with that goods' self link as url and
 * isShareGoods set to 1.
 */
package com.jz.community.moduleshoppingguide.pushhome.ui;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The guide side, goods to promote: the promotion channel's labels are listed, the first is
 * selected and its goods are shown with the promoter's reward; a tap on one opens its detail to
 * share.
 */
@RunWith(RobolectricTestRunner.class)
public class PushingGoodsListActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheFirstLabelGoods() throws Exception {
        server.answer("GET", "/chn/chunnel-categories-type", "{\"id\":\"50\"}");
        server.answer("GET", "/chn/chunnel-categories/cityCode", "[{\"id\":\"77\",\"name\":\"爆款\"},{\"id\":\"78\",\"name\":\"新品\"}]");
        // Only label 77's goods are answered, so goods on screen show that the first label is the
        // one loaded.
        server.answer("GET", "/chn/chunnel-show-categories/77", "{\"_embedded\":{\"content\":[" + goods("90", "五常大米") + ","
                + goods("91", "东北黑木耳") + "]},\"page\":{\"totalPages\":1}}");

        PushingGoodsListActivity activity = Robolectric.buildActivity(PushingGoodsListActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "五常大米");
        assertNotNull(AppTests.findText(screen, "爆款"));
        assertNotNull(AppTests.findText(screen, "新品"));
        assertNotNull(AppTests.findText(screen, "五常大米"));
        // The id from the channel type answer is passed on as categoryId when the labels are asked
        // for.
        assertEquals("50", AppTests.lastRequest(server, "GET", "/chn/chunnel-categories/cityCode").getRequestUrl().queryParameter("categoryId"));

        AppTests.tap(AppTests.waitForText(screen, "东北黑木耳"));
        Intent detail = AppTests.nextStarted();
        // The url extra is the goods' _links.self.href from the goods helper.
        assertEquals("https://api.shop.example/gds/goods-sqrs/91", detail.getStringExtra("url"));
        assertEquals(1, detail.getIntExtra("isShareGoods", 0));
    }

    /**
     * Builds one goods entry with price 80, merchant bonus 5 and a self link ending in its id.
     */
    private static String goods(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"price\":\"80\",\"discountPrice\":\"\","
                + "\"merchantBonus\":\"5\",\"icon\":\"\","
                + "\"_links\":{\"self\":{\"href\":\"https://api.shop.example/gds/goods-sqrs/" + id + "\"}}}";
    }
}
