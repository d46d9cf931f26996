/*
 * Runs a one-off HTTP lookup of a fixed code-table entry in the background and reports the parsed
 * BaseResponseInfo to the listener given at construction. doInBackground fetches and parses, and
 * onPostExecute receives its return value and forwards it. Any string arguments passed to the task
 * are ignored.
 */
package cn.talrator.communityPeople.home.net;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

/*判断客服接口*/
public class GetCustomServiceStateTask extends RxTask<String, Integer, BaseResponseInfo> {

    public GetCustomServiceStateTask(Activity activity, ITaskCallbackListener itc) {
        super(activity);
        this.activity = activity;
        this.taskListener = itc;
    }

    private Activity activity;
    private ITaskCallbackListener taskListener;

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        String result = null;
        BaseResponseInfo baseResponseInfo = null;
        // The URL is fixed, so every run of this task queries the same entry.
        result = OkHttpUtil.get("https://api.community.example/dic/code-tables/273");
        // A null or empty body skips parsing, so null is returned and the listener must handle a
        // null result.
        if (!Preconditions.isNullOrEmpty(result)) {
            baseResponseInfo = JsonUtils.parseObject(result,BaseResponseInfo.class);
        }


        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {

        // The listener is called before the superclass hook, so it sees the result even if that
        // hook changes task state.
        this.taskListener.doTaskComplete(baseResponseInfo);

        super.onPostExecute(baseResponseInfo);
    }

    @Override
    protected void onPreExecute() {


        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
