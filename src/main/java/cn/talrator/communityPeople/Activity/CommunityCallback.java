/*
 * Receives the service point for the send-express page and hides its loading indicator. It records
 * the point id, or -1 with a toast when the request fails.
 */
package cn.talrator.communityPeople.Activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.jz.community.basecomm.task.ITaskCallbackListener;

import cn.talrator.communityPeople.R;

class CommunityCallback implements ITaskCallbackListener<JsonObject> {
	private final ExpressSubmitSendActivity activity;

	CommunityCallback(ExpressSubmitSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		activity.hideLoading();
		if (result == null) {
			// -1 marks that no service point is known for this page.
			activity.servicePointId = -1;
			Toast.makeText(activity, R.string.express_srvice_point_fail, Toast.LENGTH_SHORT).show();
		} else {
			// This assumes the response holds a numeric servicePointId; with the key missing, get
			// returns null and getAsInt throws.
			activity.servicePointId = result.get("servicePointId").getAsInt();
		}
	}
}
