/*
 * Binds one nearby shop row: logo with a resting overlay when closed, name, goods count, distance,
 * a horizontal strip of its goods and the header tap that opens the shop page. Open state comes
 * from the business hours through RxTimeTool.compare, and the distance unit is picked by size. The
 * goods strip gets a fresh NearShopGoodsAdapter on each bind, handed this shop so its tiles can
 * open it. Rows after the first get a 10dp top margin to space shops apart.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopGoodsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 类描述 ：附近的店铺主要列表的适配器
 */

public class NearShopAdapter extends BaseQuickAdapter<ShopDownStairsBean.EmbeddedBeanX.ContentBean, BaseViewHolder> {
    public NearShopAdapter(int layoutResId, @Nullable List<ShopDownStairsBean.EmbeddedBeanX.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDownStairsBean.EmbeddedBeanX.ContentBean item) {
        CircleImageView item_head = helper.getView(R.id.near_shop_main_avatar);
        CircleImageView item_rest = helper.getView(R.id.near_shop_main_rest);
        // without business hours or on a parse error the shop counts as open
        boolean isOpen = true;
        if (TextUtils.isEmpty(item.getBusinessStartHours())||TextUtils.isEmpty(item.getBusinessEndHours())){
            isOpen = true;
        }else{
            try {
                // The shop counts as closed when compare returns true for the start hours or false
                // for the end hours; every other combination leaves it open.
                if (RxTimeTool.compare( item.getBusinessStartHours())||!RxTimeTool.compare(item.getBusinessEndHours())){
                    isOpen = false;
                }else{
                    isOpen = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isOpen = true;
            }
        }

        // Both branches load the same logo; only the resting overlay differs, and it is set each
        // time because holders are recycled.
        if (isOpen) {
            item_rest.setVisibility(View.GONE);
            //使用Glide加载图片
            Glide.with(mContext)
                    .load(item.getLogo())
                    .placeholder(R.mipmap.near_shop_avatar_default)
                    .error(R.mipmap.near_shop_avatar_default)
                    .into(item_head);
        } else {
            item_rest.setVisibility(View.VISIBLE);
            //使用Glide加载图片
            Glide.with(mContext)
                    .load(item.getLogo())
                    .placeholder(R.mipmap.near_shop_avatar_default)
                    .error(R.mipmap.near_shop_avatar_default)
                    .into(item_head);
        }
        helper.setText(R.id.near_shop_main_name, item.getName());
        helper.setText(R.id.near_shop_main_num, "在售商品" + item.getCount() + "件");
        TextView distance = helper.getView(R.id.near_shop_main_distance);
        // Distance is read as a float; below 1000 it is rounded to a whole number with Math.rint
        // and shown with m, otherwise divided by 1000 and shown with km, e.g. 2500 becomes 2.5
        // before formatting.
        if (ConverterUtils.toFloat(item.getDistance()) < 1000) {
            distance.setText("距" + CharacterUtils.roundByScale(Math.rint(ConverterUtils.toDouble(CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance())))))+"m");
        } else {
            distance.setText("距" + CharacterUtils.roundByScale(ConverterUtils.toDouble(CharacterUtils.regularizePrice(ConverterUtils.toFloat(item.getDistance()) / 1000)))+"km");
        }
        RecyclerView goodsRv = helper.getView(R.id.near_shop_main_rv);
        RelativeLayout mainRl = helper.getView(R.id.rl_near_shop_item_top);
        LinearLayout rvParent = helper.getView(R.id.near_shop_main_rv_parent);
        // A null or empty goods list hides both the strip and the top block that carries the tap
        // target, so such a shop leaves no tappable header.
        if (item.get_embedded().getGoodsInfoViewList() == null || item.get_embedded().getGoodsInfoViewList().size() <= 0) {
            rvParent.setVisibility(View.GONE);
            SHelper.gone(mainRl);
        } else {
            rvParent.setVisibility(View.VISIBLE);
            SHelper.vis(mainRl);
            // Layout manager and adapter are replaced on every bind, so a recycled strip never
            // keeps the previous shop's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            goodsRv.setHasFixedSize(true);
            goodsRv.setFocusable(false);
            goodsRv.setLayoutManager(linearLayoutManager);
            List<ShopDownStairsBean.EmbeddedBeanX.ContentBean.EmbeddedBean.GoodsInfoViewListBean> goodsInfoViewList = item.get_embedded().getGoodsInfoViewList();
            NearShopGoodsAdapter mAdapter = new NearShopGoodsAdapter(R.layout.module_shoppingguide_item_near_shop_goods, goodsInfoViewList, item);
            goodsRv.setAdapter(mAdapter);
        }
        LinearLayout main_parent = helper.getView(R.id.near_shop_main_parent);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int bottom = SHelper.dp2px(mContext, 10);
        // The first row gets no top margin, every other row 10dp in pixels, through fresh
        // LayoutParams that replace whatever the view had.
        if (helper.getAdapterPosition() == 0) {
            mParams.setMargins(0, 0, 0, 0);
            main_parent.setLayoutParams(mParams);
        } else {
            mParams.setMargins(0, bottom, 0, 0);
            main_parent.setLayoutParams(mParams);
        }
        // Opens the shop's goods page with an empty gid, while tiles in the goods strip pass their
        // goods id.
        mainRl.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NearShopGoodsActivity.class);
            intent.putExtra("shopId", ""+item.getId());
            intent.putExtra("gid", "");
            mContext.startActivity(intent);
        });

    }


}
