/*
 * LoadSir state page for a logged-out user, inflated from the commview_callback_login layout.
 */
package com.jz.community.commview.callback;

import com.jz.community.commview.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 未登录页：empty_tv、empty_login_btn 去登录
 */
public class LoginCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.commview_callback_login;
    }
}
