/*
 * Loads discovery data over HTTP in the background and passes the parsed NewDiscoveryInfo to the
 * listener given at construction. The constructor's type picks the HTTP method for a single fixed
 * URL. doInBackground returns the parsed object, or null, and onPostExecute forwards that value
 * unchanged. Any string arguments are ignored.
 */
package cn.talrator.communityPeople.home.net;

import android.app.Activity;

import cn.talrator.communityPeople.home.bean.NewDiscoveryInfo;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;

/*发现数据接口*/
public class GetNewDiscoveryTask extends RxTask<String, Integer, NewDiscoveryInfo> {

    public GetNewDiscoveryTask(Activity activity, ITaskCallbackListener itc,int type) {
        super(activity);
        this.activity = activity;
        this.taskListener = itc;
        this.type = type;
    }

    /**
     * Selects the request method. Only 1 means GET; any other value, such as 0, 2 or -1, sends a
     * POST.
     */
    private int type;
    private Activity activity;
    private ITaskCallbackListener taskListener;

    @Override
    protected NewDiscoveryInfo doInBackground(String... strings) {
        String result = null;
        NewDiscoveryInfo newDiscoveryInfo = null;
        // Both branches call the same URL and parse the reply the same way, so the choice affects
        // only the HTTP method.
        if (type == 1){
            result = OkHttpUtil.get("https://api.community.example/dis/discovery");
            if (!Preconditions.isNullOrEmpty(result)) {
                newDiscoveryInfo = JSON.parseObject(result,NewDiscoveryInfo.class);
            }
        }else{
            result = OkHttpUtil.post("https://api.community.example/dis/discovery");
            // An empty or null reply leaves newDiscoveryInfo null, which is what the listener then
            // receives.
            if (!Preconditions.isNullOrEmpty(result)) {
                newDiscoveryInfo = JSON.parseObject(result,NewDiscoveryInfo.class);
            }
        }

        return newDiscoveryInfo;
    }

    @Override
    protected void onPostExecute(NewDiscoveryInfo newDiscoveryInfo) {

        // The listener must accept null, which arrives when the reply was empty on either branch.
        this.taskListener.doTaskComplete(newDiscoveryInfo);

        super.onPostExecute(newDiscoveryInfo);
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
