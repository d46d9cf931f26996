/*
 * Renders one comment per row in a note's comment list: the author icon, the name (with a suffix
 * on the signed-in user's own comments), the date, the content and a nested list of replies. The
 * button at the end of each row deletes when the comment is the user's own and replies otherwise.
 * A tap is forwarded to the OnClickListener set through setOnClickListener, with type 0 for delete
 * and 1 for reply. Each row with replies gets a new DisDetailCommentReplyAdapter, and taps inside
 * it go to the OnChildClickListener with the parent's position and item added. Both listeners are
 * called without a null check, so they have to be set before the user can tap.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.NoteComment;

import java.util.List;

public class DisDetailCommentAdapter extends BaseQuickAdapter<NoteComment.ContentBean, DisDetailCommentAdapter.DiscoveryViewHolder> {

    private Context context;
    /**
     * Holds the reply adapter created by the most recent bind that had replies; each such bind
     * overwrites it.
     */
    private DisDetailCommentReplyAdapter itemAdapter;

    private OnClickListener onClickListener;
    private OnChildClickListener onChildClickListener;
    public DisDetailCommentAdapter(Context context, List<NoteComment.ContentBean> data) {
        super(R.layout.module_show_item_dis_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        // An empty item returns early, so the recycled row keeps everything the previous comment
        // set.
        if (Preconditions.isNullOrEmpty(item)) return;
        handleUserIcon(helper, item);

        handleUserName(helper, item);

        handleUpdateTime(helper, item);

        handleItemButton(helper, item);

        handleItemContent(helper, item);

        handleItemRecyclerView(helper, item);

    }

    //用户头像
    private void handleUserIcon(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        if (Preconditions.isNullOrEmpty(item.getPostIcon())) {
            // With no icon url, the default user icon is loaded as both the image and the
            // placeholder.
            BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.imageView, R.mipmap.icon_user, R.mipmap.icon_user);
        } else {
            BaseImageLoaderUtils.getInstance().loadImage(mContext, helper.imageView, item.getPostIcon(), R.mipmap.icon_user);
        }
    }

    //设置用户名称，本人评论追加标识
    private void handleUserName(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        if (BaseUserUtils.getIsLogin(context)) {
            // The stored user id is converted to a string before comparing it with postUserId, so
            // ids of different types still match. A signed-out user never gets the suffix.
            if (item.getPostUserId().equals(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(context)))) {
                helper.name.setText(item.getPostUserName() + context.getString(R.string.note_comment_mine));
            } else {
                helper.name.setText(item.getPostUserName());
            }
        } else {
            helper.name.setText(item.getPostUserName());
        }
    }

    //评论日期
    private void handleUpdateTime(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        // A comment from today shows the "today" string followed by hour and minute; any other day
        // shows year, month and day. Both branches parse the same updateTime string.
        if (RxTimeTool.IsToday(item.getUpdateTime())) {
            helper.time.setText(context.getString(R.string.comm_app_today) + RxTimeTool.getHourAndMinuteByTime(RxTimeTool.string2Milliseconds(item.getUpdateTime())));
        } else {
            helper.time.setText(RxTimeTool.getYearAndMonthAndDayByTime(RxTimeTool.string2Milliseconds(item.getUpdateTime())));
        }
    }

    //评论末尾按钮，回复或者删除(如果是本人则为删除)
    private void handleItemButton(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        if (BaseUserUtils.getIsLogin(context)) {
            if (item.getPostUserId().equals(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(context)))) {
                helper.button.setImageResource(R.mipmap.icon_comment_delete);
                // getAdapterPosition is read when the tap happens rather than at bind time, so the
                // index follows later insertions and removals in the list.
                helper.btnLayout.setOnClickListener(view -> {
                    // replyAdapterOf also reads the holder at tap time and returns null for a
                    // comment that has no replies.
                    onClickListener.onClick(0, helper.getAdapterPosition(), replyAdapterOf(helper), item);
                });
            } else {
                helper.button.setImageResource(R.mipmap.icon_comment_reply);
                helper.btnLayout.setOnClickListener(view -> {
                    onClickListener.onClick(1, helper.getAdapterPosition(), replyAdapterOf(helper), item);
                });
            }
        } else {
            // Signed-out users always get the reply button and type 1, since there is no user id
            // to compare against.
            helper.button.setImageResource(R.mipmap.icon_comment_reply);
            helper.btnLayout.setOnClickListener(view -> {
                onClickListener.onClick(1, helper.getAdapterPosition(), replyAdapterOf(helper), item);
            });
        }
    }

    //评论内容显示
    private void handleItemContent(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        // A status of -1 shows the deletion hint in grey and hides the button. The other branch
        // restores the colour and visibility because rows are recycled.
        if (item.getStatus() == -1) {
            helper.content.setText(context.getString(R.string.note_delete_hint));
            helper.content.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            SHelper.gone(helper.btnLayout);
        } else {
            helper.content.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            helper.content.setText(item.getContent());
            SHelper.vis(helper.btnLayout);
        }
    }

    //回复列表显示
    private void handleItemRecyclerView(DiscoveryViewHolder helper, NoteComment.ContentBean item) {
        // getReplyList is dereferenced directly, so it must never be null. A new reply adapter is
        // built on every bind of a row with replies.
        if (item.getReplyList().size() > 0) {
            SHelper.vis(helper.recyclerView);
            DisDetailCommentReplyAdapter replyAdapter = new DisDetailCommentReplyAdapter(context, item.getReplyList());
            itemAdapter = replyAdapter;
            helper.recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            helper.recyclerView.setAdapter(replyAdapter);

            // The reply adapter reports a type and the reply's index; this adds the parent's
            // current position, the reply adapter itself and the parent comment.
            replyAdapter.setOnClickListener((type, index, item2) -> onChildClickListener.onClick(type, helper.getAdapterPosition(), index, replyAdapter, item, item2));

        } else {
            SHelper.gone(helper.recyclerView);
            // Clearing the adapter stops stale replies from showing and makes replyAdapterOf
            // return null for this row.
            helper.recyclerView.setAdapter(null);
        }

        //只有最后一条评论下面线隐藏，显示其他的
        if (helper.getAdapterPosition() == getData().size() - 1) {
            SHelper.gone(helper.line);
        } else {
            SHelper.vis(helper.line);
        }
    }


    private DisDetailCommentReplyAdapter replyAdapterOf(DiscoveryViewHolder helper) {
        // Cast of whatever adapter the nested list holds: a DisDetailCommentReplyAdapter set
        // during bind, or null.
        return (DisDetailCommentReplyAdapter) helper.recyclerView.getAdapter();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnClickListener {
        /**
         * item 列表点击
         * @param type 类型 0=删除评论 1=回复评论
         * @param index 父Item下标
         * @param adapter 当前列表内adapter
         * @param item CommentParent
         */
        void onClick(int type, int index, DisDetailCommentReplyAdapter adapter, NoteComment.ContentBean item);
    }

    public interface OnChildClickListener {
        /**
         * item 列表点击
         * @param type 类型
         * @param parentIndex 父Item下标
         * @param index 当前Item下标
         * @param adapter 当前列表内adapter
         * @param itemParent CommentParent
         * @param item CommentItem
         */
        void onClick(int type, int parentIndex, int index, DisDetailCommentReplyAdapter adapter, NoteComment.ContentBean itemParent, NoteComment.ContentBean.ReplyBean item);
    }

    /**
     * Child views are found once per inflated row. BaseQuickAdapter creates this holder type from
     * the adapter's second type argument.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView name;
        private TextView time;
        private LinearLayout btnLayout;
        private ImageView button;
        private TextView content;
        private RecyclerView recyclerView;
        private View line;

        public DiscoveryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.header_comment_icon);
            name = view.findViewById(R.id.header_comment_name);
            time = view.findViewById(R.id.header_comment_time);
            btnLayout = view.findViewById(R.id.header_comment_btn_layout);
            button = view.findViewById(R.id.header_comment_btn);
            content = view.findViewById(R.id.header_comment_content);
            recyclerView = view.findViewById(R.id.header_comment_recyclerView);
            line = view.findViewById(R.id.header_comment_line);
        }
    }
}
