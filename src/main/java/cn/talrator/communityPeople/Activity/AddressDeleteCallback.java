/*
 * After an address delete request, shows a failure toast when no response came, then refreshes the
 * address manager's adapter in either case.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;

/**
 * 删除后刷新列表（UserManager 已从缓存的这份列表里去掉它）
 */
class AddressDeleteCallback implements ITaskCallbackListener<JsonObject> {
	private final AddressManagerActivity activity;

	AddressDeleteCallback(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
		}
		// This runs even after a failure, so the list is redrawn from whatever the cached list now
		// holds.
		activity.adapter.notifyDataSetChanged();
	}
}
