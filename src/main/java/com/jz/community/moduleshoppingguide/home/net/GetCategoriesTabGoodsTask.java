/*
 * Fetches one page of goods under a show category from the channel service and hands the parsed
 * CategoriesGoodsBean to a callback listener. doInBackground takes three strings in order: the
 * category id, which is appended to the path, then page and size. getParam adds those to a
 * cityCode read from the stored region and, when set, a sort key. onPostExecute passes the bean,
 * or null when the response string is null or empty, to the listener and then runs the superclass
 * hook.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;

import java.util.HashMap;

public class GetCategoriesTabGoodsTask extends RxTask<String, Integer, CategoriesGoodsBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Optional sort key, set only by the three-argument constructor; when it is null or empty
     * getParam leaves it out of the query.
     */
    private String sort;

    public GetCategoriesTabGoodsTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    public GetCategoriesTabGoodsTask(Activity activity, ITaskCallbackListener taskListener,String sort) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
        this.sort=sort;
    }
    @Override
    protected CategoriesGoodsBean doInBackground(String... url) {
        // For arguments ("12", "1", "20") this requests .../chunnel-show-categories/12 with page=1
        // and size=20; fewer than three arguments throw ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-show-categories/"+url[0],getParam(url[1],url[2]));
        CategoriesGoodsBean info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,CategoriesGoodsBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(CategoriesGoodsBean info) {
        // The listener is called even when info is null, so it must handle a missing or unparsed
        // response.
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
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
     * 传递的参数
     **/
    private HashMap<String, Object> getParam(String page,String size) {
        HashMap<String, Object> param = new HashMap<>();
        // Unlike the other tasks, cityCode is not taken from the call arguments but from the
        // region saved through BaseSpUtils for this activity.
        param.put("cityCode",  BaseSpUtils.getInstance().getRegion(activity).getId());
        param.put("page",page);
        param.put("size",size);
        if (!Preconditions.isNullOrEmpty(sort)){
            param.put("sort",sort);
        }
        return param;
    }
}
