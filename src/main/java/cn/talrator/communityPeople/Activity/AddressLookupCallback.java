/*
 * Stores the communities found near the device location on the location picker and redraws its GPS
 * header. A null result leaves the previous list and header untouched.
 */
package cn.talrator.communityPeople.Activity;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.CityLocation;

import java.util.ArrayList;

/**
 * 定位位置附近的小区，第一个为所在小区
 */
class AddressLookupCallback implements ITaskCallbackListener<ArrayList<CityLocation>> {
	private final SelectLocActivity activity;

	AddressLookupCallback(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(ArrayList<CityLocation> result) {
		if (result != null) {
			activity.locations = result;
			activity.showGpsHeader();
		}
	}
}
