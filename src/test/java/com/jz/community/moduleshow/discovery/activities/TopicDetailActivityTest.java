/*
 * Opens TopicDetailActivity through its ARouter route with topicId 5, against StubServer answers
 * for the topic, its notes and the user's notes in it, then taps the talk button. When the topic
 * and an empty user-note list both load, the tap starts ReleaseNoteActivity with topicId and
 * subjectTitle extras. When the topic has no answer, the tap starts nothing.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Intent;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.moduleshow.R;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Topics: the topic opened by its route shows its title and notes; a user with no note in
 * it yet is taken to the release screen with the topic filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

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
    public void showsTheTopicAndJoinsIt() throws Exception {
        server.answer("GET", "/dis/topic/5", "{\"title\":\"早餐打卡\",\"content\":\"<p>晒出你的早餐</p>\"}");
        server.answer("GET", "/dis/note", "{\"totalPages\":1,\"content\":[{\"id\":\"42\",\"content\":\"豆浆油条\",\"userName\":\"小红\"}]}");
        // The empty array means the user has no note in topic 5 yet, which is the case that leads
        // to the release screen.
        server.answer("GET", "/dis/note/user/5", "[]");

        TopicDetailActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/TopicDetailActivity")
                .withString("topicId", "5"));
        assertNotNull(AppTests.waitForText(activity, "豆浆油条"));
        assertNotNull(AppTests.waitForText(activity, "早餐打卡"));
        // The tap's outcome depends on the user-note reply. So the test waits for that request,
        // sleeps 300 ms while the reply comes back, and passes through waitUntil once more before
        // tapping.
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/dis/note/user/5") != null);
        Thread.sleep(300);
        AppTests.waitUntil(() -> true);

        activity.findViewById(R.id.button_talk).performClick();
        Intent release = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseNoteActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("5", release.getStringExtra("topicId"));
        // subjectTitle comes from the title in the topic reply.
        assertEquals("早餐打卡", release.getStringExtra("subjectTitle"));
    }

    @Test
    public void postingWaitsForTheTopicThatFailedToLoad() throws Exception {
        // No answer is set for /dis/topic/5, so the topic does not load. The notes and user-note
        // answers match the first test, leaving the topic as the one difference.
        server.answer("GET", "/dis/note", "{\"totalPages\":1,\"content\":[{\"id\":\"42\",\"content\":\"豆浆油条\",\"userName\":\"小红\"}]}");
        server.answer("GET", "/dis/note/user/5", "[]");

        TopicDetailActivity activity = AppTests.open(ARouter.getInstance().build("/moduleShow/TopicDetailActivity")
                .withString("topicId", "5"));
        assertNotNull(AppTests.waitForText(activity, "豆浆油条"));
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "GET", "/dis/note/user/5") != null);
        Thread.sleep(300);
        AppTests.waitUntil(() -> true);

        activity.findViewById(R.id.button_talk).performClick();
        // While the topic is missing, the tap must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
