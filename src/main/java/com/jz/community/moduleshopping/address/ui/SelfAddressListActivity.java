/*
 * Shows a paged, searchable list of self-pickup points for a shop and returns the point the user
 * taps to the calling activity. initData reads shop, address, location, pickup type and city from
 * the launching intent, builds the adapter and fetches page 0. Refresh, search, search cancel and
 * load-more all go through getShopSelfAddress, which tags each request with a sequence number so
 * only the newest response updates the list. The shared page counter is reset to 0 before every
 * fresh query and advanced in setData after each accepted response. After each accepted response,
 * the first type-0 point is preselected when the caller passed no address id.
 */
package com.jz.community.moduleshopping.address.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.view.DividerItemDecoration;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.address.adapter.NearShopSelfAdapter;
import com.jz.community.moduleshopping.confirmOrder.bean.ShopSelfAddressInfo;
import com.jz.community.moduleshopping.confirmOrder.task.GetShopSelfAddressTask;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and as the adapter's load-more listener; both feed
 * getShopSelfAddress.
 */
public class SelfAddressListActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.tv_back)
    ImageButton tvBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.commit_order_toolbar)
    Toolbar commitOrderToolbar;
    @BindView(R2.id.search_near_pickup_iv)
    ImageButton searchNearPickupIv;
    @BindView(R2.id.rv_choose_server_point)
    RecyclerView rvChooseServerPoint;
    //搜索自提点输入框
    @BindView(R2.id.search_address_et)
    EditText searchAddressEt;
    //搜索取消
    @BindView(R2.id.search_cancel_tv)
    TextView searchCancelTv;
    //搜索自提点输入框整布局
    @BindView(R2.id.search_address_et_layout)
    RelativeLayout searchAddressEtLayout;
    //横线View
    @BindView(R2.id.view_line_tv)
    TextView viewLineTv;
    @BindView(R2.id.self_list_refresh)
    SmartRefreshLayout selfListRefresh;
    @BindView(R2.id.order_self_layout)
    RelativeLayout order_self_layout;
    /**
     * Holds the last accepted response; setData reads its page totals, so it must be assigned
     * before setData runs.
     */
    private ShopSelfAddressInfo shopSelfAddressInfo;
    private String shopId;
    /**
     * Id of the point shown as selected, taken from the intent or filled in by
     * handleRecommendSelfAddress when the intent gives none.
     */
    private String addressId;
    //定位的经度
    private String lon;
    //定位的纬度
    private String lat;
    //自提类型
    private String selfType;
    //自提点列表Adapter
    private NearShopSelfAdapter nearShopSelfAdapter;
    //搜索关键字
    private String keyWord;
    //城市编号
    private String cityCode;
    /**
     * Switches order_self_layout between state views (empty, error) and the real content.
     */
    private LoadService loadService;
    /**
     * Zero-based index of the next page to request; it is sent as text with each query and
     * advanced only when a response is applied.
     */
    private int page = 0;
    //最近一次请求的序号，用于丢弃过期的响应
    private int requestSeq = 0;
    //列表分割线，只添加一次
    private DividerItemDecoration dividerItemDecoration;
    //是否已加载默认SelfAddressID
    private boolean isLoadSelfAddressID = false;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_activity_order_self_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择自提点");
        setImmersionBar(commitOrderToolbar);
    }

    @Override
    protected void addListener() {

        // A tap on the state view reloads only while the error state is showing, by rerunning
        // initData, which re-reads the intent and rebuilds the adapter.
        loadService = LoadSir.getDefault().register(order_self_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (loadService.getCurrentCallback() == ErrorCallback.class) {
                    initData();
                }
            }
        });
        // Sets the empty-state view's image and message for this screen.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView empty_img = view.findViewById(R.id.empty_img);
                TextView empty_tv = view.findViewById(R.id.empty_tv);
                empty_img.setImageResource(R.mipmap.ic_address_empty);
                empty_tv.setText("暂无自提点！");
            }
        });
        tvBack.setOnClickListener(v -> finish());
        // The search key acts on keyWord as captured by the text watcher, not on the text read
        // from v.
        searchAddressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // An empty keyword is consumed with true, so the key does nothing; a
                        // non-empty one starts a fresh page-0 query and then falls through to
                        // return false.
                        if (Preconditions.isNullOrEmpty(keyWord)) {
                            return true;
                        }
                        //隐藏软键盘
                        CommUtils.hideKeyboard(v, SelfAddressListActivity.this);
                        page = 0;
                        getShopSelfAddress(true, shopId, lat, lon, selfType, keyWord);
                        break;
                }
                return false;
            }
        });

        // The search icon only reveals the input row and divider; no query is sent until text is
        // typed or the search key is pressed.
        searchNearPickupIv.setOnClickListener(v -> SHelper.vis( searchAddressEtLayout,viewLineTv));

        // Cancelling hides the search row and reloads the unfiltered list from page 0 by clearing
        // keyWord; this path is needed because the text watcher ignores empty text.
        searchCancelTv.setOnClickListener(v -> {
            SHelper.gone( searchAddressEtLayout,viewLineTv);
            keyWord = "";
            page = 0;
            getShopSelfAddress(true, shopId, lat, lon, selfType, keyWord);
        });
        selfAddressChangeEvents();
    }

    @SuppressLint("CheckResult")
    private void selfAddressChangeEvents() {
        // Every non-empty change of the trimmed input starts a new page-0 query, so typing three
        // characters sends three requests, and requestSeq lets only the last response show.
        RxTextView.textChangeEvents(searchAddressEt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    keyWord = textViewTextChangeEvent.text().toString().trim();
                    // Empty text only updates keyWord without reloading, so deleting the query
                    // leaves the last filtered results on screen.
                    if (Preconditions.isNullOrEmpty(keyWord)) {
                        return;
                    }
                    page = 0;
                    getShopSelfAddress(true, shopId, lat, lon, selfType, keyWord);
                });
    }

    @Override
    protected void initData() {
        // getStringExtra yields null for any extra the caller omitted, and these values are passed
        // to the task as given.
        shopId = getIntent().getStringExtra("shopId");
        addressId = getIntent().getStringExtra("addressId");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        selfType = getIntent().getStringExtra("selfType");
        cityCode = getIntent().getStringExtra("cityCode");
        // The adapter must exist before the first fetch, because the response callback writes into
        // it.
        initNearShopListAdapter();
        getShopSelfAddress(true, shopId, lat, lon, selfType, keyWord);
        showSelfSearchUI();
    }


    /**
     * 设置Search搜索布局Visibility
     */
    private void showSelfSearchUI() {
        SHelper.vis(searchNearPickupIv);
    }

    /**
     * 处理推荐地址，默认选择一个
     */
    private void handleRecommendSelfAddress() {
        // Preselection runs at most once and only when the caller gave no address id; once it
        // picks one, addressId is non-empty, so later pages never change the choice.
        if (!Preconditions.isNullOrEmpty(addressId) || isLoadSelfAddressID) {
            return;
        }
        //如果没有传入默认AddressId，则默认选中第一个类型为0的自提点
        if (Preconditions.isNullOrEmpty(nearShopSelfAdapter)) {
            return;
        }
        List<ShopSelfAddressInfo.EmbeddedBean.ContentBean> contentBeans = nearShopSelfAdapter.getData();
        // Scans the items loaded so far in list order; if none has type 0, nothing is selected and
        // the next accepted response tries again.
        for (ShopSelfAddressInfo.EmbeddedBean.ContentBean contentBean : contentBeans) {
            if (contentBean.getType() == 0) {
                addressId = contentBean.getId();
                nearShopSelfAdapter.setAddressId(addressId);
                isLoadSelfAddressID = true;
                break;
            }
        }
    }

    /**
     * Starts an asynchronous fetch of one page using the current page field, passing lon before
     * lat, then selfType, keyWord, the page as text and cityCode. isRefresh decides whether the
     * result replaces the list and may show the empty state, or is appended and may end load-more.
     */
    private void getShopSelfAddress(boolean isRefresh, String shopId, String lat, String lon, String selfType, String keyWord) {
        //获取自提点地址列表
        final int seq = ++requestSeq;
        new GetShopSelfAddressTask(SelfAddressListActivity.this, res -> {
            // Responses to requests superseded by a newer one are dropped.
            if (seq != requestSeq) {
                return;
            }
            shopSelfAddressInfo = (ShopSelfAddressInfo) res;
            // A null result or missing embedded content ends the refresh or load-more and skips
            // setData, so page is not advanced. Only a refresh shows the empty state.
            if (Preconditions.isNullOrEmpty(shopSelfAddressInfo ) || Preconditions.isNullOrEmpty(shopSelfAddressInfo.get_embedded())) {
                selfListRefresh.finishRefresh();
                if (isRefresh) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    nearShopSelfAdapter.loadMoreEnd();
                }
                return;
            }
            // Clears any empty or error state before the data is applied.
            loadService.showSuccess();
            selfListRefresh.finishRefresh();
            setData(isRefresh, shopSelfAddressInfo.get_embedded().getContent());
            // Runs after setData so the scan sees the newly added items.
            handleRecommendSelfAddress();
        }).execute(shopId, lon, lat, selfType, keyWord, page + "",cityCode);
    }


    private void setData(boolean isRefresh, List data) {
        // Advancing before the total check makes page equal the number of pages received. With
        // totalPages 3, the first refresh leaves page at 1 and load-more stays open; the third
        // page makes it 3 and ends load-more.
        page++;
        if (isRefresh) {
            nearShopSelfAdapter.setNewData(data);
        } else {
            nearShopSelfAdapter.addData(data);
        }
        if (shopSelfAddressInfo.getPage().getTotalPages() <= page) {
            nearShopSelfAdapter.loadMoreEnd();
        } else {
            nearShopSelfAdapter.loadMoreComplete();
        }

    }

    private void initNearShopListAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvChooseServerPoint.setHasFixedSize(true);
        rvChooseServerPoint.setFocusable(false);
        rvChooseServerPoint.setLayoutManager(layoutManager);
        selfListRefresh.setOnRefreshListener(this);
        // Each call builds a fresh adapter seeded with the current addressId and an empty list, so
        // a pull-to-refresh drops the shown items until the new response arrives.
        nearShopSelfAdapter = new NearShopSelfAdapter(R.layout.module_shopping_item_near_shop_list, new ArrayList(), true, addressId);
        nearShopSelfAdapter.setEnableLoadMore(false);
        nearShopSelfAdapter.setOnLoadMoreListener(this, rvChooseServerPoint);
        // The divider is created once per activity, since adding a decoration on every adapter
        // rebuild would stack extra dividers.
        if (dividerItemDecoration == null) {
            dividerItemDecoration = new DividerItemDecoration(this, 1);
            rvChooseServerPoint.addItemDecoration(dividerItemDecoration);
        }
        rvChooseServerPoint.setAdapter(nearShopSelfAdapter);
        // Tapping a point returns its details with RESULT_OK and closes the screen; isSelf is
        // always sent as false, and the id goes through ConverterUtils.toString.
        nearShopSelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isSelf", false);
            intent.putExtra("address", nearShopSelfAdapter.getData().get(position).getAddress());
            intent.putExtra("mentionName", nearShopSelfAdapter.getData().get(position).getName());
            intent.putExtra("mentionPhone", nearShopSelfAdapter.getData().get(position).getContact_tel());
            intent.putExtra("mentionMoblie", nearShopSelfAdapter.getData().get(position).getMobile());
            intent.putExtra("distance", nearShopSelfAdapter.getData().get(position).getDistance());
            intent.putExtra("cityCode", nearShopSelfAdapter.getData().get(position).getCityCode());
            intent.putExtra("mentionId", ConverterUtils.toString(nearShopSelfAdapter.getData().get(position).getId()));
            intent.putExtra("lat", nearShopSelfAdapter.getData().get(position).getLatitude());
            intent.putExtra("lon", nearShopSelfAdapter.getData().get(position).getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the current filter; page was already advanced by the last
        // accepted response.
        getShopSelfAddress(false, shopId, lat, lon, selfType, keyWord);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 0 with a new adapter but keeps the current keyword.
        page = 0;
        initNearShopListAdapter();
        getShopSelfAddress(true, shopId, lat, lon, selfType, keyWord);
    }
}
