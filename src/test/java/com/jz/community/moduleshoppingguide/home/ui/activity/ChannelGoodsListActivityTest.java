/*
 * Starts the channel goods list with an explicit intent holding name, categoryId and shopId extras
 * and stubs the category and goods routes. It checks the query parameters of the goods request and
 * the retry after a failed first load.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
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
 * Channel list: opened from a home menu entry, it lists the channel's categories, selects
 * the first and lists that category's goods in the shop the entry names.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGoodsListActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Only a city is chosen; no login happens before these tests.
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheFirstCategoryGoods() throws Exception {
        // Two categories; 22 comes first and so is the one selected on opening.
        server.answer("GET", "/chn/chunnel-categories-sqr/cityCode", "[{\"id\":\"22\",\"name\":\"车厘子\"},{\"id\":\"23\",\"name\":\"榴莲\"}]");
        server.answer("GET", "/chn/chunnel-show-categories-shop", "{\"_embedded\":{\"content\":[{\"id\":\"40\",\"title\":\"智利车厘子\","
                + "\"icon\":\"\",\"skuInfos\":[{\"price\":\"99\",\"discountPrice\":\"\"}]}]},\"page\":{\"totalPages\":1}}");

        // name titles the screen, categoryId 21 is the entry's category, and shopId 3 must reach
        // the goods request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelGoodsListActivity.class)
                .putExtra("name", "进口水果").putExtra("categoryId", "21").putExtra("shopId", "3");
        ChannelGoodsListActivity activity = Robolectric.buildActivity(ChannelGoodsListActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "智利车厘子");
        assertNotNull(AppTests.findText(screen, "进口水果"));
        assertNotNull(AppTests.findText(screen, "榴莲"));
        assertNotNull(AppTests.findText(screen, "智利车厘子"));
        // The last recorded request is the goods load. Its showCategoryId is 22, the first
        // category listed, not the intent's 21.
        RecordedRequest goods = server.requests().get(server.requests().size() - 1);
        assertEquals("22", goods.getRequestUrl().queryParameter("showCategoryId"));
        assertEquals("3", goods.getRequestUrl().queryParameter("shopId"));
    }

    @Test
    public void retriesTheFirstPageAfterAFailedLoad() throws Exception {
        // No goods answer is stubbed yet, and the test waits until the error image is in the
        // layout.
        server.answer("GET", "/chn/chunnel-categories-sqr/cityCode", "[{\"id\":\"22\",\"name\":\"车厘子\"}]");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelGoodsListActivity.class)
                .putExtra("name", "进口水果").putExtra("categoryId", "21").putExtra("shopId", "3");
        ChannelGoodsListActivity activity = Robolectric.buildActivity(ChannelGoodsListActivity.class, intent).setup().get();
        AppTests.waitUntil(() -> activity.findViewById(R.id.error_img) != null);
        // The goods answer is stubbed only now, with page=0 in its path, so the tap on the error
        // image must load the first page again.
        server.answer("GET", "/chn/chunnel-show-categories-shop?page=0", "{\"_embedded\":{\"content\":[{\"id\":\"40\","
                + "\"title\":\"智利车厘子\",\"icon\":\"\",\"skuInfos\":[{\"price\":\"99\"}]}]},\"page\":{\"totalPages\":1}}");
        AppTests.tap(activity.findViewById(R.id.error_img));
        assertNotNull(AppTests.waitForText(activity, "智利车厘子"));
    }
}
