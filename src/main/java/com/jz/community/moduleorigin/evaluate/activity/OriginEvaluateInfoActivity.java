/*
 * Shows a product's reviews in a pull-to-refresh list under a header built from intent extras
 * (image, name, approval text and counts), and lets the user filter by all, with-picture or
 * with-video reviews. The filter lives in two boolean fields. Header tab clicks, pull-to-refresh
 * and load-more requests all pass the current filter to the controller, which loads data into the
 * shared adapter and refresh layout. The adapter must exist before the controller is built,
 * because the controller receives it in its constructor. The header's child views must be looked
 * up before their listeners and text are set.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.R2;
import com.jz.community.moduleorigin.evaluate.adapter.OriginEvaluateAdapter;
import com.jz.community.moduleorigin.evaluate.controller.OriginEvaluateInfoController;
import com.jz.community.moduleorigin.home.widget.OriginHomeLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 评价
 */
public class OriginEvaluateInfoActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.origin_evaluate_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.origin_evaluate_recyclerView)
    CustomRecyclerView recyclerView;

    /**
     * Shared with the controller, which fills it; the activity only wires paging, the load-more
     * view and the header.
     */
    private OriginEvaluateAdapter adapter;
    private OriginEvaluateInfoController originEvaluateInfoController;

    private ImageView headerImg;
    private TextView headerName;
    private TextView headerStar;
    /**
     * Filter tabs for the total, with-picture and with-video counts; the last two are made visible
     * only when their extra is not "0".
     */
    private TextView headerTotalNum, headerImgNum, headerVideoNum;
    private View headerView;

    //是否是含有图评
    private boolean withPic = false;
    //是否含有视屏评
    private boolean withVideo = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_origin_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initShareTitle(getString(R.string.origin_goods_evaluate_title));
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);

        adapter = new OriginEvaluateAdapter(new ArrayList<>());
        // Built from the "goodsId" extra and the same refresh layout and adapter this method
        // wires, so the adapter has to be created first.
        originEvaluateInfoController = new OriginEvaluateInfoController(this, getIntent().getStringExtra("goodsId"), smartRefreshLayout, adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new OriginHomeLoadMoreView());

        // Inflated without a parent; initHeaderView looks up its children and must run before
        // setHeaderViewData writes to those fields.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_evaluate_header, null);
        initHeaderView();
        setHeaderViewData();
        // The header goes in before the adapter is attached, so it sits above the review rows.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    private void initHeaderView() {
        headerImg = headerView.findViewById(R.id.header_img);
        headerName = headerView.findViewById(R.id.header_name);
        headerStar = headerView.findViewById(R.id.header_star);
        headerTotalNum = headerView.findViewById(R.id.evaluate_total_num);
        headerImgNum = headerView.findViewById(R.id.evaluate_img_num);
        headerVideoNum = headerView.findViewById(R.id.evaluate_video_num);

        // Each tab click sets the two flags so that at most one is true, highlights its own tab
        // and greys the other two, then calls loadData with true, as a refresh does.
        headerTotalNum.setOnClickListener(view -> {
            withPic = false;
            withVideo = false;
            headerTotalNum.setTextColor(getResources().getColor(R.color.color_0DBC8C));
            headerImgNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerVideoNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerTotalNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_selected_bg));
            headerImgNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            headerVideoNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            originEvaluateInfoController.loadData(true, withPic, withVideo);
        });
        headerImgNum.setOnClickListener(view -> {
            withPic = true;
            withVideo = false;
            headerTotalNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerImgNum.setTextColor(getResources().getColor(R.color.color_0DBC8C));
            headerVideoNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerTotalNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            headerImgNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_selected_bg));
            headerVideoNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            originEvaluateInfoController.loadData(true, withPic, withVideo);
        });
        headerVideoNum.setOnClickListener(view -> {
            withPic = false;
            withVideo = true;
            headerTotalNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerImgNum.setTextColor(getResources().getColor(R.color.color_BDC2C2));
            headerVideoNum.setTextColor(getResources().getColor(R.color.color_0DBC8C));
            headerTotalNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            headerImgNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_un_selected_bg));
            headerVideoNum.setBackground(getResources().getDrawable(R.drawable.origin_evaluate_selected_bg));
            originEvaluateInfoController.loadData(true, withPic, withVideo);
        });
    }

    /**
     * Fills the header from string extras; e.g. evaluateGoodProportion "98%" gives "98%的人觉得超赞" and
     * evaluateNum "12" gives "全部12".
     */
    private void setHeaderViewData() {
        GlideUtils.with(this).loadImage(getIntent().getStringExtra("goodsImage"), R.mipmap.default_img_1_1, headerImg);
        headerName.setText(getIntent().getStringExtra("goodsName"));
        headerStar.setText(getIntent().getStringExtra("evaluateGoodProportion") + "的人觉得超赞");
        headerTotalNum.setText("全部" + getIntent().getStringExtra("evaluateNum"));
        // Only the exact string "0" skips showing the tab; any other value makes it visible with
        // that value appended, e.g. "3" gives "有图3".
        if (!"0".equals(getIntent().getStringExtra("evaluatePicNum"))) {
            headerImgNum.setVisibility(View.VISIBLE);
            headerImgNum.setText("有图" + getIntent().getStringExtra("evaluatePicNum"));
        }
        if (!"0".equals(getIntent().getStringExtra("evaluateVideo"))) {
            headerVideoNum.setVisibility(View.VISIBLE);
            headerVideoNum.setText("视频" + getIntent().getStringExtra("evaluateVideo"));
        }

    }

    /**
     * Pull-to-refresh keeps the current filter, so refreshing while the picture tab is selected
     * still asks for picture reviews only.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        originEvaluateInfoController.loadData(true, withPic, withVideo);
    }

    /**
     * Paging passes false with the same flags, so the next batch matches the tab already shown.
     */
    @Override
    public void onLoadMoreRequested() {
        originEvaluateInfoController.loadData(false, withPic, withVideo);
    }

    /**
     * No MVP presenter; all loading goes through the controller.
     */
    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
