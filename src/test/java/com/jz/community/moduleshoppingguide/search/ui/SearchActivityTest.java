/*
 * Drives SearchActivity and SearchListActivity against a StubServer, with a city chosen before
 * each test. The first test answers a hot word, goods and shops, taps the hot word, and checks the
 * started intent and the stored history. It then builds the list screen from that same intent,
 * checks the goods tab's filter and detail url, switches the pager to the shops tab, and checks
 * the shop intent and the message parameter. The second test checks the shown price of a
 * discounted sku and that the comprehensive button sends the goods request with an empty sort
 * after a price sort.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopGoodsActivity;
import com.jz.community.moduleshoppingguide.search.utils.SearchHistorySpUtils;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.LongSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods search: the hot words show; tapping one opens the result list with it and keeps
 * it in the history; the goods tab asks for goods with that title and lists them, the shops tab
 * the shops downstairs; a tap on a goods row opens its detail, on a shop row the shop.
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
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[" + goods("31", "洛川苹果") + ","
                + goods("32", "静宁苹果") + "]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/shp/shop-down-stairs", "{\"_embedded\":{\"shopDownStairsViews\":[" + shop("15", "老王便利店")
                + "," + shop("16", "李记水果") + "]},\"page\":{\"totalPages\":1}}");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot words fill asynchronously, so the wait polls the flow view until the word is in
        // it; the window is laid out before the tap.
        AppTests.waitUntil(() -> AppTests.findText(search.findViewById(R.id.search_flow), "苹果") != null);
        AppTests.layOut(search.getWindow().getDecorView());
        AppTests.tap(AppTests.findText(search.findViewById(R.id.search_flow), "苹果"));

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苹果", next.getStringExtra("keyWord"));
        assertTrue(SearchHistorySpUtils.getInstance().querySearchHotWord(search).contains("苹果"));

        // The list screen is built from the intent the search screen started, so keyWord arrives
        // as it would in the app.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        AppTests.layOut(list.getWindow().getDecorView());
        RecyclerView goods = list.findViewById(R.id.sr_rv);
        // The goods tab fills its adapter asynchronously; RecyclerView creates row views only on
        // layout, so the window is laid out again before rows are searched.
        AppTests.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        AppTests.layOut(list.getWindow().getDecorView());
        assertNotNull(AppTests.findText(goods, "洛川苹果"));
        RecordedRequest asked = AppTests.lastRequest(server, "GET", "/gds/goods-sqrs");
        // The goods filter holds title:: followed by the keyword.
        assertTrue(asked.getRequestUrl().queryParameter("filter").contains("title::苹果"));
        AppTests.tap(AppTests.findText(goods, "静宁苹果"));
        assertEquals("https://api.shop.example/gds/goods-sqrs/32", AppTests.nextStarted().getStringExtra("url"));

        ((ViewPager) list.findViewById(R.id.search_result_viewpager)).setCurrentItem(1, false);
        AppTests.tap(AppTests.waitForText(list, "李记水果"));
        Intent shop = AppTests.nextStarted();
        assertEquals(NearShopGoodsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("16", shop.getStringExtra("shopId"));
        // The shop request carries the keyword in its message parameter.
        assertEquals("苹果", AppTests.lastRequest(server, "GET", "/shp/shop-down-stairs").getRequestUrl().queryParameter("message"));
    }

    @Test
    public void showsTheSkuDiscountAndSortsBackToTheDefaultOrder() throws Exception {
        // price 12.5 and discountPrice 9.9: the row shows the discount price with two decimals,
        // ¥9.90.
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"33\",\"title\":\"富士苹果\",\"icon\":\"\","
                + "\"skuInfos\":[{\"price\":\"12.5\",\"discountPrice\":\"9.9\"}]}]},\"page\":{\"totalPages\":1}}");

        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                new Intent().putExtra("keyWord", "苹果")).setup().get();
        assertNotNull(AppTests.waitForText(list, "¥9.90"));

        // Two taps on the price button; the wait below shows that after the second the sort is
        // pricedesc.
        AppTests.tap(list.findViewById(R.id.sr_price_btn));
        AppTests.tap(list.findViewById(R.id.sr_price_btn));
        AppTests.waitUntil(() -> "pricedesc".equals(AppTests.lastRequest(server, "GET", "/gds/goods-sqrs").getRequestUrl().queryParameter("sort")));
        // Counts every recorded goods request so the wait below can tell that a new one was made
        // after the comprehensive tap; that request's sort must be empty.
        LongSupplier goodsAsked = () -> server.requests().stream().filter(r -> r.getPath().startsWith("/gds/goods-sqrs")).count();
        long asked = goodsAsked.getAsLong();
        AppTests.tap(list.findViewById(R.id.sr_comprehensive_btn));
        AppTests.waitUntil(() -> goodsAsked.getAsLong() > asked);
        assertEquals("", AppTests.lastRequest(server, "GET", "/gds/goods-sqrs").getRequestUrl().queryParameter("sort"));
    }

    /**
     * Builds one goods entry with price 12.5, no discount, sale count 5 and a self link ending in
     * its id.
     */
    private static String goods(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"icon\":\"\",\"saleCount\":\"5\","
                + "\"skuInfos\":[{\"price\":\"12.5\",\"discountPrice\":\"\"}],"
                + "\"_links\":{\"self\":{\"href\":\"https://api.shop.example/gds/goods-sqrs/" + id + "\"}}}";
    }

    /**
     * Builds a shop entry whose single goods id is 9 followed by the shop id, e.g. 916 for shop
     * 16.
     */
    private static String shop(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"logo\":\"\",\"distance\":\"350\",\"count\":\"12\","
                + "\"_embedded\":{\"goodsInfoViewList\":[{\"id\":\"9" + id + "\",\"title\":\"香蕉\",\"icon\":\"\","
                + "\"price\":\"5\",\"discountPrice\":\"\"}]}}";
    }
}
