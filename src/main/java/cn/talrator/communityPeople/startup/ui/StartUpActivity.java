/*
 * Runs the app's launch screen and decides where the user goes next: the home route, with or
 * without link parameters, or the first-run guide. initData asks for runtime permissions together
 * with a splash ad that reports through callback. It also starts a location lookup that saves the
 * current position and matches it against the cached region list. When the presenter hands over ad
 * info, the ad image is shown with a five-second countdown, and either the end of the countdown or
 * a tap on its text opens home. Every navigation path finishes this activity, and the timer is
 * cancelled on skip and on destroy.
 */
package cn.talrator.communityPeople.startup.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;
import cn.talrator.communityPeople.startup.presenter.StartUpPresenter;
import cn.talrator.communityPeople.utils.SPUtils;

import com.be.qlib.QDDPAGEADCallback;
import com.be.qlib.QuadsSDKManager;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.permission.PermissionUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StartUpActivity extends BaseMvpActivity<StartUpView.View, StartUpPresenter> implements StartUpView.View {
    /**
     * The last non-null ad received through showStartUpAdvInfo. It is only stored here.
     */
    private StartUpAdvInfo advInfo;
    @BindView(R.id.startup_adv_iv)
    ImageView startupAdvIv;
    @BindView(R.id.startup_adv_time_tv)
    TextView startupAdvTimeTv;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Created only when an ad is shown and null otherwise, which stopCountDownTimer checks for.
     */
    private StartUpCountDownTimer startUpCountDownTimer;
    private Bundle bundle;
    /**
     * Link type codes matched by position in handleJumpHomePage. Index 0 opens home with no
     * extras, index 1 builds a goods URL, and indexes 2 to 6 become linkType extras 1 to 5.
     */
    private String[] linkType = {"1", // 首页
            "2", // 优选商品
            "3", // app外链
            "4", // app内封装链
            "5", //浏览器链接
            "8", // 好店
            "9"};//积分商城

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        checkPermissions();
        // beginLocation is called right after checkPermissions returns, without waiting on the
        // permission request or the ad.
        beginLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The permission check and splash ad request run again whenever the activity is restarted,
        // not only on first creation.
        checkPermissions();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected StartUpPresenter createPresenter() {
        return new StartUpPresenter(this);
    }

    @OnClick(R.id.startup_adv_iv)
    public void startUpAdvIVClick() {

    }

    /**
     * Picks the next screen after the splash ad ends. When the stored first-open flag is already
     * true, it opens home and returns true. Otherwise it sets the flag to true, opens the guide
     * and returns false. So the guide appears only while the flag is false, and the next launch
     * goes home. Both branches finish this activity.
     */
    private boolean isStartUpGuideActivity() {
        if (SPUtils.getInstance().isFirstOpenApp(StartUpActivity.this)) {
            startToMainHome();
            return true;
        } else {
            if (!SPUtils.getInstance().isFirstOpenApp(StartUpActivity.this)) {
                SPUtils.getInstance().setFirstOpenApp(StartUpActivity.this, true);
                startToGuide();
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.startup_adv_time_tv)
    public void startUpAdvTvClick() {
        // Cancelling first keeps onFinish from starting home a second time after this click has
        // already done so.
        stopCountDownTimer();
        startToMainHome();
    }

    /**
     * Maps an ad's link type to the home route's extras. Empty info, or type "1", opens home
     * without extras. Type "2" passes goodsUrl, which is the fixed goods address with linkParams
     * appended. Types "3", "4", "5", "8" and "9" pass url, title, and linkType 1 to 5 in that
     * order; for example, "5" matches linkType[4] and sends linkType 3. Any other type starts
     * nothing and leaves this activity open.
     */
    private void handleJumpHomePage(StartUpAdvInfo info) {
        if (Preconditions.isNullOrEmpty(info)) {
            startToMainHome();
        } else {
            bundle = new Bundle();
            if (!Preconditions.isNullOrEmpty(info.getLinkType()) && linkType[0].equals(info.getLinkType())) {
                startToMainHome();
                return;
            } else if (!Preconditions.isNullOrEmpty(info.getLinkType()) && linkType[1].equals(info.getLinkType())) {
                // 优选商品Url
                String linkParams = "https://api.mall.example/gds/goods-sqrs/" + info.getLinkParams();
                bundle.putString("goodsUrl", linkParams);
                startToBindMainHome(bundle);
                return;
            } else if (!Preconditions.isNullOrEmpty(info.getLinkType())) {
                if (linkType[2].equals(info.getLinkType())) {
                    bundle.putString("url", info.getLinkParams());
                    bundle.putString("title", info.getTitle());
                    bundle.putInt("linkType", 1);
                    startToBindMainHome(bundle);
                    return;
                } else if (linkType[3].equals(info.getLinkType())) {
                    bundle.putString("url", info.getLinkParams());
                    bundle.putString("title", info.getTitle());
                    bundle.putInt("linkType", 2);
                    startToBindMainHome(bundle);
                    return;
                } else if (linkType[4].equals(info.getLinkType())) {
                    bundle.putString("url", info.getLinkParams());
                    bundle.putString("title", info.getTitle());
                    bundle.putInt("linkType", 3);
                    startToBindMainHome(bundle);
                    return;
                } else if (linkType[5].equals(info.getLinkType())) {
                    bundle.putString("url", info.getLinkParams());
                    bundle.putString("title", info.getTitle());
                    bundle.putInt("linkType", 4);
                    startToBindMainHome(bundle);
                    return;
                } else if (linkType[6].equals(info.getLinkType())) {
                    bundle.putString("url", info.getLinkParams());
                    bundle.putString("title", info.getTitle());
                    bundle.putInt("linkType", 5);
                    startToBindMainHome(bundle);
                    return;
                }
            }
        }
    }

    @Override
    public void showStartUpAdvInfo(StartUpAdvInfo advInfo) {
        // A null info opens home at once. A non-null info is stored and then checked with
        // isNullOrEmpty, which also sends empty info home instead of showing it.
        if (advInfo == null) {
            startToMainHome();
        } else {
            this.advInfo = advInfo;
            if (!Preconditions.isNullOrEmpty(advInfo)) {
                handleStartUpAdv(advInfo);
            } else {
                startToMainHome();
            }
        }
    }

    /**
     * Shows the ad image and the countdown text together. From then on the timer drives both the
     * text and the move to home.
     */
    private void handleStartUpAdv(StartUpAdvInfo advInfo) {
        // 加载启动广告
        BaseImageLoaderUtils.getInstance().loadDefaltImage(this, startupAdvIv, advInfo.getImage());
        // 倒计时跳过显示
        SHelper.vis(startupAdvTimeTv);
        // 5秒倒计时跳转到首页
        startUpCountDownTimer = new StartUpCountDownTimer(5 * 1000, 1000);
        startUpCountDownTimer.start();
    }

    /**
     * Counts down from five seconds in one-second steps. It rewrites the skip text on each tick
     * and opens home when the time is up.
     */
    class StartUpCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public StartUpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Does the same as startToMainHome. cancel() keeps this from running after a skip or
            // after the activity is destroyed.
            RouterCommonUtils.startNoParameterActivity("/appModule/home");
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining time down, so 4300 ms left shows "4s跳转" and
            // any value under 1000 shows "0s跳转".
            startupAdvTimeTv.setText("" + millisUntilFinished / 1000 + "s跳转");
        }
    }

    /**
     * 跳转首页
     */
    private void startToMainHome() {
        RouterCommonUtils.startNoParameterActivity("/appModule/home");
        // finish() removes this screen, so pressing back from home does not return to the launch
        // screen.
        finish();
    }

    /**
     * 参数方式跳转首页
     */
    private void startToBindMainHome(Bundle bundle) {
        // Same as startToMainHome, but bundle is passed to the home route.
        RouterCommonUtils.startParamsActivity("/appModule/home", bundle);
        finish();
    }

    /**
     * 引导页
     */
    private void startToGuide() {
        // The guide then opens home itself when its last page is touched.
        RouterCommonUtils.startNoParameterActivity("/appModule/startUpGuide");
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_startup;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Both an ad error and an ad skip hand over to isStartUpGuideActivity, which navigates and
     * finishes; its return value only decides an early return. onAdShow leaves the screen as it
     * is.
     */
    private QDDPAGEADCallback callback = new QDDPAGEADCallback() {
        @Override
        public void onAdError(String adType, String code, String message) {
            if (isStartUpGuideActivity()) {
                return;
            }
        }

        @Override
        public void onAdShow(String adType, String message) {
        }

        @Override
        public void onAdSkip(String adType, String message) {
            if (isStartUpGuideActivity()) {
                return;
            }
        }
    };

    /**
     * 检测权限
     */
    private void checkPermissions() {
        // The action that requests the splash ad into frameLayout is handed to PermissionUtil
        // together with the five permissions listed. The ad's outcome comes back through callback.
        PermissionUtil.handleRunTimePermis(this, () -> QuadsSDKManager.getInstance().SplashAD(StartUpActivity.this, frameLayout, callback),
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 开启定位服务
     */
    @SuppressLint("CheckResult")
    private void beginLocation() {
        // Only building the LocationManager runs on the io thread. The result is delivered to the
        // main thread, where getLocation is called with this activity.
        Observable.create(observableEmitter -> {
            LocationManager manager = new LocationManager();
            observableEmitter.onNext(manager);
            observableEmitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LocationManager locationManager = (LocationManager) o;
                    locationManager.getLocation(locationResult -> {
                        // Result id 0 is the only case handled. For any other result, nothing is
                        // saved.
                        if (locationResult.mResultId == 0) {
                            // Matching runs before the community info is saved, so the region
                            // choice and the saved community come from the same location fix.
                            findIdByCityCode(locationResult.mLocation.mCity);
                            BaseCommLocateInfo communityInfo = new BaseCommLocateInfo();
                            // Longitude and latitude are stored as strings by appending an empty
                            // string to the numeric values.
                            communityInfo.lon = locationResult.mLocation.mLongitude + "";
                            communityInfo.lat = locationResult.mLocation.mLatitude + "";
                            communityInfo.city = locationResult.mLocation.mCity;
                            communityInfo.citycode = locationResult.mLocation.mCityCode;
                            BaseSpUtils.getInstance().setCurrentCommuity(StartUpActivity.this, communityInfo);
                            BaseSpUtils.getInstance().saveLocation(StartUpActivity.this, locationResult.mLocation);
                        }
                    }, StartUpActivity.this);
                }, e -> {

                });
    }

    /**
     * 根据城市名称，来定位当前用户所在的城市
     *
     * @param cityName 定位得到的城市名称
     */
    private void findIdByCityCode(String cityName) {
        // Reads the list that GuideActivity caches, or the built-in list when no list with entries
        // is cached.
        RegionsBean regionsBean = BaseSpUtils.getInstance().getRegionList(StartUpActivity.this);
        if (Preconditions.isNullOrEmpty(regionsBean) || Preconditions.isNullOrEmpty(regionsBean.get_embedded())) {
            // 没有缓存的城市列表，无法选择城市
            return;
        } else {
            List<RegionsBean.EmbeddedBean.ContentBean> cities = regionsBean.get_embedded().getContent();
            // The first entry whose name occurs within cityName wins, and later matching entries
            // are not checked, so list order matters. For example, a located name "Foo City"
            // matches an entry named "Foo".
            for (RegionsBean.EmbeddedBean.ContentBean city : cities) {
                if (cityName.contains(city.getName())) {
                    BaseSpUtils.getInstance().setRegion(getContext(), city);
                    break;
                }
            }
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountDownTimer() {
        // Does nothing when no ad was shown and the timer was never created.
        if (startUpCountDownTimer != null)
            startUpCountDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from opening home after the activity has been destroyed.
        stopCountDownTimer();
    }
}
