package com.jz.community.basecomm.mvp;

/**
 * Presenter 基类，持有 View 的引用；页面销毁时 detachView 释放它
 */
public class BaseMvpPresenter<V extends MVPContract.View> {

    protected V mvpView;

    public void attachView(V view) {
        this.mvpView = view;
    }

    public void detachView() {
        this.mvpView = null;
    }
}
