/*
 * Checks the group-buying list screen. The screen lists the nearby group buys answered by the
 * server, then receives a picked place through the address picker's result. The test then expects
 * the list to be requested again with that place's coordinates, and the place's title to appear in
 * the address label. The picker itself never runs: its result intent is delivered directly through
 * Robolectric.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.jz.community.moduleshopping.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community group buying: the group buys near the user are listed; choosing another
 * address asks for the group buys near it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingActivityTest {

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
    public void listsTheGroupBuysNearAChosenAddress() throws Exception {
        // A single group buy, whose content and distance are the values checked on the screen.
        server.answer("GET", "/dmn/dominos/nearby", "{\"_embedded\":{\"content\":[{\"id\":\"d1\",\"nickName\":\"王团长\","
                + "\"content\":\"今日团购：西瓜\",\"address\":\"幸福小区\",\"distance\":\"350\",\"status\":1,\"goodsNum\":\"3\","
                + "\"intervalTime\":\"2小时前\",\"buyUserNum\":\"12\"}]}}");

        GroupBuyingActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShopping/GroupBuyingActivity"));
        assertNotNull(AppTests.waitForText(activity, "今日团购：西瓜"));
        // The distance value 350 is expected with a prefix and a metre suffix, as 距350m.
        assertNotNull(AppTests.findText(activity.getWindow().getDecorView(), "距350m"));

        AppTests.click(activity.findViewById(R.id.tv_group_buying_edit_add));
        // Clicking the edit link must start the address picker for a result; its intent is kept so
        // that receiveResult answers that same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditAddressActivity.class.getName(), pick.getComponent().getClassName());
        // A PoiItem with latitude 34.25 and longitude 108.95, titled 钟楼, is passed back as the
        // picked address.
        PoiItem place = new PoiItem("p1", new LatLonPoint(34.25, 108.95), "钟楼", "东大街1号");
        // Counting the requests first lets the checks below skip everything sent before the result
        // arrived.
        int before = server.requests().size();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", place));
        // the list may also ask for its next page meanwhile
        AppTests.waitUntil(() -> server.requests().stream().skip(before).anyMatch(r -> r.getPath().contains("lat=34.25")));
        // Both coordinates must appear in the same request's path, as query values of the nearby
        // lookup.
        assertTrue(server.requests().stream().skip(before)
                .anyMatch(r -> r.getPath().contains("lat=34.25") && r.getPath().contains("lon=108.95")));
        // The address label must start with the picked place's title.
        assertTrue(activity.<TextView>findViewById(R.id.tv_group_buying_add).getText().toString().startsWith("钟楼"));
    }
}
