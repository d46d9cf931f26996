/*
 * Drives the neighbour circle screens NeighborCircleActivity, NeighborMainActivity and
 * NeighborMessageActivity against a StubServer. Before each test, preferences mark the user as
 * logged in with uid 1 and a nickname. Tests answer the circle header, a posts page and the like
 * and comment endpoints, build a screen, wait for the post, then click like or comment and wait
 * for the line built from the answered nickname. Other tests follow the header to the profile and
 * then to its member list, tap the publish icon once membership status is stored, and check that
 * the profile's quit button sends only the quit request.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Neighbour circles: a circle lists its posts; liking one and commenting on it send the
 * requests and show the like and the comment under the post; a tap on the circle opens its
 * profile, and there on its members the member list. On the circles' main screen of a member, the
 * publish icon opens the publish form.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborCircleActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Login flag and user info are written to preferences before any activity is built, so
        // screens read them on creation; this nickname is also the one the like and comment
        // answers return.
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
        LoginBaseInfo me = new LoginBaseInfo();
        me.setUid("1");
        me.setNickname("小李");
        BaseSpUtils.getInstance().setUserBaseInfo(RuntimeEnvironment.getApplication(), me);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void likesAndCommentsAPost() throws Exception {
        server.answer("GET", "/ncs/oauth2/circles/12", "{\"id\":\"12\",\"circleName\":\"曲江邻里\",\"userNum\":\"30\"}");
        // Two answers on the posts path: without a query it is empty, and with page=0 it holds one
        // post with empty favorite and reply lists.
        server.answer("GET", "/ncs/oauth2/blogs/12/blogs", "{\"_embedded\":{\"content\":[]}}");
        server.answer("GET", "/ncs/oauth2/blogs/12/blogs?page=0", "{\"_embedded\":{\"content\":[{\"id\":\"300\",\"nickName\":\"王阿姨\","
                + "\"content\":\"楼下新开了面包店\",\"addTime\":\"2026-12-16 08:00:00\",\"favorite\":[],\"replyVos\":[]}]},"
                + "\"page\":{\"totalPages\":1}}");
        // The nickname in the like answer is what the like line shows after the click.
        server.answer("PUT", "/ncs/oauth2/blogs/300/favorite", "{\"userId\":\"1\",\"nickName\":\"小李\"}");
        server.answer("POST", "/ncs/oauth2/blogs/300/commentreply", "{\"reUserId\":\"1\",\"reNickName\":\"小李\",\"content\":\"周末去看看\"}");

        NeighborCircleActivity activity = Robolectric.buildActivity(NeighborCircleActivity.class,
                new Intent().putExtra("circle_id", "12")).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "楼下新开了面包店");
        assertNotNull(AppTests.findText(screen, "王阿姨"));

        // With one post on screen, findViewById reaches that post's like button; findViewById
        // returns the first match, so with more posts it would pick the first.
        screen.findViewById(R.id.iv_praise_btn).performClick();
        // The like line is a heart followed by the nickname from the like answer.
        assertNotNull(AppTests.waitForText(screen, "♥ 小李"));

        screen.findViewById(R.id.snsBtn).performClick();
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        // The comment dialog's input is found with the editText helper, which returns the first
        // EditText in depth-first order.
        editText(input.getWindow().getDecorView()).setText("周末去看看");
        AppTests.findText(input.getWindow().getDecorView(), "发送").performClick();
        // The comment shows as the nickname, a full-width colon and the text, taken from the
        // comment answer.
        assertNotNull(AppTests.waitForText(screen, "小李：周末去看看"));
        RecordedRequest comment = AppTests.lastRequest(server, "POST", "/ncs/oauth2/blogs/300/commentreply");
        assertEquals("POST", comment.getMethod());
        assertTrue(comment.getBody().readUtf8().contains("周末去看看"));

        // The circle name in the header starts the profile; AppTests.start builds the activity
        // from that started intent so the test can go on inside it.
        AppTests.tap(AppTests.waitForText(screen, "曲江邻里"));
        NeighborMessageActivity profile = AppTests.start(AppTests.nextStarted());
        // The member count 30 is shown with a suffix; tapping it starts the member list with the
        // circle's id and name as extras.
        AppTests.tap(AppTests.waitForText(profile, "30位"));
        Intent members = AppTests.nextStarted();
        assertEquals(NeighborPersonsActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("12", members.getStringExtra("circle_id"));
        assertEquals("曲江邻里", members.getStringExtra("circle_name"));
    }

    /** One post in circle 12 that nobody has liked yet (no favorite list), and the like that answers it. */
    private void answerAPostWithNoLikes() {
        // The favorite key is left out entirely, not sent as an empty list, so the like must show
        // on a post that has no like list at all.
        server.answer("GET", "/ncs/oauth2/blogs/12/blogs?page=0", "{\"_embedded\":{\"content\":[{\"id\":\"300\",\"nickName\":\"王阿姨\","
                + "\"content\":\"楼下新开了面包店\",\"addTime\":\"2026-12-16 08:00:00\",\"replyVos\":[]}]},\"page\":{\"totalPages\":1}}");
        server.answer("PUT", "/ncs/oauth2/blogs/300/favorite", "{\"userId\":\"1\",\"nickName\":\"小李\"}");
    }

    @Test
    public void likesAPostThatHasNoLikesYet() throws Exception {
        server.answer("GET", "/ncs/oauth2/circles/12", "{\"id\":\"12\",\"circleName\":\"曲江邻里\",\"userNum\":\"30\"}");
        answerAPostWithNoLikes();

        NeighborCircleActivity activity = Robolectric.buildActivity(NeighborCircleActivity.class,
                new Intent().putExtra("circle_id", "12")).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppTests.waitForText(screen, "楼下新开了面包店");
        screen.findViewById(R.id.iv_praise_btn).performClick();
        assertNotNull(AppTests.waitForText(screen, "♥ 小李"));
    }

    @Test
    public void aMemberLikesAPostThatHasNoLikesYetOnTheMainScreen() throws Exception {
        // The circle's own header is left unanswered: once it loads, the screen reloads the list from
        // its first page, and a reload that lands after the tap would redraw the post without the like.
        server.answer("GET", "/ncs/oauth2/circles/user/exists", "{\"id\":\"12\",\"circleName\":\"曲江邻里\"}");
        answerAPostWithNoLikes();

        // Built without extras; the circle comes from the user/exists answer.
        NeighborMainActivity main = Robolectric.buildActivity(NeighborMainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        AppTests.waitForText(screen, "楼下新开了面包店");
        screen.findViewById(R.id.iv_praise_btn).performClick();
        assertNotNull(AppTests.waitForText(screen, "♥ 小李"));
    }

    @Test
    public void aCircleWithoutAMemberCountStillShowsItsHeader() throws Exception {
        // userNum is left out; the header must still show the name and open the profile.
        server.answer("GET", "/ncs/oauth2/circles/12", "{\"id\":\"12\",\"circleName\":\"曲江邻里\"}");
        answerAPostWithNoLikes();

        NeighborCircleActivity activity = Robolectric.buildActivity(NeighborCircleActivity.class,
                new Intent().putExtra("circle_id", "12")).setup().get();
        AppTests.tap(AppTests.waitForText(activity.getWindow().getDecorView(), "曲江邻里"));
        assertEquals(NeighborMessageActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void publishIconOpensTheForm() throws Exception {
        server.answer("GET", "/ncs/oauth2/circles/user/exists", "{\"id\":\"12\",\"circleName\":\"曲江邻里\"}");

        NeighborMainActivity main = Robolectric.buildActivity(NeighborMainActivity.class).setup().get();
        // Waits until the exists answer has been stored as circle status 1, then lays the window
        // out before tapping the publish icon.
        AppTests.waitUntil(() -> BaseSpUtils.getInstance().getCircleStatus(main) == 1);
        AppTests.layOut(main.getWindow().getDecorView());
        AppTests.tap(main.findViewById(R.id.neighbor_main_publish));
        assertEquals(PublishMessageActivity.class.getName(), AppTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aMemberQuitsTheCircleFromItsProfile() throws Exception {
        server.answer("GET", "/ncs/oauth2/circles/12", "{\"id\":\"12\",\"circleName\":\"曲江邻里\",\"userNum\":\"30\"}");
        server.answer("GET", "/ncs/oauth2/circles/user/exists", "{\"id\":\"12\",\"circleName\":\"曲江邻里\"}");
        // The quit request answers code 200.
        server.answer("PUT", "/ncs/oauth2/circlequit", "{\"code\":200}");

        NeighborMessageActivity profile = Robolectric.buildActivity(NeighborMessageActivity.class,
                new Intent().putExtra("circle_id", "12")).setup().get();
        AppTests.tap(AppTests.waitForText(profile, "退出圈子"));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "PUT", "/ncs/oauth2/circlequit") != null);
        assertNotNull(AppTests.lastRequest(server, "PUT", "/ncs/oauth2/circlequit"));
        // No request may reach circleuser, so the quit button sends only the quit and no other
        // circle request.
        assertNull(AppTests.lastRequest(server, "PUT", "/ncs/oauth2/circleuser"));
    }

    /**
     * Depth-first search that returns the first EditText at or under view, checking view itself
     * first, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
