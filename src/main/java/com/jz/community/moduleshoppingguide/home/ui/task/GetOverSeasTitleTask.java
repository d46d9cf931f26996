/*
 * Fetches the title entries for a category id and city on a background thread and passes the
 * parsed list to the listener. The first two execute arguments are read as category id, then city
 * code. getParam adds a fixed platformId of "101", and OkHttpUtil.get sends all three as query
 * parameters. A non-empty body is parsed as a JSON array of OverSeasTitle, an empty or null body
 * gives null, and onPostExecute forwards either result to doTaskComplete.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasTitle;

import java.util.HashMap;
import java.util.List;

public class GetOverSeasTitleTask extends RxTask<String, Integer, List<OverSeasTitle>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetOverSeasTitleTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<OverSeasTitle> doInBackground(String... strings) {
        String url = "https://api.mall.example/chn/chunnel-categories-sqr/cityCode";
        // Argument order matters here. strings[0] is the category id and strings[1] is the city
        // code, matching getParam's parameter order rather than the order in its doc comment.
        String str = OkHttpUtil.get(url, getParam(strings[0], strings[1]));
        if (!Preconditions.isNullOrEmpty(str)) {
            List<OverSeasTitle> bean= JsonUtils.parseArray(str, OverSeasTitle.class );
            return bean;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<OverSeasTitle> overSeasTitles) {
        taskListener.doTaskComplete(overSeasTitles);
        super.onPostExecute(overSeasTitles);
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
     * cityCode : 城市编码
     * categoryId: 卖场id
     */
    private HashMap<String, Object> getParam(String categoryId, String cityCode) {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("platformId", "101");
        hashMap.put("categoryId", categoryId);
        hashMap.put("cityCode", cityCode);
        return hashMap;
    }
}
