/*
 * Fetches the service list with no parameters, parsed as a list of ServiceItem; the callback
 * receives null when the request or parsing fails.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ServiceItem;

import java.util.ArrayList;

/**
 * 上门洗衣的服务列表
 */
public class ServiceListRequest {

	public void request(ITaskCallbackListener<ArrayList<ServiceItem>> callback) {
		ApiRequest.get("Wash/services", null, new TypeToken<ArrayList<ServiceItem>>() {}.getType(), callback);
	}
}
