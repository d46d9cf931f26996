/*
 * Builds an activity base that sets a subclass layout, binds views, creates the presenter and then
 * runs initView, addListener and initDatas in that order; onDestroy detaches the presenter if one
 * was created.
 */
package com.jz.community.basecomm.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.mvp.MVPContract;

/**
 * MVP Activity 基类
 */

public abstract class BaseMvpSupportActivity<V extends MVPContract.View, P extends BaseMvpPresenter<V>> extends AppCompatActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentView());

        // Binding must follow setContentView, since the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        // Runs before the setup hooks so they can use mPresenter; a presenter already set is not
        // replaced.
        initPresenter();

        initView();
        addListener();
        initDatas();
    }

    /**
     * @return like R.layout.main
     */
    protected abstract int getContentView();

    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化组件
     */
    protected void initView() {
    }

    /**
     * 绑定事件
     */
    protected void addListener() {
    }

    /**
     * 初始化数据
     */
    protected void initDatas() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
