/*
 * Posts the token and four order fields, read straight from the OrderRequest; the server's reply
 * reaches the callback as a JsonObject, or null on failure.
 */
package cn.talrator.communityPeople.net;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.OrderRequest;

/**
 * 提交上门洗衣订单
 */
public class OrderSubmitRequest2 {

	public void submit(String token, OrderRequest order, ITaskCallbackListener<JsonObject> callback) {
		ApiRequest.post("Wash/order", ApiRequest.params("token", token, "serviceId", order.serviceId, "note", order.note,
				"addressId", order.addressId, "serviceTime", order.serviceTime), JsonObject.class, callback);
	}
}
