/*
 * Loads the full shopping cart list for platformId 101 and 121, parses it into NewCartListInfo and
 * hands it to the listener. The request can be wrapped in a progress dialog. onPreExecute shows
 * the dialog only when needDialog is set, and onPostExecute and onCancelled close it. The dialog
 * is opened and closed through the static ProgressDialogManager, and the task never holds it.
 */
package com.jz.community.moduleshopping.shopCart.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.shopCart.bean.NewCartListInfo;

import java.util.HashMap;

public class GetShopCartListTask extends RxTask<String, Integer, NewCartListInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    //是否需要dialog
    private boolean needDialog;

    public GetShopCartListTask(Activity activity, ITaskCallbackListener taskListener, boolean needDialog) {
        super(activity);

        this.activity = activity;
        this.taskListener = taskListener;
        this.needDialog = needDialog;
    }

    @Override
    protected NewCartListInfo doInBackground(String... strings) {
        String json = OkHttpUtil.get("https://api.shop.example/cat/carts", getParam());
        // A null or empty body returns early without parsing, so the listener receives null.
        if (Preconditions.isNullOrEmpty(json))
            return null;

        return JsonUtils.parseObject(json, NewCartListInfo.class);
    }

    @Override
    protected void onPostExecute(NewCartListInfo cartListInfo) {
        this.taskListener.doTaskComplete(cartListInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(cartListInfo);
    }

    @Override
    protected void onPreExecute() {
        // The dialog appears only when the caller asked for it at construction.
        if (this.needDialog)
            ProgressDialogManager.showDialog(this.activity);

        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        if (this.needDialog)
            ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        // Both ids travel as one comma-separated value, "101,121", under the single platformId
        // key.
        params.put("platformId", "101,121");

        return params;
    }
}
