/*
 * Lets the user create or edit one delivery address and hands the result back to the caller.
 * onCreate binds the form views and sets the title from the "isEdit" extra. It then calls
 * initCommunityView and loadAddress, which fill the form from the "person-info" extra, or from the
 * user's phone and stored location when the extra is absent. The address field holds the loaded
 * address, and the location field holds a community picked in SelectLocActivity or taken from the
 * stored location. buildAddress reads the form and prefers location over address for the
 * community, and isChanged compares that result with address. Back either shows a confirm dialog
 * or finishes with RESULT_OK, and save validates the form before returning the built address with
 * result code 1.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.Bean.City;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.Province;
import cn.talrator.communityPeople.Bean.UserInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.AddressSelectView;
import cn.talrator.communityPeople.net.AddressLoader;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.MessageHelper;

public class AddressEditActivity extends Activity implements View.OnClickListener {
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	private CheckBox defaultCheckBox;
	private AddressSelectView regionSelectView;
	private View backButton;
	private View saveButton;

	Address address;
	TextView communityText;
	CityLocation location;
	
	private void initCommunityView(){
		((TextView)findViewById(R.id.user_info_item_content)).setText(R.string.address_edit_note_community);
		findViewById(R.id.user_info_item_icon).setVisibility(View.GONE);
		communityText = (TextView)findViewById(R.id.user_info_item_content2);
		findViewById(R.id.addr_edit_community).setOnClickListener(this);
	}

	/**
	 * Only null and the empty string count as blank, so text made only of spaces passes.
	 */
	private boolean isBlank(String text) {
		return text == null || text.isEmpty();
	}

	private void loadAddress() {
		// A missing extra means a new address, so a fresh Address is created and the form is
		// prefilled.
		address = getIntent().getParcelableExtra("person-info");
		if (address == null) {
			address = new Address();
			// A new address starts with the logged-in user's phone, an empty name and street, and
			// the default box unchecked.
			UserInfo userInfo = UserManager.getInstance(this).getUserInfo();
			nameEdit.setText("");
			phoneEdit.setText(userInfo.phone);
			address.phone = userInfo.phone;
			defaultCheckBox.setChecked(false);
			regionSelectView.setDefaultProvince(getResources().getStringArray(R.array.default_province_city));
			addressEdit.setText("");
			// Keeping the stored location in the location field makes buildAddress use its id and
			// name for the community.
			if (UserManager.getInstance(this).hasLocation()){
				location = UserManager.getInstance(this).getLocation();
				communityText.setText(location.getName());
				address.districtId = location.getId();
				address.district = location.getName();
			}
		} else {
			nameEdit.setText(address.name);
			phoneEdit.setText(address.phone);
			defaultCheckBox.setChecked(address.isDefault == 1);
			regionSelectView.setDefaultProvince(new String[] { address.province, address.city });
			addressEdit.setText(address.street);
			// An existing address with a positive districtId has its community loaded by
			// AddressLoader, with the result going to CommunityLoadCallback. Otherwise the stored
			// location, if any, fills the community.
			if (address.districtId > 0){
				new AddressLoader().load(new CommunityLoadCallback(this));
			}else if (UserManager.getInstance(this).hasLocation()){
				location = UserManager.getInstance(this).getLocation();
				communityText.setText(location.getName());
				address.districtId = location.getId();
			}
		}
	}

	/**
	 * A fresh Address is built from the form and compared with the loaded one, so any edited field
	 * or newly picked community counts as a change.
	 */
	private boolean isChanged() {
		return !buildAddress().equals(address);
	}

	private Address buildAddress() {
		Address addr = new Address();
		// loadAddress always sets address, so the -1 id is reached only if buildAddress runs
		// before loadAddress.
		addr.addressId = address == null ? -1 : address.addressId;
		addr.name = nameEdit.getText().toString();
		addr.phone = phoneEdit.getText().toString();
		addr.street = addressEdit.getText().toString();
		addr.isDefault = defaultCheckBox.isChecked() ? 1 : 0;
		Province prov = regionSelectView.getProvince();
		addr.provinceId = prov.id;
		// The community comes from the location field, or from address when no location is set.
		if (location != null) {
			addr.districtId = location.getId();
			addr.district = location.getName();
		} else if (address != null) {
			addr.districtId = address.districtId;
			addr.district = address.district;
		}
		addr.province = prov.name;
		City city = regionSelectView.getCity();
		addr.cityId = city.id;
		addr.city = city.name;
		return addr;
	}

	/**
	 * Name, phone and street are checked in that order, and only the first failure shows a toast
	 * and takes focus. A phone must have at least 7 characters, so "123456" fails and "1234567"
	 * passes.
	 */
	private boolean validateInput() {
		if (isBlank(nameEdit.getText().toString())) {
			Toast.makeText(this, R.string.address_edit_note_name, Toast.LENGTH_SHORT).show();
			nameEdit.requestFocus();
		} else {
			String phone = phoneEdit.getText().toString();
			if (isBlank(phone) || phone.length() < 7) {
				Toast.makeText(this, R.string.address_edit_note_phonenum, Toast.LENGTH_SHORT).show();
				phoneEdit.requestFocus();
			} else {
				if (isBlank(addressEdit.getText().toString())) {
					Toast.makeText(this, R.string.address_edit_note_address, Toast.LENGTH_SHORT).show();
					addressEdit.requestFocus();
				} else {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request code 0 is the community picker started from onClick. A chosen location replaces
		// the current one and updates the same content2 view that communityText holds.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK){
			location = (CityLocation)data.getSerializableExtra("location");
			TextView textView = (TextView)findViewById(R.id.user_info_item_content2);
			textView.setText(location.getName());
		}
	}
	
	@Override
	public void onBackPressed() {
		// The back key goes through onClick so that the unsaved-changes check also applies to it.
		onClick(backButton);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// When the form has changed, the activity stays open and only the confirm dialog is
			// shown.
			if (isChanged()) {
				MessageHelper.showConfirmDialog(this, R.string.dialog_no_saved_addr_note);
				return;
			} else {
				setResult(RESULT_OK);
			}
			finish();
		} else if (v == saveButton) {
			if (validateInput()) {
				Intent intent = new Intent();
				intent.putExtra("person-info", buildAddress());
				// Result code 1, not RESULT_OK, marks a saved address. AddressManagerActivity acts
				// only on result code 1.
				setResult(1, intent);
				finish();
			}
		} else if (v.getId() == R.id.addr_edit_community){
			Intent intent = new Intent(this, SelectLocActivity.class);
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addr_edit);
		nameEdit = (EditText) findViewById(R.id.addr_edit_name);
		phoneEdit = (EditText) findViewById(R.id.addr_edit_phone);
		addressEdit = (EditText) findViewById(R.id.addr_edit_address);
		defaultCheckBox = (CheckBox) findViewById(R.id.add_edit_selected_default);
		regionSelectView = (AddressSelectView) findViewById(R.id.addr_edit_selectview);
		backButton = findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		saveButton = findViewById(R.id.title_operator);
		saveButton.setOnClickListener(this);

		boolean bValue = getIntent().getBooleanExtra("isEdit", false);
		if (bValue == true){
			((TextView)findViewById(R.id.title_name)).setText(R.string.address_edit_title);
		}else{
			((TextView)findViewById(R.id.title_name)).setText(R.string.address_edit_title_new);
		}
		// initCommunityView has to run first, because loadAddress writes to communityText, which
		// it sets.
		initCommunityView();
		loadAddress();
		((TextView) saveButton).setText(R.string.save);
	}
}
