/*
 * Checks that the push-hand reward screen shows the summary figures and a per-day reward list
 * taken from canned JSON replies. It also checks that the screen asks the list endpoint once for
 * each of its two tabs. The stub is started and a user signed in before each test, and shut down
 * after it. Replies are registered before the activity is built so that its startup fetches find
 * them.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.content.Intent;
import android.view.View;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Push-hand rewards: the totals and the rewarded orders, grouped by day, are shown; both
 * tabs (already and still to get) ask for their list.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHandRewardActivityTest {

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
    public void showsTotalsAndRewardedOrders() throws Exception {
        // The assertions expect the plain strings "100" and "20" to be shown with two decimals,
        // and the stroke count "2" to be shown with a suffix appended.
        server.answer("GET", "/shr/share-bounty", "{\"countBounty\":\"120\",\"toReward\":{\"countMoney\":\"20\",\"countStroke\":\"1\"},"
                + "\"hasBeenRewarded\":{\"countMoney\":\"100\",\"countStroke\":\"2\"}}");
        // This is a single-page list holding one day group with one order; the assertions look for
        // its goods title, its day and its buyer nickname.
        server.answer("GET", "/shr/share-bounty-list", "{\"_embedded\":{\"content\":[{\"dayTime\":\"2024-05-03\","
                + "\"sumShareMoney\":\"15\",\"countNum\":\"2\",\"goodsTitle\":\"有机苹果\",\"goodsPrice\":\"39.9\",\"goodsCount\":\"2\","
                + "\"actualReward\":\"15\",\"userWeChatNickname\":\"阿花\",\"paymentTime\":\"2024-05-03 09:00\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        // The push-hand home opens this page with a plain intent.
        PushHandRewardActivity activity = Robolectric.buildActivity(PushHandRewardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushHandRewardActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();

        // The first figure is awaited because loading is asynchronous; the next two come from the
        // same reply and are looked up without waiting.
        assertNotNull(AppTests.waitForText(page, "100.00"));
        assertNotNull(AppTests.findText(page, "20.00"));
        assertNotNull(AppTests.findText(page, "2笔"));
        // The list comes from a separate request, so it is awaited again rather than found
        // directly.
        assertNotNull(AppTests.waitForText(page, "有机苹果"));
        assertNotNull(AppTests.findText(page, "2024-05-03"));
        assertNotNull(AppTests.findText(page, "阿花"));
        // Collects the "type" parameter of every list request and sorts it so tab load order does
        // not matter. Expecting exactly [0, 1] means one request per tab, with no repeats.
        assertEquals("[0, 1]", server.requests().stream()
                .filter(r -> r.getPath().startsWith("/shr/share-bounty-list"))
                .map(r -> r.getRequestUrl().queryParameter("type")).sorted().collect(Collectors.toList()).toString());
    }
}
