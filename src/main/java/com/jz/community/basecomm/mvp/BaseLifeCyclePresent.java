/*
 * Adds a cached Context to the base presenter: attachView stores the view and its getContext
 * result, detachView clears both, and setPresenter simply calls attachView.
 */
package com.jz.community.basecomm.mvp;

import android.content.Context;

/**
 * 带生命周期的 Presenter 基类：setPresenter 与 attachView 绑定同一个 View
 */
public class BaseLifeCyclePresent<V extends MVPContract.View> extends BaseMvpPresenter<V> implements MVPContract.Presenter<V> {

    protected Context mContext;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mContext = view.getContext();
    }

    @Override
    public void detachView() {
        super.detachView();
        mContext = null;
    }

    @Override
    public void setPresenter(V view) {
        attachView(view);
    }
}
