/*
 * Binds the orders of one reward month to rows showing goods image, title, price, count, buyer
 * nickname, reward amount and order state. On each bind, convert first fills the plain fields and
 * resets the no-reward and invalid marks. It then sets status texts by the reward status given at
 * construction and runs the order-status mapping when that status is non-zero. Finally it applies
 * the cancel flag, whose visibility settings win because they come last. Row taps go to the single
 * registered listener, and a tap on the tips icon opens an anchored popup with the refunded count
 * and amount.
 */
package com.jz.community.modulemine.push_hand.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.bean.enums.OrderStatusType;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.tipsview.TriangleTipsPopupHelper;
import com.jz.community.commview.view.tipsview.TriangleTipsView;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.bean.PushRewardList;

import java.util.List;

/**
 * 订单列表适配器
 */
public class RewardItemAdapter extends BaseQuickAdapter<PushRewardList.EmbeddedBean.ContentBean, RewardItemAdapter.CustomViewHolder> {
    /**
     * Used for image loading and most string lookups; the rest use mContext from the base class.
     */
    private Context                          context;
    private OnClickListener                  onClickListener;
    private int                              position;
    /**
     * 0 means already rewarded: rows show the payment time and the rewarded label and skip the
     * order-status mapping. Any other value shows the waiting label and maps the order status.
     */
    private int                              rewordStatus;//奖励状态

    public RewardItemAdapter(Context context, List<PushRewardList.EmbeddedBean.ContentBean> list, int rewordStatus) {
        super(R.layout.layout_push_reward_item_child, list);
        this.context = context;
        this.rewordStatus = rewordStatus;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(final CustomViewHolder helper, final PushRewardList.EmbeddedBean.ContentBean item) {
        // Overwritten on every bind.
        position = helper.getAdapterPosition();
        if (!Preconditions.isNullOrEmpty(item)) {
            if (Preconditions.isNullOrEmpty(item.getGoodsIcon())) {
                // Rows without a goods icon URL show the launcher icon instead.
                helper.imageView.setImageResource(R.mipmap.ic_launcher);
            } else {
                BaseImageLoaderUtils.getInstance().loadDefaltImage(context, helper.imageView, item.getGoodsIcon());
            }
            helper.title.setText(item.getGoodsTitle());
            // Price and, below, the actual reward are parsed to doubles and rounded by
            // CharacterUtils; the goods count is parsed to an int and printed back.
            helper.prise.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getGoodsPrice())));
            helper.number.setText(ConverterUtils.toString(ConverterUtils.toInt(item.getGoodsCount())));
            // Both marks are reset first so a recycled holder does not carry them over; later
            // steps show them again only when the order state or cancel flag calls for it.
            SHelper.gone(helper.no_reward, helper.invalidLayout);
            //判断是否已奖励
            if (!Preconditions.isNullOrEmpty(item.getActualReward())) {
                // The reward block shows only when an actual reward value exists; the order-status
                // and cancel steps that follow may hide it again.
                SHelper.vis(helper.reward_layout);
                helper.money.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getActualReward())));
            } else {
                SHelper.gone(helper.reward_layout);
            }
            helper.name.setText(item.getUserWeChatNickname());

            //状态显示
            if(rewordStatus==0){
                // In the rewarded case the order status line holds the payment time instead of a
                // state text.
                helper.order_status.setText(item.getPaymentTime());
                helper.status.setText(mContext.getString(R.string.push_hand_already_reward));
            }else {
                // This branch may overwrite order_status and the reward, no-reward and invalid
                // views according to the order state.
                helper.status.setText(mContext.getString(R.string.push_hand_wait_reward));
                //判断订单状态
                handleRewardIOrderStats(helper,item);
            }

            //判断是否被取消
            handleOrderCancel(helper,item);

            //跳转订单详情
            helper.parent_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the clicked row's position and the parent layout id.
                    // setOnClickListener must be called before a row is clicked.
                    onClickListener.onClick(helper.getAdapterPosition(), R.id.reward_item_child_parent_layout, item);
                }
            });

            //弹出收益扣减弹框
            helper.reward_tips_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is built on each tap of the tips icon.
                    showTipsDialog(helper,item);
                }
            });

        }
    }

    /**
     * 判断是否被取消
     */
    private void handleOrderCancel(CustomViewHolder helper, PushRewardList.EmbeddedBean.ContentBean item) {
        // Without a cancel flag only the tips icon is hidden, and the visibility set by earlier
        // steps stays.
        if(Preconditions.isNullOrEmpty(item.getOrderCancel())){
            SHelper.gone(helper.reward_tips_iv);
        }else{
            // "0" marks the order as invalid: tips icon and reward block hidden, no-reward text
            // and invalid overlay shown. "1" shows the tips icon and reward block and hides both
            // marks, overriding whatever the order-status step set. Any other non-empty value
            // changes nothing.
            if("0".equals(item.getOrderCancel())){
                SHelper.gone(helper.reward_tips_iv,helper.reward_layout);
                SHelper.vis(helper.no_reward,helper.invalidLayout);
            }else if("1".equals(item.getOrderCancel())){
                SHelper.vis(helper.reward_tips_iv,helper.reward_layout);
                SHelper.gone(helper.no_reward,helper.invalidLayout);
            }
        }
    }

    /**
     * 判断订单状态
     */
    private void handleRewardIOrderStats(CustomViewHolder helper,PushRewardList.EmbeddedBean.ContentBean item) {
        // With no order status the method returns and order_status keeps its previous text. Each
        // later branch compares the status string with an OrderStatusType code, and a status that
        // matches none also leaves order_status with the text from the holder's previous row.
        if(Preconditions.isNullOrEmpty(item.getOrderStatus())){
            return;
        }else{
            //已发货
            if(item.getOrderStatus().equals(OrderStatusType.ORDER_SHIPPED_STATUS.getOrderStatus())){
                helper.order_status.setText(context.getString(R.string.push_hand_wait_get));
            }
            //订单已完成
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_SUCCESS_STATUS.getOrderStatus())||
                    item.getOrderStatus().equals(OrderStatusType.ORDER_SUCCESS_EVALUATED_STATUS.getOrderStatus())){
                if(rewordStatus==0){
                    helper.order_status.setText(context.getString(R.string.push_hand_get_it));
                }else{
                    helper.order_status.setText(context.getString(R.string.push_hand_get_reward));
                }
            }

            //已接单
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_RECEIPT_STATUS.getOrderStatus())){
                helper.order_status.setText(context.getString(R.string.push_hand_wait_send));
            }
            //已支付
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_ALREADY_PAY_STATUS.getOrderStatus())){
                helper.order_status.setText(context.getString(R.string.push_hand_wait_acc));
            }
            //订单全部取消
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_USER_CLOSE_STATUS.getOrderStatus())||
                    item.getOrderStatus().equals(OrderStatusType.ORDER_MERCHANT_CLOSE_STATUS.getOrderStatus())||
                    item.getOrderStatus().equals(OrderStatusType.ORDER_SYSTEM_CLOSE_STATUS.getOrderStatus())||
                    item.getOrderStatus().equals(OrderStatusType.ORDER_MERCHANT_REFUSAL_CLOSE_STATUS.getOrderStatus())){
                // Fully closed orders (user, merchant, system or merchant-refused) show the
                // no-reward text and invalid overlay and hide the reward block.
                SHelper.vis(helper.no_reward);
                SHelper.vis(helper.invalidLayout);
                SHelper.gone(helper.reward_layout);
                helper.order_status.setText(context.getString(R.string.push_hand_order_cancel));
            }
            //部分商品退款
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_PART_CANCEL_STATUS.getOrderStatus())){
                SHelper.vis(helper.no_reward);
                SHelper.vis(helper.invalidLayout);
                SHelper.gone(helper.reward_layout);
                helper.order_status.setText(context.getString(R.string.push_hand_order_refund));
            }
            //订单申请退货
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_APPLY_REFUND_STATUS.getOrderStatus())){
                // Refund-request, merchant-processing and refunded states show the no-reward text
                // and hide the reward block, but leave the invalid overlay hidden as reset earlier
                // in convert.
                SHelper.vis(helper.no_reward);
                SHelper.gone(helper.reward_layout);
                helper.order_status.setText(context.getString(R.string.push_hand_order_apply));
            }
            //订单申请退货，商家处理中
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_APPLY_REFUND_BUSINESS_STATUS.getOrderStatus())){
                SHelper.vis(helper.no_reward);
                SHelper.gone(helper.reward_layout);
                helper.order_status.setText(context.getString(R.string.push_hand_order_wait));
            }
            //已退款
            else if(item.getOrderStatus().equals(OrderStatusType.ORDER_REFUNDED_STATUS.getOrderStatus())){
                SHelper.vis(helper.no_reward);
                SHelper.gone(helper.reward_layout);
                helper.order_status.setText(context.getString(R.string.push_hand_order_return));
            }
        }
    }

    /**
     * 弹出扣减收益弹框处理
     */
    private void showTipsDialog(CustomViewHolder helper,PushRewardList.EmbeddedBean.ContentBean item) {
        // The tip layout is inflated without a parent, and only the TriangleTipsView found inside
        // it is handed to the popup as content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_tips, null);
        TriangleTipsView triangleTipsView = (TriangleTipsView) view.findViewById(R.id.view_tips);
        TextView tv = (TextView) view.findViewById(R.id.reward_tips_tv);
        // The tip text is the reward_tips resource formatted with the refunded count and the
        // refunded money, parsed and rounded like the other amounts.
        tv.setText(mContext.getString(R.string.reward_tips,ConverterUtils.toString(item.getRefundNum()),CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.getRefundMoney()))));
        triangleTipsView.setTriangleGravity(4);
        //显示三角提示框
        new TriangleTipsPopupHelper.PopupWindowBuilder(mContext)
                .setAnchorView(helper.reward_tips_iv)
                .setContentView(triangleTipsView)
                .setDismissListener(new PopupWindow.OnDismissListener() {
                    // The dismiss callback is empty, so closing the popup triggers no further
                    // work.
                    @Override
                    public void onDismiss() {

                    }
                })
                .show();
    }

    /**
     * Looks up every row view once at construction; convert and the helper methods reach them
     * through these fields.
     */
    class CustomViewHolder extends BaseViewHolder {
        private ImageView     imageView;//图片
        private TextView      title;//标题
        private TextView      prise;//价格
        private TextView      number;//数量
        private TextView      status;//状态
        private TextView      money;//金额
        private TextView      no_reward;//没有收益
        private TextView      name;//名字
        private LinearLayout  reward_layout;//收益信息
        private LinearLayout  parent_layout;//父类
        private FrameLayout   invalidLayout;//失效图片显示
        private TextView      order_status;//订单状态
        private ImageView     reward_tips_iv;//收益被扣减显示

        public CustomViewHolder(View view) {
            super(view);
            parent_layout=view.findViewById(R.id.reward_item_child_parent_layout);
            imageView = view.findViewById(R.id.reward_item_child_image);
            invalidLayout = view.findViewById(R.id.reward_item_child_invalid_layout);
            title = view.findViewById(R.id.reward_item_child_title);
            prise = view.findViewById(R.id.reward_item_child_prise);
            number = view.findViewById(R.id.reward_item_child_number);
            reward_layout = view.findViewById(R.id.reward_item_child_reward_layout);
            status = view.findViewById(R.id.reward_item_child_status);
            money = view.findViewById(R.id.reward_item_child_money);
            no_reward = view.findViewById(R.id.reward_item_child_no_reward);
            name = view.findViewById(R.id.reward_item_child_name);
            order_status = view.findViewById(R.id.reward_item_order_status);
            reward_tips_iv = view.findViewById(R.id.reward_tips_iv);
        }
    }


    /**
     * Receives the clicked row's adapter position, the clicked view's id and the order bean.
     */
    public interface OnClickListener {
        void onClick(int childTypeP, int childType, PushRewardList.EmbeddedBean.ContentBean content);
    }

    /**
     * Only one listener is kept; RewardAdapter sets its own when it builds this adapter.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
