/*
 * Saves an edited delivery address in the background. getParam turns the positional string params
 * into a named map and adds the user id, and doInBackground sends that map with OkHttpUtil.put. A
 * non-empty body is parsed into BaseAddressInfo, otherwise null is returned. onPostExecute
 * forwards the result to the listener before the base class's handling.
 */
package com.jz.community.moduleshopping.address.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;

import java.util.HashMap;

/**
 * 修改收货地址。参数依次为：地区、是否默认、姓名、电话、地址id、详细地址、省、市、区、街道编码
 */
public class UpdateAddressTask extends RxTask<String, Integer, BaseAddressInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public UpdateAddressTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected BaseAddressInfo doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-addres";
        String info = OkHttpUtil.put(url, getParam(params));
        if (!Preconditions.isNullOrEmpty(info)) {
            return JsonUtils.parseObject(info, BaseAddressInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseAddressInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    /**
     * 组装参数
     */
    private HashMap<String, Object> getParam(String... params) {
        // Indexes 0 to 9 are read by position, so callers need at least ten values in the
        // documented order; fewer throws ArrayIndexOutOfBoundsException and extra values are
        // ignored. For example, the fifth value (index 4) becomes "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", params[0]);
        map.put("isDefault", params[1]);
        map.put("name", params[2]);
        map.put("phone", params[3]);
        map.put("id", params[4]);
        map.put("addressDetails", params[5]);
        map.put("provinceCode", params[6]);
        map.put("cityCode", params[7]);
        map.put("areaCode", params[8]);
        map.put("townCode", params[9]);
        // userId is looked up through the activity each time the map is built, not taken from
        // params.
        map.put("userId", BaseSpUtils.getInstance().getUserId(activity));
        return map;
    }
}
