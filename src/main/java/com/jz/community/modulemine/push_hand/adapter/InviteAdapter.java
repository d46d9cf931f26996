/*
 * Shows a list of invited users, one row per invite bean, through BaseQuickAdapter with a custom
 * holder that looks up each row view once. On each bind, convert fills the avatar, name, formatted
 * invite date and push-user badge, then uses the numeric user status to pick which of the reason
 * text and the reward sub-layout show. Row clicks go out through the single listener set with
 * setOnClickListener. The adapter keeps the context it was built with for image loading and string
 * lookup.
 */
package com.jz.community.modulemine.push_hand.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.push_hand.bean.PushHandInvite;

import java.util.List;

/**
 * 推手邀请好友适配器
 */
public class InviteAdapter extends BaseQuickAdapter<PushHandInvite.EmbeddedBean.ContentBean, InviteAdapter.CustomViewHolder> {
    /**
     * position is overwritten by every convert call. Click handlers read the holder's own
     * position when the row is clicked instead.
     */
    private Context                   context;
    private int                       position;
    private OnClickListener           onClickListener;

    /**
     * The list is handed to BaseQuickAdapter as the backing data for the fixed row layout.
     */
    public InviteAdapter(Context context, List<PushHandInvite.EmbeddedBean.ContentBean> list) {
        super(R.layout.layout_push_invite_item, list);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(final CustomViewHolder helper, final PushHandInvite.EmbeddedBean.ContentBean item) {
        position = helper.getAdapterPosition();
        // When Preconditions reports the item as null or empty, nothing below runs, so a recycled
        // holder keeps the content of the row it showed before.
        if (!Preconditions.isNullOrEmpty(item)) {
            // Without an image URL the row shows the local user icon; otherwise the shared loader
            // fetches the URL into the same view.
            if (Preconditions.isNullOrEmpty(item.getImage())) {
                helper.push_invite_item_image.setImageResource(R.mipmap.icon_user);
            } else {
                BaseImageLoaderUtils.getInstance().loadDefaltImage(context, helper.push_invite_item_image, item.getImage());
            }
            helper.push_invite_item_name.setText(item.getName());
            // createTime arrives as a string; it is parsed to milliseconds and then formatted back
            // to a year-month-day string for display.
            helper.push_invite_item_time.setText(RxTimeTool.getYearAndMonthAndDayByTime(RxTimeTool.string2Milliseconds(item.getCreateTime())));
            //判断是否为推手
            if (item.isIsPushUser()) {
                // Both branches set the badge visibility explicitly because holders are reused
                // across rows.
                SHelper.vis(helper.push_invite_item_logo);
            } else {
                SHelper.gone(helper.push_invite_item_logo);
            }
            // Statuses 0 and 1 hide both the reason text and the reward sub-layout; 2 shows only
            // the sub-layout with the success text and reward; 3 shows only the reason with the
            // failure text; 4 hides both. A status outside 0 to 4 matches no case and leaves the
            // visibility from the holder's previous row.
            switch (item.getUserStatus()) {
                case 0:
                case 1:
                    SHelper.gone(helper.push_invite_item_reason);
                    SHelper.gone(helper.push_invite_item_child_layout);
                    break;
                //邀请成功
                case 2:
                    SHelper.gone(helper.push_invite_item_reason);
                    SHelper.vis(helper.push_invite_item_child_layout);
                    helper.push_invite_item_status.setText(context.getString(R.string.push_hand_invite_success));
                    // The reward line is the prefix text, then eCardMoney parsed to a double and
                    // rounded by CharacterUtils, then the currency suffix.
                    helper.push_invite_item_money.setText(context.getString(R.string.push_hand_invite_type) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(item.geteCardMoney())) + context.getString(R.string.push_hand_invite_yuan));
                    break;
                //邀请失败
                case 3:
                    SHelper.vis(helper.push_invite_item_reason);
                    SHelper.gone(helper.push_invite_item_child_layout);
                    helper.push_invite_item_reason.setText(context.getString(R.string.push_hand_invite_fail));
                    break;
                case 4:
                    SHelper.gone(helper.push_invite_item_reason);
                    SHelper.gone(helper.push_invite_item_child_layout);
                    // The reason view is hidden just above, so this text is not visible for status
                    // 4.
                    helper.push_invite_item_reason.setText(context.getString(R.string.push_hand_invite_none));
                    break;
            }
            //item点击事件
            helper.push_invite_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the holder's adapter position and this layout's id as the child type.
                    // setOnClickListener must be called before any row is clicked, because
                    // onClickListener is read without a null check.
                    onClickListener.onClick(helper.getAdapterPosition(), R.id.push_invite_item_layout, item);
                }
            });
        }
    }

    /**
     * Holds the row views found once at construction, so convert reaches them without repeated
     * lookups.
     */
    class CustomViewHolder extends BaseViewHolder {
        private LinearLayout push_invite_item_layout;//Item
        private ImageView    push_invite_item_image;//图片
        private ImageView    push_invite_item_logo;//推手标志
        private LinearLayout push_invite_item_child_layout;//Item一级子类
        private TextView     push_invite_item_name;//受邀人名称
        private TextView     push_invite_item_time;//邀请时间
        private TextView     push_invite_item_status;//状态
        private TextView     push_invite_item_reason;//失败原因
        private TextView     push_invite_item_money;//奖励金额

        public CustomViewHolder(View view) {
            super(view);
            push_invite_item_layout = view.findViewById(R.id.push_invite_item_layout);
            push_invite_item_image = view.findViewById(R.id.push_invite_item_image);
            push_invite_item_logo = view.findViewById(R.id.push_invite_item_logo);
            push_invite_item_child_layout = view.findViewById(R.id.push_invite_item_child_layout);
            push_invite_item_name = view.findViewById(R.id.push_invite_item_name);
            push_invite_item_time = view.findViewById(R.id.push_invite_item_time);
            push_invite_item_status = view.findViewById(R.id.push_invite_item_status);
            push_invite_item_reason = view.findViewById(R.id.push_invite_item_reason);
            push_invite_item_money = view.findViewById(R.id.push_invite_item_money);
        }
    }

    /**
     * Receives the clicked row's adapter position, the id of the clicked view and the bound bean.
     */
    public interface OnClickListener {
        void onClick(int viewType, int childType, PushHandInvite.EmbeddedBean.ContentBean content);
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
