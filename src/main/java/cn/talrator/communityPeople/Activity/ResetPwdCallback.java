package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

class ResetPwdCallback implements ITaskCallbackListener<JsonObject> {
	private final UserFindPwdActivity activity;
	private final LoadingDialog dialog;

	ResetPwdCallback(UserFindPwdActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		dialog.hideLoading();
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, R.string.old_submit_ok, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
