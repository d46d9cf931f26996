/*
 * Collects a parcel-send order from several inputs: goods type and weight picked from resource
 * string arrays, a delivery address, a pickup time and a service item chosen in the adapter's
 * list. Unless the launching intent sets show-result, onCreate requests the express config at
 * once. Choosing an address through results 1 or 2 reruns checkCommunity, which asks
 * CommunityRequest for the service point of that address's district or sets servicePointId to -1
 * for an unusable address. submitOrder checks its inputs and, if all pass, sends them through
 * ExpressSubmitRequest to a SubmitCallback. These requests share one LoadingDialog, guarded by the
 * loading flag.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.Bean.ServiceItem;
import com.jz.community.basecomm.base.BaseX5WebActivity;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.DeliverAddressView;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.adapter.ExpressSubmitAdapter;
import cn.talrator.communityPeople.service.CommunityRequest;
import cn.talrator.communityPeople.service.ExpressConfigRequest;
import cn.talrator.communityPeople.service.ExpressSubmitRequest;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.StringUtils;

public class ExpressSubmitSendActivity extends Activity implements View.OnClickListener{

	protected TextView titleView;
	protected ExpressSubmitAdapter adapter;
	protected ListView listView;
	FrameLayout successLayout;
	RelativeLayout orderLayout;
	/**
	 * Must be positive before submitOrder will send; it starts at 0 and checkCommunity sets it to
	 * -1 for an unusable address.
	 */
	int servicePointId;
	
	private View headerView;
	private DeliverAddressView addressView;
	
	/**
	 * Indexes into goodsTypes and goodsWeights; both start at 0, so the first entry of each array
	 * is shown and submitted until another is picked.
	 */
	int typeIndex =0;
	int weightIndex = 0;
	/**
	 * Null until a pickup time comes back from the time picker; submitOrder refuses an empty
	 * value.
	 */
	private String serviceTime;
	String[] goodsTypes;
	String[] goodsWeights;
	TextView goodsTypeText, goodsWeightText;
	private TextView takeTimeText;
	
	/**
	 * Reads the boolean extra show-result, which is false when the intent or the extra is absent;
	 * true switches onCreate to the success view.
	 */
	private boolean isShowResult() {
        Intent intent = getIntent();
        return (intent != null) && intent.getBooleanExtra("show-result", false);
    }

    private void initViews() {
		titleView = (TextView)findViewById(R.id.title_name);
		titleView.setText(R.string.express_send);
		((ImageView)findViewById(R.id.title_back)).setOnClickListener(this);
		// The form fields live in a header view added to the list, so they scroll above the
		// service items.
		headerView = View.inflate(ExpressSubmitSendActivity.this,R.layout.activity_express_submit_send_head, null);
		
		RelativeLayout goodsTypeLayout = (RelativeLayout)headerView.findViewById(R.id.select_goods_type);
		RelativeLayout goodsWeightLayout = (RelativeLayout)headerView.findViewById(R.id.select_goods_weight);
		RelativeLayout pickUpTimeLayout = (RelativeLayout)headerView.findViewById(R.id.submit_express_take_time);
		TextView typeTitle = (TextView)goodsTypeLayout.findViewById(R.id.tx_title);
		TextView weightTitle = (TextView)goodsWeightLayout.findViewById(R.id.tx_title);
		TextView takeTimeTitle = (TextView)pickUpTimeLayout.findViewById(R.id.tx_title);
		
		typeTitle.setText(R.string.hint_goods_name);
		weightTitle.setText(R.string.hint_goods_weight);
		takeTimeTitle.setText(R.string.invalid_take_time);
		
		goodsTypeText = (TextView)goodsTypeLayout.findViewById(R.id.tx_content);
		goodsWeightText = (TextView)goodsWeightLayout.findViewById(R.id.tx_content);
		takeTimeText = (TextView)pickUpTimeLayout.findViewById(R.id.tx_content);
		// Needs goodsTypes and goodsWeights, which onCreate loads before calling initViews.
		goodsTypeText.setText(goodsTypes[typeIndex]);
		goodsWeightText.setText(goodsWeights[weightIndex]);
		takeTimeText.setText(R.string.choose);

		goodsTypeLayout.setOnClickListener(this);
		goodsWeightLayout.setOnClickListener(this);
		pickUpTimeLayout.setOnClickListener(this);
		successLayout = (FrameLayout)findViewById(R.id.submit_success);
		findViewById(R.id.tx_submit).setOnClickListener(this);
		findViewById(R.id.tx_back).setOnClickListener(this);
		findViewById(R.id.tx_view_freight).setOnClickListener(this);
		orderLayout = (RelativeLayout)findViewById(R.id.rl_submit_order);
		
		addressView = (DeliverAddressView)headerView.findViewById(R.id.deliver_add_view);
		
		listView = (ListView)findViewById(R.id.list);
		// The header is added before setAdapter, the order that older Android ListView versions
		// require.
		listView.addHeaderView(headerView);
		adapter = new ExpressSubmitAdapter(this.getApplicationContext());
		listView.setAdapter(adapter);
	}
	
	private void showGoodsTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.hint_goods_name);

		// The picked row is handled by a GoodsTypeSelectListener that receives this activity.
		builder.setItems(goodsTypes, new GoodsTypeSelectListener(this));
		builder.show();
	}
	
	private void showGoodsWeightDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.hint_goods_weight);

		builder.setItems(goodsWeights,
				new GoodsWeightSelectListener(this));
		builder.show();
	}
	
	/**
	 * Tracks whether loadingDialog is showing, so repeated showLoading calls do not stack and
	 * hideLoading only dismisses a shown dialog; e.g. show, show, hide leaves the dialog hidden
	 * with loading false.
	 */
	private boolean loading;

	/**
	 * Created in onCreate only when the form is shown, not in show-result mode.
	 */
	private LoadingDialog loadingDialog;
	
	private void showLoading() {
		if (!loading) {
			loadingDialog.showDialog();
			loading = true;
		}
	}

	final void hideLoading() {
		if (loading) {
			loadingDialog.dismissDialog();
			loading = false;
		}
	}
    
    private void loadExpressConfig(){
		showLoading();
		String userId = UserManager.getInstance(this).getUserId();
		ExpressConfigRequest configGetter = new ExpressConfigRequest();
		configGetter.execute(userId, new ExpressConfigCallback(this));
    }
    
    final void checkCommunity(){
		showLoading();
		Address selectedAddress = addressView.getAddr();
		// An address is usable only when it exists and both its address id and district id are
		// positive.
		if (selectedAddress == null || selectedAddress.addressId <= 0
				|| selectedAddress.districtId <= 0) {
			// failure detail, built but not used
			String fail = "" + getResources().getString(
					R.string.express_srvice_point_fail);
			if (selectedAddress == null) {
				fail += ", 无法获取地址!";
			} else {
				fail += ", 无效社区，地址id:"
						+ selectedAddress.addressId
						+ ", 社区id：" + selectedAddress.districtId
						+ ", 社区名称：" + selectedAddress.district;
			}
			// Balances the showLoading above, since this path sends no request; the -1 makes
			// submitOrder refuse until a usable address is chosen.
			hideLoading();
			servicePointId = -1;
		} else {
			String country = "submitExpress, mCountryID:"
					+ selectedAddress.districtId + ", mCountryName:"
					+ selectedAddress.district;
			// Logs the district id and name under an empty tag before the request is sent.
			Log.i("", "talrator:" + country);
			String userId = UserManager.getInstance(this).getUserId();
			CommunityRequest worker = new CommunityRequest();
			// Asks for the service point of the address's district, with the result going to a
			// CommunityCallback that receives this activity.
			worker.execute(userId,
					selectedAddress.districtId,
					new CommunityCallback(this));
		}
	}
    
    private void submitOrder() {
		Address submitAddress = addressView.getAddr();
		// Checks run in order and stop at the first failure with a toast: address, service point,
		// pickup time, then service item.
		if (submitAddress == null || submitAddress.addressId <= 0) {
			Toast.makeText(this, R.string.selcte_a_address,
					Toast.LENGTH_SHORT).show();
		} else if (servicePointId <= 0) {
			Toast.makeText(this,
					R.string.express_srvice_point_fail,
					Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(serviceTime)) {
			Toast.makeText(this, R.string.invalid_take_time,
					Toast.LENGTH_SHORT).show();
		} else {
			// The selected position is the adapter's own index, so the list header is not counted;
			// anything other than a ServiceItem, including null, counts as no selection.
			Object item = adapter.getItem(adapter.getSelectedPosition());
			ServiceItem selectedItem = null;
			if (item instanceof ServiceItem) {
				selectedItem = (ServiceItem) item;
			}
			if (selectedItem == null) {
				Toast.makeText(this,
						R.string.express_srvice_point_fail,
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Weight and type are sent as their display strings, e.g. weightIndex 1 sends
			// goodsWeights[1].
			String shippingWeight = goodsWeights[weightIndex];
			int type = typeIndex;
			String shippingType = goodsTypes[type];
			showLoading();
			String userId = UserManager.getInstance(this).getUserId();
			ExpressSubmitRequest request = new ExpressSubmitRequest();
			request.execute(userId, servicePointId,
					submitAddress.addressId, selectedItem.id,
					shippingWeight, shippingType, serviceTime,
					new SubmitCallback(this));
		}
	}
    
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
    		Intent intent) {
    	// The address screens report success with result code 1, not RESULT_OK. Request 1 also
    	// saves the address through UserManager, while request 2 only shows it; both recheck the
    	// service point for the new address.
    	if(resultCode == 1){
    		if(requestCode == 1 || requestCode == 2){
    			Address addr = intent.getParcelableExtra("person-info");
    			if(requestCode == 1){
    				addressView.setAddr(addr);
                	UserManager.getInstance(this).saveAddress(addr, null);
    			}else if(requestCode == 2){
    				addressView.setAddr(addr);
    			}
    			checkCommunity();
    			
    		}else if(requestCode == 27015){
    			// An empty time shows a toast and keeps any earlier pick.
    			String time = intent.getStringExtra("service-time");
    			if(StringUtils.isEmpty(time)){
    				Toast.makeText(this, R.string.invalid_take_time, Toast.LENGTH_SHORT).show();
    			}else{
    				serviceTime = time;
    				takeTimeText.setText(serviceTime);
    			}
    		}
    	}
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_goods_type:
			showGoodsTypeDialog();
			break;
		case R.id.select_goods_weight:
			showGoodsWeightDialog();
			break;
		case R.id.submit_express_take_time:
			Intent intent = new Intent(ExpressSubmitSendActivity.this, WashTimeSelectedActivity.class);
			// Here 27015 is this screen's own pickup-time request, matched in onActivityResult.
			startActivityForResult(intent, 27015);
			break;
		case R.id.tx_submit:
			submitOrder();
			break;
		case R.id.tx_view_freight:
			// Opens the freight price page in BaseX5WebActivity with url and title extras taken
			// from string resources.
			String mExpressPriceUrl = this.getString(R.string.express_price_url);
			Intent urlIntent = new Intent(this,
					BaseX5WebActivity.class);
			urlIntent.putExtra("url",
					mExpressPriceUrl);
			urlIntent.putExtra(
					"title",
					this.getString(R.string.express_price_title));
			startActivity(urlIntent);
			break;
		// The title-bar back button and the tx_back button both close the screen.
		case R.id.title_back:
		case R.id.tx_back:
			finish();
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Starts empty, so a pickup time must be chosen in each new instance before submitting.
	    serviceTime = null;
		setContentView(R.layout.activity_express_submit_send);
		goodsTypes = getResources().getStringArray(R.array.express_type_array);
		goodsWeights = getResources().getStringArray(R.array.express_weight_array);
		initViews();
		// In show-result mode only the success layout is visible and no config request is made.
		if(isShowResult()){
    		orderLayout = (RelativeLayout)findViewById(R.id.rl_submit_order);
    		orderLayout.setVisibility(View.GONE);
    		successLayout.setVisibility(View.VISIBLE);
    	}else{
    		loadingDialog = new LoadingDialog(this, getString(R.string.load_wait));
    		loading = false;
    		loadExpressConfig();
    	}
	}
}
