package com.jz.community.moduleshoppingguide.pushhome.ui;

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
 * Job 68 (guide side), goods to promote: the promotion channel's labels are listed, the first is
 * selected and its goods are shown with the promoter's reward.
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
        server.answer("GET", "/chn/chunnel-show-categories/77", "{\"_embedded\":{\"content\":[{\"id\":\"90\",\"title\":\"五常大米\","
                + "\"price\":\"80\",\"discountPrice\":\"\",\"merchantBonus\":\"5\",\"icon\":\"\"}]},\"page\":{\"totalPages\":1}}");

        PushingGoodsListActivity activity = Robolectric.buildActivity(PushingGoodsListActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "五常大米");
        assertNotNull(AppTests.findText(screen, "爆款"));
        assertNotNull(AppTests.findText(screen, "新品"));
        assertNotNull(AppTests.findText(screen, "五常大米"));
        assertEquals("50", AppTests.lastRequest(server, "GET", "/chn/chunnel-categories/cityCode").getRequestUrl().queryParameter("categoryId"));
    }
}
