/*
 * Feeds a paged grid of home menu entrances. The constructor copies the given list and works out
 * one square cell size from the screen width. onCreateViewHolder applies that size to each
 * inflated cell, and onBindViewHolder loads each entrance's image and name. isHomeActive switches
 * the title color between white and gray, and the change shows on the next bind.
 */
package com.jz.community.moduleshoppingguide.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.recyclerView.PageGridView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.HomeMenuInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeMainNewMenuAdapter extends PageGridView.PagingAdapter<HomeMainNewMenuAdapter.HomeMenuViewHolder> implements PageGridView.OnItemClickListener {
    private Context context;
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's list do not reach the
     * grid; the list passed in must be non-null for addAll.
     */
    private List<HomeMenuInfo.ChunnelSqrDetailsEntrancesBean> mData = new ArrayList<>();
    private int width;
    private boolean isActive;

    public HomeMainNewMenuAdapter(List<HomeMenuInfo.ChunnelSqrDetailsEntrancesBean> mData, Context activity) {
        this.context = activity;
        this.mData.addAll(mData);
        // Side of each square cell is one fifth of the screen width minus 15dp in pixels. For
        // example, with a 1080px screen and a 45px result for 15dp, it is 216 - 45 = 171px. The
        // context must be an Activity or the cast throws.
        width = SHelper.getScrrenW((Activity) activity) / 5 - SHelper.dp2px(activity, 15);
    }

    /**
     * Only stores the flag read in onBindViewHolder; rows already on screen keep their old color
     * until they are bound again.
     */
    public void isHomeActive(boolean active) {
        isActive = active;
    }

    @Override
    public List getData() {
        return mData;
    }

    @NonNull
    @Override
    public HomeMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_shoppingguide_item_home_main_menu, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams ();
        // Width and height get the same value so every cell is square, replacing the size from the
        // item layout.
        params.width = params.height = width;
        view.setLayoutParams (params);
        return new HomeMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuViewHolder holder, int position) {
        BaseImageLoaderUtils.getInstance().loadDefaltImage(context, holder.imageMenu, mData.get(position).getImage());
        holder.menu_title.setText(mData.get(position).getName());
        // Color is set in both branches so a recycled cell never keeps the color from its previous
        // binding.
        if (isActive) {
            holder.menu_title.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.menu_title.setTextColor(ContextCompat.getColor(context, R.color.font_gary));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size ();
    }

    @Override
    public Object getEmpty() {
        return "";
    }

    @Override
    public void onItemClick(PageGridView parent, int position) {
    }


    /**
     * Finds the item views once per inflated cell, so binding reuses these references instead of
     * searching by id.
     */
    public static class HomeMenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageMenu;
        public TextView menu_title;

        public LinearLayout itemHomeMenuLayout;

        public HomeMenuViewHolder(View view) {
            super(view);
            menu_title =  view.findViewById(R.id.item_home_menu_tv);
            imageMenu =  view.findViewById(R.id.item_home_menu_iv);
            itemHomeMenuLayout = view.findViewById(R.id.item_home_menu_layout);
        }
    }
}
