/*
 * Holds a list of menu entrances, each a plain record of seven String fields with a getter and a
 * setter for each field. The list and every field start null, and nothing here fills them in, so
 * callers must check for null before use. The getter returns the same list object the setter
 * stored, not a copy, so edits made through either reference show in both.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * The home menu entrances.
 */
public class HomeMenuInfo extends BaseResponseInfo {

    /**
     * Stays null until the setter runs, so a null list and an empty list are two states a caller
     * has to tell apart.
     */
    private List<ChunnelSqrDetailsEntrancesBean> chunnelSqrDetailsEntrances;

    public List<ChunnelSqrDetailsEntrancesBean> getChunnelSqrDetailsEntrances() {
        return chunnelSqrDetailsEntrances;
    }

    public void setChunnelSqrDetailsEntrances(List<ChunnelSqrDetailsEntrancesBean> chunnelSqrDetailsEntrances) {
        this.chunnelSqrDetailsEntrances = chunnelSqrDetailsEntrances;
    }

    /**
     * Static nested, so entries can be built and filled without an outer HomeMenuInfo.
     */
    public static class ChunnelSqrDetailsEntrancesBean {

        private String id;
        private String type;
        private String name;
        private String image;
        private String url;
        private String shopId;
        private String showGoodsCategoryId;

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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShowGoodsCategoryId() {
            return showGoodsCategoryId;
        }

        public void setShowGoodsCategoryId(String showGoodsCategoryId) {
            this.showGoodsCategoryId = showGoodsCategoryId;
        }
    }
}
