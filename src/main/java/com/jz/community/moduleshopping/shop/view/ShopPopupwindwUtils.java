/*
 * Shows a drop-down menu of four items under an anchor view, inflating it only when no window is
 * passed in. The caller must keep the returned window and pass it back so that later calls reuse
 * it. One click listener serves every item.
 */
package com.jz.community.moduleshopping.shop.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jz.community.moduleshopping.R;

public class ShopPopupwindwUtils {
    //创建浮窗并显示在anchor下方,已创建过则直接再次显示
    public static PopupWindow showPopupWindow(Context context, View buttonAnchor, View.OnClickListener clickListener, PopupWindow popupWindow){
        //设置浮窗的布局
        if (popupWindow==null) {
            View view = View.inflate(context, R.layout.shop_popup_style1, null);

            //点击事件
            View tvMessage = view.findViewById(R.id.tv_messaging);
            // The four items share clickListener, so it must tell them apart by the clicked view's
            // id.
            tvMessage.setOnClickListener(clickListener);

            View tvGoHome = view.findViewById(R.id.tv_go_home);
            tvGoHome.setOnClickListener(clickListener);

            View tvCustomerServices = view.findViewById(R.id.tv_customer_services);
            tvCustomerServices.setOnClickListener(clickListener);

            View tvShare = view.findViewById(R.id.tv_share);
            tvShare.setOnClickListener(clickListener);

            //创建PopupWindow
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Passing true makes the window focusable, so it takes touch and key input while
            // shown.
            PopupWindow window = new PopupWindow(view, width, height, true);
            // The window gets an empty color drawable as its background.
            window.setBackgroundDrawable(new ColorDrawable());
            // The offsets shift the menu 10 px left and 25 px down from the anchor's bottom-left
            // corner.
            window.showAsDropDown(buttonAnchor, -10, 25);
            return window;
        }else {
            // On reuse, the clickListener passed now is ignored; the listeners set at creation
            // stay.
            popupWindow.showAsDropDown(buttonAnchor, -10, 25);
            return popupWindow;
        }
    }
}
