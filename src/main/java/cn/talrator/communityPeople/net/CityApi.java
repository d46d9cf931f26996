/*
 * Calls the same nearby endpoint as AddressLoader.lookup but sends no coordinates; the callback
 * gets a list of CityLocation, or null on failure.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.CityLocation;

import java.util.ArrayList;

/**
 * 按网络位置找附近的小区，第一个是所在的小区
 */
public class CityApi {

	public void request(ITaskCallbackListener<ArrayList<CityLocation>> callback) {
		ApiRequest.get("Community/nearby", null, new TypeToken<ArrayList<CityLocation>>() {}.getType(), callback);
	}
}
