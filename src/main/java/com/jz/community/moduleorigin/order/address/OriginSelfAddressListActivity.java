/*
 * Shows a paged, searchable list of nearby pickup points and returns the one the user taps to the
 * caller. initData sets up the adapter and loads page 0. Pull-to-refresh, the search cancel
 * button, the keyboard search action and every non-empty text change reset page to 0 and reload.
 * The adapter's load-more request fetches the next page for the current keyword. The fields
 * keyWord and page carry the query across these paths, and page only advances in setData after a
 * response with embedded data. Tapping a row puts its name, address, distance and id into a result
 * Intent with RESULT_OK and finishes.
 */
package com.jz.community.moduleorigin.order.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.DividerItemDecoration;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.order.adapter.OriginNearSelfAdapter;
import com.jz.community.moduleorigin.order.info.OriginCabinetNearByInfo;
import com.jz.community.moduleorigin.order.task.GetCabinetNearByInfoTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提点
 */
public class OriginSelfAddressListActivity extends BaseMvpActivity implements OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_back)
    ImageButton tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.commit_order_toolbar)
    Toolbar commitOrderToolbar;
    @BindView(R.id.rv_choose_server_point)
    RecyclerView rvChooseServerPoint;
    @BindView(R.id.search_near_pickup_iv)
    ImageButton searchNearPickupIv;
    @BindView(R.id.search_address_et)
    EditText searchAddressEt;
    @BindView(R.id.search_cancel_tv)
    TextView searchCancelTv;
    @BindView(R.id.search_address_et_layout)
    RelativeLayout searchAddressEtLayout;
    @BindView(R.id.view_line_tv)
    TextView viewLineTv;
    @BindView(R.id.self_list_refresh)
    SmartRefreshLayout selfListRefresh;
    @BindView(R.id.order_self_layout)
    RelativeLayout order_self_layout;


    @Override
    protected int getContentView() {
        return R.layout.origin_order_self_layout;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择自提点");
        setImmersionBar(commitOrderToolbar);
    }

    @Override
    protected void addListener() {
        tvBack.setOnClickListener(v -> finish());
        // The search icon only reveals the search box and its divider line; nothing is loaded
        // until text is typed or searched.
        searchNearPickupIv.setOnClickListener(v -> {
            SHelper.vis(searchAddressEtLayout, viewLineTv);
        });
        searchCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SHelper.gone(searchAddressEtLayout, viewLineTv);
                // Clearing both the keyword and the page before reloading brings back the
                // unfiltered first page and replaces the filtered list.
                keyWord = "";
                page = 0;
                getShopSelfAddress(true, keyWord);
            }
        });
        searchAddressEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommUtils.hideKeyboard(v, this);
                // The request below sends the keyWord field, which the text-change subscription
                // keeps set to the trimmed box text, rather than the text read in this check.
                if (!Preconditions.isNullOrEmpty(searchAddressEt.getText().toString())) {
                    page = 0;
                    getShopSelfAddress(true, keyWord);
                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search.
            return false;
        });
        selfAddressChangeEvents();
    }

    @SuppressLint("CheckResult")
    private void selfAddressChangeEvents() {
        // Each text change with non-empty trimmed text starts a fresh first-page search, so typing
        // reloads the list as the user types.
        RxTextView.textChangeEvents(searchAddressEt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        keyWord = textViewTextChangeEvent.text().toString().trim();
                        // An empty box stores the empty keyword but does not reload, so the list
                        // keeps its last results until cancel or refresh.
                        if (Preconditions.isNullOrEmpty(keyWord)) {
                            return;
                        }
                        page = 0;
                        getShopSelfAddress(true, keyWord);
                    }
                });
    }

    /**
     * keyWord is the query sent with every request; page is the zero-based index of the next page
     * to request.
     */
    private String keyWord = "";
    private int page = 0;
    /**
     * Holds the latest response so setData can read its total page count.
     */
    private OriginCabinetNearByInfo originCabinetNearByInfo;

    private OriginNearSelfAdapter originNearSelfAdapter;

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes straight from GetCabinetNearByInfoTask.
        return null;
    }

    @Override
    protected void initData() {
        showSelfSearchUI();
        initNearShopListAdapter();
        getShopSelfAddress(true, keyWord);
    }


    private void showSelfSearchUI() {
        SHelper.vis(searchNearPickupIv);
    }

    /**
     * With isRefresh true the list is replaced; with false the page is appended. If the response
     * or its embedded part is empty, the refresh spinner stops and a load-more fails. The list and
     * page stay unchanged.
     */
    private void getShopSelfAddress(final boolean isRefresh, final String key) {
        // The task receives the page as a string and the keyword; its callback runs doTaskComplete
        // with the parsed result.
        new GetCabinetNearByInfoTask(OriginSelfAddressListActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The refresh spinner is stopped on every completion, including load-more
                // responses and empty ones.
                selfListRefresh.finishRefresh();
                originCabinetNearByInfo = (OriginCabinetNearByInfo) obj;
                if (Preconditions.isNullOrEmpty(originCabinetNearByInfo)
                        || Preconditions.isNullOrEmpty(originCabinetNearByInfo.get_embedded())) {
                    if (!isRefresh) {
                        originNearSelfAdapter.loadMoreFail();
                    }
                } else {
                    setData(isRefresh, originCabinetNearByInfo.get_embedded().getCabinetNearByViews());
                }
            }
        }).execute(page + "", key);
    }

    private void setData(boolean isRefresh, List data) {
        // page is advanced before the end check. Example: with 3 total pages, after the first load
        // page is 1, 3 <= 1 is false and loadMoreComplete runs; after the third load page is 3, so
        // loadMoreEnd stops further requests.
        page++;
        if (isRefresh) {
            originNearSelfAdapter.setNewData(data);
        } else {
            originNearSelfAdapter.addData(data);
        }
        if (originCabinetNearByInfo.getPage().getTotalPages() <= page) {
            originNearSelfAdapter.loadMoreEnd();
        } else {
            originNearSelfAdapter.loadMoreComplete();
        }
    }

    private void initNearShopListAdapter() {
        LinearLayoutManager mStaggeredGridLayoutManager = new LinearLayoutManager(OriginSelfAddressListActivity.this);
        rvChooseServerPoint.setLayoutManager(mStaggeredGridLayoutManager);
        selfListRefresh.setOnRefreshListener(this);
        // The adapter starts with an empty list and is filled by setData.
        originNearSelfAdapter = new OriginNearSelfAdapter(new ArrayList<>());
        originNearSelfAdapter.setEnableLoadMore(false);
        originNearSelfAdapter.setOnLoadMoreListener(this, rvChooseServerPoint);
        rvChooseServerPoint.addItemDecoration(new DividerItemDecoration(this, 1));
        rvChooseServerPoint.setAdapter(originNearSelfAdapter);

        originNearSelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped row is read from the adapter's current data at the clicked position.
                intent.putExtra("pickupCabinetName", originNearSelfAdapter.getData().get(position).getName());
                intent.putExtra("pickupCabinetAddress", originNearSelfAdapter.getData().get(position).getAddress());
                // Distance is passed as a string built from a double, 0 when it is missing or not a number.
                intent.putExtra("pickupCabinetDistance", ConverterUtils.toString(ConverterUtils.toDouble(originNearSelfAdapter.getData().get(position).getDistance())));
                intent.putExtra("pickupCabinetId", originNearSelfAdapter.getData().get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here: page already points at the next page because setData advanced it after
        // the last successful load.
        getShopSelfAddress(false, keyWord);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from the first page but keeps the current keyword.
        page = 0;
        getShopSelfAddress(true, keyWord);
    }

}
