/*
 * Holds the geocode list of a geocoding reply; each entry keeps its area code and its location as
 * raw strings, left for callers to parse.
 */
package com.jz.community.moduleshopping.address.bean;

import java.util.List;

/**
 * 高德地理编码结果
 */
public class AdCodeInfo {

    /**
     * Nothing here guards against a null or empty list, so callers check before reading the first
     * entry.
     */
    private List<GeocodesBean> geocodes;

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public void setGeocodes(List<GeocodesBean> geocodes) {
        this.geocodes = geocodes;
    }

    public static class GeocodesBean {

        private String adcode;
        private String location;

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
