/*
 * GETs the service point for a user id and district id; the callback receives the JsonObject
 * reply, or null on failure.
 */
package cn.talrator.communityPeople.service;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.net.ApiRequest;

/**
 * 小区的快递服务点：{"servicePointId": n}
 */
public class CommunityRequest {

	public void execute(String userId, int districtId, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.get("Express/service_point", ApiRequest.params("userId", userId, "districtId", districtId),
				JsonObject.class, callback);
	}
}
