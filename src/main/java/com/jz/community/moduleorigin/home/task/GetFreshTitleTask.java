/*
 * Fetches a front category list from a different home endpoint than GetCategoriesTitleTask, with
 * no parameters. The body is parsed into OriginCategoriesTitle and reported to the listener, or
 * null is reported when the response is null or empty.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;

public class GetFreshTitleTask extends RxTask<String, Integer, OriginCategoriesTitle> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFreshTitleTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected OriginCategoriesTitle doInBackground(String... params) {

        // Task arguments play no part in the request, so params may be empty.
        String response = OkHttpUtil.get("https://api.shop.example/kps/home/front-category");
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, OriginCategoriesTitle.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginCategoriesTitle originCategoriesTitle) {
        // The listener must handle a null result, which comes from an empty or missing response
        // body.
        taskListener.doTaskComplete(originCategoriesTitle);
        super.onPostExecute(originCategoriesTitle);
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
