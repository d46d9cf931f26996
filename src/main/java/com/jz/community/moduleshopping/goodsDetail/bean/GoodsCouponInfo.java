/*
 * Wraps a paged list of coupons from an API response. BaseResponseInfo supplies the shared
 * response fields, _embedded carries the coupon list, and page carries the paging data. Reading
 * the list takes get_embedded().getContent(), and either step returns null if that level was never
 * set.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;

import java.util.List;

public class GoodsCouponInfo extends BaseResponseInfo {

    private EmbeddedBean _embedded;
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
        private List<BaseOrderCouponInfo> content;

        public List<BaseOrderCouponInfo> getContent() {
            return content;
        }

        public void setContent(List<BaseOrderCouponInfo> content) {
            this.content = content;
        }
    }

}
