/*
 * Shows a titled block of related hot-sale goods for a note and passes item taps to a listener
 * supplied by the caller. getView inflates the layout, creates an empty RelationHotSaleAdapter
 * wired to this controller, and lays it out with a CustomGridLayoutManager built from the given
 * size. getView must be called before loadRecommendData, which fills that adapter from
 * GetRelationHotSaleTask.
 */
package com.jz.community.moduleshow.discovery.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomGridLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.RelationHotSaleAdapter;
import com.jz.community.moduleshow.discovery.task.GetRelationHotSaleTask;

import java.util.ArrayList;

public class RelationHotSaleController implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private RelationHotSaleAdapter adapter;
    private Context context;
    private LinearLayout header_layout;
    /**
     * This field stays null until setOnItemClickListener is called. onItemClick calls it without a
     * check, so a listener must be set before items can be tapped.
     */
    private OnItemClickListener onItemClickListener = null;

    public RelationHotSaleController(Context context) {
        this.context = context;
    }

    public View getView(int size) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_relation_goods, null);
        header_layout = inflate.findViewById(R.id.relation_header_layout);
        TextView title = inflate.findViewById(R.id.relation_layout_header_title);
        title.setText(context.getString(R.string.relation_header_hot_title));
        adapter = new RelationHotSaleAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView = inflate.findViewById(R.id.relation_recyclerView);
        CustomGridLayoutManager goodsLayoutManager = new CustomGridLayoutManager(context, size);
        recyclerView.setLayoutManager(goodsLayoutManager);
        recyclerView.setAdapter(adapter);

        return inflate;
    }


    /**
     * 请求推荐商品数据
     */
    public void loadRecommendData(String blogId) {
        // Only a non-empty result with embedded content reveals the header layout and replaces the
        // list; otherwise the view stays as it was inflated.
        GetRelationHotSaleTask getRelationHotSaleTask = new GetRelationHotSaleTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                BaseGoodsInfo baseGoodsInfo = (BaseGoodsInfo) data;
                if (!Preconditions.isNullOrEmpty(baseGoodsInfo) && !Preconditions.isNullOrEmpty(baseGoodsInfo.get_embedded())) {
                    SHelper.vis(header_layout);
                    adapter.setNewData(baseGoodsInfo.get_embedded().getContent());
                }
            }
        });
        // Always requests page 0 for the given note id, so there is no paging here.
        getRelationHotSaleTask.execute(ConverterUtils.toString(0), blogId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this controller's own adapter, which is the one getView registered
        // for clicks.
        BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX hotSaleBean = this.adapter.getItem(position);
        onItemClickListener.onItemClick(hotSaleBean);
    }
    public interface OnItemClickListener {
        void onItemClick(BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX relationInfoBean);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
