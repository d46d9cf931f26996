/*
 * POSTs a cart item's id and new quantity to a separate cart endpoint and reports a
 * BaseResponseInfo to the listener. The ResponseCallback stores the Response in mResponse, and its
 * status decides the result. A 200 status produces an info with code 200, any other status parses
 * the reply body as BaseResponseInfo, and an empty reply yields null. No dialog is shown, and
 * cancel does nothing beyond the base class.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 功能描述：更新购物车中的商品数量-使用原接口
 */
public class UpdateOriginCartGoodsNumTask extends RxTask<String, Integer, BaseResponseInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Assigned only by the onResponse callback and read right after post returns.
     */
    private Response mResponse;

    public UpdateOriginCartGoodsNumTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;

    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        BaseResponseInfo baseResponseInfo=null;

        String result = OkHttpUtil.post("https://sapi.community.example/kps/shoppingCart/item",
                getParam(params[0],params[1]),true,new ResponseCallback() {
                    @Override
                    public void onResponse(Response response) {
                        mResponse = response;
                    }

                    @Override
                    public void onFailure(IOException e) {

                    }
                });

        if(!Preconditions.isNullOrEmpty(result)){

            // The status comes from this call's captured Response. A 200 ignores the body, while
            // any other code maps the body onto BaseResponseInfo to carry the error details.
            if(mResponse.code()==200) {
                baseResponseInfo = new BaseResponseInfo();
                baseResponseInfo.setCode(mResponse.code());
            }else {
                //解析错误信息
                baseResponseInfo = JsonUtils.parseObject(result,BaseResponseInfo.class);
            }

        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo addCartResultBean) {
        // Receives null when the reply was empty, so the listener must check before use.
        taskListener.doTaskComplete(addCartResultBean);
        super.onPostExecute(addCartResultBean);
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
     * Both values are sent as strings, and unlike the PATCH-based cart task no cart type is
     * included.
     */
    private HashMap<String,Object> getParam(String itemId,String num){
        HashMap<String, Object> params = new HashMap<>();

        params.put("itemId",itemId);
        params.put("num",num);

        return params;
    }
}
