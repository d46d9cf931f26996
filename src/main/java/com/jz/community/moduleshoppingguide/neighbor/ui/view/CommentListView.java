/*
 * Renders replies as a vertical stack of TextViews, one per reply, rebuilt from scratch on each
 * setDatas call. A row's click handler reads the listener when the row is clicked, not when it is
 * built, so setOnItemClickListener works before or after setDatas.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;

import java.util.List;

/**
 * 评论列表：每行"评论人 回复 被回复人：内容"，点一行回调它的位置。
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean> datas) {
        // Removing the old rows first keeps rows from piling up when the same view is reused for
        // new data.
        removeAllViews();
        // datas must not be null. An empty list leaves the view with no rows.
        for (int i = 0; i < datas.size(); i++) {
            BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean reply = datas.get(i);
            // A null replier name becomes an empty string. A reply by A to B saying hi reads "A 回复
            // B：hi", and one with no reply target reads "A：hi".
            StringBuilder builder = new StringBuilder(reply.getReNickName() == null ? "" : reply.getReNickName());
            // TextUtils.isEmpty treats null and "" alike, so the 回复 part appears only when there
            // is a reply target.
            if (!TextUtils.isEmpty(reply.getPoNickName())) {
                builder.append(" 回复 ").append(reply.getPoNickName());
            }
            builder.append("：").append(reply.getContent() == null ? "" : reply.getContent());
            TextView textView = new TextView(getContext());
            textView.setText(builder);
            // Copying i into a final local gives each row's lambda its own position.
            final int position = i;
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            addView(textView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
