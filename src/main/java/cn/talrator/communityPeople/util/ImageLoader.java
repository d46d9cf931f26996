/*
 * Small static helpers: loading an image by its server image id, a phone-number check delegated to
 * RegexUtils, and a GPS-provider check.
 */
package cn.talrator.communityPeople.util;

import android.content.Context;
import android.location.LocationManager;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.RegexUtils;

import cn.talrator.communityPeople.net.ApiRequest;

/**
 * 旧版的图片加载和几个判断：图片按服务器上的图片 id 取
 */
public class ImageLoader {

	public static void loadImage(int imageId, ImageView view) {
		// The URL is SERVER followed by Image/get?id= and the id, so id 42 requests SERVER +
		// "Image/get?id=42".
		BaseImageLoaderUtils.getInstance().loadDefaltImage(view.getContext(), view, ApiRequest.SERVER + "Image/get?id=" + imageId);
	}

	public static void load(int imageId, ImageView view) {
		loadImage(imageId, view);
	}

	public static boolean isPhoneNumber(String phone) {
		return RegexUtils.isPhone(phone);
	}

	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// A missing location service counts as GPS off instead of throwing.
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
