/*
 * Shows a goods examination report screen. getIntentParams reads the goods id, report id and title
 * from the launching intent. Two controllers are then built over the bound views: one for the
 * header and one for the list. Pull-to-refresh drives list loading through the list controller. A
 * scroll listener switches between two copies of the goods summary strip, one held by the header
 * controller and one pinned in this screen.
 */
package com.jz.community.moduleshopping.examine.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.CircleImageView;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.examine.controller.ExamineController;
import com.jz.community.moduleshopping.examine.controller.ExamineHeaderController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The screen expects the three string extras that getIntentParams reads.
 */
@Route(path = "/moduleShopping/goodDetailExamineActivity")
public class GoodDetailExamineActivity extends BaseMvpActivity implements OnRefreshListener {
    @BindView(R.id.examine_tool_bar)
    Toolbar examine_tool_bar;
    @BindView(R.id.examine_title)
    TextView examine_title;
    @BindView(R.id.examine_SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.examine_recyclerView)
    RecyclerView recyclerView;

    /**
     * Pinned copy of the goods summary strip, shown while the list is above the scroll threshold
     * and hidden after it.
     */
    @BindView(R.id.examine_header_goods_layout)
    LinearLayout examine_header_goods_layout;
    @BindView(R.id.examine_header_goods_image)
    CircleImageView examine_header_goods_image;
    @BindView(R.id.examine_header_goods_title)
    TextView examine_header_goods_title;

    private ExamineHeaderController examineHeaderController;
    private ExamineController examineController;
    /**
     * Running sum of vertical scroll offsets in pixels; it starts at zero and changes only in
     * onScrolled.
     */
    private int distance;

    /**
     * These three fields first hold the extra key names and are then overwritten with the extra
     * values.
     */
    private String goodsId = "goodsId";
    private String reportId = "reportId";
    private String title = "title";

    @Override
    protected int getContentView() {
        return R.layout.activity_good_detail_examine;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must come before the controllers below, which are given goodsId, reportId and title.
        getIntentParams();
        registerEventBus();
        setImmersionBar(examine_tool_bar);
        examine_title.setText(title);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();

        examineHeaderController = new ExamineHeaderController(this, goodsId, examine_header_goods_layout, examine_header_goods_image,
                examine_header_goods_title);
        examineController = new ExamineController(this, examineHeaderController, goodsId, title, "", smartRefreshLayout,
                recyclerView, reportId);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                distance += dy;//间隔距离
                // The threshold is recomputed on every event from current heights: web view plus
                // toolbar plus label row, minus screen height. For example, 3000 + 150 + 100 -
                // 1920 = 1330, so the swap happens once the summed scroll reaches 1330 px. A
                // negative result swaps on the first scroll event.
                int i = examineHeaderController.webView.getHeight() + examine_tool_bar.getHeight() + examineHeaderController.labelLayout.getHeight()
                        - SHelper.getScreenH(GoodDetailExamineActivity.this);
                if (distance >= i) {
                    // Past the threshold the header controller's strip is shown and the pinned one
                    // hidden; below it, the reverse.
                    SHelper.vis(examineHeaderController.examine_header_goods_layout);
                    SHelper.gone(examine_header_goods_layout);
                } else {
                    SHelper.gone(examineHeaderController.examine_header_goods_layout);
                    SHelper.vis(examine_header_goods_layout);
                }
            }
        });
    }

    private void getIntentParams() {
        // Extras are checked in the order goodsId, reportId, title. The first missing one calls
        // finish(), and the later keys are not read.
        if (getIntent().hasExtra(goodsId)) {
            goodsId = getIntent().getStringExtra(goodsId);
            if (getIntent().hasExtra(reportId)) {
                reportId = getIntent().getStringExtra(reportId);
                if (getIntent().hasExtra(title)) {
                    title = getIntent().getStringExtra(title);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; loading goes through the controllers built in initView.
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh, including the one started by autoRefresh in initView, asks the list
        // controller to load with the flag set to true.
        examineController.loadListData(true);
    }

    @OnClick(R.id.examine_title_btn_left)
    public void examineBackClick() {
        finish();
    }

    @OnClick(R.id.examine_title_btn_right)
    public void examineShareClick() {
        // Shares using the advertising image of the record held by the header controller.
        examineController.shareToWX(examineHeaderController.examine.getAdvertisingImage());
    }
}
