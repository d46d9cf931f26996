package com.jz.community.moduleshoppingguide.farmer.ui;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29, help farmers: the page lists the help-farmers goods with their home region and the
 * feature museums; a museum opens its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerActivityTest {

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
    public void listsGoodsAndMuseums() throws Exception {
        server.answer("GET", "/gds/goods-helpFarmers", "{\"_embedded\":{\"content\":[{\"id\":\"3\",\"title\":\"陕北小米\","
                + "\"icon\":\"\",\"price\":\"25\",\"discountPrice\":\"\",\"shop\":{\"name\":\"延安馆\",\"district\":\"延安市\"},"
                + "\"skuInfos\":[{\"spStrVal\":\"500g\"}]}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/shp/shops/help-farmers", "{\"_embedded\":{\"content\":[{\"id\":\"61\",\"name\":\"延安特色馆\","
                + "\"logo\":\"\",\"saleSumNum\":\"88\"}]}}");

        FarmerActivity activity = Robolectric.buildActivity(FarmerActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitUntil(() -> {
            AppTests.layOut(screen);
            return AppTests.findText(screen, "陕北小米") != null && AppTests.findText(screen, "延安特色馆") != null;
        });
        assertNotNull(AppTests.findText(screen, "延安特产"));
        assertNotNull(AppTests.findText(screen, "88份爱心"));

        ((View) AppTests.findText(screen, "延安特色馆").getParent()).performClick();
        Intent museum = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureActivity.class.getName(), museum.getComponent().getClassName());
        assertEquals("61", museum.getStringExtra("id"));
    }
}
