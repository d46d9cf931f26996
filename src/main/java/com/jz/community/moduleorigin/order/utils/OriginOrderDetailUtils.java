/*
 * Rebuilds a past order so it can be bought again. againOrderTask fetches the order's goods;
 * confirmOrderInfo and goodInfo turn them into a single-shop ShopInfo that holds the buyable goods
 * and flags stock or limit problems. handelAgainStock then either opens the confirm-order screen
 * with that ShopInfo as JSON or first shows HintAgainAlertDialog listing the goods that cannot be
 * bought. A separate method posts a cart refresh event.
 */
package com.jz.community.moduleorigin.order.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.intentUtils.OrderIntentUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToCartRefreshEvent;
import com.jz.community.moduleorigin.order.info.AgainGoodsInfo;
import com.jz.community.moduleorigin.order.task.OriginOrderAgainInfoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情下的订单数据组装
 */
public class OriginOrderDetailUtils {
    /**
     * Holds the dialog last shown by this instance; getInstance makes a new object per call, so
     * nothing is shared between calls.
     */
    private HintAgainAlertDialog hintAgainAlertDialog;

    public static OriginOrderDetailUtils getInstance(){
        return new OriginOrderDetailUtils();
    }

    /**
     * 再来一单
     */
    public void againOrderTask(final Context context, String orderId, final String supermarketId, final int pickUpGoodsType,
                                final int orderItemsTotal, final String userName, final String userMobile, final String pickupCabinetId,
                                final String pickupCabinetDistance, final String pickupCabinetName, final String pickupCabinetAddress) {
        // The context must be an Activity, because it is cast for the task; the orderId is passed
        // to execute.
        new OriginOrderAgainInfoTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object response) {
                List<AgainGoodsInfo> againGoodsInfos = (List<AgainGoodsInfo>) response;
                // An empty result does nothing: no dialog and no navigation.
                if (!Preconditions.isNullOrEmpty(againGoodsInfos)) {
                    ShopInfo confirmShopInfo = confirmOrderInfo(new ShopInfo(),supermarketId, againGoodsInfos, pickUpGoodsType, pickupCabinetId,
                            pickupCabinetDistance,userName,userMobile,pickupCabinetName,pickupCabinetAddress);
                    handelAgainStock(context, confirmShopInfo,orderItemsTotal);
                }
            }
        }).execute(orderId);
    }

    /**
     * The stock flag is checked before the limit flag, so when both are set only the stock message
     * appears. With orderItemsTotal 3 the partial title and the cancel/confirm layout are used,
     * letting the user go on with the remaining goods; with 1 the single button only closes the
     * dialog.
     */
    private void handelAgainStock(Context context, ShopInfo shopInfo, int orderItemsTotal) {
        if (shopInfo.isStock()) {
            //库存不足
            showAgainDialog(context, orderItemsTotal>1 ? "部分商品库存不足":"商品库存不足，无法购买", shopInfo,orderItemsTotal>1 ? true:false);
        } else {
            if (shopInfo.isLimited()) {
                //判断当前商品是否限购
                showAgainDialog(context, orderItemsTotal>1 ? "部分商品限购":"商品限购，无法购买", shopInfo,orderItemsTotal>1 ? true:false);
            } else {
                //可以直接购买了
                OrderIntentUtils.startOriginFromOrderActivity(JSON.toJSONString(shopInfo));
            }
        }
    }

    private void showAgainDialog(Context context, String title, final ShopInfo shopInfo, boolean isMoreData) {
        // The dialog lists the goods collected by againGoodsList, not the ones that will be
        // ordered.
        hintAgainAlertDialog = new HintAgainAlertDialog(context, title, shopInfo.getAgainGoodInfos(), "我知道了",isMoreData);
        hintAgainAlertDialog.show();
        // The listener is attached after show(); this works because the dialog reads it only when
        // confirm is clicked.
        hintAgainAlertDialog.setOnClickListener(new HintAgainAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean isYes) {
                // The flag passed in is ignored; any confirm opens the confirm-order screen with
                // the goods that stayed buyable.
                OrderIntentUtils.startOriginFromOrderActivity(JSON.toJSONString(shopInfo));
            }
        });
    }


    /**组装确认订单数据*/
    public ShopInfo confirmOrderInfo(ShopInfo shopInfo, String supermarketId, List<AgainGoodsInfo> againGoodsInfos,int pickUpGoodsType,
                                     String pickupCabinetId,String pickupCabinetDistance,String userName,String userMobile,String pickupCabinetName,String pickupCabinetAddress) {
        // Fills and returns the ShopInfo it was given. All goods go under one shop entry keyed by
        // supermarketId; goodInfo also sets the stock and limited flags on shopInfo and fills
        // againGoodInfos, which is then stored as the unbuyable list.
        List<ShopListInfo> shopListInfos = new ArrayList<>();
        shopInfo.setOriginState(true);
        shopInfo.setUserName(userName);
        shopInfo.setPickUpGoodsType(pickUpGoodsType);
        shopInfo.setUserMobile(userMobile);
        shopInfo.setPickupCabinetName(pickupCabinetName);
        shopInfo.setPickupCabinetAddress(pickupCabinetAddress);
        shopInfo.setPickupCabinetId(pickupCabinetId);
        shopInfo.setPickupCabinetDistance(pickupCabinetDistance);
        ShopListInfo shopListInfo = new ShopListInfo();
        shopListInfo.setShopId(supermarketId);
        shopListInfos.add(shopListInfo);
        List<GoodInfo> againGoodInfos=new ArrayList<>();
        shopListInfo.setGoodsList(goodInfo(shopInfo, againGoodsInfos,againGoodInfos));
        shopInfo.setAgainGoodInfos(againGoodInfos);
        shopInfo.setShopList(shopListInfos);
        return shopInfo;
    }

    /**
     * Sorts each item into the buyable or unbuyable list. Stock of 0 or less sets the stock flag,
     * and a limited item with overLimitedNum 0 sets the limited flag; both go to againGoodInfos.
     * Otherwise the count is the ordered number capped by stock, then by overLimitedNum: ordered
     * 5, stock 3, limit left 2 gives 3, then 2.
     */
    public List<GoodInfo> goodInfo(ShopInfo shopInfo, List<AgainGoodsInfo> againGoodsInfos, List<GoodInfo> againGoodInfos) {
        List<GoodInfo> goodInfoList=new ArrayList<>();
        for (AgainGoodsInfo againGoodsInfo : againGoodsInfos) {
            if (againGoodsInfo.getStock() > 0) {
                if (againGoodsInfo.isIsLimited()) {//商品是否限购
                    if (againGoodsInfo.getOverLimitedNum() == 0) {//已无可购买数量
                        shopInfo.setLimited(true);
                        againGoodsList(againGoodsInfo, againGoodInfos);
                        continue;
                    }
                }

                GoodInfo goodInfo = new GoodInfo();
                goodInfo.setGoodsId(againGoodsInfo.getId());
                if (againGoodsInfo.getProductNumber()>againGoodsInfo.getStock()){
                    goodInfo.setGoodsCount(againGoodsInfo.getStock());
                }else{
                    goodInfo.setGoodsCount(againGoodsInfo.getProductNumber());
                }
                //限购商品的数量不超过剩余可购买数量
                if (againGoodsInfo.isIsLimited() && goodInfo.getGoodsCount() > againGoodsInfo.getOverLimitedNum()) {
                    goodInfo.setGoodsCount(againGoodsInfo.getOverLimitedNum());
                }
                goodInfo.setGoodsName(againGoodsInfo.getName());
                goodInfo.setProductType(againGoodsInfo.getDeliveryTime());
                goodInfo.setPrice(againGoodsInfo.getPrice());
                // The image list must hold at least one entry; only the first is used.
                goodInfo.setGoodsImage(againGoodsInfo.getImage().get(0));
                goodInfoList.add(goodInfo);
            } else {
                shopInfo.setStock(true);
                againGoodsList(againGoodsInfo, againGoodInfos);
            }
        }
        return goodInfoList;
    }

    /**
     * 不满足购买的商品列表
     */
    private List<GoodInfo> againGoodsList(AgainGoodsInfo againGoodsInfo,List<GoodInfo> againGoodInfos){
        // Unbuyable entries carry only the name and the originally ordered count, without id,
        // price or image.
        GoodInfo goodInfo = new GoodInfo();
        goodInfo.setGoodsCount(againGoodsInfo.getProductNumber());
        goodInfo.setGoodsName(againGoodsInfo.getName());
        againGoodInfos.add(goodInfo);
        return againGoodInfos;
    }


    /**
     * 通知购物车刷新
     */
    public void rxBusToShopCart(){
        // Subscribers to ToCartRefreshEvent receive the event with its refresh flag set to true.
        ToCartRefreshEvent toCartRefreshEvent = new ToCartRefreshEvent();
        toCartRefreshEvent.setShopCartRefresh(true);
        RxBus.getInstance().post(toCartRefreshEvent);
    }

}
