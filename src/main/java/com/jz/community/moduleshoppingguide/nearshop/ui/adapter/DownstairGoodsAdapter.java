/*
 * Binds one goods row of a nearby shop's right-hand goods list: image, title, badges chosen by
 * purchase limit and buy type, a category header, stock state, price and cart controls. Every
 * lookup reads the item from mData at the adapter position captured when the row is bound, and the
 * click callbacks made here reuse that same position. Cart widget events go to the itemAddClick
 * set through setAddClick, and image taps go to the optional IGoodsDetail set through
 * setGoodsDetail. The category header compares each item with the one before it, so items sharing
 * a parentId need to be adjacent in the list for headers to appear once per group.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopGoodsRight;
import com.jz.community.moduleshoppingguide.nearshop.ui.view.AddWidget;

import java.util.List;

/**
 * 类描述 ：附近的店铺右侧商品列表的适配器
 */

public class DownstairGoodsAdapter extends BaseQuickAdapter<NearShopGoodsRight, BaseViewHolder> {
    /**
     * Optional receiver for image taps; the tap handler checks it for null, so leaving it unset
     * just makes image taps do nothing.
     */
    private IGoodsDetail goodsDetail;
    public DownstairGoodsAdapter(int layoutResId, @Nullable List<NearShopGoodsRight> data) {
        super(layoutResId, data);
    }

    /**
     * Receiver of the add, subtract and count events from the cart widget; it is called without a
     * null check, so it has to be set before a user can tap the widget of an item in stock.
     */
    private itemAddClick addClick;

    @Override
    protected void convert(BaseViewHolder helper, NearShopGoodsRight item) {
        // Captured once so every lookup below and the handlers created here use the same index;
        // the handlers read mData at this index when they fire, not when they are created.
        final int position = helper.getAdapterPosition();
        ImageView img_goods = helper.getView(R.id.stair_goods_img);
        //使用Glide加载图片
        Glide.with(mContext)
                .load(mData.get(position).getImage())
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .into(img_goods);
        TextView name = helper.getView(R.id.stair_goods_name);
        name.setText(mData.get(position).getTitle());
        TextView price = helper.getView(R.id.stair_goods_price_red);
        TextView priceGray = helper.getView(R.id.stair_goods_price_gray);
        TextView limit = helper.getView(R.id.stair_goods_limit);
        TextView presell = helper.getView(R.id.stair_goods_presell);
        TextView discount = helper.getView(R.id.stair_goods_discount);
        TextView beforehand = helper.getView(R.id.stair_goods_beforehand);
        // The limit badge appears only for a positive limit, e.g. 3 puts 3 into the label text;
        // zero or a negative value hides it.
        if (mData.get(position).getLimitedNum() > 0) {
            limit.setVisibility(View.VISIBLE);
            limit.setText("限购" + mData.get(position).getLimitedNum()+"件");
        } else {
            limit.setVisibility(View.GONE);
        }
        // Buy types 1, 2 and 3 each drive their own badge view, so at most one of the three is
        // visible for a row; any other buy type hides all three.
        if (mData.get(position).getBuyType()==2) {
            presell.setVisibility(View.VISIBLE);
            presell.setText("折扣");
        } else {
            presell.setVisibility(View.GONE);
        }
        if (mData.get(position).getBuyType()==3) {
            discount.setVisibility(View.VISIBLE);
            discount.setText("限时购");
        } else {
            discount.setVisibility(View.GONE);
        }

        //预售
        if (mData.get(position).getBuyType() == 1) {
            beforehand.setVisibility(View.VISIBLE);
            beforehand.setText("预售");
        } else {
            beforehand.setVisibility(View.GONE);
        }
        //处理商品类别
        TextView productType = helper.getView(R.id.stair_goods_type);
        // The category header shows on the first row and wherever the parentId changes from the
        // row above, e.g. parentIds A, A, B give visible, gone, visible; the current item's
        // parentId must be non-null for the equals call.
        if (position == 0) {
            productType.setVisibility(View.VISIBLE);
        } else {
            String product_type_tmp = mData.get(position - 1).getParentId();
            if (mData.get(position).getParentId().equals(product_type_tmp)) {
                productType.setVisibility(View.GONE);
            } else {
                productType.setVisibility(View.VISIBLE);
            }
        }
        TextView endProduct = helper.getView(R.id.stair_goods_end);
        AddWidget addWidget = helper.getView(R.id.stair_goods_view_add);
        // A stock of exactly zero shows the sold-out label and hides the add widget; any other
        // value shows the widget and rewires its callbacks, since the holder may be recycled from
        // another item.
        if (mData.get(position).getStock() == 0) {
            endProduct.setVisibility(View.VISIBLE);
            addWidget.setVisibility(View.GONE);
        } else {
            endProduct.setVisibility(View.GONE);
            addWidget.setVisibility(View.VISIBLE);
            addWidget.setAddClick(new AddWidget.OnAddClick() {
                @Override
                public void onAddClick(View v, AddWidget v2, int num) {
                    addClick.onAddClick(v, v2, mData.get(position), num);
                }

                @Override
                public void onSubClick(AddWidget v2, int num) {
                    addClick.onSubClick(v2, mData.get(position), num);
                }

                @Override
                public void onNumClick() {
                    addClick.onNumClick(mData.get(position), addWidget);
                }
            });
            // Subtraction display is turned off and the widget starts from the count stored on the
            // item.
            addWidget.setNeedSub(false);
            addWidget.setCount(mData.get(position).getCount());
        }

        // Only the first SKU is priced. With a discount price, the regular price is drawn struck
        // through in the gray view and the discount price in the red view; without one, the gray
        // view is cleared so a recycled row keeps no stale price.
        if (!Preconditions.isNullOrEmpty(mData.get(position).getSkuInfos().get(0).getDiscountPrice())) {
            RxTextTool.getBuilder("")
                    .append(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mData.get(position).getSkuInfos().get(0).getPrice()))).setStrikethrough().into(priceGray);
            price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mData.get(position).getSkuInfos().get(0).getDiscountPrice())));
        } else {
            priceGray.setText("");
            price.setText(mContext.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mData.get(position).getSkuInfos().get(0).getPrice())));
        }
        // The tap passes the item at the bound position, read when the tap happens.
        img_goods.setOnClickListener(v -> {
            if(goodsDetail!=null) goodsDetail.showDetail(mData.get(position));
        });
    }

    public void setAddClick(itemAddClick addClick) {
        this.addClick = addClick;
    }

    public interface itemAddClick {
        void onAddClick(View view, AddWidget addWidget, NearShopGoodsRight goodsRight, int count);

        void onSubClick(AddWidget addWidget, NearShopGoodsRight goodsRight, int count);

        void onNumClick(NearShopGoodsRight entity, AddWidget addWidget);
    }
    public void setGoodsDetail(IGoodsDetail goodsDetail){
        this.goodsDetail = goodsDetail;
    }

    public interface IGoodsDetail{
        void showDetail(NearShopGoodsRight goodsRight);
    }
}
