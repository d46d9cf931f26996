/*
 * Receives the user's address list for the address manager. The constructor raises the activity's
 * loading flag; completion dismisses the dialog and clears the flag, and on success it stores the
 * list and builds the list view.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载期间不能添加地址
 */
class AddressListCallback implements ITaskCallbackListener<List> {
	private final AddressManagerActivity activity;
	private final LoadingDialog dialog;

	AddressListCallback(AddressManagerActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		// Set on construction, so the flag stays up from the moment this callback is created until
		// doTaskComplete runs.
		activity.loading = true;
	}

	@Override
	public void doTaskComplete(List result) {
		dialog.dismiss();
		// Cleared before the null check so that a failed load does not leave the flag stuck on.
		activity.loading = false;
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// This is a raw cast, so the result must be an ArrayList or a ClassCastException is
		// thrown.
		activity.addresses = (ArrayList) result;
		activity.setupList();
	}
}
