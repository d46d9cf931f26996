/*
 * Stores the spinner's chosen City in AddressSelectView.selectedCity, so the adapter items must be
 * City objects for the cast. When nothing is selected, the previous city stays in place.
 */
package cn.talrator.communityPeople.View;

import android.view.View;
import android.widget.AdapterView;

import cn.talrator.communityPeople.Bean.City;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	private final AddressSelectView view;

	CitySelectedListener(AddressSelectView view) {
		this.view = view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		view.selectedCity = (City) parent.getItemAtPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
