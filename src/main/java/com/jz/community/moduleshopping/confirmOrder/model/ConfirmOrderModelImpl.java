/*
 * Builds the request bodies for a shopping checkout and sends the related calls to the server:
 * postage, platform and shop coupons, order submission, payment and invoice. The bean builders
 * read a ShopInfo (its shops and their goods), the current invoice choice and a pay type. Each
 * network method wraps a ConfirmOrderApi call with HttpRxObservable and RxLoadingWrapper, then
 * reports back through an OnLoadListener. The context passed to the constructor is the one shared
 * state; every request casts it to RxFragmentActivity. An invoice is built from the result of
 * submitOrder, so submission must come before orderPlatformInvoiceParam and orderInvoiceInfoParam.
 */
package com.jz.community.moduleshopping.confirmOrder.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.OrderPostageInfo;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderBean;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.bean.UpdateOrderCouponInfo;
import com.jz.community.moduleshopping.confirmOrder.net.ConfirmOrderApi;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;
import com.jz.community.moduleshopping.invoice.bean.OrderInvoice;
import com.jz.community.moduleshopping.invoice.utils.InvoiceUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * ConfirmOrderModel backed by Retrofit and RxJava, with one instance tied to one screen's context.
 */
public class ConfirmOrderModelImpl implements ConfirmOrderModel {

    /**
     * Used both for API lookup and as the lifecycle owner, so it must be an RxFragmentActivity or
     * every request method throws ClassCastException.
     */
    private Context mContext;

    public ConfirmOrderModelImpl(Context context) {
        mContext = context;
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitOrder(SubmitOrderBean submitOrderBean, ShopInfo shopInfo, final OnLoadListener<SubmitOrderResultBean> onLoadListener) {
        Observable<SubmitOrderResultBean> observable = null;
        // When the shop info's isTimeBugFlag is set, the request goes to limitSubmitOrder instead
        // of submitOrder; the body is the same SubmitOrderBean in both cases.
        if (shopInfo.isTimeBugFlag()) {
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                    ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                            .limitSubmitOrder(new JsonBody(submitOrderBean)));
        } else {
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                    ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                            .submitOrder(new JsonBody(submitOrderBean)));
        }

        // Uses the single-argument RxLoadingWrapper constructor, while the postage, coupon and
        // invoice calls pass false and orderPay passes true.
        new RxLoadingWrapper<SubmitOrderResultBean>(mContext)
                .execute(observable)
                .subscribe(new Consumer<SubmitOrderResultBean>() {
                    @Override
                    public void accept(SubmitOrderResultBean info) throws Exception {
                        // A null result returns silently, so the listener then gets neither
                        // onSuccess nor onFail.
                        if (info == null)
                            return;
                        onLoadListener.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Message and code come from two separate handleException calls on the
                        // same throwable.
                        onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
                    }
                });
    }

    @Override
    public void orderPostage(SubmitOrderBean submitOrderBean, ShopInfo shopInfo, final OnLoadListener<OrderPostageInfo> onLoadListener) {
        Observable<OrderPostageInfo> observable = null;
        // Same endpoint choice as submitOrder: the limit variant of postage when isTimeBugFlag is
        // true.
        if (shopInfo.isTimeBugFlag()) {
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                    ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                            .limitOrderPostage(new JsonBody(submitOrderBean)));
        } else {
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                    ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                            .orderPostage(new JsonBody(submitOrderBean)));
        }
        new RxLoadingWrapper<OrderPostageInfo>(mContext, false)
                .execute(observable)
                .subscribe(new Consumer<OrderPostageInfo>() {
                    @Override
                    public void accept(OrderPostageInfo info) throws Exception {
                        if (info == null)
                            return;
                        onLoadListener.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void orderPay(String orderCode, String orderPayType, final OnLoadListener<OrderPayResultBean> onLoadListener) {
        // Pays an already created order by its code and the chosen pay type; the loading wrapper
        // is built with true.
        Observable<OrderPayResultBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, ConfirmOrderApi.class).orderPay(orderCode, orderPayType));
        new RxLoadingWrapper<OrderPayResultBean>(mContext, true)
                .execute(observable).subscribe(bean -> {
            if (bean == null)
                return;
            onLoadListener.onSuccess(bean);
        }, throwable -> {
            // The listener receives throwable.toString() as its message, while the user sees the
            // handled message in a long toast, so the failure is reported in two places.
            onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
            WpToast.l(mContext, ApiException.handleException(throwable).message);
        });


    }


    @SuppressLint("CheckResult")
    @Override
    public void requestOrderPlatformAndShopCouponInfo(List<UpdateOrderCouponInfo> shopCouponInfoList, final OnLoadListener<OrderCouponInfo> onLoadListener) {
        // Sends one UpdateOrderCouponInfo per shop, as built by orderPlatformAndShopCouponParam,
        // together with "101", the same platform id written into every submitted order.
        Observable<OrderCouponInfo> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                        .getOrderPlatformAndShopCouponInfo(new JsonBody(shopCouponInfoList), "101"));
        new RxLoadingWrapper<OrderCouponInfo>(mContext, false)
                .execute(observable)
                .subscribe(new Consumer<OrderCouponInfo>() {
                    @Override
                    public void accept(OrderCouponInfo orderCouponInfo) throws Exception {
                        if (orderCouponInfo == null)
                            return;
                        onLoadListener.onSuccess(orderCouponInfo);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Like orderPay, passes the raw throwable text rather than the handled
                        // message.
                        onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                    }
                });
    }


    @Override
    public void requestOrderPlatformCouponInfo(List<UpdateOrderCouponInfo> shopCouponInfoList, final OnLoadListener<List<BaseOrderCouponInfo>> onLoadListener) {
        // Takes the list from orderPlatformCouponParam, which also carries each shop's chosen
        // coupon and its amount.
        Observable<List<BaseOrderCouponInfo>> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                        .getOrderPlatformCouponInfo(new JsonBody(shopCouponInfoList), "101"));
        new RxLoadingWrapper<List<BaseOrderCouponInfo>>(mContext, false)
                .execute(observable)
                .subscribe(new Consumer<List<BaseOrderCouponInfo>>() {
                    @Override
                    public void accept(List<BaseOrderCouponInfo> orderCouponInfo) throws Exception {
                        if (orderCouponInfo == null)
                            return;
                        onLoadListener.onSuccess(orderCouponInfo);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the listener gets onFail and then onSuccess with an empty
                        // list, so callers must accept both calls for one request.
                        onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
                        onLoadListener.onSuccess(new ArrayList<>());
                    }
                });


    }


    @Override
    public SubmitOrderBean createConfirmOrderData(ShopInfo shopInfo, InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoice, String payType) {
        // Public entry point for the bean built by submitOrderBean below; the same bean also
        // serves as the postage request body.
        return submitOrderBean(shopInfo, userInvoice, payType);
    }

    /**
     * 提交订单的参数
     */
    private SubmitOrderBean submitOrderBean(ShopInfo shopInfo, InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoice, String payType) {
        // Order-level fields come straight from shopInfo; per-shop and per-item data go into
        // voList.
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        submitOrderBean.setPlatformId("101");

        submitOrderBean.setCartIds(shopInfo.getCartIds());

        // Order type, buy source and, per shop, orderSource are fixed constants rather than read
        // from the input.
        submitOrderBean.setOrderType("OnLinePay");
        //设置下单来源
        submitOrderBean.setBuySource("SQR_USER");

        //地址
        submitOrderBean.setAddressId(shopInfo.getServiceData());
        submitOrderBean.setAddress(shopInfo.getConsigneeAddress());
        submitOrderBean.setAddressName(shopInfo.getConsigneeName());
        submitOrderBean.setAddressPhone(shopInfo.getConsigneePhone());
        submitOrderBean.setCityCode(shopInfo.getCityCode());

        submitOrderBean.setMentionId(shopInfo.getMentionId());
        // This is the platform coupon for the whole order; per-shop coupons go into each
        // VoListBean below.
        submitOrderBean.setCouponId(shopInfo.getPlatformCouponId());
        submitOrderBean.setMentionName(shopInfo.getMentionName());
        submitOrderBean.setMentionPhone(shopInfo.getMentionPhone());
        submitOrderBean.setMentionMoblie(shopInfo.getMentionMoblie());
        submitOrderBean.setSendType(shopInfo.getSendType());
        // A null or empty payType leaves the bean's default pay type unchanged.
        if (!Preconditions.isNullOrEmpty(payType)) {
            submitOrderBean.setPayType(payType);
        }

        // One VoListBean per shop; a null or empty shop list gives an empty voList rather than
        // null.
        List<SubmitOrderBean.VoListBean> list = new ArrayList<>();
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo sli : shopInfo.getShopList()) {
                SubmitOrderBean.VoListBean bean = new SubmitOrderBean.VoListBean();
                bean.setCouponId(sli.getCouponId());
                bean.setShopId(sli.getShopId());
                // The same order-level send price is copied into every shop entry, converted to a
                // string.
                bean.setSendPrice(ConverterUtils.toString(shopInfo.getSendPrice()));
                bean.setUserInfo(sli.getUserRemark());
                bean.setOrderSource("android");

                // Identity id and name are order-level values repeated on each shop entry.
                bean.setIdentityId(shopInfo.getIdentityId());
                bean.setIdentityName(shopInfo.getIdentityName());
                //判定这个shopList是否为礼品订单
                if (shopInfo.isGiftPackage()) {
                    // Channel 4 is set only for gift-package orders; otherwise the channel stays
                    // at its default.
                    bean.setOrderChannel(4);
                }
                List<SubmitOrderBean.VoListBean.OrderItemVOListBean> listBeans = new ArrayList<>();
                for (GoodInfo gi : sli.getGoodsList()) {
                    //过滤给送的商品
                    if (!gi.isHavePremium()) {
                        // For shared goods (isShareGoods == 1), a group leader's items carry
                        // noteUserId as shareUserId and anyone else's carry the logged-in user id.
                        // For other goods shareUserId stays unset.
                        SubmitOrderBean.VoListBean.OrderItemVOListBean orderItemVOListBean = new SubmitOrderBean.VoListBean.OrderItemVOListBean();
                        //分享商品
                        if (shopInfo.getIsShareGoods() == 1) {
                            //判定是否是团长
                            if (shopInfo.isGroupLeader()) {
                                //团长 shareUserId取noteUserId
                                orderItemVOListBean.setShareUserId(shopInfo.getNoteUserId());
                            } else {
                                //shareUserId取当前登录的用户
                                orderItemVOListBean.setShareUserId(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(mContext)));
                            }
                        }
                        orderItemVOListBean.setGoodsId(gi.getGoodsId());
                        orderItemVOListBean.setGoodsCount(gi.getGoodsCount());
                        orderItemVOListBean.setCategoryId(gi.getCategoryId());
                        // Every item gets the same code from shopInfo, not a per-goods value.
                        orderItemVOListBean.setCode(shopInfo.getCode());
                        orderItemVOListBean.setSkuId(gi.getSkuId());
                        listBeans.add(orderItemVOListBean);
                    }


                }
                bean.setOrderItemVOList(listBeans);
                list.add(bean);

            }
        }
        submitOrderBean.setVoList(list);

        // Logs the full request as JSON before returning it.
        LoggerUtils.Log().i(JSON.toJSON(submitOrderBean));

        return submitOrderBean;
    }

    @Override
    public List<UpdateOrderCouponInfo> orderPlatformAndShopCouponParam(ShopInfo shopInfo) {
        // Builds the coupon query: one entry per shop listing all its goods. Unlike
        // submitOrderBean, goods flagged isHavePremium are included here.
        List<UpdateOrderCouponInfo> list = new ArrayList<>();
        if (!Preconditions.isNullOrEmpty(shopInfo.getShopList())) {
            for (ShopListInfo si : shopInfo.getShopList()) {
                UpdateOrderCouponInfo uci = new UpdateOrderCouponInfo();
                uci.setShopId(si.getShopId());

                List<UpdateOrderCouponInfo.GoodsVoListBean> goodsVoListBeans = new ArrayList<>();


                for (GoodInfo gi : si.getGoodsList()) {
                    UpdateOrderCouponInfo.GoodsVoListBean goodsVoListBean = new UpdateOrderCouponInfo.GoodsVoListBean();
                    goodsVoListBean.setGoodsCategoriesId(gi.getCategoryId());
                    goodsVoListBean.setGoodsId(gi.getGoodsId());
                    // The discount price is used when present, else the list price. Example: price
                    // "20.00" with an empty discount gives "20.00"; with discount "15.00" it gives
                    // "15.00".
                    goodsVoListBean.setGoodsPrice(Preconditions.isNullOrEmpty(gi.getDisCountPrice()) ? gi.getPrice() : gi.getDisCountPrice());
                    goodsVoListBean.setSkuId(gi.getSkuId());
                    goodsVoListBean.setSum(gi.getGoodsCount());

                    goodsVoListBeans.add(goodsVoListBean);
                }
                uci.setGoodsVoList(goodsVoListBeans);


                list.add(uci);
            }
            // Logged once after the loop, and only when the shop list was non-empty; an empty or
            // null list returns an empty list.
            LoggerUtils.Log().i("优惠券" + JSON.toJSON(list));
        }
        return list;
    }

    @Override
    public List<UpdateOrderCouponInfo> orderPlatformCouponParam(ShopInfo shopInfo) {
        // Same per-shop goods list as orderPlatformAndShopCouponParam, plus each shop's selected
        // couponId and couponSubMoney. Unlike that method, it has no empty-list guard before
        // looping over getShopList.
        List<UpdateOrderCouponInfo> list = new ArrayList<>();
        for (ShopListInfo si : shopInfo.getShopList()) {
            UpdateOrderCouponInfo uci = new UpdateOrderCouponInfo();
            uci.setShopId(si.getShopId());
            // An empty or null sub-money becomes "0", so the amount is always sent as a number
            // string.
            uci.setCouponSubMoney(Preconditions.isNullOrEmpty(si.getCouponSubMoney()) ? "0" : si.getCouponSubMoney());
            uci.setCouponId(si.getCouponId());

            List<UpdateOrderCouponInfo.GoodsVoListBean> goodsVoListBeans = new ArrayList<>();


            for (GoodInfo gi : si.getGoodsList()) {
                UpdateOrderCouponInfo.GoodsVoListBean goodsVoListBean = new UpdateOrderCouponInfo.GoodsVoListBean();
                goodsVoListBean.setGoodsCategoriesId(gi.getCategoryId());
                goodsVoListBean.setGoodsId(gi.getGoodsId());
                // Price choice matches the other coupon builder: discount price if non-empty, else
                // price.
                goodsVoListBean.setGoodsPrice(Preconditions.isNullOrEmpty(gi.getDisCountPrice()) ? gi.getPrice() : gi.getDisCountPrice());
                goodsVoListBean.setSkuId(gi.getSkuId());
                goodsVoListBean.setSum(gi.getGoodsCount());

                goodsVoListBeans.add(goodsVoListBean);
            }
            uci.setGoodsVoList(goodsVoListBeans);
            list.add(uci);
            // Logs inside the loop, so each pass prints the whole list built so far. With two
            // shops, the second log shows both entries.
            LoggerUtils.Log().i("优惠券" + JSON.toJSON(list));
        }
        return list;
    }

    @Override
    public OrderInvoice orderPlatformInvoiceParam(InvoiceBean.EmbeddedBean.UserInvoicesBean userInvoice, SubmitOrderResultBean submitOrderResultBean, ShopInfo shopInfo, String payType) {
        // Builds the invoice from the first order only, through InvoiceUtils.getInvoiceInfo, with
        // the id of the chosen user invoice.
        OrderInvoice orderInvoice;
        List<OrderDetailBean> orderDetailBeans = new ArrayList<>();
        // Needs the submit result to hold at least one order; an empty orderInfoList throws
        // IndexOutOfBoundsException here.
        orderDetailBeans.add(submitOrderResultBean.get_embedded().getOrderInfoList().get(0));
        orderInvoice = InvoiceUtils
                .getInvoiceInfo(orderDetailBeans, userInvoice.getId());
        return orderInvoice;
    }

    @SuppressLint("CheckResult")
    @Override
    public void orderInvoiceInfoParam(OrderInvoice bean, final OnLoadListener<OrderInvoice> onLoadListener) {
        // Posts the invoice built by orderPlatformInvoiceParam to the server and passes the
        // returned OrderInvoice to the listener.
        Observable<OrderInvoice> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,
                ApiUtils.getApi(mContext, ConfirmOrderApi.class)
                        .getOrderInvoiceInfo(new JsonBody(bean)));
        new RxLoadingWrapper<OrderInvoice>(mContext, false)
                .execute(observable)
                .subscribe(new Consumer<OrderInvoice>() {
                    @Override
                    public void accept(OrderInvoice orderInvoice) throws Exception {
                        if (orderInvoice == null)
                            return;
                        onLoadListener.onSuccess(orderInvoice);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with submit and postage, the handled message and code go to onFail,
                        // and no toast is shown.
                        onLoadListener.onFail(ApiException.handleException(throwable).message, ApiException.handleException(throwable).code);
                    }
                });
    }


}
