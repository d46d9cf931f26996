/*
 * Activity that searches goods or lists hot-sale goods in a two-column paged grid, with a bar of
 * sort options and a flow of saved search words. An int intent extra picks the start mode: 1 shows
 * history, 2 searches the passed label and 3 loads hot-sale goods for the stored region. Click
 * handlers, the text listeners and both network tasks share the fields searchLabel, filterSort,
 * page and baseGoodsInfo. Each load goes through getSearchHatData or getSalesHotData, and their
 * callbacks call setData, which fills the adapter and advances page. The activity is registered
 * with EventBus in initView and unregistered in onDestroy.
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
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.utils.CommFilterTitleUtils;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.ui.adapter.SearchHatAdapter;
import com.jz.community.moduleshoppingguide.home.ui.task.GetOverSeasTask;
import com.jz.community.moduleshoppingguide.home.ui.task.GetSearchHatTask;
import com.jz.community.moduleshoppingguide.search.utils.SearchHatHistorySpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHatActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.title_new_back_title)
    Toolbar titleToolbar;
    @BindView(R2.id.et_search_content)
    EditText etSearchContent;
    @BindView(R2.id.title_new_back_search)
    ImageButton titleBackSearch;
    @BindView(R2.id.iv_delete_content)
    ImageView ivDeleteContent;
    @BindView(R2.id.iv_delete_search_hint)
    ImageButton ivDeleteSearchHint;
    @BindView(R2.id.search_hat_flow)
    FlowLayout searchHatFlow;
    @BindView(R2.id.search_hat_layout)
    LinearLayout searchHatLayout;
    @BindView(R2.id.overseas_header_select_layout)
    LinearLayout overseasHeaderSelectLayout;
    @BindView(R2.id.sort_title_comprehensive_text)
    TextView sortTitleComprehensiveText;
    @BindView(R2.id.sort_title_sales_volume_text)
    TextView sortTitleSalesVolumeText;
    @BindView(R2.id.sort_title_new_text)
    TextView sortTitleNewText;
    @BindView(R2.id.sort_title_price_text)
    TextView sortTitlePriceText;
    @BindView(R2.id.sort_title_price_image)
    ImageView sortTitlePriceImage;
    @BindView(R2.id.sort_title_price_layout)
    LinearLayout sortTitlePriceLayout;
    @BindView(R2.id.hat_recyclerView)
    RecyclerView hatRecyclerView;
    @BindView(R2.id.search_hat_refresh)
    SmartRefreshLayout searchHatRefresh;
    @BindView(R2.id.search_hat_refresh_layout)
    LinearLayout searchHatRefreshLayout;
    @BindView(R2.id.btn_search)
    Button btnSearch;
    /**
     * The current query, sent as the first task argument. It is set from the intent, from
     * non-empty text edits, from the IME search action and from history chip taps.
     */
    private String searchLabel;
    /**
     * Start mode from the intent. Any value other than 3, including the default 0, makes sorting
     * and paging use the search task.
     */
    private int searchLabelType;
    private SearchHatAdapter searchHatAdapter;
    /**
     * Zero-based page index sent to the tasks. It is reset to 0 on refresh and incremented in
     * setData after each non-empty result.
     */
    private int page = 0;
    //价格排序切换计数：偶数升序，奇数降序
    private int priceUpOrDown = 0;
    /**
     * Sort key sent to both tasks. The comprehensive option restores "default"; the price, sales
     * and new options set the other keys.
     */
    private String filterSort = "default";
    /**
     * Last response from either task. The search button reads it to tell whether results are
     * showing, and setData reads its total page count.
     */
    private CategoriesGoodsBean baseGoodsInfo;

    @Override
    protected int getContentView() {
        return R.layout.search_hat_list_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        // Needed so the EventBus handler below receives AppEvent posts while the activity is
        // alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取搜索标签内容
        searchLabel = getIntent().getStringExtra("searchLabel");
        searchLabelType = getIntent().getIntExtra("searchLabelType",0);
        if(!Preconditions.isNullOrEmpty(searchLabel)){
            etSearchContent.setText(searchLabel);
        }
        // The grid and adapter must exist before the mode switch, because modes 2 and 3 start
        // loads whose callbacks write into searchHatAdapter.
        initGoodsView();
        //按搜索类型加载
        handelSearchHatType(searchLabelType);
    }

    /**
     * Mode 1 hides the sort bar and shows history. Mode 2 highlights the comprehensive option,
     * saves the label to history and searches from page 0. Mode 3 loads hot-sale data from page 0.
     * Any other value starts no load.
     */
    private void handelSearchHatType(int searchLabelType) {
        switch (searchLabelType){
            case 1:
                //加载历史
                SHelper.gone(overseasHeaderSelectLayout);
                loadHatHistoryData();
                break;
            case 2:
                CommUtils.getInstance().setEditTextSelection(etSearchContent);
                //搜索
                CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
                SearchHatHistorySpUtils.getInstance().saveSearchHotWord(this,searchLabel);
                getSearchHatData(true);
                break;
            case 3:
                //热卖
                CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
                //默认加载热卖数据
                getSalesHotData(true);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void addListener() {
        super.addListener();
        // Non-empty text becomes searchLabel and shows the clear icon. Empty text hides the icon
        // but leaves searchLabel at its last value, which the search button path reuses.
        RxTextView.textChangeEvents(etSearchContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    if(!Preconditions.isNullOrEmpty(textViewTextChangeEvent.text().toString())){
                        searchLabel = textViewTextChangeEvent.text().toString();
                        SHelper.vis(ivDeleteContent);
                    }else {
                        SHelper.gone(ivDeleteContent);
                    }
                });

        // On the keyboard's search action with non-empty text, this hides the keyboard and the
        // history and resets the highlight to comprehensive, then searches from page 0. Unlike the
        // search button, it does not save the word to history. Returning false lets the default
        // editor handling continue.
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(!Preconditions.isNullOrEmpty(etSearchContent.getText().toString())){
                    CommUtils.hideKeyboard(v,this);
                    searchLabel = etSearchContent.getText().toString();
                    SHelper.vis(ivDeleteContent);
                    etSearchContent.setText(searchLabel);
                    CommUtils.getInstance().setEditTextSelection(etSearchContent);
                    SHelper.gone(searchHatLayout);
                    CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
                    CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleSalesVolumeText, sortTitleNewText);
                    getSearchHatData(true);
                }else {
                    SHelper.gone(ivDeleteContent);
                }
            }
            return false;
        });
    }

    /**
     * Only when the stored list is non-empty does this show the history layout and rebuild the
     * flow, one chip per word in stored order. With an empty list, the layout's visibility is left
     * as it was.
     */
    private void loadHatHistoryData() {
        ArrayList<String> searchHotWordList = SearchHatHistorySpUtils.getInstance().querySearchHotWord(this);
        if(!Preconditions.isNullOrEmpty(searchHotWordList)){
            SHelper.vis(searchHatLayout);
            //避免重复创建
            if(!Preconditions.isNullOrEmpty(searchHatFlow)){
                searchHatFlow.removeAllViews();
            }
            for (String s : searchHotWordList) {
                searchHatFlow.addView(createTextView(s));
            }
        }
    }

    /**
     * Builds one history chip with 6dp margins, 10dp horizontal and 2dp vertical padding, and 14sp
     * text. It also attaches the click handler that searches for the chip's word.
     */
    private TextView createTextView(final String string){
        ViewGroup.MarginLayoutParams layoutParmas = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParmas.leftMargin=SHelper.dp2px(this, 6);
        layoutParmas.rightMargin=SHelper.dp2px(this, 6);
        layoutParmas.topMargin=SHelper.dp2px(this, 6);
        layoutParmas.bottomMargin=SHelper.dp2px(this, 6);
        TextView tv=new TextView(this);
        tv.setBackgroundResource(R.drawable.border_search_gray);
        tv.setTextColor(ContextCompat.getColor(this,R.color.font_black));
        tv.setPadding(SHelper.dp2px(this, 10), SHelper.dp2px(this, 2), SHelper.dp2px(this, 10), SHelper.dp2px(this, 2));
        tv.setLayoutParams(layoutParmas);
        tv.setTextSize(14);
        tv.setText(string);
        addTvClick(tv);
        return tv;

    }

    /**
     * A tap copies the chip's text into searchLabel and the box, hides history, resets the sort
     * highlight and searches from page 0. The word is not saved again.
     */
    private void addTvClick(TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchLabel = tv.getText().toString();
                etSearchContent.setText(searchLabel);
                CommUtils.getInstance().setEditTextSelection(etSearchContent);
                SHelper.gone(searchHatLayout);
                CommFilterTitleUtils.getInstance().setFilterSelectedColor(SearchHatActivity.this, sortTitleComprehensiveText);
                CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(SearchHatActivity.this, sortTitlePriceText, sortTitleSalesVolumeText, sortTitleNewText);
                getSearchHatData(true);
            }
        });
    }

    /**
     * 初始化商品视图
     */
    private void initGoodsView() {
        GridLayoutManager goodsCategoryList_layoutManager = new GridLayoutManager(mActivity, 2);
        hatRecyclerView.setLayoutManager(goodsCategoryList_layoutManager);
        // SmartRefresh's own load-more is off. Paging runs through the adapter's listener
        // (onLoadMoreRequested), and pull-to-refresh runs through onRefresh.
        searchHatRefresh.setEnableLoadMore(false);
        searchHatRefresh.setOnRefreshListener(this);
        searchHatAdapter = new SearchHatAdapter(R.layout.module_shoppingguide_item_shopping_guide, new ArrayList<>());
        searchHatAdapter.setOnLoadMoreListener(this, hatRecyclerView);
        hatRecyclerView.setAdapter(searchHatAdapter);
        // Opens the goods detail route, passing the tapped item's self link as the "url"
        // parameter.
        searchHatAdapter.setOnItemClickListener((adapter, view, position) -> {
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail","url", searchHatAdapter.getData().get(position).get_links().getSelf().getHref());
        });
    }

    /**
     * 海淘搜索按钮文本和背景
     */
    private void handelBtnSearchState(int type) {
        // Type 1 gives the filled "search" style. Any other type gives the outlined "cancel"
        // style, which is used after a search returns content.
        if(type == 1){
            btnSearch.setText(getString(R.string.comm_search));
            btnSearch.setBackgroundResource(R.drawable.fillet_btn_bg_10);
            btnSearch.setTextColor(ContextCompat.getColor(this,R.color.white));
        }else {
            btnSearch.setText(getString(R.string.comm_search_cancel));
            btnSearch.setBackgroundResource(R.drawable.fillet_btn_bg_back_stroke_50);
            btnSearch.setTextColor(ContextCompat.getColor(this,R.color.font_black));
        }
    }

    @OnClick(R2.id.title_new_back_search)
    public void backClick() {
        finish();
    }

    @OnClick(R2.id.iv_delete_content)
    public void deleteContentClick() {
        //清空内容，并且改变字体为“搜索“
        etSearchContent.setText("");
        // Besides clearing the text, this hides the sort bar and results, restores the search
        // style on the button and reloads history.
        etSearchContent.setHint(getString(R.string.comm_search));
        SHelper.gone(overseasHeaderSelectLayout,searchHatRefreshLayout);
        handelBtnSearchState(1);
        loadHatHistoryData();
    }

    @OnClick(R2.id.btn_search)
    public void btnSearchClick() {
        // The check uses the box text, not searchLabel, which can still hold an older word.
        if(Preconditions.isNullOrEmpty(etSearchContent.getText().toString())){
            WpToast.l(this,"搜索内容不能为空");
            return;
        }
        handleSearchBtnClick();
    }

    private void handleSearchBtnClick() {
        //1.当前为搜索结果界面，按钮改回“搜索“，显示历史布局
        //2.否则隐藏历史布局，重新搜索并显示搜索结果界面
        if(searchHatRefreshLayout.getVisibility() == View.VISIBLE && !Preconditions.isNullOrEmpty(baseGoodsInfo) && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())){
            handelBtnSearchState(1);
            SHelper.vis(searchHatLayout);
            SHelper.gone(overseasHeaderSelectLayout,searchHatRefreshLayout);
            loadHatHistoryData();
        }else {
            SHelper.gone(searchHatLayout);
            //保存搜索记录
            CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
            CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleSalesVolumeText, sortTitleNewText);
            SearchHatHistorySpUtils.getInstance().saveSearchHotWord(this,searchLabel);
            getSearchHatData(true);
        }
    }

    @OnClick(R2.id.iv_delete_search_hint)
    public void deleteHistoryClick() {
        SearchHatHistorySpUtils.getInstance().cleanHistory(this);
        SHelper.gone(searchHatLayout);
    }

    @OnClick(R2.id.sort_title_comprehensive_text)
    public void comprehensiveClick() {
        CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleComprehensiveText);
        CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleSalesVolumeText, sortTitleNewText);
        // Resets the price arrow to its neutral icon, because price is no longer the active sort.
        CommFilterTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        filterSort = "default";
        loadSearchTypeData(true);
    }

    @OnClick(R2.id.sort_title_price_layout)
    public void priceClick() {
        // The counter alternates the direction: 0 gives ascending and becomes 1, then 1 gives
        // descending and resets to 0. Other sort options do not reset it, so ascending, then
        // sales, then price gives descending.
        if(priceUpOrDown%2==0){
            CommFilterTitleUtils.getInstance().setFilterUpResource(sortTitlePriceImage);
            priceUpOrDown++;
            filterSort = "priceasc";
        }else {
            priceUpOrDown = 0;
            CommFilterTitleUtils.getInstance().setFilterDownResource(sortTitlePriceImage);
            filterSort = "pricedesc";
        }
        CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitlePriceText);
        CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitleSalesVolumeText, sortTitleComprehensiveText, sortTitleNewText);
        loadSearchTypeData(true);
    }

    @OnClick(R2.id.sort_title_sales_volume_text)
    public void salesClick() {
        filterSort = "saledesc";
        CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleSalesVolumeText);
        CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleComprehensiveText, sortTitleNewText);
        CommFilterTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        loadSearchTypeData(true);
    }

    @OnClick(R2.id.sort_title_new_text)
    public void newClick() {
        filterSort = "createddesc";
        CommFilterTitleUtils.getInstance().setFilterSelectedColor(this, sortTitleNewText);
        CommFilterTitleUtils.getInstance().setFilterUnSelectedColor(this, sortTitlePriceText, sortTitleComprehensiveText, sortTitleSalesVolumeText);
        CommFilterTitleUtils.getInstance().setFilterNormalResource(sortTitlePriceImage);
        loadSearchTypeData(true);
    }

    /**
     * Mode 3 pages through hot-sale data; all other modes use the search task. This keeps sorting,
     * refresh and load-more on the list that is showing.
     */
    private void loadSearchTypeData(boolean isRefresh) {
        if(searchLabelType != 3){
            getSearchHatData(isRefresh);
        }else {
            getSalesHotData(isRefresh);
        }
    }

    /**
     * A refresh resets page to 0 before the request. The task receives the label, the sort key and
     * the page as a string.
     */
    private void getSearchHatData(boolean isRefresh) {
        if(isRefresh){
            page = 0;
        }
        new GetSearchHatTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                baseGoodsInfo = (CategoriesGoodsBean) data;
                SHelper.vis(searchHatRefreshLayout,overseasHeaderSelectLayout);
                // Stopping the pull indicator on every completion keeps it from spinning after an
                // empty result.
                searchHatRefresh.finishRefresh();
                // Content shows the cancel style and fills the list. No content empties the list
                // on refresh, or ends load-more when paging, and sets the "no results" empty view.
                if(!Preconditions.isNullOrEmpty(baseGoodsInfo) && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())){
                    SHelper.vis(overseasHeaderSelectLayout);
                    handelBtnSearchState(2);
                    List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> contentBeanToList = baseGoodsInfo.get_embedded().getContent();
                    setData(isRefresh, contentBeanToList);
                }else {
                    SHelper.gone(overseasHeaderSelectLayout);
                    if(isRefresh){
                        searchHatAdapter.setNewData(new ArrayList<>());
                    }else {
                        searchHatAdapter.loadMoreEnd();
                    }
                    searchHatAdapter.setEmptyView(noDataView(hatRecyclerView, R.mipmap.ic_not_normal, "未找到相关搜索结果，换个词试试！",null,null));
                }
            }
        }).execute(searchLabel, filterSort, page+"");
    }

    /**
     * Same flow as the search load, but the request uses the stored region's id, the sort key, the
     * page and a page size of 10. It neither changes the button style nor hides the sort bar on an
     * empty result.
     */
    private void getSalesHotData(boolean isRefresh) {
        if(isRefresh){
            page = 0;
        }
        new GetOverSeasTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                searchHatRefresh.finishRefresh();
                SHelper.vis(searchHatRefreshLayout,overseasHeaderSelectLayout);
                baseGoodsInfo = (CategoriesGoodsBean) data;
                if(!Preconditions.isNullOrEmpty(baseGoodsInfo) && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())){
                    List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX> contentBeanToList = baseGoodsInfo.get_embedded().getContent();
                    setData(isRefresh, contentBeanToList);
                }else {
                    if(isRefresh){
                        searchHatAdapter.setNewData(new ArrayList<>());
                    }else {
                        searchHatAdapter.loadMoreEnd();
                    }
                    searchHatAdapter.setEmptyView(noDataView(hatRecyclerView, R.mipmap.ic_not_normal, "暂无数据",null,null));
                }
            }
        }).execute(BaseSpUtils.getInstance().getRegion(this).getId(),filterSort, ConverterUtils.toString(page), ConverterUtils.toString(10));
    }

    /**
     * page counts the pages loaded so far. Example with 3 total pages: the refresh sends 0 and
     * page becomes 1, so load-more stays open. The next loads send 1, then 2; page becomes 3, and
     * 3 <= 3 ends load-more. This relies on baseGoodsInfo having just been set by the calling
     * callback.
     */
    private void setData(boolean isRefresh, List data) {
        page++;
        if(isRefresh){
            searchHatAdapter.setNewData(data);
        }else {
            searchHatAdapter.addData(data);
        }
        if(baseGoodsInfo.getPage().getTotalPages() <= page){
            searchHatAdapter.loadMoreEnd();
        }else {
            searchHatAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent){
        switch (appEvent.tag){
            case 4009:
                //关闭搜索界面
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more sends the current page and appends the results.
        loadSearchTypeData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 0 with the current sort.
        loadSearchTypeData(true);
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // This activity uses no presenter; its loads go straight through the task classes.
        return null;
    }
}
