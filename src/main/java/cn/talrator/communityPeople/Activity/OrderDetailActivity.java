/*
 * Shows one order's details as swipeable tabs, with the shop name as the title. onCreate reads the
 * order id and shop name from the intent extras, builds the pager and tab views, then requests the
 * order with the stored user token while a loading dialog shows. Only when the response parses
 * into an order does setupPager attach the tabs adapter. A parse error or a null order shows a
 * toast instead.
 */
package cn.talrator.communityPeople.Activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.Order;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.OrderRequest;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.Log2;

public class OrderDetailActivity extends FragmentActivity implements
		View.OnClickListener {

	private int orderId;
	private String shopName;
	private TextView titleName;
	private com.shizhefei.view.indicator.k tabIndicator;
	/**
	 * Filled by the request callback and stays null until a response parses; the tabs are attached
	 * only after it is set.
	 */
	Order order;
	LayoutInflater inflater;

	private void initViews() {
		Resources res = getResources();

		ViewPager viewPager = (ViewPager) findViewById(R.id.fragment_tabmain_viewPager);
		com.shizhefei.view.indicator.f indicator = (com.shizhefei.view.indicator.f) findViewById(R.id.fragment_tabmain_indicator);
		indicator.setScrollBar(new com.shizhefei.view.indicator.a.a(getApplicationContext(), Color
		.parseColor("#ff0000"), 5));
		int selectColor = res.getColor(R.color.orange);
		int unSelectColor = res.getColor(R.color.tab_top_unselect_text);
		indicator.setOnTransitionListener(new com.shizhefei.view.indicator.b.a().a(
				selectColor, unSelectColor).a(16, 16));
		// Keeps up to four pages on each side of the current one alive, so switching tabs does not
		// rebuild their views.
		viewPager.setOffscreenPageLimit(4);
		titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(shopName);

		// back
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);

		// init tabs
		tabIndicator = new com.shizhefei.view.indicator.k(indicator,
				viewPager);

		inflater = LayoutInflater.from(this);
	}

	final void setupPager() {
		// Called only from the success path of requestOrder, once order is non-null.
		tabIndicator.a(new TabsAdapter(this, getSupportFragmentManager()));
	}

	private void requestOrder() {
		OrderRequest request = new OrderRequest();
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
		String token = UserManager.getInstance(this).getToken();
        request.load(token, this.orderId, new HttpCallbackStringHandler(this,
                loadingDialog) {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject result = new JSONObject(content);
                    // The order sits under the "list" key; a missing key throws JSONException and
                    // ends in the catch below with the same toast.
                    JSONObject item = result.getJSONObject("list");
                    order = Order.fromJson(item);
					if(order == null) {
						Toast.makeText(OrderDetailActivity.this, R.string.get_order_failed, Toast.LENGTH_SHORT).show();
                        return;
					}
					setupPager();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(OrderDetailActivity.this, R.string.get_order_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                Log2.log("onFailure error : " + error.toString()
                        + " content : " + content);
            }
        });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_detail);

		Bundle data = getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so this screen needs OrderID and
		// ShopName set; a missing OrderID reads as 0.
		this.orderId = data.getInt("OrderID");
		this.shopName = data.getString("ShopName");

		// Must run before requestOrder, because the success callback uses the tabIndicator built
		// here.
		initViews();

		requestOrder();
	}
}
