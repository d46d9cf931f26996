/*
 * GETs one page of express items filtered by status, sending page and pageSize unchanged; the
 * callback gets a list of ExpressInfo, the type ExpressListAdapter displays, or null on failure.
 */
package cn.talrator.communityPeople.service;

import com.google.gson.reflect.TypeToken;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ExpressInfo;
import cn.talrator.communityPeople.net.ApiRequest;

import java.util.ArrayList;

/**
 * 一页快递，status 0 待取件，1 已取件，2 已寄出
 */
public class ExpressListRequest {

	public void execute(String userId, int status, int page, int pageSize, ITaskCallbackListener<ArrayList<ExpressInfo>> callback) {
		ApiRequest.get("Express/list", ApiRequest.params("userId", userId, "status", status, "page", page, "pageSize", pageSize),
				new TypeToken<ArrayList<ExpressInfo>>() {}.getType(), callback);
	}
}
