/*
 * Tests the help-farmers pages, each built directly with Robolectric: the main page, a museum
 * page, the full museum list and the museum search. Each test stubs only the routes it needs,
 * using the shared GOODS page or JSON from goods and museum. It waits for text that appears after
 * the asynchronous loads, then taps text or views. It checks the intent started next, its url or
 * id extra, or what is shown and hidden. One test seeds the search history file in external
 * storage before the search screens open.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Help farmers: the page lists the help-farmers goods with their home region and the
 * feature museums; a tap on a goods row opens its detail, on a museum (there or in the full list
 * behind "更多") its own page, and on a museum search result its goods; its search button opens the
 * museum search, whose 取消 goes back from the results to the history.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerActivityTest {

    /**
     * One page of four goods, ids 3 to 6, each in a district ending in 市.
     */
    private static final String GOODS = "{\"_embedded\":{\"content\":[" + goods("3", "陕北小米", "延安市") + ","
            + goods("4", "富平柿饼", "渭南市") + "," + goods("5", "汉中核桃", "汉中市") + ","
            + goods("6", "安康富硒茶", "安康市") + "]},\"page\":{\"totalPages\":1}}";

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // Only the server is started; these screens open without login or city choice.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void goodsRowsAndMuseumsOpenTheirPages() throws Exception {
        server.answer("GET", "/gds/goods-helpFarmers", GOODS);
        // Four museums whose saleSumNum values 88, 12, 9 and 7 appear as love counts.
        server.answer("GET", "/shp/shops/help-farmers", "{\"_embedded\":{\"content\":[" + museum("61", "延安特色馆", "88")
                + "," + museum("62", "渭南特色馆", "12") + "," + museum("63", "汉中特色馆", "9") + ","
                + museum("64", "安康特色馆", "7") + "]},\"page\":{\"totalPages\":1}}");

        FarmerActivity activity = Robolectric.buildActivity(FarmerActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Goods and museums come from separate requests, so each poll lays the window out and
        // needs both names before going on.
        AppTests.waitUntil(() -> {
            AppTests.layOut(screen);
            return AppTests.findText(screen, "富平柿饼") != null && AppTests.findText(screen, "渭南特色馆") != null;
        });
        // District 延安市 is shown as 延安特产, with 特产 in place of the trailing 市. saleSumNum 88 becomes
        // 88份爱心.
        assertNotNull(AppTests.findText(screen, "延安特产"));
        assertNotNull(AppTests.findText(screen, "88份爱心"));

        AppTests.tap(AppTests.findText(screen, "富平柿饼"));
        // A goods row passes its self link, built by goods from the id, as the url extra; id 4 is
        // 富平柿饼.
        assertEquals("https://api.shop.example/gds/goods-sqrs/4", AppTests.nextStarted().getStringExtra("url"));

        AppTests.tap(AppTests.findText(screen, "渭南特色馆"));
        Intent museum = AppTests.nextStarted();
        assertEquals(FeatureActivity.class.getName(), museum.getComponent().getClassName());
        assertEquals("62", museum.getStringExtra("id"));

        AppTests.tap(AppTests.findText(screen, "更多"));
        // 更多 starts the full museum list, which AppTests.start launches so it can be searched and
        // tapped too.
        FeatureMuseumListActivity list = AppTests.start(AppTests.nextStarted());
        View all = list.getWindow().getDecorView();
        AppTests.tap(AppTests.waitForText(all, "安康特色馆"));
        assertEquals("64", AppTests.nextStarted().getStringExtra("id"));

        // the last goods lies below the screen: the user scrolls down to it
        RecyclerView goods = activity.findViewById(R.id.farmer_recyclerView);
        // With four goods the last index is 3, and scrolling there lets waitForText find a row
        // that was not laid out yet.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        AppTests.tap(AppTests.waitForText(screen, "安康富硒茶"));
        assertEquals("https://api.shop.example/gds/goods-sqrs/6", AppTests.nextStarted().getStringExtra("url"));

        ImageButton search = activity.findViewById(R.id.farmer_title_search_btn);
        ImageButton back = activity.findViewById(R.id.farmer_title_back_btn);
        assertNotNull(search.getDrawable());
        assertNotNull(back.getDrawable());
        AppTests.tap(search);
        assertEquals(MuseumSearchActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
        AppTests.tap(back);
        // The back button finishes the page instead of starting another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMuseumWithoutBannersShowsTheDefaultBanner() throws Exception {
        // Zero pages and no content mean the museum has no banners.
        server.answer("GET", "/shp/shop-banners/shop", "{\"page\":{\"totalPages\":0}}");

        FeatureActivity museum = Robolectric.buildActivity(FeatureActivity.class, new Intent().putExtra("id", "62")).setup().get();
        View banner = museum.findViewById(R.id.feature_header_image);
        // The default banner is set as the header image's background, so the test polls until that
        // background is not null.
        AppTests.waitUntil(() -> banner.getBackground() != null);
        assertNotNull(banner.getBackground());
    }

    @Test
    public void aMuseumLabelSearchesItsGoods() throws Exception {
        server.answer("GET", "/gds/goods-helpFarmers", GOODS);

        MuseumSearchActivity search = Robolectric.buildActivity(MuseumSearchActivity.class,
                new Intent().putExtra("label", "柿饼")).setup().get();
        View screen = search.getWindow().getDecorView();
        AppTests.tap(AppTests.waitForText(screen, "富平柿饼"));
        assertEquals("https://api.shop.example/gds/goods-sqrs/4", AppTests.nextStarted().getStringExtra("url"));
        // The stub returns all four goods whatever the label, so 陕北小米 is listed beside the
        // matching goods.
        assertNotNull(AppTests.findText(screen, "陕北小米"));

        // with results the title row stays, the sort row shows and the history hides; 取消 brings it back
        assertTrue(search.findViewById(R.id.title_back_search).isShown());
        assertNotNull(AppTests.findText(screen, "综合"));
        assertNull(AppTests.findText(screen, "搜索历史"));
        // the switch at the end of the sort row lays the results out in two columns, then one again
        View columns = search.findViewById(R.id.rl_switch_layout);
        GridLayoutManager grid = (GridLayoutManager) ((RecyclerView) search.findViewById(R.id.search_recycleView)).getLayoutManager();
        AppTests.tap(columns);
        // Each tap on the switch flips the grid between two spans and one.
        assertEquals(2, grid.getSpanCount());
        AppTests.tap(columns);
        assertEquals(1, grid.getSpanCount());
        AppTests.tap(AppTests.findText(screen, "取消"));
        assertNotNull(AppTests.findText(screen, "搜索历史"));
        assertNull(AppTests.findText(screen, "综合"));
    }

    @Test
    public void aGoodsOfAOneCharacterDistrictShowsTheDistrictWhole() throws Exception {
        // A one-character district, 沪: unlike 延安市, nothing is cut, so the search row shows 沪特产.
        server.answer("GET", "/gds/goods-helpFarmers", "{\"_embedded\":{\"content\":[" + goods("7", "崇明大米", "沪")
                + "]},\"page\":{\"totalPages\":1}}");

        MuseumSearchActivity search = Robolectric.buildActivity(MuseumSearchActivity.class,
                new Intent().putExtra("label", "大米")).setup().get();
        assertNotNull(AppTests.waitForText(search.getWindow().getDecorView(), "沪特产"));
        // The main page, built with no museum answer stubbed, must show the district 沪 as well.
        FarmerActivity farmer = Robolectric.buildActivity(FarmerActivity.class).setup().get();
        assertNotNull(AppTests.waitForText(farmer.getWindow().getDecorView(), "沪"));
    }

    @Test
    public void aListOfTwoMuseumsShowsThemAtTheTop() throws Exception {
        server.answer("GET", "/shp/shops/help-farmers", "{\"_embedded\":{\"content\":[" + museum("61", "延安特色馆", "88")
                + "," + museum("62", "渭南特色馆", "12") + "]},\"page\":{\"totalPages\":1}}");

        FeatureMuseumListActivity list = Robolectric.buildActivity(FeatureMuseumListActivity.class).setup().get();
        assertNotNull(AppTests.waitForText(list.getWindow().getDecorView(), "12份爱心"));
        AppTests.tap(list.findViewById(R.id.iv_special_top_threee));
        // With only two museums, tapping the top image starts no screen, so nextStarted gives
        // null.
        assertNull(AppTests.nextStarted());
    }

    @Test
    public void aSearchKeepsTheHistoryOfEarlierVisits() throws Exception {
        server.answer("GET", "/gds/goods-helpFarmers", GOODS);
        // The history lives in a text file under external storage, with one entry per line. 小米 is
        // written there before any search screen opens.
        File history = new File(Environment.getExternalStorageDirectory(), "talrator/Lab/labText.txt");
        history.getParentFile().mkdirs();
        Files.write(history.toPath(), "小米\n".getBytes(StandardCharsets.UTF_8));

        MuseumSearchActivity search = Robolectric.buildActivity(MuseumSearchActivity.class,
                new Intent().putExtra("label", "柿饼")).setup().get();
        AppTests.waitForText(search.getWindow().getDecorView(), "富平柿饼");
        // A second search screen with no label is expected to list both the seeded 小米 and the
        // label 柿饼 used by the first.
        MuseumSearchActivity again = Robolectric.buildActivity(MuseumSearchActivity.class).setup().get();
        assertNotNull(AppTests.waitForText(again.getWindow().getDecorView(), "小米"));
        assertNotNull(AppTests.findText(again.getWindow().getDecorView(), "柿饼"));
    }

    /**
     * Builds one goods JSON with an empty icon and discount, one 500g sku at 25, a shop named 特色馆
     * in the given district, and a self link ending in the id.
     */
    private static String goods(String id, String title, String district) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"icon\":\"\",\"price\":\"25\",\"discountPrice\":\"\","
                + "\"shop\":{\"name\":\"特色馆\",\"district\":\"" + district + "\"},"
                + "\"skuInfos\":[{\"spStrVal\":\"500g\",\"price\":\"25\",\"discountPrice\":\"\"}],"
                + "\"_links\":{\"self\":{\"href\":\"https://api.shop.example/gds/goods-sqrs/" + id + "\"}}}";
    }

    /**
     * love fills saleSumNum, the number shown before 份爱心.
     */
    private static String museum(String id, String name, String love) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"logo\":\"\",\"saleSumNum\":\"" + love
                + "\",\"onlineGoodsCount\":\"5\",\"recommendLevel\":\"4\"}";
    }
}
