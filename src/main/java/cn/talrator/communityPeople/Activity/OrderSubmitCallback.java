/*
 * Handles a submit response and hides the dialog. On failure it shows a toast and stays on the
 * page; on success it shows a success toast and finishes the activity. ResetPwdCallback reuses it.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

/**
 * 下单成功后提示并关闭页面
 */
class OrderSubmitCallback implements ITaskCallbackListener<JsonObject> {
	/**
	 * Toasts use this context, while activity is the one finished on success; the two may be the
	 * same object, as in ResetPwdCallback.
	 */
	private final Context context;
	private final Activity activity;
	private final LoadingDialog dialog;

	OrderSubmitCallback(Context context, Activity activity, LoadingDialog dialog) {
		this.context = context;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		dialog.hideLoading();
		if (result == null) {
			Toast.makeText(context, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(context, R.string.old_submit_ok, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
