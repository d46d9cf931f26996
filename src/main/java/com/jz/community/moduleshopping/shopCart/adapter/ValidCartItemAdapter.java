/*
 * Binds valid shopping-cart entries: name, quantity controls, limit or spec text, limited-time
 * sale state, prices, icon, check box and a gift label. Binding changes the bean: it caps num at
 * the purchase limit, saves the pre-sale price in priceS and swaps discountPrice between the sale
 * price and that saved value, so later rebinds and the listener see the changed bean. Plus and
 * minus clicks send the new count to a server task chosen by cart type. Only on a 200 reply do
 * they update the count view and call CheckItemListener.isUpdateCheckItemNum. The listener must be
 * set before any check box or quantity click, since it is called without a null check.
 */
package com.jz.community.moduleshopping.shopCart.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.UpdateCartGoodsNumTask;
import com.jz.community.basecomm.task.UpdateOriginCartGoodsNumTask;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTextTool;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;

import java.util.List;

public class ValidCartItemAdapter extends BaseQuickAdapter<CartGoodInfo, BaseViewHolder> {
    /**
     * Receives check changes and server-confirmed quantity changes; shared by every row's click
     * handlers.
     */
    private CheckItemListener listener;

    public void setCheckItemListener(CheckItemListener listener) {
        this.listener = listener;
    }

    public ValidCartItemAdapter(@Nullable List<CartGoodInfo> data) {
        super(R.layout.module_shopping_item_cart_valid_item_layout, data);
    }

    /**
     * Every bind runs the whole display path, so each view a recycled row may have changed is set
     * again for the new item.
     */
    @Override
    protected void convert(BaseViewHolder helper, CartGoodInfo item) {
        //展示商品信息
        showGoodsInfo(helper, item);
    }


    /**
     * Picks one of three display modes (platform id, sale times, or purchase limit), then sets the
     * prices from the flags those branches leave.
     */
    private void showGoodsInfo(BaseViewHolder helper, CartGoodInfo cartInfosBean) {
        TextView priceTv = helper
                .getView(R.id.cart_item_price_disPrice_tv);
        helper.setText(R.id.cart_item_name, cartInfosBean.getGoodsName());
        // A positive num shows the plus/minus controls and the count; zero or less shows the sku
        // view instead.
        if (cartInfosBean.getNum() > 0) {
            SHelper.vis(helper.getView(R.id.cart_item_change));
            SHelper.gone(helper.getView(R.id.cart_item_sku));
            helper.setText(R.id.cart_item_nums, cartInfosBean.getNum() + "");
        } else {
            SHelper.vis(helper.getView(R.id.cart_item_sku));
            SHelper.gone(helper.getView(R.id.cart_item_change));
        }
        // Hidden first so a recycled row keeps no hint from an earlier item; only the sale
        // branches show it again.
        SHelper.gone(helper.getView(R.id.cart_item_activity_hint));
        //处理特殊商品的金额
        boolean isActivity = false;
        // isActivity selects the sale price rules below; activityStatus 1 means the sale is
        // running right now.
        boolean isOnActivity = true;
        int activityStatus = 0;
        // Platform "101" items show their sku name in gray and skip both sale and limit handling,
        // so isActivity stays false.
        if ("101".equals(cartInfosBean.getPlatformId())) {
            SHelper.vis(helper.getView(R.id.cart_item_spec_layout));
            helper.setText(R.id.cart_item_spec, cartInfosBean.getSkuName());
            helper.setTextColor(R.id.cart_item_spec, ContextCompat.getColor(mContext, R.color.color_999999));
        } else if (!Preconditions.isNullOrEmpty(cartInfosBean.getActivityStartTime()) ||
                !Preconditions.isNullOrEmpty(cartInfosBean.getActivityEndTime())) {
            // Either sale time being set is enough to treat the item as a sale item.
            isActivity = true;
            if (cartInfosBean.getActivityNum() > 0) {
                SHelper.vis(helper.getView(R.id.cart_item_spec_layout));
                helper.setText(R.id.cart_item_spec, mContext.getString(R.string.origin_goods_detail_limit) +
                        cartInfosBean.getActivityNum() +
                        mContext.getString(R.string.origin_goods_detail_limit_num));
                helper.setTextColor(R.id.cart_item_spec, ContextCompat.getColor(mContext, R.color.color_767D7B));
                // Caps the bean's own num at the sale limit. For example, num 5 with limit 3
                // becomes 3 and the count view shows 3; no server request is sent for this change.
                if (cartInfosBean.getNum() > cartInfosBean.getActivityNum()) {
                    cartInfosBean.setNum(cartInfosBean.getActivityNum());
                    helper.setText(R.id.cart_item_nums, cartInfosBean.getActivityNum() + "");
                }
            } else {
                SHelper.gone(helper.getView(R.id.cart_item_spec_layout));
            }
            // The current time and both sale times are compared as milliseconds, with the strings
            // parsed by RxTimeTool.
            long curTime = RxTimeTool.getCurTimeMills();
            long startTime = RxTimeTool.string2Milliseconds(cartInfosBean.getActivityStartTime());
            long endTime = RxTimeTool.string2Milliseconds(cartInfosBean.getActivityEndTime());
            // Before the start, the hint shows the start hour and the status stays 0, so the
            // non-running price rules apply.
            if (curTime < startTime) {
                String time = RxTimeTool.getHourByTime(startTime);
                helper.setText(R.id.cart_item_activity_hint, time + "点可享受限时购价");
                SHelper.vis(helper.getView(R.id.cart_item_activity_hint));
                activityStatus = 0;
                isActivity = true;
                isOnActivity = false;
            } else if (curTime > endTime) {
                isActivity = true;
                activityStatus = 0;
                helper.setTextColor(R.id.cart_item_spec, ContextCompat.getColor(mContext, R.color.font_red));
            } else if (curTime <= endTime) {
                isActivity = true;
                activityStatus = 1;
                helper.setText(R.id.cart_item_activity_hint, "限时抢购中");
                SHelper.vis(helper.getView(R.id.cart_item_activity_hint));
            }
        } else {
            // Ordinary items with a positive limit show it in red and cap num the same way as sale
            // items. Without a limit, the spec row is made invisible but keeps its space.
            if (cartInfosBean.isLimited() && cartInfosBean.getLimitedNum() > 0) {
                SHelper.vis(helper.getView(R.id.cart_item_spec_layout));
                helper.setText(R.id.cart_item_spec, mContext.getString(R.string.origin_goods_detail_limit) +
                        cartInfosBean.getLimitedNum() +
                        mContext.getString(R.string.origin_goods_detail_limit_num));
                helper.setTextColor(R.id.cart_item_spec, ContextCompat.getColor(mContext, R.color.font_red));
                if (cartInfosBean.getNum() > cartInfosBean.getLimitedNum()) {
                    cartInfosBean.setNum(cartInfosBean.getLimitedNum());
                    helper.setText(R.id.cart_item_nums, cartInfosBean.getLimitedNum() + "");
                }
            } else {
                SHelper.invis(helper.getView(R.id.cart_item_spec_layout));
            }
        }

        if (isActivity) {
            // While the sale runs, the main price is the sale price. The struck price is the saved
            // priceS, or price when priceS is empty.
            if (activityStatus == 1) {
                // priceS keeps the pre-activity price ("" when there is none). It is filled only
                // once, so rebinding after discountPrice has been overwritten with the activity
                // price does not lose it.
                if(cartInfosBean.getPriceS() == null){
                    cartInfosBean.setPriceS(ConverterUtils.toString(cartInfosBean.getDiscountPrice()));
                }
                // Example: discountPrice "8" and activityPrice "5" give priceS "8", discountPrice
                // "5", main text ¥5 and struck text ¥8.
                cartInfosBean.setDiscountPrice(cartInfosBean.getActivityPrice());
                helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) +
                        CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getDiscountPrice())));
                if (!Preconditions.isNullOrEmpty(cartInfosBean.getPriceS())) {
                    RxTextTool
                            .getBuilder("")
                            .append(mContext.getString(R.string.comm_app_rmb) +
                                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getPriceS())))
                            .setStrikethrough()
                            .into(priceTv);
                } else {
                    RxTextTool
                            .getBuilder("")
                            .append(mContext.getString(R.string.comm_app_rmb) +
                                    CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getPrice())))
                            .setStrikethrough()
                            .into(priceTv);
                }
                SHelper.vis(priceTv);
            } else {
                // When the sale is not running, a saved priceS is written back into discountPrice,
                // undoing the swap made while it ran. The struck price is then hidden.
                if (cartInfosBean.getPriceS() != null) {
                    cartInfosBean.setDiscountPrice(cartInfosBean.getPriceS());
                }
                if (!Preconditions.isNullOrEmpty(cartInfosBean.getDiscountPrice())) {
                    helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) +
                            CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getDiscountPrice())));
                } else {
                    helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) +
                            CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getPrice())));
                }
                SHelper.gone(priceTv);
            }
        } else {
            // Non-sale items show discountPrice with price struck through, or price alone when
            // there is no discount.
            if (!Preconditions.isNullOrEmpty(cartInfosBean.getDiscountPrice())) {
                helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) +
                        CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getDiscountPrice())));
                RxTextTool
                        .getBuilder("")
                        .append(mContext.getString(R.string.comm_app_rmb) +
                                CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getPrice())))
                        .setStrikethrough()
                        .into(priceTv);
                SHelper.vis(priceTv);
            } else {
                SHelper.gone(priceTv);
                helper.setText(R.id.cart_item_price, mContext.getString(R.string.comm_app_rmb) +
                        CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cartInfosBean.getPrice())));
            }
        }


        // The icon string is kept as a view tag, so a rebind with the same icon skips reloading.
        // getIcon must not be null, because equals is called on it.
        if (!cartInfosBean.getIcon().equals(helper.getView(R.id.cart_item_img).getTag(R.id.cart_item_img))) {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, (ImageView) helper.getView(R.id.cart_item_img),
                    cartInfosBean.getIcon());
            helper.getView(R.id.cart_item_img).setTag(R.id.cart_item_img, cartInfosBean.getIcon());
        }
        // The adapter position is captured now, and the click handlers later act on this bind-time
        // position.
        changeCheck(helper, helper.getAdapterPosition());
        addListener(helper, cartInfosBean, helper.getAdapterPosition());
        // Routes taps on the item layout to the adapter's child-click listener.
        helper.addOnClickListener(R.id.cart_item_layout);
        // isHavePremium equal to 1 shows the gift label; any other value hides it.
        if (cartInfosBean.getIsHavePremium() == 1) {
            SHelper.vis(helper.getView(R.id.shop_cart_give_state_tv));
        } else {
            SHelper.gone(helper.getView(R.id.shop_cart_give_state_tv));
        }
    }


    /**
     * Sets the check box from the item's checked flag, where "Y" in any case means checked. A
     * click reports the opposite of that flag to the listener; this adapter never writes the flag
     * itself.
     */
    private void changeCheck(BaseViewHolder helper, final int position) {
        CheckBox checkBox = helper
                .getView(R.id.cart_item_check);
        checkBox.setChecked("Y".equalsIgnoreCase(getItem(position).getChecked()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.isCheckItem(position, !"Y".equalsIgnoreCase(getItem(position).getChecked()));
            }
        });
    }

    /**
     * 监听购车数量
     *
     * @param helper
     * @param cartInfosBean
     */
    private void addListener(BaseViewHolder helper, CartGoodInfo cartInfosBean, final int position) {
        // Both buttons request a count change and then immediately report the item as checked,
        // before the server replies.
        TextView cartItemNumTv = helper
                .getView(R.id.cart_item_nums);
        ImageView cartItemAdd = helper
                .getView(R.id.cart_item_add);
        ImageView cartItemMinus = helper
                .getView(R.id.cart_item_minus);
        cartItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据当前数量增加减少数量
                handleCartAddNumAndMinusNum(cartInfosBean, cartItemNumTv,
                        position, true);

                "Y".equalsIgnoreCase(getItem(position).getChecked());
                // Reporting true here means any quantity tap also ticks the item.
                listener.isCheckItem(position, true);
            }
        });
        cartItemMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCartAddNumAndMinusNum(cartInfosBean, cartItemNumTv,
                        position, false);
                "Y".equalsIgnoreCase(getItem(position).getChecked());
                listener.isCheckItem(position, true);
            }
        });
    }

    /**
     * 增加减少数量
     *
     * @param cartInfosBean
     * @param cartItemNumTv
     * @param position
     * @param isAdd
     */
    private void handleCartAddNumAndMinusNum(CartGoodInfo cartInfosBean, TextView cartItemNumTv, int position, boolean isAdd) {
        // Reads the count from the view, not the bean, so the starting value is whatever the row
        // last displayed, including a bind-time cap. The text must parse as an integer.
        int num = Integer.parseInt(cartItemNumTv.getText().toString().trim());

        if (isAdd) {
            //网络更新商品数量
            getCartGoodsNumAndSkuTask(cartInfosBean, cartInfosBean.getId() + "", cartItemNumTv, num + 1,
                    position, isAdd
            );

        } else {
            //当点击减的时候当数量=1时发出提示
            if (num > 1) {
                //网络更新商品数量
                getCartGoodsNumAndSkuTask(cartInfosBean,cartInfosBean.getId() + "", cartItemNumTv, num - 1,
                        position, isAdd
                );
            } else {
                //提示不能在往下减
                WpToast.l(mContext, "已经是最小数量啦");
            }
        }
    }

    /**
     * Item ids equal positions, so an item's id changes when earlier items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 勾选商品回调
     */
    interface CheckItemListener {
        /**
         * 条目状态更新了
         *
         * @param position 位置
         * @param isCheck  是否要选中
         */
        void isCheckItem(int position, boolean isCheck);

        /**
         * 商品数量等更新
         *
         * @param position 位置
         * @param num      数量
         */
        void isUpdateCheckItemNum(int position, int num);
    }

    /**
     * 更新购物车商品数量
     * @param cartInfosBean
     * @param cartId
     * @param cartItemNumTv
     * @param updateSkuNum
     * @param position
     * @param isAdd
     */
    public void getCartGoodsNumAndSkuTask(CartGoodInfo cartInfosBean, String cartId, final TextView cartItemNumTv,
                                          final int updateSkuNum, final int position, final boolean isAdd) {
        // Cart type "3" goes through UpdateOriginCartGoodsNumTask and all others through
        // UpdateCartGoodsNumTask. Both take the cart id and the new count as strings, and mContext
        // must be an Activity.
        if ("3".equals(cartInfosBean.getCartType())) {
            new UpdateOriginCartGoodsNumTask((Activity) mContext, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    // A null reply is ignored. Any code other than 200 shows the server message if
                    // present and leaves the old count displayed.
                    BaseResponseInfo baseResponse = (BaseResponseInfo) result;
                    if (!Preconditions.isNullOrEmpty(baseResponse)) {
                        if (baseResponse.getCode() == 200) {
                            // The count text changes only after success, so the next tap parses
                            // the count the server accepted.
                            cartItemNumTv.setText(String.valueOf(updateSkuNum));
                            listener.isUpdateCheckItemNum(position, updateSkuNum);
                        } else {
                            if (!Preconditions.isNullOrEmpty(baseResponse.getMessage())) {
                                WpToast.l(mContext, baseResponse.getMessage());
                            }
                        }
                    }
                }
            }).execute(cartId, "" + updateSkuNum);
        } else {
            new UpdateCartGoodsNumTask((Activity) mContext, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    // Same reply handling as the cart-type "3" branch.
                    BaseResponseInfo baseResponse = (BaseResponseInfo) result;
                    if (!Preconditions.isNullOrEmpty(baseResponse)) {
                        if (baseResponse.getCode() == 200) {
                            cartItemNumTv.setText(String.valueOf(updateSkuNum));
                            listener.isUpdateCheckItemNum(position, updateSkuNum);
                        } else {
                            if (!Preconditions.isNullOrEmpty(baseResponse.getMessage())) {
                                WpToast.l(mContext, baseResponse.getMessage());
                            }
                        }
                    }
                }
            }).execute(cartId, "" + updateSkuNum);
        }
    }
}
