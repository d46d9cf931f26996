/*
 * Checks the favourites screen, opened through its ARouter path, against a stub server started
 * with a logged-in user and a chosen city. Replies cover the favourite goods, the favourite shops
 * and a batch delete. The test checks that goods rows are stacked and that their name and price
 * have width. It then enters edit mode, selects one goods and confirms, and looks for the goods id
 * in the DELETE request. Last, it switches the pager to the shops page and checks that those rows
 * are stacked too. The helper methods compare on-screen positions and widths, or pick the DELETE
 * out of the recorded requests.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.v4.view.ViewPager;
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

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Favourites: the favourite goods and shops are listed one below the other, a goods with its
 * name and price beside its picture; a chosen goods is removed from the favourites in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectShopAndCommodityActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        // A city is chosen as well as a login, unlike the order tests.
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheFavouritesAndRemovesOne() throws Exception {
        // The first goods has a discountPrice of 25, which is shown as ¥25.00 and checked for
        // width below.
        server.answer("GET", "/fav/favorate-goods/", "{\"_embedded\":{\"content\":[{\"id\":\"g1\",\"title\":\"收藏香米\",\"platformId\":\"101\","
                + "\"status\":3,\"costPrice\":30,\"discountPrice\":25,\"favorateSum\":5,\"goodCommentSum\":2},{\"id\":\"g2\",\"title\":\"收藏小米\","
                + "\"platformId\":\"101\",\"status\":3,\"costPrice\":20,\"discountPrice\":18}]}}");
        server.answer("GET", "/fav/favorate-shop", "{\"_embedded\":{\"content\":[{\"id\":\"9\",\"name\":\"收藏米店\",\"status\":1,"
                + "\"favorateSum\":8,\"grade\":\"4.8\"},{\"id\":\"10\",\"name\":\"收藏面店\",\"status\":1}]}}");
        server.answer("DELETE", "/fav/favorate-goods/batch", "{\"code\":200}");

        CollectShopAndCommodityActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/CollectShopAndCommodityActivity"));
        assertNotNull(AppTests.waitForText(activity, "收藏香米"));
        assertStacked(activity, "收藏香米", "收藏小米");
        assertBesideThePicture(activity, "收藏香米");
        assertBesideThePicture(activity, "¥25.00");

        // tv_right_text switches the list into edit mode; the tap then selects the goods, and
        // tv_affirm confirms the removal.
        AppTests.click(activity.findViewById(R.id.tv_right_text));
        AppTests.tap(AppTests.findText(activity.getWindow().getDecorView(), "收藏香米"));
        AppTests.click(activity.findViewById(R.id.tv_affirm));
        // The removal is sent off the main flow, so the test polls until a DELETE has been
        // recorded.
        AppTests.waitUntil(() -> removal() != null);
        RecordedRequest removal = removal();
        // The goods id may be in the path or in the body, so the two are joined before the search.
        String sent = removal.getPath() + removal.getBody().readUtf8();
        // The joined text doubles as the failure message, showing what was actually sent.
        assertTrue(sent, sent.contains("g1"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertNotNull(AppTests.waitForText(activity, "收藏米店"));
        assertStacked(activity, "收藏米店", "收藏面店");
    }

    /** The list runs down the screen: the second row shows below the first. */
    private static void assertStacked(CollectShopAndCommodityActivity activity, String first, String second) {
        // The second row must exist before the two positions are compared.
        TextView lower = AppTests.findText(activity.getWindow().getDecorView(), second);
        assertNotNull(second, lower);
        int[] top = new int[2];
        int[] below = new int[2];
        AppTests.findText(activity.getWindow().getDecorView(), first).getLocationOnScreen(top);
        lower.getLocationOnScreen(below);
        // Index 1 of getLocationOnScreen is the y coordinate, so the second row's top has to be
        // lower down the screen than the first's.
        assertTrue(top[1] + " / " + below[1], below[1] > top[1]);
    }

    /** The text has room on the row beside the goods picture. */
    private static void assertBesideThePicture(CollectShopAndCommodityActivity activity, String text) {
        TextView shown = AppTests.findText(activity.getWindow().getDecorView(), text);
        // Width 0 would mean the text was squeezed out beside the picture; the message shows the
        // measured width.
        assertTrue(text + " is " + shown.getWidth() + " px wide", shown.getWidth() > 0);
    }

    private RecordedRequest removal() {
        // Returns the first DELETE in recorded order, or null when none has been sent, which keeps
        // the poll above looping.
        for (RecordedRequest request : server.requests()) {
            if ("DELETE".equals(request.getMethod())) {
                return request;
            }
        }
        return null;
    }
}
