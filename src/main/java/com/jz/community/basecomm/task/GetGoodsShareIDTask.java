/*
 * Creates a share record for a product by POSTing its id and a fixed shareType of 1, and parses
 * the reply into BaseGoodShareIdInfo. The product id comes from requests[0] and is converted to a
 * long before sending. The call uses the three-argument post overload with true. An empty or null
 * reply becomes null, and onPostExecute gives the result to the listener.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseShareInfo.BaseGoodShareIdInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetGoodsShareIDTask extends RxTask<String, Integer, BaseGoodShareIdInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetGoodsShareIDTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseGoodShareIdInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/gds/goods-shares";
        // Only requests[0] is used; it must hold the product id.
        String result = OkHttpUtil.post(url, getParam( requests[0]),true);
        BaseGoodShareIdInfo baseGoodShareIdInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            baseGoodShareIdInfo = JsonUtils.parseObject(result, BaseGoodShareIdInfo.class);
        } else {
            baseGoodShareIdInfo = null;
        }
        return baseGoodShareIdInfo;
    }

    @Override
    protected void onPostExecute(BaseGoodShareIdInfo params) {
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * 获取参数
     * @return
     */
    private HashMap<String, Object> getParam( String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is converted with ConverterUtils.toLong so the body carries a numeric value
        // instead of the caller's string.
        params.put("goodsId",ConverterUtils.toLong(goodsId));
        // The share type is fixed, so every share created here has the same type.
        params.put("shareType",1);
        return params;
    }

}
