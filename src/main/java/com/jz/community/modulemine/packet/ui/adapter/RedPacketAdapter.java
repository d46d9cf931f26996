/*
 * Renders one red packet per list row: its name, validity range, amount, minimum spend and where
 * it applies. The status given at construction picks the style for every row: red for usable (0)
 * and gray for expired (1). The text comes from the item passed to convert.
 */
package com.jz.community.modulemine.packet.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.packet.bean.RedPacketBean;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean.EmbeddedBean.RedPacketLogsBean, BaseViewHolder> {

    /**
     * Holds 0 or 1 from the owning fragment; the two-argument constructor leaves it at 0, the red
     * style, and any other value keeps the layout's default look.
     */
    private int status;

    public RedPacketAdapter(int layoutResId, @Nullable List<RedPacketBean.EmbeddedBean.RedPacketLogsBean> data) {
        super(layoutResId, data);
    }

    public RedPacketAdapter(int layoutResId, @Nullable List<RedPacketBean.EmbeddedBean.RedPacketLogsBean> data, int status){
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean.EmbeddedBean.RedPacketLogsBean item) {
        LinearLayout topLL = (LinearLayout) helper.getView(R.id.item_packet_top_ll);
        LinearLayout botLL = (LinearLayout) helper.getView(R.id.item_packet_bot_ll);
        ImageView packetImg = (ImageView) helper.getView(R.id.item_packet_img);
        TextView packetPrice = (TextView) helper.getView(R.id.item_packet_price);
        TextView packetRule = (TextView) helper.getView(R.id.item_packet_rule);
        ExpandableTextView packetExpand = (ExpandableTextView) helper.getView(R.id.item_packet_expand);

        // Collects one newline-terminated line per restriction, so the text can list a shop
        // restriction, a goods restriction or both.
        StringBuilder stringBuilder = new StringBuilder();
        //标志位：是否全场适用
        boolean isAll = true;
        if(!RxDataTool.isNullString(item.getLimitshopname())){
            stringBuilder.append("指定店铺适用: ");
            stringBuilder.append(item.getLimitshopname());
            stringBuilder.append("\n");
            isAll = false;
        }
        if(!RxDataTool.isNullString(item.getLimitgoodsnames())){
            stringBuilder.append("指定商品适用: ");
            stringBuilder.append(item.getLimitgoodsnames());
            stringBuilder.append("\n");
            isAll = false;
        }
        if(RxDataTool.isNullString(item.getLimitshopname()) && RxDataTool.isNullString(item.getLimitgoodsnames())){
            isAll = true;
        }

        if(isAll){
            packetExpand.setText("全场适用");
        }else {
            // Drops the final newline, so "指定店铺适用: A\n" becomes "指定店铺适用: A"; the builder is
            // non-empty here because isAll is false only after an append.
            packetExpand.setText(stringBuilder.substring(0, stringBuilder.length() -1));
        }

        // Status is fixed per adapter, so all rows of one tab share the same border, icon and
        // price color.
        if(status == 0){
            topLL.setBackgroundResource(R.drawable.border_packet_top_red_line);
            botLL.setBackgroundResource(R.drawable.border_packet_bot_red_line);
            packetImg.setImageResource(R.mipmap.packet_red);
            packetPrice.setTextColor(mContext.getResources().getColor(R.color.font_black));
        }else if(status == 1){
            topLL.setBackgroundResource(R.drawable.border_packet_top_gray_line);
            botLL.setBackgroundResource(R.drawable.border_packet_bot_gray_line);
            packetImg.setImageResource(R.mipmap.packet_gray);
            packetPrice.setTextColor(mContext.getResources().getColor(R.color.font_gary));
        }

        helper.setText(R.id.item_packet_name, item.getName());
        String startTime = item.getStartdate();
        String endTime = item.getEnddate();

        // Shows the range as start date, "至", end date, using the strings exactly as the item
        // holds them.
        helper.setText(R.id.item_packet_time, startTime + "至" + endTime);
        packetPrice.setText("¥" + item.getMoney());
        // A minimum spend of zero means there is no threshold, so the rule line is left blank; any
        // other value shows as "满¥<amount>可用".
        if(item.getMinlimitmoney() != 0){
            packetRule.setText("满¥" + item.getMinlimitmoney() + "可用");
        }else {
            packetRule.setText(" ");
        }
    }
}
