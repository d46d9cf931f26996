/*
 * Fetches one page of ten goods from the goods-sqrs endpoint and passes the parsed BaseGoodsInfo,
 * or null, to the listener. Results can be narrowed by an optional goods id, shop id and category,
 * and a fixed set of flags is always sent. The caller passes five positional strings, which
 * doInBackground hands straight to getParam. getParam builds the pipe-separated filter expression
 * from them.
 */
package com.jz.community.moduleshopping.shopCart.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetSpellGoodsListTask extends RxTask<String, Integer, BaseGoodsInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSpellGoodsListTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);

        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... strings) {
        // Needs at least five arguments, in the order page, goods id, shop id, categories, sort;
        // with fewer, ArrayIndexOutOfBoundsException is thrown.
        String json = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs", getParam(strings[0], strings[1], strings[2], strings[3], strings[4]));
        if (!Preconditions.isNullOrEmpty(json))
            return JsonUtils.parseObject(json, BaseGoodsInfo.class);
        return null;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo baseGoodsInfo) {
        this.taskListener.doTaskComplete(baseGoodsInfo);
        super.onPostExecute(baseGoodsInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String spellGoodId, String shopId, String categories, String sort) {
        StringBuilder stringBuilder = new StringBuilder();
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        // Page size is fixed at 10 and stored as an Integer, while page stays the caller's String.
        param.put("size", 10);

        // Each criterion that is present adds key::value plus a trailing pipe, so the fixed flags
        // can be appended directly after it.
        if (!Preconditions.isNullOrEmpty(spellGoodId)) {
            stringBuilder.append("id::"+spellGoodId);
            stringBuilder.append("|");
        }

        if (!Preconditions.isNullOrEmpty(shopId)) {
            stringBuilder.append("shopId::"+shopId);
            stringBuilder.append("|");
        }

        if (!Preconditions.isNullOrEmpty(categories)) {
            stringBuilder.append("categoryId::"+categories);
            stringBuilder.append("|");
        }

        // For id 5, no shop and category 3, the filter becomes
        // id::5|categoryId::3|isRegionShopGoods::0|source::0|buyType::9|distributionType::9; with
        // no criteria only the fixed part is sent.
        if (!Preconditions.isNullOrEmpty(stringBuilder.toString())){
            param.put("filter", stringBuilder.toString()+"isRegionShopGoods::0|source::0|buyType::9|distributionType::9");
        }else
            param.put("filter", "isRegionShopGoods::0|source::0|buyType::9|distributionType::9");

        // sort is put into the map exactly as given, with no check.
        param.put("sort", sort);
        return param;
    }
}
