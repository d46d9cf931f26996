/*
 * Builds a two-column grid of hot goods for a feature page and opens a goods detail screen when an
 * item is tapped. getView inflates the layout, creates the adapter with an empty list and adds a
 * title header, so it must run before setData, which reuses that adapter and the title text view.
 * The class is itself the adapter's click listener and turns each tapped item's self link into a
 * navigation request.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.farmer.adapter.FeatureAdapter;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureShop;

import java.util.ArrayList;
import java.util.List;

public class FeatureHotGoodsUtils implements FeatureAdapter.OnClickListener{
    private TextView textView;
    private LinearLayout titleLayout;
    private RecyclerView recyclerView;
    private Context context;
    private FeatureAdapter adapter;

    public FeatureHotGoodsUtils(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and replaces the stored adapter, so setData only reaches the
     * grid returned by the most recent call.
     */
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_feature_hot_goods, null);
        List<FeatureShop.EmbeddedBeanXX.ContentBeanX> list = new ArrayList<>();
        adapter = new FeatureAdapter(list);
        recyclerView = view.findViewById(R.id.feature_hot_goods_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        View titleView = getTitleView();
        adapter.addHeaderView(titleView);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that an enclosing scroll container scrolls the whole
        // grid.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    /**
     * Needs getView to have run first, because adapter and textView are only assigned there.
     */
    public void setData(List<FeatureShop.EmbeddedBeanXX.ContentBeanX> data) {
        SHelper.vis(textView);
        adapter.setNewData(data);
    }

    /**
     * Stores the title layout and text view in fields; the margins of 10 on the left and top are
     * pixel values set in code.
     */
    private View getTitleView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_item_title, null);
        titleLayout = view.findViewById(R.id.farmer_list_title_layout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 0, 0);
        view.setLayoutParams(layoutParams);
        textView = view.findViewById(R.id.farmer_list_title);
        textView.setText(context.getString(R.string.farmer_hot_goods));
        return view;
    }

    @Override
    public void onClick(int storePosition, int position, FeatureShop.EmbeddedBeanXX.ContentBeanX data) {
        // The item's self link becomes the "url" parameter of the goods detail route;
        // storePosition and position are not used.
        String detailHref = data.get_links().getSelf().getHref();
        RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", detailHref);
    }
}
