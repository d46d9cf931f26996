/*
 * Two GETs, one with the token alone and one with user id and token; both deliver a JsonObject, or
 * null, to the QrCallback.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.JsonObject;

/**
 * 用户的会员二维码：内容 {"url": ...}，说明 {"info": ...}
 */
public class QrApi {

	public void loadQrUrl(String token, QrCallback callback) {
		ApiRequest.get("Qr/url", ApiRequest.params("token", token), JsonObject.class, callback);
	}

	public void loadQrInfo(String userId, String token, QrCallback callback) {
		ApiRequest.get("Qr/info", ApiRequest.params("userId", userId, "token", token), JsonObject.class, callback);
	}
}
