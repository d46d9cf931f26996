/*
 * Shows one shop as a two-page ViewPager, with goods first and shop details second, under two tab
 * titles and a sliding cursor image. onCreate reads the shop id, type and starting selection from
 * the intent and, when they are present, starts an asynchronous load behind a loading dialog.
 * initViews then builds the title, cursor, tabs and pages from shopData. The back key and the
 * title back button both refuse to leave while the goods view reports a non-empty cart.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.View.ShopInfoView;
import cn.talrator.communityPeople.View.ShopingContentView;
import cn.talrator.communityPeople.data.ShopData;
import cn.talrator.communityPeople.data.ShopLoader;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

//内容有两个 ，商品  和  说明
public class ShopingActivity extends Activity implements View.OnClickListener {
	private TextView tabTitle1;
	private TextView tabTitle2;
	private int id;
	int type;
	private ShopInfoView infoView;
	private ShopingContentView contentView;
	ViewPager viewPager;
	/**
	 * Holds the two page views in ViewPager order, goods at index 0 and details at index 1; the
	 * tab listeners use the same positions 0 and 1.
	 */
	private List pages;
	ShopData shopData;
	int cursorOffset = 0;
	ImageView cursor;
	int cursorWidth;
	int selectedIndex;

	/**
	 * Uses a default title only when the loaded shop has no name: type 0 uses the shopping name, 1
	 * the fruit name, and any other value the food name.
	 */
	private void setTitleName() {
		String title = shopData.shop.name;
		if (null == title) {
			if (type == 0)
				title = getString(R.string.downstaris_shoping_default_shoping_name);
			else if (type == 1)
				title = getString(R.string.downstaris_shoping_default_fruit_name);
			else {
				title = getString(R.string.downstaris_shoping_default_food_name);
			}
		}
		TextView t = (TextView) findViewById(R.id.title_name);
		t.setText(title);
	}

	private void bindTitleTabs() {
		tabTitle1 = (TextView) findViewById(R.id.shoping_title1);
		tabTitle2 = (TextView) findViewById(R.id.shoping_title2);

		tabTitle1.setOnClickListener(new TitleTabClickListener(this, 0));
		tabTitle2.setOnClickListener(new TitleTabClickListener(this, 1));
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.shoping_viewpage);
		pages = new ArrayList();

		// Insertion order fixes the page positions, goods at 0 and details at 1.
		pages.add(createContentView());
		pages.add(createInfoView());
		viewPager.setAdapter(new ShopAdapter(this, pages));
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(new ShopPageChangeListener(this));

	}

	private View createContentView() {
		if (null == contentView) {
			contentView = new ShopingContentView(this, selectedIndex);
			contentView.setBaseData(shopData);
			ViewGroup.LayoutParams mProlistParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			contentView.setLayoutParams(mProlistParams);

			tabTitle1 = (TextView) findViewById(R.id.shoping_title1);
			tabTitle1.setOnClickListener(new TitleTabClickListener(this, 0));
		}
		return contentView;
	}

	private View createInfoView() {
		if (null == infoView) {
			infoView = new ShopInfoView(this);

			ViewGroup.LayoutParams Params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			infoView.setLayoutParams(Params);
			infoView.setBaseData(shopData);

			tabTitle2 = (TextView) findViewById(R.id.shoping_title2);
			tabTitle2.setOnClickListener(new TitleTabClickListener(this, 1));
		}
		return infoView;
	}

	private void loadShopData() {
		ShopLoader loader = new ShopLoader();
		LoadingDialog loadingDialog = new LoadingDialog(this, this.getString(R.string.load_wait));
		loadingDialog.showLoading();
		// The dialog is a local here, so after this returns only the callback still holds a
		// reference to it.
		loader.load(UserManager.getInstance(this).getLocation().getId(),
				new ShopLoaderCallback(this, this, loadingDialog));
	}

	/**
	 * setTitleName and initViewPager both read shopData, so it must be non-null before this runs.
	 */
	final void initViews() {
		setTitleName();
		initCursor();
		bindTitleTabs();
		initViewPager();
	}

	private void initCursor() {
		cursor = (ImageView) findViewById(R.id.shoping_cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.shopping_cursor).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int ScreenX = dm.widthPixels;
		// Centers the cursor under the first of two equal-width tabs: half the screen width minus
		// the cursor width, halved. For a 1080 px screen and a 100 px cursor, (540 - 100) / 2 =
		// 220 px from the left.
		cursorOffset = (ScreenX / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		cursor.setImageMatrix(matrix);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 16 answered with result code 1 is handled; with a non-empty cart the
		// cart is cleared and the screen closes, and otherwise nothing changes here.
		if (requestCode == 16
				&& resultCode == 1) {
			if (contentView != null && !contentView.isCartEmpty()) {
				contentView.clearCart();
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Sends the back key through the title back button logic, so the cart check applies to
		// both ways out.
		onClick(findViewById(R.id.title_back));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			if (contentView != null && !contentView.isCartEmpty())
				MessageHelper.showMessage(this, R.string.downstaris_shoping_shoppingcart_none_empty);
			else {
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shoping);

		TextView t = (TextView) findViewById(R.id.title_name);
		t.setText("");

		findViewById(R.id.title_back).setOnClickListener(this);

		// Missing extras fall back to 0 for id and -1 for type, which the check below treats as
		// invalid; the toast is then shown, nothing is loaded and the title stays empty.
		this.selectedIndex = getIntent().getIntExtra("selected-index", 0);
		this.id = getIntent().getIntExtra("id", 0);
		this.type = getIntent().getIntExtra("type", -1);
		if ((this.id == 0) || (this.type == -1))
			Toast.makeText(this, "Invalid Shoping id ", Toast.LENGTH_SHORT).show();
		else
			loadShopData();
	}
}
