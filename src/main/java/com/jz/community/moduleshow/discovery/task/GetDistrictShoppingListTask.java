/*
 * Loads one page of the area shopping list from the orders service and parses it into a
 * DistrictShopping. The caller passes the page as the first argument and the area code as the
 * second, and getParam fixes the page size at ten. The result, or null for an empty reply, goes to
 * the listener in onPostExecute.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.DistrictShopping;

import java.util.HashMap;

public class GetDistrictShoppingListTask extends RxTask<String,Integer,DistrictShopping> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetDistrictShoppingListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected DistrictShopping doInBackground(String... params) {
        // Fewer than two arguments throws ArrayIndexOutOfBoundsException here, before any request
        // is made.
        String resultJson = OkHttpUtil.get("https://api.app.example/ods/orders/shopping-list", getParam(params[0], params[1]));
        if(!Preconditions.isNullOrEmpty(resultJson)){
            return JsonUtils.parseObject(resultJson,DistrictShopping.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DistrictShopping result) {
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

    private HashMap<String, Object> getParam(String page,String areaCode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        // Size is fixed at ten; only the page and area change between calls.
        param.put("size", "10");
        param.put("areaCode",areaCode);
        return param;
    }
}
