/*
 * Fetches the business list with no parameters; the callback gets an ArrayList of BusinessItem, or
 * null when the request or parsing fails.
 */
package cn.talrator.communityPeople.data;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.net.ApiRequest;

import java.util.ArrayList;

public class BusinessLoader {

	public void load(ITaskCallbackListener<ArrayList<BusinessItem>> callback) {
		ApiRequest.get("Business/list", null, new TypeToken<ArrayList<BusinessItem>>() {}.getType(), callback);
	}
}
