/*
 * Fetches the wash service options available to a user id, parsed as a list of ServiceOption, or
 * null on failure.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import java.util.ArrayList;

/**
 * 用户所在地址可选的洗衣服务
 */
public class AddressRequest {

	public void request(int userId, ITaskCallbackListener<ArrayList<ServiceOption>> callback) {
		ApiRequest.get("Wash/options", ApiRequest.params("userId", userId),
				new TypeToken<ArrayList<ServiceOption>>() {}.getType(), callback);
	}
}
