/*
 * Requests one page of goods from the help-farmers goods endpoint, using fixed filter and sort
 * values. It parses the body into a Farmer and reports it to the callback. Only the page comes
 * from the caller, as execute's first argument; an empty body gives the listener null.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.Farmer;

import java.util.HashMap;

public class GetFarmerTask extends RxTask<String, Integer, Farmer> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFarmerTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected Farmer doInBackground(String... params) {
        // Only params[0] is used, as the page; an empty argument array throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/gds/goods-helpFarmers",getParam(params[0]));
        Farmer chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, Farmer.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(Farmer s) {
        // The listener must handle null, which it gets whenever the body was empty.
        taskListener.doTaskComplete(s);
        super.onPostExecute(s);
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
     * Besides page and size, the map fixes filter to "source::4" and sort to "saledesc". For page
     * "1" it holds page "1", size "10", that filter and that sort.
     */
    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", loadIndex);
        params.put("size", "10");
        params.put("filter", "source::4");
        params.put("sort","saledesc");
        return params;
    }
}
