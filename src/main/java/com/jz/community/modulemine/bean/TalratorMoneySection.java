/*
 * Wraps either a section header with its header text or one MItemShequMoney entry, so one
 * sectioned list can hold both row kinds.
 */
package com.jz.community.modulemine.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TalratorMoneySection extends SectionEntity<MItemShequMoneyResult.MItemShequMoney> {

    public TalratorMoneySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TalratorMoneySection(MItemShequMoneyResult.MItemShequMoney mItemShequMoney) {
        super(mItemShequMoney);
    }
}
