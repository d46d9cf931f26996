/*
 * Runs on the main looper and handles only message 1. Comparing selectedProvince by reference
 * tells whether selectProvince changed it. selectionPending makes ProvinceSelectedListener select
 * the city after loading.
 */
package cn.talrator.communityPeople.View;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息 1：选中默认省份，省份没变时直接选中默认城市（变了则由省份的选中回调选城市）
 */
class AddressSelectHandler extends Handler {
	private final AddressSelectView view;

	AddressSelectHandler(AddressSelectView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			view.selectionPending = true;
			Object before = view.selectedProvince;
			view.selectProvince();
			if (view.selectedProvince == before) {
				view.selectCity();
			}
		}
	}
}
