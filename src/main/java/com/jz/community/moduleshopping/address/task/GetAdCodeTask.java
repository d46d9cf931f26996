/*
 * Looks up the geocode of an address: doInBackground sends a GET to the base address in Constant
 * with an address and city map, and parses a non-empty reply into AdCodeInfo. onPostExecute passes
 * the result, null when the reply was empty, to the listener.
 */
package com.jz.community.moduleshopping.address.task;

import android.app.Activity;

import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.bean.AdCodeInfo;

import java.util.HashMap;

/**
 * 地址转经纬度（高德地理编码）。params[0] 为地址，params[1] 为城市
 */
public class GetAdCodeTask extends RxTask<String, Integer, AdCodeInfo> {

    private ITaskCallbackListener taskListener;

    public GetAdCodeTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.taskListener = listener;
    }

    @Override
    protected AdCodeInfo doInBackground(String... params) {
        // Needs at least two params, params[0] the address and params[1] the city, or indexing
        // throws ArrayIndexOutOfBoundsException.
        String info = OkHttpUtil.get(Constant.HTTP_ADCODE_URL_BASE_HEAD, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(info)) {
            return JsonUtils.parseObject(info, AdCodeInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(AdCodeInfo result) {
        // The listener receives null when the reply was empty, before super.onPostExecute runs.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    private HashMap<String, Object> getParam(String address, String city) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("city", city);
        return map;
    }
}
