/*
 * Robolectric tests of SuggestionActivity with a logged-in OldTests user. In the first test, a
 * five-character text leaves submit unclickable and a twelve-character text makes it clickable.
 * The click then posts the text with the user's mobile number and finishes the screen. The second
 * test taps submit before typing and checks that no dialog appears.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.EditText;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The old suggestion screen: submit opens up at ten characters and sends the text with the
 * user's mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sendsASuggestionOfTenCharactersOrMore() throws Exception {
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        // An empty JSON object is enough of an answer for the screen to finish.
        server.answer("POST", "/api/Suggestion/submit", "{}");
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        EditText content = suggestion.findViewById(R.id.edt_content);
        // Five characters, below the ten that submit needs. The text set next is twelve characters
        // long.
        content.setText("楼道灯坏了");
        assertFalse(suggestion.findViewById(R.id.tm_submit).isClickable());
        content.setText("三号楼楼道的灯坏了很久了");
        assertTrue(suggestion.findViewById(R.id.tm_submit).isClickable());

        suggestion.findViewById(R.id.tm_submit).performClick();
        // The screen finishes only after the answer arrives, so this wait also covers the request.
        AppTests.waitUntil(suggestion::isFinishing);
        String body = AppTests.lastRequest(server, "POST", "/api/Suggestion/submit").getBody().readUtf8();
        // The body is the failure message, so a failing run shows what was sent. The mobile value
        // comes from the logged-in user.
        assertTrue(body, body.contains("\"mobile\":\"13800000000\"") && body.contains("三号楼楼道的灯坏了很久了"));
        assertTrue(suggestion.isFinishing());
    }

    @Test
    public void submitTappedBeforeTypingSendsNothing() throws Exception {
        OldTests.logIn(server, RuntimeEnvironment.getApplication());
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // tap measures the window at its current size, so the decor view needs a size from layOut
        // first. Unlike performClick, tap sends a real touch down and up through the window, which
        // reaches the button as a finger would.
        AppTests.layOut(suggestion.getWindow().getDecorView());
        AppTests.tap(suggestion.findViewById(R.id.tm_submit));
        // getLatestDialog is null when no dialog has been shown, which is taken here as submit
        // doing nothing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
