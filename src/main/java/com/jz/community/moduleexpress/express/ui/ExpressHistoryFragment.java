/*
 * Represents one page of the history pager: a refreshable list inside a layout. Its type arrives
 * through the fragment arguments, so it survives recreation by the fragment manager. No presenter
 * is attached.
 */
package com.jz.community.moduleexpress.express.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.moduleexpress.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressHistoryFragment extends BaseMvpFragment {


    @BindView(R.id.express_history_list)
    RecyclerView expressHistoryList;
    @BindView(R.id.express_history_refresh)
    SmartRefreshLayout expressHistoryRefresh;
    @BindView(R.id.express_history_layout)
    LinearLayout expressHistoryLayout;
    @BindView(R.id.fragment_order_parent)
    LinearLayout fragmentOrderParent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_express_express_history_item_layout;
    }

    /**
     * Stores type under the key "expressType"; the history activity passes tab indices 0 to 3.
     * Unlike constructor fields, arguments are restored when the system recreates the fragment.
     */
    public static ExpressHistoryFragment newInstance(int type) {
        ExpressHistoryFragment fragment = new ExpressHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("expressType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
