package com.jz.community.modulemine.wifi.bean;

/**
 * The Wi-Fi days left on a phone number (sqr-wifi-stag/sqr/search, updateMinus). The server also
 * signs the hotspot account request for that number: sign, timestamp and timestampExpire are sent
 * on as they come.
 */
public class WifiDayInfo {

    private int day;
    private String timestamp;
    private String timestampExpire;
    private String sign;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestampExpire() {
        return timestampExpire;
    }

    public void setTimestampExpire(String timestampExpire) {
        this.timestampExpire = timestampExpire;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
