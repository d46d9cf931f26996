/*
 * Builds a category list (1/4 width) and a goods list (3/4 width) above a cart line, all in code.
 * Cart state lives in the quantity fields of the Goods objects inside ShopData, so it survives
 * category switches. setBaseData must run before any click, because clicks read shopData. Each
 * click updates state and then calls showGoods, which rebuilds the goods rows and the cart line.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.communityPeople.Bean.FoodInfo;
import cn.talrator.communityPeople.Bean.Goods;
import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.data.ShopData;
import cn.talrator.communityPeople.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺的商品页：左边分类，右边所选分类的商品，点商品加一件到购物车，底部是购物车合计
 */
public class ShopingContentView extends LinearLayout implements AdapterView.OnItemClickListener {
	private final ListView categoryList;
	private final ListView goodsList;
	private final TextView cartView;
	/**
	 * The category shown on the right; an index past the end is reset in setBaseData.
	 */
	private int selectedIndex;
	private ShopData shopData;

	public ShopingContentView(Context context, int selectedIndex) {
		super(context);
		this.selectedIndex = selectedIndex;
		setOrientation(VERTICAL);
		LinearLayout lists = new LinearLayout(context);
		categoryList = new ListView(context);
		goodsList = new ListView(context);
		lists.addView(categoryList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		lists.addView(goodsList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
		addView(lists, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		cartView = new TextView(context);
		cartView.setPadding(20, 20, 20, 20);
		addView(cartView);
		categoryList.setOnItemClickListener(this);
		goodsList.setOnItemClickListener(this);
	}

	public void setBaseData(ShopData data) {
		shopData = data;
		List<String> names = new ArrayList<String>();
		for (FoodInfo food : data.foods) {
			names.add(food.name);
		}
		categoryList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_activated_1, names));
		categoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// A starting index past the end, such as 5 with three categories, falls back to the first
		// category.
		if (selectedIndex >= names.size()) {
			selectedIndex = 0;
		}
		categoryList.setItemChecked(selectedIndex, true);
		showGoods();
	}

	private List<Goods> currentGoods() {
		// No categories, or a category with null goods, yields an empty list, so the right side
		// shows nothing.
		if (shopData.foods.isEmpty() || shopData.foods.get(selectedIndex).goods == null) {
			return new ArrayList<Goods>();
		}
		return shopData.foods.get(selectedIndex).goods;
	}

	private void showGoods() {
		List<String> rows = new ArrayList<String>();
		for (Goods g : currentGoods()) {
			rows.add(getContext().getString(R.string.shoping_goods_item, g.name, StringUtils.formatPrice(g.price), g.unit, g.quantity));
		}
		goodsList.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, rows));
		double total = 0;
		// The total spans all categories, not only the shown one. For example, 2 × 12.5 plus 1 × 3
		// gives 28.0 with a count of 3.
		for (Goods g : allGoods()) {
			total += g.quantity * g.price;
		}
		cartView.setText(getContext().getString(R.string.shoping_cart_summary, cartCount(), StringUtils.formatPrice(total)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == categoryList) {
			selectedIndex = position;
		} else {
			// The position maps into the current category's goods because the rows were built from
			// currentGoods in the same order. The increment changes the shared Goods object.
			currentGoods().get(position).quantity++;
		}
		showGoods();
	}

	private List<Goods> allGoods() {
		// Collects the same Goods references, so changing quantity through this list changes
		// ShopData.
		List<Goods> all = new ArrayList<Goods>();
		for (FoodInfo food : shopData.foods) {
			if (food.goods != null) {
				all.addAll(food.goods);
			}
		}
		return all;
	}

	private int cartCount() {
		int count = 0;
		for (Goods g : allGoods()) {
			count += g.quantity;
		}
		return count;
	}

	public boolean isCartEmpty() {
		// A null shopData counts as empty, so this can be called before setBaseData.
		return shopData == null || cartCount() == 0;
	}

	public void clearCart() {
		for (Goods g : allGoods()) {
			g.quantity = 0;
		}
		showGoods();
	}
}
