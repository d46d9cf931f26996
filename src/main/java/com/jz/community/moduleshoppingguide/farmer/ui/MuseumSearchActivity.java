/*
 * Runs a product search screen that keeps typed terms as lines in a text file on external storage
 * and shows them as tappable history chips. A search writes the term buffer to that file, resets
 * page to 0 and calls getOrderListData, which stores mIsRefresh and asks the presenter for one
 * page matching the typed text and sortData. showSortData then picks between an offline view, a
 * results list and an empty-result view, and loadData with setDataList replace or append rows and
 * advance page. The sort tab, the price toggle and the layout toggle each change sortData or
 * refreshType before reloading or redrawing the list.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.farmer.adapter.MuseumSearchAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureSearchBean;
import com.jz.community.moduleshoppingguide.farmer.presenter.MuseumSearchPresenter;
import com.jz.community.moduleshoppingguide.farmer.view.FlowLayoutAdapter;
import com.jz.community.moduleshoppingguide.farmer.view.FlowLayoutView;
import com.jz.community.moduleshoppingguide.farmer.view.LayoutBean;
import com.jz.community.moduleshoppingguide.farmer.view.MuseumSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registered as a router destination, so other modules can open it by this path and pass a "label"
 * extra that starts a search at once.
 */
@Route(path = "/moduleshoppingguide/MuseumSearchActivity")
public class MuseumSearchActivity extends BaseMvpActivity<MuseumSearchView.View, MuseumSearchPresenter> implements MuseumSearchView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initData and replaced by a new instance every time upDateLab runs; the chip view
     * shows whichever instance was set last.
     */
    private FlowLayoutAdapter<LayoutBean> flowLayoutAdapter;
    @BindView(R2.id.tv_search_zonghe)
    TextView tvSearchZonghe;
    @BindView(R2.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R2.id.iv_top_price)
    ImageView ivTopPrice;
    @BindView(R2.id.ll_title_top_price)
    LinearLayout llTitleTopPrice;
    @BindView(R2.id.lv_top_switch)
    ImageView lvTopSwitch;
    @BindView(R2.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.ll_search_three_tab)
    LinearLayout llSearchThreeTab;
    @BindView(R2.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R2.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R2.id.search_recycle_view)
    RecyclerView searchRecycleView;
    @BindView(R2.id.search_refresh)
    SmartRefreshLayout searchRefresh;
    /**
     * Query prefix with the typed text appended to it, so typing tea sends source::4|title::tea.
     */
    private String search_params = "source::4|title::";
    private MuseumSearchAdapter adapter;
    private List<FeatureSearchBean.EmbeddedBeanXX.ContentBeanX> dataList;
    /**
     * Page number sent with the next request; set to 0 before a fresh search and raised by one in
     * setDataList after each page arrives.
     */
    private int page = 0;
    /**
     * Only written in onDestroy; switchLayout takes its own parameter of the same name instead of
     * reading this field.
     */
    private int layoutType = 0;
    /**
     * Counts taps on the price header: an odd count sorts by price descending, an even count
     * ascending.
     */
    private int sortByPrice = 0;
    /**
     * Counts taps on the layout switch: an odd count shows two columns, an even count one.
     */
    private int swichCount = 0;
    /**
     * Holds the stored terms plus those searched while this activity is open, each followed by
     * "\n"; each write replaces the file's contents with this whole buffer.
     */
    private StringBuilder stringBuilder;
    @BindView(R2.id.et_search_content)
    EditText etSearchContent;
    @BindView(R2.id.iv_delete_content)
    ImageView ivDeleteContent;
    @BindView(R2.id.btn_search)
    Button btnSearch;
    @BindView(R2.id.btn_search_cancle)
    Button btnSearchCancle;
    @BindView(R2.id.FlowLayoutView_label)
    FlowLayoutView FlowLayoutViewLabel;
    @BindView(R2.id.title_back_search)
    ImageButton titleBackSearch;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.iv_delete_search_hint)
    ImageView ivDeleteSearchHint;
    /**
     * History file with one search term per line; it is written from stringBuilder and read back
     * by initView and upDateLab.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/talrator/Lab/labText.txt";
    /**
     * Chips backing the flow layout, rebuilt from readLabList in upDateLab.
     */
    private List<LayoutBean> layoutBeanList;
    /**
     * Terms read from the file plus the launch label, before duplicates are removed; appended to
     * on each upDateLab call and emptied only by the clear-history button.
     */
    private List<String> readLabList;
    /**
     * Term passed in the "label" extra; while it is set, upDateLab puts it at the front of
     * readLabList.
     */
    private String reMakeLable;
    /**
     * Paging info from the latest non-empty response; setDataList compares its total page count
     * with page.
     */
    private FeatureSearchBean.PageBean pageBean;
    private GridLayoutManager layoutManager;
    /**
     * Sort key sent with each request: saledesc, pricedesc or priceasc.
     */
    private String sortData = "saledesc";
    /**
     * Set by getOrderListData and read when the response arrives, so the response knows whether to
     * replace the list or append to it.
     */
    private boolean mIsRefresh;
    /**
     * 0 for single-column rows, 1 for a two-column grid; passed to the adapter as its item type.
     */
    private int refreshType = 0;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_guide_activity_museum_search;
    }

    @Override
    protected MuseumSearchPresenter createPresenter() {
        return new MuseumSearchPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        layoutBeanList = new ArrayList<>();
        dataList = new ArrayList<>();
        readLabList = new ArrayList<>();
        stringBuilder = new StringBuilder();//动态String
        // Seeds the buffer with the stored history so the next write keeps the old terms; a null
        // result leaves the buffer empty.
        List<String> storedLabs = FileIOUtils.readFile2List(new File(path));
        if (storedLabs != null) {
            for (String lab : storedLabs) {
                stringBuilder.append(lab).append("\n");
            }
        }
        reMakeLable = getIntent().getStringExtra("label");
        // A launch label runs a search straight away: the box is filled, chips are refreshed, the
        // term is saved and page 0 is requested sorted by sales.
        if (!Preconditions.isNullOrEmpty(reMakeLable)) {
            etSearchContent.setText(reMakeLable);
            upDateLab();
            stringBuilder.append(etSearchContent.getText().toString() + "\n");
            if (!FileUtils.isFileExists(path)) {
                FileUtils.createOrExistsFile(new File(path));
            }
            // Overwrites the whole file with the buffer, stored terms included.
            FileIOUtils.writeFileFromString(path, stringBuilder.toString());
            //清空list
            if (adapter != null) {
                adapter.clearAllData();
            }
            page = 0;
            sortData = "saledesc";
            getOrderListData(true, true);
            llSearchResult.setVisibility(View.VISIBLE);
        }
        // Runs even after the label branch above, so the chips are rebuilt again from the file
        // that now holds the label.
        upDateLab();
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end and shows the clear icon only while there is text;
                // both branches show the search button and hide cancel, so any edit puts the bar
                // back in search mode.
                if (s.length() > 0) {
                    ivDeleteContent.setVisibility(View.VISIBLE);
                    etSearchContent.setSelection(s.length());
                    btnSearch.setVisibility(View.VISIBLE);
                    btnSearchCancle.setVisibility(View.GONE);
                } else if (s.length() == 0) {
                    ivDeleteContent.setVisibility(View.GONE);
                    btnSearch.setVisibility(View.VISIBLE);
                    btnSearchCancle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Tapping a chip moves it to the front and copies its text into the box without searching;
        // a long press shows a delete icon on a dashed background, and tapping that icon removes
        // the chip.
        flowLayoutAdapter = new FlowLayoutAdapter<LayoutBean>(layoutBeanList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, Object data) {
                holder.setText(R.id.tv_flow_layout_delete, ((LayoutBean) data).getText());
            }

            @Override
            public void onItemClick(int position, LayoutBean data) {
                remove(position);
                addToHead(data);
                etSearchContent.setText(data.getText());
            }

            @Override
            public int getItemLayoutID(int position, LayoutBean data) {
                return R.layout.module_shopping_guide_flow_layout_view_delete;
            }

            @Override
            public void onItemLongClick(View view, int position, LayoutBean data) {
                super.onItemLongClick(view, position, data);
                ImageView imageView = view.findViewById(R.id.iv_flow_delete);
                RelativeLayout relativeLayout = view.findViewById(R.id.rl_flow_layout);
                relativeLayout.setBackground(MuseumSearchActivity.this.getContext().getResources().getDrawable(R.drawable.bg_feature_musem_flow_layout_text_dotted_line));
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        remove(position);
                    }
                });
            }
        };
        FlowLayoutViewLabel.setAdapter(flowLayoutAdapter);

        searchRefresh.setOnRefreshListener(this);
        //设置显示的格式
        layoutManager = new GridLayoutManager(mActivity, 1);
        //设置recyclerView布局管理器
        searchRecycleView.setLayoutManager(layoutManager);
        // Starts empty in single-column type 0 with load-more turned off; onLoadMoreRequested is
        // registered as its load-more listener.
        adapter = new MuseumSearchAdapter(mActivity, R.layout.module_shopping_guide_item_museum_search_default, new ArrayList<>(), 0);
        searchRecycleView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, searchRecycleView);
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is written only when the buffer holds terms; the buffer starts from the
                // file, so leaving without a search keeps the file as it was.
                if (!Preconditions.isNullOrEmpty(stringBuilder)) {
                    FileIOUtils.writeFileFromString(path, stringBuilder.toString());
                }
                finish();
            }
        });
        ivDeleteContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the box and returns to the history view, hiding the results and sort
                // tabs, then rebuilds the chips.
                if (etSearchContent.getText().toString().length() > 0) {
                    etSearchContent.setText("");
                }
                ivDeleteContent.setVisibility(View.INVISIBLE);
                llSearchThreeTab.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                upDateLab();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text only shows a toast; otherwise the term is appended and the file
                // rewritten before the list is cleared and page 0 is fetched in sales order with
                // the loading indicator.
                if (!Preconditions.isNullOrEmpty(etSearchContent.getText()) && etSearchContent.getText().length() > 0) {
                    stringBuilder.append(etSearchContent.getText().toString() + "\n");
                    if (!FileUtils.isFileExists(path)) {
                        FileUtils.createOrExistsFile(new File(path));
                    }
                    FileIOUtils.writeFileFromString(path, stringBuilder.toString());

                    //清空list
                    if (adapter != null) {
                        adapter.clearAllData();
                    }
                    page = 0;
                    sortData = "saledesc";
                    getOrderListData(true, true);
                    llSearchResult.setVisibility(View.VISIBLE);
                } else {
                    WpToast.l(getContext(), "请输入搜索内容");
                }
            }
        });
        btnSearchCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the results: empties the box and dataList, shows the history area and
                // swaps cancel back to search.
                etSearchContent.setText("");
                ivDeleteSearchHint.setVisibility(View.INVISIBLE);
                dataList.clear();
                llSearchResult.setVisibility(View.GONE);
                llSearchThreeTab.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                btnSearchCancle.setVisibility(View.GONE);
                btnSearch.setVisibility(View.VISIBLE);
                ivDeleteContent.setVisibility(View.GONE);
                upDateLab();
            }
        });
        ivDeleteSearchHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the chips shown, the stored file, readLabList and the buffer.
                layoutBeanList.clear();
                readLabList.clear();
                stringBuilder.setLength(0);
                reMakeLable = null;
                new File(path).delete();
                flowLayoutAdapter.clearAddAll(layoutBeanList);
            }
        });

        tvSearchZonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overall tab returns to sales order from page 0 and to the single-column
                // layout.
                tvSearchZonghe.setTextColor(Color.parseColor("#F52D36"));
                llSearchResult.setBackgroundColor(Color.parseColor("#F5F5F5"));
                //销量
                sortData = "saledesc";
                page = 0;
                adapter.clearAllData();
                refreshType = 0;
                getOrderListData(true, true);
                switchLayout(refreshType);

            }
        });
        llTitleTopPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap makes sortByPrice 1, so pricedesc with the low icon; the second
                // makes it 2, so priceasc; each tap refetches from page 0.
                page = 0;
                sortByPrice++;
                tvSearchZonghe.setTextColor(Color.parseColor("#333333"));
                if (sortByPrice % 2 == 1) {
                    ivTopPrice.setImageResource(R.mipmap.icon_search_price_low);
                    //由高到低
                    sortData = "pricedesc";
                    //清空list
                    if (adapter != null) {
                        adapter.clearAllData();
                    }
                    getOrderListData(true, true);
                } else {
                    ivTopPrice.setImageResource(R.mipmap.icon_search_price_hight);
                    //由低到高
                    sortData = "priceasc";
                    //清空list
                    if (adapter != null) {
                        adapter.clearAllData();
                    }
                    getOrderListData(true, true);
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap makes swichCount 1, so refreshType 1 and a two-column grid on
                // grey; the second goes back to one column on white. Only the layout changes; no
                // request is sent.
                swichCount++;
                if (swichCount % 2 == 1) {
                    lvTopSwitch.setImageResource(R.mipmap.icon_search_list_three);
                    lvTopSwitch.setScaleType(ImageView.ScaleType.FIT_XY);
                    llSearchResult.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    refreshType = 1;
                    switchLayout(refreshType);
                } else {
                    lvTopSwitch.setImageResource(R.mipmap.icon_search_list_three_default);
                    lvTopSwitch.setScaleType(ImageView.ScaleType.FIT_XY);
                    llSearchResult.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    refreshType = 0;
                    switchLayout(refreshType);
                }
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action appends the term, but every editor action still rewrites
                // the file and fetches page 0 in sales order; returning false leaves the event to
                // default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        stringBuilder.append(etSearchContent.getText().toString() + "\n");
                        break;
                }
                if (!FileUtils.isFileExists(path)) {
                    FileUtils.createOrExistsFile(new File(path));
                }
                FileIOUtils.writeFileFromString(path, stringBuilder.toString());

                //清空list
                if (adapter != null) {
                    adapter.clearAllData();
                }
                page = 0;
                sortData = "saledesc";
                getOrderListData(true, true);
                llSearchResult.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void searchFailed(String codeAndMessage) {
        // Shows the message passed in by the failed request as a toast.
        WpToast.l(getContext(), codeAndMessage);
    }

    @Override
    public void showSortData(FeatureSearchBean sortMuseumBean) {

        // Connectivity is checked first, so when offline the network message is shown even if a
        // payload arrived.
        if (!NetworkUtils.isConnected()) {
            llSearchThreeTab.setVisibility(View.GONE);
            llSearchTop.setVisibility(View.GONE);
            searchRefresh.finishRefresh();
            //重新适配recycleview
            adapter = new MuseumSearchAdapter(getContext(), R.layout.module_shopping_guide_item_museum_search_default, dataList, 0);
            searchRecycleView.setAdapter(adapter);
            adapter.setType(refreshType);
            adapter.setOnLoadMoreListener(this, searchRecycleView);
            View empty = noDataView(searchRecycleView, R.mipmap.ic_not_normal, "网络开小差了\n别紧张,刷新页面试试", null, null);
            adapter.setEmptyView(empty);
            btnSearch.setVisibility(View.GONE);
            btnSearchCancle.setVisibility(View.VISIBLE);
        } else if (!Preconditions.isNullOrEmpty(sortMuseumBean) && !Preconditions.isNullOrEmpty(sortMuseumBean.get_embedded().getContent())) {
            btnSearch.setVisibility(View.GONE);
            btnSearchCancle.setVisibility(View.VISIBLE);
            llSearchThreeTab.setVisibility(View.VISIBLE);
            llSearchTop.setVisibility(View.GONE);
            searchRefresh.finishRefresh();
            // mIsRefresh holds the value stored by the call that made this request.
            loadData(mIsRefresh, sortMuseumBean);
        } else {
            llSearchThreeTab.setVisibility(View.VISIBLE);
            llSearchTop.setVisibility(View.GONE);
            searchRefresh.finishRefresh();
            //重新适配recycleview
            adapter = new MuseumSearchAdapter(getContext(), R.layout.module_shopping_guide_item_museum_search_default, dataList, 0);
            searchRecycleView.setAdapter(adapter);
            adapter.setType(refreshType);
            adapter.setOnLoadMoreListener(this, searchRecycleView);
            View empty = noDataView(searchRecycleView, R.mipmap.ic_not_normal, "未找到相关搜索结果，换个词试试！", null, null);
            adapter.setEmptyView(empty);
            btnSearch.setVisibility(View.GONE);
            btnSearchCancle.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page, since page was raised after the last one, without the loading
        // dialog.
        getOrderListData(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh refetches page 0 with the current text and sort, without the loading
        // dialog, and turns load-more off until the response sets the paging state.
        page = 0;
        getOrderListData(true, false);
        adapter.setEnableLoadMore(false);

    }

    private void loadData(boolean isRefresh, FeatureSearchBean sortSearchMuseumBean) {
        // Replaces the dataList field with this page's rows, so later empty-state adapters bind to
        // them.
        pageBean = sortSearchMuseumBean.getPage();
        dataList = sortSearchMuseumBean.get_embedded().getContent();
        setDataList(isRefresh, dataList);
    }

    /**
     * Records whether this request refreshes, then sends page, prefix plus typed text, and sort
     * key to the presenter; showLoading decides whether the loading indicator appears.
     */
    private void getOrderListData(boolean mIsRefresh, boolean showLoading) {
        this.mIsRefresh = mIsRefresh;
        //请求网络: 页码 搜索条件 排序数据
        mPresenter.getSortListData(ConverterUtils.toString(page), search_params + etSearchContent.getText(), sortData, showLoading);
    }

    private void setDataList(boolean isRefresh, List<FeatureSearchBean.EmbeddedBeanXX.ContentBeanX> data) {
        // page counts the pages received: with 3 total pages, the third response makes page 3, and
        // 3 <= 3 ends load-more; earlier pages only complete the current load.
        page++;
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (pageBean.getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void switchLayout(int layoutType) {
        // Sets the adapter's item type before the span count: type 0 with one span, type 1 with
        // two; any other value does nothing.
        if (layoutType == 0) {
            setGridLayoutManagerCount(0);
            layoutManager.setSpanCount(1);

        } else if (layoutType == 1) {
            setGridLayoutManagerCount(1);
            layoutManager.setSpanCount(2);

        }
    }

    private void setGridLayoutManagerCount(int count) {
        // Redraws every row so the new item type takes effect; skipped when the null-or-empty
        // check on adapter fails.
        if (!Preconditions.isNullOrEmpty(adapter)) {
            adapter.setType(count);
            adapter.notifyDataSetChanged();
        }
    }

    private void upDateLab() {
        // Adds the file's lines to readLabList, then the launch label at index 0, then rebuilds
        // layoutBeanList from the deduplicated terms, using each index as its position.
        if (FileUtils.isFileExists(new File(path))) {
            readLabList.addAll(FileIOUtils.readFile2List(new File(path)));
        }
        if (!Preconditions.isNullOrEmpty(reMakeLable)) {
            readLabList.add(0, reMakeLable);
        }
        if (!Preconditions.isNullOrEmpty(layoutBeanList)) {
            layoutBeanList.clear();
        }
        // deleteElement builds a new list on each call, and its order follows HashSet iteration,
        // so chip order can differ from the file's order.
        for (int i = 0; i < deleteElement(readLabList).size(); i++) {
            layoutBeanList.add(new LayoutBean(deleteElement(readLabList).get(i), i));
        }

        // Replaces the adapter from initData with one of the same behaviour bound to the rebuilt
        // list.
        flowLayoutAdapter = new FlowLayoutAdapter<LayoutBean>(layoutBeanList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, Object data) {
                holder.setText(R.id.tv_flow_layout_delete, ((LayoutBean) data).getText());
            }

            @Override
            public void onItemClick(int position, LayoutBean data) {
                remove(position);
                addToHead(data);
                etSearchContent.setText(data.getText());
            }

            @Override
            public int getItemLayoutID(int position, LayoutBean data) {
                return R.layout.module_shopping_guide_flow_layout_view_delete;
            }

            @Override
            public void onItemLongClick(View view, int position, LayoutBean data) {
                super.onItemLongClick(view, position, data);
                ImageView imageView = view.findViewById(R.id.iv_flow_delete);
                RelativeLayout relativeLayout = view.findViewById(R.id.rl_flow_layout);
                relativeLayout.setBackground(MuseumSearchActivity.this.getContext().getResources().getDrawable(R.drawable.bg_feature_musem_flow_layout_text_dotted_line));
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        remove(position);
                    }
                });
            }
        };
        FlowLayoutViewLabel.setAdapter(flowLayoutAdapter);
        //告知数据更新
        flowLayoutAdapter.notifyDataSetChanged();
    }

    /**
     * Drops duplicate strings by passing them through a HashSet; the input list is left unchanged,
     * the result's order follows the set rather than the input, and an empty input gives an empty
     * list.
     */
    public static List<String> deleteElement(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        set.addAll(list);
        newList.addAll(set);
        return newList;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the toggle counters as the activity is destroyed.
        layoutType = 0;
        swichCount = 0;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which this class uses as the context for toasts and
        // adapters.
        return this;
    }
}
