/*
 * Builds its layout in code: a ProgressBar, plus a TextView only when a message is given. Two
 * pairs of method names both map onto show and dismiss.
 */
package cn.talrator.communityPeople.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求进行中的等待框：转圈和一行提示
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		this(context, null);
	}

	public LoadingDialog(Context context, String message) {
		super(context);
		// Must be called before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// Paddings are raw pixels, not dp.
		layout.setPadding(40, 40, 40, 40);
		layout.addView(new ProgressBar(context));
		if (message != null) {
			TextView text = new TextView(context);
			text.setText(message);
			text.setPadding(30, 0, 0, 0);
			layout.addView(text);
		}
		setContentView(layout);
		// Only outside taps are blocked; the back key can still cancel.
		setCanceledOnTouchOutside(false);
	}

	public void showLoading() {
		show();
	}

	public void hideLoading() {
		dismiss();
	}

	public void showDialog() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}
}
