/*
 * Holds a paged list of nearby pickup points: _embedded.content lists ContentBean entries and page
 * holds the shared PageInfo, alongside whatever BaseResponseInfo adds. The nested EmbeddedBean and
 * ContentBean implement Serializable, so a single ContentBean can go through Java serialization on
 * its own, for example as a Serializable extra in an Android Intent.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 附近自提点（网点或店铺）分页结果
 */
public class ShopSelfAddressInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;
    /**
     * page is a sibling of _embedded; check both for null.
     */
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    /**
     * Serialization here succeeds only if the list held in content is itself serializable; an
     * ArrayList is.
     */
    public static class EmbeddedBean implements Serializable {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape; adding,
         * removing or retyping a field changes it and makes earlier serialized instances
         * unreadable.
         */
        public static class ContentBean implements Serializable {

            private String id;
            private String name;
            private String address;
            /**
             * contact_tel keeps its underscore and sits beside mobile as a separate field; the two
             * are filled independently.
             */
            private String contact_tel;
            private String mobile;
            /**
             * distance, latitude and longitude are Strings; parse them before sorting or
             * arithmetic, since as text "10.2" sorts before "9.8".
             */
            private String distance;
            private String cityCode;
            private String latitude;
            private String longitude;
            /**
             * type reads 0 and distributable reads false when they are never set, so a missing
             * value looks the same as an explicit 0 or false.
             */
            private int type;
            private boolean distributable;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContact_tel() {
                return contact_tel;
            }

            public void setContact_tel(String contact_tel) {
                this.contact_tel = contact_tel;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isDistributable() {
                return distributable;
            }

            public void setDistributable(boolean distributable) {
                this.distributable = distributable;
            }
        }
    }
}
