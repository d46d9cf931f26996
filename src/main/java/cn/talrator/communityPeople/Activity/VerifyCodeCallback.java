/*
 * SmsCallback bound to UserFindPwdActivity, adding no behavior of its own.
 */
package cn.talrator.communityPeople.Activity;

class VerifyCodeCallback extends SmsCallback {
	VerifyCodeCallback(UserFindPwdActivity activity) {
		super(activity);
	}
}
