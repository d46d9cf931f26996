/*
 * Draws the QR code on the first page from the response's url string. A null response leaves the
 * current code in place.
 */
package cn.talrator.communityPeople.Activity;

import com.google.gson.JsonObject;

import cn.talrator.communityPeople.net.QrCallback;

/**
 * 用户二维码的内容，画在第一页
 */
class QrUrlCallback implements QrCallback {
	private final QrActivity activity;

	QrUrlCallback(QrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doTaskComplete(JsonObject result) {
		if (result != null) {
			activity.qrPage1.setQRCode(result.get("url").getAsString());
		}
	}
}
