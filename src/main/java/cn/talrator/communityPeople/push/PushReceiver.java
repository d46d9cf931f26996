/*
 * Receives broadcasts from the push SDK and logs registration, custom message, notification,
 * rich-push and connection events, acting only when the user opens a notification. In that case
 * onReceive hands the extras to processCustomMessage. It parses the JSON extra into a PushInfo,
 * stores its act and id in fields, starts MainActivity, and then opens a page chosen by act.
 * Logged-out users are sent to the login route for the account pages. printBundle only builds a
 * log string of the extras and changes no state.
 */
package cn.talrator.communityPeople.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.talrator.communityPeople.home.ui.activity.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.modulemine.myCard.ui.CardInvalidActivity;
import com.jz.community.modulemine.packet.ui.activity.RedPacketActivity;
import com.jz.community.moduleshopping.coupon.ui.CouponListActivity;
import com.jz.community.moduleshopping.goodsDetail.ui.NewGoodDetailActivity;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {

    /**
     * Filled from the parsed notification extra inside processCustomMessage and read by its
     * dispatch chain in the same call; act picks the target page and id is handed to it.
     */
    private String act;
    private String id;
    private static final String TAG = "JPush";
    /**
     * The whole parsed extra; the alluser branch reads actiontype and actionparams from it.
     */
    private PushInfo pushInfo;

    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null; each branch that reads extras returns early on null, while the connection
        // branch reads straight from the intent.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            if (bundle == null) {
                return;
            }
            // Stored as an int, so it is read with getInt, which yields 0 if the key is missing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            if (bundle == null) {
                return;
            }

            // Any exception from parsing or starting activities is caught and printed, so a bad
            // payload cannot crash the receiver.
            try {
                processCustomMessage(context, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            if (bundle == null) {
                return;
            }
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // A null bundle yields an empty string, so the log line in onReceive still builds.
        if (bundle == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Int and boolean keys use typed getters, because getString on those values returns
            // null instead of the value.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped rather than handed to the JSON parser.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field gets its own line. For example, an extra of
                    // {"act":"order","id":"7"} yields lines ending "[act - order]" and "[id - 7]"
                    // under the extra key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra is only logged; lines already appended stay in the output.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 解析通知的附加数据并跳转到对应页面
    private void processCustomMessage(Context context, Bundle bundle) throws Exception {
        // With an empty extra no parse happens, and act and id are not reassigned here.
        String string = bundle.getString("cn.jpush.android.EXTRA");
        if (!Preconditions.isNullOrEmpty(string)) {
            pushInfo = JsonUtils.parseObject(string, PushInfo.class);
            act = pushInfo.getAct();
            id = pushInfo.getId();
        }
        // The main screen is opened first so the target page opens on top of it. Every start here
        // adds FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an Activity.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Log.e(TAG, "extras:" + string);
        if ("order".equals(act)) {
            // A logged-out user gets the login page instead of the order page; the same rule
            // guards coupon, red packet and wallet.
            if (!BaseSpUtils.getInstance().getIsLogin(context)) {
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                return;
            }
            Intent mIntent = new Intent(context, OrderDetailActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The pushed id is passed to the order page as its order id.
            mIntent.putExtra("orderId", id);
            context.startActivity(mIntent);
        } else if ("coupon".equals(act)) {
            if (!BaseSpUtils.getInstance().getIsLogin(context)) {
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                return;
            }
            Intent mIntent = new Intent(context, CouponListActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if ("redpackage".equals(act)) {
            if (!BaseSpUtils.getInstance().getIsLogin(context)) {
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                return;
            }
            Intent mIntent = new Intent(context, RedPacketActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if ("miaosha".equals(act)) {
            // No login check here; the goods page receives a full URL built from the pushed id.
            Intent mIntent = new Intent(context, NewGoodDetailActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The goods page URL is a fixed goods path with the pushed id appended, so id 42 makes
            // the URL end in "/42".
            mIntent.putExtra("url", "https://api.community.example/gds/goods-sqrs/" + id);
            context.startActivity(mIntent);
        } else if ("alluser".equals(act)) {
            // actiontype picks the target: 2 opens actionparams as a titled web page, 3 a
            // merchant's goods by shop id, 4 a goods detail URL built like the miaosha case, and 5
            // a shop home page. Any other value opens nothing beyond the main screen. For example,
            // actiontype "3" with actionparams "88" routes to the merchant page with shopId 88.
            int actionType = ConverterUtils.toInt(pushInfo.getActiontype());
            String actionParams = pushInfo.getActionparams();

            switch (actionType) {
                case 2://网页
                    context.startActivity(new Intent(context, BaseX5WebActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("isWebTitle", true)
                            .putExtra("url", actionParams));
                    break;
                case 3://商户详情-商户类型
                    // ARouter resolves the target by its path string; the id travels as a string
                    // extra.
                    ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity").withString("shopId", actionParams).navigation();
                    break;
                case 4://商品详情-商品类型
                    ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url", "https://api.community.example/gds/goods-sqrs/" + actionParams).navigation();
                    break;
                case 5://内部行为-店铺类型
                    ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", actionParams).navigation();
                    break;
            }
        } else if ("wallet".equals(act)) {
            if (!BaseSpUtils.getInstance().getIsLogin(context)) {
                RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
                return;
            }
            Intent mIntent = new Intent(context, CardInvalidActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if ("repetitionLogin".equals(act)) {
            // Clears the stored login flag first, then posts a ToLoginEvent with password login
            // off for RxBus subscribers and opens the login route. No login check applies because
            // the session is being ended.
            BaseSpUtils.getInstance().setIsLogin(context, false);
            ToLoginEvent toLoginEvent = new ToLoginEvent();
            toLoginEvent.setToPwdLogin(false);
            RxBus.getInstance().post(toLoginEvent);
            RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
        }
    }

}
