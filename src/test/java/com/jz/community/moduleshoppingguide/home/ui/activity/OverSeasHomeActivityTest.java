/*
 * Runs the imported-goods home under Robolectric with a StubServer per test, primed with the brand
 * list and a goods search answer. The test taps the first brand and captures the search intent it
 * starts, then checks the intent started by the title's search icon. Finally it builds the search
 * screen from the captured intent to see the goods it finds and the filter it sent.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.adapter.OverSeasBigAreaAdapter;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Imported goods: the page lists the main brands; the search icon opens the imported-goods
 * search, and a brand opens it with its name, which lists the goods found.
 */
@RunWith(RobolectricTestRunner.class)
public class OverSeasHomeActivityTest {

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
    public void brandOpensItsGoods() throws Exception {
        // Only one brand is served, so position 0 is that brand.
        server.answer("GET", "/hat/main-brands/app", "{\"_embedded\":{\"content\":[{\"brandName\":\"爱他美\",\"brandImage\":\"\"}]}}");
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"70\",\"title\":\"爱他美奶粉\",\"icon\":\"\","
                + "\"skuInfos\":[{\"price\":\"298\",\"discountPrice\":\"\"}]}]},\"page\":{\"totalPages\":1}}");

        OverSeasHomeActivity home = Robolectric.buildActivity(OverSeasHomeActivity.class,
                new Intent().putExtra("name", "海淘").putExtra("categoryId", "30")).setup().get();
        View screen = home.getWindow().getDecorView();
        // The screen is laid out on every poll, and the list is looked up again each time, because
        // it may not exist yet and its holders appear only after a layout pass.
        AppTests.waitUntil(() -> {
            AppTests.layOut(screen);
            RecyclerView brands = AppTests.findList(screen, OverSeasBigAreaAdapter.class);
            return brands != null && brands.findViewHolderForAdapterPosition(0) != null;
        });
        AppTests.findList(screen, OverSeasBigAreaAdapter.class).findViewHolderForAdapterPosition(0).itemView.performClick();

        // Taken from the shadow before the search icon is tapped, so this intent is the brand's
        // one.
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchHatActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("爱他美", search.getStringExtra("searchLabel"));
        AppTests.tap(home.findViewById(R.id.overseas_title_btn_right));
        // The icon's search carries searchLabelType 1; the 0 passed here is only returned when the
        // extra is missing.
        assertEquals(1, AppTests.nextStarted().getIntExtra("searchLabelType", 0));

        SearchHatActivity hat = Robolectric.buildActivity(SearchHatActivity.class, search).setup().get();
        View found = hat.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(found, "爱他美奶粉"));
        // The last recorded request is the search screen's goods query, and its filter parameter
        // must contain the brand name.
        RecordedRequest asked = server.requests().get(server.requests().size() - 1);
        assertTrue(asked.getRequestUrl().queryParameter("filter").contains("爱他美"));
    }
}
