/*
 * Lets SuggestionActivity reuse OrderSubmitCallback's completion handling unchanged, adding no
 * behavior of its own.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;

import cn.talrator.communityPeople.View.LoadingDialog;

/**
 * 提交成功后提示并关闭页面
 */
class SuggestionCallback extends OrderSubmitCallback {
	SuggestionCallback(Context context, SuggestionActivity activity, LoadingDialog dialog) {
		super(context, activity, dialog);
	}
}
