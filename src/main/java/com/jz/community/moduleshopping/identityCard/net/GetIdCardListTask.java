/*
 * Fetches one page of the user's identity cards with a GET request in the background. It passes
 * the parsed IdCardInfo to the listener, or null when the response is null or empty. The caller
 * supplies only the page as the first parameter, while page size and filter are fixed in getParam.
 */
package com.jz.community.moduleshopping.identityCard.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.identityCard.info.IdCardInfo;

import java.util.HashMap;

public class GetIdCardListTask extends RxTask<String, Integer, IdCardInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetIdCardListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected IdCardInfo doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-identity-cards/page";
        // Only params[0] is read and any further strings are ignored; calling execute with no
        // arguments throws ArrayIndexOutOfBoundsException.
        String info = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(info)) {
            IdCardInfo entity = JsonUtils.parseObject(info, IdCardInfo.class);
            return entity;
        }
        return null;
    }

    @Override
    protected void onPostExecute(IdCardInfo result) {
        // This also runs with null, so the listener has to check before it reads the page or its
        // embedded content.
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
     * 组装参数
     */
    private HashMap<String, Object> getParam(String page ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        // Each request asks for 10 records per page, whatever page the caller passes.
        map.put("size",10);
        map.put("filter",1);
        return map;
    }

}
