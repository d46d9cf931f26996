package com.jz.community.basecomm.bean.discovery;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;
import java.util.List;

/**
 * 发布/编辑笔记的请求体
 */
public class SendNoteInfo {
    private String lat;
    private String lon;
    private List<String> resourceIds;
    private List<ResourceVo> resourceVoList;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<String> getResourceIds() {
        return resourceIds;
    }

    public void setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
    }

    public List<ResourceVo> getResourceVoList() {
        return resourceVoList;
    }

    public void setResourceVoList(List<ResourceVo> resourceVoList) {
        this.resourceVoList = resourceVoList;
    }

    public static class ResourceVo {
        private Goods goods;

        public Goods getGoods() {
            return goods;
        }

        public void setGoods(Goods goods) {
            this.goods = goods;
        }

        public static class Goods {
            private LinksInfo _links;

            public LinksInfo get_links() {
                return _links;
            }

            public void set_links(LinksInfo _links) {
                this._links = _links;
            }
        }
    }
}
