/*
 * Checks OkHttpUtil against a local stub server. When the app.server property is set, a request
 * keeps its path and query but goes to that server, with the replaced host in X-Original-Host. A
 * clean request with the property cleared comes back as the very same object. A 400 answer yields
 * null unless the caller passes true, which returns the error body. The server is started before
 * each test and shut down after it.
 */
package com.jz.community.basecomm.net;

import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The rule every job's requests rest on: app.server takes over scheme, host and port, keeps the
 * path and query, and names the original host; an error answer reaches only callers that ask for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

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
    public void appServerTakesSchemeHostAndPortAndKeepsPathAndQuery() throws Exception {
        server.answer("GET", "/chn/chunnel-manage-valid", "[]");
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", "029");

        // The params map becomes the query string on a GET, so cityCode=029 appears after the kept
        // path.
        assertEquals("[]", OkHttpUtil.get("https://api.shop.example/chn/chunnel-manage-valid", params));

        RecordedRequest request = server.requests().get(0);
        assertEquals("/chn/chunnel-manage-valid?cityCode=029", request.getPath());
        assertEquals("api.shop.example", request.getHeader("X-Original-Host"));
    }

    @Test
    public void errorBodyOnlyWhenAsked() throws Exception {
        server.answer("POST", "/yhq/coupon-receive", 400, "{\"message\":\"已领取\"}");
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", "7");

        // The first call passes no error flag and gets null for the 400. Only the three-argument
        // call with true returns the body.
        assertNull(OkHttpUtil.post("https://api.mall.example/yhq/coupon-receive", params));
        assertEquals("{\"message\":\"已领取\"}", OkHttpUtil.post("https://api.mall.example/yhq/coupon-receive", params, true));
        // A POST sends the params map as a JSON body.
        assertEquals("{\"couponId\":\"7\"}", server.requests().get(0).getBody().readUtf8());
    }

    @Test
    public void unsetLeavesTheRequestAsItIs() {
        System.clearProperty("app.server");
        Request request = new Request.Builder().url("https://api.shop.example/chn/chunnel-manage-valid").build();

        // assertSame checks identity, so redirect must hand back the same instance, not a copy.
        assertSame(request, OkHttpUtil.redirect(request));
    }
}
