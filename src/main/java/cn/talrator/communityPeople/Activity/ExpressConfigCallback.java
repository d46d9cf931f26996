/*
 * Loads the send-express service items into the page's adapter, then moves on to the community
 * check. The loading indicator stays up across both steps.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ServiceItem;
import cn.talrator.communityPeople.R;

import java.util.ArrayList;

/**
 * 寄件服务到达后接着查地址所在小区的服务点（共用一个等待框）
 */
class ExpressConfigCallback implements ITaskCallbackListener<ArrayList<ServiceItem>> {
	private final ExpressSubmitSendActivity activity;

	ExpressConfigCallback(ExpressSubmitSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(ArrayList<ServiceItem> result) {
		if (result == null) {
			// The indicator is hidden only on failure; on success it stays up for the
			// checkCommunity step that follows.
			activity.hideLoading();
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.adapter.setItems(result);
		activity.checkCommunity();
	}
}
