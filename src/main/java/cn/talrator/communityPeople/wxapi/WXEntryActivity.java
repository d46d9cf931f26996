package cn.talrator.communityPeople.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.jz.community.basecomm.utils.LoggerUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat SDK results. Every response path ends with finish(), except an authorize
 * response that is not a SendAuth.Resp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static int RESPONSE_TYPE_AUTHORIZE = 1;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replace the stored intent so later getIntent() calls see this callback and not the one
        // that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LoggerUtils.fLog().i("微信回调类型：" + baseReq.getType());
    }

    /**
     * 微信回调
     */
    @Override
    public void onResp(BaseResp resp) {
        LoggerUtils.fLog().i("微信回调类型：" + resp.getType());
        LoggerUtils.fLog().i("微信回调状态码：" + resp.errCode);
        if (resp.getType() == 19) {
            finish();
        }
        else if (resp.getType() == RESPONSE_TYPE_AUTHORIZE) {
            handelSendAuthInfo(resp);
        } else if (resp.errCode != 0) {
            finish();
        }else {
            finish();
        }
    }

    /**
     * Passes the auth code and openId back to the app as a local broadcast. A response of another class
     * is ignored, and the activity then stays open.
     */
    private void handelSendAuthInfo(BaseResp resp){
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp result = (SendAuth.Resp) resp;
            Intent weiXinIntent = new Intent();
            weiXinIntent.putExtra("code", result.code);
            weiXinIntent.putExtra("openId", resp.openId);
            weiXinIntent.setAction("COMM_PAY_WEIXIN_RESULT_INTENT");
            // A local broadcast, limited to this package, keeps the code and openId from reaching
            // other installed apps, and only this app can send them to its screens.
            weiXinIntent.setPackage(getPackageName());
            LocalBroadcastManager.getInstance(this).sendBroadcast(weiXinIntent);
            finish();
        }

    }

}
