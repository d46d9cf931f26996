/*
 * Receives the page-change broadcast MainActivity registers for, and checks the radio button for
 * tab index 0 to 4. Checking it triggers MainActivity's onCheckedChanged, which switches the tab
 * only when a location is saved.
 */
package cn.talrator.communityPeople.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RadioButton;

import cn.talrator.communityPeople.R;

class PageChangeReceiver extends BroadcastReceiver {
	final MainActivity activity;
	
	PageChangeReceiver(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent data) {
		String action = data.getAction();
		// This action must match the filter string used in MainActivity.onCreate.
		if ("android.intent.action.talrator.PageChanged".equals(action)) {
			Log.i("", "jdoe: receiver !!!!!!!!!!!!!!!!1");
			// -1 is the default when the extra is missing, so it is rejected; indices above 4
			// reach the default case and are ignored.
			int num = data.getIntExtra("changed-index", -1);
			if (num == -1) {
				Log.e("MainActivity", "acme: invalid index value:" + num);
				return;
			}
			RadioButton cur;
			switch (num) {
			case 0:
				cur = (RadioButton) activity.findViewById(R.id.radio_home);
				break;
			case 1:
				cur = (RadioButton) activity.findViewById(R.id.radio_order);
				break;
			case 2:
				cur = (RadioButton) activity.findViewById(R.id.radio_qr);
				break;
			case 3:
				cur = (RadioButton) activity.findViewById(R.id.radio_package);
				break;
			case 4:
				cur = (RadioButton) activity.findViewById(R.id.radio_more);
				break;
			default:
				return;
			}
			cur.setChecked(true);
		}
	}
}
