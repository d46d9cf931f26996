/*
 * Carries one flash sale: a current time, an integer status, and a holder with the start and end
 * times and the sale's goods list. The times are Strings, so a countdown needs the caller to parse
 * currentTime, startSeckillTime and endSeckillTime into one time form before subtracting them. The
 * goods are reached as getDiscountSeckillInfo().getSeckillGoodsList(), and either step may return
 * null because no field has a default.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * The flash sale on top: its state, the scene times and its goods.
 */
public class LimitGoodsBean extends BaseResponseInfo {

    /**
     * Kept as text alongside the start and end times, so comparing it with them only works if all
     * three share one format, and this class does not enforce that.
     */
    private String currentTime;
    /**
     * A primitive int, so it reads 0 when never set, the same as the first listed code; here a
     * missing value and that first state cannot be told apart.
     */
    private int timeLimitStatus; //0 未开始 1 进行中
    private DiscountSeckillInfoBean discountSeckillInfo;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getTimeLimitStatus() {
        return timeLimitStatus;
    }

    public void setTimeLimitStatus(int timeLimitStatus) {
        this.timeLimitStatus = timeLimitStatus;
    }

    public DiscountSeckillInfoBean getDiscountSeckillInfo() {
        return discountSeckillInfo;
    }

    public void setDiscountSeckillInfo(DiscountSeckillInfoBean discountSeckillInfo) {
        this.discountSeckillInfo = discountSeckillInfo;
    }

    public static class DiscountSeckillInfoBean {

        private String startSeckillTime;
        private String endSeckillTime;
        private List<SeckillGoodsListBean> seckillGoodsList;

        public String getStartSeckillTime() {
            return startSeckillTime;
        }

        public void setStartSeckillTime(String startSeckillTime) {
            this.startSeckillTime = startSeckillTime;
        }

        public String getEndSeckillTime() {
            return endSeckillTime;
        }

        public void setEndSeckillTime(String endSeckillTime) {
            this.endSeckillTime = endSeckillTime;
        }

        public List<SeckillGoodsListBean> getSeckillGoodsList() {
            return seckillGoodsList;
        }

        public void setSeckillGoodsList(List<SeckillGoodsListBean> seckillGoodsList) {
            this.seckillGoodsList = seckillGoodsList;
        }

        /**
         * The prices are Strings like the outer times, so for price "99" and seckillPrice "59" a
         * saving of 40 only comes from the caller parsing both.
         */
        public static class SeckillGoodsListBean {

            private String goodsId;
            private String goodsName;
            private String goodsImg;
            private String price;
            private String seckillPrice;
            /**
             * A primitive int that reads 0 when never set.
             */
            private int remind;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(String seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public int getRemind() {
                return remind;
            }

            public void setRemind(int remind) {
                this.remind = remind;
            }
        }
    }
}
