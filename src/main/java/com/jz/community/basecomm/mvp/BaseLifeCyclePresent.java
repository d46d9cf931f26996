package com.jz.community.basecomm.mvp;

/**
 * 带生命周期的 Presenter 基类：setPresenter 与 attachView 绑定同一个 View
 */
public class BaseLifeCyclePresent<V extends MVPContract.View> extends BaseMvpPresenter<V> implements MVPContract.Presenter<V> {

    @Override
    public void setPresenter(V view) {
        attachView(view);
    }
}
