/*
 * Selecting a search result hides the keyboard and returns the chosen community from the location
 * picker.
 */
package cn.talrator.communityPeople.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.talrator.communityPeople.Bean.CityLocation;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private final SelectLocActivity activity;

	SearchItemClickListener(SelectLocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.inputManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
		// The item is read from searchAdapter rather than parent, so positions must match that
		// adapter's rows.
		activity.returnLocation((CityLocation) activity.searchAdapter.getItem(position));
	}
}
