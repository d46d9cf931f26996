/*
 * Handles taps on the community list of the location picker and passes the tapped community back
 * through returnLocation.
 */
package cn.talrator.communityPeople.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.talrator.communityPeople.Bean.CityLocation;

/**
 * 点列表里的小区即选中它（头部的定位栏不算）
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
	private final SelectLocActivity activity;

	CityItemClickListener(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows whose item is not a CityLocation, such as a header row, are ignored; a null item
		// also fails instanceof.
		if (item instanceof CityLocation) {
			activity.returnLocation((CityLocation) item);
		}
	}
}
