/*
 * Renders each home-page group-buy block as a half-height banner image, an optional label, and a
 * horizontal strip of goods built with HomeMainActPinGoodsAdapter. Tapping the banner opens a web
 * page or a route chosen by the item's jump type. Tapping a goods cell opens the goods-detail
 * route. Both taps then log a tracking record through CollectionUtils, and its position id comes
 * from one of three string arrays picked by the block's adapter row. The listeners are set up
 * inside convert and read the row from the view holder when the tap happens, so rows that move
 * after binding report their current slot.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RoundCornersTransformation;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;

import java.util.List;

/**
 * 功能描述: 拼团首页
 */

public class HomeMainActPinAdapter extends BaseQuickAdapter<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean, BaseViewHolder> {


    /**
     * Row of the block that was last tapped, set by either listener just before it picks the
     * tracking array; it is shared across every row bound by this adapter.
     */
    private int bigPosition;
    /**
     * Holds the holder from the most recent convert call; the listeners below capture the convert
     * parameter of the same name, which shadows this field, so they do not read it.
     */
    private BaseViewHolder helper;

    public HomeMainActPinAdapter(int layoutResId, @Nullable List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean entity) {
        this.helper = helper;
        ImageView imageView = helper.getView(R.id.home_main_pin_iv);
        RelativeLayout subjectlayout = helper.getView(R.id.home_pin_subject_layout);
        TextView subjectTextView = helper.getView(R.id.home_pin_subject_tv);
        //圆角 统一图片处理
        int px = SHelper.dp2px(mContext, 5);
        //圆角 统一图片处理
        RoundCornersTransformation roundCornersTransformation=new RoundCornersTransformation(mContext,px, RoundCornersTransformation.CornerType.ALL);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(entity.getImage()).transform(roundCornersTransformation)).placeholder(R.mipmap.default_img_2_1)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .error(R.mipmap.default_img_2_1))
                . into(imageView);
        // The listener is recreated on every bind, so a recycled view always acts on the entity it
        // currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面
                bigPosition = helper.getAdapterPosition();
                // Jump types 1, 3, 4 and 5 each open a different destination; any other value
                // opens nothing, but the tracking record below is still committed.
                if("1".equals(entity.getJumpType())){
                    mContext.startActivity(new Intent(mContext, BaseX5WebActivity.class)
                            .putExtra("url", entity.getJumpParameter())
                            .putExtra("title", entity.getUrlTitle())
                    );
                }else if ("3".equals(entity.getJumpType())){
                    //商品
                    ARouter.getInstance().build("/moduleShopping/goodsDetail")
                            .withString("url",entity.getGoodsLink())
                            .navigation();
                }else if ("4".equals(entity.getJumpType())){
                    //店铺
                    RouterCommonUtils.startParameterActivity("/moduleShopping/Shop_home","shopId",entity.getJumpShopId());
                }else if ("5".equals(entity.getJumpType())){
                    //周边店铺商品
                    ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity")
                            .withString("shopId",entity.getJumpShopId())
                            .navigation();
                }

                // Rows 0, 1 and 2 map to arrays home_special_position_id_1, _2 and _3; any other
                // row keeps the _1 array this line loads, so a fifth block reports the same ids as
                // the first.
                String[] stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_1);
                switch (bigPosition){
                    case 0:
                        stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_1);
                        break;
                    case 1:
                       stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_2);
                        break;
                    case 2:
                        stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_3);
                        break;
                }
                // A banner tap always logs element 0 of the chosen array, because the goods cells
                // use elements from index 1 upward.
                CollectionUtils.with(mContext)
                        .setPositionId(stringposition[0])
                        .setGoodsId(entity.getGoodsId())
                        .setShopId(entity.getShopId())
                        .setChunnelId(entity.getChunnelEntranceId())
                        .setCategoryId(entity.getGoodsCategoryId())
                        .setChunnelId(entity.getId())
                        .setName(entity.getName())
                        .commit();
            }
        });
        //标签
        if (!Preconditions.isNullOrEmpty(entity.getLabel())) {
            // A null or empty label hides the whole label container, not just its text, so no
            // empty badge is drawn over the image.
            subjectlayout.setVisibility(View.VISIBLE);
            subjectTextView.setText(entity.getLabel());
        } else {
            subjectlayout.setVisibility(View.GONE);
        }
        // The banner spans the screen width less 20dp, at a 2:1 ratio; for example, a 1080px
        // screen where 20dp is 60px gives 1020px wide and 510px tall.
        int scrrenWidth = SHelper.getScrrenWidth((Activity) mContext)- SHelper.dp2px(mContext, 20);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width =scrrenWidth;
        layoutParams.height = scrrenWidth/2;
        imageView.setLayoutParams(layoutParams);

        RecyclerView recyclerView=helper.getView(R.id.home_main_pin_rv);

        // The goods strip is shown only when the list is non-null and non-empty; otherwise it is
        // set to GONE so a recycled row does not keep the strip of an earlier block.
        if(entity.getActivityGoods()!=null && entity.getActivityGoods().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(layoutManager);

            List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.ActivityGoodsBean> listGoods = entity.getActivityGoods();
            // A new child adapter is built on every bind, which ties it to this entity's goods
            // list; the click listener below reads from that same list by position.
            HomeMainActPinGoodsAdapter adapter = new HomeMainActPinGoodsAdapter(R.layout.module_shoppingguide_item_home_act_two,listGoods);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The goods-detail route gets the tapped goods' link, while the tracking
                    // fields below come from the parent block's entity rather than from the goods
                    // item.
                    ARouter.getInstance().build("/moduleShopping/goodsDetail")
                            .withString("url",listGoods.get(position).get_links())
                            .navigation();

                    // The block's row is read again at tap time, using the same three-array
                    // mapping as the banner click, with the same fallback to the _1 array for rows
                    // past 2.
                    bigPosition = helper.getAdapterPosition();
                    String[] stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_1);
                    switch (bigPosition) {
                        case 0:
                            stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_1);
                            break;
                        case 1:
                            stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_2);
                            break;
                        case 2:
                            stringposition = mContext.getResources().getStringArray(R.array.home_special_position_id_3);
                            break;
                    }
                    // Goods cell i logs element i+1 and is skipped when the array is too short;
                    // for example, with a 4-element array, cell 2 logs element 3 and cell 3 logs
                    // nothing.
                    if (stringposition.length > position + 1)
                        CollectionUtils.with(mContext)
                                .setPositionId(stringposition[position + 1])
                                .setGoodsId(entity.getGoodsId())
                                .setShopId(entity.getShopId())
                                .setChunnelId(entity.getChunnelEntranceId())
                                .setCategoryId(entity.getGoodsCategoryId())
                                .setChunnelId(entity.getId())
                                .setName(entity.getName())
                                .commit();
                }
            });
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }
}
