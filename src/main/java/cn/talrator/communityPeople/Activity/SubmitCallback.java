/*
 * Handles the result of the send-parcel submit task for ExpressSubmitSendActivity. It closes the
 * loading indicator first, then shows a failure toast on a null result, or hides the order form
 * and shows the success layout.
 */
package cn.talrator.communityPeople.Activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;

/**
 * 寄件提交成功后换成成功页
 */
class SubmitCallback implements ITaskCallbackListener<JsonObject> {
	private final ExpressSubmitSendActivity activity;

	SubmitCallback(ExpressSubmitSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		activity.hideLoading();
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.orderLayout.setVisibility(View.GONE);
		activity.successLayout.setVisibility(View.VISIBLE);
	}
}
