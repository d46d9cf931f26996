/*
 * Covers the card stack, sharing and deletion of expired cards. The first test loads two cards,
 * enters share mode and selects all of them. It then registers a single expired card, opens the
 * expired list from the title button, deletes that card through its dialog, and checks the DELETE
 * and that the last GET asked for status -2. The second test starts on the expired list, queues an
 * empty reload, deletes the only card and expects the empty-state text.
 */
package com.jz.community.modulemine.myCard.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My cards: the stack shows the cards, share mode picks them all for a friend, and an
 * expired card is deleted from the expired list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest {

    /**
     * Template for one card: id, product name and brand as strings and the days left before expiry
     * as an integer; cardtype 1 and checked N are the same for every card.
     */
    private static final String CARD = "{\"id\":\"%s\",\"cardtype\":1,\"checked\":\"N\",\"productName\":\"%s\",\"brand\":\"%s\",\"expireDays\":%d}";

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
    public void sharesAndDeletesCards() throws Exception {
        // Two cards, expiring in 2 and 30 days; the 2-day card gives the expiry label asserted
        // below.
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[" + String.format(CARD, "7", "生鲜卡", "生鲜", 2)
                + "," + String.format(CARD, "8", "洗衣卡", "洗衣", 30) + "]}}");

        MyCardActivity cards = AppTests.open(ARouter.getInstance().build("/moduleMine/MyCard"));
        View page = cards.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(page, "生鲜卡"));
        assertNotNull(AppTests.waitForText(page, "洗衣卡"));
        assertNotNull(AppTests.waitForText(page, "2天后失效"));

        // Tapping the selection item turns on share mode and shows the share bar; select-all then
        // picks both cards.
        cards.findViewById(R.id.my_selected_item_layout).performClick();
        AppTests.waitUntil(() -> cards.findViewById(R.id.my_card_share_friends_layout).getVisibility() == View.VISIBLE);
        cards.findViewById(R.id.my_card_check_all_layout).performClick();
        // the page's second load may hide the share bar again, but the counter is set
        assertEquals("送朋友 (2)", cards.<TextView>findViewById(R.id.my_share_friends_card_num_tv).getText().toString());

        // This answer is registered before the title button is tapped, so the expired list's first
        // load gets the one expired card, with 0 days left.
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[" + String.format(CARD, "9", "旧卡", "旧卡品牌", 0) + "]}}");
        // The delete is answered with 204 and an empty body.
        server.answer("DELETE", "/wlt/card/9", 204, "");
        cards.findViewById(R.id.title_right).performClick();
        // The expired list is built from the queued intent, because Robolectric does not start it.
        Intent expired = shadowOf(cards).getNextStartedActivity();
        CardInvalidActivity invalid = Robolectric.buildActivity(CardInvalidActivity.class, expired).setup().get();
        View invalidPage = invalid.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(invalidPage, "旧卡品牌"));

        ((View) AppTests.findText(invalidPage, "旧卡品牌").getParent()).performClick();
        // Tapping a row opens a MaterialDialog whose negative button performs the delete in this
        // flow.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        AppTests.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().anyMatch(r -> r.getMethod().equals("DELETE") && r.getPath().equals("/wlt/card/9")));
        // reduce((a, b) -> b) keeps the last GET; -2 is the status that the expired list's reload
        // after the delete is expected to ask for.
        assertEquals("-2", server.requests().stream().filter(r -> r.getMethod().equals("GET"))
                .reduce((a, b) -> b).get().getRequestUrl().queryParameter("status"));
    }

    @Test
    public void deletingTheLastExpiredCardEmptiesTheList() throws Exception {
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[" + String.format(CARD, "9", "旧卡", "旧卡品牌", 0) + "]}}");
        server.answer("DELETE", "/wlt/card/9", 204, "");

        // Built directly from a plain intent, so the expired list needs no extras from the card
        // stack.
        CardInvalidActivity invalid = Robolectric.buildActivity(CardInvalidActivity.class,
                new Intent(AppTests.app(), CardInvalidActivity.class)).setup().get();
        View page = invalid.getWindow().getDecorView();
        assertNotNull(AppTests.waitForText(page, "旧卡品牌"));

        // The empty answer is registered before the delete, so the reload that follows finds no
        // cards and the empty-state text appears.
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[]}}");
        ((View) AppTests.findText(page, "旧卡品牌").getParent()).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertNotNull(AppTests.waitForText(page, "还没有一张卡失效"));
        assertNull(AppTests.findText(page, "旧卡品牌"));
    }
}
