/*
 * Full-screen popup that lists CategoriesBean entries as flowing tags and reports the one picked
 * to its owner. The constructor sizes the window, makes it focusable and outside-touchable, gives
 * it a transparent background, inflates the layout and calls initView. initView sets up the
 * RecyclerView with a FlowLayoutManager and a HomeTabAdapter over the given list. Tapping an item
 * marks it in the adapter, calls the ICategoriesClick set through setiCategoriesClick with the
 * bean and its position, and closes the popup. The title image and the shade area also close it,
 * and setAdapterChoose marks an item without a tap.
 */
package com.jz.community.moduleshoppingguide.home.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.rv.FlowLayoutManager;
import com.jz.community.basecomm.utils.rv.SpaceItemDecoration;
import com.jz.community.commview.view.RelativePopupWindow;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HomeTabAdapter;

import java.util.List;

public class HomeTabPopupWindow extends RelativePopupWindow {

    private List<CategoriesBean> type_list;
    private Context context;
    /**
     * 控件
     */
    HomeTabAdapter adapter_type;
    ICategoriesClick iCategoriesClick;

    public HomeTabPopupWindow(Context context, List<CategoriesBean> type_list) {
        super(context);
        this.type_list = type_list;
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // On older Android versions a PopupWindow only closes on an outside touch or back press
        // when it has a background. A fully transparent drawable meets that need without covering
        // the layout's own shade.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View contentView = View.inflate(context, R.layout.pop_home_tab, null);
        setContentView(contentView);
        initView(contentView);
    }


    private void initView(View view) {
        /**
         * 获取控件
         */
        RecyclerView rv = view.findViewById(R.id.pop_home_rv);
        ImageView titleImage = view.findViewById(R.id.pop_home_title_iv);
        FlowLayoutManager manager = new FlowLayoutManager();
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new SpaceItemDecoration(SHelper.dp2px(context, 5)));
        adapter_type = new HomeTabAdapter(R.layout.module_shoppingguide_item_pop_home, type_list);
        rv.setAdapter(adapter_type);
        adapter_type.setOnItemClickListener((adapter, view1, position) -> {
            adapter_type.setChick(position);
            // The listener must be set before any tap. The position indexes the same type_list the
            // adapter was built from.
            iCategoriesClick.onItemClick(type_list.get(position), position);
            dismiss();
        });

        titleImage.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.pop_near_shop_shade).setOnClickListener(v -> dismiss());
    }

    public void setAdapterChoose(int position) {
        adapter_type.setChick(position);
    }

    public void setiCategoriesClick(ICategoriesClick iCategoriesClick) {
        this.iCategoriesClick = iCategoriesClick;
    }



    public interface ICategoriesClick {
        void onItemClick(CategoriesBean bean, int position);
    }

}
