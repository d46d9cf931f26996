/*
 * Lets a logged-in user confirm an order for one shop, choose an address, a delivery mode and a
 * payment radio, then submit it. onCreate turns away users who are not logged in by opening the
 * login screen, and rejects intents without a non-negative shoping-id. It then wires the views,
 * and loadGoods fills the totals from the intent. submitOrder checks the address and sends the
 * goods and mode with the user token. A parsed PayInfo goes to payWithWechat, which sets result 1
 * and closes. onActivityResult shows an address picked on another screen.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.Bean.Address;
import cn.talrator.communityPeople.Bean.Goods;
import cn.talrator.communityPeople.Bean.OrderCreateBean;
import cn.talrator.communityPeople.Bean.OrderGoods;
import cn.talrator.communityPeople.Bean.PayInfo;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.DeliverAddressView;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.View.NoScrollListView;
import cn.talrator.communityPeople.adapter.GoodsAdapter;
import cn.talrator.communityPeople.net.OrderSubmitRequest;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.Log2;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public class OrderSubmitActivity extends Activity implements View.OnClickListener {

	private TextView titleName;
    private NoScrollListView goodsList;
    private GoodsAdapter goodsAdapter;
	private DeliverAddressView addressView;
	private RadioButton wechatRadio;
	private RadioButton aliRadio;
	/**
	 * Kept in step with the two payment radios by onClick.
	 */
	private boolean wechatSelected;
	/**
	 * Raw list of Goods passed in under goods-data; null or empty means an order without goods,
	 * whose total comes from the totalpay extra.
	 */
	private ArrayList goods;

	private int shopId;
	/**
	 * Mirrors the door-delivery radio; starts true, and submitOrder maps it to category 1 and self
	 * pickup to 2.
	 */
	boolean goDoor = true;

	/**
	 * Get address view from resources
	 */
	private void initAddressView() {
		addressView = (DeliverAddressView) findViewById(R.id.deliver_add_view);
	}
	/**
	 * Send a payment request
	 * 
	 * @param info
	 *            | payment info
	 */
	final void payWithWechat(PayInfo info) {
		Log2.log("sendPayReq");
		com.b.a.b.g.a api = com.b.a.b.g.c.a(this, "YOUR_WECHAT_APP_ID", false);
		api.a("YOUR_WECHAT_APP_ID");
		com.b.a.b.f.a req = new com.b.a.b.f.a();
		req.c = "YOUR_WECHAT_APP_ID";
		req.d = info.partnerId;
		req.e = info.prepayId;
		req.h = info.packageValue;
		req.g = info.timeStamp;
		req.f = info.nonceStr;
		req.i = info.sign;
		req.j = "app data";
		api.a(req);
		// Returns result code 1 to the starting activity and closes this screen right after the
		// request is handed over.
		setResult(1);
		finish();
	}

	private void initPayTypeViews() {
		wechatRadio = (RadioButton) findViewById(R.id.paytype_wechat);
		aliRadio = (RadioButton) findViewById(R.id.paytype_ali_zhifubao);

		wechatRadio.setOnClickListener(this);
		aliRadio.setOnClickListener(this);
	}

	private void loadGoods() {
		goods = getIntent().getParcelableArrayListExtra("goods-data");
        // A missing servicepay reads as 0; -1 is rejected below only when there are no goods.
        double deliverPrice = getIntent().getDoubleExtra("servicepay", 0);
        double payTotal = 0.0;
        boolean isGoodsShopping = true;
        if(goods == null || goods.isEmpty()) {
            isGoodsShopping = false;
            payTotal = getIntent().getDoubleExtra("totalpay", 0);
            // Example: with no goods extra and totalpay -1, InvalidParameterException is thrown
            // and onCreate fails; when goods are present, totalpay is never read and the total is
            // summed instead.
            if(deliverPrice == -1 || payTotal == -1) {
                throw new InvalidParameterException("Invalid order totalpay:" + payTotal);
            }
        }
        goodsList = (NoScrollListView) this.findViewById(R.id.lv_counts);
        if(isGoodsShopping) {
            goodsAdapter = new GoodsAdapter(getApplicationContext());
            goodsAdapter.setGoods(goods);
            goodsList.setAdapter(goodsAdapter);
            // init total price
            for(Goods good: (ArrayList<Goods>) goods) {
                // Each line adds price times quantity; e.g. an item at 3.5 with quantity 2 and one
                // at 10 with quantity 1 give 3.5*2 + 10*1 = 17.0.
                payTotal += good.price * (double)good.quantity;
            }
        } else {
            goodsList.setVisibility(View.GONE);
        }
		TextView payTotalView = (TextView) findViewById(R.id.tx_pay_total);
        String payWord =
                getResources().getString(R.string.pay_item_pay, payTotal);
		payTotalView.setText(payWord);

        payWord = getResources().getString(R.string.pay_item_pay, deliverPrice);
        payTotalView = (TextView) findViewById(R.id.tx_deliver_price);
        payTotalView.setText(payWord);
	}

	private void initDeliverViews() {
		RadioButton goDoorButton = (RadioButton) findViewById(R.id.deliver_go_door);
		final RadioButton selfButton = (RadioButton) findViewById(R.id.deliver_go_self);

		goDoorButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Only the door button has a listener here: when its state changes, the self
					// button is set to the opposite and goDoor copies it.
					selfButton.setChecked(!isChecked);
					goDoor = isChecked;
				}
			});

	}

	private void submitOrder() {
        Address addr = addressView.getAddr();
        // A negative addressId counts as no address chosen, and the method stops with a toast
        // before any dialog or request.
        if(addr == null || addr.addressId < 0) {
            Toast.makeText(this, R.string.selcte_a_address,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList orderGoods = new ArrayList();
        // Each selected Goods becomes an OrderGoods of id and quantity; with no goods, an empty
        // list is sent.
        if(goods != null)
        for(Object obj: goods) {
            Goods goods = (Goods) obj;
            orderGoods.add(new OrderGoods(goods.goodsId, goods.quantity));
        }
        LoadingDialog loadingDialog = new LoadingDialog(this, getString(R.string.submit_order_wait));
        loadingDialog.showDialog();

        int category = goDoor ? 1 : 2;
        OrderCreateBean order = new OrderCreateBean(
            shopId, category, "", addr.addressId,
            1, orderGoods);
        OrderSubmitRequest request = new OrderSubmitRequest();
        String token = UserManager.getInstance(this).getToken();
        request.submit(token, order, new HttpCallbackStringHandler(loadingDialog) {
                @Override
                public void onSuccess(String content) {
                    // When PayInfo cannot parse the response it gives null, and a toast shows
                    // while the screen stays open.
                    PayInfo info = PayInfo.fromJson(content);
                    if(info == null) {
                        Toast.makeText(OrderSubmitActivity.this, R.string.submit_info_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    payWithWechat(info);
                }

                @Override
                public void onFailure(Throwable error, String content) {
                    Log2.log("onFailure error : " + error.toString() + " content:" + content);
                    String msg = String.format(getString(R.string.order_submit_error), error.toString());
                    Toast.makeText(OrderSubmitActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with any code other than 1 are ignored; request 1 also saves the address through
		// UserManager, while request 2 only shows it.
		if (resultCode == 1) {
			Address addr = data.getParcelableExtra("person-info");
			if (requestCode == 1) {
				this.addressView.setAddr(addr);
                UserManager.getInstance(this).saveAddress(addr, null);
            } else if (requestCode == 2) {
                this.addressView.setAddr(addr);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.tm_submit:
			Log2.log("tm_submit.........");
			submitOrder();
			break;
		case R.id.paytype_wechat:
			// The payment radios are kept exclusive by hand: the clicked one decides
			// wechatSelected and the other is set to the opposite.
			wechatSelected = wechatRadio.isChecked();
			aliRadio.setChecked(wechatSelected ? false : true);
			break;
		case R.id.paytype_ali_zhifubao:
			wechatSelected = aliRadio.isChecked() ? false : true;
			wechatRadio.setChecked(wechatSelected);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// check login, start login view if need to login

		if (!UserManager.getInstance(this).isLogin()) {
			// Without login, the login screen opens and this one finishes before any layout is
			// set.
			Intent intent = new Intent(OrderSubmitActivity.this, UserLoginActivity.class);
			startActivity(intent);
			finish();
			return;
		}

		// A missing shoping-id reads as -1 and is rejected below, so onCreate ends with an
		// exception.
		shopId = getIntent().getIntExtra("shoping-id", -1);
        if(shopId < 0) {
            throw new InvalidParameterException("Invalid shoping-id :" + shopId);
        }

		setContentView(R.layout.activity_submit_order);

		titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(R.string.submit_order);

		// back
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);

		// from
		String fromShop = getIntent().getStringExtra("shop-name");
		((TextView) findViewById(R.id.tx_shop)).setText(fromShop);

		// submit
		findViewById(R.id.tm_submit).setOnClickListener(this);

		// init addresses
		initAddressView();

		// init payment
		initPayTypeViews();

		// init deliver
		initDeliverViews();

        // load ordered goods;
        loadGoods();
	}
}
