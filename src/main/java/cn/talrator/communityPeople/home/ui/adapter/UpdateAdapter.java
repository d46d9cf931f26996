/*
 * Binds a list of strings to rows of the given layout, putting each string into that row's
 * item_update_content text view.
 */
package cn.talrator.communityPeople.home.ui.adapter;

import android.support.annotation.Nullable;

import cn.talrator.communityPeople.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UpdateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_update_content,item);
    }
}
