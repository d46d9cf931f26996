/*
 * Hides the loading dialog and hands the registration result, which may be null, to the
 * registration page. A generic failure toast is shown when that page reports it did not handle the
 * result.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.RegistInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

class RegisterCallback implements ITaskCallbackListener<RegistInfo> {
	private final UserRegistActivity activity;
	private final LoadingDialog dialog;

	RegisterCallback(UserRegistActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(RegistInfo result) {
		dialog.hideLoading();
		// handleRegistResult decides success, so it must accept a null result.
		if (!activity.handleRegistResult(result)) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
