/*
 * Lists points-exchange goods for one disType value, loading further pages through the adapter's
 * load-more footer, with no pull-to-refresh. newInstance puts the value into the arguments under
 * "disType", and initView copies it into disPriceType. initDatas creates the adapter that the
 * request callback writes into, and initLazy sends the first request. Every non-empty response is
 * appended and advances the page counter. As a result, one counter drives both the first load and
 * every later load-more.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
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

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodsFragment extends BaseMvpFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.empty_tv)
    TextView emptyTxt;
    @BindView(R2.id.integral_recyclerView)
    RecyclerView integralRecyclerView;
    @BindView(R2.id.no_data_empty)
    LinearLayout no_data_empty;
    private int page = 0;
    private IntegralGoodsAdapter integralGoodsAdapter;
    /**
     * Sent with every request; a value passed to setDisPriceType before initView is overwritten by
     * the "disType" argument.
     */
    private int disPriceType = 1;

    public void setDisPriceType(int disPriceType) {
        this.disPriceType = disPriceType;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_integral_home_goods_item_layout;
    }

    public static IntegralGoodsFragment newInstance(int disType) {
        IntegralGoodsFragment integralGoodsFragment = new IntegralGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("disType",disType);
        integralGoodsFragment.setArguments(bundle);
        return integralGoodsFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Expects arguments built by newInstance; a bundle without "disType" yields 0, and a
        // missing bundle makes this call throw.
        disPriceType = getArguments().getInt("disType");
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        getIntegralData();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        handleBindAdapter();
    }

    /**
     * 获取积分商品数据
     */
    private void getIntegralData() {
        new GetIntegralGoodsTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                IntegralGoodsInfo integralGoodsInfo = (IntegralGoodsInfo) data;
                if (!Preconditions.isNullOrEmpty(integralGoodsInfo)) {
                    SHelper.gone(no_data_empty);
                    // The list starts empty and is never reset, so every page, including the
                    // first, is appended.
                    setData(false, integralGoodsInfo.get_embedded().getContent(), integralGoodsInfo.getPage().getTotalPages());
                } else if (page > 0) {
                    integralGoodsAdapter.loadMoreFail();
                } else {
                    SHelper.vis(no_data_empty);
                    emptyTxt.setText("暂无兑换商品！");
                }
            }
        }).execute(page+"",disPriceType+"");
    }

    /**
     * 绑定适配器【刷新】加载
     */
    private void handleBindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        integralRecyclerView.setLayoutManager(manager);
        integralGoodsAdapter = new IntegralGoodsAdapter(new ArrayList<>());
        integralGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //设置加载事件
        integralGoodsAdapter.setOnLoadMoreListener(this, integralRecyclerView);
        //设置条目的点击事件
        integralGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.integral_btn) {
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
        // Incremented before the check so page counts loaded pages. With totalPages 2, the second
        // load makes page 2, and 2 <= 2 calls loadMoreEnd.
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
        // Reuses the same request as the first load; the page counter decides which page is
        // fetched.
        getIntegralData();
    }
}
