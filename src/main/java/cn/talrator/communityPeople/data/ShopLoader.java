/*
 * All three methods issue the same GET with the community's location id and deliver the whole
 * ShopBundle, or null on failure; loadShopData and loadFruitData only forward to load.
 */
package cn.talrator.communityPeople.data;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.net.ApiRequest;

/**
 * 小区的楼下小店：一次取回整页（便利店、水果店、餐饮店）
 */
public class ShopLoader {

	public void load(int locationId, ITaskCallbackListener<ShopBundle> callback) {
		ApiRequest.get("Shop/downstairs", ApiRequest.params("locationId", locationId), ShopBundle.class, callback);
	}

	public void loadShopData(int locationId, ITaskCallbackListener<ShopBundle> callback) {
		load(locationId, callback);
	}

	public void loadFruitData(int locationId, ITaskCallbackListener<ShopBundle> callback) {
		load(locationId, callback);
	}
}
