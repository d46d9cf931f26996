/*
 * Runs the healthy-kitchen screen under Robolectric against a StubServer. Each test starts the
 * server before it and shuts it down after it, primes it with JSON answers keyed by method and
 * path, and reads back the requests it recorded. Tests build the activity with a name extra, wait
 * on the UI through AppTests helpers and check the intents it starts. The web screen is then built
 * from the captured intent, so the flow carries on across screens. A recursive helper finds the
 * WebView inside that screen's view tree.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyRecommendAdapter;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Healthy kitchen: the page lists its goods, a tap on one opens its detail, the search icon
 * opens the healthy search, and a special event opens its web page in the sharing web screen, which
 * loads it and asks for the event's WeChat code.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthyKitchenActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, and answers and
     * recorded requests never carry over to the next one.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.chooseCity();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failing or not, so no server is left running when the next test
        // starts its own.
        server.shutdown();
    }

    @Test
    public void listsItsGoodsAndOpensThem() throws Exception {
        // Event id 5 is what the last assertion looks for in the WeChat code request path, and
        // this url is what the web screen must load.
        server.answer("GET", "/aju/special-event/forApp", "[{\"id\":\"5\",\"title\":\"健康厨房周\",\"image\":\"\","
                + "\"jumpType\":1,\"url\":\"https://h5.mall.example/kitchen\"}]");
        // Two goods are served, the first with a discount price and the second without one; the
        // second, id 82, is the one tapped, so the detail url must end in 82.
        server.answer("GET", "/gds/goods-sqrs", "{\"_embedded\":{\"content\":[{\"id\":\"81\",\"title\":\"有机燕麦\",\"icon\":\"\","
                + "\"price\":\"25\",\"discountPrice\":\"19.9\"},{\"id\":\"82\",\"title\":\"五常大米\",\"icon\":\"\",\"price\":\"60\"}]},"
                + "\"page\":{\"totalPages\":1}}");

        HealthyKitchenActivity kitchen = Robolectric.buildActivity(HealthyKitchenActivity.class,
                new Intent().putExtra("name", "健康厨房")).setup().get();
        View screen = kitchen.getWindow().getDecorView();
        // Waiting for the first title makes sure the list has bound before the second row is
        // tapped.
        AppTests.waitForText(screen, "有机燕麦");
        AppTests.tap(AppTests.waitForText(screen, "五常大米"));
        // The detail screen gets a url extra made of the goods path plus the tapped id: tapping
        // row 82 gives the goods-sqrs path ending in 82.
        assertEquals("https://api.shop.example/gds/goods-sqrs/82", AppTests.nextStarted().getStringExtra("url"));
        AppTests.tap(kitchen.findViewById(R.id.healthy_title_btn_right));
        assertEquals(SearchHealthyActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());

        // the special events come in their own answer, which may follow the goods
        RecyclerView events = AppTests.findList(screen, HealthyRecommendAdapter.class);
        // Position 0 is the only event served, so a bound holder there means the events list has
        // drawn.
        AppTests.waitUntil(() -> events.findViewHolderForAdapterPosition(0) != null);
        AppTests.tap(events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.healthy_recommend_item_image));
        // Read from the activity's shadow, which holds the intent the image tap started.
        Intent web = shadowOf(kitchen).getNextStartedActivity();
        assertEquals(ShareWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen is built from the exact intent the kitchen started, so it sees the same
        // extras.
        ShareWebActivity page = Robolectric.buildActivity(ShareWebActivity.class, web).setup().get();
        assertEquals("https://h5.mall.example/kitchen", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        // Polls until the latest recorded request is the WeChat code call; the kitchen's earlier
        // requests stay in the list, so only the last one is checked.
        AppTests.waitUntil(() -> !server.requests().isEmpty()
                && server.requests().get(server.requests().size() - 1).getPath().startsWith("/shp/wechats/create-code"));
        RecordedRequest code = server.requests().get(server.requests().size() - 1);
        // The path doubles as the failure message, and the check only needs the event id 5 to
        // appear somewhere in it.
        assertTrue(code.getPath(), code.getPath().contains("5"));
    }

    @Test
    public void hidesABannerWithoutPictures() throws Exception {
        // An empty _embedded object gives the banner no pictures to show.
        server.answer("GET", "/aju/aiju-banner-aiju", "{\"_embedded\":{}}");

        HealthyKitchenActivity kitchen = Robolectric.buildActivity(HealthyKitchenActivity.class,
                new Intent().putExtra("name", "健康厨房")).setup().get();
        View banner = kitchen.findViewById(R.id.healthy_banner_layout);
        AppTests.waitUntil(() -> banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Searches the view tree depth first: it returns the view itself if it is a WebView, otherwise
     * the first one found among the children in order, or null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
