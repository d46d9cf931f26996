package com.jz.community.moduleshoppingguide.home.ui.activity;

import com.jz.community.moduleshoppingguide.GuideTests;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 16, preferential zone: the goods of the zone in the chosen city are listed with their price
 * and how many neighbours bought them.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferentialActivityTest {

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
    public void listsTheZoneGoods() throws Exception {
        server.answer("GET", "/gds/sqrs/preferential-area", "{\"_embedded\":{\"content\":[{\"title\":\"特价大米\",\"icon\":\"\","
                + "\"saleCount\":\"12\",\"skuInfos\":[{\"price\":\"59\",\"discountPrice\":\"39\"}]}]}}");

        PreferentialActivity activity = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        GuideTests.waitUntil(() -> {
            GuideTests.layOut(activity.getWindow().getDecorView());
            return GuideTests.findText(activity.getWindow().getDecorView(), "特价大米") != null;
        });
        assertNotNull(GuideTests.findText(activity.getWindow().getDecorView(), "特价大米"));
        assertNotNull(GuideTests.findText(activity.getWindow().getDecorView(), "12位邻居已购买"));
        RecordedRequest asked = server.requests().get(0);
        assertEquals("2376", asked.getRequestUrl().queryParameter("cityCode"));
    }
}
