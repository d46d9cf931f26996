/*
 * Reuses the pending-review list but asks for type "2", puts the adapter in mode 1, shows its own
 * empty text, and reloads on every RefreshEvent whatever its type.
 */
package com.jz.community.moduleshopping.evaluate.ui.fragment;

import com.jz.community.moduleshopping.evaluate.view.RefreshEvent;

/**
 * 评价中心 - 已评价：与待评价同一列表，按已评价类型加载，评价或追评后都会刷新
 */
public class AlreadyEvaluateFragment extends NoEvaluateFragment {

    @Override
    protected String getEvaluateType() {
        return "2";
    }

    @Override
    protected int getActionType() {
        return 1;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已评价的商品";
    }

    @Override
    protected boolean isRefreshEvent(RefreshEvent event) {
        return true;
    }
}
