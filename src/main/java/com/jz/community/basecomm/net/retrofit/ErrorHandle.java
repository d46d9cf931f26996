/*
 * Reads an OkHttp response body into a string and rebuilds the response with a new body, so the
 * returned response can still be read further down the chain. A successful response with an empty
 * body gets the JSON of a BaseResponseInfo holding only the HTTP code in its place. showToast
 * posts a toast on the UI thread, but only when the context is an Activity.
 */
package com.jz.community.basecomm.net.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorHandle {

    private Context mContext;

    public ErrorHandle(Context context) {
        this.mContext = context;
    }

    /**
     * Reading body() consumes it, so every path, including the exception path, returns a copy from
     * responseBuilder rather than the original; after an exception the copy holds the text read so
     * far, or an empty string if reading failed.
     */
    public Response handleResponseError(Response response) {
        String bodyString = "";
        try {
            if (response.isSuccessful()) {
                bodyString = response.body().string();
                if (!Preconditions.isNullOrEmpty(bodyString)) {

                    return responseBuilder(response, bodyString);
                } else {
                    // For example, a 204 success with an empty body is replaced by the JSON of a
                    // BaseResponseInfo whose code is 204, so converters receive JSON instead of an
                    // empty string.
                    BaseResponseInfo baseRequestInfo = new BaseResponseInfo();
                    baseRequestInfo.setCode(response.code());
                    bodyString = JSON.toJSONString(baseRequestInfo);
                    return responseBuilder(response, bodyString);
                }

            } else {

                bodyString = response.body().string();
                return responseBuilder(response, bodyString);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return responseBuilder(response, bodyString);
        }
    }


    private Response responseBuilder(Response response, String bodyString) {
        // Keeps the original content type, so converters treat the new body like the old one.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyString)).build();
    }

    private void isError(Response response) {

        if (response.code() == 503) {
            mContext.sendBroadcast(new Intent("ToastBroadcastReceiver").putExtra("ToastMsg", "服务器异常(" + response.code() + ')'));
        }

    }


    public void showToast(final String message) {
        // Contexts that are not an Activity have no runOnUiThread, so the message is dropped for
        // them.
        if (mContext instanceof Activity){
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WpToast.l(mContext,message);
                }
            });
        }

    }
}
