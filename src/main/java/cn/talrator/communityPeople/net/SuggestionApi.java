/*
 * Posts mobile, title and content unchanged; the callback gets the reply as a JsonObject, or null
 * if the request or parsing fails.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

/**
 * 提交投诉建议
 */
public class SuggestionApi {

	public void submit(String mobile, String title, String content, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("Suggestion/submit", ApiRequest.params("mobile", mobile, "title", title, "content", content),
				JsonObject.class, callback);
	}
}
