/*
 * Binds each shop row on the order confirmation page: its name, a nested list of its goods, a
 * remark box, an optional shop coupon, a tax line and a freight line. Card goods hide the goods
 * block. Postage info, send type, shop info and merchant coupons are held on the adapter and read
 * on every bind, so they must be set before rows are bound; of these, only addOrderMerchantCoupons
 * triggers a rebind itself. Text typed in a row's remark box is reported through
 * RXTextChangeListener together with that row's adapter position.
 */
package com.jz.community.moduleshopping.confirmOrder.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.util.ConfirmOrderUtils;
import com.jz.community.moduleshopping.identityCard.ui.view.GoodsTaxesDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ConfirmGoodsListAdapter extends BaseQuickAdapter<ShopListInfo, BaseViewHolder> {

	/**
	 * Replaced with a new adapter on every bind, so it only refers to the nested list of the row
	 * bound last.
	 */
	private ConfirmGoodsListItemAdapter confirmGoodsListItemAdapter;
	private List<OrderCouponInfo.MerchantCouponsBean> merchantCoupons;
	/**
	 * These coupon view fields are overwritten at the start of each bind and read by
	 * handleOrderShopCoupon later in the same bind, so they always belong to the row currently
	 * being bound.
	 */
	private LinearLayout order_shop_coupon_layout;
	private TextView order_shop_coupon_tv;
	/**
	 * Does not notify the adapter; the new fees appear only once rows are rebound.
	 */
	public void setGoodsPostageInfo(OrderPostageInfo goodsPostageInfo) {
		this.goodsPostageInfo = goodsPostageInfo;
	}

	private OrderPostageInfo goodsPostageInfo;

	/**
	 * Assigned in convert before rxTextChangeEvents runs, which subscribes to whichever EditText
	 * this field holds at that moment.
	 */
	private EditText order_shop_et;

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}

	/**
	 * In handleSendType, 1 means express delivery and 2 store pickup; any other value is shown
	 * with the pickup wording.
	 */
	private int sendType;

	public void setRxTextChangeListener(RXTextChangeListener rxTextChangeListener) {
		this.rxTextChangeListener = rxTextChangeListener;
	}

	private RXTextChangeListener rxTextChangeListener;

	/**
	 * When true, every row hides order_goods_item_layout.
	 */
	private boolean isCardGoods;
	public void setShopInfo(ShopInfo shopInfo) {
		this.shopInfo = shopInfo;
	}
	private ShopInfo shopInfo;

	public ConfirmGoodsListAdapter(@Nullable List<ShopListInfo> data, boolean isCardGoods) {
		super(R.layout.comm_order_shop_item_layout, data);
		this.isCardGoods = isCardGoods;
	}

	/**
	 * 加载商家对应的优惠劵券列表;
	 */
	public void addOrderMerchantCoupons(List<OrderCouponInfo.MerchantCouponsBean> merchantCoupons){
		// Coupons are matched to rows by adapter position, so this list must follow the order of
		// the shop list; notifyDataSetChanged rebinds every row so the coupons show.
		this.merchantCoupons=merchantCoupons;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopListInfo item) {
		//判断是否是卡类商品
		if(isCardGoods){//卡类商品

			SHelper.gone(helper.getView(R.id.order_goods_item_layout));
		}else {//实物商品
			SHelper.vis(helper.getView(R.id.order_goods_item_layout));
		}
		SHelper.vis(helper.getView(R.id.order_shop_leaving_layout));
		helper.setText(R.id.tv_shop_name,item.getShopName());
		RecyclerView recyclerView=helper.getView(R.id.order_goods_recyclerView);
		order_shop_coupon_layout =helper.getView(R.id.shop_coupon_layout);
		order_shop_coupon_tv=helper.getView(R.id.shop_coupon_tv);
		order_shop_et=helper.getView(R.id.order_shop_leaving_et);
		// Taps on the coupon row reach the OnItemChildClickListener set on this adapter; there is
		// no handler for them here.
		helper.addOnClickListener(R.id.shop_coupon_layout);
		// Must run after order_shop_et is assigned above, since it subscribes to that field.
		rxTextChangeEvents(helper);
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
		recyclerView.setHasFixedSize(true);
		// Keeps the nested list from taking focus away from the outer list.
		recyclerView.setFocusable(false);
		recyclerView.setLayoutManager(linearLayoutManager);
		confirmGoodsListItemAdapter=new ConfirmGoodsListItemAdapter(item.getGoodsList());
		recyclerView.setAdapter(confirmGoodsListItemAdapter);
		handleOrderShopCoupon(item,helper);
		handelTaxesPrice(helper,item);
		 showSendPrice(helper,item);
	}

	private void handelTaxesPrice(BaseViewHolder helper, ShopListInfo item) {
		//source为6时显示税费，否则不显示税费
		if(ConfirmOrderUtils.getInstance().isHatSource(shopInfo).getSource() ==6 ){
			SHelper.vis(helper.getView(R.id.taxes_price_layout),helper.getView(R.id.tax_tips_iv));
			// A fee equal to or below ConfirmOrderUtils.postageTaxFee is shown as tax-free (免税费);
			// only a larger fee shows an amount.
			if(ConfirmOrderUtils.getInstance().getPostageHatTaxFee(item)>ConfirmOrderUtils.postageTaxFee){
				helper.setText(R.id.taxes_price_tv,mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConfirmOrderUtils.getInstance().getPostageHatTaxFee(item)));
			}else {
				helper.setText(R.id.taxes_price_tv,"免税费");
			}
			helper.getView(R.id.taxes_price_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog opens only when tax details exist; otherwise a tap does nothing.
					if(!Preconditions.isNullOrEmpty(shopInfo.getTaxesDetails())){
						new GoodsTaxesDialog(mContext,shopInfo.getTaxesDetails()).show();
					}
				}
			});
		}else {
			SHelper.gone(helper.getView(R.id.taxes_price_layout));
		}
	}

	private void showSendPrice(BaseViewHolder helper, ShopListInfo item) {
		// With no postage info yet, an empty price is passed, so the freight line shows the
		// free-delivery or free-pickup text for the current send type.
		if(Preconditions.isNullOrEmpty(goodsPostageInfo)){
			SHelper.vis(helper.getView(R.id.shop_freight_layout));
			handleSendType(helper, "");
					}else {
			List<OrderPostageInfo.FeeListBean> feeList=goodsPostageInfo.getFeeList();
			for(OrderPostageInfo.FeeListBean feeList1:feeList){
				// Fees are matched to the row by shop name, not by id. If several entries match,
				// the last one wins. If none matches, the freight layout keeps the visibility it
				// already had.
				if(feeList1.getShopName().equals(item.getShopName())){
					// An entry with an empty fee hides the freight line entirely instead of
					// showing the free text.
					if(!Preconditions.isNullOrEmpty(feeList1.getShippingFee())){
						SHelper.vis(helper.getView(R.id.shop_freight_layout));
						handleSendType(helper, ConverterUtils.toString(feeList1.getShippingFee()));
						
					}else {
						 SHelper.gone(helper.getView(R.id.shop_freight_layout));
					}
				}
			}
		}

	}

	private void handleSendType(BaseViewHolder helper, String shopSendPrice) {
		//费用为空时显示「免邮」/「免自提费」，否则显示「快递费」/「自提费」及金额
			if(sendType==1){//快递到家
				//显示每家的快递费;
				if(Preconditions.isNullOrEmpty(shopSendPrice)){
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_exemption_express_postage));
				}else {
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_express_postage)+mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(shopSendPrice)));
				}

			}else if(sendType==2){//到店自提
				if(Preconditions.isNullOrEmpty(shopSendPrice)){
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_exemption_self_postage));
				}else {
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_self_postage)+mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(shopSendPrice)));
				}

			}else {//其他方式按自提费显示
				if(Preconditions.isNullOrEmpty(shopSendPrice)){
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_exemption_self_postage));
				}else {
					helper.setText(R.id.goods_freight_price_tv,mContext.getString(R.string.order_self_postage)+mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(shopSendPrice)));
				}
			}

	}

	private void handleOrderShopCoupon(ShopListInfo item, BaseViewHolder helper) {
		// Without coupon data the method returns early and leaves the coupon row's visibility
		// unchanged.
		if(Preconditions.isNullOrEmpty(merchantCoupons))return;//判空
		// The size check guards the index, since merchantCoupons is indexed by this row's adapter
		// position. The entry is used only when its shop id equals this row's and it has coupons.
		if(merchantCoupons.size()>helper.getAdapterPosition()){

			if(merchantCoupons.get(helper.getAdapterPosition()).getShopId().equals(item.getShopId()) && !Preconditions.isNullOrEmpty(merchantCoupons.get(helper.getAdapterPosition()).getCouponList())){
				// Only the first coupon is shown, as a negative amount: a subMoney of 5 shows "-",
				// the currency string and 5 rounded by roundByGoodPrice.
				BaseOrderCouponInfo bsd=merchantCoupons.get(helper.getAdapterPosition()).getCouponList().get(0);
				if(!Preconditions.isNullOrEmpty(bsd)){
					SHelper.vis(order_shop_coupon_layout);
					order_shop_coupon_tv.setText("-"+mContext.getString(R.string.comm_app_rmb)+CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(bsd.getSubMoney())));
				}else {
					SHelper.gone(order_shop_coupon_layout);
				}
			}
		}

	}

	//添加监听事件,并且处理;
	@SuppressLint("CheckResult")
	public void rxTextChangeEvents( BaseViewHolder helper) {
		// The EditText keeps its current subscription as a tag keyed by its own id. Disposing that
		// subscription first stops a recycled row from still reporting through its earlier
		// subscription.
		Object previous = order_shop_et.getTag(R.id.order_shop_leaving_et);
		if (previous instanceof Disposable) {
			((Disposable) previous).dispose();
		}
		// RxBinding emits the current text as soon as it subscribes, so the listener also receives
		// the text already present at bind time.
		Disposable disposable = RxTextView.textChangeEvents(order_shop_et).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<TextViewTextChangeEvent>() {
					@Override
					public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
							if(!Preconditions.isNullOrEmpty(rxTextChangeListener)){
								// The position is read when the text changes, not at bind time, so
								// it follows the row if items move; the text is trimmed first.
								rxTextChangeListener.rxTextChangeEvents(textViewTextChangeEvent.text().toString().trim(),helper.getAdapterPosition());
							}

					}
				});
		order_shop_et.setTag(R.id.order_shop_leaving_et, disposable);
	}
	public interface RXTextChangeListener{
		/**
		 * Receives the trimmed remark text and the adapter position of the shop row it was typed
		 * in.
		 */
		void rxTextChangeEvents(String text,int adapterPosition);

		}
	@Override
	public int getItemCount() {
		return super.getItemCount();
	}
}
