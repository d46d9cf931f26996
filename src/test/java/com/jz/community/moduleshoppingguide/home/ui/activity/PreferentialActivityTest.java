/*
 * Checks the preferential zone screen under Robolectric against a StubServer per test, primed with
 * one goods row. The test then reads both the drawn row and the first recorded request.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Preferential zone: the goods of the zone in the chosen city are listed with their price
 * and how many neighbours bought them.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferentialActivityTest {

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
    public void listsTheZoneGoods() throws Exception {
        // A saleCount of 12 is what the purchased-count text is built from.
        server.answer("GET", "/gds/sqrs/preferential-area", "{\"_embedded\":{\"content\":[{\"title\":\"特价大米\",\"icon\":\"\","
                + "\"saleCount\":\"12\",\"skuInfos\":[{\"price\":\"59\",\"discountPrice\":\"39\"}]}]}}");

        PreferentialActivity activity = Robolectric.buildActivity(PreferentialActivity.class).setup().get();
        assertNotNull(AppTests.waitForText(activity, "特价大米"));
        // the sale count is bound, though the row hides it
        assertEquals("12位邻居已购买", activity.<TextView>findViewById(R.id.shopping_guide_grid_persons).getText().toString());
        // The zone query is the first request the screen sends, and its city code must match the
        // city chosen in setUp.
        RecordedRequest asked = server.requests().get(0);
        assertEquals("2376", asked.getRequestUrl().queryParameter("cityCode"));
    }
}
