/*
 * Finishes a login screen and hides the loading dialog. If a user came back and the user manager
 * reports a logged-in state, it sets RESULT_OK and closes; otherwise it shows a login failure
 * toast and stays.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.UserInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.UserManager;

/**
 * 登录成功（UserManager 已保存用户）后以 RESULT_OK 返回
 */
class LoginCallback implements ITaskCallbackListener<UserInfo> {
	private final Activity activity;
	private final LoadingDialog dialog;
	private final UserManager userManager;

	LoginCallback(Activity activity, LoadingDialog dialog, UserManager userManager) {
		this.activity = activity;
		this.dialog = dialog;
		this.userManager = userManager;
	}

	@Override
	public void doTaskComplete(UserInfo result) {
		dialog.hideLoading();
		// Both checks must pass: a non-null result counts as success only while UserManager also
		// reports a logged-in user.
		if (result == null || !userManager.isLoggedIn()) {
			Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// The result is set before finish so that the caller receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
