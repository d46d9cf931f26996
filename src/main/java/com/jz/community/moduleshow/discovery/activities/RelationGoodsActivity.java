/*
 * Lets the user pick a goods item and hands it back to the screen that started this one, as JSON
 * under the key goodsInfo. One layout holds two modes that swap by visibility: a browse list whose
 * headers come from the recommend, hot-sale and praise controllers, and a search list driven by
 * the title edit box. A single onRefresh serves both refresh layouts and picks its branch from
 * which one is visible. A pick can come from any controller's item click or from
 * RelationOrderActivity, which is started with request code 100.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationPraiseAdapter;
import com.jz.community.moduleshow.discovery.adapter.RelationRecommendAdapter;
import com.jz.community.moduleshow.discovery.adapter.RelationSearchAdapter;
import com.jz.community.moduleshow.discovery.controller.RelationHotSaleController;
import com.jz.community.moduleshow.discovery.controller.RelationPraiseController;
import com.jz.community.moduleshow.discovery.controller.RelationRecommendController;
import com.jz.community.moduleshow.discovery.controller.RelationSearchController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/*
 *
 * 关联商品
 *
 * */
public class RelationGoodsActivity extends BaseMvpActivity implements OnRefreshListener,
        RelationRecommendController.OnItemClickListener,
        RelationRecommendController.OnClickListener,
        RelationHotSaleController.OnItemClickListener,
        RelationPraiseController.OnItemClickListener,
        RelationSearchController.OnItemClickListener {

    @BindView(R.id.relation_tool_bar)
    Toolbar titleToolbar;
    @BindView(R.id.relation_title)
    TextView relation_title;
    @BindView(R.id.relation_title_btn_right)
    ImageButton relation_title_btn_right;
    @BindView(R.id.relation_title_edit)
    NameEditText relation_title_edit;
    @BindView(R.id.relation_title_btn_search)
    FrameLayout relation_title_btn_search;
    @BindView(R.id.relation_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.relation_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relation_search_smartRefreshLayout)
    SmartRefreshLayout searchSmartRefreshLayout;
    @BindView(R.id.relation_search_recyclerView)
    RecyclerView searchRecyclerView;

    /**
     * Number of grid columns, used both by the main list's layout manager and by each header view
     * the controllers build.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Page sizes are passed to the controllers as strings: six for recommend and hot sale, three
     * for praise, and ten per search.
     */
    private static final String REQUEST_LIST_SIZE = "6";
    private static final String PRAISE_LIST_SIZE = "3";
    private static final String SEARCH_LIST_SIZE = "10";

    private RelationRecommendController relationRecommendController;
    private RelationRecommendAdapter adapter;
    private RelationHotSaleController relationHotSaleController;
    private RelationPraiseAdapter relationPraiseAdapter;
    private RelationPraiseController relationPraiseController;

    private RelationSearchAdapter searchAdapter;
    private RelationSearchController relationSearchController;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_relation_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initGoodsView();
        initSearchView();
    }

    private void initGoodsView() {
        //自动加载数据
        smartRefreshLayout.autoRefresh();
        // onRefresh uses controllers that are only created further down. This order works only
        // because the auto refresh is delivered after initGoodsView returns, not during the
        // autoRefresh call.
        smartRefreshLayout.setOnRefreshListener(this);

        adapter = new RelationRecommendAdapter(new ArrayList<>());
        relationPraiseAdapter = new RelationPraiseAdapter(new ArrayList<>());

        //推荐商品
        relationRecommendController = new RelationRecommendController(this);

        //热销专区
        relationHotSaleController = new RelationHotSaleController(this);

        //大家还喜欢这些
        relationPraiseController = new RelationPraiseController(this, relationPraiseAdapter, smartRefreshLayout);

        //列表添加推荐商品、热销专区、大家还喜欢这些
        adapter.addHeaderView(relationRecommendController.getView(SPAN_COUNT));
        // Headers appear in the order they are added: recommend, then hot sale, then praise. The
        // praise controller's footer follows the adapter's own items, which start as an empty
        // list.
        adapter.addHeaderView(relationHotSaleController.getView(SPAN_COUNT));
        adapter.addHeaderView(relationPraiseController.getView(SPAN_COUNT));

        adapter.addFooterView(relationPraiseController.getFooterView());
        recyclerView.setLayoutManager(new CustomGridLayoutManager(this, SPAN_COUNT));
        recyclerView.setAdapter(adapter);

        //设置点击回调
        relationRecommendController.setOnItemClickListener(this);
        relationRecommendController.setOnClickListener(this);
        relationHotSaleController.setOnItemClickListener(this);
        // This activity is the listener for every controller, so an item click from any section
        // ends in onItemClick and then onFinish.
        relationPraiseController.setOnItemClickListener(this);
    }

    private void initSearchView() {
        // The search layout shares this onRefresh with the main layout; onRefresh tells them apart
        // by the main layout's visibility.
        searchSmartRefreshLayout.setOnRefreshListener(this);
        searchAdapter = new RelationSearchAdapter(new ArrayList<>());
        relationSearchController = new RelationSearchController(this, searchAdapter, searchSmartRefreshLayout);

        relationSearchController.setOnItemClickListener(this);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchAdapter);
        relation_title_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only plain space characters are stripped, so " red tea " is stored as "redtea",
                // while tabs stay. This runs on every edit, so searchText tracks the box.
                searchText = s.toString().replaceAll(" ", "");
            }
        });

    }

    /**
     * Holds the spaceless search text. It stays null until the box is first edited and is read by
     * both onRefresh and onRelationGoodsSearch.
     */
    private String searchText;

    /**
     * The main layout is visible only in browse mode. A pull there reloads all three header
     * sections; otherwise a search runs with the current text.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //加载数据
        if (smartRefreshLayout.getVisibility() == View.VISIBLE) {
            //刷新
            relationRecommendController.loadRecommendData(REQUEST_LIST_SIZE);
            relationHotSaleController.loadRecommendData(REQUEST_LIST_SIZE);
            relationPraiseController.loadRecommendData(PRAISE_LIST_SIZE);
        } else {
            if (Preconditions.isNullOrEmpty(searchText)) {
                relation_title_edit.startAnimation(shakeAnimation(8));
                WpToast.l(this, getString(R.string.relation_note_search_hint));
                // The pull has already started the spinner, so it must be stopped here when no
                // search will run.
                searchSmartRefreshLayout.finishRefresh();
                return;
            }
            relationSearchController.loadListData(true, SEARCH_LIST_SIZE, searchText);
        }
    }

    @OnClick(R.id.relation_title_btn_left)
    public void onRelationGoodsClose() {
        // In search mode the first press only switches back to browse mode. The activity finishes
        // only when browse mode is already showing.
        if (closeRelation()) {
            finish();
        }
    }

    /**
     * Enters search mode by hiding the title, search icon and main list and showing the edit box,
     * search button and search list. Hiding the main list is what sends later pulls in onRefresh
     * to the search branch.
     */
    @OnClick(R.id.relation_title_btn_right)
    public void onRelationGoodsSearchVis() {
        //编辑框弹出
        SHelper.gone(relation_title);
        SHelper.gone(relation_title_btn_right);
        SHelper.gone(smartRefreshLayout);
        SHelper.vis(relation_title_edit);
        SHelper.vis(relation_title_btn_search);
        SHelper.vis(searchSmartRefreshLayout);
        relation_title_edit.setFocusable(true); //可获取焦点
        relation_title_edit.setFocusableInTouchMode(true);
        relation_title_edit.requestFocus();
        relation_title_edit.findFocus();
        openKeyBoard(relation_title_edit);
    }

    @OnClick(R.id.relation_title_btn_search)
    public void onRelationGoodsSearch() {
        // Same empty-text check as onRefresh, but no spinner needs stopping, because no pull
        // started this search.
        if (Preconditions.isNullOrEmpty(searchText)) {
            relation_title_edit.startAnimation(shakeAnimation(8));
            WpToast.l(this, getString(R.string.relation_note_search_hint));
            return;
        }
        relationSearchController.loadListData(true, SEARCH_LIST_SIZE, searchText);
        closeKeyBoard();
    }

    private boolean closeRelation() {
        // Returns true only in browse mode, which is detected by a visible title. In search mode
        // it swaps every view back and returns false; searchText and the search list are kept,
        // only hidden.
        if (relation_title.getVisibility() == View.VISIBLE) {
            return true;
        }
        //显示
        SHelper.vis(relation_title);
        SHelper.vis(relation_title_btn_right);
        SHelper.vis(smartRefreshLayout);
        //隐藏
        SHelper.gone(relation_title_edit);
        SHelper.gone(relation_title_btn_search);
        SHelper.gone(searchSmartRefreshLayout);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back follows the same two-step rule as the close button.
        if (closeRelation()) {
            super.onBackPressed();
        }
    }

    /*
     *
     * 关联商品回调
     *
     * */
    //商品列表点击回调
    @Override
    public void onItemClick(BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX data) {
        // This single method serves all four controller listener interfaces, since their callbacks
        // share one signature.
        onFinish(data);
    }

    //头部按钮点击回调
    @Override
    public void onClick(int i) {
        // Only the header's select button is handled. Its pick comes back through onActivityResult
        // under request code 100.
        if (i == R.id.relation_layout_header_select_btn) {
            //选择订单商品
            Intent intent = new Intent(this, RelationOrderActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RelationOrderActivity left with Back sets no result data, so nothing is returned and
        // this screen stays open.
        if (Preconditions.isNullOrEmpty(data)) {
            return;
        }
        if (requestCode == 100) {
            // Parses the JSON that RelationOrderActivity wrote under goodsInfo, then onFinish
            // serialises it again for this screen's own caller.
            onFinish(JSON.parseObject(data.getStringExtra("goodsInfo"),
                    BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.class));
        }
    }

    /**
     * Writes the item as JSON under goodsInfo with RESULT_OK and closes. This is the same key
     * RelationOrderActivity uses.
     */
    private void onFinish(BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX data) {
        //返回商品信息
        setResult(RESULT_OK, new Intent().putExtra("goodsInfo", JSON.toJSONString(data)));
        finish();
    }
}
