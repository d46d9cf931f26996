/*
 * Runs a keyword search screen for health-product goods. A saved history word, the keyboard search
 * key or the search button each reset the sort header to the comprehensive option and call
 * getSearchHealthyData. That method runs GetSearchHealthyTask with the shared searchLabel,
 * filterSort and page, and its callback fills the two-column HealthyAdapter grid, advances page in
 * setData and switches the search button to its cancel style. Sort header clicks, pull-to-refresh
 * and the adapter's load-more callback all reuse that one request path.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.utils.CommFilterRedTitleUtils;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HealthyAdapter;
import com.jz.community.moduleshoppingguide.home.ui.task.GetSearchHealthyTask;
import com.jz.community.moduleshoppingguide.search.utils.SearchHealthyHistorySpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保健品
 */
public class SearchHealthyActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Zero-based index of the next page to request. getSearchHealthyData resets it to 0 on a
     * refresh, and setData adds one after each successful page.
     */
    private int page = 0;
    // even: next price click sorts ascending, odd: descending
    private int priceUpOrDown = 0;
    /**
     * Sort key passed to GetSearchHealthyTask. The click handlers below set it to "default",
     * "priceasc", "pricedesc", "saledesc" or "createddesc".
     */
    private String filterSort = "default";
    /**
     * Keyword for every request. It is updated on each non-empty text change, keyboard search or
     * history-word click. Clearing the field leaves it at its last non-empty value.
     */
    private String searchLabel;

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.title_back_search)
    ImageButton titleBackSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.iv_delete_content)
    ImageView ivDeleteContent;
    @BindView(R.id.overseas_header_select_layout)
    LinearLayout overseasHeaderSelectLayout;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.sort_title_comprehensive_text)
    TextView sortTitleComprehensiveText;
    @BindView(R.id.sort_title_price_text)
    TextView sortTitlePriceText;
    @BindView(R.id.sort_title_price_image)
    ImageView sortTitlePriceImage;
    @BindView(R.id.sort_title_price_layout)
    LinearLayout sortTitlePriceLayout;
    @BindView(R.id.sort_title_sales_volume_text)
    TextView sortTitleSalesVolumeText;
    @BindView(R.id.sort_title_new_text)
    TextView sortTitleNewText;
    @BindView(R.id.iv_delete_search_hint)
    ImageButton ivDeleteSearchHint;
    @BindView(R.id.search_hat_flow)
    FlowLayout searchHatFlow;
    @BindView(R.id.search_hat_layout)
    LinearLayout searchHatLayout;
    @BindView(R.id.search_hat_refresh_layout)
    LinearLayout searchHatRefreshLayout;
    @BindView(R.id.search_hat_refresh)
    SmartRefreshLayout searchHatRefresh;
    @BindView(R.id.hat_recycler_view)
    RecyclerView hatRecyclerView;

    /**
     * Created once in initGoodsView. Every request callback writes into it, either replacing or
     * appending items.
     */
    private HealthyAdapter healthyAdapter;

    /**
     * Last result from GetSearchHealthyTask, which may be null. handleSearchBtnClick reads it to
     * pick cancel or search mode, and setData reads its total page count.
     */
    private CategoriesGoodsBean baseGoodsInfo;

    @Override
    protected int getContentView() {
        return R.layout.search_hat_list_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // Returns no presenter, because this screen calls GetSearchHealthyTask directly.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Registration is paired with the unregister in onDestroy, so the AppEvent subscriber
        // below only receives events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The sort header starts hidden. It appears only once a request callback runs, and
        // deleteContentClick and cancel mode hide it again.
        SHelper.gone(overseasHeaderSelectLayout);
        overseasHeaderSelectLayout.setBackgroundColor(ContextCompat.getColor(SearchHealthyActivity.this, R.color.font_gary_f5));
        hatRecyclerView.setBackgroundColor(ContextCompat.getColor(SearchHealthyActivity.this, R.color.font_gary_f5));
        // The history words are loaded before the grid is set up, so the history flow is the first
        // thing shown on open.
        loadHatHistoryData();
        initGoodsView();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void addListener() {
        super.addListener();
        // Only toggles the clear icon and keeps searchLabel in step with typed text. Typing alone
        // never starts a request.
        RxTextView.textChangeEvents(etSearchContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        if (!Preconditions.isNullOrEmpty(textViewTextChangeEvent.text().toString())) {
                            searchLabel = textViewTextChangeEvent.text().toString();
                            SHelper.vis(ivDeleteContent);
                        } else {
                            SHelper.gone(ivDeleteContent);
                        }
                    }
                });
        // A keyboard search with empty text only hides the clear icon. Returning false lets the
        // editor continue its default handling of the action.
        etSearchContent.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Preconditions.isNullOrEmpty(etSearchContent.getText().toString())) {
                    CommUtils.hideKeyboard(view, SearchHealthyActivity.this);
                    searchLabel = etSearchContent.getText().toString();
                    SHelper.vis(ivDeleteContent);
                    // Writes the label back into the field and moves the cursor via
                    // setEditTextSelection. The text watcher above fires again with the same
                    // value.
                    etSearchContent.setText(searchLabel);
                    CommUtils.getInstance().setEditTextSelection(etSearchContent);
                    SHelper.gone(searchHatLayout);
                    CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                            sortTitleComprehensiveText);
                    CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                            sortTitlePriceText,
                            sortTitleSalesVolumeText,
                            sortTitleNewText);
                    // A keyboard search does not save the word to history. Only
                    // handleSearchBtnClick calls saveSearchHotWord.
                    getSearchHealthyData(true);
                } else {
                    SHelper.gone(ivDeleteContent);
                }
            }
            return false;
        });
    }

    /**
     * Rebuilds the history word chips from the stored list. When that list is empty, the history
     * layout's visibility is left as it was.
     */
    private void loadHatHistoryData() {
        ArrayList<String> hotWordArray = SearchHealthyHistorySpUtils.getInstance().querySearchHotWord(SearchHealthyActivity.this);
        if (!Preconditions.isNullOrEmpty(hotWordArray)) {
            SHelper.vis(searchHatLayout);
            if (!Preconditions.isNullOrEmpty(searchHatFlow))
                searchHatFlow.removeAllViews();
            for (String text : hotWordArray) {
                TextView textView = createTextView(text);
                searchHatFlow.addView(textView);
            }
        }
    }

    /**
     * Builds one history chip. It has 6 dp margins on every side, 10 dp horizontal and 2 dp
     * vertical padding, a gray border background and 14 sp text. addTvClick makes the chip start a
     * search.
     */
    private TextView createTextView(String text) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = SHelper.dp2px(SearchHealthyActivity.this, 6);
        margin.rightMargin = SHelper.dp2px(SearchHealthyActivity.this, 6);
        margin.topMargin = SHelper.dp2px(SearchHealthyActivity.this, 6);
        margin.bottomMargin = SHelper.dp2px(SearchHealthyActivity.this, 6);

        TextView tv = new TextView(SearchHealthyActivity.this);
        tv.setBackgroundResource(R.drawable.border_search_gray);
        tv.setTextColor(ContextCompat.getColor(SearchHealthyActivity.this, R.color.font_black));
        tv.setPadding(SHelper.dp2px(SearchHealthyActivity.this, 10),
                SHelper.dp2px(SearchHealthyActivity.this, 2),
                SHelper.dp2px(SearchHealthyActivity.this, 10),
                SHelper.dp2px(SearchHealthyActivity.this, 2));
        tv.setLayoutParams(margin);
        tv.setTextSize(14);
        tv.setText(text);
        addTvClick(tv);
        return tv;
    }

    /**
     * Clicking a chip runs the same steps as a keyboard search. It copies the word into the field
     * and searchLabel, hides the history, and highlights the comprehensive sort title. It then
     * loads the first page without changing filterSort.
     */
    private void addTvClick(TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchLabel = tv.getText().toString();
                etSearchContent.setText(searchLabel);
                CommUtils.getInstance().setEditTextSelection(etSearchContent);
                SHelper.gone(searchHatLayout);
                CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                        sortTitleComprehensiveText);
                CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                        sortTitlePriceText,
                        sortTitleSalesVolumeText,
                        sortTitleNewText);
                getSearchHealthyData(true);
            }
        });
    }

    private void initGoodsView() {
        // Uses a two-column grid. Paging comes from the adapter's load-more listener, so
        // SmartRefreshLayout's own load-more is turned off and it only drives pull-to-refresh.
        hatRecyclerView.setLayoutManager(new GridLayoutManager(SearchHealthyActivity.this, 2));
        searchHatRefresh.setEnableLoadMore(false);
        searchHatRefresh.setOnRefreshListener(this);
        healthyAdapter = new HealthyAdapter(new ArrayList<>());
        healthyAdapter.setOnLoadMoreListener(this, hatRecyclerView);
        hatRecyclerView.setAdapter(healthyAdapter);
        healthyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the goods detail route, passing the clicked item's self link href as the "url"
            // parameter.
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail",
                    "url",
                    healthyAdapter.getData().get(position).get_links().getSelf().getHref());
        });
    }

    /**
     * A state of 1 gives the filled "search" style. Any other value gives the outlined "cancel"
     * style, which getSearchHealthyData sets with 2 once results arrive.
     */
    private void handelBtnSearchState(int handelState) {
        if (handelState == 1) {
            btnSearch.setText(getString(R.string.comm_search));
            btnSearch.setBackgroundResource(R.drawable.fillet_btn_bg_10);
            btnSearch.setTextColor(ContextCompat.getColor(SearchHealthyActivity.this, R.color.white));
        } else {
            btnSearch.setText(getString(R.string.comm_search_cancel));
            btnSearch.setBackgroundResource(R.drawable.fillet_btn_bg_back_stroke_50);
            btnSearch.setTextColor(ContextCompat.getColor(SearchHealthyActivity.this, R.color.font_black));
        }
    }

    @OnClick(R.id.title_back_search)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.iv_delete_content)
    public void deleteContentClick() {
        // Clearing the field fires the text watcher, which hides the clear icon. The results and
        // sort header are hidden, and the history view is restored.
        etSearchContent.setText("");
        etSearchContent.setHint(getString(R.string.comm_search));
        SHelper.gone(overseasHeaderSelectLayout, searchHatRefreshLayout);
        handelBtnSearchState(1);
        loadHatHistoryData();
    }

    @OnClick(R.id.btn_search)
    public void btnSearchClick() {
        // An empty field shows a toast and sends no request.
        if (Preconditions.isNullOrEmpty(etSearchContent.getText().toString())) {
            WpToast.l(this, "搜索内容不能为空");
            return;
        }
        handleSearchBtnClick();
    }

    private void handleSearchBtnClick() {
        // Cancel mode applies only when results are showing and the last response had embedded
        // content. That is the same condition under which the callback switched the button to
        // cancel. In that case the button returns to the history view instead of searching again.
        if (searchHatRefreshLayout.getVisibility() == View.VISIBLE &&
                !Preconditions.isNullOrEmpty(baseGoodsInfo) &&
                !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())) {
            handelBtnSearchState(1);
            SHelper.vis(searchHatLayout);
            SHelper.gone(overseasHeaderSelectLayout, searchHatRefreshLayout);
            loadHatHistoryData();
        } else {
            SHelper.gone(searchHatLayout);
            CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                    sortTitleComprehensiveText);
            CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                    sortTitlePriceText,
                    sortTitleSalesVolumeText,
                    sortTitleNewText);
            // Stores the current label as a history word before the request. This is the only
            // search path that records history.
            SearchHealthyHistorySpUtils.getInstance().saveSearchHotWord(SearchHealthyActivity.this, searchLabel);
            getSearchHealthyData(true);
        }
    }

    @OnClick(R.id.iv_delete_search_hint)
    public void deleteHistoryClick() {
        // Clears the stored history and hides the chip area. The chips themselves are removed on
        // the next loadHatHistoryData call.
        SearchHealthyHistorySpUtils.getInstance().cleanHistory(SearchHealthyActivity.this);
        SHelper.gone(searchHatLayout);
    }

    @OnClick(R.id.sort_title_comprehensive_text)
    public void comprehensiveClick() {
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                sortTitleComprehensiveText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                sortTitlePriceText,
                sortTitleSalesVolumeText,
                sortTitleNewText);
        // Resets the price arrow to its neutral icon so the next price click starts from a plain
        // look. priceUpOrDown is left as it is.
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        filterSort = "default";
        loadSearchTypeData(true);
    }

    @OnClick(R.id.sort_title_price_layout)
    public void priceClick() {
        // The sort alternates on each click. For example, starting from 0 gives "priceasc" and the
        // counter becomes 1, then the next click gives "pricedesc" and the counter resets to 0,
        // and so on.
        if (priceUpOrDown % 2 == 0) {
            CommFilterRedTitleUtils.getInstance().setFilterUpResource(sortTitlePriceImage);
            priceUpOrDown++;
            filterSort = "priceasc";
        } else {
            priceUpOrDown = 0;
            CommFilterRedTitleUtils.getInstance().setFilterDownResource(sortTitlePriceImage);
            filterSort = "pricedesc";
        }
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                sortTitlePriceText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                sortTitleSalesVolumeText,
                sortTitleComprehensiveText,
                sortTitleNewText);
        loadSearchTypeData(true);
    }

    @OnClick(R.id.sort_title_sales_volume_text)
    public void salesClick() {
        // Choosing sales or newest keeps the current searchLabel and reloads from the first page
        // with the new sort key.
        filterSort = "saledesc";
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                sortTitleSalesVolumeText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                sortTitlePriceText,
                sortTitleComprehensiveText,
                sortTitleNewText);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        loadSearchTypeData(true);
    }

    @OnClick(R.id.sort_title_new_text)
    public void newClick() {
        filterSort = "createddesc";
        CommFilterRedTitleUtils.getInstance().setFilterSelectedColor(SearchHealthyActivity.this,
                sortTitleNewText);
        CommFilterRedTitleUtils.getInstance().setFilterUnSelectedColor(SearchHealthyActivity.this,
                sortTitlePriceText,
                sortTitleComprehensiveText,
                sortTitleSalesVolumeText);
        CommFilterRedTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        loadSearchTypeData(true);
    }

    /**
     * Thin wrapper used by the sort, refresh and load-more paths. true restarts at page 0, and
     * false fetches the next page.
     */
    private void loadSearchTypeData(boolean refreshOrLoad) {
        getSearchHealthyData(refreshOrLoad);
    }

    private void getSearchHealthyData(boolean refreshOrLoad) {
        if (refreshOrLoad) {
            // On a refresh, page goes back to 0 so the request starts over. A load-more keeps the
            // page left by the last setData.
            page = 0;
        }
        new GetSearchHealthyTask(SearchHealthyActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                baseGoodsInfo = (CategoriesGoodsBean) result;
                // Shows the result area and sort header for every response, including an empty
                // one. This also ends any pull-to-refresh spinner.
                SHelper.vis(searchHatRefreshLayout, overseasHeaderSelectLayout);
                searchHatRefresh.finishRefresh();
                // A null response or one without embedded content has three outcomes. A refresh
                // clears the list, a load-more with a null response reports failure, and a
                // load-more with an empty body ends paging. In all three cases the no-result view
                // is set, and the button keeps its current style.
                if (Preconditions.isNullOrEmpty(baseGoodsInfo) ||
                        Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())) {
                    if (refreshOrLoad) {
                        healthyAdapter.setNewData(new ArrayList<>());
                    } else if (Preconditions.isNullOrEmpty(baseGoodsInfo)) {
                        healthyAdapter.loadMoreFail();
                    } else {
                        healthyAdapter.loadMoreEnd();
                    }
                    healthyAdapter.setEmptyView(noDataView(hatRecyclerView,
                            R.mipmap.ic_not_normal,
                            "未找到相关搜索结果，换个词试试！",
                            null,
                            null));
                } else {
                    handelBtnSearchState(2);
                    setData(refreshOrLoad, baseGoodsInfo.get_embedded().getContent());
                }
            }
        }).execute(searchLabel, filterSort,page+"");
    }

    private void setData(boolean refreshOrLoad, List data) {
        // Advances the page counter before appending, so it always equals the number of pages
        // loaded since the last refresh.
        page++;
        if (refreshOrLoad) {
            healthyAdapter.setNewData(data);
        } else {
            healthyAdapter.addData(data);
        }
        // Ends paging once the loaded page count reaches the server's total. For example, with a
        // total of 3, the first load makes page 1 and paging continues, and the third load makes
        // page 3, which ends it.
        if (baseGoodsInfo.getPage().getTotalPages()<=page) {
            healthyAdapter.loadMoreEnd();
        } else {
            healthyAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs on the main thread and closes the screen only for an AppEvent whose tag is 4009. Other
     * tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        if (event.tag == 4009) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more asks for the next page, appending results and keeping the
        // current sort and label.
        loadSearchTypeData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 0 with the current label and sort.
        loadSearchTypeData(true);
    }
}
