/*
 * Lists the user's order goods and returns one chosen item to RelationGoodsActivity as JSON under
 * goodsInfo. A pull refreshes the list and reaching its end loads more, both through
 * RelationOrderController, which also receives the empty-state view. A tap is refused with a toast
 * when the item's status is -1 or 5 or its stock is zero; otherwise the activity finishes with
 * RESULT_OK.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationOrderAdapter;
import com.jz.community.moduleshow.discovery.bean.RelationOrder;
import com.jz.community.moduleshow.discovery.controller.RelationOrderController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/*
 *
 * 订单商品列表
 *
 * */
public class RelationOrderActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.relation_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.relation_order_recyclerView)
    RecyclerView recyclerView;

    private RelationOrderAdapter adapter;
    private RelationOrderController relationOrderController;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_relation_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initShareTitle(getString(R.string.relation_good_select_order_title));

        //自动加载数据
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);

        adapter = new RelationOrderAdapter(new ArrayList<>());
        // The controller is given the refresh layout, adapter, list and empty-state view it works
        // with.
        relationOrderController = new RelationOrderController(RelationOrderActivity.this, smartRefreshLayout, adapter, recyclerView,
                noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));

        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * loadData gets true for a pull and false from onLoadMoreRequested when the list end is
     * reached.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //加载数据
        relationOrderController.loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        relationOrderController.loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the typed adapter field; the parameter is the same adapter, since this
        // activity registered itself on it.
        RelationOrder.EmbeddedBean.ContentBean contentBean = this.adapter.getItem(position);
        if (contentBean.getStatus() == -1 || contentBean.getStatus() == 5) {
            //商品已下架，不能选择
            WpToast.l(RelationOrderActivity.this, getString(R.string.release_note_goods_lower_shelf));
            return;
        }
        // Only a stock of exactly zero is refused. An item that passes both checks is returned.
        if (contentBean.getStock() == 0) {
            //商品已售罄，不能选择
            WpToast.l(RelationOrderActivity.this, getString(R.string.release_note_goods_sell_out));
            return;
        }
        // Only the title, goods id, icon and shop id are copied; every other field of the returned
        // object keeps its default.
        BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX data = new BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX();
        data.setTitle(contentBean.getGoodsName());
        data.setGoodsId(contentBean.getGoodsId());
        data.setIcon(contentBean.getGoodsImg());
        data.setShopId(contentBean.getShopId());

        //返回商品信息
        setResult(RESULT_OK, new Intent().putExtra("goodsInfo", JSON.toJSONString(data)));
        // setResult comes before finish so that RelationGoodsActivity receives the data in
        // onActivityResult under request code 100.
        finish();
    }
}
