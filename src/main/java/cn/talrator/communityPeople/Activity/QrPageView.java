/*
 * Builds a vertical, horizontally centred column with a square QR code view on top and a centred
 * text line beneath it.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.View.QRCodeView;

/**
 * 二维码页：二维码和它下面的说明
 */
class QrPageView extends LinearLayout {
	private final QRCodeView qrView;
	private final TextView infoView;

	QrPageView(Context context, QrActivity activity) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// The square's side is two thirds of the screen width in pixels. Multiplication comes
		// first, so a 1080 px width gives 1080 * 2 / 3 = 720.
		int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
		qrView = new QRCodeView(context, null, 0);
		addView(qrView, new LayoutParams(size, size));
		infoView = new TextView(context);
		infoView.setGravity(Gravity.CENTER);
		addView(infoView);
	}

	/**
	 * Replaces the text shown under the code.
	 */
	void setInfo(String info) {
		infoView.setText(info);
	}

	/**
	 * Redraws the QR code from the given content string.
	 */
	void setQRCode(String content) {
		qrView.setQRCodeString(content);
	}
}
