/*
 * Holds a page of nearby pickup outlets, each with id, name, address and distance, plus a
 * PageInfo.
 */
package com.jz.community.moduleorigin.order.info;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of pickup outlets near a supermarket (HAL layout).
 */
public class OriginCabinetNearByInfo {

    /**
     * Null until set; the outlet list inside can also be null, so check both before iterating.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging data stored as given, with no check against the list length.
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

    public static class EmbeddedBean {
        private List<CabinetNearByViewsBean> cabinetNearByViews;

        public List<CabinetNearByViewsBean> getCabinetNearByViews() {
            return cabinetNearByViews;
        }

        public void setCabinetNearByViews(List<CabinetNearByViewsBean> cabinetNearByViews) {
            this.cabinetNearByViews = cabinetNearByViews;
        }

        /**
         * One outlet; every field is a String and none is validated.
         */
        public static class CabinetNearByViewsBean {
            private String id;
            private String name;
            private String address;
            /** Metres as text. */
            private String distance;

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

            /**
             * Returned as stored, so sorting by distance needs parsing first, with null handled by
             * the caller.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
