/*
 * Second step of changing the default address. Once the earlier address update has returned, this
 * saves the newly chosen address, and that save's completion refreshes the list through
 * AddressUpdateCallback.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.net.UserManager;

/**
 * 原默认地址取消默认之后，再保存新的默认地址
 */
class DefaultAddressCallback implements ITaskCallbackListener<Address> {
	private final AddressManagerActivity activity;
	private final Address address;

	DefaultAddressCallback(AddressManagerActivity activity, Address address) {
		this.activity = activity;
		this.address = address;
	}

	@Override
	public void doTaskComplete(Address result) {
		// On failure the new address is not saved, so the second update runs only after the first
		// one succeeded.
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		UserManager.getInstance(activity).updateAddress(address, new AddressUpdateCallback(activity));
	}
}
