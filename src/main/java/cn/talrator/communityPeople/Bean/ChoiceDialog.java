/*
 * Shows a two-button AlertDialog over the given activity and acts as its positive-button listener.
 * On confirm it opens ConfirmDialogInfo.url with an ACTION_VIEW intent when the info marks a
 * download.
 */
package cn.talrator.communityPeople.Bean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 二选一对话框
 */
public class ChoiceDialog implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ConfirmDialogInfo info;

	public ChoiceDialog(Activity activity, ConfirmDialogInfo info) {
		this.activity = activity;
		this.info = info;
	}

	/**
	 * texts 依次为标题、内容、确认、取消
	 */
	public void show(String[] texts) {
		// texts needs at least four entries. The negative button has no listener, so cancel only
		// dismisses.
		new AlertDialog.Builder(activity).setTitle(texts[0]).setMessage(texts[1])
				.setPositiveButton(texts[2], this).setNegativeButton(texts[3], null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is not checked because only the positive button is wired to this listener.
		if (info.download && info.url != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
		}
	}
}
