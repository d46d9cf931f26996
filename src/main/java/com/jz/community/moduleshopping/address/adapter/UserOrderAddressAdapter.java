/*
 * Binds saved delivery addresses to rows showing name, phone, address and status icons. The first
 * constructor is for choosing an address, with a delivery mode and a deliverability flag. The
 * second is for a popup that only displays addresses. Fields not set by a constructor keep their
 * defaults: sendType 0, isDistributable true and isShowAddressFrom false.
 */
package com.jz.community.moduleshopping.address.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.address.bean.BaseAddressInfo;

import java.util.List;

public class UserOrderAddressAdapter extends BaseQuickAdapter<BaseAddressInfo, BaseViewHolder> {
    private int sendType;

    private boolean isShowAddressFrom;

    private boolean isDistributable = true;

    public UserOrderAddressAdapter(@Nullable List<BaseAddressInfo> data, int sendType, boolean isDistributable) {
        super(R.layout.module_shopping_item_myself_shop_list, data);
        this.sendType = sendType;
        this.isDistributable = isDistributable;


    }

    /**
     * With this constructor sendType stays 0 and isDistributable stays true, so both the pickup
     * and the off-limit icons end up invisible.
     */
    public UserOrderAddressAdapter(@Nullable List<BaseAddressInfo> data, boolean isShowAddressFrom) {
        super(R.layout.module_shopping_item_myself_shop_list, data);
        this.isShowAddressFrom = isShowAddressFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAddressInfo item) {
        ImageView imageView = helper.getView(R.id.iv_is_off_limit_shop_list);
        ImageView isNotPickup = helper.getView(R.id.is_not_pickup_iv);
        TextView isDefault = helper.getView(R.id.tv_my_shop_list_is_default);

        helper.setText(R.id.tv_my_shop_list_name, item.getName());
        helper.setText(R.id.tv_my_shop_list_phone, item.getPhone());


        if (isShowAddressFrom) {
            //弹框展示收货地址
            SHelper.gone(helper.getView(R.id.iv_edit_address), isDefault, imageView);
            // In popup mode the edit icon, the default tag and the off-limit icon are all gone.
            helper.setText(R.id.tv_my_shop_list_address_detail, item.getAddress() + item.getAddressDetails());

        } else {
            //选择收货地址
            if (item.getIsDefault() == 0) {
                //默认地址
                isDefault.setVisibility(View.VISIBLE);
                // An isDefault value of 0 shows the tag and any other value hides it. The address
                // text is the same in both branches.
                helper.setText(R.id.tv_my_shop_list_address_detail, item.getAddress() + item.getAddressDetails());

            } else {
                isDefault.setVisibility(View.GONE);
                helper.setText(R.id.tv_my_shop_list_address_detail, item.getAddress() + item.getAddressDetails());
            }
        }
        // sendType 2 shows the pickup icon whatever isDistributable holds.
        if (sendType == 2) {
            //自选自提
            SHelper.vis(isNotPickup);
            SHelper.invis(imageView);
        } else {
            if (!isDistributable) {
                //不支持配送
                SHelper.invis(isNotPickup);
                SHelper.vis(imageView);
            } else {
                //支持配送
                SHelper.invis(isNotPickup);
                SHelper.invis(imageView);
            }
        }
        // Taps on the edit icon reach the adapter's child click listener. It is registered even in
        // popup mode, where the icon is gone.
        helper.addOnClickListener(R.id.iv_edit_address);
    }
}
