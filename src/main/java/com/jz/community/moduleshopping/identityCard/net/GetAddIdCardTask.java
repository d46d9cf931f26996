/*
 * Creates a new identity-card record by POSTing the photo URLs, the name and the card number to
 * the identity-card endpoint in the background, along with a fixed card type and the stored user
 * id. When it completes, it passes the parsed record to the listener, or null when the response
 * body is null or empty. Callers pass exactly four strings, in this order: back photo, front
 * photo, name, card number.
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

public class GetAddIdCardTask extends RxTask<String, Integer, BaseIdCardInfo> {

    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetAddIdCardTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected BaseIdCardInfo doInBackground(String... params) {
        String url = "https://api.shop.example/uuc/user-identity-cards";
        // params[0..3] become backPhoto, frontPhoto, nameSurname and identityCardNo in getParam;
        // passing fewer than four strings throws ArrayIndexOutOfBoundsException here.
        String info = OkHttpUtil.post(url, getParam(params[0],params[1],params[2],params[3]));
        if (!Preconditions.isNullOrEmpty(info)) {
            BaseIdCardInfo entity = JsonUtils.parseObject(info, BaseIdCardInfo.class);
            return entity;
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseIdCardInfo result) {
        // The listener is called even when the result is null, so it must handle a failed or empty
        // request itself.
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
        map.put("backPhoto",params[0]);
        map.put("frontPhoto",params[1]);
        map.put("nameSurname",params[2]);
        map.put("identityCardNo",params[3]);
        map.put("identityCardType",1);
        map.put("userId",BaseSpUtils.getInstance().getUserId(activity));
        return map;
    }

}
