/*
 * Appends one page of express entries to the list page and advances its paging state.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.Bean.ExpressInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;

import java.util.ArrayList;

/**
 * 一页到达后接在列表末尾；不满一页说明没有更多，page 置为 -1
 */
class ExpressListCallback implements ITaskCallbackListener<ArrayList<ExpressInfo>> {
	private final ExpressListActivity activity;
	private final LoadingDialog dialog;

	ExpressListCallback(ExpressListActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void doTaskComplete(ArrayList<ExpressInfo> result) {
		dialog.dismissDialog();
		// Stops the pull-to-load indicator before the null check so it also clears on failure.
		activity.refreshLayout.setLoading(false);
		if (result == null) {
			Toast.makeText(activity, R.string.old_request_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.items.addAll(result);
		activity.adapter.setItems(activity.items);
		// A short page ends paging. For example, with pageSize 10, a page of 10 moves page from 2
		// to 3, while a page of 7 sets it to -1. On failure page is left as it was.
		activity.page = result.size() < activity.pageSize ? -1 : activity.page + 1;
	}
}
