/*
 * Shows reward records grouped by month: each outer row has a month header with a total amount and
 * order count, plus an inner list of orders drawn by RewardItemAdapter. The reward status given at
 * construction is passed to every inner adapter, which uses it to choose its status texts. Clicks
 * on an inner order are forwarded to this adapter's single listener together with the outer row's
 * position, so the host can tell which month and which order was tapped.
 */
package com.jz.community.modulemine.push_hand.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.bean.PushRewardList;

import java.util.List;

/**
 * 奖励明细
 */
public class RewardAdapter extends BaseQuickAdapter<PushRewardList.EmbeddedBean, RewardAdapter.CustomViewHolder> implements RewardItemAdapter.OnClickListener {
    private Context             context;
    private int                 position;
    private OnClickListener     onClickListener;
    private RewardItemAdapter   itemAdapter;
    /**
     * Passed unchanged to each RewardItemAdapter, where 0 selects the already-rewarded display.
     */
    private int                 rewordStatus;//奖励状态

    public RewardAdapter(Context context, List<PushRewardList.EmbeddedBean> list, int type) {
        super(R.layout.layout_push_reward_item, list);
        this.context = context;
        this.rewordStatus = type;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(final CustomViewHolder helper, final PushRewardList.EmbeddedBean item) {
        position = helper.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            // The header shows only when month is neither the literal text "null" nor empty;
            // otherwise the whole header layout is hidden.
            if(!"null".equals(item.getMonth()) && !Preconditions.isNullOrEmpty(item.getMonth())){
                SHelper.vis(helper.layout);
                helper.time.setText(item.getMonth());
                // The header totals come from the first order of the month and are read only after
                // the emptiness check, so get(0) has an element; with no orders, amount and count
                // keep the recycled holder's old text.
                if(!Preconditions.isNullOrEmpty(item.getContent())){
                    helper.money.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getContent().get(0).getSumShareMoney())));
                    helper.number.setText(ConverterUtils.toString(ConverterUtils.toInt(item.getContent().get(0).getCountNum())));
                }
            }else{
                SHelper.gone(helper.layout);
            }

            //订单列表内容
            itemAdapter = new RewardItemAdapter(context, item.getContent(),rewordStatus);
            // A new child adapter and layout manager are built on every bind. A listener tied to
            // this row receives the child clicks and forwards them with this row's position.
            itemAdapter.setOnClickListener(new RewardItemAdapter.OnClickListener() {
                @Override
                public void onClick(int parentPosition, int viewType, PushRewardList.EmbeddedBean.ContentBean content) {
                    // Forwarded arguments, in order: this outer row's current position, the inner
                    // row position, the clicked inner view's id, and the order bean.
                    // onClickListener must be set before any click.
                    onClickListener.onClick(helper.getAdapterPosition(), parentPosition, viewType, content);
                }
            });
            // A fresh LinearLayoutManager is set on every bind, so the inner list lays out as a
            // vertical list.
            helper.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            helper.recyclerView.setAdapter(itemAdapter);
        }
    }


    @Override
    public void onClick(int parentPosition, int viewType, PushRewardList.EmbeddedBean.ContentBean content) {
        onClickListener.onClick(position, parentPosition, viewType, content);
    }

    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout     layout;//订单信息
        private TextView         time;//时间
        private TextView         money;//金额
        private TextView         number;//订单量
        private RecyclerView     recyclerView;//订单列表

        public CustomViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.fragment_push_hand_reward_item_layout);
            time = view.findViewById(R.id.fragment_push_hand_reward_item_time);
            money = view.findViewById(R.id.fragment_push_hand_reward_item_money);
            number = view.findViewById(R.id.fragment_push_hand_reward_item_number);
            recyclerView = view.findViewById(R.id.fragment_push_hand_reward_item_recyclerView);
        }
    }

    /**
     * Implementations should read the arguments by position: outer row position, inner row
     * position, clicked view id, then the order.
     */
    public interface OnClickListener {
        void onClick(int viewType, int parentPosition, int childPosition, PushRewardList.EmbeddedBean.ContentBean content);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
