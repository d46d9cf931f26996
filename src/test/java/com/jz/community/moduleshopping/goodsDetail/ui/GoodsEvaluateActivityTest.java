/*
 * Tests the goods review screen, started with a goods id, against a StubServer that answers the
 * review statistics, the review list and the report post. The first test checks a review and the
 * label text 好吃2. It then taps 举报, picks report in the first pop-up, picks the first reason in the
 * second pop-up and submits. It expects the 举报成功 toast, the reason in the posted body, and the
 * review marked 已举报. The second test taps the label, gets a first page of two that holds a new
 * review, and waits until the list asks for page 1 with the label still in its filter.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Goods reviews: the statistics with their labels and the reviews show; reporting a
 * review with a reason sends it and marks the review as reported.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateActivityTest {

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
    public void showsTheReviewsAndReportsOne() throws Exception {
        server.answer("GET", "/pls/goods-comment/info/statis", "{\"allSum\":2,\"imageSum\":1,\"goodSum\":2,"
                + "\"commentGradeVo\":{\"gradeAvg\":\"4.8\",\"sameGrade\":\"90\",\"goodsGrade\":\"5\",\"serviceAttitude\":\"4.9\",\"logistics\":\"4.7\"},"
                + "\"goodsCommentLabels\":[{\"labelId\":\"L1\",\"labelValue\":\"好吃\",\"sum\":2}]}");
        server.answer("GET", "/pls/goods-comment-list", "{\"page\":{\"totalPages\":1},\"_embedded\":{\"goodsComments\":["
                + "{\"id\":\"c1\",\"userId\":\"8\",\"userName\":\"阿花\",\"anonymity\":0,\"content\":\"米很香\",\"commentGrade\":0,\"classic\":1,\"isInform\":0}]}}");
        server.answer("POST", "/pls/goods-comment-inform", "{\"result\":\"true\"}");

        GoodsEvaluateActivity activity = AppTests.start(new Intent(AppTests.app(), GoodsEvaluateActivity.class).putExtra("goodsId", "100"));
        assertNotNull(AppTests.waitForText(activity, "米很香"));
        // The label shows its labelValue and its sum run together: 好吃 with sum 2 reads 好吃2.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "好吃2"));

        AppTests.findText(activity.getWindow().getDecorView(), "举报").performClick();
        AppTests.latestPopup().findViewById(R.id.report_btn).performClick();
        View reasons = AppTests.latestPopup();
        // The reasons pop-up is laid out first so that its list has child rows to click.
        AppTests.layOut(reasons);
        ((RecyclerView) reasons.findViewById(R.id.report_recyclerView)).getChildAt(0).performClick();
        reasons.findViewById(R.id.sub_report_btn).performClick();
        AppTests.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The last recorded request is the report post, so its body must carry the chosen reason.
        assertTrue(server.requests().get(server.requests().size() - 1).getBody().readUtf8().contains("发广告"));
        assertNotNull(AppTests.waitForText(activity, "已举报"));
    }

    @Test
    public void loadsTheNextPageWithTheChosenLabel() throws Exception {
        server.answer("GET", "/pls/goods-comment/info/statis", "{\"allSum\":2,\"commentGradeVo\":{\"gradeAvg\":\"4.8\"},"
                + "\"goodsCommentLabels\":[{\"labelId\":\"L1\",\"labelValue\":\"好吃\",\"sum\":2}]}");
        server.answer("GET", "/pls/goods-comment-list", "{\"page\":{\"totalPages\":1},\"_embedded\":{\"goodsComments\":["
                + "{\"id\":\"c1\",\"userName\":\"阿花\",\"anonymity\":0,\"content\":\"米很香\"}]}}");
        // Answers the label-filtered first page, whose filter ends in labelId::L1; totalPages 2
        // leaves a page 1 to load.
        server.answer("GET", "/pls/goods-comment-list?page=0&filter=newest::|showStatus::|superAddition::|commentGrade::|labelId::L1",
                "{\"page\":{\"totalPages\":2},\"_embedded\":{\"goodsComments\":[{\"id\":\"c2\",\"userName\":\"小李\","
                + "\"anonymity\":0,\"content\":\"好吃不贵\"}]}}");

        GoodsEvaluateActivity activity = AppTests.start(new Intent(AppTests.app(), GoodsEvaluateActivity.class).putExtra("goodsId", "100"));
        assertNotNull(AppTests.waitForText(activity, "米很香"));
        AppTests.click(AppTests.findText(activity.getWindow().getDecorView(), "好吃2"));
        assertNotNull(AppTests.waitForText(activity, "好吃不贵"));
        // Lays out the window on each check, then reads the page parameter of the latest list
        // request; the wait ends when that parameter is 1.
        AppTests.waitUntil(() -> {
            AppTests.layOut(activity.getWindow().getDecorView());
            return AppTests.lastRequest(server, "GET", "/pls/goods-comment-list").getRequestUrl().queryParameter("page").equals("1");
        });
        HttpUrl next = AppTests.lastRequest(server, "GET", "/pls/goods-comment-list").getRequestUrl();
        assertEquals("1", next.queryParameter("page"));
        // The next page must keep the label filter, and the filter is the failure message.
        assertTrue(next.queryParameter("filter"), next.queryParameter("filter").endsWith("labelId::L1"));
    }
}
