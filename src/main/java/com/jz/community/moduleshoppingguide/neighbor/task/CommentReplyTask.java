/*
 * Posts a reply to a blog comment and delivers the parsed ReplyVosBean, or null, to the listener.
 * doInBackground builds the path from the blog id and the body from four more arguments via
 * getParam. The dialog shown in onPreExecute is dismissed after the listener runs or when the task
 * is cancelled.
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
 * 回复评论
 */
public class CommentReplyTask extends RxTask<String,Integer, BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean>{

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public CommentReplyTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean doInBackground(String... strings) {
        // Expects five arguments in this order: blog id, content, poNickName, poUserId and reType.
        // For example, ("7", "hi", "nick", "42", "1") posts to blogs/7/commentreply with
        // content=hi and reType=1.
        String result= OkHttpUtil.post("https://api.community.example/ncs/oauth2/blogs/" + strings[0] + "/commentreply",getParam(strings[1],strings[2],strings[3],strings[4]));
        if(!Preconditions.isNullOrEmpty(result)){
            return  JsonUtils.parseObject(result, BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean.class);
        }
        // An empty or null response skips parsing, and the listener receives null.
        return null;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean replyVosBean) {
        taskListener.doTaskComplete(replyVosBean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(replyVosBean);
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * Each value is stored as given. HashMap accepts null values, so a null argument becomes a
     * null entry rather than an error.
     */
    private HashMap<String,Object> getParam(String content,String poNickName, String poUserId, String reType){
        HashMap<String,Object>  params=new HashMap();
        params.put("content",content);
        params.put("poNickName",poNickName);
        params.put("poUserId",poUserId);
        params.put("reType",reType);
        return params;
    }
}
