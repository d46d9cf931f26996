/*
 * Shows everyone who liked a post on one line: a heart followed by their nicknames, joined with a
 * full-width comma.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;

import java.util.List;

/**
 * 点赞的人：♥ 昵称，昵称 ...
 */
public class PraiseListView extends AppCompatTextView {

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean> datas) {
        StringBuilder builder = new StringBuilder("♥ ");
        for (int i = 0; i < datas.size(); i++) {
            // The separator goes before every name except the first, so A and B give "♥ A，B". An
            // empty list leaves just the heart, and datas must not be null.
            if (i > 0) {
                builder.append("，");
            }
            builder.append(datas.get(i).getNickName());
        }
        setText(builder);
    }
}
