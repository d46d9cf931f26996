/*
 * One instance per application holds the logged-in user, which is restored from the old_user
 * preferences at construction and replaced on login; address calls post to the server and then
 * patch an in-memory cache that only loadAddresses creates. The chosen community location is
 * stored as JSON in the same preferences, and the bundled city data is read from assets once and
 * kept.
 */
package cn.talrator.communityPeople.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.Bean.CityData;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.RegistInfo;
import cn.talrator.communityPeople.Bean.UserInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 旧版的当前用户：登录信息和所选小区存在 SharedPreferences，收货地址列表加载后缓存在内存
 */
public class UserManager {

	private static final Type ADDRESS_LIST = new TypeToken<ArrayList<Address>>() {}.getType();
	private static UserManager instance;

	private final Context context;
	private final SharedPreferences prefs;
	private final Gson gson = new Gson();
	private UserInfo userInfo;
	private ArrayList<Address> addresses;
	private CityData cityData;

	private UserManager(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("old_user", Context.MODE_PRIVATE);
		// With no saved user the stored string is null, for which Gson returns null, so isLoggedIn
		// starts out false.
		userInfo = gson.fromJson(prefs.getString("user", null), UserInfo.class);
	}

	/**
	 * 每个 Application 一份
	 */
	public static synchronized UserManager getInstance(Context context) {
		// A caller from another application context replaces the instance, dropping its address
		// and city caches; the user is read again from preferences.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new UserManager(context.getApplicationContext());
		}
		return instance;
	}

	public boolean isLoggedIn() {
		return userInfo != null;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getUserId() {
		return userInfo == null ? null : String.valueOf(userInfo.getId());
	}

	public String getUserName() {
		return userInfo == null ? null : userInfo.name;
	}

	public String getMobile() {
		return userInfo == null ? null : userInfo.phone;
	}

	public String getToken() {
		return userInfo == null ? null : userInfo.token;
	}

	public String getUserKey() {
		return userInfo == null ? null : userInfo.userKey;
	}

	private void saveUserInfo(UserInfo user) {
		userInfo = user;
		// Clearing the cache keeps the previous user's addresses from showing after a new login.
		addresses = null;
		// apply writes in the background; the in-memory field is already updated for readers.
		prefs.edit().putString("user", gson.toJson(user)).apply();
	}

	public void login(String phone, String password, ITaskCallbackListener<UserInfo> callback) {
		ApiRequest.post("User/login", ApiRequest.params("phone", phone, "password", password), UserInfo.class,
				(UserInfo user) -> {
					if (user != null) {
						saveUserInfo(user);
					}
					callback.doTaskComplete(user);
				});
	}

	public void register(String phone, String password, String smsCode, ITaskCallbackListener<RegistInfo> callback) {
		ApiRequest.post("User/register", ApiRequest.params("phone", phone, "password", password, "code", smsCode),
				JsonObject.class, (JsonObject result) -> callback.doTaskComplete(result == null ? null : new RegistInfo(phone, password)));
	}

	public void resetPassword(String phone, String password, String smsCode, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("User/reset_password", ApiRequest.params("phone", phone, "password", password, "code", smsCode),
				JsonObject.class, callback);
	}

	public boolean hasLocation() {
		return prefs.contains("location");
	}

	public CityLocation getLocation() {
		// Returns null when nothing was saved, as hasLocation reports.
		return gson.fromJson(prefs.getString("location", null), CityLocation.class);
	}

	public void saveLocation(CityLocation location) {
		prefs.edit().putString("location", gson.toJson(location)).apply();
	}

	/**
	 * 省市数据随应用发布（assets/old_city_data.json），读不到时为 null
	 */
	public CityData getCityData() {
		// Read once and kept; on an IOException the field stays null, so the next call tries the
		// asset again.
		if (cityData == null) {
			try (Reader reader = new InputStreamReader(context.getAssets().open("old_city_data.json"), "UTF-8")) {
				cityData = gson.fromJson(reader, CityData.class);
			} catch (IOException e) {
				return null;
			}
		}
		return cityData;
	}

	/**
	 * 已加载的地址列表，未加载时为 null
	 */
	public List getAddresses() {
		return addresses;
	}

	public void loadAddresses(ITaskCallbackListener<List> callback) {
		ApiRequest.get("Address/list", ApiRequest.params("userId", getUserId()), ADDRESS_LIST,
				(ArrayList<Address> list) -> {
					// A failed load keeps the previous cache rather than wiping it.
					if (list != null) {
						addresses = list;
					}
					callback.doTaskComplete(list);
				});
	}

	public void addAddress(Address address, ITaskCallbackListener<Address> callback) {
		ApiRequest.post("Address/add", addressParams(address), Address.class, (Address added) -> {
			// Appends only if the list was already loaded; otherwise the cache stays null until
			// loadAddresses fetches it.
			if (added != null && addresses != null) {
				addresses.add(added);
			}
			if (callback != null) {
				callback.doTaskComplete(added);
			}
		});
	}

	public void updateAddress(Address address, ITaskCallbackListener<Address> callback) {
		ApiRequest.post("Address/update", addressParams(address), Address.class, (Address updated) -> {
			if (updated != null && addresses != null) {
				for (int i = 0; i < addresses.size(); i++) {
					// Every cached entry with the same addressId is replaced by the server's copy.
					if (addresses.get(i).addressId == updated.addressId) {
						addresses.set(i, updated);
					}
				}
			}
			if (callback != null) {
				callback.doTaskComplete(updated);
			}
		});
	}

	/**
	 * 新地址（没有 id）添加，已有的更新
	 */
	public void saveAddress(Address address, ITaskCallbackListener<Address> callback) {
		// An id of 0 or below means a new address, e.g. addressId 0 goes to addAddress and 12 goes
		// to updateAddress.
		if (address.addressId > 0) {
			updateAddress(address, callback);
		} else {
			addAddress(address, callback);
		}
	}

	public void deleteAddress(Address address, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("Address/delete", ApiRequest.params("userId", getUserId(), "addressId", address.addressId),
				JsonObject.class, (JsonObject result) -> {
					if (result != null && addresses != null) {
						// Removes the first cached element equal to the passed address, as
						// List.remove(Object) defines it.
						addresses.remove(address);
					}
					callback.doTaskComplete(result);
				});
	}

	private Map<String, Object> addressParams(Address a) {
		// The same map serves add and update, so addressId is sent for new addresses too.
		return ApiRequest.params("userId", getUserId(), "addressId", a.addressId, "name", a.name, "phone", a.phone,
				"province", a.province, "provinceId", a.provinceId, "city", a.city, "cityId", a.cityId,
				"district", a.district, "districtId", a.districtId, "street", a.street, "isDefault", a.isDefault);
	}
}
