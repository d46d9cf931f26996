/*
 * Updates an existing identity-card record by sending a PUT to the same endpoint that the add task
 * posts to. It sends the same fields plus the record's id. The request runs in the background, and
 * the parsed record, or null when the response is null or empty, goes to the listener. Callers
 * pass five strings: back photo, front photo, name, card number, then the record id.
 */
package com.jz.community.moduleshopping.identityCard.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.identityCard.info.BaseIdCardInfo;

import java.util.HashMap;

public class GetUpdateIdCardTask extends RxTask<String, Integer, BaseIdCardInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetUpdateIdCardTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected BaseIdCardInfo doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-identity-cards";
        // The id is at index 4, after the four fields shared with the add task, so indices 0-3
        // keep the add task's order; fewer than five strings throws
        // ArrayIndexOutOfBoundsException.
        String info = OkHttpUtil.put(url, getParam(params[0],params[1],params[2],params[3],params[4]));
        if (!Preconditions.isNullOrEmpty(info)) {
            BaseIdCardInfo entity = JsonUtils.parseObject(info, BaseIdCardInfo.class);
            return entity;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseIdCardInfo result) {
        // The listener is called with null too, so it must check before it reads fields.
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
    private HashMap<String, Object> getParam(String...params ) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is put in the map first, but HashMap does not keep insertion order, so the order
        // of fields in the sent body is not fixed.
        map.put("id",params[4]);
        map.put("backPhoto",params[0]);
        map.put("frontPhoto",params[1]);
        map.put("nameSurname",params[2]);
        map.put("identityCardNo",params[3]);
        map.put("identityCardType",1);
        map.put("userId",BaseSpUtils.getInstance().getUserId(activity));
        return map;
    }

}
