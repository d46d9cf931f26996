/*
 * Receives callbacks from the WeChat SDK and turns a payment response into a success, cancel or
 * error code. That code is broadcast inside this app's package, and the activity closes itself.
 * The SDK delivers its result in the intent given at creation or in a later new intent, and both
 * go through the same handleIntent call with this activity as the handler.
 */
package cn.talrator.communityPeople.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.talrator.communityPeople.pay.constants.CommUnityPayConstants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信支付结果，以广播交给发起支付的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without an app id, because here it is only used to parse the incoming intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the existing activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int payResult;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payResult = CommUnityPayConstants.PAY_RESULT_SUCCESS;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                payResult = CommUnityPayConstants.PAY_RESULT_CANCEL;
            } else {
                payResult = CommUnityPayConstants.PAY_RESULT_ERROR;
            }
            Intent payIntent = new Intent(CommUnityPayConstants.WEIXIN_PAY_INTENT_ACTION);
            payIntent.putExtra("payResult", payResult);
            // Limiting the broadcast to this package means only receivers inside this app get the
            // payment result.
            payIntent.setPackage(getPackageName());
            sendBroadcast(payIntent);
        }
        // Runs for every response type, so non-payment callbacks also close the page, just without
        // a broadcast.
        finish();
    }
}
