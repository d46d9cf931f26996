/*
 * Fetches the child regions of one parent region in the background: doInBackground sends a GET to
 * the regions URL with the map built by getParam, parses a non-empty body into RegionsInfo and
 * otherwise returns null. onPostExecute passes the result it receives, possibly null, to the
 * listener before the base class runs.
 */
package com.jz.community.moduleshopping.address.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.address.bean.RegionsInfo;

import java.util.HashMap;

/**
 * 获取下级行政区划。params[0] 为上级id（省级传"0"），params[1] 为状态
 */
public class GetRegionsTask extends RxTask<String, Integer, RegionsInfo> {

    private ITaskCallbackListener taskListener;

    public GetRegionsTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.taskListener = listener;
    }

    @Override
    protected RegionsInfo doInBackground(String... params) {
        String url = "https://api.region-service.example/dic/ty-config-regions";
        // params[0] and params[1] are read without a length check, so the task must be started
        // with at least two values; fewer throws ArrayIndexOutOfBoundsException.
        String info = OkHttpUtil.get(url, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(info)) {
            return JsonUtils.parseObject(info, RegionsInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegionsInfo result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    private HashMap<String, Object> getParam(String parentId, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("status", status);
        return map;
    }
}
