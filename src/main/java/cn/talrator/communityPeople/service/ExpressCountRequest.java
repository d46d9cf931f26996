/*
 * GETs the counts for a user id and name; the callback gets the raw JsonObject and must read each
 * count key itself, or gets null on failure.
 */
package cn.talrator.communityPeople.service;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.net.ApiRequest;

/**
 * 待取件、已寄出、已取件的数量：{"waiting": n, "sent": n, "received": n}
 */
public class ExpressCountRequest {

	public void execute(String userId, String userName, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.get("Express/count", ApiRequest.params("userId", userId, "userName", userName), JsonObject.class, callback);
	}
}
