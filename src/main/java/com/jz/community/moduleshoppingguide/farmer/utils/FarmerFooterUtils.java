/*
 * Builds the footer whose phone text opens the dialer. getView inflates a new footer on each call,
 * registers this object as the click listener, and gives the view full width with top and bottom
 * margins in LinearLayout params.
 */
package com.jz.community.moduleshoppingguide.farmer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.moduleshoppingguide.R;

/**
 * 描述：底部View  更多电话
 */

public class FarmerFooterUtils implements View.OnClickListener {

    private Context context;

    public FarmerFooterUtils(Context context) {
        this.context = context;
    }

    // 获取View
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_farmer_footer, null);
        TextView farmer_footer_phone = view.findViewById(R.id.farmer_footer_phone);
        farmer_footer_phone.setOnClickListener(this);
        // The top margin 40 and bottom margin 30 are raw pixels, since setMargins takes pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,40,0,30);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.farmer_footer_phone) {
            // The dial action puts the number into the dialer without placing the call, so no call
            // permission is needed.
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + CommUtils.COMPANY_FARMER_TEL)));
        }
    }

}
