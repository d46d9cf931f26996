/*
 * Reuses the submit callback, with the reset page as both the toast context and the finished
 * activity.
 */
package cn.talrator.communityPeople.Activity;

import cn.talrator.communityPeople.View.LoadingDialog;

/**
 * 密码重设成功后提示并关闭页面
 */
class ResetPwdCallback extends OrderSubmitCallback {
	ResetPwdCallback(UserFindPwdActivity activity, LoadingDialog dialog) {
		super(activity, activity, dialog);
	}
}
