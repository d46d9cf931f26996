/*
 * Shows a paged list of points-exchange goods with pull-to-refresh and adapter-driven load-more.
 * initData builds the adapter and then requests page 0 as a refresh. Every request passes the page
 * counter and disType, read from the intent, to GetIntegralGoodsTask. The page counter rises only
 * in setData after a non-empty response and is reset to 0 by onRefresh. A refresh replaces the
 * list and a load-more appends to it. The response's total page count decides whether the
 * load-more footer ends or stays open.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.integralGoods.adapter.IntegralGoodsAdapter;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralGoodsInfo;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralGoodsTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换列表
 */
public class IntegralGoodsActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.empty_tv)
    TextView emptyTxt;
    @BindView(R2.id.integral_goods_refresh)
    SmartRefreshLayout integralGoodsRefresh;
    @BindView(R2.id.integral_recyclerView)
    RecyclerView integralRecyclerView;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.no_data_empty)
    LinearLayout no_data_empty;
    /**
     * Zero-based index of the next page to request; it also equals the number of pages loaded
     * since the last refresh.
     */
    private int page = 0;
    private IntegralGoodsAdapter integralGoodsAdapter;
    private IntegralGoodsInfo integralGoodsInfo;
    /**
     * Sent with every request; it stays 1 when the intent carries no "disType" extra.
     */
    private int disType = 1;
    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data arrives directly through GetIntegralGoodsTask callbacks.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_integral_goods_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("优品兑换","");
        disType = getIntent().getIntExtra("disType",1);
    }

    @Override
    protected void initData() {
        super.initData();
        //绑定适配器【刷新】加载
        handleBindAdapter();
        // The first load is treated as a refresh, so setData replaces the adapter's empty list
        // instead of appending to it.
        getIntegralData(true);
    }

    /**
     * 获取积分商品数据
     */
    private void getIntegralData(boolean isRefresh) {
        new GetIntegralGoodsTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                integralGoodsInfo = (IntegralGoodsInfo) data;
                // setData runs only for a non-empty result. Otherwise a later page fails the
                // load-more footer and a first page shows the empty view; the adapter keeps the
                // items it already had.
                if (!Preconditions.isNullOrEmpty(integralGoodsInfo)) {
                    SHelper.gone(no_data_empty);
                    // The items come from get_embedded().getContent(), and
                    // getPage().getTotalPages() becomes maxPage for the end-of-list check.
                    setData(isRefresh, integralGoodsInfo.get_embedded().getContent(), integralGoodsInfo.getPage().getTotalPages());
                    integralGoodsRefresh.finishRefresh();
                } else if (!isRefresh) {
                    // page is left unchanged, so the next load-more retries the same page index.
                    integralGoodsAdapter.loadMoreFail();
                } else {
                    SHelper.vis(no_data_empty);
                    emptyTxt.setText("暂无兑换商品！");
                    integralGoodsRefresh.finishRefresh();
                }
            }
        }).execute(page+"",disType+"");
    }

    /**
     * 绑定适配器【刷新】加载
     */
    private void handleBindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        integralRecyclerView.setLayoutManager(manager);
        integralGoodsAdapter = new IntegralGoodsAdapter(new ArrayList<>());
        integralGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //设置刷新事件
        integralGoodsRefresh.setOnRefreshListener(this::onRefresh);
        // Paging at the bottom of the list is handled by the adapter's load-more listener below,
        // so the refresh layout's own load-more is switched off.
        integralGoodsRefresh.setEnableLoadMore(false);
        //设置加载事件
        integralGoodsAdapter.setOnLoadMoreListener(this, integralRecyclerView);
        //设置条目的点击事件
        integralGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.integral_btn) {
                // position indexes the adapter's current data; the item's self link href is passed
                // under the key "url" to the goods detail route.
                RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url",integralGoodsAdapter.getData().get(position).getLinks().getSelf().getHref());
            }
        });
        integralRecyclerView.setAdapter(integralGoodsAdapter);
    }

    /**
     * 设置数据
     * @param isRefresh
     * @param data
     * @param maxPage 判断是否超过最大页
     */
    private void setData(boolean isRefresh, List data, int maxPage) {
        // Incremented before the comparison so page equals the number of pages loaded. With
        // totalPages 3, the third successful load makes page 3, 3 <= 3 holds, and loadMoreEnd is
        // called. A totalPages of 0 also ends after the first load.
        page++;
        if (isRefresh) {
            integralGoodsAdapter.setNewData(data);
        } else {
            integralGoodsAdapter.addData(data);
        }
        if (maxPage <= page) {
            //结束加载more
            integralGoodsAdapter.loadMoreEnd();
        } else {
            integralGoodsAdapter.loadMoreComplete();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        getIntegralData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so the refresh fetches page 0; the adapter's load-more is then
        // switched off while that request is pending.
        page = 0;
        getIntegralData(true);
        integralGoodsAdapter.setEnableLoadMore(false);
    }

}
