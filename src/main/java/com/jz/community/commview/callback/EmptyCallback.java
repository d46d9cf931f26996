/*
 * LoadSir state page for empty data; it only names the layout for LoadSir to inflate.
 */
package com.jz.community.commview.callback;

import com.jz.community.commview.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 空数据页：empty_img、empty_tv，可选按钮 empty_btn_layout（默认隐藏）
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.commview_callback_empty;
    }
}
