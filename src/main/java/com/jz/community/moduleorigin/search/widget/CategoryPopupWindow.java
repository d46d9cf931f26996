/*
 * Shows a full-screen popup listing categories in a flow-laid-out RecyclerView and reports the
 * chosen one to an OnSelectCategoryListener. The constructor sizes the window, inflates the layout
 * and hands it to initView, which wires up the item taps and the shade. A tap updates the
 * adapter's selection, then reports either that category's id and name or two empty strings when
 * the adapter holds no selection, and closes the popup. Tapping the shade hides the keyboard and
 * closes without a report.
 */
package com.jz.community.moduleorigin.search.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jz.community.basecomm.utils.rv.FlowLayoutManager;
import com.jz.community.commview.view.RelativePopupWindow;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.search.adapter.CategoryAdapter;
import com.jz.community.moduleorigin.search.bean.AddOnItemCategory;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

public class CategoryPopupWindow extends RelativePopupWindow {
    private OnSelectCategoryListener listener;
    private List<AddOnItemCategory.EmbeddedEntity.ContentEntity> categoryList;
    private Context context;

    public CategoryPopupWindow(final Context context, List<AddOnItemCategory.EmbeddedEntity.ContentEntity> categoryList) {
        super(context);
        this.context = context;
        this.categoryList = categoryList;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Alpha is zero, so the window background is fully transparent and only the layout's own
        // shade shows.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);

        View view = View.inflate(context, R.layout.layout_category_popup, null);
        setContentView(view);

        initView(view);
    }

    private void initView(View popupView) {
        View shadeLayout = popupView.findViewById(R.id.pop_shade);
        RecyclerView rv = popupView.findViewById(R.id.pop_rv);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setLayoutManager(layoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(R.layout.layout_category_popup_item, categoryList);
        rv.setAdapter(categoryAdapter);
        // Dismiss runs even with no listener set, so a tap before setOnSelectCategoryListener
        // still closes the popup, just without a report.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            categoryAdapter.setSelect(position);
            if (listener != null) {
                // Read after setSelect, so this is the state the tap just produced; -1 means
                // nothing is selected now, and the caller gets an empty id and name.
                if (categoryAdapter.getSelectIndex() == -1) {
                    listener.category("", "");
                } else {
                    // The adapter was built on categoryList itself, so the click position indexes
                    // the same entry here.
                    listener.category(categoryList.get(position).getId(), categoryList.get(position).getName());
                }
            }
            dismiss();
        });


        shadeLayout.setOnClickListener(view -> {
            QMUIKeyboardHelper.hideKeyboard(shadeLayout);
            dismiss();
        });
    }


    public void setOnSelectCategoryListener(OnSelectCategoryListener listener) {
        this.listener = listener;
    }

    public interface OnSelectCategoryListener {
        void category(String id, String categoryName);
    }

}
