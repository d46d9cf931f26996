/*
 * Posts an express-shipment submission to the server's Express/submit endpoint. It sends the user,
 * service point, address, service, weight, type and pickup time, and the parsed JSON reply is
 * handed to the given callback.
 */
package cn.talrator.communityPeople.service;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.net.ApiRequest;

/**
 * 提交寄件
 */
public class ExpressSubmitRequest {

	public void execute(String userId, int servicePointId, int addressId, int serviceId, String weight, String type,
			String takeTime, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("Express/submit", ApiRequest.params("userId", userId, "servicePointId", servicePointId,
				"addressId", addressId, "serviceId", serviceId, "weight", weight, "type", type, "takeTime", takeTime),
				JsonObject.class, callback);
	}
}
