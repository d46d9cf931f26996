/*
 * Drives the shopping cart screen in Robolectric against a local stub server. Each test stubs the
 * cart routes, opens the screen by its router path and taps views through AppTests. It then checks
 * the toast, the dialog, the intent started next or the requests the server recorded. The helpers
 * shop and goods build cart JSON so a test can vary shops, cart types and pickup points, price
 * reads the total label, and find looks up a recorded request by HTTP method.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.ui.NewConfirmOrderActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Shopping cart: the cart lists its goods with their count; deleting with nothing chosen
 * only says so; choosing a goods totals its price, 结算 beside the total opens the order's
 * confirmation, "+" changes its quantity on the server, and the chosen goods are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and its
     * own list of recorded requests.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The server is started before login, city choice and any screen, so requests from the
        // opened screen can be answered and recorded.
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void choosesChangesAndDeletesAGoods() throws Exception {
        // One shop with one goods, c1, of num 2 at 59.9; every checked flag is N, so nothing is
        // chosen when the screen opens.
        server.answer("GET", "/cat/carts", "{\"total\":2,\"invalidGoods\":[],\"validGoods\":[{\"id\":\"9\",\"name\":\"米店\",\"cartType\":\"1\","
                + "\"checked\":\"N\",\"changed\":\"N\",\"send_type\":1,\"cartInfos\":[{\"id\":\"c1\",\"gsId\":\"100\",\"skuId\":\"s1\","
                + "\"shopId\":\"9\",\"goodsName\":\"购物车大米\",\"icon\":\"http://img.example/rice.png\",\"skuName\":\"5kg\",\"cartType\":\"1\",\"platformId\":\"101\",\"checked\":\"N\","
                + "\"num\":2,\"price\":\"59.9\",\"distributionType\":1}]}]}");
        server.answer("PATCH", "/cat/carts/c1", "{\"code\":200}");
        server.answer("DELETE", "/cat/carts-ids", "{\"code\":200}");

        ShopCartActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/shopCart"));
        assertNotNull(AppTests.waitForText(activity, "购物车大米"));
        assertEquals("购物车(2)", ((TextView) activity.findViewById(R.id.cart_title)).getText().toString());

        // Pressed before any choice, delete is expected to show the delete tips toast instead of
        // the confirm dialog used later.
        AppTests.click(activity.findViewById(R.id.cart_delete_goods));
        assertEquals(activity.getString(R.string.cart_delete_tips), ShadowToast.getTextOfLatestToast());

        AppTests.click(activity.findViewById(R.id.cart_item_check));
        // The total changes after the check, so the test polls for it: num 2 times 59.9 gives
        // 119.8, shown with two decimals as ¥119.80. The assertEquals repeats the check so a
        // mismatch reports both values.
        AppTests.waitUntil(() -> "¥119.80".equals(price(activity)));
        assertEquals("¥119.80", price(activity));
        TextView settle = activity.findViewById(R.id.cart_self_pay_num);
        // A positive width means the total label has been laid out beside the settle button, whose
        // text only has to begin with 结算.
        assertTrue(activity.findViewById(R.id.cart_self_price).getWidth() > 0 && settle.getText().toString().startsWith("结算"));
        AppTests.tap(settle);
        Intent order = AppTests.nextStarted();
        assertEquals(NewConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order info handed to the confirmation screen is a JSON string that must carry the
        // chosen goods' skuId.
        assertTrue(order.getStringExtra("jsonOrderInfo").contains("\"skuId\":\"s1\""));

        AppTests.click(activity.findViewById(R.id.cart_item_add));
        // The change request may arrive after the click returns, so find is polled until a PATCH
        // is recorded.
        AppTests.waitUntil(() -> find("PATCH") != null);
        RecordedRequest change = find("PATCH");
        // Path and body form the failure message, and startsWith lets any query string follow the
        // cart entry id.
        assertTrue(change.getPath() + change.getBody().readUtf8(), change.getPath().startsWith("/cat/carts/c1"));

        AppTests.click(activity.findViewById(R.id.cart_delete_goods));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.note_delete_dialog_confirm));
        AppTests.waitUntil(() -> find("DELETE") != null);
        // The delete body must name the cart entry id c1, not the skuId s1.
        assertTrue(find("DELETE").getBody().readUtf8().contains("c1"));
    }

    @Test
    public void settlesAShopWhoseFirstGoodsHasNoPickupPoint() throws Exception {
        // Two goods of one shop at 10 each, both with distributionType 0: c1 has no pickupPoint
        // key and c2 has 东门.
        server.answer("GET", "/cat/carts", "{\"total\":2,\"invalidGoods\":[],\"validGoods\":["
                + shop("9", "米店", "1", goods("c1", "s1", "9", "1", 0, null) + "," + goods("c2", "s2", "9", "1", 0, "东门")) + "]}");

        ShopCartActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/shopCart"));
        AppTests.waitForText(activity, "米店");
        AppTests.click(activity.findViewById(R.id.cart_shop_check));
        // Checking the shop counts both goods: 1 × 10 + 1 × 10 = ¥20.00.
        AppTests.waitUntil(() -> "¥20.00".equals(price(activity)));
        AppTests.tap(activity.findViewById(R.id.cart_self_pay_num));
        Intent order = AppTests.nextStarted();
        assertEquals(NewConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order must carry s2, the goods with a pickup point, even though s1 comes first in
        // the shop.
        assertTrue(order.getStringExtra("jsonOrderInfo").contains("\"skuId\":\"s2\""));
    }

    @Test
    public void settlesTheShopWhoseRowIsTappedInTheChoice() throws Exception {
        server.answer("GET", "/cat/carts", "{\"total\":3,\"invalidGoods\":[],\"validGoods\":["
                + shop("7", "甲店", "2", goods("a1", "sa", "7", "2", 1, null)) + ","
                + shop("8", "乙店", "2", goods("b1", "sb", "8", "2", 1, null)) + ","
                + shop("9", "丙店", "2", goods("c1", "sc", "9", "2", 1, null)) + "]}");

        ShopCartActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/shopCart"));
        View screen = activity.getWindow().getDecorView();
        checkShop(screen, "乙店");
        checkShop(screen, "丙店");
        AppTests.waitUntil(() -> "¥20.00".equals(price(activity)));
        AppTests.tap(activity.findViewById(R.id.cart_self_pay_num));
        // With two shops chosen, the settle tap opens a dialog whose list has a row labelled
        // 乙店/共1件. Clicking that row must order that shop's goods, sb.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTests.clickRow((RecyclerView) sheet.findViewById(R.id.shop_cart_balance_rv), "乙店/共1件");
        assertTrue(AppTests.nextStarted().getStringExtra("jsonOrderInfo").contains("\"skuId\":\"sb\""));
    }

    /**
     * Finds the shop name, then climbs parent views until one contains the shop check box, since
     * the name view itself has none. Some ancestor of the name must hold that box.
     */
    private static void checkShop(View screen, String name) throws Exception {
        View row = AppTests.waitForText(screen, name);
        while (row.findViewById(R.id.cart_shop_check) == null) {
            row = (View) row.getParent();
        }
        AppTests.click(row.findViewById(R.id.cart_shop_check));
    }

    private static String shop(String id, String name, String cartType, String goods) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"cartType\":\"" + cartType
                + "\",\"checked\":\"N\",\"changed\":\"N\",\"send_type\":1,\"cartInfos\":[" + goods + "]}";
    }

    /**
     * Builds one cart goods JSON with num 1 and price 10. gsId is 1 followed by the id, so c1
     * gives 1c1. A null pickupPoint leaves the key out rather than writing null.
     */
    private static String goods(String id, String skuId, String shopId, String cartType, int distributionType, String pickupPoint) {
        return "{\"id\":\"" + id + "\",\"gsId\":\"1" + id + "\",\"skuId\":\"" + skuId + "\",\"shopId\":\"" + shopId
                + "\",\"goodsName\":\"货" + id + "\",\"icon\":\"http://img.example/" + id + ".png\",\"cartType\":\"" + cartType
                + "\",\"platformId\":\"101\",\"checked\":\"N\",\"num\":1,\"price\":\"10\",\"distributionType\":" + distributionType
                + (pickupPoint == null ? "" : ",\"pickupPoint\":\"" + pickupPoint + "\"") + "}";
    }

    private static String price(ShopCartActivity activity) {
        return ((TextView) activity.findViewById(R.id.cart_self_price)).getText().toString();
    }

    /**
     * Returns the first recorded request with the given method, or null while none has arrived,
     * which lets it serve as a waitUntil condition.
     */
    private RecordedRequest find(String method) {
        for (RecordedRequest request : server.requests()) {
            if (method.equals(request.getMethod())) {
                return request;
            }
        }
        return null;
    }
}
