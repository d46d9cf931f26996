package com.jz.community.modulemine.myCard.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.MineTests;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60, my cards: the stack shows the cards, share mode picks them all for a friend, and an
 * expired card is deleted from the expired list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest {

    private static final String CARD = "{\"id\":\"%s\",\"cardtype\":1,\"checked\":\"N\",\"productName\":\"%s\",\"brand\":\"%s\",\"expireDays\":%d}";

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineTests.logIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sharesAndDeletesCards() throws Exception {
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[" + String.format(CARD, "7", "生鲜卡", "生鲜", 2)
                + "," + String.format(CARD, "8", "洗衣卡", "洗衣", 30) + "]}}");

        ARouter.getInstance().build("/moduleMine/MyCard").navigation(RuntimeEnvironment.getApplication());
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = cards.getWindow().getDecorView();
        assertTrue(MineTests.shows(page, "生鲜卡"));
        assertTrue(MineTests.shows(page, "洗衣卡"));
        assertTrue(MineTests.shows(page, "2天后失效"));

        cards.findViewById(R.id.my_selected_item_layout).performClick();
        MineTests.waitUntil(() -> cards.findViewById(R.id.my_card_share_friends_layout).getVisibility() == View.VISIBLE);
        cards.findViewById(R.id.my_card_check_all_layout).performClick();
        assertTrue(MineTests.shows(page, "送朋友 (2)"));

        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[" + String.format(CARD, "9", "旧卡", "旧卡品牌", 0) + "]}}");
        server.answer("DELETE", "/wlt/card/9", 204, "");
        cards.findViewById(R.id.title_right).performClick();
        Intent expired = shadowOf(cards).getNextStartedActivity();
        CardInvalidActivity invalid = Robolectric.buildActivity(CardInvalidActivity.class, expired).setup().get();
        View invalidPage = invalid.getWindow().getDecorView();
        assertTrue(MineTests.shows(invalidPage, "旧卡品牌"));

        ((View) MineTests.findText(invalidPage, "旧卡品牌").getParent()).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        MineTests.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().anyMatch(r -> r.getMethod().equals("DELETE") && r.getPath().equals("/wlt/card/9")));
        assertEquals("-2", server.requests().stream().filter(r -> r.getMethod().equals("GET"))
                .reduce((a, b) -> b).get().getRequestUrl().queryParameter("status"));
    }
}
