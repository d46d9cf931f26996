/*
 * LoadSir state page for when no location is available, inflated from the
 * commview_callback_location layout.
 */
package com.jz.community.commview.callback;

import com.jz.community.commview.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 未定位页：empty_loc_btn1 手动选择社区、empty_loc_btn2 重新定位
 */
public class LocationCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.commview_callback_location;
    }
}
