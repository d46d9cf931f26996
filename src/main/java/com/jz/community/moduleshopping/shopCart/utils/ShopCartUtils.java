/*
 * Helpers for the shopping cart screen. They open the spell-goods list with extras chosen from a
 * coupon's scope codes, join the ids of checked shops, goods and categories (or of a coupon's
 * items) into comma-separated strings, and total the checked goods. The single-shop amount methods
 * write each shop's salePrice string, and calculateTotalShopFullAmount later reads that field back
 * for shops flagged "Y", so the total only reflects amounts written before it runs. Every line
 * price comes from goodsPrice, which prefers a good's discount price over its list price.
 * showDeleteDialog passes the user's confirmation on to the presenter.
 */
package com.jz.community.moduleshopping.shopCart.utils;

import android.content.Context;
import android.content.Intent;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.NumberArithmeticUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;
import com.jz.community.moduleshopping.shopCart.bean.CartShopInfo;
import com.jz.community.moduleshopping.shopCart.presenter.ShopCartPresenter;
import com.jz.community.moduleshopping.shopCart.ui.SpellGoodsListActivity;

import java.util.List;

public class ShopCartUtils {

    public static void startIntentSpellGoodsList(Context context, BaseOrderCouponInfo couponInfo, String shopId, String categoryId, String goodsId, boolean couponLimitShop) {
        // The couponLimitShop flag picks which of the coupon's scope codes decides the extras. All
        // extras are put before startActivity, because extras added afterwards would not travel
        // with the intent.
        Intent intent = new Intent(context, SpellGoodsListActivity.class);
        //优惠卷适用店铺
        if (couponLimitShop) {
            couponLimitShop(intent, couponInfo, shopId, categoryId, goodsId);
        } else {
            //优惠卷适用商品
            couponLimitGoods(intent, couponInfo, shopId, categoryId, goodsId);
        }
        context.startActivity(intent);
    }

    /**
     * 按优惠卷适用店铺传参
     */
    private static void couponLimitShop(Intent intent, BaseOrderCouponInfo couponInfo, String shopId, String categoryId, String goodsId) {
        //店铺号
        if (couponInfo.getCouponLimitShop() == 1) {
            // The three codes are tested separately and share no value, so at most one branch
            // runs. A code outside 1 to 3 adds no extra at all, and code 3 sends shopId,
            // categoryId and goodsId together.
            intent.putExtra("shopId", shopId);
        }
        //分类号
        if (couponInfo.getCouponLimitShop() == 2) {
            intent.putExtra("categoryId", categoryId);
        }
        //店铺分类商品号
        if (couponInfo.getCouponLimitShop() == 3) {
            intent.putExtra("shopId", shopId);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("goodsId", goodsId);
        }
    }

    /**
     * 按优惠卷适用商品传参
     */
    private static void couponLimitGoods(Intent intent, BaseOrderCouponInfo couponInfo, String shopId, String categoryId, String goodsId) {
        //店铺号
        if (couponInfo.getCouponLimitGoods() == 0) {
            // Here the codes are 0 to 2 and each sends exactly one id. Any other value adds
            // nothing, so the activity starts with none of these extras.
            intent.putExtra("shopId", shopId);
        }
        //商品号
        if (couponInfo.getCouponLimitGoods() == 1) {
            intent.putExtra("goodsId", goodsId);
        }
        //分类号
        if (couponInfo.getCouponLimitGoods() == 2) {
            intent.putExtra("categoryId", categoryId);
        }
    }

    /**
     * 选中的多店铺计算所有店铺的的总金额
     */
    public static double calculateTotalShopFullAmount(List<CartShopInfo> shopInfoList) {
        // A null or empty list yields 0 without iterating.
        if (Preconditions.isNullOrEmpty(shopInfoList)) {
            return 0;
        }
        double shopAmount = 0;
        for (CartShopInfo shopInfo : shopInfoList) {
            // Only shops flagged "Y" with a non-empty salePrice count. A shop whose salePrice was
            // cleared to "" by a single-shop calculation with isSetAmount false adds nothing. For
            // example, flagged shops with salePrice "80" and "45.5" give 125.5.
            if ("Y".equals(shopInfo.getChanged()) && !Preconditions.isNullOrEmpty(shopInfo.getSalePrice())) {
                shopAmount += ConverterUtils.toDouble(shopInfo.getSalePrice());
            }
        }
        return shopAmount;
    }

    /**
     * 选中的多店铺下对应店铺号
     */
    public static String shopIds(List<CartShopInfo> shopInfoList) {
        // Ids of shops whose changed flag is "Y" are joined in list order, with duplicates kept. A
        // null or empty list, or one with no flagged shop, returns an empty string.
        StringBuilder shopIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(shopInfoList)) {
            return shopIds.toString();
        }

        for (CartShopInfo shopInfo : shopInfoList) {
            if ("Y".equals(shopInfo.getChanged())) {
                shopIds.append(shopInfo.getId()).append(",");
            }
        }

        if (shopIds.length() > 0 && !Preconditions.isNullOrEmpty(shopIds.toString())) {
            // Drops the comma appended after the last id, so ids 7 and 9 give "7,9" rather than
            // "7,9,".
            shopIds.deleteCharAt(shopIds.length() - 1);
        }

        return shopIds.toString();
    }

    /**
     * 选中的多店铺下对应商品号
     */
    public static String goodsIds(List<CartShopInfo> shopInfoList) {
        StringBuilder goodsIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(shopInfoList)) {
            return goodsIds.toString();
        }
        for (CartShopInfo shopInfo : shopInfoList) {
            // Every shop's cart items are scanned, whatever that shop's own changed flag is, and
            // only items checked "Y" contribute their gsId.
            for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
                if ("Y".equals(goodInfo.getChecked())) {
                    goodsIds.append(goodInfo.getGsId()).append(",");
                }
            }
        }

        if (goodsIds.length() > 0 && !Preconditions.isNullOrEmpty(goodsIds.toString())) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
        }

        return goodsIds.toString();
    }

    /**
     * 选中的多店铺下对应类目号
     */
    public static String categoryIds(List<CartShopInfo> shopInfoList) {
        StringBuilder categoryIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(shopInfoList)) {
            return categoryIds.toString();
        }
        for (CartShopInfo shopInfo : shopInfoList) {
            for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
                if ("Y".equals(goodInfo.getChecked())) {
                    // This is the same walk as goodsIds but collects categoryId, so two checked
                    // items in one category give that id twice.
                    categoryIds.append(goodInfo.getCategoryId()).append(",");
                }
            }
        }

        if (categoryIds.length() > 0 && !Preconditions.isNullOrEmpty(categoryIds.toString())) {
            categoryIds.deleteCharAt(categoryIds.length() - 1);
        }

        return categoryIds.toString();
    }

    /**
     * 优惠卷对应店铺号
     */
    public static String platFormShopIds(BaseOrderCouponInfo baseOrderCouponInfo) {
        StringBuilder shopIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo)) {
            return shopIds.toString();
        }
        // With no coupon items, the coupon's own shopId becomes the single entry. Otherwise each
        // item's shopId is appended in order, duplicates included.
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo.getCouponItemList())) {
            shopIds.append(baseOrderCouponInfo.getShopId()).append(",");
        } else {
            for (BaseOrderCouponInfo.CouponItemListBean itemListBean : baseOrderCouponInfo.getCouponItemList()) {
                shopIds.append(itemListBean.getShopId()).append(",");
            }
        }

        if (shopIds.length() > 0 && !Preconditions.isNullOrEmpty(shopIds.toString())) {
            shopIds.deleteCharAt(shopIds.length() - 1);
        }

        return shopIds.toString();
    }

    /**
     * 优惠卷对应的商品号
     */
    public static String platFormGoodsIds(BaseOrderCouponInfo baseOrderCouponInfo) {
        StringBuilder goodsIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo)) {
            return goodsIds.toString();
        }
        // Unlike platFormShopIds there is no fallback to a coupon-level field: the item list is
        // iterated directly and each item's goodsId is appended.
        for (BaseOrderCouponInfo.CouponItemListBean itemListBean : baseOrderCouponInfo.getCouponItemList()) {
            goodsIds.append(itemListBean.getGoodsId()).append(",");
        }

        if (goodsIds.length() > 0 && !Preconditions.isNullOrEmpty(goodsIds.toString())) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
        }

        return goodsIds.toString();
    }

    /**
     * 优惠卷对应的类目号
     */
    public static String platFormCategoryIds(BaseOrderCouponInfo baseOrderCouponInfo) {
        StringBuilder categoryIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(baseOrderCouponInfo)) {
            return categoryIds.toString();
        }
        for (BaseOrderCouponInfo.CouponItemListBean itemListBean : baseOrderCouponInfo.getCouponItemList()) {
            // Collects each coupon item's goodsCategoriesId in the same way.
            categoryIds.append(itemListBean.getGoodsCategoriesId()).append(",");
        }

        if (categoryIds.length() > 0 && !Preconditions.isNullOrEmpty(categoryIds.toString())) {
            categoryIds.deleteCharAt(categoryIds.length() - 1);
        }

        return categoryIds.toString();
    }

    /**
     * 单个店铺下的所有商品号
     */
    public static String singeShopGoodsIds(CartShopInfo shopInfo) {
        StringBuilder goodsIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return goodsIds.toString();
        }
        // Only this shop's checked items are joined, with the same trailing-comma trim as the
        // multi-shop version.
        for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
            if ("Y".equals(goodInfo.getChecked())) {
                goodsIds.append(goodInfo.getGsId()).append(",");
            }
        }

        if (goodsIds.length() > 0 && !Preconditions.isNullOrEmpty(goodsIds.toString())) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
        }

        return goodsIds.toString();
    }

    /**
     * 单个店铺下的所有类目号
     */
    public static String singeShopCategoryIds(CartShopInfo shopInfo) {
        StringBuilder categoryIds = new StringBuilder();
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return categoryIds.toString();
        }
        for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
            if ("Y".equals(goodInfo.getChecked())) {
                categoryIds.append(goodInfo.getCategoryId()).append(",");
            }
        }

        if (categoryIds.length() > 0 && !Preconditions.isNullOrEmpty(categoryIds.toString())) {
            categoryIds.deleteCharAt(categoryIds.length() - 1);
        }

        return categoryIds.toString();
    }

    /**
     * 单个店铺计算满减金额, 默认金额
     */
    public static double calculateSingeShopFullAmount(CartShopInfo shopInfo, String reduceAmount, boolean isSetAmount) {
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return 0;
        }
        double goodsPrice = 0;
        double goodAmount;
        for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
            if ("Y".equals(goodInfo.getChecked())) {
                // The line amount is the unit price from goodsPrice times the quantity, so a
                // checked good priced 10 with num 2 adds 20.
                goodAmount = ConverterUtils.toDouble(goodsPrice(goodInfo)) * goodInfo.getNum();
                goodsPrice += goodAmount;
            }
        }
        if (isSetAmount) {
            // The stored salePrice is the total minus reduceAmount, while the returned value is
            // the total before the reduction. Checked lines of 10×2 and 5×1 give 25; with
            // reduceAmount "5", salePrice becomes the string form of 20 and 25 is returned.
            shopInfo.setSalePrice(ConverterUtils.toString(NumberArithmeticUtils.sub(goodsPrice, ConverterUtils.toDouble(reduceAmount))));
        } else {
            // Clearing salePrice to an empty string makes calculateTotalShopFullAmount skip this
            // shop.
            shopInfo.setSalePrice("");
        }
        return goodsPrice;
    }

    /**
     * 单个店铺计算折扣金额
     */
    public static double calculateSingeShopDisAmount(CartShopInfo shopInfo, double discount, boolean isSetAmount) {
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return 0;
        }
        double goodsPrice = 0;
        double goodAmount;
        for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
            if ("Y".equals(goodInfo.getChecked())) {
                goodAmount = ConverterUtils.toDouble(goodsPrice(goodInfo)) * goodInfo.getNum();
                goodsPrice += goodAmount;
            }
        }
        if (isSetAmount) {
            // Here the total is multiplied by discount instead, so 25 with discount 0.8 stores the
            // string form of 20. The return value is still the undiscounted 25.
            shopInfo.setSalePrice(ConverterUtils.toString(NumberArithmeticUtils.mul(goodsPrice, discount)));
        } else {
            shopInfo.setSalePrice("");
        }
        return goodsPrice;
    }

    /**
     * 单个店铺计算选中商品总金额
     */
    public static double calculateSingeShopFullAmount(CartShopInfo shopInfo) {
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return 0;
        }
        // Sums checked lines like the overloads above but leaves salePrice untouched.
        double goodsPrice = 0;
        double goodAmount;
        for (CartGoodInfo goodInfo : shopInfo.getCartInfos()) {
            if ("Y".equals(goodInfo.getChecked())) {
                goodAmount = ConverterUtils.toDouble(goodsPrice(goodInfo)) * goodInfo.getNum();
                goodsPrice += goodAmount;
            }
        }
        return goodsPrice;
    }

    /**
     * 商品选用券类型
     */
    public static boolean isCardType(ShopInfo shopInfo) {
        if (Preconditions.isNullOrEmpty(shopInfo)) {
            return false;
        }
        if (Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            return false;
        }
        if (Preconditions.isNullOrEmpty(shopInfo.getShopList().get(0))) {
            return false;
        }
        if (Preconditions.isNullOrEmpty(shopInfo.getShopList().get(0).getGoodsList())) {
            return false;
        }

        // Only the first good of the first shop is inspected; other goods are not looked at.
        // Source 1 or 2 gives true and any other source gives false. Each guard above returns
        // false instead of indexing into a missing list or entry.
        GoodInfo goodInfo = shopInfo.getShopList().get(0).getGoodsList().get(0);
        return goodInfo.getSource() == 1 || goodInfo.getSource() == 2;
    }

    /**
     * 商品金额
     */
    private static String goodsPrice(CartGoodInfo goodInfo) {
        if (Preconditions.isNullOrEmpty(goodInfo)) {
            return "";
        }

        if (!Preconditions.isNullOrEmpty(goodInfo.getDiscountPrice())) {
            return goodInfo.getDiscountPrice();
        }

        return goodInfo.getPrice();
    }

    /**
     * 删除失效或者选中商品对话框
     */
    public static void showDeleteDialog(Context context, ShopCartPresenter presenter, boolean isValid) {
        String hint;
        // isValid true asks to delete the selected goods and false asks to clear the invalid ones.
        // The same flag is passed on to the presenter.
        if (isValid) {
            hint = "是否删除所选商品？";
        } else {
            hint = "是否清空失效商品？";
        }
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(context, hint, "删除", "取消");
        confirmAlertDialog.show();
        confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    // Only a confirming click triggers deletion; a cancel click does nothing here.
                    presenter.deleteCartGoodsInfo(isValid);
                }
            }
        });
    }
}
