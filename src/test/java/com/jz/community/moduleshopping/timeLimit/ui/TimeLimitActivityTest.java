/*
 * Checks the flash sale screen against a stub server. One round, m1, is listed, and its goods are
 * loaded by the round's id. The first row's reminder button sends a POST and then relabels itself.
 * Taking the request count before the tap separates the reminder request from the list loads.
 */
package com.jz.community.moduleshopping.timeLimit.ui;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Flash sale: the coming round's goods are listed with their sale price, and asking for a
 * reminder sends it for the goods and the round's start, then offers to cancel it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitActivityTest {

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
    public void listsTheRoundAndSetsAReminder() throws Exception {
        // One round with id m1 and timeLimitStatus 0, whose id matches the goods route stubbed
        // next.
        server.answer("GET", "/sale/time-buy/app/list", "[{\"id\":\"m1\",\"timeLimitStatus\":\"0\",\"currentTime\":\"2030-01-01 09:00:00\","
                + "\"discountSeckillInfo\":{\"startSeckillTime\":\"2030/01/01 10:00:00\",\"endSeckillTime\":\"2030/01/01 12:00:00\"}}]");
        // Goods 55 has remind 0, so its row, the first, is expected to start with the 提醒我 label.
        server.answer("GET", "/sale/time-buy/app/m1", "{\"totalPages\":1,\"content\":["
                + "{\"goodsId\":\"55\",\"goodsName\":\"秒杀苹果\",\"price\":\"20\",\"seckillPrice\":\"9.9\",\"stock\":5,\"remind\":0},"
                + "{\"goodsId\":\"56\",\"goodsName\":\"秒杀香蕉\",\"price\":\"8\",\"seckillPrice\":\"4\",\"stock\":5,\"remind\":1}]}");
        server.answer("POST", "/sale/time-buy/app/remind", "{\"code\":200,\"message\":\"设置成功\"}");

        TimeLimitActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/timeLimit"));
        assertNotNull(AppTests.waitForText(activity, "秒杀苹果"));
        // seckillPrice 9.9 is shown with two decimals as ¥9.90.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "¥9.90"));

        android.support.v7.widget.RecyclerView goods = activity.findViewById(R.id.time_limit_goods_rv);
        android.widget.TextView remind = goods.getChildAt(0).findViewById(R.id.tx_flash_bt);
        assertEquals("提醒我", remind.getText().toString());
        // Counting requests first makes index before point at the reminder POST, whatever the
        // screen fetched earlier.
        int before = server.requests().size();
        AppTests.tap(remind);
        AppTests.waitUntil(() -> server.requests().size() > before);
        RecordedRequest sent = server.requests().get(before);
        assertEquals("POST", sent.getMethod());
        // The reminder is sent in the query string: id is the goodsId 55 and status is 0.
        assertTrue(sent.getPath(), sent.getPath().contains("id=55") && sent.getPath().contains("status=0"));
        // The row may be rebound after the answer, so each poll lays the window out again and
        // looks up child 0 afresh instead of reusing the old remind view.
        AppTests.waitUntil(() -> {
            AppTests.layOut(activity.getWindow().getDecorView());
            return "取消提醒".equals(((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.tx_flash_bt)).getText().toString());
        });
        assertEquals("取消提醒", ((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.tx_flash_bt)).getText().toString());
    }
}
