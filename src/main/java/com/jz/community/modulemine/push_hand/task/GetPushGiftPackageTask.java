/*
 * Fetches the gift-pack goods for sharing in the background and gives the parsed
 * PushGiftPackageInfo to the listener. This task parses with JsonUtils instead of fastjson
 * directly. A null or empty response skips parsing and reaches the listener as null.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.push_hand.bean.PushGiftPackageInfo;

/**
 *
 * 获取分享礼包商品
 *
 */

public class GetPushGiftPackageTask extends RxTask<String, String, PushGiftPackageInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetPushGiftPackageTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected PushGiftPackageInfo doInBackground(String... params) {
        // Takes no parameters; any arguments to execute are ignored.
        String reponseStr = OkHttpUtil.get("https://api.service.example/shr/share-giftpacks-goodsid");
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JsonUtils.parseObject(reponseStr, PushGiftPackageInfo.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(PushGiftPackageInfo pushGiftPackageInfo) {
        // Called for every finished run, including one that produced null.
        taskListener.doTaskComplete(pushGiftPackageInfo);
        super.onPostExecute(pushGiftPackageInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
