/*
 * Plays a JPush notification tap as a broadcast and collects every activity the app's receiver
 * starts. It checks that the home screen comes first and the screen for the push's act comes
 * second. setUp marks the user logged in and signed in. The single test then walks through several
 * acts in order, because the "repetitionLogin" act logs the user out, and the last case depends on
 * that.
 */
package cn.talrator.communityPeople.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.talrator.communityPeople.home.ui.activity.MainActivity;

import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.moduleauthorization.login.ui.LoginActivity;
import com.jz.community.modulemine.myCard.ui.CardInvalidActivity;
import com.jz.community.modulemine.packet.ui.activity.RedPacketActivity;
import com.jz.community.moduleshopping.coupon.ui.CouponListActivity;
import com.jz.community.moduleshopping.goodsDetail.ui.NewGoodDetailActivity;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push notifications: a tapped notification opens the home screen and then the screen of
 * its act, as JPush hands it to the app's receiver, for a logged-in user who did today's sign-in too;
 * a logged-out user gets the login page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both flags are needed for a push to open its target screen rather than the login page.
        BaseSpUtils.getInstance().setIsLogin(app, true);
        BaseSpUtils.getInstance().setIsSign(app, true);
    }

    @Test
    public void eachActOpensItsScreen() {
        // Index 0 is always the home screen, which opened() checks, so index 1 is the act's own
        // screen.
        Intent order = opened("{\"act\":\"order\",\"id\":\"77\"}").get(1);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("77", order.getStringExtra("orderId"));
        assertEquals(CouponListActivity.class.getName(), target("{\"act\":\"coupon\"}"));
        assertEquals(RedPacketActivity.class.getName(), target("{\"act\":\"redpackage\"}"));
        Intent goods = opened("{\"act\":\"miaosha\",\"id\":\"9\"}").get(1);
        assertEquals(NewGoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen's url is the API base with goods id 9 at the end of the goods-sqrs
        // path.
        assertEquals("https://api.community.example/gds/goods-sqrs/9", goods.getStringExtra("url"));
        assertEquals(CardInvalidActivity.class.getName(), target("{\"act\":\"wallet\"}"));
        // For the "alluser" act, actiontype "2" opens the actionparams URL in the general web
        // screen.
        Intent web = opened("{\"act\":\"alluser\",\"actiontype\":\"2\",\"actionparams\":\"https://h5.example/news\"}").get(1);
        assertEquals(BaseX5WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/news", web.getStringExtra("url"));

        // "repetitionLogin" opens login and clears the stored login flag. So the same order push
        // that opened OrderDetailActivity above now leads to the login page.
        assertEquals(LoginActivity.class.getName(), target("{\"act\":\"repetitionLogin\"}"));
        assertFalse(BaseSpUtils.getInstance().getIsLogin(app));
        assertEquals(LoginActivity.class.getName(), target("{\"act\":\"order\",\"id\":\"77\"}"));
    }

    /** The class of the screen opened over the home screen. */
    private String target(String extra) {
        return opened(extra).get(1).getComponent().getClassName();
    }

    /** Sends the notification tap as JPush does and returns the screens it opened, the home screen first. */
    private List<Intent> opened(String extra) {
        // The action, the package-name category and the "cn.jpush.android.EXTRA" key match how
        // JPush broadcasts a tapped notification.
        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName());
        tap.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(tap);
        // Lets the receiver run and start its activities before they are read back.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity returns the most recent start first. Inserting each at index 0
        // puts the list back in start order.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Exactly two screens: any extra or missing start fails here rather than in the caller.
        assertEquals(2, started.size());
        return started;
    }
}
