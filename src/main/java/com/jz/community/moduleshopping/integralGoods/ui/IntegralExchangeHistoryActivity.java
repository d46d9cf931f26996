/*
 * Shows a paged list of the user's exchange records, with pull-to-refresh and a custom empty page.
 * initData wraps the list container in a LoadSir service, builds the adapter, then requests the
 * first page. GetIntegralHistoryTask hands its result to a callback that either feeds setData or
 * shows the empty page, and in both cases ends the refresh animation. The shared page field counts
 * delivered pages: setData advances it, onRefresh resets it to zero, and each request sends its
 * current value. Tapping a row opens either an order detail screen or the coupon screen, depending
 * on the record's goods type.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.adapter.IntegralGoodsHistoryAdapter;
import com.jz.community.moduleshopping.integralGoods.bean.IntegralHistoryInfo;
import com.jz.community.moduleshopping.integralGoods.task.GetIntegralHistoryTask;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@Route(path = "/moduleShopping/IntegralHistory")
public class IntegralExchangeHistoryActivity extends BaseMvpActivity implements OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R.id.integral_recyclerView)
    RecyclerView integralRecyclerView;
    @BindView(R.id.integral_goods_refresh)
    SmartRefreshLayout integralGoodsRefresh;
    @BindView(R.id.integral_exchange_layout)
    LinearLayout integralExchangeLayout;
    private IntegralGoodsHistoryAdapter integralGoodsHistoryAdapter;
    private IntegralHistoryInfo integralHistoryInfo;
    /**
     * Zero-based index of the next page to request. Only setData and onRefresh change it.
     */
    private int page=0;
    private int integralType = 0;
    private LoadService loadService;

    @Override
    protected BaseMvpPresenter createPresenter() {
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
        // Sets the centre title and the right-hand text. That text is the tap target wired up in
        // addListener.
        initTitle("兑换记录","积分明细");
        SHelper.vis(titleRightIv);
    }
    @Override
    protected void initData() {
        super.initData();
        // Registering wraps integralExchangeLayout in a LoadSir container. Later showSuccess and
        // showCallback calls then switch what that area displays.
        loadService = LoadSir.getDefault().register(integralExchangeLayout);
        // This Transport adapts the shared empty page to this screen by setting its image and
        // message.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView emptyIv = (ImageView) view.findViewById(com.jz.community.commview.R.id.empty_img);
                emptyIv.setImageResource(com.jz.community.commview.R.mipmap.ic_not_conversion);
                TextView emptyTv = (TextView) view.findViewById(com.jz.community.commview.R.id.empty_tv);
                emptyTv.setText("还没有兑换记录");
            }
        });
        // The adapter must exist before the first request, because the callback in getIntegralData
        // writes into it.
        handleBindAdapter();
        getIntegralData(integralType,true);

    }

    @Override
    protected void addListener() {
        super.addListener();
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.startNoParameterActivity("/moduleMine/myIntegral");
            }
        });
    }
    /**
     * Each call creates a new task for the current page. isRefresh is captured so the callback
     * knows whether to replace the list or append to it.
     */
    private void getIntegralData(int integral_type, boolean isRefresh) {
        GetIntegralHistoryTask getIntegralHistoryTask = new GetIntegralHistoryTask(this, object -> {
            integralHistoryInfo = (IntegralHistoryInfo) object;
            // On an empty result the empty page is shown and page is not advanced, so the next
            // request asks for the same page again.
            if (!Preconditions.isNullOrEmpty(integralHistoryInfo)) {
                setData(isRefresh,integralHistoryInfo.get_embedded(),integralHistoryInfo.getPage().getTotalPages());
                loadService.showSuccess();
                integralGoodsRefresh.finishRefresh();
            } else {
                loadService.showCallback(EmptyCallback.class);
                integralGoodsRefresh.finishRefresh();
            }
        });
        getIntegralHistoryTask.execute(page + "");
    }

    private void handleBindAdapter(){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        integralRecyclerView.setLayoutManager(llm);
        integralGoodsHistoryAdapter = new IntegralGoodsHistoryAdapter(new ArrayList<>());
        // Pull-to-refresh goes to onRefresh below, which resets page before reloading.
        integralGoodsRefresh.setOnRefreshListener(this::onRefresh);
        // onLoadMoreRequested is registered as the adapter's load-more listener. The next two
        // lines keep load-more off on both the refresh layout and the adapter.
        integralGoodsHistoryAdapter.setOnLoadMoreListener(this, integralRecyclerView);
        integralGoodsRefresh.setEnableLoadMore(false);
        integralGoodsHistoryAdapter.setEnableLoadMore(false);
        integralRecyclerView.setAdapter(integralGoodsHistoryAdapter);
        integralGoodsHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // goodsType 0 marks a physical goods record and opens its order detail by orderId.
                // Any other value opens the coupon list without parameters.
                int goodsType = integralGoodsHistoryAdapter.getData().get(position).getGoodsType();
                if (goodsType == 0) {
                    //实体商品
                    startActivity(new Intent(IntegralExchangeHistoryActivity.this, IntegralExchangeOrderDetailActivity.class).putExtra("orderId", integralGoodsHistoryAdapter.getData().get(position).getOrderId()));
                } else {
                    //优惠券
                    RouterCommonUtils.startNoParameterActivity("/moduleShopping/coupon");
                }
            }
        });
    }
    /**
     * Advances page first, then replaces or appends rows and tells the adapter whether more pages
     * remain. Example with totalPages 3: after the first load page is 1 and 3<=1 is false, so
     * loadMoreComplete is called. After the third load page is 3, and loadMoreEnd marks the end.
     */
    private void setData(boolean isRefresh, IntegralHistoryInfo.EmbeddedBean historyInfo,int totalPages ) {
        page++;
        if (isRefresh) {
            integralGoodsHistoryAdapter.setNewData(historyInfo.getContent());
        } else {
            integralGoodsHistoryAdapter.addData(historyInfo.getContent());
        }
        if(totalPages<=page){
            integralGoodsHistoryAdapter.loadMoreEnd();
        }else {
            integralGoodsHistoryAdapter.loadMoreComplete();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        getIntegralData(integralType,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page means the request fetches the first page, and its result replaces the
        // list.
        page = 0;
        getIntegralData(integralType,true);
        integralGoodsHistoryAdapter.setEnableLoadMore(false);
    }
}
