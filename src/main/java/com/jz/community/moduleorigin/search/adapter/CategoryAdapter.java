/*
 * Lists category names and lets at most one of them appear selected, tracked by adapter position.
 * `setSelect` updates that position and refreshes the list, and `convert` styles each row by
 * comparing its position with it.
 */
package com.jz.community.moduleorigin.search.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.search.bean.AddOnItemCategory;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<AddOnItemCategory.EmbeddedEntity.ContentEntity, BaseViewHolder> {

    /**
     * -1 means nothing is selected. This is a position, not an item identity, so inserting or
     * removing rows changes which category looks selected.
     */
    private int selectIndex = -1;

    public CategoryAdapter(int layoutResId, @Nullable List<AddOnItemCategory.EmbeddedEntity.ContentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddOnItemCategory.EmbeddedEntity.ContentEntity item) {
        TextView nameText = helper.getView(R.id.tv_name);
        nameText.setText(item.getName());
        // The selected state and the background are switched together, so a recycled row never
        // keeps the previous row's look.
        if (selectIndex != helper.getAdapterPosition()) {
            nameText.setSelected(false);
            nameText.setBackgroundResource(R.drawable.origin_popup_un_selected_bg);
        } else {
            nameText.setSelected(true);
            nameText.setBackgroundResource(R.drawable.origin_popup_selected_bg);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Choosing the current index again clears the selection (select 2, then 2, gives -1); any
     * other index replaces it. The full refresh redraws both the old row and the new one.
     */
    public void setSelect(int index) {
        if (this.selectIndex == index) {
            this.selectIndex = -1;
        } else {
            this.selectIndex = index;
        }
        this.notifyDataSetChanged();
    }
}
