/*
 * LoadSir state page shown when loading fails, built from the commview_callback_error layout.
 */
package com.jz.community.commview.callback;

import com.jz.community.commview.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载失败页：error_img，点击重试
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.commview_callback_error;
    }
}
