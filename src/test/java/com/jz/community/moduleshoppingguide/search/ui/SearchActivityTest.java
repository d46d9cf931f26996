package com.jz.community.moduleshoppingguide.search.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.search.utils.SearchHistorySpUtils;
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
 * Job 21, goods search: the hot words show; tapping one opens the result list with it and keeps
 * it in the history; the goods tab asks for goods with that title and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
    public void hotWordOpensTheGoodsTabWithIt() throws Exception {
        server.answer("GET", "/chn/chunnel-hotsearch/onetoten",
                "{\"_embedded\":{\"content\":[{\"id\":\"7\",\"hotSearchWord\":\"苹果\",\"type\":2}]}}");
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"31\",\"title\":\"洛川苹果\","
                + "\"icon\":\"\",\"saleCount\":\"5\",\"skuInfos\":[{\"price\":\"12.5\",\"discountPrice\":\"\"}]}]},"
                + "\"page\":{\"totalPages\":1}}");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppTests.waitUntil(() -> AppTests.findText(search.findViewById(R.id.search_flow), "苹果") != null);
        AppTests.findText(search.findViewById(R.id.search_flow), "苹果").performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("keyWord"));
        assertTrue(SearchHistorySpUtils.getInstance().querySearchHotWord(search).contains("苹果"));

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        AppTests.layOut(list.getWindow().getDecorView());
        RecyclerView goods = list.findViewById(R.id.sr_rv);
        AppTests.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        AppTests.layOut(list.getWindow().getDecorView());
        assertNotNull(AppTests.findText(goods, "洛川苹果"));
        RecordedRequest asked = AppTests.lastRequest(server, "GET", "/gds/goods-sqrs");
        assertTrue(asked.getRequestUrl().queryParameter("filter").contains("title::苹果"));
    }
}
