/*
 * Full-screen popup that lists shop categories in a four-column grid. The adapter reports a
 * selection through TypeChoose to currentChoose, which forwards it to the PopTypeChoose callback
 * and closes the popup. The arrow icon passed in turns up in showOnAnchor and back down in
 * onDismiss, which runs for every close: shade tap, selection or outside touch. setPopTypeChoose
 * must be called before a category can be picked, because currentChoose calls the callback without
 * a null check.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jz.community.commview.view.RelativePopupWindow;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.NearShopTypeAdapter;

import java.util.List;

/**
 * PopupWindow实现弹出菜单
 *
 */
public class ShopCategorysPop extends RelativePopupWindow implements NearShopTypeAdapter.TypeChoose, PopupWindow.OnDismissListener {

    private Context context;
    private List<CategoriesBean.EmbeddedBeanXX.ContentBean> typelist;
    /**
     * Arrow icon owned by the caller; this popup only swaps its image between up and down.
     */
    ImageView nearShopSelAllIv;
    View view;
    NearShopTypeAdapter nearShopTypeAdapter;
    PopTypeChoose popTypeChoose;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ShopCategorysPop(Context context, List<CategoriesBean.EmbeddedBeanXX.ContentBean> typelist, ImageView nearShopSelAllIv) {
        super(context);
        this.context = context;
        this.typelist = typelist;
        this.nearShopSelAllIv = nearShopSelAllIv;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Applies the size and touch settings set above to the popup.
        update();
        // A zero colour is fully transparent, so only the inflated layout with its shade is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        view = View.inflate(context, R.layout.pop_near_shop, null);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pop_near_shop_rv);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        /*2.为recyclerView设置layoutmanager*/
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(manager);
        /*3.实例化自定义的Adapter*/
        nearShopTypeAdapter = new NearShopTypeAdapter(R.layout.module_shoppingguide_item_pop_near, typelist);
        /*4.给recyclerView设置Adapter*/
        recyclerView.setAdapter(nearShopTypeAdapter);
        nearShopTypeAdapter.setTypeChoose(this);
        view.findViewById(R.id.pop_near_shop_shade).setOnClickListener(v -> {
            dismiss();
        });
        // Registering itself means the arrow is reset however the popup closes.
        setOnDismissListener(this);
    }

    @Override
    public void currentChoose(CategoriesBean.EmbeddedBeanXX.ContentBean contentBean) {
        // The callback runs before dismiss, so the caller gets the choice while the arrow still
        // points up.
        popTypeChoose.popChoose(contentBean);
        dismiss();
    }

    @Override
    public void onDismiss() {
        nearShopSelAllIv.setImageResource(R.mipmap.near_shop_all_down);
    }

    public void setPopTypeChoose(PopTypeChoose popTypeChoose) {
        this.popTypeChoose = popTypeChoose;
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y);
        // The arrow flips up only after the superclass has shown the popup.
        nearShopSelAllIv.setImageResource(R.mipmap.near_shop_all_up);
    }

    public interface PopTypeChoose {
        public void popChoose(CategoriesBean.EmbeddedBeanXX.ContentBean contentBean);
    }

    /**
     * Returns the grid adapter created in initView, so callers can reach the list shown in the
     * popup.
     */
    public NearShopTypeAdapter getPopAdapter() {
        return nearShopTypeAdapter;
    }
}
