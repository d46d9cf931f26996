/*
 * Builds a full-screen popup showing one shop's details from a ShopInfoBean: welcome text,
 * delivery mode label, address, phone, opening hours and a horizontal strip of pictures. The
 * constructor inflates the layout and finds the views. It must run initRecyclerView before
 * initData, because initData pushes image URLs into the adapter that initRecyclerView creates.
 * Tapping a picture calls smallImgClick, which shows a fullscreen dialog; getView loads the URL at
 * the same position from Img_arr, so the adapter's data and Img_arr must stay in step. The phone
 * row opens the dialer, the location row opens the map screen, and both the close icon and the
 * shade dismiss the popup.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.commview.view.RelativePopupWindow;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;
import com.jz.community.moduleshoppingguide.nearshop.ui.activity.NearShopInfoLocationActivity;
import com.jz.community.moduleshoppingguide.nearshop.ui.adapter.ShopInfoImageListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NearShopInfoPopWindow extends RelativePopupWindow {


    private RecyclerView recyclerView;
    private ImageView iv_shop_info_image;
    /**
     * Image URLs shared by the adapter and getView; initData either appends the single URL or
     * replaces the list with the split array.
     */
    private List<String> Img_arr = new ArrayList<>();
    private TextView tvShopInfoExplain;
    private TextView shopInfoSendType;
    private TextView shopInfoShopPhone;
    private TextView shopInfoShopOpeningHours;
    private TextView shopInfoShopAddress;
    private ShopInfoImageListAdapter shopInfoImageListAdapter;
    private ImageView ivCloseShopInfoPopWindow;
    private LinearLayout llShopInfoLocation;
    private LinearLayout llShopInfoPhone;
    ShopInfoBean shopInfoBean;
    /**
     * Set true at the end of construction and false when the close icon or shade dismisses the
     * popup.
     */
    private boolean popIsShow = false;/*pop窗是否显示*/
    private Context context;
    private ImageView mImageView;
    private Dialog dialog;
    private View pop_near_shop_shade;
    private RelativeLayout rlShopInfoExplain;
    private View view;

    public NearShopInfoPopWindow(Context context, ShopInfoBean shopInfoBean) {
        super(context);
        this.context = context;
        this.shopInfoBean = shopInfoBean;
        this.view = LayoutInflater.from(context).inflate(R.layout.shop_info_pop_window, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.shop_info_picture_recycler_view);
        tvShopInfoExplain = (TextView) view.findViewById(R.id.tv_shop_info_explain);
        shopInfoSendType = (TextView) view.findViewById(R.id.shop_info_send_type);
        shopInfoShopPhone = (TextView) view.findViewById(R.id.shop_info_shop_phone);
        shopInfoShopOpeningHours = (TextView) view.findViewById(R.id.shop_info_shop_opening_hours);
        shopInfoShopAddress = (TextView) view.findViewById(R.id.shop_info_shop_address);
        ivCloseShopInfoPopWindow = (ImageView) view.findViewById(R.id.iv_close_shop_info_pop_window);
        llShopInfoLocation = (LinearLayout) view.findViewById(R.id.ll_shop_info_location);
        llShopInfoPhone = (LinearLayout) view.findViewById(R.id.ll_shop_info_phone);
        rlShopInfoExplain = (RelativeLayout) view.findViewById(R.id.rl_shop_info_explain);
        pop_near_shop_shade = view.findViewById(R.id.pop_near_shop_shade);
        // The adapter must exist before initData calls setNewData on it.
        initRecyclerView();
        initData();
        setContentView(view);
        // Matching the parent in both directions lets the shade view cover the whole screen so
        // that taps outside the card reach its dismiss listener.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A colour of zero has zero alpha, so the window background is fully transparent and only
        // the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0000000));

        llShopInfoPhone.setOnClickListener(view -> {
            //打开拨号界面
            Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfoBean.getContact_tel() ) );
            context.startActivity(dialIntent);
        });
        ivCloseShopInfoPopWindow.setOnClickListener(view -> {
            dismiss();
            popIsShow = false;
        });

        pop_near_shop_shade.setOnClickListener(view -> {
            dismiss();
            popIsShow = false;
        });

        llShopInfoLocation.setOnClickListener(view -> {
            // Both coordinates must be non-empty; if either is missing the tap does nothing.
            if (!RxDataTool.isNullString(shopInfoBean.getLongitude()) && !RxDataTool.isNullString(shopInfoBean.getLatitude())) {
                Intent intent = new Intent(context, NearShopInfoLocationActivity.class);
                // The location activity receives the values under these extra keys, so any rename
                // must change both sides.
                intent.putExtra("lat", shopInfoBean.getLatitude());
                intent.putExtra("lon", shopInfoBean.getLongitude());
                intent.putExtra("near_shop_name", shopInfoBean.getName());
                intent.putExtra("near_shop_address", shopInfoBean.getAddress());
                context.startActivity(intent);
            }
        });
        popIsShow = true;
    }

    /**
     * Uses a horizontal LinearLayoutManager so the pictures scroll sideways. The adapter starts
     * with the empty Img_arr and is filled later by initData.
     */
    private void initRecyclerView() {
        /*第一步，创建LinearLayoutManager 实例化，指定水平方向*/
        LinearLayoutManager manager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);

        /*第二步，为recyclerView设置layoutmanager*/
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(manager);

        /*第三步，实例化自定义的Adapter*/
        shopInfoImageListAdapter = new ShopInfoImageListAdapter(R.layout.module_shoppingguide_item_shop_info_shop_image_list, Img_arr);

        /*第四步，给recyclerView设置Adapter*/
        recyclerView.setAdapter(shopInfoImageListAdapter);
    }

    private void initData() {
        tvShopInfoExplain.setText(shopInfoBean.getWelcome());
        String send_type = shopInfoBean.getSend_type();
        // Maps the send_type code to a label: "2" is pickup only, "1" is delivery only and "0" is
        // both. Any other value, including null, falls back to pickup only because the equals
        // calls are made on the literals.
        if ("2".equals(send_type)) {
            shopInfoSendType.setText("仅支持到店自提");
        } else if ("1".equals(send_type)) {
            shopInfoSendType.setText("仅支持配送");
        } else if ("0".equals(send_type)) {
            shopInfoSendType.setText("支持配送与自提");
        } else {
            shopInfoSendType.setText("仅支持到店自提");
        }
        shopInfoShopAddress.setText(shopInfoBean.getAddress());
        shopInfoShopPhone.setText(shopInfoBean.getContact_tel());
        // Hours are shown only when both ends are non-empty, for example "08:00" and "22:00" give
        // "08:00--22:00". Otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(shopInfoBean.getBusinessStartHours()) && !TextUtils.isEmpty(shopInfoBean.getBusinessEndHours())) {
            shopInfoShopOpeningHours.setText(shopInfoBean.getBusinessStartHours() + "--" + shopInfoBean.getBusinessEndHours());
        }
        // A string such as "a.jpg;b.jpg" splits into two URLs. A string without ";" is one URL.
        // String.split drops trailing empty pieces, so "a.jpg;" also yields just one entry.
        if (!TextUtils.isEmpty(shopInfoBean.getImg_arr())) {
            if (shopInfoBean.getImg_arr().contains(";")) {
                Img_arr = Arrays.asList((shopInfoBean.getImg_arr().split(";")));
                shopInfoImageListAdapter.setNewData(Img_arr);
            } else {
                Img_arr.add(shopInfoBean.getImg_arr());
                shopInfoImageListAdapter.setNewData(Img_arr);
            }
            // The click listener is registered only when there is at least one image, so an empty
            // strip never opens the viewer.
            shopInfoImageListAdapter.setOnItemClickListener((adapter, view, position) -> smallImgClick(view, position)
            );
        }
    }


    /**
     * Each tap creates a new fullscreen dialog whose whole content is the large image. This local
     * dialog is separate from the field of the same name.
     */
    public void smallImgClick(View view, int position) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = getView(position);
        dialog.setContentView(imageView);
        dialog.show();
        //大图的点击事件（点击让他消失）
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Builds a full-size ImageView and loads the URL at position from Img_arr, using the default
     * 1:1 image as a placeholder while it loads.
     */
    private ImageView getView(int position) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        BaseImageLoaderUtils.getInstance().loadImage(context, view, Img_arr.get(position), R.mipmap.default_img_1_1);
        return view;
    }

}
