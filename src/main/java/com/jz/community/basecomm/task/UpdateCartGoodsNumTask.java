/*
 * Sends a PATCH that sets the quantity of one cart entry and passes a BaseResponseInfo to the
 * listener. The body carries the new count and the cart type, which is 1 unless the three-argument
 * constructor sets another value. The ResponseCallback stores the Response in mResponse, and
 * doInBackground reads the status code from it after the call returns. No progress dialog is
 * shown.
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
 * 功能描述：更新购物车中的商品数量
 */
public class UpdateCartGoodsNumTask extends RxTask<String, Integer, BaseResponseInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Set only in onResponse and read right after the PATCH returns. The failure callback never
     * assigns it.
     */
    private Response mResponse;
    //购物车类型，默认为1
    private int cartType=1;

    public UpdateCartGoodsNumTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    public UpdateCartGoodsNumTask(Activity activity, ITaskCallbackListener taskListener, int cartType) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.cartType = cartType;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        BaseResponseInfo baseResponseInfo = null;
        String result = OkHttpUtil.patch("https://api.shop.example/cat/carts/"+params[0],
                getParam(params[1]), new ResponseCallback() {
                    @Override
                    public void onResponse(Response response) {
                        mResponse = response;
                    }

                    @Override
                    public void onFailure(IOException e) {

                    }
                });

        // An empty result skips both branches, so the listener receives null.
        if(!Preconditions.isNullOrEmpty(result)){

            // Success is decided by the HTTP status, not the body. For example, status 200 yields
            // an info with code 200 whatever the body says, while status 400 parses the body for
            // the server's error details.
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
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {
        taskListener.doTaskComplete(baseResponseInfo);
        super.onPostExecute(baseResponseInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String num){
        HashMap<String, Object> params = new HashMap<>();

        params.put("num",num);
        // cartType goes in as an Integer, while num stays the string the caller passed.
        params.put("type",cartType);
        return params;
    }
}
