/*
 * Requests one page of a single shop's goods from the same goods endpoint as GetFarmerTask, adding
 * a shop term to the fixed filter. It parses the result into a FeatureShop and passes it, or null
 * for an empty body, to the callback.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureShop;

import java.util.HashMap;

public class GetFeatureTask extends RxTask<String, Integer, FeatureShop> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFeatureTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected FeatureShop doInBackground(String... params) {
        // Needs two arguments: params[0] is the page and params[1] the shop id. Calling execute
        // with fewer throws ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/gds/goods-helpFarmers",getParam(params[0],params[1]));
        FeatureShop chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, FeatureShop.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(FeatureShop s) {
        // The callback must handle null, since an empty body is not turned into an empty
        // FeatureShop.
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
     * filter joins the fixed source term and the shop term with '|', so shopId "12" gives
     * "source::4|shopId::12". Page "1" then gives page "1", size "10", that filter and sort
     * "saledesc".
     */
    private HashMap<String, Object> getParam(String loadIndex,String shopId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", loadIndex);
        params.put("size", "10");
        params.put("filter","source::4|shopId::"+shopId);
        params.put("sort","saledesc");
        return params;
    }
}
