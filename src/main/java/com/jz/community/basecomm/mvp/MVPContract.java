/*
 * Declares the base contracts: a view supplies a Context, and a presenter receives its view
 * through setPresenter.
 */
package com.jz.community.basecomm.mvp;

import android.content.Context;

/**
 * MVP 契约：各页面的 View / Presenter 接口都继承这里的两个接口
 */
public interface MVPContract {

    interface View {
        Context getContext();
    }

    interface Presenter<V extends View> {
        void setPresenter(V view);
    }
}
