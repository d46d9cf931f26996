/*
 * Looks up one product by its id, which is appended to the request path. The JSON is parsed into
 * OriginGoodsDetail and passed to the listener, or null is passed when the body is null or empty.
 * Only the first task argument is used.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginGoodsDetail;

public class GetGoodsIdDetailTask extends RxTask<String, Integer, OriginGoodsDetail> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetGoodsIdDetailTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected OriginGoodsDetail doInBackground(String... params) {
        // For id "55" the path ends in "/products/55". Calling with no arguments throws
        // ArrayIndexOutOfBoundsException before the request.
        String response = OkHttpUtil.get("https://api.shop.example/kps/products/" + params[0]);
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, OriginGoodsDetail.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginGoodsDetail originGoodsDetail) {
        // The listener has to treat null as the result of an empty response.
        taskListener.doTaskComplete(originGoodsDetail);
        super.onPostExecute(originGoodsDetail);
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
