/*
 * Binds topic cards for a header list, each showing a cover image and a title. When the item has a
 * cover list, the first cover's URL loads with a corner value of 8 and four true flags. With no
 * covers the default square image is used.
 */
package com.jz.community.moduleshow.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.bean.TopicBean;

import java.util.List;

public class DiscoveryHeadAdapter extends BaseQuickAdapter<TopicBean.ContentBean, BaseViewHolder> {

    private List<TopicBean.ContentBean> datas;

    public DiscoveryHeadAdapter(Context context, List<TopicBean.ContentBean> datas) {
        super(R.layout.module_show_item_head_view, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicBean.ContentBean item) {

        ImageView item_iv_top_notes = baseViewHolder.getView(R.id.item_iv_top_notes);

        TextView tv_item_top_title = baseViewHolder.getView(R.id.tv_item_top_title);

        // A null or empty item leaves the image and title as the recycled view last had them.
        if (!Preconditions.isNullOrEmpty(item)) {

            if (!Preconditions.isNullOrEmpty(item.getCoverList())) {
                BaseImageLoaderUtils.getInstance().loadCornerImage(mContext, item_iv_top_notes, item.getCoverList().get(0).getUrl(),
                        8, true, true, true, true);

            } else {
                //展示默认图片
                item_iv_top_notes.setImageResource(R.mipmap.default_img_1_1);
            }
            // Limits the title to two lines; how overflow is shown depends on the layout's
            // ellipsize setting.
            tv_item_top_title.setMaxLines(2);
            tv_item_top_title.setText(item.getTitle());

        }

    }


}
