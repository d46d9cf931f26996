/*
 * Stores the city and community data for the location picker and binds its city list. When the
 * request fails it shows a toast and leaves the previous data in place.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.LocationData;
import cn.talrator.communityPeople.R;

class LocationDataCallback implements ITaskCallbackListener<LocationData> {
	private final SelectLocActivity activity;

	LocationDataCallback(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(LocationData result) {
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.locationData = result;
		activity.bindCityList();
	}
}
