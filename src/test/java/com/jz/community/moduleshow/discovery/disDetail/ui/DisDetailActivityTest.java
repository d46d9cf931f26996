/*
 * Opens DisDetailActivity by its ARouter route with noteId 42, against StubServer answers for the
 * note, its comments and other notes, and checks what the screen shows and sends. setUp registers
 * a note with 3 likes, one image and one comment. Tests that need another note register a new
 * /dis/note/42 answer before calling openNote, which waits until the comment text and the author
 * name appear. Likes are checked through the count text, comments through the recorded POST body,
 * login through an RxBus event, and sharing through the intent the WeChat SDK sends once
 * installWeChat has put a matching package on the device.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.moduleshow.R;
import com.jz.community.stubs.server.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Note detail: the note opened by its route shows its author and comments; a like and a
 * new comment go to the server, from the user logged in on the way too; an image's tag shows once.
 * Its poster, drawn at the size it shows, is shared to WeChat Moments.
 */
@RunWith(RobolectricTestRunner.class)
public class DisDetailActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppTests.login();
        AppTests.chooseCity();
        // In the base note, thumbsNum 3 is the count the like tests start from, and the single
        // image has resourceType 0.
        server.answer("GET", "/dis/note/42", "{\"id\":\"42\",\"userName\":\"小红\",\"content\":\"好吃的面包\",\"status\":0,"
                + "\"auditStatus\":1,\"thumbsNum\":3,\"commentNumber\":\"1\",\"viewNumber\":\"10\","
                + "\"noteResourceList\":[{\"url\":\"http://img.example/a.jpg\",\"resourceType\":0}]}");
        server.answer("GET", "/dis/comment/byPage/42", "{\"totalPages\":1,\"content\":[{\"id\":\"c1\",\"postUserId\":\"8\","
                + "\"postUserName\":\"老王\",\"content\":\"真不错\",\"updateTime\":\"2020-01-01 10:00:00\",\"replyList\":[]}]}");
        server.answer("GET", "/dis/note", "{\"totalPages\":1,\"content\":[{\"id\":\"43\",\"content\":\"另一篇\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waiting for both the comment text and the author name means the note and its comment page
     * have been answered and drawn before a test acts.
     */
    private DisDetailActivity openNote() throws Exception {
        DisDetailActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/DisDetailActivity")
                .withString("noteId", "42"));
        assertNotNull(AppTests.waitForText(activity, "真不错"));
        assertNotNull(AppTests.waitForText(activity, "小红"));
        return activity;
    }

    @Test
    public void showsTheNoteAndSendsLikeAndComment() throws Exception {
        server.answer("POST", "/dis/note-thumbs/up/42", "{\"result\":\"success\"}");
        server.answer("POST", "/dis/comment", "{\"result\":\"success\"}");
        DisDetailActivity activity = openNote();
        assertEquals("小红", ((TextView) activity.findViewById(R.id.dis_detail_name)).getText().toString());

        // The note is not liked, and /dis/note-thumbs/up/42 answers success, so the count goes
        // from 3 to 4.
        activity.findViewById(R.id.dis_detail_like_layout).performClick();
        TextView likes = activity.findViewById(R.id.dis_detail_like_count);
        AppTests.waitUntil(() -> "4".equals(likes.getText().toString()));
        assertEquals("4", likes.getText().toString());

        activity.findViewById(R.id.dis_detail_comment_btn).performClick();
        // The comment button opens a dialog, and its text field and send button are reached
        // through the latest dialog.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.comment_edit).setText("我也想买");
        ShadowDialog.getLatestDialog().<Button>findViewById(R.id.comment_send_btn).performClick();
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/dis/comment") != null);
        String body = AppTests.lastRequest(server, "POST", "/dis/comment").getBody().readUtf8();
        // The body must name note 42 and hold the typed text.
        assertTrue(body, body.contains("\"noteId\":\"42\"") && body.contains("我也想买"));
    }

    @Test
    public void aFailedUnlikeOrLikeLeavesTheNoteAsItWas() throws Exception {
        // With thumbUp true, the note starts liked at 3.
        server.answer("GET", "/dis/note/42", "{\"id\":\"42\",\"userName\":\"小红\",\"content\":\"好吃的面包\",\"status\":0,"
                + "\"auditStatus\":1,\"thumbsNum\":3,\"thumbUp\":true,\"noteResourceList\":[{\"url\":\"http://img.example/a.jpg\",\"resourceType\":0}]}");
        DisDetailActivity activity = openNote();
        View like = activity.findViewById(R.id.dis_detail_like_layout);
        TextView likes = activity.findViewById(R.id.dis_detail_like_count);

        // the unlike fails: the note stays liked, so the next tap unlikes it
        like.performClick();
        // No DELETE answer is set yet, so the first tap's failure shows up as the toast count
        // reaching 1.
        AppTests.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        server.answer("DELETE", "/dis/note-thumbs/down/42", "{\"result\":\"success\"}");
        like.performClick();
        // With the answer in place, the unlike goes through and 3 becomes 2.
        AppTests.waitUntil(() -> "2".equals(likes.getText().toString()));
        assertEquals("2", likes.getText().toString());

        // the like fails: the note stays unliked, so the next tap likes it
        like.performClick();
        // This test has no answer for POST up, so the like fails, and the second toast marks it.
        AppTests.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        server.answer("POST", "/dis/note-thumbs/up/42", "{\"result\":\"success\"}");
        like.performClick();
        // Once answered, the like succeeds and 2 becomes 3.
        AppTests.waitUntil(() -> "3".equals(likes.getText().toString()));
        assertEquals("3", likes.getText().toString());
    }

    @Test
    public void aCommentAfterLoggingInIsSentAsTheNewUser() throws Exception {
        // logged out: the id of the user before stays stored, as the logout leaves it
        BaseSpUtils.getInstance().setIsLogin(AppTests.app(), false);
        // The stored 7 differs from AppTests.USER_ID, so the final check can tell the stale id
        // from the new one.
        BaseSpUtils.getInstance().setUserId(AppTests.app(), "7");
        server.answer("POST", "/dis/comment", "{\"result\":\"success\"}");
        DisDetailActivity activity = openNote();
        activity.findViewById(R.id.dis_detail_comment_btn).performClick();
        // While logged out, the comment tap opens the login screen instead of the comment dialog.
        assertTrue(AppTests.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));

        // the login screen stores the login, then tells the screens
        AppTests.login();
        ToLoginEvent login = new ToLoginEvent();
        login.setToPwdLogin(true);
        // The event is posted on RxBus after the login is stored, as the login screen does.
        // waitUntil then gives the open screen its turn to handle it.
        RxBus.getInstance().post(login);
        AppTests.waitUntil(() -> true);

        activity.findViewById(R.id.dis_detail_comment_btn).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.comment_edit).setText("我也想买");
        ShadowDialog.getLatestDialog().<Button>findViewById(R.id.comment_send_btn).performClick();
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/dis/comment") != null);
        String body = AppTests.lastRequest(server, "POST", "/dis/comment").getBody().readUtf8();
        // noteUserId must be AppTests.USER_ID from the new login, not the stored 7.
        assertTrue(body, body.contains("\"noteUserId\":\"" + AppTests.USER_ID + "\""));
    }

    @Test
    public void showsTheTagOfAnImageOnce() throws Exception {
        // Only the second image has a tag, with a position and a letter direction; the first has
        // none.
        server.answer("GET", "/dis/note/42", "{\"id\":\"42\",\"userName\":\"小红\",\"content\":\"好吃的面包\",\"status\":0,"
                + "\"auditStatus\":1,\"noteResourceList\":[{\"url\":\"http://img.example/a.jpg\",\"resourceType\":0},"
                + "{\"url\":\"http://img.example/b.jpg\",\"resourceType\":0,\"tag\":\"面包店\",\"tagPosition\":\"50,30\",\"letterDirection\":\"3\"}]}");
        DisDetailActivity activity = openNote();
        View preview = activity.findViewById(R.id.dis_detail_note_preview_layout);

        // the banner turns to the tagged image by itself
        AppTests.waitUntil(() -> AppTests.shown(preview, "面包店") > 0);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Exactly one view may show the tag text, so a tag drawn twice fails.
        assertEquals(1, AppTests.shown(preview, "面包店"));
    }

    @Test
    public void sharesThePosterToWeChatMoments() throws Exception {
        DisDetailActivity activity = openNote();
        installWeChat(activity);

        activity.findViewById(R.id.dis_detail_share_btn).performClick();
        // The Moments entry of the share dialog opens the poster as a popup window, found through
        // the application's shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_share_circle_layout).performClick();
        View poster = shadowOf(AppTests.app()).getLatestPopupWindow().getContentView();
        assertEquals("好吃的面包", ((TextView) poster.findViewById(R.id.share_goods_subject)).getText().toString());
        // Sizes are known only after layout, and the sent image is compared with them.
        AppTests.waitUntil(poster::isLaidOut);
        View card = poster.findViewById(R.id.share_goods_layout);
        poster.findViewById(R.id.share_btn).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The share leaves as an activity intent to the com.tencent.mm package. Its extras are
        // turned back into a SendMessageToWX.Req.
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(intent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        byte[] image = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap sent = BitmapFactory.decodeByteArray(image, 0, image.length);
        // The card must be taller than half its width, and the sent bitmap must have exactly the
        // card's width and height.
        assertTrue(card.getHeight() > card.getWidth() / 2);
        assertEquals(card.getWidth() + "x" + card.getHeight(), sent.getWidth() + "x" + sent.getHeight());
    }

    /** WeChat as the SDK expects it on the device: its signing certificate and a supported SDK level. */
    private static void installWeChat(DisDetailActivity activity) throws Exception {
        // The SDK's own expected signature is read by reflection, so the installed package's
        // certificate equals what the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        // The package is installed through Robolectric's package manager shadow, so the SDK finds
        // it on the device.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }
}
