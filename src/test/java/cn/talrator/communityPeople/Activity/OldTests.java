package cn.talrator.communityPeople.Activity;

import android.content.Context;

import com.jz.community.stubs.server.StubServer;

import cn.talrator.communityPeople.AppTests;
import cn.talrator.communityPeople.net.UserManager;

/**
 * What the old-version tests share: its own logged-in user (through its UserManager) and the
 * addresses the stand-in lists for them.
 */
final class OldTests {

    static final String USER = "{\"id\":7,\"name\":\"张三\",\"phone\":\"13800000000\",\"token\":\"t7\",\"userKey\":\"k7\"}";
    static final String ADDRESSES = "[{\"addressId\":5,\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"陕西省\","
            + "\"city\":\"西安市\",\"district\":\"绿地小区\",\"districtId\":9,\"street\":\"1号楼\",\"isDefault\":1}]";

    private OldTests() {
    }

    /** Logs in through UserManager with the stand-in answering. */
    static void logIn(StubServer server, Context context) throws InterruptedException {
        server.answer("POST", "/api/User/login", USER);
        UserManager.getInstance(context).login("13800000000", "secret", user -> { });
        AppTests.waitUntil(() -> UserManager.getInstance(context).isLoggedIn());
    }
}
