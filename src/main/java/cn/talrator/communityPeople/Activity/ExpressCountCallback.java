/*
 * Shows the express counts on the express home page. It closes the dialog, then reads the waiting,
 * sent and received numbers from the response and passes them to showCounts, or shows a failure
 * toast.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

class ExpressCountCallback implements ITaskCallbackListener<JsonObject> {
	private final ExpressActivity activity;
	private final LoadingDialog dialog;

	ExpressCountCallback(ExpressActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		dialog.dismissDialog();
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each of the three keys must be present and numeric; with a key missing, get returns null
		// and getAsInt throws.
		activity.showCounts(result.get("waiting").getAsInt(), result.get("sent").getAsInt(), result.get("received").getAsInt());
	}
}
