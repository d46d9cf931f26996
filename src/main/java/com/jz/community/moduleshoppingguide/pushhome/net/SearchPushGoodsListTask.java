/*
 * Searches shareable goods by title keyword in the stored region and returns one page of ten
 * results as CategoriesGoodsBean. A progress dialog is shown in onPreExecute. It is dismissed
 * after the callback runs or when the task is cancelled. The callback gets null if the response is
 * null or empty.
 */
package com.jz.community.moduleshoppingguide.pushhome.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;

import java.util.HashMap;

public class SearchPushGoodsListTask extends RxTask<String, Integer, CategoriesGoodsBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public SearchPushGoodsListTask(Activity activity,ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    }

    @Override
    protected CategoriesGoodsBean doInBackground(String... strings) {
        // execute must be given at least three strings, in the order keyword, sort, page, or the
        // indexing of strings throws.
        String result = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs",getParam(strings[0],strings[1],strings[2]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CategoriesGoodsBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(CategoriesGoodsBean categoriesGoodsBean) {
        taskListener.doTaskComplete(categoriesGoodsBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(categoriesGoodsBean);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String keyWord,String sort,String page){
        HashMap<String, Object> map = new HashMap<>();
        // The filter is one pipe-separated string of key::value pairs. The keyword is inserted as
        // given, and the city code is read from the stored region on each call.
        map.put("filter", "isShareGoods::1|isRegionShopGoods::0|title::" + keyWord + "|citycode::" + BaseSpUtils.getInstance().getRegion(activity).getCode());
        map.put("sort", sort);
        map.put("page", page);
        // Page size is fixed at ten here, independent of any size the caller keeps.
        map.put("size", 10);
        return map;
    }

}
