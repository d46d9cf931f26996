/*
 * Shows a short toast or a confirm dialog, with the text taken from string resource ids.
 */
package cn.talrator.communityPeople.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class MessageHelper {

	public static void showMessage(Context context, int msgId) {
		Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 确认后关闭页面，取消则留在页面
	 */
	public static void showConfirmDialog(final Activity activity, int msgId) {
		// The builder gets the activity itself, because a dialog needs an activity window. The OK
		// handler finishes that same captured activity, and cancel only dismisses the dialog.
		new AlertDialog.Builder(activity).setMessage(msgId)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
