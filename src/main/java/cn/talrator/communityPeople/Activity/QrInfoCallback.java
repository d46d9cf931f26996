/*
 * Puts the QR description text on the first QR page and sets fetched. A null result leaves fetched
 * unchanged, so the text is requested again later.
 */
package cn.talrator.communityPeople.Activity;

import com.google.gson.JsonObject;

import cn.talrator.communityPeople.net.QrCallback;

/**
 * 用户二维码的说明；取到后不再每次回到页面都取
 */
class QrInfoCallback implements QrCallback {
	private final QrActivity activity;

	QrInfoCallback(QrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		if (result != null) {
			activity.qrPage1.setInfo(result.get("info").getAsString());
			activity.fetched = true;
		}
	}
}
