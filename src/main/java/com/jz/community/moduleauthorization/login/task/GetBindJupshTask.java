/*
 * Sends a binding request to the savejpushid endpoint. The ID passed as the first argument is
 * combined with the stored user ID and OS details, and the parsed BaseResponseInfo, or null on an
 * empty reply, goes to the listener. No progress dialog is shown. The same endpoint is also
 * declared in LoginResetPwdApi.
 */
package com.jz.community.moduleauthorization.login.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommSystemUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * desc:	 绑定消息推送
 **/
public class GetBindJupshTask extends RxTask<String, Integer, BaseResponseInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetBindJupshTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String url = "https://api.community.example/bms/savejpushid";
        // Unlike every other task here, this post passes a third argument, true, alongside the URL
        // and the map.
        String result = OkHttpUtil.post(url, getParam(params[0]), true);
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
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
     * The user ID is read from BaseSpUtils at request time, so the body carries whatever ID was
     * saved before the task ran. usertype is fixed to member, and ostype is the Integer 1 rather
     * than a string.
     */
    private HashMap<String, Object> getParam(String jpushId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseSpUtils.getInstance().getUserId(activity));
        map.put("usertype", "member");
        map.put("jpushid", jpushId);
        map.put("osversion", CommSystemUtil.getSystemVersion());
        map.put("ostype", 1);
        map.put("manufacturers", CommSystemUtil.getDeviceBrand());
        return map;
    }
}
