/*
 * Builds one plain TextView per circle notice for a marquee and shows the notice title. A tap
 * opens BaseX5WebActivity with the title and, when present, the notice link.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleNoticeBean;

public class NoticeViewMF extends MarqueeFactory<TextView, CircleNoticeBean.EmbeddedBean.ContentBean> {


    public NoticeViewMF(Context mContext) {
        super(mContext);
    }

    @Override
    protected TextView generateMarqueeItemView(CircleNoticeBean.EmbeddedBean.ContentBean data) {

        TextView tv = new TextView(mContext);
        tv.setText(data.getTitle());

        tv.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, BaseX5WebActivity.class);
            intent.putExtra("title",data.getTitle());
            // The "url" extra is added only when both the links object and its content pass the
            // null-or-empty check; otherwise the page opens with the title alone.
            if (!Preconditions.isNullOrEmpty(data.get_links()) && !Preconditions.isNullOrEmpty(data.get_links().getContent())){
                intent.putExtra("url",data.get_links().getContent().getHref());
            }
            mContext.startActivity(intent);

        });

        return tv;
    }


}
