/*
 * Starts the shop chat through CustomServerUtils and reads the intent it fires. The web screen's
 * URL is built from the shop id, the stored access token, the goods id and the order number.
 */
package com.jz.community.basecomm.utils.customServerUrl;

import android.app.Application;
import android.content.Intent;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's customer-service chat opens in the web screen with the shop's pane, the user's
 * token, the goods and the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomServerUtilsTest {

    @Test
    public void opensTheShopChatPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The token must be stored first, because the URL reads it from BaseSpUtils.
        BaseSpUtils.getInstance().setAccessToken(app, "token-1");

        // The shop id "42" becomes chatPaneId=shop_42. The int argument 1 does not appear in the
        // URL.
        CustomServerUtils.startCustomServerActivity(app, "42", 1, "sku-7", "order-9");

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseX5WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://chat.service.example/index.html?chatPaneId=shop_42&accessToken=token-1&skuid=sku-7&orderno=order-9",
                intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("isWebTitle", false));
    }
}
