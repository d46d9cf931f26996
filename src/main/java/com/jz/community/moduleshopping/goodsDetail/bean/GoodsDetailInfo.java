/*
 * Maps the goods detail answer into nested holders. These are the top-level flags and amounts, the
 * shop, the SKUs and their properties, the assurance services, the category under _embedded and
 * the description link under _links. There are only fields with getters and setters, so no rule
 * about the codes is enforced here. Numeric codes are ints that read 0 when absent. Prices,
 * amounts and stock arrive as strings. A buyer's choice goes from skuProperties, which give
 * property and value ids, to the SKU whose spidStr pairs those ids, and that SKU's price, stock
 * and icon then apply.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import java.util.List;

/**
 * Goods detail answer (read by Gson, so field names are the JSON names). status "5" is off the shelf; buyType 1 starts at saleStartTime; source 1 or 2 are bought at once, 3 is another mall's goods; distributionType 2 is sold by an agent. groupLeader, giftPackage, noteUserId, goodShareCodeImage and limitCount are set by the app.
 */
public class GoodsDetailInfo {
    private String id;
    private String title;
    /**
     * Kept as a string, so the off-shelf test is a text match on "5", not a number check.
     */
    private String status;
    /**
     * 0 when absent, which is a value the class note gives no meaning to.
     */
    private int source;
    /**
     * When 1, saleStartTime matters. That time is a string and must be parsed before it is
     * compared with the clock.
     */
    private int buyType;
    private int distributionType;
    private List<String> image;
    private String goodsVideo;
    private List<String> tags;
    private List<String> citycode;
    private String showCategoryId;
    private String brandCode;
    private String brandCountry;
    /**
     * This and the next two amounts are strings, so arithmetic needs a null check and parsing
     * first.
     */
    private String integral;
    private String bonus;
    private String expenses;
    /**
     * This and the next three flags are ints rather than booleans, so they read 0 when absent and
     * are tested by value.
     */
    private int expensesTaxation;
    private int isCertification;
    private int isHavePremium;
    private int isShareGoods;
    private String pickupPoint;
    private String saleStartTime;
    /**
     * limitedNum comes from the answer, while limitCount is filled by the app. They are separate
     * fields, and nothing here links them.
     */
    private int limitedNum;
    private int limitCount;
    /**
     * Goods-level counterpart of SkuInfosBean.timeBugFlag. The two are stored apart, and nothing
     * here keeps them in step.
     */
    private boolean timeBugFlag;
    private String qrCodeLink;
    private String goodsUrlSale;
    /**
     * Until the app assigns them, these app-set fields keep Java defaults: null for the strings,
     * false for the flags, and 0 for limitCount.
     */
    private String goodShareCodeImage;
    private String noteUserId;
    private boolean groupLeader;
    private boolean giftPackage;
    private ShopBean shop;
    /**
     * One entry per sellable combination of property values, found through spidStr.
     */
    private List<SkuInfosBean> skuInfos;
    private List<SkuPropertiesBean> skuProperties;
    private List<AssuranceServicesBean> assuranceServices;
    /**
     * Matched to the _embedded key by its field name, so the leading underscore must stay.
     */
    private EmbeddedBean _embedded;
    /**
     * Also matched by field name. Its accessors are getLinks and setLinks, which Gson does not use
     * because it reads fields directly.
     */
    private LinksBean _links;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public void setGoodsVideo(String goodsVideo) {
        this.goodsVideo = goodsVideo;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getCitycode() {
        return citycode;
    }

    public void setCitycode(List<String> citycode) {
        this.citycode = citycode;
    }

    public String getShowCategoryId() {
        return showCategoryId;
    }

    public void setShowCategoryId(String showCategoryId) {
        this.showCategoryId = showCategoryId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandCountry() {
        return brandCountry;
    }

    public void setBrandCountry(String brandCountry) {
        this.brandCountry = brandCountry;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getExpenses() {
        return expenses;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public int getExpensesTaxation() {
        return expensesTaxation;
    }

    public void setExpensesTaxation(int expensesTaxation) {
        this.expensesTaxation = expensesTaxation;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public int getIsHavePremium() {
        return isHavePremium;
    }

    public void setIsHavePremium(int isHavePremium) {
        this.isHavePremium = isHavePremium;
    }

    public int getIsShareGoods() {
        return isShareGoods;
    }

    public void setIsShareGoods(int isShareGoods) {
        this.isShareGoods = isShareGoods;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public String getSaleStartTime() {
        return saleStartTime;
    }

    public void setSaleStartTime(String saleStartTime) {
        this.saleStartTime = saleStartTime;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public boolean isTimeBugFlag() {
        return timeBugFlag;
    }

    public void setTimeBugFlag(boolean timeBugFlag) {
        this.timeBugFlag = timeBugFlag;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }

    public String getGoodsUrlSale() {
        return goodsUrlSale;
    }

    public void setGoodsUrlSale(String goodsUrlSale) {
        this.goodsUrlSale = goodsUrlSale;
    }

    public String getGoodShareCodeImage() {
        return goodShareCodeImage;
    }

    public void setGoodShareCodeImage(String goodShareCodeImage) {
        this.goodShareCodeImage = goodShareCodeImage;
    }

    public String getNoteUserId() {
        return noteUserId;
    }

    public void setNoteUserId(String noteUserId) {
        this.noteUserId = noteUserId;
    }

    public boolean isGroupLeader() {
        return groupLeader;
    }

    public void setGroupLeader(boolean groupLeader) {
        this.groupLeader = groupLeader;
    }

    public boolean isGiftPackage() {
        return giftPackage;
    }

    public void setGiftPackage(boolean giftPackage) {
        this.giftPackage = giftPackage;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<SkuInfosBean> getSkuInfos() {
        return skuInfos;
    }

    public void setSkuInfos(List<SkuInfosBean> skuInfos) {
        this.skuInfos = skuInfos;
    }

    public List<SkuPropertiesBean> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuPropertiesBean> skuProperties) {
        this.skuProperties = skuProperties;
    }

    public List<AssuranceServicesBean> getAssuranceServices() {
        return assuranceServices;
    }

    public void setAssuranceServices(List<AssuranceServicesBean> assuranceServices) {
        this.assuranceServices = assuranceServices;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public LinksBean getLinks() {
        return _links;
    }

    public void setLinks(LinksBean _links) {
        this._links = _links;
    }

    /**
     * The selling shop. goodsTotals is an int count that reads 0 when absent, and the rest are
     * strings.
     */
    public static class ShopBean {
        private String id;
        private String name;
        private String logo;
        private String district;
        /**
         * A code kept as text, so it is compared as a string, not as a number.
         */
        private String shopTypeCode;
        private String taxesDetails;
        private int goodsTotals;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getShopTypeCode() {
            return shopTypeCode;
        }

        public void setShopTypeCode(String shopTypeCode) {
            this.shopTypeCode = shopTypeCode;
        }

        public String getTaxesDetails() {
            return taxesDetails;
        }

        public void setTaxesDetails(String taxesDetails) {
            this.taxesDetails = taxesDetails;
        }

        public int getGoodsTotals() {
            return goodsTotals;
        }

        public void setGoodsTotals(int goodsTotals) {
            this.goodsTotals = goodsTotals;
        }
    }

    /**
     * One SKU. spidStr is "propertyId|valueId", spStrVal its display text; prices and stock are strings. timeBugFlag marks the flash-sale SKU (set by the app).
     */
    public static class SkuInfosBean {
        private String id;
        private String code;
        private String icon;
        /**
         * Split at "|" to get the two ids. "p1|v2" gives p1 and v2. With String.split the
         * separator must be the regex "\\|", because a bare "|" matches the empty string.
         */
        private String spidStr;
        private String spStrVal;
        /**
         * Stock and both prices are strings. Compared as text, "10" sorts before "9", so parse
         * them before any check or comparison.
         */
        private String stock;
        private String price;
        private String discountPrice;
        private boolean timeBugFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getSpidStr() {
            return spidStr;
        }

        public void setSpidStr(String spidStr) {
            this.spidStr = spidStr;
        }

        public String getSpStrVal() {
            return spStrVal;
        }

        public void setSpStrVal(String spStrVal) {
            this.spStrVal = spStrVal;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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

        public boolean isTimeBugFlag() {
            return timeBugFlag;
        }

        public void setTimeBugFlag(boolean timeBugFlag) {
            this.timeBugFlag = timeBugFlag;
        }
    }

    /**
     * One selectable property, with its id, name and allowed values. Each value carries only an id
     * here.
     */
    public static class SkuPropertiesBean {
        private String id;
        private String name;
        private List<PropertyValuesBean> propertyValues;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<PropertyValuesBean> getPropertyValues() {
            return propertyValues;
        }

        public void setPropertyValues(List<PropertyValuesBean> propertyValues) {
            this.propertyValues = propertyValues;
        }

        public static class PropertyValuesBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Holds only a name per service.
     */
    public static class AssuranceServicesBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Wraps the category object found under the _embedded key.
     */
    public static class EmbeddedBean {
        private CategoryBean category;

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        /**
         * shopType 2 is fresh food.
         */
        public static class CategoryBean {
            private String id;
            /**
             * An int that reads 0 when absent. Only 2 is named in the class note.
             */
            private int shopType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }
        }
    }

    /**
     * Follows the _links.content.href nesting, so the description URL is
     * getLinks().getContent().getHref(), and any step may be null.
     */
    public static class LinksBean {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * The goods' description page.
         */
        public static class ContentBean {
            private String href;

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }
        }
    }
}
