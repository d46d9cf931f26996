/*
 * Encodes text as a QR code and renders it into an ARGB bitmap of the requested size.
 */
package cn.talrator.communityPeople.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtil {

	/**
	 * 生成 width x height 的二维码图，内容无法编码时返回 null
	 */
	public static Bitmap createQrBitmap(String content, int width, int height) {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
			// The array holds one int per pixel in row-major order, so pixel (x, y) sits at y *
			// width + x. For width 200, (3, 2) lands at index 403.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		} catch (WriterException e) {
			// Encoding failures are logged and turned into null, which the caller has to check.
			Log2.log("createQrBitmap: " + e);
			return null;
		}
	}
}
