/*
 * Lists each merchant's coupons for the confirm order page, with one row per merchant holding a
 * nested GoodsCouponAdapter list of that merchant's coupons. A tap on a coupon row, or on its
 * coupon_gt_click_tv child, is passed to ShopCouponListener with the tapped position and the
 * nested adapter.
 */
package com.jz.community.moduleshopping.confirmOrder.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsCouponAdapter;

import java.util.List;

/**
 * 商家的优惠劵列表适配器
 */
public class ShopCouponListAdapter extends BaseQuickAdapter<OrderCouponInfo.MerchantCouponsBean,BaseViewHolder>{

	/**
	 * This is reassigned on every convert call. The click listeners pass the adapter that raised
	 * the click, not this field.
	 */
	private GoodsCouponAdapter goodsCouponAdapter;
	/**
	 * Both click handlers call this without a null check, so it must be set before any coupon can
	 * be tapped.
	 */
	private ShopCouponListener shopCouponListener;

	public void setShopCouponListener(ShopCouponListener shopCouponListener) {
		this.shopCouponListener = shopCouponListener;
	}

	public ShopCouponListAdapter(@Nullable List<OrderCouponInfo.MerchantCouponsBean> data) {
		super(R.layout.shop_coupon_layout, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderCouponInfo.MerchantCouponsBean item) {
		RecyclerView shop_coupon_rv=helper.getView(R.id.shop_coupon_rv);
		// Each bind gives the nested list a fresh layout manager and a fresh adapter for this
		// merchant's coupons.
		shop_coupon_rv.setLayoutManager(new LinearLayoutManager(mContext));
		goodsCouponAdapter=new GoodsCouponAdapter(item.getCouponList());
		goodsCouponAdapter.openLoadAnimation(1);
		shop_coupon_rv.setAdapter(goodsCouponAdapter);
		goodsCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				shopCouponListener.setResultOrderCouponData(position,(GoodsCouponAdapter) adapter);
				
			}
		});
		goodsCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Only this child view forwards the tap; other child clicks inside a coupon row
				// are ignored.
				if(view.getId()==R.id.coupon_gt_click_tv ){
					shopCouponListener.setResultOrderCouponData(position,(GoodsCouponAdapter) adapter);
				}
				
			}
		});
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}


	/**
	 * 选择优惠劵成功后,修改相关数据
	 */
	public interface ShopCouponListener{
		/**
		 * The position is an index into couponAdapter's data, which is the coupon list of the
		 * merchant whose coupon was tapped, not into this adapter's list.
		 */
		void setResultOrderCouponData(int position,GoodsCouponAdapter couponAdapter);

	}
}
