/*
 * Binds one row per order in the evaluation centre list: the shop name, the total price, and a
 * nested RecyclerView of that order's goods. mType picks the mode: 0 and 1 bind the same shop
 * header and use EvaluateCenterChildAdapter, while 2 adds position-based hint banners and uses
 * EvaluateSuccessChildAdapter. In mode 2 the constructor registers this adapter with the hosting
 * EvaluateSuccessActivity, which pushes a position back through getSize. That value drives the
 * banners and is handed to every child adapter built afterwards. convert must call setShopName
 * before bindChildItem, because the first stores the row's child RecyclerView in childRv for the
 * second.
 */
package com.jz.community.moduleshopping.evaluate.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.evaluate.ui.activity.EvaluateSuccessActivity;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class EvaluateCenterAdapter extends BaseQuickAdapter<NewOrderListInfo.EmbeddedBean.OrderInfoesBean, BaseViewHolder> implements EvaluateSuccessActivity.AddAllSizeLisrenner {
    private int mType;
    private RecyclerView childRv;
    private EvaluateCenterChildAdapter mEvaluateCenterChildAdapter;
    private Activity mActivity;
    private EvaluateSuccessChildAdapter mChildAdapter;

    /**
     * Row position received through getSize; it is 0 until that callback arrives and is read at
     * bind time.
     */
    private int goodsPositon;

    /**
     * actionType becomes mType. When it is 2 the Activity must be an EvaluateSuccessActivity, or
     * the cast below throws ClassCastException; allSize is not stored.
     */
    public EvaluateCenterAdapter(Activity mActivity, @Nullable List data,int actionType,int allSize) {
        super(R.layout.module_shopping_no_evaluate_center_item, data);
        this.mType=actionType;
        this.mActivity=mActivity;
        if (mType == 2){
            /**
             * 获取所有的size
             * */
            ((EvaluateSuccessActivity) mActivity).setSize(this);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderListInfo.EmbeddedBean.OrderInfoesBean item) {
        setShopName(helper,item);

        bindChildItem(item,mType);

    }

    public void setShopName(BaseViewHolder helper,NewOrderListInfo.EmbeddedBean.OrderInfoesBean item){
        View shopline = helper.getView(R.id.view_center_no_evaluate_divide);
        // Kept in a field so bindChildItem can reach it; it refers to the nested list of whichever
        // row was bound last.
        childRv = helper.getView(R.id.no_evaluate_child_rv);
        TextView otherHint=helper.getView(R.id.tv_shop_other_hint);
        TextView shopName = helper.getView(R.id.tv_shop_name);
        TextView mPrice = helper.getView(R.id.tv_goods_all_price);
        Button mButton= helper.getView(R.id.button_review_evaluate_center);
        TextView mHint=helper.getView(R.id.tv_evaluate_success_item);

        // Modes 0 and 1 bind the same way: no divider or banner, the shop name, a total built from
        // the label, the currency string and the real price, and an INVISIBLE button that still
        // takes up its space.
        if (mType==0){

            shopline.setVisibility(View.GONE);
            otherHint.setVisibility(View.GONE);
            shopName.setText(item.getShopName());
            mPrice.setText("合计:"+mContext.getString(R.string.comm_app_rmb)+ item.getRealPrice());
            mButton.setVisibility(View.INVISIBLE);
            mHint.setVisibility(View.GONE);
        }else if (mType==1){
            otherHint.setVisibility(View.GONE);
            shopline.setVisibility(View.GONE);
            shopName.setText(item.getShopName());
            mPrice.setText("合计:"+mContext.getString(R.string.comm_app_rmb)+ item.getRealPrice());
            mButton.setVisibility(View.INVISIBLE);
            mHint.setVisibility(View.GONE);
        }else if (mType==2){
            shopline.setVisibility(View.GONE);
            mHint.setVisibility(View.VISIBLE);
            // The continue-evaluating banner needs goodsPositon between 1 and 5 and the row above
            // it, and then appears only on row 1. Example with goodsPositon 3: row 1 gets that
            // banner, rows 0 and 2 none, row 3 fails the test and gets the follow-up banner below,
            // rows 4 and on none. With goodsPositon 7 the test fails for every row, so only row 7
            // gets a banner.
            if (goodsPositon!=0 && goodsPositon<=5 && helper.getAdapterPosition() <goodsPositon){
                if (helper.getAdapterPosition()==1){
                    otherHint.setVisibility(View.VISIBLE);
                    otherHint.setText("~继续评价，可多得积分哟~");
                    otherHint.setBackgroundColor(mContext.getResources().getColor(R.color.menu_id_gray));
                }else {
                    otherHint.setVisibility(View.GONE);

                }
            }else {
                shopline.setVisibility(View.GONE);
                // While goodsPositon is still 0, this puts the follow-up banner on row 0.
                if (helper.getAdapterPosition() == goodsPositon) {
                    otherHint.setVisibility(View.VISIBLE);
                    otherHint.setText("这些宝贝等待追评");
                    otherHint.setBackgroundColor(mContext.getResources().getColor(R.color.font_gary_f5));
                }else {
                    otherHint.setVisibility(View.GONE);
                }
            }

            //如果是评价成功
            shopName.setText(item.getShopName());
            mPrice.setText("合计:"+mContext.getString(R.string.comm_app_rmb)+ item.getRealPrice());
            mButton.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Builds a fresh LinearLayoutManager and child adapter on every bind, so the nested list is
     * rebuilt from item's order item list each time the row is bound. The two adapter fields
     * therefore hold only the most recent bind's adapter; action becomes the child's mode.
     */
    public void bindChildItem(NewOrderListInfo.EmbeddedBean.OrderInfoesBean item, int action) {
        LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(mContext);

        childRv.setLayoutManager(mLinearLayoutManager);

        //区分是否是 待评价 已评价
        if (mType==2){
            mChildAdapter = new EvaluateSuccessChildAdapter(item.getOrderItemList(), action,item,goodsPositon);
            childRv.setAdapter(mChildAdapter);
        }else {
            mEvaluateCenterChildAdapter = new EvaluateCenterChildAdapter(item.getOrderItemList(), action,item,goodsPositon);
            childRv.setAdapter(mEvaluateCenterChildAdapter);
        }
    }

    @Override
    public void getSize(int positon) {
        // Callback for the registration made in the constructor; it stores the value without
        // notifying the adapter, so only rows bound afterwards see it.
        this.goodsPositon=positon;
    }
}
