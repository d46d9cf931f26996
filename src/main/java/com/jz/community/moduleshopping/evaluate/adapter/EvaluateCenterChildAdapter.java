/*
 * Binds each goods line of one order for modes 0 and 1 of EvaluateCenterAdapter. Every row shows
 * the image with 2dp corners, the name, the price and the quantity, and opens the goods detail
 * route when tapped. mType decides the button: 0 offers a first evaluation, and 1 offers a
 * follow-up unless the line already has one. Both buttons route with the whole parent order
 * serialized to JSON plus the row's position, so the receiving screen can find the line inside
 * that order's item list.
 */
package com.jz.community.moduleshopping.evaluate.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.widget.XCRoundRectImageView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

import java.util.List;

public class EvaluateCenterChildAdapter extends BaseQuickAdapter<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean, BaseViewHolder> {
    private int mType;
    /**
     * Parent order of every line in this list; each button press serializes it whole.
     */
    private NewOrderListInfo.EmbeddedBean.OrderInfoesBean orderInfoesBean;
    private int allSize;

    public EvaluateCenterChildAdapter(@Nullable List data, int actionType, NewOrderListInfo.EmbeddedBean.OrderInfoesBean bean, int allSize) {
        super(R.layout.module_shopping_no_evaluate_child_item, data);
        this.mType = actionType;
        this.orderInfoesBean = bean;
        this.allSize=allSize;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean item) {
        XCRoundRectImageView mImg = helper.getView(R.id.evaluate_child_goods_image);
        // The image is loaded first, then each corner radius is set to 2dp converted to pixels for
        // the current density.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext,mImg, item.getGoodsImg());
        mImg.setLeftBottomRadius(SHelper.dp2px(mContext,2));
        mImg.setLeftTopRadius(SHelper.dp2px(mContext,2));
        mImg.setRightTopRadius(SHelper.dp2px(mContext,2));
        mImg.setRightBottomRadius(SHelper.dp2px(mContext,2));
        TextView goodsName = helper.getView(R.id.tv_child_goods_name);
        TextView mGoodsPrice = helper.getView(R.id.tv_child_goods_price);
        TextView mGoodsCount = helper.getView(R.id.tv_child_goods_count);
        TextView itemFirstHint=helper.getView(R.id.tv_item_first_hint);
        TextView itemSecondHint=helper.getView(R.id.tv_item_second_hint);
        Button mButton= helper.getView(R.id.button_evaluate_has_gift_center);

        goodsName.setText(item.getGoodsName());

        // Shows the price when it is non-empty and otherwise falls back to the discount price;
        // both get the currency prefix from resources.
        if(!Preconditions.isNullOrEmpty(item.getPrice())){
            mGoodsPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getPrice());
        }else{
            mGoodsPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getDiscountPrice());
        }

        // Quantity is prefixed with the multiplication-sign string resource.
        mGoodsCount.setText(mContext.getString(R.string.comm_app_multiplication) + item.getGoodsCount());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no goods link, the detail URL is built by appending the goods id to a fixed
                // goods path; otherwise the stored link is passed unchanged under the url key.
                if (Preconditions.isNullOrEmpty(item.getGoodsLink())) {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.shop.example/gds/goods-sqrs/" + item.getGoodsId());

                } else {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", item.getGoodsLink());
                }
            }
        });

        // Mode 0 offers a first evaluation through the commit-evaluation route.
        if (mType==0){
            mButton.setText("评价有礼");
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putString("goodsBean", GsonUtils.toJson(orderInfoesBean));
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // index in this order's line list, which is the same index in the serialized
                    // order's item list.
                    bundle.putInt("position",helper.getAdapterPosition());
                    RouterCommonUtils.startParamsActivity("/moudleshoping/evaluate/commitEvaluate", bundle);
                }
            });
        }else if (mType==1){

            //判断是否追评
            if (item.getCommentStatus()==2 && item.getAction()==1){
                //已追评
                mButton.setVisibility(View.GONE);
                // A line with comment status 2 and action 1 already has a follow-up, so the button
                // is hidden and only the earned points show. The second hint goes INVISIBLE, not
                // GONE, so the row keeps its height.
                itemFirstHint.setText("已获得" + item.getCommentIntegral() + "积分");
                itemFirstHint.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                itemSecondHint.setVisibility(View.INVISIBLE);

            }else {

                //未追评

                // A recycled row may have hidden these for an item already followed up.
                mButton.setVisibility(View.VISIBLE);
                itemSecondHint.setVisibility(View.VISIBLE);
                mButton.setText("追评");

                // Any other status or action combination shows both hints: the points already
                // earned and the fixed follow-up text.
                itemFirstHint.setText("已获得"+item.getCommentIntegral()+"积分");
                itemFirstHint.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                itemSecondHint.setText("追评可再得5积分");
                itemSecondHint.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));

                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsBean", GsonUtils.toJson(orderInfoesBean));
                        // Same bundle keys as the first-evaluation button, but routed to the
                        // review screen.
                        bundle.putInt("position",helper.getAdapterPosition());
                        RouterCommonUtils.startParamsActivity("/moudel_shopping_evaluate/review", bundle);
                    }
                });
            }

        }
    }

}
