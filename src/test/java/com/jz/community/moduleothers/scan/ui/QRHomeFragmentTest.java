/*
 * Hosts the pay-code fragment in a bare SupportActivity and checks it against the stub server's
 * card answers, decoding the drawn codes with the shared decoder under native graphics. The first
 * test follows the served card into both codes and the labels, then taps the QR code for a fresh
 * code, then opens the full-screen code from the masked number. The second test starts logged out,
 * posts a login event on the shared RxBus, and expects the tab to load the card and open its menu.
 */
package com.jz.community.moduleothers.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.communityPeople.AppTests;

import com.jz.community.basecomm.base.SupportActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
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

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay-code tab: the member QR code and barcode are made from the served card, a tap on the
 * QR code fetches a fresh code, and the number opens the full-screen barcode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRHomeFragmentTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsServedCodesRefreshesAndOpensBarcode() throws Exception {
        // A single card with cardtype 1, so the number 8866001122334455 feeds both codes and the
        // labels below.
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[{\"id\":\"5\",\"cardno\":\"8866001122334455\","
                + "\"cardtype\":1,\"productName\":\"社区会员卡\",\"subAmount\":\"100\",\"brandIcon\":\"\"}]}}");
        // the home screen's pay-code tab holds a fragment made as MainActivity makes it
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        QRHomeFragment tab = new QRHomeFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = tab.getView();
        ImageView qrCode = page.findViewById(R.id.iv_home_qr_qrcode);
        ImageView barcode = page.findViewById(R.id.iv_home_qr_barcode);
        AppTests.waitUntil(() -> ScanTests.decode(qrCode) != null && ScanTests.decode(barcode) != null);
        assertEquals("8866001122334455", ScanTests.decode(qrCode));
        assertEquals("8866001122334455", ScanTests.decode(barcode));
        assertEquals("社区会员卡", text(page, R.id.tv_home_qr_name));
        // The subAmount 100 shows with two decimals after the currency sign.
        assertEquals("余额：¥100.00", text(page, R.id.tv_home_qr_number));
        // The card number is masked to its first four digits, followed by asterisks and the 查看数字
        // hint.
        assertEquals("8866******查看数字", text(page, R.id.tv_home_qr_numcode));
        // The cards are asked for with status 2.
        assertEquals("2", AppTests.lastRequest(server, "GET", "/wlt/my-card").getRequestUrl().queryParameter("status"));

        // Answered before the tap, so the refresh gets the new code 7700112233.
        server.answer("GET", "/wlt/card/qr-code", "{\"id\":\"5\",\"code\":\"7700112233\"}");
        qrCode.performClick();
        // Both images must change, because the barcode is redrawn from the same fresh code.
        AppTests.waitUntil(() -> "7700112233".equals(ScanTests.decode(qrCode)) && "7700112233".equals(ScanTests.decode(barcode)));
        assertEquals("7700112233", ScanTests.decode(qrCode));
        assertEquals("已刷新", text(page, R.id.tv_home_qr_shuxin_t1));
        HttpUrl refresh = AppTests.lastRequest(server, "GET", "/wlt/card/qr-code").getRequestUrl();
        assertEquals("5", refresh.queryParameter("id"));
        // The refresh names card 5 from the served card and sends mark 0.
        assertEquals("0", refresh.queryParameter("mark"));

        page.findViewById(R.id.tv_home_qr_numcode).performClick();
        // The tap records its intent on the host activity, and the full-screen activity is built
        // from that intent.
        QRShowActivity full = Robolectric.buildActivity(QRShowActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The warning must be tapped before the code area turns visible.
        full.findViewById(R.id.rl_qr_show_warning).performClick();
        assertEquals(View.VISIBLE, full.findViewById(R.id.rl_qr_show_qr).getVisibility());
        ImageView fullBarcode = full.findViewById(R.id.iv_qr_show_qr);
        AppTests.waitUntil(() -> ScanTests.decode(fullBarcode) != null);
        // The full-screen code carries the refreshed code, not the card number.
        assertEquals("7700112233", ScanTests.decode(fullBarcode));
    }

    @Test
    public void theMenuOpensAfterLoggingInFromTheTab() throws Exception {
        // Starts logged out, overriding the flag set in setUp.
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), false);
        server.answer("GET", "/wlt/my-card", "{\"_embedded\":{\"content\":[{\"id\":\"5\",\"cardno\":\"8866001122334455\","
                + "\"cardtype\":1,\"productName\":\"社区会员卡\",\"subAmount\":\"100\",\"brandIcon\":\"\"}]}}");
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        QRHomeFragment tab = new QRHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // the login screen stores the login, then tells the tab
        BaseSpUtils.getInstance().setIsLogin(RuntimeEnvironment.getApplication(), true);
        ToLoginEvent login = new ToLoginEvent();
        // The event is posted as a password login.
        login.setToPwdLogin(true);
        RxBus.getInstance().post(login);
        View page = tab.getView();
        AppTests.waitUntil(() -> "社区会员卡".equals(text(page, R.id.tv_home_qr_name)));

        // After the login, the menu opens a popup holding the money exchange row.
        AppTests.click(page.findViewById(R.id.home_qr_menu));
        assertNotNull(AppTests.latestPopup().findViewById(R.id.pop_money_exchange_rl));
    }

    /**
     * Reads a TextView's text by id. The cast fails if the id names another kind of view.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
