/*
 * Drives the group-leader application screen under Robolectric against a local HTTP stub. It
 * checks both the refusal of an empty form and the JSON body that the completed form posts. Each
 * test registers canned replies for the profile fetch and the completion POST before building the
 * activity, because the page fetches as it starts; the second test's wait for exactly two requests
 * relies on that. setUp starts the stub and signs a user in, and tearDown stops it, so each test
 * sees only its own recorded requests. The second test fills the form, pulls to refresh, and
 * checks that the choices still reach the sent body.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.modulemine.R;
import com.jz.community.stubs.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying to be a group leader: a form without a name is refused with its message; the
 * filled form, with the place picked on the map, is sent and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHandApplyActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own stub and
     * its own request list.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The stub is started before login and before any activity is built, so no request can go
        // out while it is down.
        server.start();
        AppTests.login();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendsTheFilledApplication() throws Exception {
        // An empty profile leaves nothing to prefill, so the first submit below fails on the name
        // check.
        server.answer("GET", "/fcb/users/groupLeader/selfForApp", "{}");
        // Only the recorded request and isFinishing are checked afterwards, not how this reply is
        // shown.
        server.answer("POST", "/fcb/users/groupLeader/complete", "{\"id\":\"5\",\"status\":1}");

        // The push-hand home opens this page with a plain intent.
        Activity activity = Robolectric.buildActivity(PushHandApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushHandApplyActivity.class)).setup().get();
        Button submit = activity.findViewById(R.id.push_hand_apply_btn);
        // The button text is filled in after setup, so reading it before it is non-empty would
        // give a false failure.
        AppTests.waitUntil(() -> submit.getText().length() > 0);
        assertEquals("提交申请", submit.getText().toString());

        submit.performClick();
        // With every field empty, the name check must be the first refusal, and the page stays
        // open for the rest of the test.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.push_hand_apply_name)).setText("王小明");
        ((EditText) activity.findViewById(R.id.push_hand_apply_phone)).setText("13900000000");
        // The body check below expects this option to send "sex":1 and the shopkeeper option to
        // send its label as "profession".
        activity.findViewById(R.id.push_hand_apply_girl_radio_btn).performClick();
        activity.findViewById(R.id.push_hand_apply_shopkeeper_radio_btn).performClick();
        activity.findViewById(R.id.push_hand_apply_question1_radio_btn_yes).performClick();
        activity.findViewById(R.id.push_hand_apply_question2_radio_btn_no).performClick();
        activity.findViewById(R.id.push_hand_apply_question3_radio_btn_yes).performClick();
        AppTests.waitUntil(() -> true); // bound clicks are taken once a frame
        // The address row starts a picker for a result; its intent is taken from the shadow so
        // that receiveResult answers that same request.
        activity.findViewById(R.id.push_hand_apply_address_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BaseCommLocateInfo place = new BaseCommLocateInfo();
        place.address = "幸福小区";
        place.lon = "116.3";
        place.lat = "39.9";
        // The extra key must match the one the activity reads, and the cast selects the
        // Serializable overload of putExtra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("comm_location", (java.io.Serializable) place));
        // Lets the result handling run before the second submit reads the address.
        AppTests.waitUntil(() -> true);

        submit.performClick();
        // A successful completion finishes the activity; waitUntil polls until then, and the
        // assert confirms it did not just time out.
        AppTests.waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The profile lookup is a GET, so the first POST recorded is the completion request.
        RecordedRequest sent = server.requests().stream()
                .filter(r -> r.getMethod().equals("POST")).findFirst().get();
        assertEquals("/fcb/users/groupLeader/complete", sent.getPath());
        String body = sent.getBody().readUtf8();
        // Substring checks ignore field order and extra fields, and passing the body as the
        // message prints what was actually sent when a check fails.
        assertTrue(body, body.contains("\"name\":\"王小明\"") && body.contains("\"sex\":1") && body.contains("\"hasTeam\":0")
                && body.contains("\"address\":\"幸福小区\"") && body.contains("\"profession\":\"店主\"") && body.contains("\"status\":1"));
    }

    @Test
    public void keepsWhatWasFilledInOverARefresh() throws Exception {
        server.answer("GET", "/fcb/users/groupLeader/selfForApp", "{}");
        server.answer("POST", "/fcb/users/groupLeader/complete", "{\"id\":\"5\",\"status\":1}");
        Activity activity = Robolectric.buildActivity(PushHandApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushHandApplyActivity.class)).setup().get();
        Button submit = activity.findViewById(R.id.push_hand_apply_btn);
        AppTests.waitUntil(() -> submit.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.push_hand_apply_name)).setText("王小明");
        // These are the same five option clicks as in the first test, run in a loop.
        for (int id : new int[] {R.id.push_hand_apply_girl_radio_btn, R.id.push_hand_apply_shopkeeper_radio_btn,
                R.id.push_hand_apply_question1_radio_btn_yes, R.id.push_hand_apply_question2_radio_btn_no,
                R.id.push_hand_apply_question3_radio_btn_yes}) {
            activity.findViewById(id).performClick();
        }
        AppTests.waitUntil(() -> true);
        activity.findViewById(R.id.push_hand_apply_address_layout).performClick();
        BaseCommLocateInfo place = new BaseCommLocateInfo();
        place.address = "幸福小区";
        // This place carries only an address, without coordinates, and the later check looks only
        // at the address.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("comm_location", (java.io.Serializable) place));

        ((SmartRefreshLayout) activity.findViewById(R.id.push_hand_apply_btn_RefreshLayout)).autoRefresh();
        // The refresh's fetch makes the second recorded request; submitting only after the latest
        // dialog has closed keeps the click from landing while it is still showing.
        AppTests.waitUntil(() -> server.requests().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        submit.performClick();
        AppTests.waitUntil(activity::isFinishing);
        String body = server.requests().stream().filter(r -> r.getMethod().equals("POST")).findFirst().get().getBody().readUtf8();
        // The picked address and the chosen sex must survive the refresh and still appear in the
        // posted body.
        assertTrue(body, body.contains("\"address\":\"幸福小区\"") && body.contains("\"sex\":1"));
    }
}
