package com.jz.community.moduleshoppingguide.pushhome.ui;

import android.view.View;

import com.jz.community.moduleshoppingguide.GuideTests;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        GuideTests.chooseCity(RuntimeEnvironment.getApplication(), "2376", "西安市");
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
        GuideTests.waitUntil(() -> {
            GuideTests.layOut(screen);
            return GuideTests.findText(screen, "五常大米") != null;
        });
        assertNotNull(GuideTests.findText(screen, "爆款"));
        assertNotNull(GuideTests.findText(screen, "新品"));
        assertNotNull(GuideTests.findText(screen, "五常大米"));
        assertEquals("50", GuideTests.lastRequest(server, "/chn/chunnel-categories/cityCode").getRequestUrl().queryParameter("categoryId"));
    }
}
