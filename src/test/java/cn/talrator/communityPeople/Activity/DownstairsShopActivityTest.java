/*
 * Robolectric tests for the downstairs shops of the saved community and for one shop's goods page.
 * One shop JSON is reused for each shop slot in the list answer, differing only by name. The list
 * screen's button opens the shop with its id, and the shop screen is built from that intent. Back
 * on the shop page must be refused while the cart holds goods.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old downstairs-shop screens: the community's shops, then one shop's goods with a
 * cart that holds the user on the page while it is not empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DownstairsShopActivityTest {

    /**
     * Two food categories: the first holds one good priced 2, the second has no goods array.
     */
    private static final String SHOP = "{\"shop\":{\"id\":41,\"name\":\"邻家便利\",\"score\":88,\"commentCount\":12,"
            + "\"monthlySales\":300,\"minPrice\":20,\"deliveryFee\":5,\"deliveryTime\":30,\"openTime\":830,\"closeTime\":2200},"
            + "\"foods\":[{\"id\":1,\"name\":\"饮料\",\"imageId\":3,\"goods\":[{\"goodsId\":9,\"name\":\"矿泉水\",\"unit\":\"瓶\",\"price\":2}]},"
            + "{\"id\":2,\"name\":\"零食\",\"imageId\":4}]}";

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
    public void listsTheShopsAndFillsACart() throws Exception {
        // The saved community id 9 becomes the locationId query of the list request.
        UserManager.getInstance(RuntimeEnvironment.getApplication()).saveLocation(new CityLocation("绿地小区", 9, "lvdi"));
        // The shop, fruit and one-element food-shop slots are all built from SHOP, so each carries
        // shop id 41.
        server.answer("GET", "/api/Shop/downstairs", "{\"shopData\":" + SHOP + ",\"fruitData\":" + SHOP.replace("邻家便利", "鲜果园")
                + ",\"foodShops\":[" + SHOP.replace("邻家便利", "面馆") + "]}");
        DownstairsShopActivity downstairs = Robolectric.buildActivity(DownstairsShopActivity.class).setup().get();
        LinearLayout foods = downstairs.findViewById(R.id.downstairs_shop_foodlist);
        // foodShops has one entry, so one child in the food list means the answer is bound.
        AppTests.waitUntil(() -> foods.getChildCount() == 1);
        assertEquals("/api/Shop/downstairs?locationId=9", AppTests.lastRequest(server, "GET", "/api/Shop/downstairs").getPath());
        assertEquals("鲜果园", ((TextView) downstairs.findViewById(R.id.downstairs_fruit).findViewById(R.id.item_shop_name)).getText().toString());
        // Made from minPrice 20, deliveryFee 5 and deliveryTime 30 in SHOP, with prices shown to
        // two decimals.
        assertEquals("起送¥20.00，配送¥5.00，约30分钟",
                ((TextView) foods.getChildAt(0).findViewById(R.id.item_food_comments)).getText().toString());

        // The button inside the downstairs_shop block starts the shop screen, passing 41 as the id
        // extra.
        downstairs.findViewById(R.id.downstairs_shop).findViewById(R.id.item_shop_goshop).performClick();
        Intent shopIntent = shadowOf(downstairs).getNextStartedActivity();
        assertEquals(41, shopIntent.getIntExtra("id", 0));
        ShopingActivity shop = Robolectric.buildActivity(ShopingActivity.class, shopIntent).setup().get();
        AppTests.waitUntil(() -> shop.shopData != null);
        assertEquals("邻家便利", ((TextView) shop.findViewById(R.id.title_name)).getText().toString());
        // Layout first so the goods list binds rows that can be clicked.
        AppTests.layOut(shop.getWindow().getDecorView());
        ListView goods = findGoodsList(shop);
        // Tapping the first good puts one in the cart, which the ×1 suffix checked below confirms.
        goods.performItemClick(goods.getChildAt(0), 0, 0);

        // With a non-empty cart, back keeps the page open and shows the non-empty-cart toast.
        shop.onBackPressed();
        assertFalse(shop.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.downstaris_shoping_shoppingcart_none_empty),
                ShadowToast.getTextOfLatestToast());
        assertTrue(goods.getAdapter().getItem(0).toString().endsWith("×1"));
    }

    /** The goods list is the second list of the shop's goods page. */
    private static ListView findGoodsList(ShopingActivity shop) {
        // Depends on the view tree: first page of the pager, its first child, then that child's
        // second child; changing the page layout breaks this lookup.
        LinearLayout lists = (LinearLayout) ((LinearLayout) shop.viewPager.getChildAt(0)).getChildAt(0);
        return (ListView) lists.getChildAt(1);
    }
}
