/*
 * Appends the received wash services to the main wash page's list and re-renders it, or shows a
 * toast on failure.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ServiceItem;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

import java.util.ArrayList;

class ServiceListCallback implements ITaskCallbackListener<ArrayList<ServiceItem>> {
	private final WashMainActivity activity;
	private final LoadingDialog dialog;

	ServiceListCallback(WashMainActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ArrayList<ServiceItem> result) {
		dialog.hideLoading();
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// addAll appends to any existing entries, so a second successful load adds its items after
		// the first load's.
		activity.serviceList.addAll(result);
		activity.renderItems();
	}
}
