/*
 * Posts the phone and type as given, with no check of the type value; the reply arrives as a
 * JsonObject, or null.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

/**
 * 发送短信验证码，type 0 为注册，1 为找回密码
 */
public class SmsRequest {

	public void sendCode(String phone, int type, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("Sms/send", ApiRequest.params("phone", phone, "type", type), JsonObject.class, callback);
	}
}
