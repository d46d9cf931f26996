/*
 * Bottom cart bar showing a cart icon, an item badge, a total amount, a delivery-mode label, a
 * checkout button and a "shop resting" tip strip. Callers push state through updateCartData and
 * showBadge. The bar reports taps through OnAccountClick with flag 1 for the cart icon and 2 for
 * checkout. After every layout pass it records the cart icon's window position in the public
 * carLoc array. haveGoods and total_num hold the last values passed in, for isHaveGoods and
 * getNum.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;

public class ShopCarView extends LinearLayout {

    private RelativeLayout tips_rl;
    public ImageView iv_shop_car;
    public TextView car_badge, cart_tips_tv;
    public LinearLayout amount_container;
    private TextView tv_amount, tv_self, car_non_select, car_limit;
    //购物车小图标的位置
    public int[] carLoc;
    private Context context;
    private boolean haveGoods = false;//购物车里是否有货，只有有货的情况下，才可以去结算
    private OnAccountClick onAccountClick;
    public View shoprl;
    /**
     * Last value passed to showBadge, including zero or negative values.
     */
    private int total_num = 0;

    public void setOnAccountClick(OnAccountClick onAccountClick) {
        this.onAccountClick = onAccountClick;
    }

    public ShopCarView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShopCarView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A fresh array is filled on every layout, so carLoc is null until the first layout and
        // then always reflects the latest position.
        carLoc = new int[2];
        iv_shop_car.getLocationInWindow(carLoc);
        carLoc[0] += iv_shop_car.getWidth()/2-SHelper.dp2px(getContext(), 10);
    }

    /**
     * 初始化
     */
    private void initView() {
        // Lets child views draw outside this bar's bounds.
        setClipChildren(false);
        // Inflating with this as root attaches the layout directly under this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_car, this);
        tips_rl = (RelativeLayout) view.findViewById(R.id.cart_tips_rl);
        iv_shop_car = (ImageView) view.findViewById(R.id.iv_shop_car);
        car_badge = (TextView) view.findViewById(R.id.car_badge);
        car_limit = (TextView) view.findViewById(R.id.car_limit);
        tv_amount = (TextView) view.findViewById(R.id.tv_amount);

        cart_tips_tv = (TextView) view.findViewById(R.id.cart_tips_tv);
        tv_self = (TextView) view.findViewById(R.id.tv_self);
        car_non_select = (TextView) view.findViewById(R.id.car_non_select);
        amount_container = (LinearLayout) view.findViewById(R.id.amount_container);
        shoprl = view.findViewById(R.id.car_rl);
        iv_shop_car.setOnClickListener(new toggleCar());
        // The bar starts in a neutral state until the first updateCartData call sets the real one.
        car_non_select.setVisibility(View.GONE);
        amount_container.setVisibility(View.GONE);
    }

    /**
     * 更新购物车数据
     *
     * @param amount     总价
     * @param goodsCount 购物车数量
     * @param tipsState  0显示休息提示，1隐藏
     */
    public void updateCartData(final String amount, int goodsCount, int tipsState, String send_type) {
        // A count of zero greys out the bar, disables checkout and shows the empty cart icon. Any
        // other count, including a negative one, turns the bar red, enables checkout and attaches
        // its listener. A disabled view does not deliver clicks, so a listener left over from an
        // earlier update stays silent while the cart is empty.
        if (goodsCount == 0) {
            car_non_select.setVisibility(View.VISIBLE);
            amount_container.setVisibility(View.GONE);
            tv_self.setTextColor(Color.parseColor("#989898"));
            tv_amount.setTextColor(Color.parseColor("#989898"));
            car_limit.setBackgroundColor(Color.parseColor("#989898"));
            car_limit.setEnabled(false);
            iv_shop_car.setImageResource(R.mipmap.shop_car_empty);
            haveGoods = false;
        } else {
            car_non_select.setVisibility(View.GONE);
            amount_container.setVisibility(View.VISIBLE);
            tv_self.setTextColor(Color.parseColor("#f2383b"));
            tv_amount.setTextColor(Color.parseColor("#f2383b"));
            car_limit.setBackgroundColor(Color.parseColor("#f2383b"));
            car_limit.setEnabled(true);
            iv_shop_car.setImageResource(R.mipmap.shop_car_select);
            car_limit.setOnClickListener(v -> {
                if (onAccountClick != null) {
                    onAccountClick.onAccountClick(2);
                }
            });
            haveGoods = true;
        }
        // Values of tipsState other than 0 or 1 leave the tip strip's visibility as it was.
        if (tipsState == 0) {
            tips_rl.setVisibility(View.VISIBLE);
        } else if (tipsState == 1) {
            tips_rl.setVisibility(View.GONE);
        }
        // Uses the same send_type labels as the shop info popup, with unknown values treated as
        // pickup only. The resting tip text changes only when tipsState is 0. Pickup asks the
        // buyer to collect during business hours; delivery or both promise delivery as soon as
        // possible.
        if ("2".equals(send_type)) {
            tv_self.setText("仅支持到店自提");
            if (tipsState == 0) {
                cart_tips_tv.setText("店铺休息中，下单后请在营业时间提货");
            }
        } else if ("1".equals(send_type)) {
            tv_self.setText("仅支持配送");
            if (tipsState == 0) {
                cart_tips_tv.setText("店铺休息中，下单后我们将尽快为您配送");
            }
        } else if ("0".equals(send_type)) {
            tv_self.setText("支持配送与自提");
            if (tipsState == 0) {
                cart_tips_tv.setText("店铺休息中，下单后我们将尽快为您配送");
            }
        } else {
            tv_self.setText("仅支持到店自提");
            if (tipsState == 0) {
                cart_tips_tv.setText("店铺休息中，下单后请在营业时间提货");
            }
        }
        // The amount string is shown as given after a yuan sign, for example "12.50" becomes
        // "¥12.50".
        tv_amount.setText("¥" + amount);
    }

    /**
     * 小圆点
     */
    public void showBadge(int num) {
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when
        // the count drops to zero.
        total_num = num;
        if (num > 0) {
            car_badge.setVisibility(View.VISIBLE);
            car_badge.setText(num + "");
        } else {
            car_badge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 购物车里是否有货
     */
    public boolean isHaveGoods() {
        return haveGoods;
    }

    /**
     * 获取购物车商品总数
     * @return 购物车商品总数
     */
    public int getNum() {
        return total_num;
    }

    //回调接口
    public interface OnAccountClick {
        /**
         * 1为点击购物车回调函数
         * 2为去结算回调函数
         */
        void onAccountClick(int flag);
    }

    /**
     * 点击购物车的监听
     */
    private class toggleCar implements OnClickListener {

        /**
         * Reports flag 1 for a tap on the cart icon; the tap is ignored when no callback is set.
         */
        @Override
        public void onClick(View v) {
            if (onAccountClick != null) {
                onAccountClick.onAccountClick(1);
            }
        }
    }

}
