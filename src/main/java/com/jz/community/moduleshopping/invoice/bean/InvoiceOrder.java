/*
 * Holds one page of orders that can be invoiced. The orders sit in orderInfoes inside _embedded,
 * with paging data in page.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;

import java.util.List;

/**
 * 可开票订单分页列表
 */
public class InvoiceOrder extends BaseResponseInfo {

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

        private List<OrderInfoesBean> orderInfoes;

        public List<OrderInfoesBean> getOrderInfoes() {
            return orderInfoes;
        }

        public void setOrderInfoes(List<OrderInfoesBean> orderInfoes) {
            this.orderInfoes = orderInfoes;
        }

        /**
         * Adds nothing to OrderDetailBean, so each listed order carries exactly the fields of an
         * order detail and can be passed wherever that type is expected.
         */
        public static class OrderInfoesBean extends OrderDetailBean {
        }
    }
}
