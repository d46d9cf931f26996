/*
 * Shows a paged, sortable list of products for a promotion rule passed in the intent, with the
 * rule text highlighted at the top. Sort taps, the category popup, the keyword popup and
 * pull-to-refresh all end in searchData, which hands the current keyword, category id and sort key
 * to AddOnItemListController for a fresh load. Load-more sends the same three filters with false.
 * Those three fields are the shared state: each trigger changes one of them and keeps the others.
 */
package com.jz.community.moduleorigin.search.activities;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.home.adapter.OriginHomeAdapter;
import com.jz.community.moduleorigin.search.controller.AddOnItemListController;
import com.jz.community.moduleorigin.search.widget.CategoryPopupWindow;
import com.jz.community.moduleorigin.search.widget.SearchPopupWindow;
import com.jz.community.moduleorigin.utils.OriginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class AddOnItemListActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.sort_title_comprehensive_text)
    TextView sort_comprehensive;
    @BindView(R.id.sort_title_price_text)
    TextView sort_price_text;
    @BindView(R.id.sort_title_price_image)
    ImageView sort_price_image;
    @BindView(R.id.sort_title_sales_volume_text)
    TextView sort_sales_volume;
    @BindView(R.id.origin_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.origin_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_sort_menu)
    LinearLayout sortMenuLayout;

    private CategoryPopupWindow categoryPopupWindow;
    private SearchPopupWindow searchPopupWindow;
    private AddOnItemListController addOnItemListController;
    /**
     * Tracks which price order the next price tap selects; true means that tap switches to
     * "price-asc".
     */
    private boolean isSortUp = true;
    private String keyWord = "";
    private String categoryId = "";
    /**
     * Sort key sent with every load; the handlers below set it to "all", "price-asc" or
     * "price-desc".
     */
    private String originSort = "all";

    @Override
    protected int getContentView() {
        return R.layout.activity_add_on_item;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle("凑单", "");

        // Expects a "rule" extra made of clauses separated by a full-width comma, each of the form
        // 满<number>减<number>.
        String str = getIntent().getStringExtra("rule");
        String[] split = str.split("，");
            SpannableString spannableString = new SpannableString("以下商品享受"+str);
            // Offset of the current clause inside the displayed string. It starts at 6 because the
            // prefix added above is six characters long.
            int bias = 6;
            for (String s : split) {
                int x = s.indexOf("满");
                int y = s.indexOf("减");
                int len = s.length();
                // The first span colours the text between 满 and 减, and the second colours the text
                // after 减. For example, with "满100减20，满200减50": clause one has x=0, y=4, len=7, so
                // the spans are 7..10 ("100") and 11..13 ("20"). Bias then becomes 14, the index
                // of the second 满.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_E11358)),x+bias+1, y+bias, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置颜色
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_E11358)),y+bias+1, bias+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skips the clause plus the one comma character that split removed.
                bias+=(len+1);
            }
            mTvRule.setText(spannableString);

        // 设置排序
        OriginUtils.setSort_(this, 0, 0,
                sort_comprehensive, sort_price_text, sort_price_image);

        View noDataView = noDataView(recyclerView, R.mipmap.ic_not_normal, "什么都没搜到，换个词试试吧～", null, null);
        // Refresh callbacks and click handlers call into addOnItemListController, so it must be
        // created in this method before any of them reach searchData.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        OriginHomeAdapter mAdapter= new OriginHomeAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        // The controller receives the refresh layout, adapter, list and empty view, and does the
        // loading and display; this activity only supplies filters.
        addOnItemListController = new AddOnItemListController(
                this,
                getIntent().getStringExtra("goodsId"),
                smartRefreshLayout,
                mAdapter,
                recyclerView,
                noDataView);
    }

    /**
     * 综合排序
     */
    @OnClick(R.id.sort_title_comprehensive_text)
    public void onOriginSearchSortComprehensive() {
        // Resetting isSortUp means the next price tap starts again at ascending.
        this.isSortUp = true;
        this.originSort = "all";
        OriginUtils.setSort_(this, 0, 0,
                sort_comprehensive, sort_price_text, sort_price_image);
        searchData();
    }

    /**
     * 价格排序
     */
    @OnClick(R.id.sort_title_price_layout)
    public void onOriginSearchSortPriceDown() {
        // Alternates on each tap: the first tap after a reset gives "price-asc", the next
        // "price-desc", and so on.
        if (isSortUp) {
            isSortUp = false;
            originSort = "price-asc";
            OriginUtils.setSort_(this, 1, 0,
                    sort_comprehensive, sort_price_text, sort_price_image);
        } else {
            isSortUp = true;
            originSort = "price-desc";
            OriginUtils.setSort_(this, 1, 1,
                    sort_comprehensive, sort_price_text, sort_price_image);
        }
        searchData();
    }

    /**
     * 分类筛选
     */
    @OnClick(R.id.sort_title_sales_volume_text)
    public void onOriginSearchSalesVolume() {
        // Without category data there is nothing to show, so the popup is not built.
        if (addOnItemListController.getCategory() == null) {
            WpToast.l(AddOnItemListActivity.this, "商品分类为空！");
            return;
        }

        // The popup is built once, with the category list available at the first tap, and reused
        // after that.
        if (categoryPopupWindow == null) {
            categoryPopupWindow = new CategoryPopupWindow(this, addOnItemListController.getCategory());
            categoryPopupWindow.setOnSelectCategoryListener((i, name) -> {
                categoryId = i;
                // An empty id means no category filter, so the label returns to its default text
                // and colour.
                if (TextUtils.isEmpty(categoryId)) {
                    sort_sales_volume.setText("分类");
                    sort_sales_volume.setTextColor(ContextCompat.getColor(AddOnItemListActivity.this, R.color.color_323534));
                } else {
                    sort_sales_volume.setText(name);
                    sort_sales_volume.setTextColor(ContextCompat.getColor(AddOnItemListActivity.this, R.color.color_0DBC8C));
                }

                searchData();
            });
        }
        categoryPopupWindow.showOnAnchor(sortMenuLayout, 2, 3, 0, 0);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.title_search_btn)
    public void search() {
        if (searchPopupWindow == null) {
            searchPopupWindow = new SearchPopupWindow(this);
            // The lambda parameter shadows the field, so the assignment must go through this.
            searchPopupWindow.setOnSearchClickListener(keyWord -> {
                this.keyWord = keyWord;
                searchData();
            });
        }
        searchPopupWindow.showOnAnchor(sortMenuLayout, 2, 3, 0, 0);
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    /**
     * 搜索
     */
    private void searchData() {
        // true starts a fresh load with the current filters; onLoadMoreRequested sends false to
        // fetch the next page with the same filters.
        addOnItemListController.loadData(true, keyWord, categoryId, originSort);
    }

    @Override
    public void onLoadMoreRequested() {
        addOnItemListController.loadData(false, keyWord, categoryId, originSort);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        searchData();
    }
}
