/*
 * Deletes one address by appending params[0] to the address path, and onPostExecute reports a
 * Boolean outcome to the listener.
 */
package com.jz.community.moduleshopping.address.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 删除收货地址，params[0] 为地址id；返回是否删除成功
 */
public class DeleteAddressTask extends RxTask<String, Integer, Boolean> {

    private ITaskCallbackListener taskListener;

    /**
     * Set only from the response callback; it stays null after a failure.
     */
    private Response mResponse;

    public DeleteAddressTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.taskListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        OkHttpUtil.delete("https://api.shop.example/uuc/user-addres/" + params[0], new HashMap(), new ResponseCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });
        // True only when the callback has stored a response by this point and OkHttp's
        // isSuccessful reports a 2xx code; a failure or a missing response gives false.
        return mResponse != null && mResponse.isSuccessful();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }
}
