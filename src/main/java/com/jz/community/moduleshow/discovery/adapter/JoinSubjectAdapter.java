/*
 * Binds topic entries into simple rows that show only the topic title.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.TopicBean;

import java.util.List;

public class JoinSubjectAdapter extends BaseQuickAdapter<TopicBean.ContentBean, JoinSubjectAdapter.DiscoveryViewHolder> {
    private Context context;
    private int position;


    /**
     * The layout resource is fixed here, and the given context is only stored.
     */
    public JoinSubjectAdapter(Context context, List<TopicBean.ContentBean> data) {
        super(R.layout.module_show_item_join_subject, data);
        this.context = context;
    }


    @Override
    protected void convert(DiscoveryViewHolder helper, TopicBean.ContentBean item) {
        // A null or empty topic returns early, so a recycled row keeps the title it showed before.
        if (Preconditions.isNullOrEmpty(item)) {
            return;
        }
        helper.item_join_subject_title.setText(item.getTitle());
    }

    /**
     * Looks up the title view once per inflated row.
     */
    static class DiscoveryViewHolder extends BaseViewHolder {
        private TextView item_join_subject_title;

        public DiscoveryViewHolder(View itemView) {
            super(itemView);

            item_join_subject_title = itemView.findViewById(R.id.item_join_subject_title);
        }
    }

}
