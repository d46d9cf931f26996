/*
 * Exercises the goods detail screen opened with the goods URL as its only extra, with the goods,
 * coupons, postage, purchase limit, cart sum, cart add and favourite calls all answered by the
 * local server. The first test walks one session in order: header values and the cart badge's
 * layout, taking a coupon in the bottom sheet, choosing the second SKU in the spec pop and adding
 * it to the cart, adding to favourites, then the share card. Later steps act on the screen as
 * earlier steps left it, so their order matters. The second test opens the share card for goods
 * whose JSON has no qrCodeLink, and find reads back what the screen sent.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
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
 * Goods detail: the goods shows its price, coupon and postage, and the cart count on the cart
 * icon with the page's content still laid out; the coupon sheet shows both coupons at once, and a
 * coupon taken in it reloads the coupons; choosing another SKU in the pop changes the price and adds
 * that SKU to the cart; the heart adds it to the favourites and the share button shows the share card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGoodDetailActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void choosesASkuAddsItToTheCartAndKeepsIt() throws Exception {
        // Two SKUs: s1 is 5kg at 59.9 and s2 is 10kg at 99; their spidStr values pair property 1
        // with value 2 or 3, the two propertyValues listed under skuProperties.
        server.answer("GET", "/gds/goods-sqrs/100", "{\"id\":\"100\",\"title\":\"有机大米\",\"status\":\"3\",\"distributionType\":1,\"qrCodeLink\":\"https://m.shop.example/goods/100\","
                + "\"image\":[\"http://img.example/rice.png\"],\"shop\":{\"id\":\"9\",\"name\":\"米店\"},"
                + "\"skuInfos\":[{\"id\":\"s1\",\"spStrVal\":\"5kg\",\"spidStr\":\"1|2\",\"stock\":\"10\",\"price\":\"59.9\"},"
                + "{\"id\":\"s2\",\"spStrVal\":\"10kg\",\"spidStr\":\"1|3\",\"stock\":\"3\",\"price\":\"99\"}],"
                + "\"skuProperties\":[{\"id\":\"1\",\"name\":\"重量\",\"propertyValues\":[{\"id\":\"2\"},{\"id\":\"3\"}]}],"
                + "\"_embedded\":{\"category\":{\"id\":\"c1\",\"shopType\":1}},\"_links\":{\"content\":{\"href\":\"http://h5.example/rice\"}}}");
        // Both coupons have historyStatus 4, and only q1 carries a name and use dates; the sheet
        // is still expected to show a row for each.
        server.answer("GET", "/yhq/coupon-info/receive", "{\"_embedded\":{\"content\":[{\"id\":\"q1\",\"couponType\":1,\"couponName\":\"新人专享满减券\","
                + "\"useStartDate\":\"2030-01-01 00:00:00\",\"useEndDate\":\"2030-01-31 00:00:00\","
                + "\"couponAmount\":\"10\",\"minFullAmount\":50,\"historyStatus\":4},{\"id\":\"q2\",\"couponType\":1,"
                + "\"couponAmount\":\"5\",\"minFullAmount\":30,\"historyStatus\":4}]}}");
        server.answer("POST", "/yhq/coupon-receive", "{\"couponInfo\":{\"id\":\"q1\"}}");
        // Postage 8 is what the 8元 text checked below comes from.
        server.answer("GET", "/shp/shop-postage-qygs/shop-city", "{\"_embedded\":{\"content\":[{\"postage\":8,\"freePostage\":\"99\"}]}}");
        server.answer("GET", "/ods/orders/goods-limit", "{\"code\":200}");
        server.answer("POST", "/cat/carts", "{\"shopId\":\"9\"}");
        server.answer("POST", "/fav/favorate-goods", "{\"code\":200}");
        // totalNum 3 is the cart count that the badge on the cart icon is waited for below.
        server.answer("GET", "/cat/carts-sum", "{\"totalNum\":3}");

        NewGoodDetailActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/goodsDetail")
                .withString("url", "https://api.shop.example/gds/goods-sqrs/100"));
        assertNotNull(AppTests.waitForText(activity, "有机大米"));
        // The first SKU's price 59.9 is expected with two decimals, as ¥59.90.
        assertNotNull(AppTests.waitForText(activity, "¥59.90"));
        // Coupon q1's minFullAmount 50 and couponAmount 10 give the text 满50元减10元.
        assertNotNull(AppTests.waitForText(activity, "满50元减10元"));
        assertNotNull(AppTests.waitForText(activity, "8元"));
        View cart = activity.findViewById(R.id.goods_detail_cart_ll);
        // The badge appears as a second child of the cart icon's parent, so the test waits for two
        // children before it measures anything.
        AppTests.waitUntil(() -> ((ViewGroup) cart.getParent()).getChildCount() == 2);
        // Sizes read below are only meaningful after a layout pass, which is forced here.
        AppTests.layOut(activity.getWindow().getDecorView());
        View badge = ((ViewGroup) cart.getParent()).getChildAt(1);
        assertTrue(activity.findViewById(R.id.gradation_scroll_view).getHeight() > 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge must cover exactly the cart icon's bounds while the scroll view keeps a
        // non-zero height, so adding the badge must not collapse the page.
        assertTrue(cart.getHeight() > 0 && cart.getHeight() == badge.getHeight() && cart.getWidth() == badge.getWidth());

        AppTests.click(activity.findViewById(R.id.gt_top_coupon_layout));
        // The coupon sheet is the most recent dialog, and its decor view is the root that is
        // searched for rows.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup couponTags = activity.findViewById(R.id.coupon_flow_layout);
        TextView take = AppTests.waitForText(sheet, "立即领取");
        // The list lays out only the rows that it shows; the text beside the amount has room.
        assertEquals(2, ((ViewGroup) sheet.findViewById(R.id.gt_bs_rv)).getChildCount());
        assertTrue(AppTests.findText(sheet, "新人专享满减券").getWidth() > 0);
        AppTests.tap(take);
        // Taking a coupon must cause a second coupon-list request; waiting also for tags on the
        // page makes sure the reload has been shown before the toast and the request body are
        // checked.
        AppTests.waitUntil(() -> server.requests().stream().filter(r -> r.getPath().startsWith("/yhq/coupon-info/receive")).count() == 2
                && couponTags.getChildCount() > 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The receive request carries only the taken coupon's id in its JSON body.
        assertEquals("{\"couponId\":\"q1\"}", find("POST", "/yhq/coupon-receive").getBody().readUtf8());
        // The reload answers the same two coupons, so two tags show.
        assertEquals(2, couponTags.getChildCount());

        activity.findViewById(R.id.gt_top_spec_ll).performClick();
        View popView = AppTests.latestPopup();
        ViewGroup specs = popView.findViewById(R.id.fl_title);
        // Visits every tag in the spec pop and clicks each one reading 10kg, the value of SKU s2.
        for (int i = 0; i < specs.getChildCount(); i++) {
            if ("10kg".equals(((TextView) specs.getChildAt(i)).getText().toString())) {
                specs.getChildAt(i).performClick();
            }
        }
        // The pop's price must now come from s2, which costs 99.
        assertTrue(((TextView) popView.findViewById(R.id.tv_goods_price_dialog)).getText().toString().contains("99"));
        popView.findViewById(R.id.add_cart_btn).performClick();
        AppTests.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest add = find("POST", "/cat/carts");
        // The cart request must name s2, the chosen SKU, rather than the first one.
        assertTrue(add.getBody().readUtf8().contains("s2"));

        activity.findViewById(R.id.iv_collect_icon).performClick();
        AppTests.waitUntil(() -> "商品收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品收藏成功", ShadowToast.getTextOfLatestToast());

        // The right title button shows a dialog whose circle share entry opens the share card as a
        // popup.
        activity.findViewById(R.id.title_back_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_share_circle_layout).performClick();
        View share = AppTests.latestPopup();
        assertEquals("有机大米", ((TextView) share.findViewById(R.id.share_goods_subject)).getText().toString());
    }

    @Test
    public void showsTheShareCardOfAGoodsWithoutAQrLink() throws Exception {
        // Same shape as the goods above, but with a single SKU and no qrCodeLink; the share card
        // must still come up with the goods' title.
        server.answer("GET", "/gds/goods-sqrs/101", "{\"id\":\"101\",\"title\":\"土鸡蛋\",\"status\":\"3\",\"distributionType\":1,"
                + "\"image\":[\"http://img.example/egg.png\"],\"shop\":{\"id\":\"9\",\"name\":\"米店\"},"
                + "\"skuInfos\":[{\"id\":\"s1\",\"spStrVal\":\"30枚\",\"spidStr\":\"1|2\",\"stock\":\"10\",\"price\":\"39\"}],"
                + "\"skuProperties\":[{\"id\":\"1\",\"name\":\"规格\",\"propertyValues\":[{\"id\":\"2\"}]}],"
                + "\"_embedded\":{\"category\":{\"id\":\"c1\",\"shopType\":1}},\"_links\":{\"content\":{\"href\":\"http://h5.example/egg\"}}}");

        NewGoodDetailActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/goodsDetail")
                .withString("url", "https://api.shop.example/gds/goods-sqrs/101"));
        assertNotNull(AppTests.waitForText(activity, "土鸡蛋"));
        activity.findViewById(R.id.title_back_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_share_circle_layout).performClick();
        View share = AppTests.latestPopup();
        assertEquals("土鸡蛋", ((TextView) share.findViewById(R.id.share_goods_subject)).getText().toString());
    }

    /**
     * Returns the earliest recorded request with this method whose path starts with the given
     * prefix, so query strings do not matter; when none matches, the test fails with an
     * AssertionError naming the method and path.
     */
    private RecordedRequest find(String method, String path) {
        for (RecordedRequest request : server.requests()) {
            if (method.equals(request.getMethod()) && request.getPath().startsWith(path)) {
                return request;
            }
        }
        throw new AssertionError(method + " " + path + " was not sent");
    }
}
