package com.jz.community.moduleshopping.shopCart.ui;

import android.content.Intent;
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
 * Job 32, shopping cart: the cart lists its goods with their count; deleting with nothing chosen
 * only says so; choosing a goods totals its price, 结算 beside the total opens the order's
 * confirmation, "+" changes its quantity on the server, and the chosen goods are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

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
    public void choosesChangesAndDeletesAGoods() throws Exception {
        server.answer("GET", "/cat/carts", "{\"total\":2,\"invalidGoods\":[],\"validGoods\":[{\"id\":\"9\",\"name\":\"米店\",\"cartType\":\"1\","
                + "\"checked\":\"N\",\"changed\":\"N\",\"send_type\":1,\"cartInfos\":[{\"id\":\"c1\",\"gsId\":\"100\",\"skuId\":\"s1\","
                + "\"shopId\":\"9\",\"goodsName\":\"购物车大米\",\"icon\":\"http://img.example/rice.png\",\"skuName\":\"5kg\",\"cartType\":\"1\",\"platformId\":\"101\",\"checked\":\"N\","
                + "\"num\":2,\"price\":\"59.9\",\"distributionType\":1}]}]}");
        server.answer("PATCH", "/cat/carts/c1", "{\"code\":200}");
        server.answer("DELETE", "/cat/carts-ids", "{\"code\":200}");

        ShopCartActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/shopCart"));
        assertNotNull(AppTests.waitForText(activity, "购物车大米"));
        assertEquals("购物车(2)", ((TextView) activity.findViewById(R.id.cart_title)).getText().toString());

        AppTests.click(activity.findViewById(R.id.cart_delete_goods));
        assertEquals(activity.getString(R.string.cart_delete_tips), ShadowToast.getTextOfLatestToast());

        AppTests.click(activity.findViewById(R.id.cart_item_check));
        AppTests.waitUntil(() -> "¥119.80".equals(price(activity)));
        assertEquals("¥119.80", price(activity));
        TextView settle = activity.findViewById(R.id.cart_self_pay_num);
        assertTrue(activity.findViewById(R.id.cart_self_price).getWidth() > 0 && settle.getText().toString().startsWith("结算"));
        AppTests.tap(settle);
        Intent order = AppTests.nextStarted();
        assertEquals(NewConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("jsonOrderInfo").contains("\"skuId\":\"s1\""));

        AppTests.click(activity.findViewById(R.id.cart_item_add));
        AppTests.waitUntil(() -> find("PATCH") != null);
        RecordedRequest change = find("PATCH");
        assertTrue(change.getPath() + change.getBody().readUtf8(), change.getPath().startsWith("/cat/carts/c1"));

        AppTests.click(activity.findViewById(R.id.cart_delete_goods));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.note_delete_dialog_confirm));
        AppTests.waitUntil(() -> find("DELETE") != null);
        assertTrue(find("DELETE").getBody().readUtf8().contains("c1"));
    }

    private static String price(ShopCartActivity activity) {
        return ((TextView) activity.findViewById(R.id.cart_self_price)).getText().toString();
    }

    private RecordedRequest find(String method) {
        for (RecordedRequest request : server.requests()) {
            if (method.equals(request.getMethod())) {
                return request;
            }
        }
        return null;
    }
}
