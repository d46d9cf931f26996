/*
 * Lists goods for one category chosen from a category list passed in as JSON. It offers a category
 * bar and three sort options. The title controller shows the categories and reports taps through
 * onSelect. The data controller loads the goods into the adapter. Refresh, load-more, a category
 * change and each sort tap all call the data controller with the shared categoryIds and originSort
 * fields. A true first argument means a fresh load and false means the next page.
 */
package com.jz.community.moduleorigin.home.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.home.adapter.OriginCategoriesDataAdapter;
import com.jz.community.moduleorigin.home.bean.OriginCategoriesTitle;
import com.jz.community.moduleorigin.home.controller.OriginCategoriesDataController;
import com.jz.community.moduleorigin.home.controller.OriginCategoriesTitleController;
import com.jz.community.moduleorigin.search.activities.OriginSearchActivity;
import com.jz.community.moduleorigin.utils.OriginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class CategoriesActivity extends BaseMvpActivity implements OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, OriginCategoriesTitleController.OnSelectListener{
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.title_name)
    TextView title_name;
    @BindView(R2.id.origin_categories_title_layout)
    LinearLayout title_layout;
    @BindView(R2.id.origin_categories_title_recyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R2.id.origin_categories_select_layout)
    LinearLayout select_layout;
    @BindView(R2.id.sort_title_comprehensive_text)
    TextView sort_comprehensive;
    @BindView(R2.id.sort_title_price_text)
    TextView sort_price_text;
    @BindView(R2.id.sort_title_price_image)
    ImageView sort_price_image;
    @BindView(R2.id.sort_title_sales_volume_text)
    TextView sort_sales_volume;
    @BindView(R2.id.origin_categories_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.origin_categories_recyclerView)
    RecyclerView recyclerView;
    private OriginCategoriesDataController originCategoriesDataController;
    private OriginCategoriesTitleController originCategoriesTitleController;
    private OriginCategoriesTitle categoriesTitle;
    private OriginCategoriesDataAdapter adapter;
    /**
     * Id of the category being listed. It is first set from the checked entry in the intent data
     * and then replaced on each selection. It stays null if no entry is checked.
     */
    private String categoryIds;

    /**
     * Sort key sent with every load: all, price-asc, price-desc or sales. Only the sort click
     * handlers change it.
     */
    private String originSort = "all";
    /**
     * Direction toggle for the price button: true means the next price tap sorts ascending.
     */
    private boolean isSortUp = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_categories;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; loading goes through the two controllers created in initView and
        // getIntentData.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the data controller exists, so categoryIds and the title are already set
        // when loads begin.
        getIntentData();
        setImmersionBar(titleToolbar);
        OriginUtils.GoodsDetail.addActivityList(this);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        adapter = new OriginCategoriesDataAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The data controller receives the sort bar, refresh layout, adapter and list, plus an
        // empty-state view built over recyclerView with the ic_not_normal icon and the
        // no_data_empty text.
        originCategoriesDataController = new OriginCategoriesDataController(
                this,
                select_layout,
                smartRefreshLayout,
                adapter,
                recyclerView,
                noDataView(
                        recyclerView,
                        R.mipmap.ic_not_normal,
                        getString(R.string.no_data_empty),
                        null,
                        null));
        // Highlights the comprehensive option to match the initial sort of all. Arguments 0/1/2
        // pick comprehensive, price or sales, and the next argument is the price direction: 0
        // ascending, 1 descending.
        OriginUtils.setSort(this,0,0,sort_comprehensive,sort_price_text,sort_sales_volume,sort_price_image);
    }

    private void getIntentData() {
        // Reads the category list that the launching screen passed under the categoriesTitle key.
        categoriesTitle = JsonUtils.parseObject(getIntent().getStringExtra("categoriesTitle"), OriginCategoriesTitle.class);
        originCategoriesTitleController=new OriginCategoriesTitleController(this,title_name,title_layout,titleRecyclerView);
        originCategoriesTitleController.loadData(categoriesTitle);
        originCategoriesTitleController.setSelectListener(this);
        getCategoryId();
    }

    private void getCategoryId(){
        // The loop does not stop at the first match, so if two entries are checked, the last one
        // supplies both the id and the search title.
        for (OriginCategoriesTitle.EmbeddedBean.ContentBean bean : categoriesTitle.get_embedded().getContent()) {
            if (bean.isCheck()) {
                categoryIds = bean.getId();
                initSearchTitle(bean.getName());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        originCategoriesDataController.loadData(true,categoryIds,originSort);
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page, keeping the same category and sort as the last fresh load.
        originCategoriesDataController.loadData(false,categoryIds,originSort);
    }

    @Override
    public void onSelect(int position, OriginCategoriesTitle.EmbeddedBean.ContentBean bean) {
        // Empties the list at once, so goods from the previous category aren't shown while the new
        // one loads.
        adapter.setNewData(new ArrayList<>());
        categoryIds=bean.getId();
        // The current sort carries over to the newly selected category.
        originCategoriesDataController.loadData(true,categoryIds,originSort);
    }

    @OnClick(R2.id.title_search_btn)
    public void onOriginCategorySearchBtn() {
        startActivity(new Intent(this, OriginSearchActivity.class));
    }

    @OnClick(R2.id.sort_title_comprehensive_text)
    public void onOriginSearchSortComprehensive() {
        // Resets the price toggle, so a later price tap starts ascending again.
        isSortUp = true;
        originSort = "all";
        OriginUtils.setSort(this,0,0,sort_comprehensive,sort_price_text,sort_sales_volume,sort_price_image);
        originCategoriesDataController.loadData(true,categoryIds,originSort);
    }

    @OnClick(R2.id.sort_title_price_layout)
    public void onOriginSearchSortPriceDown() {
        // The first price tap after any other sort gives price-asc with direction 0. The next
        // gives price-desc with direction 1, and taps keep alternating after that.
        if (isSortUp) {
            isSortUp = false;
            originSort = "price-asc";
            OriginUtils.setSort(this,1,0,sort_comprehensive,sort_price_text,sort_sales_volume,sort_price_image);
        } else {
            isSortUp = true;
            originSort = "price-desc";
            OriginUtils.setSort(this,1,1,sort_comprehensive,sort_price_text,sort_sales_volume,sort_price_image);
        }
        originCategoriesDataController.loadData(true,categoryIds,originSort);
    }

    @OnClick(R2.id.sort_title_sales_volume_text)
    public void onOriginSearchSalesVolume() {
        // Like the comprehensive handler, it resets the toggle so the next price tap sorts
        // ascending.
        isSortUp = true;
        originSort = "sales";
        OriginUtils.setSort(this,2,0,sort_comprehensive,sort_price_text,sort_sales_volume,sort_price_image);
        originCategoriesDataController.loadData(true,categoryIds,originSort);
    }
}
