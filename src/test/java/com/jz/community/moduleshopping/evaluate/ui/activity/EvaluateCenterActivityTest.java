/*
 * Tests the review centre and the review form against a StubServer started and shut down around
 * each test. The first test answers the to-review orders and the counts, checks that the list
 * request carried type 1, and taps 评价有礼. It builds the form from the intent that tap started,
 * fills in the text, publishes, and reads the posted comment body. The second test opens the form
 * by its route with a goodsBean JSON and picks the 实惠 label. It lets the first publish go
 * unanswered, answers the second one, and checks that the resent body holds that label and a
 * single goods entry.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;

import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Review orders: the review centre's "to review" tab lists the goods waiting for a
 * review; "评价有礼" opens the review form through its route, and publishing posts the review.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateCenterActivityTest {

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
    public void listsGoodsToReviewAndPostsAReview() throws Exception {
        server.answer("GET", "/ods/orders/comment", "{\"_embedded\":{\"orderInfoes\":[{\"orderId\":\"77\",\"shopId\":\"8\","
                + "\"shopName\":\"果园小店\",\"status\":\"2-01\",\"realPrice\":\"25.00\",\"orderItemList\":[{\"goodsId\":\"31\","
                + "\"categoryId\":\"5\",\"goodsName\":\"洛川苹果\",\"goodsCount\":2,\"price\":\"12.50\"}]}]},\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/ods/orders/comment-counts", "{\"waitComment\":\"1\",\"commented\":\"0\"}");
        server.answer("POST", "/pls/order-comment", "{\"code\":200}");

        EvaluateCenterActivity center = Robolectric.buildActivity(EvaluateCenterActivity.class).setup().get();
        AppTests.waitForText(center, "洛川苹果");
        // The to-review tab asks with type 1, and this assertion pins that query parameter.
        assertEquals("1", AppTests.lastRequest(server, "GET", "/ods/orders/comment").getRequestUrl().queryParameter("type"));

        AppTests.findText(center.getWindow().getDecorView(), "评价有礼").performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap only starts an intent. The test checks that the intent targets EvaluateActivity,
        // then builds that activity from the same intent so the form gets the order's extras.
        assertEquals(EvaluateActivity.class.getName(), form.getComponent().getClassName());
        EvaluateActivity review = Robolectric.buildActivity(EvaluateActivity.class, form).setup().get();
        // The goods name on the form shows that the order item came through the intent.
        assertEquals("洛川苹果", review.<TextView>findViewById(R.id.tv_evaluate_goods_name).getText().toString());
        ((EditText) review.findViewById(R.id.evaluate_content_editext)).setText("很甜，下次还买");
        review.findViewById(R.id.button_commit_evaluate).performClick();
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/pls/order-comment") != null);
        String body = AppTests.lastRequest(server, "POST", "/pls/order-comment").getBody().readUtf8();
        assertTrue(body.contains("很甜，下次还买") && body.contains("\"orderId\":\"77\""));
    }

    @Test
    public void resendsOnlyTheChosenLabelAfterAFailedPost() throws Exception {
        // Label words for the goods' category. w2 is the 实惠 label whose id and value must appear
        // in the resent body.
        server.answer("GET", "/pls/label-word/category", "[{\"labelWordList\":[{\"id\":\"w1\",\"value\":\"新鲜\"},"
                + "{\"id\":\"w2\",\"value\":\"实惠\"}]}]");
        EvaluateActivity review = AppTests.open(ARouter.getInstance().build("/moudleshoping/evaluate/commitEvaluate")
                .withString("goodsBean", "{\"orderId\":\"77\",\"status\":\"2-01\",\"orderItemList\":[{\"goodsId\":\"31\","
                        + "\"categoryId\":\"5\",\"goodsName\":\"洛川苹果\"}]}"));
        AppTests.click(AppTests.waitForText(review, "实惠"));
        // the first post is not answered and fails; the user publishes again
        AppTests.click(review.findViewById(R.id.button_commit_evaluate));
        // Waits for the first post to be recorded before queuing an answer, so that first post is
        // the unanswered one.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/pls/order-comment") != null);
        server.answer("POST", "/pls/order-comment", "{\"code\":200}");
        AppTests.click(review.findViewById(R.id.button_commit_evaluate));
        // Counts all recorded requests to the comment path; a count of 2 means the retry has been
        // sent.
        AppTests.waitUntil(() -> server.requests().stream().filter(r -> r.getPath().startsWith("/pls/order-comment")).count() == 2);
        RecordedRequest again = AppTests.lastRequest(server, "POST", "/pls/order-comment");
        String body = again.getBody().readUtf8();
        assertTrue(body, body.contains("\"labelId\":\"w2\"") && body.contains("\"labelValue\":\"实惠\""));
        // The first and last positions of goodsId match only when the key occurs once, so a retry
        // that added the goods a second time fails here. The body is the failure message.
        assertEquals(body, body.indexOf("\"goodsId\""), body.lastIndexOf("\"goodsId\""));
    }
}
