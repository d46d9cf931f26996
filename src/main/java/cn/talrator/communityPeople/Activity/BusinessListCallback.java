/*
 * Delivers the business items for the join page. It dismisses the loading dialog, shows a failure
 * toast on a null result, and otherwise stores the items on the activity and fills its grid.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.data.BusinessItem;

import java.util.ArrayList;

class BusinessListCallback implements ITaskCallbackListener<ArrayList<BusinessItem>> {
	private final BuinsessJoinActivity activity;
	private final LoadingDialog dialog;

	BusinessListCallback(BuinsessJoinActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ArrayList<BusinessItem> result) {
		dialog.dismiss();
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// A null result returns above, so items is never replaced with null and the old grid data
		// survives a failed load.
		activity.items = result;
		activity.populateGrid();
	}
}
