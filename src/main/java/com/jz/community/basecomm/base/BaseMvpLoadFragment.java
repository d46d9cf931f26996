/*
 * Builds a fragment base that inflates a subclass layout, wraps it in a LoadSir load service so
 * the page can switch between content, loading and error pages, and runs the subclass setup hooks
 * in a fixed order. onCreateView creates the presenter before initView, addListener and initData,
 * so those hooks can use mPresenter. The load service, status-bar helper and GIF loading dialog
 * are created only when a layout id is given, and the showLoading, dismissLoading and
 * setImmersionBar helpers depend on them. onDestroyView detaches the presenter and releases the
 * view bindings.
 */
package com.jz.community.basecomm.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecommunity.R;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.roger.gifloadinglibrary.GifLoadingView;

import java.util.Objects;

/**
 * MVP Fragment 基类
 */

public abstract class BaseMvpLoadFragment<V extends MVPContract.View, P extends BaseMvpPresenter<V>> extends SupportFragment {

    /**
     * Filled once by createPresenter during onCreateView; a presenter already set is kept.
     */
    protected P mPresenter;
    protected LoadService mBaseLoadService;

    private ImmersionBar immersionBar;

    private Unbinder unbinder;

    protected GifLoadingView gifLoadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 skips all setup and defers to the parent fragment, leaving
        // mBaseLoadService, immersionBar and gifLoadingView null.
        if (getContentViewLayoutID() != 0) {
            // Inflated without a parent because LoadSir wraps this view in its own load layout,
            // and that wrapper is what gets returned.
            View view = inflater.inflate(getContentViewLayoutID(), null);
            unbinder = ButterKnife.bind(this, view);
            // 处于错误页时点击重新加载
            mBaseLoadService = LoadSir.getDefault().register(view, view1 -> {
                if (mBaseLoadService.getCurrentCallback() == ErrorCallback.class) {
                    mBaseLoadService.showCallback(LoadingCallback.class);
                    clickError();
                }
            });
            immersionBar = ImmersionBar.with(this);
            gifLoadingView = new GifLoadingView();
            gifLoadingView.setBackgroundResource(R.drawable.load_animation);
            initPresenter();
            initView();
            addListener();
            initData();
            // Returns the LoadSir wrapper rather than the inflated view, so the loading and error
            // pages can replace the content.
            return mBaseLoadService.getLoadLayout();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * @return like R.layout.main
     */
    protected abstract int getContentViewLayoutID();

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
     * 点击错误，
     */
    protected abstract void clickError();

    /**
     * 初始化沉浸式状态栏
     */
    protected void setImmersionBar(Toolbar toolbar) {
        // Uses a fixed dark-font alpha of 0.2; the overload with an alpha argument lets callers
        // choose it.
        immersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    protected void setImmersionBar() {
        immersionBar
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void setImmersionBar(Toolbar toolbar, float alpha) {
        immersionBar
                .titleBar(toolbar)
                .statusBarDarkFont(true, alpha)
                .init();
    }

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
    protected void initData() {
    }

    protected void showLoading() {
        // Shown through the host activity's platform fragment manager with an empty tag;
        // requireNonNull throws if the fragment is not attached to an activity.
        gifLoadingView.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "");
    }

    protected void dismissLoading() {
        gifLoadingView.dismiss();
    }

    /**
     * 显示提示消息
     *
     * @param messsage
     */
    protected void showNormal(String messsage) {
        WpToast.l(getContext(), messsage);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initLazy(savedInstanceState);
    }

    protected void initLazy(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initVisible();
    }

    /**
     * 初始化可见状态
     */
    protected void initVisible() {
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        initInvisible();
    }

    /**
     * 初始化不可见状态
     */
    protected void initInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Setting the unbinder to null makes a repeated onDestroyView skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
