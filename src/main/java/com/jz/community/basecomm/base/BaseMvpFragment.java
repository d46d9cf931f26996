/*
 * Base Fragmentation fragment for MVP screens. When getContentViewLayoutID is non-zero,
 * onCreateView inflates and binds the layout, sets up the ImmersionBar helper and GIF loading
 * dialog, creates the presenter, and runs initView, addListener and initDatas in that order. The
 * lazy, visible and invisible callbacks of the base class are forwarded to the overridable
 * initLazy, initVisible and initInvisible hooks. onDestroyView detaches the presenter.
 */
package com.jz.community.basecomm.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecommunity.R;
import com.roger.gifloadinglibrary.GifLoadingView;

import java.util.Objects;

/**
 * 需要MVP的Fragment继承这个类
 */

public abstract class BaseMvpFragment<V extends MVPContract.View, P extends BaseMvpPresenter<V>> extends
        SupportFragment {

    // BaseMvpActivity中实现了将Presenter对Activity生命周期的绑定(入侵性显而易见）
    protected P mPresenter;
    protected GifLoadingView gifLoadingView;//动画刷新效果
    private ImmersionBar immersionBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a layout id of 0, the base view is returned and immersionBar, gifLoadingView and
        // the presenter stay unset, so the setImmersionBar and loading helpers would throw
        // NullPointerException.
        if (getContentViewLayoutID() != 0) {
            // With a null root, the layout root's own layout params are not resolved against
            // container.
            View rootView = inflater.inflate(getContentViewLayoutID(), null);
            ButterKnife.bind(this, rootView);
            immersionBar = ImmersionBar.with(this);
            gifLoadingView = new GifLoadingView();
            gifLoadingView.setBackgroundResource(R.drawable.load_animation);
            initPresenter();
            initView();
            addListener();
            initDatas();
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    private void initPresenter() {
        // detachView in onDestroyView does not clear mPresenter, so a recreated view reuses the
        // existing presenter instead of creating a new one.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    protected void setImmersionBar(Toolbar toolbar){
        immersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    protected void setImmersionBar(){
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    /**
     * Same as setImmersionBar(toolbar), but with a caller-chosen alpha instead of 0.2.
     */
    protected void setImmersionBar(Toolbar toolbar,float alpha){
        immersionBar.titleBar(toolbar).statusBarDarkFont(true, alpha).init();
    }

    /**
     * fits controls fitsSystemWindows; this variant always requests dark status bar text.
     */
    protected void setImmersionBar(boolean fits){
        immersionBar.statusBarDarkFont(true).fitsSystemWindows(fits).init();
    }

    /**
     * Applies the given status bar color with dark text and fitsSystemWindows enabled.
     */
    protected void setImmersionBar(int color){
        immersionBar.statusBarColor(color).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    protected void setImmersionBarAlpha(Toolbar toolbar){
        immersionBar.statusBarColorTransform(R.color.white)
                .navigationBarColorTransform(R.color.transparent)
                .addViewSupportTransformColor(toolbar)
                .barAlpha(0.2f).init();
    }

    protected void setImmersionTransparentBar(Toolbar toolbar){
        immersionBar.titleBar(toolbar, true).fitsSystemWindows(true).statusBarDarkFont(true).transparentBar().init();
    }

    /**
     * @return the layout id
     */
    protected abstract int getContentViewLayoutID();

    protected void initView() {
    }

    protected void addListener() {
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    protected void initDatas() {
    }


    protected void showLoading() {
        // requireNonNull throws if the fragment is not attached to an activity; the dialog uses
        // the activity's framework FragmentManager.
        gifLoadingView.show(Objects.requireNonNull(getActivity()).getFragmentManager(), "");
    }

    protected void dismissLoading() {
        gifLoadingView.dismiss();
    }

    //普通提示
    protected void showNormal(String s) {
        WpToast.l(getContext(), s);
    }

    /*--------------懒加载------------------*/
    /**
     * 避免和 {@link #onSupportVisible()} 重复
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Subclasses override initLazy rather than this method, so the base class call always runs
        // first.
        initLazy(savedInstanceState);
    }

    protected void initLazy(@Nullable Bundle savedInstanceState) {

    }


    public View noDataView(final RecyclerView recyclerView, int id, String descripition, String btnText, View.OnClickListener onClickListener) {
        // Same as BaseMvpActivity.noDataView: inflated against the RecyclerView's parent without
        // being attached, with the button area hidden when btnText is null or empty.
        View empty_view = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) recyclerView.getParent(), false);
        ImageView empty_img = (ImageView) empty_view.findViewById(R.id.empty_img);
        TextView empty_tv = (TextView) empty_view.findViewById(R.id.empty_tv);
        FrameLayout empty_btn_layout = (FrameLayout) empty_view.findViewById(R.id.empty_btn_layout);
        TextView empty_btn = (TextView) empty_view.findViewById(R.id.empty_btn);
        //空页面图片
        empty_img.setImageResource(id);
        //空页面文字
        empty_tv.setText(descripition);
        //空页面按钮
        if (Preconditions.isNullOrEmpty(btnText)) {
            SHelper.invis(empty_btn_layout);
        } else {
            SHelper.vis(empty_btn_layout);
            empty_btn.setText(btnText);
            if (!Preconditions.isNullOrEmpty(onClickListener)) {
                empty_btn_layout.setOnClickListener(onClickListener);
            }
        }
        return empty_view;
    }

    public View noLoginView(final RecyclerView recyclerView) {
        // Inflated against the RecyclerView's parent without being attached; its button opens the
        // route /moduleAuthorization/login through RouterCommonUtils.
        View login_view = getLayoutInflater().inflate(R.layout.view_empty_login, (ViewGroup) recyclerView.getParent(), false);
        ImageView empty_img = (ImageView) login_view.findViewById(R.id.empty_login_img);
        TextView empty_btn = (TextView) login_view.findViewById(R.id.empty_login_btn);
        //空页面图片
        empty_img.setImageResource(R.mipmap.ic_not_network);
        //空页面按钮
        empty_btn.setOnClickListener(v -> {
            RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
        });
        return login_view;
    }

    /**
     * fragmentation生命周期
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Subclass code goes in initVisible, which runs after the base class has handled the
        // event; initInvisible below works the same way.
        initVisible();
    }

    protected void initVisible() {

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        initInvisible();
    }

    protected void initInvisible() {

    }

    /**
     * 视图销毁时解除Presenter与视图的绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches when the view is destroyed rather than the fragment, so the presenter outlives
        // the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
