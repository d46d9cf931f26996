/*
 * Renders each reply under a note comment as one styled line of text and reports taps to a host
 * listener. `convert` chooses between a deleted reply, a plain "name: content" reply, and a reply
 * aimed at another user ("name, reply word, target name: content"). It builds the line from
 * colored and bold span pieces and puts it on the holder's single TextView. The host must call
 * `setOnClickListener` before any non-deleted row is tapped. The callback passes 0 when the
 * reply's sender is the signed-in user and 1 otherwise, plus the row position and the reply bean.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.NoteComment;

import java.util.List;

public class DisDetailCommentReplyAdapter extends BaseQuickAdapter<NoteComment.ContentBean.ReplyBean, DisDetailCommentReplyAdapter.DiscoveryViewHolder> {
    /**
     * Supplies the color values and string resources used to build every span in `convert`.
     */
    private Context context;

    /**
     * Set only through `setOnClickListener`; the tap handler on non-deleted rows calls it without
     * a null check, so it must be assigned before those rows can be tapped.
     */
    private OnClickListener onClickListener;

    /**
     * Every row inflates the same layout, whose only view used here is the TextView that
     * `DiscoveryViewHolder` looks up.
     */
    public DisDetailCommentReplyAdapter(Context context, List<NoteComment.ContentBean.ReplyBean> data) {
        super(R.layout.module_show_item_dis_comment_item, data);

        this.context = context;
    }

    @Override
    protected void convert(DiscoveryViewHolder discoveryViewHolder, NoteComment.ContentBean.ReplyBean replyBean) {
        // A null or empty reply returns before any view is touched, so the row's text, background
        // and listener stay as they were last set.
        if (Preconditions.isNullOrEmpty(replyBean))
            return;

        // Status -1 marks a deleted reply. It shows the gray sender name and colon, then a fixed
        // hint instead of the content, on a flat background, and this branch clears the click
        // listener.
        if (replyBean.getStatus() == -1) {//已删除
            // The sender name is first given a color span over its whole length, then copied into
            // a second builder that adds bold over the same range.
            SpannableStringBuilder builder = new SpannableStringBuilder(replyBean.getTellUserName());
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder builderWithStyle = new SpannableStringBuilder(builder);
            builderWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, builderWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The colon is a string resource, colored to match the name so the prefix reads as one
            // unit before the deletion hint.
            SpannableStringBuilder colon = new SpannableStringBuilder(context.getString(R.string.note_comment_colon));
            colon.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, colon.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            SpannableStringBuilder colonWithStyle = new SpannableStringBuilder(colon);
            colonWithStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)), 0, colonWithStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            SpannableStringBuilder contents = new SpannableStringBuilder(context.getString(R.string.note_reply_delete_hint));

            // The inner append runs first, so the colon builder ends up holding colon plus hint,
            // and that whole piece is then added after the bold name, giving name, colon, hint.
            builderWithStyle.append(colonWithStyle.append(contents));

            discoveryViewHolder.textView.setText(builderWithStyle);
            // Rows are recycled, so each branch sets its own background; without this a deleted
            // reply could keep the clickable drawable from an earlier row.
            discoveryViewHolder.textView.setBackgroundResource(R.color.font_gary_f5);
            // Clearing the listener stops a recycled view from keeping a tap handler that was
            // attached while it showed a non-deleted reply.
            discoveryViewHolder.textView.setOnClickListener(null);

        } else {//未删除

            // Restores the clickable background that the deleted branch replaces with a plain
            // color.
            discoveryViewHolder.textView.setBackgroundResource(R.drawable.app_item_click_f5_bg);

            SpannableStringBuilder tellUserName = new SpannableStringBuilder(replyBean.getTellUserName());
            tellUserName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, tellUserName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            SpannableStringBuilder tellUserNameWithStyle = new SpannableStringBuilder(tellUserName);
            tellUserNameWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, tellUserNameWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With no listen user id, the reply is addressed to the comment itself and shows as
            // name, colon, content; otherwise the target user's name is added after a reply word.
            if (Preconditions.isNullOrEmpty(replyBean.getListenUserId())) {
                SpannableStringBuilder colon = new SpannableStringBuilder(context.getString(R.string.note_comment_colon));
                colon.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, colon.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder colonWithStyle = new SpannableStringBuilder(colon);
                colonWithStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, colonWithStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // Content is wrapped in a SpannableString so it can carry its own color, which
                // differs from the name and colon color in this branch.
                SpannableString contents = new SpannableString(replyBean.getContent());
                contents.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_151515)), 0, contents.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                tellUserNameWithStyle.append(colonWithStyle.append(contents));
                discoveryViewHolder.textView.setText(tellUserNameWithStyle);

            } else {
                // The target name gets the same color-then-bold treatment as the sender name.
                SpannableStringBuilder listenUserName = new SpannableStringBuilder(replyBean.getListenUserName());
                listenUserName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, listenUserName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableStringBuilder listenUserNameWithStyle = new SpannableStringBuilder(listenUserName);
                listenUserNameWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, listenUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The reply word sits between the two names and is made bold in the copy below.
                SpannableStringBuilder reply = new SpannableStringBuilder(context.getString(R.string.note_comment_reply));
                reply.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, reply.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder replyWithStyle = new SpannableStringBuilder(reply);
                replyWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, replyWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                SpannableStringBuilder colon = new SpannableStringBuilder(context.getString(R.string.note_comment_colon));
                colon.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, colon.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder colonWithStyle = new SpannableStringBuilder(colon);
                colonWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, colonWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString contents = new SpannableString(replyBean.getContent());
                contents.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_333333)), 0, contents.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The appends nest from the inside out: colon plus content, then target name
                // before that, then the reply word, then the sender name at the front. For a
                // sender A and target B the text is A, reply word, B, colon, content.
                tellUserNameWithStyle.append(replyWithStyle.append(listenUserNameWithStyle.append(colonWithStyle.append(contents))));
                discoveryViewHolder.textView.setText(tellUserNameWithStyle);

            }

            discoveryViewHolder.textView.setOnClickListener(v -> {
                // The sender id is compared with the stored user id converted to a string, so type
                // 0 means the signed-in user wrote this reply and type 1 means someone else did.
                if (replyBean.getTellUserId().equals(ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(context)))) {//用户自己
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows any shifts in the list since binding.
                    onClickListener.onClick(0, discoveryViewHolder.getAdapterPosition(), replyBean);
                } else {//非用户自己
                    onClickListener.onClick(1, discoveryViewHolder.getAdapterPosition(), replyBean);
                }
            });
        }
    }

    /**
     * Caches the single TextView so `convert` does not look it up on every bind.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {

        private TextView textView;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.header_comment_item_TextView);

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * `type` is 0 for a reply written by the signed-in user and 1 for anyone else's; `position` is
     * the adapter position at tap time.
     */
    public interface OnClickListener {
        void onClick(int type, int position, NoteComment.ContentBean.ReplyBean replyBean);
    }
}
