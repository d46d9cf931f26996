/*
 * Reuses the login flow after registration, binding it to the shared UserManager instance of the
 * registration page.
 */
package cn.talrator.communityPeople.Activity;

import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.UserManager;

/**
 * 注册后的自动登录
 */
class RegistInfoCallback extends LoginCallback {
	RegistInfoCallback(UserRegistActivity activity, LoadingDialog dialog) {
		super(activity, dialog, UserManager.getInstance(activity));
	}
}
