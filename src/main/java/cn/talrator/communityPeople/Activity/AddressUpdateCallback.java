/*
 * After an address is saved, shows a failure toast if no address came back, then refreshes the
 * address manager's adapter either way.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.R;

/**
 * 地址保存后刷新列表（UserManager 已更新它缓存的这份列表）
 */
class AddressUpdateCallback implements ITaskCallbackListener<Address> {
	private final AddressManagerActivity activity;

	AddressUpdateCallback(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(Address result) {
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
		}
		// This is not skipped on failure, so the list is redrawn even when the save failed.
		activity.adapter.notifyDataSetChanged();
	}
}
