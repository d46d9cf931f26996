/*
 * Models the home page response as nested beans: _embedded holds a content list with one
 * ContentBean per block, and each block carries an int type and a list of ChunnelHomePageBean
 * entries. ContentBean implements MultiItemEntity and returns type from getItemType, so a
 * multi-item adapter from that library can choose a layout per block from this value. Each
 * ChunnelHomePageBean holds display text, images, links, jump settings, prices, coupon and timing
 * fields, plus two nested goods lists. Apart from receivedAt, which is stamped when the object is
 * built, the classes are plain accessors.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import android.os.SystemClock;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * The home page blocks: each content item is one block (banner, menu, activities, flash sale ...),
 * its type picks the layout.
 */
public class HomeFindBean extends BaseResponseInfo {

    /**
     * Null until set; readers must check it, and then getContent(), before using any block.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * setContent stores the caller's list by reference rather than copying it, so edits to
         * that list change the blocks seen here.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Implements MultiItemEntity, so a list of these can feed a multi-item adapter directly,
         * with getItemType as the layout key.
         */
        public static class ContentBean implements MultiItemEntity {

            private String id;
            /**
             * This int is both the block's data type and its item type; an unset block reads 0, so
             * 0 is returned to an adapter like any other type.
             */
            private int type;
            /**
             * Nothing here limits how many entries a block has or which of their fields are
             * filled; the list is null until set.
             */
            private List<ChunnelHomePageBean> chunnelHomePage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ChunnelHomePageBean> getChunnelHomePage() {
                return chunnelHomePage;
            }

            /**
             * Stores the list reference as given, so edits to the caller's list show in this
             * block.
             */
            public void setChunnelHomePage(List<ChunnelHomePageBean> chunnelHomePage) {
                this.chunnelHomePage = chunnelHomePage;
            }

            /**
             * Returns the same field as getType, so setType also changes which layout an adapter
             * picks for this block.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * One entry inside a block. No field is required or checked, and none is derived from
             * another here, so any String or list may be null, numbers 0 and booleans false.
             */
            public static class ChunnelHomePageBean {

                private String id;
                /**
                 * This type is a String, separate from the block's int type, and plays no part in
                 * getItemType.
                 */
                private String type;
                private String name;
                private String title;
                private String label;
                private String ftitle;
                private String ztitle;
                private String image;
                /**
                 * url and urlTitle are independent Strings; urlTitle is not derived from url.
                 */
                private String url;
                private String urlTitle;
                private String slogan;
                /**
                 * shopId and jumpShopId are separate fields, and nothing here copies one into the
                 * other.
                 */
                private String shopId;
                private String shopName;
                /**
                 * goodsId, goodsLink and glink are stored independently, so a reader that needs a
                 * goods link has to pick which of the two link fields to use.
                 */
                private String goodsId;
                private String goodsLink;
                private String glink;
                /**
                 * The category and entrance ids are plain Strings, with no check that they match
                 * any category.
                 */
                private String goodsCategoryId;
                private String showGoodsCategoryId;
                private String chunnelEntranceId;
                /**
                 * Its codes are Strings, so readers compare strings rather than ints, and an unset
                 * value is null rather than 0.
                 */
                private String jumpType; //1 网页 3 商品 4 店铺 5 楼下小店
                private String jumpParameter;
                private String jumpShopId;
                private String defaultImage;
                private String defaultSelectionImage;
                /**
                 * price and discountPrice are Strings; comparing or subtracting them needs
                 * parsing, and nothing here ensures that discountPrice is below price.
                 */
                private String price;
                private String discountPrice;
                private String sellingDesc;
                private String spStr;
                private String outline;
                /**
                 * Reads false until set.
                 */
                private boolean examine;
                private String reportId;
                /**
                 * A String, so the caller must parse it before showing or comparing it as a count.
                 */
                private String clickNum;
                /**
                 * These coupon fields match those of ChunnelNewbornBean's goods, but the taken
                 * state here is the boolean couponStatus, where that class uses the int isReceive.
                 */
                private String couponId;
                private String couponName;
                private String couponAmount;
                private String couponDiscount;
                private boolean couponStatus; //是否已领券
                /**
                 * An int defaulting to 0, so an entry that never had it set reads as the first
                 * state in the comment.
                 */
                private int timeLimitStatus; //0 未开始 1 进行中
                /**
                 * The four time fields are Strings with no stated format; any countdown must parse
                 * them, and serverTime pairs with receivedAt below.
                 */
                private String sceneTime;
                private String startTime;
                private String endTime;
                private String serverTime;
                /**
                 * transient leaves this out of Java serialization and out of serializers that skip
                 * transient fields. The initializer stamps elapsedRealtime when the object is
                 * constructed; that clock counts milliseconds since boot and is not moved by
                 * wall-clock changes. Example: stamped at 1,000,000 and read later as 1,030,000,
                 * it shows that 30,000 ms have passed since the data arrived.
                 */
                private transient long receivedAt = SystemClock.elapsedRealtime(); //数据到达时的开机时长，serverTime 此刻的服务器时间
                /**
                 * goodsLimitedBuys and activityGoods hold different nested types and are filled
                 * independently; either may be null.
                 */
                private List<GoodsLimitedBuysBean> goodsLimitedBuys;
                private List<ActivityGoodsBean> activityGoods;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getFtitle() {
                    return ftitle;
                }

                public void setFtitle(String ftitle) {
                    this.ftitle = ftitle;
                }

                public String getZtitle() {
                    return ztitle;
                }

                public void setZtitle(String ztitle) {
                    this.ztitle = ztitle;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getUrlTitle() {
                    return urlTitle;
                }

                public void setUrlTitle(String urlTitle) {
                    this.urlTitle = urlTitle;
                }

                public String getSlogan() {
                    return slogan;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsLink() {
                    return goodsLink;
                }

                public void setGoodsLink(String goodsLink) {
                    this.goodsLink = goodsLink;
                }

                public String getGlink() {
                    return glink;
                }

                public void setGlink(String glink) {
                    this.glink = glink;
                }

                public String getGoodsCategoryId() {
                    return goodsCategoryId;
                }

                public void setGoodsCategoryId(String goodsCategoryId) {
                    this.goodsCategoryId = goodsCategoryId;
                }

                public String getShowGoodsCategoryId() {
                    return showGoodsCategoryId;
                }

                public void setShowGoodsCategoryId(String showGoodsCategoryId) {
                    this.showGoodsCategoryId = showGoodsCategoryId;
                }

                public String getChunnelEntranceId() {
                    return chunnelEntranceId;
                }

                public void setChunnelEntranceId(String chunnelEntranceId) {
                    this.chunnelEntranceId = chunnelEntranceId;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getJumpParameter() {
                    return jumpParameter;
                }

                public void setJumpParameter(String jumpParameter) {
                    this.jumpParameter = jumpParameter;
                }

                public String getJumpShopId() {
                    return jumpShopId;
                }

                public void setJumpShopId(String jumpShopId) {
                    this.jumpShopId = jumpShopId;
                }

                public String getDefaultImage() {
                    return defaultImage;
                }

                public void setDefaultImage(String defaultImage) {
                    this.defaultImage = defaultImage;
                }

                public String getDefaultSelectionImage() {
                    return defaultSelectionImage;
                }

                public void setDefaultSelectionImage(String defaultSelectionImage) {
                    this.defaultSelectionImage = defaultSelectionImage;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getSellingDesc() {
                    return sellingDesc;
                }

                public void setSellingDesc(String sellingDesc) {
                    this.sellingDesc = sellingDesc;
                }

                public String getSpStr() {
                    return spStr;
                }

                public void setSpStr(String spStr) {
                    this.spStr = spStr;
                }

                public String getOutline() {
                    return outline;
                }

                public void setOutline(String outline) {
                    this.outline = outline;
                }

                public boolean isExamine() {
                    return examine;
                }

                public void setExamine(boolean examine) {
                    this.examine = examine;
                }

                public String getReportId() {
                    return reportId;
                }

                public void setReportId(String reportId) {
                    this.reportId = reportId;
                }

                public String getClickNum() {
                    return clickNum;
                }

                public void setClickNum(String clickNum) {
                    this.clickNum = clickNum;
                }

                public String getCouponId() {
                    return couponId;
                }

                public void setCouponId(String couponId) {
                    this.couponId = couponId;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getCouponAmount() {
                    return couponAmount;
                }

                public void setCouponAmount(String couponAmount) {
                    this.couponAmount = couponAmount;
                }

                public String getCouponDiscount() {
                    return couponDiscount;
                }

                public void setCouponDiscount(String couponDiscount) {
                    this.couponDiscount = couponDiscount;
                }

                /**
                 * Returns the boolean couponStatus, false until set; unlike examine, it is read
                 * through a get accessor.
                 */
                public boolean getCouponStatus() {
                    return couponStatus;
                }

                public void setCouponStatus(boolean couponStatus) {
                    this.couponStatus = couponStatus;
                }

                public int getTimeLimitStatus() {
                    return timeLimitStatus;
                }

                public void setTimeLimitStatus(int timeLimitStatus) {
                    this.timeLimitStatus = timeLimitStatus;
                }

                public String getSceneTime() {
                    return sceneTime;
                }

                public void setSceneTime(String sceneTime) {
                    this.sceneTime = sceneTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getServerTime() {
                    return serverTime;
                }

                public void setServerTime(String serverTime) {
                    this.serverTime = serverTime;
                }

                /**
                 * There is no setter, so receivedAt changes only at construction; copying fields
                 * into a new object through setters gives the copy its own later stamp.
                 */
                public long getReceivedAt() {
                    return receivedAt;
                }

                public List<GoodsLimitedBuysBean> getGoodsLimitedBuys() {
                    return goodsLimitedBuys;
                }

                public void setGoodsLimitedBuys(List<GoodsLimitedBuysBean> goodsLimitedBuys) {
                    this.goodsLimitedBuys = goodsLimitedBuys;
                }

                public List<ActivityGoodsBean> getActivityGoods() {
                    return activityGoods;
                }

                public void setActivityGoods(List<ActivityGoodsBean> activityGoods) {
                    this.activityGoods = activityGoods;
                }

                /**
                 * One good in goodsLimitedBuys: an id, a title, an image String, two String prices
                 * and a remind code.
                 */
                public static class GoodsLimitedBuysBean {

                    private String goodsId;
                    private String title;
                    /**
                     * A single String; nothing here splits it into several images.
                     */
                    private String images;
                    private String price;
                    private String discountPrice;
                    /**
                     * An int defaulting to 0, so a good never set reads as the noted 0 state; no
                     * other codes are listed in this class.
                     */
                    private int remind; //0 未提醒

                    public String getGoodsId() {
                        return goodsId;
                    }

                    public void setGoodsId(String goodsId) {
                        this.goodsId = goodsId;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getImages() {
                        return images;
                    }

                    public void setImages(String images) {
                        this.images = images;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(String discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public int getRemind() {
                        return remind;
                    }

                    /**
                     * Only changes this object; nothing here reports the change elsewhere.
                     */
                    public void setRemind(int remind) {
                        this.remind = remind;
                    }
                }

                /**
                 * One good in activityGoods; like GoodsLimitedBuysBean it has title, images and
                 * two prices, but it has no id and no remind, and carries _links instead.
                 */
                public static class ActivityGoodsBean {

                    private String title;
                    private String images;
                    private String price;
                    private String discountPrice;
                    /**
                     * A plain String here, not a nested object; nothing in this class reads it
                     * apart from its accessors.
                     */
                    private String _links;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getImages() {
                        return images;
                    }

                    public void setImages(String images) {
                        this.images = images;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getDiscountPrice() {
                        return discountPrice;
                    }

                    public void setDiscountPrice(String discountPrice) {
                        this.discountPrice = discountPrice;
                    }

                    public String get_links() {
                        return _links;
                    }

                    public void set_links(String _links) {
                        this._links = _links;
                    }
                }
            }
        }
    }
}
