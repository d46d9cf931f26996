/*
 * Stores the chosen province, loads its cities by id, and, while selectionPending is set, selects
 * the city right after. This order puts the city choice after the new province's cities are
 * loaded.
 */
package cn.talrator.communityPeople.View;

import android.view.View;
import android.widget.AdapterView;

import cn.talrator.communityPeople.Bean.Province;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	private final AddressSelectView view;

	ProvinceSelectedListener(AddressSelectView view) {
		this.view = view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		Province province = (Province) parent.getItemAtPosition(position);
		view.selectedProvince = province;
		view.loadCities(province.id);
		if (view.selectionPending) {
			view.selectCity();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
