package cn.talrator.communityPeople.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.talrator.communityPeople.util.QrCodeUtil;

/**
 * ImageView showing a QR code for a string, drawn at the view's own size.
 */
public class QRCodeView extends ImageView {

	private boolean qrGenerated;
	private String qrContent;
	Bitmap qrBitmap;

	public QRCodeView(Context context) {
		super(context, null);
	}

	public QRCodeView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public QRCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		qrGenerated = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (qrBitmap != null) {
			// Frees the bitmap's pixel memory once the view leaves the window. The image is cleared
			// with it, and the first layout after the view comes back builds the bitmap again.
			qrBitmap.recycle();
			qrBitmap = null;
			qrGenerated = false;
			setImageDrawable(null);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// If the content was set before the view had a size, or the view was detached since, the
		// bitmap is built on the first layout with a non-zero size. The flag stops it from being
		// rebuilt on every layout.
		if (!qrGenerated) {
			int width = Math.abs(right - left);
			int height = Math.abs(bottom - top);
			if (width > 0 && height > 0 && qrContent != null) {
				qrGenerated = true;
				if (qrBitmap != null) {
					qrBitmap.recycle();
				}
				qrBitmap = QrCodeUtil.createQrBitmap(qrContent, width, height);
				setImageBitmap(qrBitmap);
			}
		}
	}

	public void setQRCodeString(String qrContent) {
		int width = getWidth();
		int height = getHeight();
		// The content is kept so onLayout can build it when there is no size yet or after a detach.
		this.qrContent = qrContent;
		if (width == 0 || height == 0) {
			qrGenerated = false;
			return;
		}

		qrGenerated = true;
		qrBitmap = QrCodeUtil.createQrBitmap(qrContent, width, height);
		setImageBitmap(qrBitmap);
	}

}
