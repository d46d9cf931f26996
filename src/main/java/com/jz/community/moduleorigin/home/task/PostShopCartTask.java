/*
 * Adds a product to the shopping cart with a POST. getParam reads the saved NearMarket, takes the
 * id of the first supermarket in its embedded content, and converts that id and the product id
 * argument with ConverterUtils.toLong. The response is parsed as NearMarket and handed to the
 * listener, or null is handed over for an empty body. A saved near-market with at least one entry
 * must exist before this runs.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class PostShopCartTask extends RxTask<String, Integer, NearMarket> {
    /**
     * The activity is the context used by getParam to read the saved NearMarket.
     */
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public PostShopCartTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected NearMarket doInBackground(String... params) {
        String url;
        // getParam runs here, so the saved supermarket is read at execution time and not at
        // construction.
        url = OkHttpUtil.post("https://api.shop.example/kps/shoppingCart/addProduct", getParam(params[0]), true);
        if (!Preconditions.isNullOrEmpty(url)) {
            return JsonUtils.parseObject(url, NearMarket.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(NearMarket s) {
        // The listener receives the parsed response, or null, before the base class completes.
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

    private HashMap<String, Object> getParam(String productId) {
        NearMarket nearmarket = BaseSpUtils.getInstance().readNearMarket(activity);
        HashMap<String, Object> params = new HashMap<>();
        // Only the first supermarket in the saved list is used. If that list is empty, get(0)
        // throws IndexOutOfBoundsException.
        params.put("supermarketId", ConverterUtils.toLong(nearmarket.get_embedded().getContent().get(0).getId()));
        // The product id arrives as a string and is converted to a long, so "42" is sent as 42.
        params.put("productId", ConverterUtils.toLong(productId));
        return params;
    }
}
