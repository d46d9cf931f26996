/*
 * Two GETs on community endpoints: load takes no parameters and parses into LocationData, while
 * lookup sends lat and lng and parses a list of CityLocation. Either callback receives null on
 * failure.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.LocationData;

import java.util.ArrayList;

/**
 * 小区数据：全部小区（选小区列表），和某个位置附近的小区
 */
public class AddressLoader {

	public void load(ITaskCallbackListener<LocationData> callback) {
		ApiRequest.get("Community/all", null, LocationData.class, callback);
	}

	/**
	 * 第一个是该位置所在的小区
	 */
	public void lookup(double latitude, double longitude, ITaskCallbackListener<ArrayList<CityLocation>> callback) {
		ApiRequest.get("Community/nearby", ApiRequest.params("lat", latitude, "lng", longitude),
				new TypeToken<ArrayList<CityLocation>>() {}.getType(), callback);
	}
}
