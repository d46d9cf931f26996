/*
 * Picks one shop's data out of the loaded bundle according to the shopping page's type, then
 * builds the page's views.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.data.ShopBundle;

/**
 * 按页面的类型取出这家店：0 便利店，1 水果店，其余为第 selectedIndex 家餐饮店
 */
class ShopLoaderCallback implements ITaskCallbackListener<ShopBundle> {
	private final Context context;
	private final ShopingActivity activity;
	private final LoadingDialog dialog;

	ShopLoaderCallback(Context context, ShopingActivity activity, LoadingDialog dialog) {
		this.context = context;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ShopBundle result) {
		dialog.hideLoading();
		if (result == null) {
			Toast.makeText(context, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, type 0 takes shopData, type 1 takes fruitData, and type 2 with
		// selectedIndex 3 takes the fourth food shop.
		if (activity.type == 0) {
			activity.shopData = result.shopData;
		} else if (activity.type == 1) {
			activity.shopData = result.fruitData;
		} else {
			// selectedIndex must lie within foodShops, or get throws IndexOutOfBoundsException.
			activity.shopData = result.foodShops.get(activity.selectedIndex);
		}
		// Runs only on the success path, after shopData has been set.
		activity.initViews();
	}
}
