/*
 * Checks an order limit for a product and SKU with a GET, showing a progress dialog from
 * onPreExecute until onPostExecute or onCancelled. requests[0], requests[1] and requests[2] are
 * passed as goodsId, count and skuId, along with a fixed platform id and the isIntegtal flag from
 * construction. Unlike the bind tasks, an empty body never produces null: a fresh BaseResponseInfo
 * is returned instead, so the listener always receives an object. A non-empty body is parsed and
 * keeps whatever code it carries.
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

public class GetGoodsSkuTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Filled by the ResponseCallback during get; it is only read in the empty-body branch.
     */
    private Response mResponse;
    /**
     * Stays 0 when the two-argument constructor is used, and is sent unchanged as a request
     * parameter.
     */
    private int isIntegtal=0;

    public GetGoodsSkuTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }


    public GetGoodsSkuTask(Activity activity, ITaskCallbackListener taskListener, int isIntegtal) {
        super(activity);
        this.activity = activity;
        this.isIntegtal = isIntegtal;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/ods/orders/goods-limit";
        // Argument order matters: getParam takes goodsId, count, skuId, which matches requests[0],
        // [1], [2].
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
            // The HTTP status is not copied onto a parsed body, so getCode reports the body's own
            // code in this branch.
            baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else {
            baseResponseInfo = new BaseResponseInfo();
            // The status comes from the response stored by the callback, when one was received
            // before get returns.
            if (mResponse != null) {
                baseResponseInfo.setCode(mResponse.code());
            }
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo params) {
        taskListener.doTaskComplete(params);
        // The dialog closes after the listener returns.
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
        // Dismissing here keeps the dialog from staying open when the task is cancelled.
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
        params.put("platformId", "101");
        params.put("goodsId", goodsId);
        params.put("skuId", skuId);
        // The flag is sent as the int set by the constructor, 0 unless the three-argument form
        // supplied another value.
        params.put("isIntegtal",isIntegtal);
        // Only count is converted to a number; goodsId and skuId are sent as the caller's strings.
        params.put("count", ConverterUtils.toInt(count));
        return params;
    }

}
