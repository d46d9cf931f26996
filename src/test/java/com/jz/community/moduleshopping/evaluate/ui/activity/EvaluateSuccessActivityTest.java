/*
 * Checks the page shown after a review is published. It first lists a to-review order from the
 * StubServer. A refresh answered with status 500 must then toast 请求失败 and leave no 正在刷新... text in
 * the refresh layout.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The page shown after a review is published: it lists the orders still waiting for a review.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateSuccessActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndSaysSo() throws Exception {
        server.answer("GET", "/ods/orders/comment", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"status\":\"2-01\","
                + "\"orderItemList\":[{\"goodsId\":\"31\",\"goodsName\":\"洛川苹果\",\"goodsCount\":1}]}]},\"page\":{\"totalPages\":1}}");
        EvaluateSuccessActivity activity = AppTests.open(ARouter.getInstance().build("/moudel_shopping_evaluate/success"));
        assertNotNull(AppTests.waitForText(activity, "洛川苹果"));

        // Answers the same path with status 500 and an empty object, for the refresh that follows.
        server.answer("GET", "/ods/orders/comment", 500, "{}");
        SmartRefreshLayout refresh = activity.findViewById(R.id.valuate_success_refresh);
        refresh.autoRefresh();
        AppTests.waitUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
        // A count of 0 means the refreshing header text is gone, so the failed request also ended
        // the refresh.
        assertEquals(0, AppTests.shown(refresh, "正在刷新..."));
    }
}
