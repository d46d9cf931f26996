/*
 * Delivers shop data to the downstairs shop page and dismisses the dialog. It then applies the
 * bundle with applyShopInfo, or shows a failure toast. FruitDataCallback reuses it unchanged.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.data.ShopBundle;

class ShopDataCallback implements ITaskCallbackListener<ShopBundle> {
	/**
	 * Toasts use this context, which is passed separately from the activity that receives the
	 * data.
	 */
	private final Context context;
	private final DownstairsShopActivity activity;
	private final LoadingDialog dialog;

	ShopDataCallback(Context context, DownstairsShopActivity activity, LoadingDialog dialog) {
		this.context = context;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ShopBundle result) {
		dialog.dismiss();
		if (result == null) {
			Toast.makeText(context, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.applyShopInfo(result);
	}
}
