/*
 * Base activity for MVP screens that ties a presenter, a GIF loading dialog and an ImmersionBar
 * helper to the activity lifecycle. onCreate inflates the layout from getContentView, binds views,
 * creates and attaches the presenter, then runs the overridable initView, addListener and initData
 * hooks in that order. onDestroy detaches the presenter and drops the EventBus and RxBus
 * registrations. It also pins the font scale to 1.0, hides the keyboard on touch-down, and offers
 * title bar, empty-view, keyboard and shake helpers that expect specific view ids in the layout.
 */
package com.jz.community.basecomm.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.basecommunity.R;
import com.roger.gifloadinglibrary.GifLoadingView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要MVP的activity继承这个类
 */

public abstract class BaseMvpActivity<V extends MVPContract.View, P extends BaseMvpPresenter<V>> extends
        SupportActivity {

    // BaseMvpActivity中实现了将Presenter对Activity生命周期的绑定(入侵性显而易见）
    protected P mPresenter;//主持人

    protected Activity mActivity;
    protected GifLoadingView gifLoadingView;//动画刷新效果
    private ImmersionBar immersionBar;

    public IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in the inflated
        // hierarchy.
        setContentView(getContentView());
        ButterKnife.bind(this);
        mActivity = this;
        ActivityUtil.addActivityToList(this);
        immersionBar = ImmersionBar.with(this);
        // The presenter and loading view are created before initView, addListener and initData, so
        // subclasses can use both from those hooks.
        initPresenter();
        gifLoadingView = new GifLoadingView();
        gifLoadingView.setBackgroundResource(R.drawable.load_animation);
        initView();
        addListener();
        initData();
    }

    /**
     * 获取相应的微信实例
     * 注意：请确保正在运行的app包名和微信(https://open.weixin.qq.com)申请appid的包名对应，否则分享微信出错
     */
    protected void registerWeChatApp() {
        // Must be called before api is used; until then the field is null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initPresenter() {
        // A presenter is only built when none exists; if createPresenter returns null, no view is
        // attached and mPresenter stays null.
        if (Preconditions.isNullOrEmpty(mPresenter)) {
            this.mPresenter = createPresenter();
            if (!Preconditions.isNullOrEmpty(mPresenter)) {
                // Unchecked cast: the subclass is expected to implement V, the view type its
                // presenter works with.
                this.mPresenter.attachView((V) this);
            }
        }
    }

    /**
     * Usable only after onCreate, because immersionBar is assigned there. Both variants request
     * dark status bar text; the no-argument one uses fitsSystemWindows instead of a title bar
     * view.
     */
    protected void setImmersionBar(Toolbar toolbar) {
        immersionBar.titleBar(toolbar).statusBarDarkFont(true, 0.2f).init();
    }

    protected void setImmersionBar() {
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).init();
    }

    /**
     * Expects the layout to contain title_name, title_new_back_left and title_right. An empty
     * titleName keeps the existing text, an empty rightName hides the right label with gone, and
     * the back button finishes the activity.
     */
    public void initTitle(String titleName, String rightName) {
        TextView titleNameTv = (TextView) findViewById(R.id.title_name);
        ImageButton back = (ImageButton) findViewById(R.id.title_new_back_left);
        TextView title_right = (TextView) findViewById(R.id.title_right);

        if (!Preconditions.isNullOrEmpty(titleName)) {
            titleNameTv.setText(titleName);
        }
        if (!Preconditions.isNullOrEmpty(rightName)) {
            SHelper.vis(title_right);
            title_right.setText(rightName);
        } else {
            SHelper.gone(title_right);
        }

        back.setOnClickListener(v -> finish());
    }

    /**
     * Works like initTitle, but has no right label and uses the back button id title_back_btn;
     * initSearchTitle below is identical.
     */
    public void initShareTitle(String titleName) {
        TextView titleNameTv = (TextView) findViewById(R.id.title_name);
        ImageButton back = (ImageButton) findViewById(R.id.title_back_btn);

        if (!Preconditions.isNullOrEmpty(titleName)) {
            titleNameTv.setText(titleName);
        }

        back.setOnClickListener(v -> finish());
    }

    public void initSearchTitle(String titleName) {
        TextView titleNameTv = (TextView) findViewById(R.id.title_name);
        ImageButton back = (ImageButton) findViewById(R.id.title_back_btn);

        if (!Preconditions.isNullOrEmpty(titleName)) {
            titleNameTv.setText(titleName);
        }

        back.setOnClickListener(v -> finish());
    }

    //注册eventBus
    public void registerEventBus() {
        // Registration is opt-in; onDestroy checks isRegistered before unregistering, so
        // activities that never call this are unaffected.
        EventBus.getDefault().register(this);
    }

    //处理eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent appEvent) {
        // A registered activity closes itself when an AppEvent with tag 4015 is posted; other tags
        // are ignored.
        if (appEvent.tag == 4015) {
            finish();
        }
    }

    /**
     * @return the layout id
     */
    protected abstract int getContentView();

    protected void initView() {
    }

    protected void addListener() {
    }

    protected void initData() {
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    protected void showLoading() {
        // Skips the dialog while the activity is finishing, so nothing is shown on a screen that
        // is going away.
        if (!isFinishing()) {
            gifLoadingView.show(getFragmentManager(), "");
        }
    }

    /**
     * 点击空白区域收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the keyboard check; the event is still passed to super, so
        // normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            RxTool.hideKeyboard(ev, getCurrentFocus(), mActivity);

        }
        return super.dispatchTouchEvent(ev);
    }


    protected void dismissLoading() {
        gifLoadingView.dismiss();
    }

    //普通提示
    protected void showNormal(String s) {
        WpToast.l(mActivity, s);
    }


    public View noDataView(final RecyclerView recyclerView, int id, String descripition, String btnText, View.OnClickListener onClickListener) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the view that
        // parent's layout params without adding it anywhere; the caller decides where it goes.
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
            // A null or empty btnText hides the button area and leaves any listener unset; a null
            // listener elsewhere leaves the button shown but unclickable.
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

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public void openKeyBoard(final View mEditText) {
        Timer timer = new Timer();
        // The keyboard is requested 300 ms later on the Timer's background thread; each call
        // creates a new Timer.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
            }

        }, 300);
    }

    /**
     * 关闭软键盘
     */
    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard closes whichever view holds
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 字体大小不跟随系统设置缩放
     */
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        final Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Forces fontScale back to 1.0 so text sizes ignore the system font-size setting; nothing
        // changes when the scale is already 1.0.
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                // scaledDensity on the original metrics becomes density times 1.0. For example,
                // density 3.0 with a system scale of 1.3 gives 3.0 instead of 3.9.
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                // On API 17 and later, the resources of a context built from the adjusted
                // configuration are returned; older versions update the existing resources in
                // place.
                return configurationContext.getResources();
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // The return value is discarded; the call is made for the changes getResources makes
            // to the configuration and display metrics objects.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    public Animation shakeAnimation(int CycleTimes) {
        // Moves from 0 to 10 pixels along x. The CycleInterpolator turns this into CycleTimes
        // back-and-forth swings within 1000 ms, so 4 cycles gives one swing every 250 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private Observable<ToLoginEvent> toLoginRxBusObser;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //解除订阅
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
    }

}
