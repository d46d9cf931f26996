/*
 * Shows the notes list for one goods item, read from intent extras, with pull-to-refresh and paged
 * loading. initView checks the extras, shortens the goods name into the toolbar title, starts a
 * refresh and hands the refresh layout, adapter, list and empty view to GoodsNoteController, which
 * does the loading. Tapping a note remembers it and routes to the note detail screen. Like and
 * unlike events from the event bus then change that remembered note's thumb state and count, and
 * the list is redrawn.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsNoteAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.DiscoveryBean;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;
import com.jz.community.moduleshopping.goodsDetail.controller.GoodsNoteController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/moduleShopping/goods/Note")
public class GoodsNoteActivity extends BaseMvpActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, GoodsNoteController.OnLoadListener {

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;      //导航栏
    @BindView(R.id.goods_note_SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;  //刷新布局

    @BindView(R.id.goods_note_recyclerView)
    RecyclerView recyclerView;
    private GoodsNoteController goodsNoteController;
    private GoodsNoteAdapter adapter;

    private DiscoveryBean.ContentBean contentBean;   //点赞实体


    /**
     * Each field starts out holding its own extra key. getIntentData reads the extra under that
     * key and overwrites the field, so a missing extra leaves the key text itself as the value.
     */
    private String goodId = "goodId";
    private String goodName = "goodName";
    private String goodUrl = "goodUrl";

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; loading goes through GoodsNoteController instead.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_note;
    }

    private void getIntentData() {
        if (getIntent().hasExtra(goodId)) {
            goodId = getIntent().getStringExtra(goodId);
        }

        if (getIntent().hasExtra(goodName)) {
            goodName = getIntent().getStringExtra(goodName);
        }

        if (getIntent().hasExtra(goodUrl)) {
            goodUrl = getIntent().getStringExtra(goodUrl);
        }

        // An extra that is present but null or empty closes the screen; initView checks
        // isFinishing next and stops setting up.
        if (Preconditions.isNullOrEmpty(goodId) ||
                Preconditions.isNullOrEmpty(goodName) ||
                Preconditions.isNullOrEmpty(goodUrl)) {

            this.finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        getIntentData();
        // Stops here so nothing is registered or built for a screen that getIntentData has already
        // finished.
        if (isFinishing()) {
            return;
        }
        EventBus.getDefault().register(this);

        //沉浸式
        setImmersionBar(titleToolbar);

        // Names over eight characters keep their first seven plus an ellipsis, e.g. a
        // ten-character name becomes 与 + 7 characters + …; names of eight or fewer are kept whole.
        if (goodName.length() > 8) {
            goodName = "与" + goodName.substring(0, 7) + "…";
        } else {
            goodName = "与" + goodName;
        }

        initTitle(goodName + getString(R.string.goods_note_titles), null);

        //自动刷新
        smartRefreshLayout.autoRefresh();

        // onRefresh reloads the list and the header info through goodsNoteController, which is
        // assigned further down.
        smartRefreshLayout.setOnRefreshListener(this);
        //adapter
        adapter = new GoodsNoteAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(this);
        // Load-more requests reach onLoadMoreRequested, which calls the same loader as refresh but
        // passes false instead of true.
        adapter.setOnLoadMoreListener(this, recyclerView);

        //初始化控制器
        goodsNoteController = new GoodsNoteController(this, goodId, smartRefreshLayout, adapter, recyclerView,
                noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
        goodsNoteController.setOnLoadListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        goodsNoteController.loadData(true, goodId);

        //获取商品头部信息
        goodsNoteController.getGoodsDetailInfo(goodUrl);
    }

    @Override
    public void onLoadMoreRequested() {
        goodsNoteController.loadData(false, goodId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept so that like or unlike events received later update this note.
        contentBean = this.adapter.getItem(position);
        ARouter.getInstance().build("/moduleShow/DisDetailActivity")
                .withString("noteId", contentBean.getId())
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AppEvent event) {
        // Nothing to update until a note has been tapped.
        if (Preconditions.isNullOrEmpty(contentBean)) {
            return;
        }

        // Tag 4022 marks the note liked and adds one to its count; tag 4023 unmarks it and
        // subtracts one, e.g. a count of "5" becomes "6" or "4". Other tags change nothing but
        // still redraw.
        if (event.tag == 4022) {
            contentBean.setThumbUp(true);
            int thumbsNum = ConverterUtils.toInt(contentBean.getThumbsNum()) + 1;
            contentBean.setThumbsNum(ConverterUtils.toString(thumbsNum));
        } else if (event.tag == 4023) {
            contentBean.setThumbUp(false);
            int thumbsNum = ConverterUtils.toInt(contentBean.getThumbsNum()) - 1;
            contentBean.setThumbsNum(ConverterUtils.toString(thumbsNum));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Goods header info is delivered here, but this screen does nothing with it.
     */
    @Override
    public void onLoadSuccess(GoodsDetailInfo data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
