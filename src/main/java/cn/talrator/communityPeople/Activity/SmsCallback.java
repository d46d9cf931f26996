/*
 * Shows a toast telling whether the SMS code request succeeded, treating a null result as failure;
 * no other state changes.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;

/**
 * 验证码是否已发出
 */
class SmsCallback implements ITaskCallbackListener<JsonObject> {
	private final Context context;

	SmsCallback(Context context) {
		this.context = context;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		Toast.makeText(context, result == null ? R.string.old_request_fail : R.string.sms_code_sent, Toast.LENGTH_SHORT).show();
	}
}
