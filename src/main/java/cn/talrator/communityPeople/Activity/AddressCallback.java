/*
 * Receives the wash service options for an address on the wash sale page. It hides the waiting
 * dialog, then either shows a failure toast or stores the options on the activity and builds the
 * service list from them.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.ServiceOption;

import java.util.ArrayList;

/**
 * 用户地址可选的洗衣服务到达后显示服务列表
 */
class AddressCallback implements ITaskCallbackListener<ArrayList<ServiceOption>> {
	private final Context context;
	private final WashSaleActivity activity;
	private final LoadingDialog dialog;

	AddressCallback(Context context, WashSaleActivity activity, LoadingDialog dialog) {
		this.context = context;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ArrayList<ServiceOption> result) {
		// Hidden first so the dialog closes on both the failure path and the success path.
		dialog.hideLoading();
		if (result == null) {
			Toast.makeText(context, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// ServiceOptionAdapter reads its rows from this field, so it must be set before
		// initServiceList runs.
		activity.serviceOptions = result;
		activity.initServiceList();
	}
}
