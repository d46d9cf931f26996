/*
 * Matches the address being edited to its community in the loaded location data and shows that
 * community's name. A null result changes nothing.
 */
package cn.talrator.communityPeople.Activity;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.LocationData;

/**
 * 在小区列表里找到所编辑地址的小区
 */
class CommunityLoadCallback implements ITaskCallbackListener<LocationData> {
	private final AddressEditActivity activity;

	CommunityLoadCallback(AddressEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(LocationData result) {
		if (result == null) {
			return;
		}
		// The list is iterated raw and each element is cast to CityLocation. Every match is
		// applied, so if several share the id the last one wins.
		for (Object o : result.getCities()) {
			CityLocation community = (CityLocation) o;
			if (community.getId() == activity.address.districtId) {
				activity.location = community;
				activity.communityText.setText(community.getName());
			}
		}
	}
}
