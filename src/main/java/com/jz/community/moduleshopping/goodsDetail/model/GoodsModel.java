/*
 * Static converters that copy fields from a loaded GoodsDetailInfo, plus caller-chosen SKU, count,
 * price and image values, into the shared GoodInfo, ShopInfo and ShopListInfo beans. goodInfo
 * builds a purchased item. shopListInfo fills an existing shop entry and its ShopInfo.
 * GoodsPremiumInfo builds a premium item from a premium offer and the purchased quantity. Nothing
 * is kept between calls.
 */
package com.jz.community.moduleshopping.goodsDetail.model;

import com.jz.community.basecomm.bean.baseGoods.GoodInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.baseGoods.ShopListInfo;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;
import com.jz.community.moduleshopping.goodsDetail.utils.GoodsDetailUtils;

public class GoodsModel {
    /**
     * goodsDetailInfo must be non-null, since its id, title, shop data and images are read
     * directly. count arrives as a string and is turned into an int by ConverterUtils.
     */
    public  static GoodInfo goodInfo(GoodsDetailInfo goodsDetailInfo,String skuId,String count,String skuName,String price
            ,String disCountPrice,String goodsImage,String categoryId){
        GoodInfo goodInfo = new GoodInfo();
        goodInfo.setGoodsId(goodsDetailInfo.getId());
        goodInfo.setSkuId(skuId);
        goodInfo.setGoodsCount(ConverterUtils.toInt(count));
        goodInfo.setSkuName(skuName);
        goodInfo.setExpenses(goodsDetailInfo.getExpenses());
        goodInfo.setBuyType(goodsDetailInfo.getBuyType());
        goodInfo.setSource(goodsDetailInfo.getSource());
        goodInfo.setGoodsName(goodsDetailInfo.getTitle());
        goodInfo.setPrice(price);
        goodInfo.setDisCountPrice(disCountPrice);
        goodInfo.setIsCertification(goodsDetailInfo.getIsCertification());
        goodInfo.setSource(goodsDetailInfo.getSource());
        // Marks this as a normal purchase item; GoodsPremiumInfo sets the same flag to true for
        // premium items.
        goodInfo.setHavePremium(false);
        // Without an explicit image, the first detail image is used, so the detail's image list
        // then needs at least one entry.
        if(Preconditions.isNullOrEmpty(goodsImage)){
            goodInfo.setGoodsImage(goodsDetailInfo.getImage().get(0));
        }else {
            goodInfo.setGoodsImage(goodsImage);
        }
        goodInfo.setCategoryId(categoryId);
        return goodInfo;
    }

    /**
     * Both shopInfo and shopListInfo are changed in place, but only shopListInfo is returned. The
     * shop name comes from the detail's shop, while the id is the caller's shopId.
     */
    public  static ShopListInfo shopListInfo(GoodsDetailInfo goodsDetailInfo, ShopInfo shopInfo,
                                             ShopListInfo shopListInfo,
                                             String shopId,String code,boolean isTimeBug){

        shopListInfo.setShopName(goodsDetailInfo.getShop().getName());
        shopListInfo.setShopId(shopId);
        shopInfo.setCode(code);
        shopInfo.setTaxesDetails( goodsDetailInfo.getShop().getTaxesDetails());
        shopInfo.setCityCode(GoodsDetailUtils.getInstance().getCityCodeStr(goodsDetailInfo));
        //1：商家商品列表 0 ：搜索列表
        shopInfo.setGoodFromType(1);
        shopInfo.setIsShareGoods(goodsDetailInfo.getIsShareGoods());
        shopInfo.setGroupLeader(goodsDetailInfo.isGroupLeader());
        shopInfo.setGiftPackage(goodsDetailInfo.isGiftPackage());
        shopInfo.setNoteUserId(goodsDetailInfo.getNoteUserId());
        shopInfo.setSendType(goodsDetailInfo.getDistributionType());
        shopInfo.setPickupPoint(goodsDetailInfo.getPickupPoint());
        shopInfo.setBuyType(goodsDetailInfo.getBuyType());
        shopInfo.setTimeBugFlag(isTimeBug);
        shopInfo.setBrandCode(ConverterUtils.toInt(goodsDetailInfo.getBrandCode()));
        return shopListInfo;
    }

    public  static GoodInfo GoodsPremiumInfo(GoodsPremiumInfo.EmbeddedBean.ContentBean contentBean,int purchaseCount){
        GoodInfo goodInfo = new GoodInfo();
        // The premium count is the purchase count divided by the per-premium threshold: buying 7
        // with a threshold of 3 gives 2, while buying 3 or fewer gives 1.
        if(purchaseCount>contentBean.getUserPurchaseCount()){
            goodInfo.setGoodsCount(ConverterUtils.toInt(purchaseCount/contentBean.getUserPurchaseCount()));
        }else {
            goodInfo.setGoodsCount(1);
        }
        goodInfo.setSkuName(contentBean.getPremiumGoodsSku());
        goodInfo.setGoodsName(contentBean.getPremiumTitle());
        goodInfo.setPrice(contentBean.getPremiumPrice());
        goodInfo.setPremiumCount(contentBean.getPremiumCount());
        goodInfo.setUserPurchaseCount(contentBean.getUserPurchaseCount());
        // Premium items always get a discount price of "0" rather than a caller value.
        goodInfo.setDisCountPrice("0");
        goodInfo.setGoodsImage(contentBean.getPremiumImage());
        goodInfo.setHavePremium(true);
        return goodInfo;
    }

}
