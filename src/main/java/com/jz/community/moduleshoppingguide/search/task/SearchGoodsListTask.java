/*
 * Runs a goods search as an RxTask. doInBackground sends a GET with the keyword, sort flag and
 * page, then parses the JSON into BaseGoodsInfo. onPostExecute hands the result to the callback
 * listener; the result is null when the response was null or empty.
 */
package com.jz.community.moduleshoppingguide.search.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * Description: 搜索商品列表
 */
public class SearchGoodsListTask extends RxTask<String,Integer, BaseGoodsInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public SearchGoodsListTask(Activity activity,ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        BaseGoodsInfo goodsInfo = null;
        String getUrl = "https://api.shop-service.example/gds/goods-sqrs";
        // Expects at least three params, in the order keyword, sort type, page.
        String retData = OkHttpUtil.get(getUrl, getParam(params[0], params[1], params[2]));
        if(!Preconditions.isNullOrEmpty(retData)) {
            goodsInfo = JsonUtils.parseObject(retData, BaseGoodsInfo.class);
        }
        return goodsInfo;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo goodsInfo) {
        // The listener runs before the superclass's post-execute handling.
        taskListener.doTaskComplete(goodsInfo);
        super.onPostExecute(goodsInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String key, String sortType, String page) {
        HashMap<String, Object> param = new HashMap<>();
        // For keyword "rice" and region id 3, the filter becomes
        // "shopType::1|title::rice|citycode::3"; the keyword is joined in unchanged.
        param.put("filter","shopType::1|title::"+key+"|citycode::"+ BaseSpUtils.getInstance().getRegion(activity).getId());
        //0（默认排序），其他按价格降序
        if("0".equals(sortType)){
            param.put("sort","");
        }else{
            param.put("sort","pricedesc");
        }
        param.put("page",page);
        // The page size is fixed at 10 results.
        param.put("size",10);
        return param;
    }
}
