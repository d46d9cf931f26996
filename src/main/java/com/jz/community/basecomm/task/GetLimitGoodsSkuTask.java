/*
 * Checks a time-limited sale's purchase limit for a product and SKU with a GET. requests[0],
 * requests[1] and requests[2] become goodsId, count and skuId. A progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute or onCancelled. A non-empty body is parsed as is. An
 * empty body yields a new BaseResponseInfo, so the listener never gets null. That object carries
 * the HTTP status only if the callback stored a Response.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class GetLimitGoodsSkuTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Set by onResponse during get and read only when the body is empty.
     */
    private Response mResponse;

    public GetLimitGoodsSkuTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/sale/time-limit/goods-limit";
        // Unlike GetGoodsSkuTask, no platform id or isIntegtal flag is sent; the map holds only
        // the three caller values.
        String result = OkHttpUtil.get(url, getParam(requests[0], requests[1], requests[2]), new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
        BaseResponseInfo baseResponseInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else {
            baseResponseInfo = new BaseResponseInfo();
            // If no Response was stored, the new object keeps the default code of
            // BaseResponseInfo.
            if (mResponse != null) {
                baseResponseInfo.setCode(mResponse.code());
            }
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo params) {
        taskListener.doTaskComplete(params);
        // The dialog closes only after the listener has handled the result.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(params);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * 获取参数
     * @param goodsId
     * @param count 商品数量
     * @param skuId id
     * @return
     */
    private HashMap<String, Object> getParam(String goodsId, String count, String skuId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("skuId", skuId);
        // count is converted to an int; the two ids are sent as the caller's strings.
        params.put("count", ConverterUtils.toInt(count));
        return params;
    }

}
