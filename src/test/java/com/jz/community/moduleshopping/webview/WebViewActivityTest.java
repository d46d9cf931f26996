/*
 * Opens the web page screen by router path with sharing enabled and waits for its first request to
 * the stub server. It then walks from the share button to the share dialog to the popup left on
 * screen.
 */
package com.jz.community.moduleshopping.webview;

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

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shopping side: an advert's web page asks for its share code, and sharing it to the
 * moments shows the share banner with the advert's title.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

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
    public void sharesTheAdvertWithItsBanner() throws Exception {
        // The share code route answers with a bare image address, not JSON.
        server.answer("GET", "/shp/wechats/create-code", "http://img.example/code.png");

        // canShare 1 and the share_ extras feed sharing; share_title is the text the banner must
        // show later.
        WebViewActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/WebViewActivity")
                .withBoolean("isWebTitle", true).withString("canShare", "1").withString("url", "https://h5.shop.example/spring")
                .withString("activityId", "a1").withString("share_url", "https://h5.shop.example/spring")
                .withString("share_title", "春季大促").withString("share_img", "http://img.example/spring.png")
                .withString("share_desc", "满100减20"));
        AppTests.waitUntil(() -> !server.requests().isEmpty());
        // The first request must carry the activityId a1 as scene=advId::a1 once URL-decoded.
        assertTrue(URLDecoder.decode(server.requests().get(0).getPath(), "UTF-8").contains("scene=advId::a1"));

        AppTests.click(activity.findViewById(R.id.web_share));
        AppTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_share_circle_layout));
        // latestPopup gives the window left after choosing the moments entry, and its title text
        // must equal share_title.
        assertEquals("春季大促", ((TextView) AppTests.latestPopup().findViewById(R.id.share_goods_title_tv)).getText().toString());
    }
}
