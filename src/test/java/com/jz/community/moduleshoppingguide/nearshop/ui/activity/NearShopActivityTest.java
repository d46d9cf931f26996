/*
 * Drives NearShopActivity under Robolectric against a StubServer that is started before each test
 * and shut down after it, so every answer registered with answer() lasts for one test only. The
 * test first registers the shop list pages. It then builds the activity with a start position,
 * goes through the manual community choice, taps a shop and then one of its goods images, and
 * checks the extras of each started intent. Last, it opens the type pop-up and checks that a later
 * list request carries the chosen type id. Steps wait on screen text or on recorded requests
 * because the screen's requests complete asynchronously.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby shops: where no position can be had, the user chooses the community by hand;
 * the shops downstairs are then listed with their goods, and a tap on a shop opens it, on one of
 * its goods that goods in it; the shops are filtered by a type chosen from the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class NearShopActivityTest {

    /**
     * Per-test server; the requests it records are read back through AppTests.lastRequest so their
     * query parameters can be checked.
     */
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
    public void aShopOrItsGoodsOpensTheShop() throws Exception {
        // Page zero holds two shops with one goods each and reports one page in total; the page=1
        // answer is an empty list, so any further page request adds no rows.
        server.answer("GET", "/shp/shop-down-stairs", "{\"_embedded\":{\"shopDownStairsViews\":["
                + shop("15", "老王便利店", "88") + "," + shop("16", "李记水果", "99") + "]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/shp/shop-down-stairs?page=1", "{\"_embedded\":{\"shopDownStairsViews\":[]}}");

        // fromFlag 1 with a start latitude and longitude; the list request checked below carries
        // the chosen community's longitude 108.98 instead of 108.95.
        NearShopActivity activity = Robolectric.buildActivity(NearShopActivity.class, new Intent()
                .putExtra("fromFlag", 1).putExtra("mLatitude", 34.26).putExtra("mLongitude", 108.95)).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.tap(AppTests.waitForText(screen, "手动选择社区"));
        // Captured here so its intent can be handed back to receiveResult below, which routes the
        // result to the activity.
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
        BaseCommLocateInfo community = new BaseCommLocateInfo();
        community.name = "曲江池小区";
        community.lon = "108.98";
        community.lat = "34.21";
        // The chosen community is saved in preferences before the result is delivered, so the list
        // request made after the result can read its coordinates.
        BaseSpUtils.getInstance().setCurrentCommuity(activity, community);
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, new Intent());

        AppTests.tap(AppTests.waitForText(screen, "李记水果"));
        Intent shop = AppTests.nextStarted();
        assertEquals(NearShopGoodsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("16", shop.getStringExtra("shopId"));
        // A tap on the shop itself passes an empty gid, while a tap on one of its goods passes
        // that goods' id.
        assertEquals("", shop.getStringExtra("gid"));

        // The shop helper titles each goods with its own id, so the second shop's goods is found
        // by the title built from 99; its image is looked up in the same parent as that title.
        TextView goodsName = AppTests.waitForText(screen, "香蕉99");
        AppTests.tap(((View) goodsName.getParent()).findViewById(R.id.near_shop_goods_img));
        Intent goods = AppTests.nextStarted();
        assertEquals("16", goods.getStringExtra("shopId"));
        assertEquals("99", goods.getStringExtra("gid"));
        assertEquals("108.98", AppTests.lastRequest(server, "GET", "/shp/shop-down-stairs").getRequestUrl().queryParameter("longitude"));

        // the shop types: all five answered show in the pop-up, and a finger on the fifth filters by it
        server.answer("GET", "/gds/categories", "{\"_embedded\":{\"content\":[{\"id\":\"1\",\"name\":\"水果\"},"
                + "{\"id\":\"2\",\"name\":\"蔬菜\"},{\"id\":\"3\",\"name\":\"粮油\"},{\"id\":\"4\",\"name\":\"日用\"},"
                + "{\"id\":\"5\",\"name\":\"五金\"}]}}");
        // The whole type selector opens the pop-up; the categories answer registered just above
        // fills it.
        AppTests.tap(activity.findViewById(R.id.near_shop_sel_all_ll));
        AppTests.waitUntil(() -> shadowOf(AppTests.app()).getLatestPopupWindow() != null);
        AppTests.tap(AppTests.waitForText(AppTests.latestPopup(), "五金"));
        // The filtered list request goes out asynchronously, so the wait polls until the latest
        // list request carries type id 5.
        AppTests.waitUntil(() -> "5".equals(AppTests.lastRequest(server, "GET", "/shp/shop-down-stairs").getRequestUrl().queryParameter("mainBusinessId")));
        assertEquals("5", AppTests.lastRequest(server, "GET", "/shp/shop-down-stairs").getRequestUrl().queryParameter("mainBusinessId"));
    }

    /**
     * Builds one shop entry for the list answer, with a single goods whose id is goodsId and whose
     * title ends in that id; distance and count are fixed.
     */
    private static String shop(String id, String name, String goodsId) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"logo\":\"\",\"distance\":\"350\",\"count\":\"12\","
                + "\"_embedded\":{\"goodsInfoViewList\":[{\"id\":\"" + goodsId + "\",\"title\":\"香蕉" + goodsId
                + "\",\"icon\":\"\",\"price\":\"5\",\"discountPrice\":\"\"}]}}";
    }
}
