/*
 * GETs the sending services for a user id, parsed as a list of ServiceItem, the same type
 * ExpressSubmitAdapter displays; null reaches the callback on failure.
 */
package cn.talrator.communityPeople.service;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ServiceItem;
import cn.talrator.communityPeople.net.ApiRequest;

import java.util.ArrayList;

/**
 * 可选的寄件服务
 */
public class ExpressConfigRequest {

	public void execute(String userId, ITaskCallbackListener<ArrayList<ServiceItem>> callback) {
		ApiRequest.get("Express/services", ApiRequest.params("userId", userId),
				new TypeToken<ArrayList<ServiceItem>>() {}.getType(), callback);
	}
}
