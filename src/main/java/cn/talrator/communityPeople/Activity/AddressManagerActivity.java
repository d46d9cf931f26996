/*
 * Shows the logged-in user's saved addresses and lets the user edit, delete, make default or pick
 * one. When the UserManager cache is null or empty, the list is loaded over the network behind a
 * loading dialog; otherwise setupList binds the cached list at once. Row actions arrive in
 * onItemAction. Edit and add open AddressEditActivity with request codes 2 and 1, and
 * onActivityResult sends the returned address to the matching UserManager call. With the
 * "select-addr" extra, the adapter is in select mode, and picking a row finishes with that address
 * and result code 1.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.adapter.AddressAdapter;
import cn.talrator.communityPeople.adapter.OnItemActionListener;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.UserManager;

import java.util.ArrayList;

public class AddressManagerActivity extends Activity implements View.OnClickListener, OnItemActionListener {
	private View backButton;
	private Button addButton;
	AddressAdapter adapter;
	/**
	 * The same list is given to the adapter in setupList.
	 */
	ArrayList addresses;
	/**
	 * Set to the row index each time onItemAction gets a non-null address.
	 */
	int selectedPosition;
	boolean loading;
	
	private void loadAddresses(){
		UserManager um = UserManager.getInstance(this);
		addresses = (ArrayList)um.getAddresses();
		if (addresses == null || addresses.isEmpty()){
			LoadingDialog ld = new LoadingDialog(this, getString(R.string.load_wait));
			ld.show();
			um.loadAddresses(new AddressListCallback(this, ld));
		}else{
			setupList();
		}
	}
	
	/**
	 * When another row is already default and this address is marked default, the old default is
	 * first cleared and updated, and DefaultAddressCallback receives the new address. Otherwise
	 * the address is updated directly. For example, if row 2 is default and the user makes row 4
	 * default, row 2 gets isDefault 0 and is sent first.
	 */
	private void setDefaultAddress(Address address){
		if (address != null){
			int existDefaultAddress = adapter.getDefaultPosition();
			if (existDefaultAddress != -1 && address.isDefault == 1){
				Address defaultAddr = (Address)adapter.getItem(existDefaultAddress);
				defaultAddr.isDefault = 0;
				UserManager.getInstance(this).updateAddress(defaultAddr, new DefaultAddressCallback(this, address));
			}else{
				UserManager.getInstance(this).updateAddress(address, new AddressUpdateCallback(this));
			}
		}
	}
	
	final void setupList(){
		ListView list = (ListView)findViewById(R.id.address_manager_list);
		adapter = new AddressAdapter(this);
		adapter.setAddresses(addresses);
		list.setAdapter(adapter);
		// "select-addr" switches the adapter into select mode.
		if ((getIntent().getBooleanExtra("select-addr", false))){
			adapter.setSelectMode(true);
		}
		adapter.setOnItemActionListener(this);
	}
	
	// opCode: 0 edit, 1 delete, 2 set as default, 3 pick the item
	@Override
	public void onItemAction(int opCode, int position) {
		Address address = (Address) adapter.getItem(position);
		if (address == null) {
			Toast.makeText(this, R.string.address_manager_invalid_data, Toast.LENGTH_SHORT).show();
		} else {
			selectedPosition = position;
			if (opCode == 0) {
				Intent intent = new Intent(this, AddressEditActivity.class);
				intent.putExtra("person-info", address);
				intent.putExtra("isEdit", true);
				startActivityForResult(intent, 2);
			} else if (opCode == 1) {
				UserManager.getInstance(this).deleteAddress(address,  new AddressDeleteCallback(this));
			} else if (opCode == 2) {
				// A row that is already default is left alone.
				if (position != adapter.getDefaultPosition()){
					address.isDefault = 1;
					setDefaultAddress(address);
				}
			} else if (opCode == 3){
				Intent intent = new Intent();
				intent.putExtra("person-info", address);
				setResult(1, intent);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 from a save is handled. The editor's back path returns RESULT_OK and
		// is ignored here.
		if (resultCode == 1) {
			Address addr = (Address) data.getParcelableExtra("person-info");
			if (requestCode == ADDRESS_INPUT_NEW) {
				UserManager.getInstance(this).addAddress(addr, new AddressAddCallback(this));
			} else if (requestCode == ADDRESS_INPUT_EDIT) {
				// Edited addresses go through setDefaultAddress, so saving one marked default also
				// clears the previous default.
				setDefaultAddress(addr);
			}
		}
	}

	@Override
	public void onBackPressed() {
		onClick(backButton);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
			setResult(RESULT_OK);
		} else if (v == addButton) {
			// Adding is refused while logged out or while loading is true.
			if (UserManager.getInstance(this).isLoggedIn() == false || loading){
				Toast.makeText(this, "Logout or load error!", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(this, AddressEditActivity.class);
				startActivityForResult(intent, ADDRESS_INPUT_NEW);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Users who are not logged in are sent to the login screen, and this activity closes
		// before any view is set.
		if (UserManager.getInstance(this).isLoggedIn() == false){
			startActivity(new Intent(this, UserLoginActivity.class));
			finish();
			return;
		}
		loading = false;
		setContentView(R.layout.activity_addr_manager);
		((TextView) findViewById(R.id.title_name)).setText(R.string.address_manager_title);
		backButton = findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		addButton = (Button) findViewById(R.id.address_manager_add);
		addButton.setOnClickListener(this);
		loadAddresses();
	}

	/**
	 * Request codes for the two AddressEditActivity uses. Code 2 is also the literal used in
	 * onItemAction.
	 */
	final static int ADDRESS_INPUT_NEW = 1;
	final static int ADDRESS_INPUT_EDIT = 2;
}
