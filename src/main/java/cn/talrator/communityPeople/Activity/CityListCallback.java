/*
 * Fills the location picker with the communities it first receives and shows the GPS header. It
 * then starts device locating so the list can be refined.
 */
package cn.talrator.communityPeople.Activity;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.CityLocation;

import java.util.ArrayList;

/**
 * 先显示按网络位置找到的小区，再用定位的位置细化
 */
class CityListCallback implements ITaskCallbackListener<ArrayList<CityLocation>> {
	private final SelectLocActivity activity;

	CityListCallback(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(ArrayList<CityLocation> result) {
		// A null result becomes an empty list, so later steps never see a null locations list and
		// locating still starts.
		activity.locations = result == null ? new ArrayList<CityLocation>() : result;
		activity.showGpsHeader();
		activity.startLocating();
	}
}
