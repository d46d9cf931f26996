/*
 * Goods search screen. It shows saved search history as tappable tags until the user searches,
 * then loads results through OriginSearchController. The current query (searchResult) and sort key
 * (originSort) are shared state. Every search path sets or keeps them and calls searchData, which
 * first saves the query to history and then asks the controller for the first page. Load-more
 * repeats the same query and sort with false. Emptying the input hides the results and rebuilds
 * the history tags.
 */
package com.jz.community.moduleorigin.search.activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.commview.view.widget.FlowLayout;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.search.adapter.OriginGoodsSearchAdapter;
import com.jz.community.moduleorigin.search.controller.OriginSearchController;
import com.jz.community.moduleorigin.search.utils.SearchHistoryUtils;
import com.jz.community.moduleorigin.search.widget.OriginConfirmAlertDialog;
import com.jz.community.moduleorigin.utils.OriginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class OriginSearchActivity extends BaseMvpActivity implements
        TextView.OnEditorActionListener, TextWatcher,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.origin_search_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.origin_search_edit)
    NameEditText search_edit;
    @BindView(R.id.origin_title_clear_btn)
    ImageButton search_clear;
    @BindView(R.id.origin_search_history_layout)
    LinearLayout history_layout;
    @BindView(R.id.origin_all_select_layout)
    LinearLayout select_layout;
    @BindView(R.id.origin_search_result_layout)
    LinearLayout result_layout;
    @BindView(R.id.origin_search_flow)
    FlowLayout origin_search_flow;

    @BindView(R.id.sort_title_comprehensive_text)
    TextView sort_comprehensive;
    @BindView(R.id.sort_title_price_text)
    TextView sort_price_text;
    @BindView(R.id.sort_title_price_image)
    ImageView sort_price_image;
    @BindView(R.id.sort_title_sales_volume_text)
    TextView sort_sales_volume;

    @BindView(R.id.origin_search_recyclerView)
    RecyclerView recyclerView;
    /**
     * Last query actually searched, with spaces stripped; load-more and the sort taps reuse it.
     */
    private String searchResult;

    private OriginGoodsSearchAdapter adapter;

    private OriginSearchController originSearchController;
    /**
     * Sort key sent with every load; the handlers below set it to "all", "price-asc", "price-desc"
     * or "sales".
     */
    private String originSort = "all";
    private boolean isSortUp = true;


    @Override
    protected int getContentView() {
        return R.layout.activity_origin_search;
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        OriginUtils.GoodsDetail.addActivityList(this);
        search_edit.setOnEditorActionListener(this);//绑定点击事件
        search_edit.addTextChangedListener(this);
        // Limits the input to 15 characters.
        search_edit.setInputLength(15);

        adapter = new OriginGoodsSearchAdapter(new ArrayList<>());
        originSearchController = new OriginSearchController(
                this,
                adapter,
                recyclerView,
                history_layout,
                result_layout,
                select_layout);

        // 排序设置
        OriginUtils.setSort(this, 0, 0,
                sort_comprehensive, sort_price_text, sort_sales_volume, sort_price_image);

        // Load-more requests go to onLoadMoreRequested, which asks for the next page of the same
        // query and sort.
        adapter.setOnLoadMoreListener(this, recyclerView);

        /**
         * 显示键盘
         */
        CommUtils.showKeyBoard(this, search_edit);
    }

    @Override
    protected void initData() {
        super.initData();
        initHistoryData();
    }

    /**
     * 历史数据
     */
    private void initHistoryData() {
        List<String> values = SearchHistoryUtils.getInstance().readSearchText(this);
        // Shows the history block only when at least one saved entry exists; otherwise it is
        // hidden.
        if (!Preconditions.isNullOrEmpty(values) && values.size() != 0) {
            SHelper.vis(history_layout);
            // Old tags are removed first, so repeated calls rebuild the list instead of adding to
            // it.
            origin_search_flow.removeAllViews();
            for (String value : values) {
                origin_search_flow.addView(createTextView(value));
            }
        } else {
            SHelper.gone(history_layout);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入的内容变化的监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Any text shows the clear button. Clearing the text hides the clear button and the
        // results, and brings the history back.
        if (s.length() > 0) {
            SHelper.vis(search_clear);
        } else {
            SHelper.gone(search_clear, result_layout);
            initHistoryData();
        }
    }

    private void searchData() {
        // The query is stored in history before loading, so history reflects every search,
        // including those started from a tag or a sort tap.
        SearchHistoryUtils.getInstance().saveSearchText(this, searchResult);
        originSearchController.loadData(true, searchResult, originSort);
    }

    @Override
    public void onLoadMoreRequested() {
        originSearchController.loadData(false, searchResult, originSort);
    }

    /**
     * 返回
     */
    @OnClick(R.id.origin_title_return_btn)
    public void onOriginSearchFinishBtn() {
        finish();
    }

    /**
     * 清除输入框
     */
    @OnClick(R.id.origin_title_clear_btn)
    public void onOriginSearchClearBtn() {
        search_edit.setText("");
        initHistoryData();
    }

    /**
     * 搜索按钮
     */
    @OnClick(R.id.origin_search_btn)
    public void onOriginSearchBtn() {
        // Only ASCII spaces are removed; a query made of nothing but spaces becomes empty and is
        // rejected below.
        searchResult = search_edit.getText().toString().replaceAll(" ", "");
        if (Preconditions.isNullOrEmpty(searchResult)) {
            WpToast.l(this, getString(R.string.origin_goods_search_title_hint));
            search_edit.startAnimation(shakeAnimation(8));
            return;
        }
        searchData();
    }

    /**
     * 清除历史
     */
    @OnClick(R.id.origin_search_delete_btn)
    public void onOriginSearchClearHistoryBtn() {
        OriginConfirmAlertDialog originConfirmAlertDialog = new OriginConfirmAlertDialog(
                this,
                getString(R.string.origin_goods_search_delete_hint),
                getString(R.string.comm_app_confirm),
                getString(R.string.comm_app_cancel));
        originConfirmAlertDialog.show();
        // History is wiped only when the user confirms, then the now-empty history block is hidden
        // by initHistoryData.
        originConfirmAlertDialog.setOnClickListener(isConfirm -> {
            if (isConfirm) {
                SearchHistoryUtils.getInstance().cleanHistory(this);
                initHistoryData();
            }
        });
    }

    /**
     * 键盘上的搜索按钮
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions fall through and return false, so the system handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchResult = search_edit.getText().toString().replaceAll(" ", "");
            if (Preconditions.isNullOrEmpty(searchResult)) {
                WpToast.l(this, getString(R.string.origin_goods_search_title_hint));
                search_edit.startAnimation(shakeAnimation(8));
                // Returning true consumes the action, so an empty query does not reach the default
                // handling.
                return true;
            }
            CommUtils.hideKeyboard(v, this);
            searchData();
        }
        return false;
    }


    @OnClick(R.id.sort_title_comprehensive_text)
    public void onOriginSearchSortComprehensive() {
        // Resetting isSortUp means the next price tap starts again at ascending.
        isSortUp = true;
        originSort = "all";
        OriginUtils.setSort(this, 0, 0,
                sort_comprehensive, sort_price_text, sort_sales_volume, sort_price_image);
        searchData();
    }

    @OnClick(R.id.sort_title_price_layout)
    public void onOriginSearchSortPriceDown() {
        // Alternates on each tap: the first tap after a reset gives "price-asc", the next
        // "price-desc".
        if (isSortUp) {
            isSortUp = false;
            originSort = "price-asc";
            OriginUtils.setSort(this, 1, 0,
                    sort_comprehensive, sort_price_text, sort_sales_volume, sort_price_image);
        } else {
            isSortUp = true;
            originSort = "price-desc";
            OriginUtils.setSort(this, 1, 1,
                    sort_comprehensive, sort_price_text, sort_sales_volume, sort_price_image);
        }
        searchData();
    }

    @OnClick(R.id.sort_title_sales_volume_text)
    public void onOriginSearchSalesVolume() {
        // isSortUp is also reset here, so leaving sales sort for price sort starts at ascending.
        isSortUp = true;
        originSort = "sales";
        OriginUtils.setSort(this, 2, 0,
                sort_comprehensive, sort_price_text, sort_sales_volume, sort_price_image);
        searchData();
    }

    /**
     * 创建标签
     *
     * @param text 显示文字
     * @return 标签view
     */
    private TextView createTextView(String text) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each tag gets a 6dp margin on every side so that tags wrapping in the flow layout keep
        // their spacing.
        layoutParams.leftMargin = SHelper.dp2px(this, 6f);
        layoutParams.rightMargin = SHelper.dp2px(this, 6f);
        layoutParams.topMargin = SHelper.dp2px(this, 6f);
        layoutParams.bottomMargin = SHelper.dp2px(this, 6f);
        TextView textView = new TextView(this);
        textView.setBackgroundResource(R.drawable.origin_home_search_bg);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_323534));
        textView.setPadding(
                SHelper.dp2px(this, 10f),
                SHelper.dp2px(this, 2f),
                SHelper.dp2px(this, 10f),
                SHelper.dp2px(this, 2f));
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(14);
        textView.setText(text);

        // Tapping a tag copies its text into the input and moves the cursor to the end. This
        // triggers afterTextChanged and shows the clear button, then searches that text directly
        // without the empty check used by the search button.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchResult = ConverterUtils.toString(textView.getText());
                search_edit.setText(searchResult);
                search_edit.setSelection(search_edit.getText().length());
                searchData();
            }
        });
        return textView;
    }
}
