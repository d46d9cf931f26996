/*
 * Posts the user's mobile number together with a price and a sign, both taken from the execute
 * arguments, to the WiFi update endpoint. The reply is parsed as BaseResponseInfo, or becomes null
 * when it is empty, and is passed to the listener on completion. The mobile number is read from
 * stored user info through the activity when the request is built.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 提交当前用户手机号、价格和签名，更新WiFi
 */
public class AddWifiDayTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public AddWifiDayTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        // Requires two arguments in order: strings[0] is the price and strings[1] is the sign.
        String result = OkHttpUtil.post("https://api.community.example/sqr-wifi-stag/sqr/updatePlus", getParam(strings[0], strings[1]), true);
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo bean) {
        // A null bean means the response string was empty.
        taskListener.doTaskComplete(bean);
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String price, String sign){
        HashMap<String,Object> map = new HashMap();
        // Reads the stored user info at request time, so it depends on that info being present for
        // this activity.
        map.put("mobile", BaseSpUtils.getInstance().getUserBaseInfo(activity).getMobi());
        // Price and sign are sent exactly as the caller's strings, without conversion.
        map.put("price", price);
        map.put("sign", sign);
        return map;
    }

}
