/*
 * Creating this callback sets addressLoading right away; completion clears it and hands the list
 * to setDefaultAddr. Because of the cast, the result must be an ArrayList or null.
 */
package cn.talrator.communityPeople.View;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表到达前 DeliverAddressView 不响应点击
 */
class DefaultAddressCallback implements ITaskCallbackListener<List> {
	private final DeliverAddressView view;

	DefaultAddressCallback(DeliverAddressView view) {
		this.view = view;
		view.addressLoading = true;
	}

	@Override
	public void doTaskComplete(List result) {
		view.addressLoading = false;
		view.setDefaultAddr((ArrayList) result);
	}
}
