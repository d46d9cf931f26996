/*
 * Builds an activity base for video screens that sets the subclass layout, binds views, adds the
 * activity to ActivityUtil's list, creates and attaches the presenter, prepares the loading dialog
 * and then runs initView, addListener and initDatas. Subclasses opt into EventBus with
 * registerEventBus, after which an event with tag 4015 finishes the screen; onDestroy detaches the
 * presenter and unregisters only when registered. It also offers a standard title bar setup, an
 * empty-list view, toasts and a touch hook that passes each ACTION_DOWN to RxTool.hideKeyboard.
 */
package com.jz.community.basecomm.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.basecomm.utils.ActivityUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecommunity.R;
import com.roger.gifloadinglibrary.GifLoadingView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP视频播放Activity 基类
 */
public abstract class BaseVideoMvpActivity<V extends MVPContract.View, P extends BaseMvpPresenter<V>> extends VideoSupportActivity {

    protected P mPresenter;

    private ImmersionBar immersionBar;

    protected GifLoadingView gifLoadingView;

    public IWXAPI api;
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        ButterKnife.bind(this);

        // Kept as a field so showNormal and dispatchTouchEvent have this activity as their
        // context.
        mActivity = this;
        //将当前Activity添加到管理器里面 用于关闭Activity
        ActivityUtil.addActivityToList(this);

        immersionBar = ImmersionBar.with(this);

        // The presenter and the loading view are ready before initView and the other hooks run, so
        // those hooks may use mPresenter or showLoading.
        initPresenter();
        gifLoadingView = new GifLoadingView();
        gifLoadingView.setBackgroundResource(R.drawable.load_animation);
        initView();
        addListener();
        initDatas();
    }

    /**
     * @return like R.layout.main
     */
    protected abstract int getContentView();

    /**
     * 注册EventBus的方法
     */
    public void registerEventBus() {
        // Call at most once per instance; EventBus throws when the same subscriber is registered
        // twice.
        EventBus.getDefault().register(this);
    }

    /**
     * 订阅消息，收到关闭事件时结束当前界面
     *
     * @param event ：接收到的消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Only tag 4015 finishes the activity and other tags are ignored; delivery on the main
        // thread means finish runs on the UI thread.
        switch (event.tag) {
            case 4015:
                finish();
                break;
        }
    }

    /**
     * 注册微信
     */
    protected void registerWeChatApp() {
        // Creates the WeChat API object and registers the app id with it; api stays null until
        // this runs.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initPresenter() {
        // Creates the presenter only when none exists, then attaches this activity as its view;
        // the cast throws at runtime if the subclass does not implement MVPContract.View.
        if (Preconditions.isNullOrEmpty(mPresenter)) {
            mPresenter = createPresenter();

            if (!Preconditions.isNullOrEmpty(mPresenter)) {
                mPresenter.attachView((V) (MVPContract.View) this);
            }
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void setImmersionBar(Toolbar toolbar) {
        immersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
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

    /**
     * Expects the content layout to contain title_name, title_new_back_left and title_right. A
     * null or empty title leaves the title text unchanged; a null or empty right label hides the
     * right view, otherwise it is shown with that text. The back button finishes the activity.
     */
    public void initTitle(String title, String right) {

        TextView title_name = (TextView) findViewById(R.id.title_name);
        ImageButton backBtn = (ImageButton) findViewById(R.id.title_new_back_left);
        TextView rightTitle = (TextView) findViewById(R.id.title_right);
        if (!Preconditions.isNullOrEmpty(title)) {
            title_name.setText(title);
        }
        if (!Preconditions.isNullOrEmpty(right)) {
            SHelper.vis(rightTitle);
            rightTitle.setText(right);
        } else {
            SHelper.gone(rightTitle);
        }
        backBtn.setOnClickListener((View v) -> {
            finish();
        });
    }

    protected void showLoading() {
        // Skipped while the activity is finishing, so the dialog is not shown over a screen being
        // torn down.
        if (!isFinishing()) {
            gifLoadingView.show(getFragmentManager(), "");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //把操作放在用户点击的时候
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            // Runs on each ACTION_DOWN with the currently focused view, which may be null; the
            // event still reaches super, so normal touch handling continues.
            RxTool.hideKeyboard(ev, v, mActivity);
        }
        return super.dispatchTouchEvent(ev);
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
        WpToast.l(mActivity, messsage);
    }

    public View noDataView(RecyclerView recyclerView, String hints) {
        // Inflated against the RecyclerView's parent for layout params but not attached, so the
        // caller decides where the view goes.
        View view = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.empty_tv)).setText(hints);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Guarded because registration is opt-in through registerEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
