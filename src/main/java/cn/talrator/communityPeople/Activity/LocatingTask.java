/*
 * Picks the newest last-known fix across the enabled providers and posts it to SelectLocActivity's
 * handler as message 1.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 取设备最近一次的定位，有则交给页面的 handler（消息 1）
 */
class LocatingTask implements Runnable {
	private final SelectLocActivity activity;

	LocatingTask(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			// getProviders(true) lists only enabled providers. Each cached fix is compared by time
			// so the most recent one wins.
			for (String provider : manager.getProviders(true)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null && (location == null || last.getTime() > location.getTime())) {
					location = last;
				}
			}
		} catch (SecurityException e) {
			// Without location permission the task ends quietly and posts nothing.
			return;
		}
		if (location != null) {
			activity.handler.obtainMessage(1, location).sendToTarget();
		}
	}
}
