/*
 * Binds each goods line of one order for mode 2 of EvaluateCenterAdapter, using the same row
 * layout as EvaluateCenterChildAdapter. Rows show the image, name, price and quantity and open the
 * goods detail route when tapped. The button depends on each line's own action and comment status
 * rather than on mType: a line with both at 0 offers a first evaluation, and any other line offers
 * a follow-up with the earned points shown. Both buttons route with the parent order serialized to
 * JSON plus the row's position in this order's line list.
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

public class EvaluateSuccessChildAdapter extends BaseQuickAdapter<NewOrderListInfo.EmbeddedBean.OrderInfoesBean.OrderItemListBean, BaseViewHolder> {
    private int mType;
    /**
     * Parent order of these lines; every button press serializes it whole.
     */
    private NewOrderListInfo.EmbeddedBean.OrderInfoesBean orderInfoesBean;
    private int allSize;

    public EvaluateSuccessChildAdapter(@Nullable List data, int actionType, NewOrderListInfo.EmbeddedBean.OrderInfoesBean bean, int allSize) {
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
        // The image is loaded, then each corner is rounded to 2dp converted to pixels.
        BaseImageLoaderUtils.getInstance().loadDefaltImage(mContext, mImg, item.getGoodsImg());
        mImg.setLeftBottomRadius(SHelper.dp2px(mContext, 2));

        mImg.setLeftTopRadius(SHelper.dp2px(mContext, 2));
        mImg.setRightTopRadius(SHelper.dp2px(mContext, 2));
        mImg.setRightBottomRadius(SHelper.dp2px(mContext, 2));
        TextView goodsName = helper.getView(R.id.tv_child_goods_name);
        TextView mGoodsPrice = helper.getView(R.id.tv_child_goods_price);
        TextView mGoodsCount = helper.getView(R.id.tv_child_goods_count);
        Button mButton = helper.getView(R.id.button_evaluate_has_gift_center);
        TextView itemFirstHint = helper.getView(R.id.tv_item_first_hint);
        TextView itemSecondHint = helper.getView(R.id.tv_item_second_hint);

        goodsName.setText(item.getGoodsName());
        // The price falls back to the discount price when it is null or empty.
        if (!Preconditions.isNullOrEmpty(item.getPrice())) {
            mGoodsPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getPrice());
        } else {
            mGoodsPrice.setText(mContext.getString(R.string.comm_app_rmb) + item.getDiscountPrice());
        }

        // Quantity uses a literal multiplication sign, so a count of 2 displays as ×2.
        mGoodsCount.setText("×" + item.getGoodsCount());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty goods link, the detail URL is built from the goods id; otherwise
                // the stored link is passed under the url key.
                if (Preconditions.isNullOrEmpty(item.getGoodsLink())) {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.shop.example/gds/goods-sqrs/" + item.getGoodsId());

                } else {
                    RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", item.getGoodsLink());
                }
            }
        });

        // Only action 0 together with comment status 0 counts as not yet evaluated; action 0 with
        // status 2, or action 1 with status 0, both take the follow-up branch.
        if (item.getAction()==0&&item.getCommentStatus()==0) {
            mButton.setText("评价有礼");
            // A recycled row may still show an evaluated item's hints.
            itemFirstHint.setText("");
            itemSecondHint.setText("");
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsBean", GsonUtils.toJson(orderInfoesBean));
                    // Read at click time, this is the row's index in this order's line list, which
                    // matches the serialized order's item list.
                    bundle.putInt("position", helper.getAdapterPosition());
                    RouterCommonUtils.startParamsActivity("/moudleshoping/evaluate/commitEvaluate", bundle);
                }
            });

        }else {

            //已评价 成功

                mButton.setText("追评");

                // Shows the line's earned comment points and the follow-up hint, both in gray.
                itemFirstHint.setText("已获得" + item.getCommentIntegral() + "积分");
                itemFirstHint.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));
                itemSecondHint.setText("追评可再得5积分");
                itemSecondHint.setTextColor(mContext.getResources().getColor(R.color.font_gary_999));

                // Routes to the review screen with the same bundle keys as the first-evaluation
                // button.
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsBean", GsonUtils.toJson(orderInfoesBean));
                        bundle.putInt("position", helper.getAdapterPosition());
                        RouterCommonUtils.startParamsActivity("/moudel_shopping_evaluate/review", bundle);
                    }
                });
            }
        }

}
