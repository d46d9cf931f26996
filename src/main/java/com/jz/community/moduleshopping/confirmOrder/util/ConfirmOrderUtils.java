/*
 * Helpers for the order confirmation flow: they fill and read ShopInfo, decide pickup-point
 * handling and intent extras for the address screen, total goods prices, counts and the shipping
 * and tax fees of an OrderPostageInfo, and post a cart refresh event. Apart from
 * getUserAddressInfo, which appends to a list held by the instance, the methods work on their
 * arguments and the static constants. getInstance returns a new object on every call, so that list
 * starts empty for each fresh instance and grows across calls on the same one. allOrderPrice adds
 * the goods total from getGoodsPrice to the fee sums.
 */
package com.jz.community.moduleshopping.confirmOrder.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.NumberArithmeticUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;
import com.jz.community.moduleshopping.address.ui.AddAddressActivity;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.task.AddUserSelfTask;
import com.jz.community.moduleshopping.shopCart.bean.SendTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderUtils {

    /**
     * 不区分业态
     */
    public static String ALL_CITY_CODE = "999999";
    /**
     * Pickup point value that stands for all points; pickupPointType and receivingAddressListParam
     * compare getPickupPoint against it with equals, so the match is exact and case-sensitive.
     */
    public static String ALL_POINTS = "allPoints";

    public static double postageTaxFee = 0;

    private List<BaseAddressInfo> userAddressInfoList = new ArrayList<>();

    public static ConfirmOrderUtils getInstance() {
        return new ConfirmOrderUtils();
    }

    /**
     * 构建ShopInfo
     *
     * @return
     */
    public ShopInfo shopInfo(ShopInfo shopInfo, String se, String ad, String n, String p, String pc,
                             String c, double sp, String pi, String pn, String pp, String pm, String ii, String in,String latitude,String longitude) {
        // Writes every argument onto the given ShopInfo, overwriting earlier values, and returns
        // that same object rather than a new one.
        shopInfo.setServiceData(se);
        shopInfo.setConsigneeAddress(ad);
        shopInfo.setConsigneeName(n);
        shopInfo.setConsigneePhone(p);
        shopInfo.setPlatformCouponId(pc);
        shopInfo.setCityCode(c);
        shopInfo.setSendPrice(sp);
        shopInfo.setMentionId(pi);
        shopInfo.setMentionName(pn);
        shopInfo.setMentionPhone(pp);
        shopInfo.setMentionMoblie(pm);
        shopInfo.setIdentityId(ii);
        shopInfo.setIdentityName(in);
        shopInfo.setLatitude(latitude);
        shopInfo.setLongitude(longitude);
        return shopInfo;
    }

    /**
     * 取得店铺Id拼接参数
     *
     * @param shopInfo
     * @return
     */
    public String shopIdStr(ShopInfo shopInfo) {
        // A non-empty pickup point wins and is returned as is; otherwise the shop ids are joined
        // with commas, for example shops 12 and 34 give "12,34".
        String shopId;
        if (!Preconditions.isNullOrEmpty(shopInfo.getPickupPoint())) {
            shopId = shopInfo.getPickupPoint();
            return shopId;
        }
        StringBuilder name = new StringBuilder();
        for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
            name.append(shopListInfo.getShopId());
            name.append(",");
        }

        if (!Preconditions.isNullOrEmpty(name)) {
            // Drops the trailing comma that the loop leaves after the last id.
            name.deleteCharAt(name.length() - 1);
        }

        shopId = name.toString();
        return shopId;
    }

    /**
     * 收货地址跳转附加参数
     *
     * @param intent
     * @param shopInfo
     */
    public void receivingAddressListParam(Intent intent, ShopInfo shopInfo,int isSelfSupport) {

        // Send type RECODE_1 always passes isSelfSupport. Otherwise an empty pickup point passes
        // isSelfSupport and a set one, ALL_POINTS included, passes 2; for example pickup point
        // "allPoints" with city code "310000" yields sendType 2 plus a cityCode extra.
        if (shopInfo.getSendType() == (SendTypeEnum.RECODE_1.getSendType())) {
            intent.putExtra("sendType", isSelfSupport);
        } else {
            if (Preconditions.isNullOrEmpty(shopInfo.getPickupPoint()) && !ALL_POINTS.equals(shopInfo.getPickupPoint())) {
                intent.putExtra("sendType", isSelfSupport);
            } else {
                intent.putExtra("sendType", 2);
            }
        }

        //业态 代购 商户代购的情况，将城市码传过去
        if (getInstance().pickupPointType(shopInfo) == 1) {
            intent.putExtra("cityCode", shopInfo.getCityCode());
        }
    }

    /**
     * 自提点判断
     *
     * @param shopInfo
     * @return return -1非自提点 0不区分业态 1代购点 2 自提点
     */
    public int pickupPointType(ShopInfo shopInfo) {

        //非自提点类型
        if (shopInfo.getSendType() == (SendTypeEnum.RECODE_1.getSendType())) {
            // Checked first, so RECODE_1 gives -1 whatever the pickup point. Trace: pickup
            // "allPoints" with city "999999" gives 0, "allPoints" with "310000" gives 1, any other
            // non-empty id gives 2, and an empty pickup point falls through to -1.
            return -1;
        }
        if (!Preconditions.isNullOrEmpty(shopInfo.getPickupPoint())) {
            if (ALL_POINTS.equals(shopInfo.getPickupPoint())) {
                if (ALL_CITY_CODE.equals(shopInfo.getCityCode())) {
                    return 0;
                } else {
                    return 1;
                }
            }
            return 2;
        }
        return -1;


    }

    /**
     * 判断是否为代购、付费、自提点
     *
     * @param serviceType
     * @param servicePrice
     * @param cityCode
     * @return
     */
    public boolean isServiceTypeState(int serviceType, String servicePrice, String cityCode) {
        // All three must hold: service type 4 and both strings parsing to a value above zero, so
        // (4, "5", "310000") is true but (4, "0", "310000") is false.
        return serviceType == 4 && ConverterUtils.toDouble(servicePrice) > 0 &&
                ConverterUtils.toDouble(cityCode) > 0;
    }

    /**
     * 判断优惠券可以使用的状态
     *
     * @param couponTopInfo
     * @param money
     * @return
     */
    public boolean isNumber(BaseOrderCouponInfo couponTopInfo, String money) {
        // Strict comparison: money "20" against a coupon subMoney of "20" leaves 0.0 and returns
        // false, while "20.5" leaves 0.5 and returns true.
        return NumberArithmeticUtils.sub(ConverterUtils.toDouble(money),
                ConverterUtils.toDouble(couponTopInfo.getSubMoney())) > 0.0;
    }

    /**
     * 优惠券减免金额是否大于0
     *
     * @param couponTopInfo
     * @return
     */
    public boolean isCouponSubMoneyNumber(BaseOrderCouponInfo couponTopInfo) {
        return ConverterUtils.toDouble(couponTopInfo.getSubMoney()) > 0.0;
    }

    /**
     * 发票状态的控制
     *
     * @return
     */
    public boolean setInvoiceLayout(ShopInfo shopInfo) {
        return shopInfo.getBrandCode() == 6010;
    }

    /**
     * 配送费、税费与商品价格合计
     *
     * @param orderPostageInfo
     * @return
     */
    public double allOrderPrice(OrderPostageInfo orderPostageInfo,ShopInfo shopInfo) {
        // Public entry for the order total; getOrderPrice does the work of combining goods price,
        // shipping fees and tax fees.
        return getOrderPrice(orderPostageInfo,shopInfo);
    }


    public ShopInfo isCertification(ShopInfo shopInfo) {
        // The first good requiring certification sets the flag and ends both loops. Otherwise the
        // flag is false. A shop with no goods leaves the flag as it was.
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            shops:
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {

                    if (goodInfo.getIsCertification() == 1) {
                        shopInfo.setCertification(true);
                        break shops;
                    } else {
                        shopInfo.setCertification(false);
                    }

                }

            }
        }
        return shopInfo;
    }

    /**
     * 判断是否为海淘
     *
     * @param shopInfo
     * @return
     */
    public ShopInfo isHatSource(ShopInfo shopInfo) {
        // Source becomes 6 if any good in any shop has source 6, otherwise it becomes the
        // source of the last good of the last shop.
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            // If no shop has any goods, the loops assign nothing and source keeps its earlier
            // value.
            shops:
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {

                    if (goodInfo.getSource() == 6) {
                        shopInfo.setSource(6);
                        break shops;
                    } else {
                        shopInfo.setSource(goodInfo.getSource());
                    }

                }

            }
        }
        return shopInfo;
    }

    /**
     * 商品价格
     *
     * @param shopInfo
     */
    public double getGoodsPrice(ShopInfo shopInfo) {
        // Each good adds its discount price times count when a discount price is set, else its
        // price times count; e.g. discount "8.5" x 2 plus price "3" x 1 with no discount gives
        // 20.0. The sums use plain double arithmetic.
        double allGoodPrice = 0.0;
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                    //有折扣价时按折扣价计算
                    if (!Preconditions.isNullOrEmpty(goodInfo.getDisCountPrice())) {
                        allGoodPrice += ConverterUtils.toDouble(goodInfo.getDisCountPrice()) * (double)(goodInfo.getGoodsCount());
                    } else {
                        allGoodPrice += ConverterUtils.toDouble(goodInfo.getPrice()) * (double)(goodInfo.getGoodsCount());
                    }
                }

            }
        }
        return allGoodPrice;
    }

    /**
     * 商品个数
     *
     * @param shopInfo
     * @return
     */
    public int getGoodsCount(ShopInfo shopInfo) {
        // Adds goodsCount across every good in every shop; a shop list that Preconditions reports
        // as null or empty gives 0.
        int allGoodsCount = 0;
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo shopListInfo : shopInfo.getShopList()) {
                for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {
                    allGoodsCount += goodInfo.getGoodsCount();
                }

            }
        }
        return allGoodsCount;
    }

    /**
     * 配送费、税费与商品价格合计
     *
     * @param orderPostageInfo
     * @return
     */
    private double getOrderPrice(OrderPostageInfo orderPostageInfo,ShopInfo shopInfo) {
        // Sums shipping and tax over the fee entries, skipping any value Preconditions reports as
        // null or empty, then adds the goods total through NumberArithmeticUtils.add. Example:
        // goods 20.0 and entries {shipping 5, tax 1.2} and {shipping 3, no tax} give 8 + 1.2 =
        // 9.2, then 29.2. Without postage info or fees the result is the goods total alone.
        double allPostage = 0.0;
        double postagePrice = 0.0;
        double allTaxFee = 0.0;
        double postageTaxFee = 0.0;
        double totalPrice = getGoodsPrice(shopInfo);

        if (!Preconditions.isNullOrEmpty(orderPostageInfo) && !Preconditions.isNullOrEmpty(orderPostageInfo.getFeeList())) {
            for (OrderPostageInfo.FeeListBean feeListBean : orderPostageInfo.getFeeList()) {

                if (!Preconditions.isNullOrEmpty(feeListBean.getTaxFee())) {
                    postageTaxFee = feeListBean.getTaxFee();
                    allTaxFee += postageTaxFee;
                }

                if (!Preconditions.isNullOrEmpty(feeListBean.getShippingFee())) {
                    postagePrice = feeListBean.getShippingFee();
                    allPostage += postagePrice;
                }
            }

        }

        return NumberArithmeticUtils.add(allPostage+allTaxFee,totalPrice);
    }

    public double getPostageShippingFee(OrderPostageInfo orderPostageInfo) {
        // Shipping part of getOrderPrice on its own: 0.0 when there is no info or fee list.
        double postagePrice = 0.0;
        if (!Preconditions.isNullOrEmpty(orderPostageInfo) && !Preconditions.isNullOrEmpty(orderPostageInfo.getFeeList())) {
            for (OrderPostageInfo.FeeListBean feeListBean : orderPostageInfo.getFeeList()) {

                if (!Preconditions.isNullOrEmpty(feeListBean.getShippingFee())) {
                    postagePrice += feeListBean.getShippingFee();
                }
            }

        }
        return postagePrice;
    }

    public double getPostageHatTaxFee(ShopListInfo shopListInfo) {
        // For one shop, adds each good's parsed expenses times its count, e.g. expenses "2.5" with
        // count 3 adds 7.5; goods without expenses add nothing, and a missing shop or goods list
        // gives 0.0.
        double hatTaxFee = 0.0;
        if (!Preconditions.isNullOrEmpty(shopListInfo) && !Preconditions.isNullOrEmpty(shopListInfo.getGoodsList())) {
            for (GoodInfo goodInfo : shopListInfo.getGoodsList()) {

                if (!Preconditions.isNullOrEmpty(goodInfo.getExpenses())) {
                    hatTaxFee += ConverterUtils.toDouble(goodInfo.getExpenses())*goodInfo.getGoodsCount();
                }
            }

        }
        return hatTaxFee;
    }

    public double getPostageTaxFee(OrderPostageInfo postageInfo){
        // Tax part of getOrderPrice on its own, summing taxFee over the fee list and returning 0.0
        // without one.
        double taxFee = 0.0;
        if (!Preconditions.isNullOrEmpty(postageInfo) && !Preconditions.isNullOrEmpty(postageInfo.getFeeList())) {
            for (OrderPostageInfo.FeeListBean feeListBean : postageInfo.getFeeList()) {

                if (!Preconditions.isNullOrEmpty(feeListBean.getTaxFee())) {
                    taxFee += feeListBean.getTaxFee();
                }
            }

        }
        return taxFee;
    }

    /**
     * 用户备注信息
     *
     * @param context
     * @param remark
     */
    public void addUserSelfMsg(Activity context, String remark) {
        // Starts AddUserSelfTask with the remark; the callback ignores the result, so the caller
        // learns nothing about success or failure.
        new AddUserSelfTask(context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {

            }
        }).execute(remark);
    }

    /**
     * 跳入收货地址管理界面弹窗
     */
    public void confirmOrderAddressDialog(Activity context, String id, String message, String name, String tel) {

        // The left button does nothing. The right one opens AddAddressActivity prefilled with
        // name, phone and id, for result under REQUEST_ADD_ADDRESS_CODE, which the calling
        // activity's onActivityResult has to match.
        DialogUtils dialogUtils = new DialogUtils(context, message, "取消", "去编辑");
        dialogUtils.setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                Bundle bd = new Bundle();
                Intent intent = new Intent(context, AddAddressActivity.class);
                bd.putString("name", name);
                bd.putString("phone", tel);
                bd.putString("id", id);
                intent.putExtras(bd);
                context.startActivityForResult(intent, OrderRequestConstant.REQUEST_ADD_ADDRESS_CODE);
            }

        });

    }

    /**
     * 过滤地址信息
     * @param addressInfos
     * @return
     */
    public List<BaseAddressInfo> getUserAddressInfo(List<BaseAddressInfo> addressInfos) {

      // Appends to the instance list without clearing it and returns that list itself, so a second
      // call on the same instance adds the matches again; a null argument fails in the loop.
      for (BaseAddressInfo addressInfo : addressInfos){
          filterUserAddressList(addressInfo);
      }

      return userAddressInfoList;
    }

    /**
     * 过滤地址信息
     * @param addressInfo
     */
    private void filterUserAddressList(BaseAddressInfo addressInfo) {

        // Only addresses with status 0 and isDefault 0 are kept, as new objects; address and
        // details are joined with no separator, so "Main St" and "No. 5" become "Main StNo. 5".
        if (addressInfo.getStatus() == 0 && addressInfo.getIsDefault() == 0) {

            BaseAddressInfo baseAddressInfo =new BaseAddressInfo();
            baseAddressInfo.setId(addressInfo.getId());
            baseAddressInfo.setServiceData(addressInfo.getServiceData());
            baseAddressInfo.setAddress(addressInfo.getAddress()+addressInfo.getAddressDetails());
            baseAddressInfo.setIsDefault(addressInfo.getIsDefault());
            baseAddressInfo.setLatitude(addressInfo.getLatitude());
            baseAddressInfo.setLongitude(addressInfo.getLongitude());
            baseAddressInfo.setName(addressInfo.getName());
            baseAddressInfo.setCityCode(addressInfo.getCityCode());
            baseAddressInfo.setPhone(addressInfo.getPhone());
            baseAddressInfo.setServiceType(addressInfo.getServiceType());
            userAddressInfoList.add(baseAddressInfo);
        }
    }

    /**
     * 数据更新
     */
    public void rxBusToShopCart(){
        // Posts on the shared RxBus instance a ToCartRefreshEvent with its refresh flag set;
        // whatever subscribes to that event type does the actual refresh.
        ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
        toCartRefreshEvent.setShopCartRefresh(true);
        RxBus.getInstance().post(toCartRefreshEvent);
    }
}
