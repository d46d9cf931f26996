/*
 * Requests a mini-program code image address by building a GET URL from the caller's fragments. It
 * returns the trimmed reply text, with no JSON parsing. The listener receives that string, or null
 * when the reply is empty.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.Preconditions;

/**
 * 生成小程序码：execute(page 参数, scene 参数)，两段依次拼成请求的 query，
 * 返回小程序码图片的地址，失败时为 null
 */
public class GetWxShareCodeTask extends RxTask<String, Integer, String> {

    private ITaskCallbackListener taskListener;

    public GetWxShareCodeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder url = new StringBuilder(Constant.GET_GOODS_SHARE_CODE_URL).append('?');
        // Fragments are joined with no separator, so callers must include keys and '&' themselves.
        // For example, execute("page=a", "&scene=b") gives URL?page=a&scene=b. With no arguments
        // the URL simply ends in '?'.
        for (String param : params) {
            url.append(param);
        }
        String result = OkHttpUtil.get(url.toString());
        // Trimming drops surrounding whitespace or line breaks, so the string can be used directly
        // as an image address.
        return Preconditions.isNullOrEmpty(result) ? null : result.trim();
    }

    @Override
    protected void onPostExecute(String codeImage) {
        taskListener.doTaskComplete(codeImage);
        super.onPostExecute(codeImage);
    }
}
