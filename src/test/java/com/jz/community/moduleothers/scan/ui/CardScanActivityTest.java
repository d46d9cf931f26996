/*
 * Opens the card screen the way My cards does, by routing a bundle through ARouter and building
 * the activity from the intent that this records. Native graphics mode makes the bitmaps hold real
 * pixels. That lets the shared decoder read the QR code back and compare it with the card number.
 */
package com.jz.community.moduleothers.scan.ui;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleothers.R;
import com.jz.community.moduleothers.scan.ScanTests;
import com.jz.community.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card side: a card opened from My cards shows its own QR code and details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanActivityTest {

    private final StubServer server = new StubServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Marks the user as logged in through the stored flag alone.
        BaseSpUtils.getInstance().setIsLogin(app, true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheCardsQrCode() throws Exception {
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[{\"id\":\"8\",\"cardno\":\"9900123456789\","
                + "\"cardtype\":2,\"productName\":\"加油卡\",\"subAmount\":\"50\"}]}}");
        // the bundle My cards sends for a card of type 2
        Bundle card = new Bundle();
        card.putString("cardno", "9900123456789");
        card.putString("cardId", "8");
        card.putInt("cardType", 2);
        card.putString("brandImage", "");
        card.putString("brandName", "加油卡");
        card.putString("amount", "50");
        // Navigating with the application context only records the intent, so the next line builds
        // the activity from it.
        ARouter.getInstance().build("/moduleOther/cardScan").with(card).navigation(app);
        CardScanActivity activity = Robolectric.buildActivity(CardScanActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The screen is laid out on each poll. Decode returns null until the image view holds a
        // bitmap it can read.
        AppTests.waitUntil(() -> {
            AppTests.layOut(screen);
            ImageView qr = screen.findViewById(R.id.iv_home_qr_qrcode);
            return qr != null && ScanTests.decode(qr) != null;
        });
        assertEquals("9900123456789", ScanTests.decode(screen.findViewById(R.id.iv_home_qr_qrcode)));
        // The card's productName shows with the 快捷加油 prefix in brackets.
        assertEquals("[快捷加油]加油卡", ((TextView) screen.findViewById(R.id.tv_home_qr_name)).getText().toString());
        // The toolbar stays hidden on the card screen.
        assertEquals(View.GONE, screen.findViewById(R.id.home_qr_toolbar).getVisibility());
    }
}
