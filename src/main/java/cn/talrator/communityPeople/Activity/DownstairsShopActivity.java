/*
 * Shows nearby shops in three sections: a featured shop view, a fruit shop view, and a list of
 * food shops. onCreate starts two ShopLoader requests for the user's location id, each with its
 * own loading dialog and callback. applyShopInfo takes a ShopBundle, stores its three parts and
 * rebinds every section. Taps on items, headers or list rows open ShopingActivity with the section
 * type (0 shop, 1 fruit, 2 food list), the shop name and id, and "selected-index".
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.FoodInfo;
import cn.talrator.communityPeople.Bean.ShopInfo;
import cn.talrator.communityPeople.View.DownstairsShopView;
import cn.talrator.communityPeople.View.ItemClickListener;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.data.ShopBundle;
import cn.talrator.communityPeople.data.ShopData;
import cn.talrator.communityPeople.data.ShopLoader;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;
import cn.talrator.communityPeople.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DownstairsShopActivity extends Activity implements DialogInterface.OnClickListener,
		View.OnClickListener, ItemClickListener {
	private DownstairsShopView shopView;
	private DownstairsShopView fruitView;
	private LinearLayout foodList;
	private ShopData shopData;
	private ShopData fruitData;
	/**
	 * Entries are ShopData, and index i matches the row view at index i in foodViews.
	 */
	private List foodItems;
	private ArrayList foodViews;

	// maps a score to 1..5 stars
	private int toStarLevel(int value) {
		int level = value / 25;
		if (level >= 5) {
			level = 5;
		} else if (value >= 0) {
			level++;
		} else {
			level = 1;
		}
		return level;
	}

	private View createFoodItem(String[] foodInfo, int[] numbers) {
		// The first character of this string is the marker that StringUtils.highlight receives,
		// with colour 0xFFFF4400, for the sales and delivery text.
		char mark = getResources().getString(R.string.price_mark_flag).charAt(0);
		View foodItem = LayoutInflater.from(this).inflate(R.layout.food_item_title, null);
		((TextView) foodItem.findViewById(R.id.item_food_name)).setText(foodInfo[0]);
		((TextView) foodItem.findViewById(R.id.item_food_sale)).setText(
				StringUtils.highlight(foodInfo[1], mark, 0xFFFF4400));
		((TextView) foodItem.findViewById(R.id.item_food_comments)).setText(
				StringUtils.highlight(foodInfo[2], mark, 0xFFFF4400));

		ImageView imageView = (ImageView) foodItem.findViewById(R.id.item_food_image);
		// numbers[0] is the image id and numbers[1] is the star level.
		ImageLoader.loadImage(numbers[0], imageView);

		ImageView[] stars = { (ImageView) foodItem.findViewById(R.id.item_shop_fav1),
				(ImageView) foodItem.findViewById(R.id.item_shop_fav2),
				(ImageView) foodItem.findViewById(R.id.item_shop_fav3),
				(ImageView) foodItem.findViewById(R.id.item_shop_fav4),
				(ImageView) foodItem.findViewById(R.id.item_shop_fav5), };

		// Taking the value modulo 6 keeps the count between 0 and 5. The first count stars are
		// filled and the rest from count up are emptied, so a level of 3 fills stars 1–3 and
		// clears 4–5.
		int count = numbers[1]%6;
		int i = 0;
		for (; i < count; ++i) {
			stars[i].setImageResource(R.drawable.ic_star_selected);
		}

		for (; count < 5; ++count) {
			stars[count].setImageResource(R.drawable.ic_star_unselected);
		}

		return foodItem;
	}

	private void bindAll() {
		bindShop();
		bindFruit();
		bindFoodList();
	}

	/**
	 * Builds one list row from monthly sales and the min price, delivery fee and delivery time,
	 * then records it in foodViews in the same order as foodItems.
	 */
	private void addFoodItem(ShopInfo info) {
		String ysxx = getResources().getString(R.string.downstairs_shop_sale_yuexiaoshou, info.monthlySales);
		String deliveryNote = getResources().getString(R.string.downstairs_shop_sale_peisong_note,
				info.minPrice, info.deliveryFee, info.deliveryTime);
		View item = createFoodItem(new String[] { info.name, ysxx, deliveryNote }, 
				new int[] {info.imageId, toStarLevel(info.score)});
		foodList.addView(item);
		foodViews.add(item);
		item.setOnClickListener(this);
	}

	private void bindShopView(DownstairsShopView shop, ShopData data) {
		// A shop with no foods is skipped, so its view gets no info, items or listener.
		if (data.foods == null || data.foods.size() == 0) {
			return;
		}

		shop.setShopInfo(data.shop.name,
				new StringBuilder().append(data.shop.score).append(getString(R.string.score)).toString(),
				new StringBuilder().append(data.shop.commentCount).append(getString(R.string.evaluate)).toString());

		// names and images are parallel arrays in the order of data.foods.
		String[] names = new String[data.foods.size()];
		int[] images = new int[data.foods.size()];
		int index = 0;
		for (FoodInfo food : data.foods) {
			names[index] = food.name;
			images[index] = food.imageId;
			++index;
		}

		shop.setItems(names, images);
		shop.setOnItemListener(this);
	}
	
	/**
	 * All three data fields are replaced before any binding, so each section reads the new bundle.
	 */
	void applyShopInfo(ShopBundle bundle){
		shopData = bundle.shopData;
		fruitData = bundle.fruitData;
		foodItems = bundle.foodShops;
		bindAll();
	}

	private void bindShop() {
		shopView = (DownstairsShopView) findViewById(R.id.downstairs_shop);
		bindShopView(shopView, shopData);
	}

	private void bindFruit() {
		fruitView = (DownstairsShopView) findViewById(R.id.downstairs_fruit);
		bindShopView(fruitView, fruitData);
	}

	private void bindFoodList() {
		foodList = (LinearLayout) findViewById(R.id.downstairs_shop_foodlist);
		// Old rows and recorded views are cleared first, so rebinding keeps foodViews indexes
		// aligned with foodItems.
		foodList.removeAllViews();
		if (foodViews == null) {
			foodViews = new ArrayList();
		} else if (!foodViews.isEmpty()) {
			foodViews.clear();
		}

		for (ShopData data : (List<ShopData>) foodItems) {
			addFoodItem(data.shop);
		}
	}

	private void loadShopData() {
		ShopLoader loader = new ShopLoader();
		LoadingDialog dialog = new LoadingDialog(this, getString(R.string.load_wait));
		dialog.show();
		// The location id comes from UserManager's stored location, which must be present when the
		// screen opens.
		loader.loadShopData(UserManager.getInstance(this).getLocation().getId(),
				new ShopDataCallback(this, this, dialog));
	}

	private void loadFruitData() {
		ShopLoader loader = new ShopLoader();
		LoadingDialog dialog = new LoadingDialog(this, getString(R.string.load_wait));
		dialog.show();
		loader.loadFruitData(UserManager.getInstance(this).getLocation().getId(),
				new FruitDataCallback(this, this, dialog));
	}

	@Override
	public void onItemClick(View view, int index) {
		Intent intent = new Intent(this, ShopingActivity.class);
		intent.putExtra("selected-index", index);
		if (view == shopView) {
			intent.putExtra("type", 0);
			intent.putExtra("name", shopData.shop.name);
			intent.putExtra("id", shopData.shop.id);
		} else if (view == fruitView) {
			intent.putExtra("type", 1);
			intent.putExtra("name", fruitData.shop.name);
			intent.putExtra("id", fruitData.shop.id);
		} else {
			return;
		}
		startActivity(intent);
	}

	@Override
	public void onHeaderClick(View view, int index) {
		Intent intent = new Intent(this, ShopingActivity.class);
		if (view == shopView) {
			intent.putExtra("selected-index", 0);
			intent.putExtra("type", 0);
			intent.putExtra("name", shopData.shop.name);
			intent.putExtra("id", shopData.shop.id);
		} else if (view == fruitView) {
			intent.putExtra("selected-index", 0);
			intent.putExtra("type", 1);
			intent.putExtra("name", fruitData.shop.name);
			intent.putExtra("id", fruitData.shop.id);
		} else {
			return;
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			finish();
		} else {
			if (foodViews == null || foodViews.isEmpty()) {
				return;
			}
			// The tapped row is found by identity, and its index i selects the matching ShopData
			// in foodItems.
			for (int i = 0; i < foodViews.size(); ++i) {
				if ((View) foodViews.get(i) == v) {
					ShopData data = (ShopData) foodItems.get(i);
					ShopInfo info = data.shop;
					Intent intent = new Intent(this, ShopingActivity.class);
					intent.putExtra("selected-index", i);
					intent.putExtra("type", 2);
					intent.putExtra("name", info.name);
					intent.putExtra("id", info.id);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downstairs_shop);
		findViewById(R.id.title_back).setOnClickListener(this);
		// Both loads start together, each showing its own loading dialog.
		loadFruitData();
		loadShopData();
	}

	/**
	 * Dialog button clicks are accepted but do nothing.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
