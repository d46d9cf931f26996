/*
 * Wraps either a header title or one recharge record, so the sectioned record adapter can mix
 * header rows and record rows.
 */
package com.jz.community.modulemine.rechargephone.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FareSection extends SectionEntity<FareDealBean.ListBean.DataBean> {


    public FareSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FareSection(FareDealBean.ListBean.DataBean dataBean) {
        super(dataBean);
    }
}
