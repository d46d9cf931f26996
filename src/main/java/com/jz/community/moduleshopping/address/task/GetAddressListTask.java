/*
 * Loads the current user's delivery addresses in the background: doInBackground appends the user
 * id from BaseSpUtils to the address URL, sends a GET and parses a non-empty body into
 * UserAddressInfo, returning null otherwise. onPostExecute passes the result it receives, null
 * included, to the listener and only then runs the base class's handling.
 */
package com.jz.community.moduleshopping.address.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.bean.UserAddressInfo;

/**
 * 获取当前用户的收货地址列表
 */
public class GetAddressListTask extends RxTask<String, Integer, UserAddressInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetAddressListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected UserAddressInfo doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-addres/user-id/" + BaseSpUtils.getInstance().getUserId(activity);
        String info = OkHttpUtil.get(url);
        if (!Preconditions.isNullOrEmpty(info)) {
            return JsonUtils.parseObject(info, UserAddressInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(UserAddressInfo result) {
        // The listener is called without a null check, so a listener must be supplied. It runs
        // before super.onPostExecute, so anything the base class does afterwards happens after the
        // callback.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
