/*
 * LoadSir loading-state page; it only supplies the commview_callback_loading layout id.
 */
package com.jz.community.commview.callback;

import com.jz.community.commview.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载中页：loading_img
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.commview_callback_loading;
    }
}
