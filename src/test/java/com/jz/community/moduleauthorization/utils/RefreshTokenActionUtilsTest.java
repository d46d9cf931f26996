/*
 * Checks the token refresh through a real screen whose list request the stub server always rejects
 * with 401. Before each test the user is marked logged in, with access token "old" and refresh
 * token "ref-1". In one case the refresh succeeds and the next list request carries the new bearer
 * token, then the push id is bound to the user. In the other the refresh is refused, which clears
 * the logged-in flag and shows a login dialog.
 */
package com.jz.community.moduleauthorization.utils;

import android.app.AlertDialog;
import android.content.Context;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.reflection.refreshtoken.RefreshTokenActionReflectUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.identityCard.ui.IdentityCardListActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session: a logged-in user's request that the server rejects (401) makes the app spend
 * the stored refresh token on a new access token, which the next request carries; a rejected
 * refresh token logs the user out and offers the login over the screen in front. The push id is
 * bound to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshTokenActionUtilsTest {

    private final StubServer server = new StubServer();
    /**
     * The application context holds the same preferences that the activity reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final BaseSpUtils sp = BaseSpUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The refresh path runs only for a logged-in user, so the flag is set along with both
        // tokens.
        sp.setIsLogin(app, true);
        sp.setUserId(app, "42");
        sp.setAccessToken(app, "old");
        sp.setRefreshToken(app, "ref-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rejectedRequestRefreshesTheTokenThatTheNextRequestCarries() throws Exception {
        server.answer("GET", "/uuc/user-identity-cards/page", 401, "{}");
        server.answer("POST", "/lgn/refreshToken", "{\"access_token\":\"new\"}");
        server.answer("POST", "/bms/savejpushid", "{\"code\":200}");
        // Opening the list screen sends the first list request, which gets the 401.
        IdentityCardListActivity cards = Robolectric.setupActivity(IdentityCardListActivity.class);
        // The refresh runs asynchronously, so the test waits until the new token is stored.
        AppTests.waitUntil(() -> "new".equals(sp.getAccess_token(app)));
        assertEquals("new", sp.getAccess_token(app));
        String sent = AppTests.lastRequest(server, "POST", "/lgn/refreshToken").getBody().readUtf8();
        // The refresh POST spends the stored refresh token.
        assertTrue(sent, sent.contains("\"refresh_token\":\"ref-1\""));

        ((SmartRefreshLayout) cards.findViewById(R.id.id_card_swipeRefreshLayout)).autoRefresh();
        // Earlier list requests carried the old token. The test waits for one sent after
        // autoRefresh that carries "Bearer new".
        AppTests.waitUntil(() -> "Bearer new".equals(AppTests.lastRequest(server, "GET", "/uuc/user-identity-cards/page").getHeader("Authorization")));
        assertEquals("Bearer new", AppTests.lastRequest(server, "GET", "/uuc/user-identity-cards/page").getHeader("Authorization"));

        RefreshTokenActionReflectUtils.jumpBindJupshPage(cards, "push-7");
        AppTests.waitUntil(() -> AppTests.lastRequest(server, "POST", "/bms/savejpushid") != null);
        String bind = AppTests.lastRequest(server, "POST", "/bms/savejpushid").getBody().readUtf8();
        // The stored user id "42" is sent as the number 42 next to the push id.
        assertTrue(bind, bind.contains("\"jpushid\":\"push-7\"") && bind.contains("\"userid\":42"));
    }

    @Test
    public void rejectedRefreshTokenLogsOutAndOffersLogin() throws Exception {
        server.answer("GET", "/uuc/user-identity-cards/page", 401, "{}");
        // An invalid_grant message in the refresh answer counts as a rejected refresh token.
        server.answer("POST", "/lgn/refreshToken", "{\"msg\":\"error=invalid_grant\"}");
        Robolectric.setupActivity(IdentityCardListActivity.class);
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(sp.getIsLogin(app));
        assertEquals("登录已失效，请重新登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Logging out leaves the stored access token as it was.
        assertEquals("old", sp.getAccess_token(app));
    }
}
