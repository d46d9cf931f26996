/*
 * Fills an inflated shop-detail layout from a ShopData object: name, logo, monthly sales, delivery
 * time and fees, notes, address, phone, opening hours, intro and a paged set of pictures. Nothing
 * is shown until setBaseData stores the data and runs the four bind steps in order. The pictures
 * are split into pages of four, each page a one-row GridLayout that PictureAdapter hands to a
 * ViewPager. Tapping the call area starts a phone call to the shop's number if that number is not
 * empty.
 */
package cn.talrator.communityPeople.View;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.data.ShopData;
import cn.talrator.communityPeople.util.ImageLoader;
import cn.talrator.communityPeople.util.StringUtils;

import java.text.DecimalFormat;

public class ShopInfoView extends LinearLayout implements View.OnClickListener{

	private Context context;
	private View rootView;

	private ShopData shopInfo;

	public ShopInfoView(Context context) {
		this(context, null);
	}

	public ShopInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShopInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// With a non-null root, inflate attaches the layout to this view and returns this view, so
		// rootView is the ShopInfoView itself.
		rootView = LayoutInflater.from(context)
				.inflate(R.layout.shop_info_content, this);
		this.context = context;
	}

	/**
	 * start is the page index, and a page takes up to four pictures from start * 4. Example: with
	 * 10 pictures, page 2 gives from 8 and to 10, so the last page holds two images.
	 */
	private View createPictureRow(int start, int total) {
		GridLayout gridLayout = new GridLayout(context);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		gridLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		gridLayout.setColumnCount(4);
		gridLayout.setRowCount(1);

		int from = start * 4;
		int to = total - from > 4 ? from + 4 : total;
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = from; i < to; ++i) {
			ImageView imageView = (ImageView) inflater.inflate(R.layout.shoping_imge_show_item, null);
			int id = shopInfo.shop.pictures.get(i);
			ImageLoader.load(id, imageView);
			gridLayout.addView(imageView);
		}
		return gridLayout;
	}

	/** 格式化服务时间 */
	private String formatTime(int time) {
		// time is an hour-minute integer: 930 gives hour 9 and minute 30, and the two-digit
		// pattern zero-pads each part to make "09:30".
		int hour = time / 100;
		int minute = time % 100;
		DecimalFormat format = new DecimalFormat("00");
		return new StringBuilder()
				.append(format.format(hour)).append(":")
				.append(format.format(minute)).toString();
	}

	private void bindViews() {
		bindHeader();
		bindPrices();
		bindDetails();
		bindPictures();
	}

	private void bindHeader() {
		// 店家名称
		TextView nameTextView = (TextView) rootView.findViewById(R.id.item_shop_info_name);
		nameTextView.setText(shopInfo.shop.name);
		// 店家logo图片
		ImageView logoImageView = (ImageView) rootView.findViewById(R.id.item_shop_info_image);
		ImageLoader.load(shopInfo.shop.logo, logoImageView);
		// 店铺销量
		TextView saleTextView = (TextView) rootView.findViewById(R.id.item_shop_info_sale);
		String saleString = context.getResources()
				.getString(R.string.downstairs_shop_sale_yuexiaoshou, shopInfo.shop.monthlySales);

		((TextView) rootView.findViewById(R.id.item_shop_info_sale)).setText(
				context.getResources().getString(
						R.string.downstairs_shop_sale_yuexiaoshou, shopInfo.shop.monthlySales));

		// 拨打电话
		View callLayout = rootView.findViewById(R.id.item_shop_info_call);
		// This listener is registered only after setBaseData has stored shopInfo.
		callLayout.setOnClickListener(this);
	}

	private void bindPrices() {
		Resources resources = context.getResources();
		String rmbString = resources.getString(R.string.price_mark_flag);

		// 配送时间
		TextView timeTextView = (TextView) rootView.findViewById(R.id.shop_info_time);
		String baisonString = resources.getString(R.string.downstaris_shoping_peisong_time, 
				shopInfo.shop.deliveryTime);
		timeTextView.setText(baisonString);

		// 免费配送金额
		TextView freeDeliveryTextView = (TextView) rootView.findViewById(R.id.shop_info_free_pay);
		// Each amount is the currency mark from resources followed by StringUtils.formatPrice of
		// the stored value.
		String freeDeliveryString = rmbString + StringUtils.formatPrice(shopInfo.shop.freeDeliveryPrice);
		freeDeliveryTextView.setText(freeDeliveryString);

		// 配送金额
		TextView subDeliveryTextView = (TextView) rootView.findViewById(R.id.shop_info_sub_pay);
		String subDeliveryString = rmbString + StringUtils.formatPrice(shopInfo.shop.deliveryFee);
		subDeliveryTextView.setText(subDeliveryString);
	}

	private void bindDetails() {
		// 购物说明
		TextView buyNoteTextView = (TextView) rootView.findViewById(R.id.shop_info_buy_note);
		buyNoteTextView.setText(shopInfo.shop.buyNote);
		// 所在位置
		TextView locationTextView = (TextView) rootView.findViewById(R.id.shop_info_location);
		locationTextView.setText(shopInfo.shop.location);
		// 电话号码
		TextView phoneTextView = (TextView) rootView.findViewById(R.id.shop_info_telephone_number);
		phoneTextView.setText(shopInfo.shop.telephone);
		// 营业时间
		TextView serviceTimeTextView = (TextView) rootView.findViewById(R.id.shop_info_work_time);
		Resources resources = context.getResources();
		String time = resources.getString(R.string.downstaris_shoping_service_time,
				formatTime(shopInfo.shop.openTime), formatTime(shopInfo.shop.closeTime));
		serviceTimeTextView.setText(time);
		// 店家信息
		TextView infoTextView = (TextView) rootView.findViewById(R.id.shop_info_intro_more);
		infoTextView.setText(shopInfo.shop.intro);
	}

	private void bindPictures() {
		if (shopInfo.shop.pictures == null || shopInfo.shop.pictures.isEmpty()) {
			findViewById(R.id.shoping_item_image_pageview).setVisibility(GONE);
		} else {
			ViewPager viewpager = (ViewPager) rootView.findViewById(
					R.id.shop_info_picture_pageview);
			viewpager.setVisibility(View.VISIBLE);
			int total = shopInfo.shop.pictures.size();
			// Rounds up to whole pages of four: 10 pictures give 2 + 1 = 3 pages, while 8 give
			// exactly 2.
			int size = (total % 4 == 0) ? (total / 4) : (total / 4 + 1);
			View views[] = new View[size];
			for (int i = 0; i < size; ++i) {
				views[i] = createPictureRow(i, total);
			}
			PictureAdapter adapter = new PictureAdapter(this, views);
			viewpager.setAdapter(adapter);
		}
	}

	public void setBaseData(ShopData shopInfo) {
		this.shopInfo = shopInfo;
		// Each call rebinds every view from the given data, and bindPictures builds a new adapter
		// each time.
		bindViews();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.item_shop_info_call) {
			String phone = shopInfo.shop.telephone;
			// A number that StringUtils reports as empty does nothing; ACTION_CALL dials directly,
			// which on Android needs the CALL_PHONE permission.
			if (!StringUtils.isEmpty(phone)) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + phone));
				context.startActivity(intent);
			}
		}
	}

}
