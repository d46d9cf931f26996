/*
 * Exercises the origin goods detail page with canned product, review and recommendation replies,
 * after a nearby market m1 is saved in preferences. The first test goes from the detail to the
 * review list, and from a review's media to the video player. Then, back on the still-open detail,
 * it opens the recommendations. The second checks that the review list still starts with the goods
 * id when no summary is answered. The third opens the page twice in a row, closing it first by
 * back and then by its home button, and checks that each closed instance is released once the next
 * one is open.
 */
package com.jz.community.moduleorigin.goods_detail.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.evaluate.activity.OriginEvaluateInfoActivity;
import com.jz.community.moduleorigin.evaluate.activity.VideoPlayActivity;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Origin goods detail: the goods shows; its reviews open with their video, which plays in
 * the video screen; "为你推荐" lists the recommended goods.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginGoodsDetailActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // A nearby market is stored before each test, ahead of any page that may read it from
        // preferences.
        BaseSpUtils.getInstance().saveNearMarket(RuntimeEnvironment.getApplication(), JsonUtils.parseObject(
                "{\"_embedded\":{\"content\":[{\"id\":\"m1\",\"name\":\"一号店\"}]}}", NearMarket.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void detailOpensReviewsWithVideoAndRecommendations() throws Exception {
        server.answer("GET", "/kps/products/5", "{\"id\":\"5\",\"name\":\"洛川苹果\",\"image\":[\"\"],"
                + "\"price\":\"12.5\",\"status\":3,\"activityProduct\":1}");
        // The summary's 100% good-review share is the figure the detail is expected to show.
        server.answer("GET", "/kps/reviews/product/summary",
                "{\"totalNum\":\"1\",\"goodProportion\":\"100%\",\"withPicNum\":\"0\",\"withVideo\":\"1\"}");
        // The review's video list holds one entry, and that string must reach the player intent
        // unchanged as its url extra.
        server.answer("GET", "/kps/reviews/product", "{\"_embedded\":{\"content\":[{\"id\":\"r1\",\"userNickname\":\"小王\","
                + "\"createTime\":\"2020-05-01 10:00:00\",\"starLevel\":\"5\",\"content\":\"很甜\",\"video\":[\"v.mp4\"]}]},"
                + "\"page\":{\"totalPages\":1}}");
        server.answer("GET", "/kps/recommend-products", "{\"_embedded\":{\"recommendProductViews\":[{\"id\":\"7\","
                + "\"name\":\"香梨\",\"image\":\"\",\"price\":\"8\"}]},\"page\":{\"totalPages\":1}}");

        OriginGoodsDetailActivity detail = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginGoodsDetailActivity").withString("goodsId", "5"));
        assertNotNull(AppTests.waitForText(detail, "洛川苹果"));
        assertNotNull(AppTests.waitForText(detail, "100%"));

        AppTests.click(detail.findViewById(R.id.evaluate_more_layout));
        OriginEvaluateInfoActivity reviews = AppTests.start(shadowOf(detail).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(reviews, "很甜"));
        RecyclerView media = reviews.findViewById(R.id.origin_evaluate_item_reply_rv);
        // The image view in the first row of the review's media list is the view that starts the
        // player.
        AppTests.click(media.getChildAt(0).findViewById(R.id.ie_item_img));
        Intent play = shadowOf(reviews).getNextStartedActivity();
        assertEquals("v.mp4", play.getStringExtra("url"));
        VideoPlayActivity player = AppTests.start(play);
        assertNotNull(player.findViewById(R.id.videoPlayer));

        // The detail activity is still alive after the other screens were started, so its
        // recommend title can be clicked directly.
        AppTests.click(detail.findViewById(R.id.origin_goods_detail_recommend_title_layout));
        GoodsRecommendActivity recommend = AppTests.start(shadowOf(detail).getNextStartedActivity());
        assertNotNull(AppTests.waitForText(recommend, "香梨"));
    }

    @Test
    public void reviewsOpenWhenTheirSummaryIsMissing() throws Exception {
        // Only the product is answered here; the review summary and list requests get no canned
        // reply, yet the reviews link must still start with goods id 5.
        server.answer("GET", "/kps/products/5", "{\"id\":\"5\",\"name\":\"洛川苹果\",\"image\":[\"\"],"
                + "\"price\":\"12.5\",\"status\":3,\"activityProduct\":1}");

        OriginGoodsDetailActivity detail = AppTests.open(ARouter.getInstance()
                .build("/moduleOrigin/OriginGoodsDetailActivity").withString("goodsId", "5"));
        assertNotNull(AppTests.waitForText(detail, "洛川苹果"));

        AppTests.click(detail.findViewById(R.id.evaluate_more_layout));
        Intent reviews = shadowOf(detail).getNextStartedActivity();
        assertEquals(OriginEvaluateInfoActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("5", reviews.getStringExtra("goodsId"));
    }

    @Test
    public void detailsClosedByBackOrHomeAreNotKept() throws Exception {
        server.answer("GET", "/kps/products/5", "{\"id\":\"5\",\"name\":\"洛川苹果\",\"image\":[\"\"],"
                + "\"price\":\"12.5\",\"status\":3,\"activityProduct\":1}");

        ActivityController<OriginGoodsDetailActivity> first = openDetail();
        // Back is pressed before destroy, so the page goes through the same path as a user leaving
        // it.
        first.get().onBackPressed();
        // The weak reference is the only handle kept on the destroyed page; the controller
        // variable is cleared next so it holds none either.
        WeakReference<Activity> closedByBack = new WeakReference<>(first.destroy().get());
        first = null;
        // The check runs only after a new detail page is open, so the closed page must have been
        // let go even though the same page was opened again.
        ActivityController<OriginGoodsDetailActivity> second = openDetail();
        assertTrue(AppTests.released(closedByBack));

        AppTests.click(second.get().findViewById(R.id.origin_goods_detail_home_btn));
        // The home button must finish the detail itself, not just start another screen over it.
        assertTrue(second.get().isFinishing());
        WeakReference<Activity> closedByHome = new WeakReference<>(second.destroy().get());
        second = null;
        openDetail();
        assertTrue(AppTests.released(closedByHome));
    }

    /**
     * Opens the page the way the app does, through ARouter navigation, then builds the activity
     * from the intent that navigation queued, so the page gets the same goodsId extra. The page is
     * laid out and waited on until the product name shows. The controller is returned so the
     * caller can destroy it.
     */
    private static ActivityController<OriginGoodsDetailActivity> openDetail() throws Exception {
        ARouter.getInstance().build("/moduleOrigin/OriginGoodsDetailActivity").withString("goodsId", "5").navigation();
        ActivityController<OriginGoodsDetailActivity> detail = Robolectric.buildActivity(OriginGoodsDetailActivity.class,
                AppTests.nextStarted()).setup();
        AppTests.layOut(detail.get().getWindow().getDecorView());
        assertNotNull(AppTests.waitForText(detail.get(), "洛川苹果"));
        return detail;
    }
}
