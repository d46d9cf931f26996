/*
 * Drives NearShopGoodsActivity, opened with a shopId and an empty gid, against a StubServer
 * restarted for each test. The first test answers the shop, its category list and one goods page.
 * It then checks the header text, that the goods request filters by the first category and the
 * category request by the shop, that tapping the second category requests again with that
 * category's id, and that the arrow opens a pop-up showing the address. The second test logs in
 * and adds a goods that has two specs through the spec dialog, checking that the limit check and
 * the cart post both use sku 7.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downstairs shop: opened from a nearby shop, it shows the shop, its goods categories and
 * the goods of the first category; a tap on another category asks for its goods, and the arrow by
 * the shop shows its info.
 */
@RunWith(RobolectricTestRunner.class)
public class NearShopGoodsActivityTest {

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
    public void showsTheShopAndItsFirstCategoryGoods() throws Exception {
        // onlineGoodsCount 42 appears inside the header's count text, asserted below; the address
        // appears only in the pop-up opened at the end.
        server.answer("GET", "/shp/shops/15", "{\"name\":\"老王便利店\",\"onlineGoodsCount\":\"42\",\"logo\":\"\",\"address\":\"曲江路1号\"}");
        // The category answer is a bare array; its first entry, id 4, is the category whose goods
        // are requested first.
        server.answer("GET", "/gds/floor-category-sqrs", "[{\"id\":\"4\",\"name\":\"酒水饮料\"},{\"id\":\"5\",\"name\":\"休闲零食\"}]");
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"88\",\"title\":\"冰红茶\",\"icon\":\"\","
                + "\"_embedded\":{\"category\":{\"id\":\"4\",\"name\":\"酒水饮料\"}},"
                + "\"skuInfos\":[{\"id\":\"1\",\"price\":\"3\",\"discountPrice\":\"\",\"catNum\":0}]}]},\"page\":{\"totalPages\":1}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearShopGoodsActivity.class)
                .putExtra("shopId", "15").putExtra("gid", "");
        NearShopGoodsActivity activity = Robolectric.buildActivity(NearShopGoodsActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Seeing the goods title means the goods page has answered; the header and category checks
        // after it do not wait on their own.
        AppTests.waitForText(screen, "冰红茶");
        assertNotNull(AppTests.findText(screen, "老王便利店"));
        assertNotNull(AppTests.findText(screen, "在售商品42件"));
        assertNotNull(AppTests.findText(screen, "休闲零食"));
        String filter = AppTests.lastRequest(server, "GET", "/gds/goods-sqrs").getRequestUrl().queryParameter("filter");
        // Only checks that the filter mentions 4, so the filter's full format is not pinned here;
        // the category switch below checks the shopCategoryId::5 form.
        assertTrue(filter, filter.contains("4"));
        assertEquals("15", AppTests.lastRequest(server, "GET", "/gds/floor-category-sqrs").getRequestUrl().queryParameter("shopId"));

        AppTests.tap(AppTests.findText(screen, "休闲零食"));
        // The request after the tap is asynchronous, and the previous request's filter held 4, so
        // the wait polls for ::5.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/gds/goods-sqrs").getRequestUrl().queryParameter("filter").contains("::5"));
        filter = AppTests.lastRequest(server, "GET", "/gds/goods-sqrs").getRequestUrl().queryParameter("filter");
        assertTrue(filter, filter.contains("shopCategoryId::5"));

        // The arrow by the shop; its pop-up is waited for before the address is searched in it.
        AppTests.tap(screen.findViewById(R.id.iv_pull_bottom));
        AppTests.waitUntil(() -> shadowOf(AppTests.app()).getLatestPopupWindow() != null);
        assertNotNull(AppTests.waitForText(AppTests.latestPopup(), "曲江路1号"));
    }

    @Test
    public void goodsWithSpecsAreAddedWithTheChosenSku() throws Exception {
        // Logs in before the screen is built, so the add flow runs as a signed-in user.
        AppTests.login();
        server.answer("GET", "/shp/shops/15", "{\"name\":\"老王便利店\",\"onlineGoodsCount\":\"42\",\"logo\":\"\"}");
        server.answer("GET", "/gds/floor-category-sqrs", "[{\"id\":\"4\",\"name\":\"水果\"}]");
        // One goods with a single spec, id 5, that has two values, 12 and 13; each sku's spidStr
        // pairs the spec id with a value id, 5|12 for sku 7 and 5|13 for sku 8.
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"88\",\"title\":\"苹果\",\"icon\":\"\",\"stock\":9,"
                + "\"_embedded\":{\"category\":{\"id\":\"4\",\"name\":\"水果\"}},"
                + "\"skuProperties\":[{\"id\":\"5\",\"name\":\"重量\",\"propertyValues\":[{\"id\":\"12\",\"propertyValue\":\"500g\"},"
                + "{\"id\":\"13\",\"propertyValue\":\"1kg\"}]}],"
                + "\"skuInfos\":[{\"id\":\"7\",\"price\":\"3\",\"discountPrice\":\"\",\"spidStr\":\"5|12\",\"spStr\":\"500g\"},"
                + "{\"id\":\"8\",\"price\":\"5\",\"discountPrice\":\"\",\"spidStr\":\"5|13\",\"spStr\":\"1kg\"}]}]},\"page\":{\"totalPages\":1}}");
        // The limit check answers code 200 and the cart post answers a cart for shop 15, so the
        // flow can reach the post.
        server.answer("GET", "/ods/orders/goods-limit", "{\"code\":200}");
        server.answer("POST", "/cat/carts", "{\"id\":\"77\",\"shopId\":\"15\"}");

        NearShopGoodsActivity activity = Robolectric.buildActivity(NearShopGoodsActivity.class, new Intent()
                .putExtra("shopId", "15").putExtra("gid", "")).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "苹果");
        // Child 2 of stair_goods_view_add is the control that starts the add; with specs present
        // it opens the spec dialog, which is waited for next.
        AppTests.click(((ViewGroup) screen.findViewById(R.id.stair_goods_view_add)).getChildAt(2));
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // OK is pressed without picking a value, so the sku asserted below, 7, is the one the
        // dialog has chosen by default.
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.stair_goods_standard_ok));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/cat/carts") != null);
        assertEquals("7", AppTests.lastRequest(server, "GET", "/ods/orders/goods-limit").getRequestUrl().queryParameter("skuId"));
        String cart = AppTests.lastRequest(server, "POST", "/cat/carts").getBody().readUtf8();
        // The cart body must carry skuId 7 as a string, the same sku sent to the limit check.
        assertTrue(cart, cart.contains("\"skuId\":\"7\""));
    }
}
