/*
 * Holds one time-limited activity as plain fields with getters and setters: its id, name, start,
 * end and current time strings, type and status codes, a selected flag, and a nested
 * DiscountSeckillInfoBean with the switch, flash-sale times and goods list. No method computes
 * anything, and each accessor reads or writes its one field. The outer and nested classes each
 * carry their own discountsType. The outer status appears twice, as an int and as the string
 * timeLimitStatus.
 */
package com.jz.community.moduleshopping.timeLimit.bean;

import java.util.List;

public class LimitTimeBean {
    private String id;
    private String name;
    private String startTime;
    private String endTime;
    /**
     * currentTime is kept as a string of the same type as startTime and endTime, so comparing them
     * needs parsing by the caller.
     */
    private String currentTime;
    private int usePosition;
    private DiscountSeckillInfoBean discountSeckillInfo;
    /**
     * selected is not one of the activity codes. It is written through setSelected, read back with
     * isSelected, and defaults to false.
     */
    private boolean selected;
    private int discountsType;//1、赠送积分 2、恒星折扣 3、限量领取 4、限量抢购 5、限时折扣
    private int status;//活动状态  1、进行中  2、未开始  3、已结束
    private String timeLimitStatus;//活动状态  1、进行中  2、未开始  3、已结束

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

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

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getUsePosition() {
        return usePosition;
    }

    public void setUsePosition(int usePosition) {
        this.usePosition = usePosition;
    }

    public DiscountSeckillInfoBean getDiscountSeckillInfo() {
        return discountSeckillInfo;
    }

    public void setDiscountSeckillInfo(DiscountSeckillInfoBean discountSeckillInfo) {
        this.discountSeckillInfo = discountSeckillInfo;
    }

    public int getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(int discountsType) {
        this.discountsType = discountsType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeLimitStatus() {
        return timeLimitStatus;
    }

    public void setTimeLimitStatus(String timeLimitStatus) {
        this.timeLimitStatus = timeLimitStatus;
    }

    /**
     * The nested class's discountsType list stops at 4, while the outer field also names 5. Its
     * field comments mark the flash-sale times as required for type 4 and the goods list as
     * required for types 4 or 5.
     */
    public static class DiscountSeckillInfoBean {

        private int discountsType;//1、赠送积分 2、恒星折扣 3、限量领取 4、限量抢购
        private boolean isSwitch;//折扣开启， true开启，false关闭
        private String startSeckillTime;//开始秒杀时间              IF为4必传
        private String endSeckillTime;//结束秒杀时间                IF为4必传
        private List<SeckillGoodsListBean> seckillGoodsList;//限时秒杀或折扣商品列表    IF为4或者5是必传

        public int getDiscountsType() {
            return discountsType;
        }

        public void setDiscountsType(int discountsType) {
            this.discountsType = discountsType;
        }

        /**
         * The accessor names keep the field name isSwitch inside them, as isIsSwitch and
         * setIsSwitch.
         */
        public boolean isIsSwitch() {
            return isSwitch;
        }

        public void setIsSwitch(boolean isSwitch) {
            this.isSwitch = isSwitch;
        }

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
    }


}
