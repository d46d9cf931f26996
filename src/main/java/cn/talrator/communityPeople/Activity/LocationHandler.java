/*
 * Receives fixes from LocatingTask and asks the picker to look up communities near them.
 */
package cn.talrator.communityPeople.Activity;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LocationHandler extends Handler {
	private final SelectLocActivity activity;

	LocationHandler(SelectLocActivity activity) {
		// Bound to the main looper, so lookupCity runs on the UI thread whichever thread posts the
		// message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Location location = (Location) msg.obj;
			// Longitude is passed before latitude.
			activity.lookupCity(location.getLongitude(), location.getLatitude());
		}
	}
}
