/*
 * Order form for home washing. Only a logged-in user gets the form; otherwise the screen closes
 * and opens login. Setup shows a dialog and loads the user's address through AddressRequest;
 * initServiceList is package-visible and fills the service list with a ServiceOptionAdapter. The
 * service time comes back from WashTimeSelectedActivity under request code ADDRESS_REQID, and
 * addresses come back under request codes 1 and 2. The go button runs validateOrder, which checks
 * the address, the selected service option and the time in that order; only then does submitOrder
 * build an OrderRequest and send it with the user's token.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.Address;
import com.jz.community.basecomm.base.BaseX5WebActivity;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.DeliverAddressView;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.net.AddressRequest;
import cn.talrator.communityPeople.net.ServiceOption;
import cn.talrator.communityPeople.net.OrderSubmitRequest2;
import cn.talrator.communityPeople.Bean.OrderRequest;
import cn.talrator.communityPeople.util.StringUtils;

import java.util.ArrayList;

/**
 * 上门洗衣设置界面
 */
public class WashSaleActivity extends Activity implements View.OnClickListener {

	private View backView,serviceTimeView,showView,goView;
	/**
	 * Null until a time is returned by the picker; validateOrder rejects an empty value.
	 */
	private String serviceTime;
	private DeliverAddressView addressView;
	private EditText serviceNoteEdit;
	/**
	 * Raw list of ServiceOption; selectedServiceIndex indexes it and defaults to 0.
	 */
	ArrayList serviceOptions;
	
	int selectedServiceIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		serviceTime = null;
		
		UserManager umer = UserManager.getInstance(this);
		if ( umer.isLoggedIn() ) {
			setContentView(R.layout.activity_wash_sale);
			initViews();
		} else {
			// initViews is skipped on this path, so the view fields stay null.
			finish();
			startActivity(new Intent(WashSaleActivity.this, UserLoginActivity.class));
		}
	}
	
	
	private void initViews(){

		((TextView)findViewById(R.id.title_name)).setText(R.string.wash_sale_title);
		
		backView = findViewById(R.id.title_back);
		backView.setOnClickListener(this);
		
		serviceTimeView = findViewById(R.id.wash_sale_service_time);
		serviceTimeView.setOnClickListener(this);
		serviceNoteEdit = (EditText)findViewById(R.id.wash_sale_service_note);
		
		showView = findViewById(R.id.wash_sale_show);
		showView.setOnClickListener(this);
		goView = findViewById(R.id.wash_sale_go);
		goView.setOnClickListener(this);
		addressView = (DeliverAddressView)findViewById(R.id.deliver_add_view);
		loadServiceOptions();
	}
	
	
	/**
	 * Sets the list height to the sum of its measured items plus dividers. Example: 3 items of 100
	 * px with a 2 px divider gives 300 + 2 * (3 - 1) = 304 px.
	 */
	private void fixListViewHeight(ListView listView){
		ListAdapter adap = listView.getAdapter();
		if ( null == adap ){
			return;
		}
		
		int totalHeight = 0;
		for ( int i = 0, len = adap.getCount(); i < len; ++i ){
			View listItem = adap.getView(i, null, listView);
			// measure(0, 0) passes MeasureSpec.UNSPECIFIED, whose value is 0, so each item reports
			// its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();	
		}
		
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (adap.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	
	private void loadServiceOptions(){
		LoadingDialog dlg = new LoadingDialog(this, getString(R.string.load_wait));
		dlg.showLoading();
		AddressRequest req = new AddressRequest();
		// Requires a stored user info, because its id is read here before the request is built.
		req.request( UserManager.getInstance(this).getUserInfo().getId(), new AddressCallback(this, this, dlg));
	}
	

	
	/**
	 * Package-visible and not called within this class; the height fix must run after the adapter
	 * is set.
	 */
	final void initServiceList() {
		ListView lv = (ListView) findViewById(R.id.wash_sale_service_list);
		ServiceOptionAdapter adapter = new ServiceOptionAdapter(this);
		lv.setAdapter(adapter);
		fixListViewHeight(lv);
	}
	
	private boolean validateOrder() {
		Address addr = addressView.getAddr();
		// An address id below 1 counts as no address chosen.
		if ( (addr == null) || (addr.addressId < 1) ){
			Toast.makeText(this, R.string.invalid_add_note_str, Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// Rejects a missing list or an index past the end; with zero options and index 0, 0 >= 0
		// fails the check.
		if ( serviceOptions == null || selectedServiceIndex >= serviceOptions.size() ){
			Toast.makeText(this, R.string.invalid_washservice_str, Toast.LENGTH_SHORT).show();
			return false;
		}
		ServiceOption so = (ServiceOption)serviceOptions.get(selectedServiceIndex);
		if ( so == null || so.id < 1 ){
			Toast.makeText(this, R.string.invalid_washservice_str, Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// Checked last, so the address and service messages take priority over the time message.
		if ( StringUtils.isEmpty(serviceTime) ){
			Toast.makeText(this, R.string.invalid_service_time, Toast.LENGTH_SHORT).show();
			return false;
		}
		
		return true;
	}
	
	private void submitOrder(){
		// Relies on validateOrder having passed; onClick only calls it after that check.
		ServiceOption selectedOpt = (ServiceOption)serviceOptions.get(selectedServiceIndex);
		int serviceId = selectedOpt.id;
		int addId = addressView.getAddr().addressId;
		OrderRequest orderR = new OrderRequest(serviceId, serviceNoteEdit.getText().toString(),
												addId, serviceTime);
		LoadingDialog dlg = new LoadingDialog(this, getString(R.string.load_wait));
		dlg.showLoading();
		
		OrderSubmitRequest2 req = new OrderSubmitRequest2();
		req.submit(UserManager.getInstance(this).getToken(), orderR, new OrderSubmitCallback(this, this, dlg));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 is acted on; WashTimeSelectedActivity returns 1 on confirm, and
		// RESULT_OK (-1) or cancel (0) are ignored.
		if ( resultCode == 1 ){
			// ADDRESS_REQID is the code used to start WashTimeSelectedActivity, so this branch
			// reads its service-time extra.
			if ( requestCode == ADDRESS_REQID ){
				String sTime = data.getStringExtra("service-time");
				if ( StringUtils.isEmpty(sTime) ){
					Toast.makeText(this, R.string.invalid_service_time, Toast.LENGTH_SHORT).show();
				} else {
					this.serviceTime = sTime;
					TextView tv = (TextView)findViewById(R.id.wash_sale_service_time);
					tv.setText(sTime);
				}
			} else if ( requestCode == 1 || requestCode == 2 ) {
				Address addr = (Address)data.getParcelableExtra("person-info");
				if( requestCode == 1 ){
					addressView.setAddr(addr);
					UserManager.getInstance(this).saveAddress(addr, null);
				}else if ( requestCode == 2 ){
					addressView.setAddr(addr);
				}
			}
		}
		
	}
	
	
	 
	public void onClick(View v) {
		if ( v == backView ){
			finish();
		} else if ( v == serviceTimeView ){ 
			Intent it = new Intent(this, WashTimeSelectedActivity.class);
			// Paired with the ADDRESS_REQID branch in onActivityResult.
			startActivityForResult(it, ADDRESS_REQID);
		} else if ( v == showView ){
			String url = getString(R.string.wash_liucheng_rul);
			Intent intent = new Intent(WashSaleActivity.this, BaseX5WebActivity.class);
			intent.putExtra("url",url);
			intent.putExtra("title", getString(R.string.wash_liucheng_title));
			startActivity(intent);
		} else if ( v == goView ){
			if ( validateOrder() ) {
				submitOrder();
			}
		}
	}
	

	
	/**
	 * Request code for the time picker; it must stay distinct from 1 and 2, which onActivityResult
	 * treats as address results.
	 */
	private static final int ADDRESS_REQID = 27015;

}
