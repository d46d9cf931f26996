/*
 * Sends the like request for one blog post as a PUT with an empty parameter map, parses the reply
 * into a FavoriteBean and delivers it, or null, to the listener. A progress dialog covers the
 * request from onPreExecute until the result is delivered or the task is cancelled.
 */
package com.jz.community.moduleshoppingguide.neighbor.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;

import java.util.HashMap;

/**
 * 点赞
 */
public class FavoriteTask extends RxTask<String,Integer, BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean>{

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public FavoriteTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean doInBackground(String... strings) {
        // Only strings[0], the blog id, is used. Running with no arguments throws before the
        // request.
        String result= OkHttpUtil.put("https://api.community.example/ncs/oauth2/blogs/" + strings[0] + "/favorite",new HashMap<>());
        if(!Preconditions.isNullOrEmpty(result)){
            return  JsonUtils.parseObject(result, BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean.class);
        }
        // No parsing is tried on a null or empty response.
        return null;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean favoriteBean) {
        // The listener is called before the dismiss, so its UI updates happen while the dialog is
        // still up.
        taskListener.doTaskComplete(favoriteBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(favoriteBean);
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
