/*
 * Hosts the app's five-page main screen: a view pager holding home, discovery, a central QR page,
 * shopping cart and mine, driven by a bottom tab bar. initView creates the fragments and registers
 * for EventBus events. initData then fills the pager and installs tab icons from local resources.
 * On the first run of this app version it locates the user; otherwise it goes straight to loading
 * the region's channel data, whose type-7 entry can replace those icons with remote images. It
 * also handles deep links and launch extras, asks the presenter for a version check, and reads the
 * customer-service state, while tab selection updates viewPageIndex, which the screenshot listener
 * reads.
 */
package cn.talrator.communityPeople.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.ImageView;

import butterknife.BindView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.home.bean.NewDiscoveryInfo;
import cn.talrator.communityPeople.home.bean.VersionBean;
import cn.talrator.communityPeople.home.net.GetCustomServiceStateTask;
import cn.talrator.communityPeople.home.net.GetNewDiscoveryTask;
import cn.talrator.communityPeople.home.presenter.MainPresenter;
import cn.talrator.communityPeople.home.ui.MainView;
import cn.talrator.communityPeople.home.ui.adapter.CommonViewPagerAdapter;
import cn.talrator.communityPeople.home.ui.view.VersionUpdateDialog;
import cn.talrator.communityPeople.home.utils.MainUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.constant.RequseResultConstants;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxScreenshotDetector;
import com.jz.community.basecomm.utils.VersionUtils;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.intentUtils.IntentActionUtils;
import com.jz.community.commview.commPagerAdapter.CustomViewPager;
import com.jz.community.modulemine.ui.fragment.MineFragment;
import com.jz.community.moduleothers.scan.ui.QRHomeFragment;
import com.jz.community.moduleshopping.shopCart.ui.ShoppingCartFragment;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.net.GetHomeActiveTask;
import com.jz.community.moduleshoppingguide.home.ui.fragment.HomeFragment;
import com.jz.community.moduleshow.discovery.service.UploadParamsUtils;
import com.jz.community.moduleshow.discovery.ui.fragment.DiscoveryFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/appModule/home")
public class MainActivity extends BaseMvpActivity<MainView.View,MainPresenter>implements MainView.View {
    /**
     * Query parameter read from a deep link; only the value "5" leads to opening a web page.
     */
    public static final String TYPE_INTENT = "type";
    /**
     * Compared against the whole scheme of the launch intent's data URI.
     */
    public static final String URL_SCHEME = "sqr.cn";
    /**
     * Key shared by the deep-link query, the launch-bundle extra and the extra passed on to the
     * web activity.
     */
    public static final String URL_PARAMS = "url";

    /**
     * mainVp, mainTab and mainCenterIv are assigned and cleared by MainActivity_ViewBinding.
     */
    @BindView(R.id.main_vp)
    CustomViewPager mainVp;
    @BindView(R.id.main_tab)
    PageNavigationView mainTab;
    @BindView(R.id.main_center_iv)
    ImageView mainCenterIv;

    //首页、发现、购物车、我的
    private String[] nativeButtomText = {"首页", "发现", "购物车", "我的"};
    /**
     * Window in milliseconds shared by the double-back exit check and the throttle on repeated
     * home-tab taps.
     */
    public static final long TIME_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    /**
     * Replaced on every rebuild of the tab bar, and each rebuild attaches
     * onTabItemSelectedListener to the new controller.
     */
    private NavigationController navigationController;
    private HomeFragment homeFragment;
    private ShoppingCartFragment shoppingFragment;
    private MineFragment mineFragment;
    private DiscoveryFragment discoveryFragment;
    private int bgColor = Color.WHITE;
    private HomeActiveInfo homeActiveInfo;
    private QRHomeFragment qrHomeFragment;
    /**
     * Time of the last home-tab repeat tap that actually triggered a refresh.
     */
    private long mLastClickTime = 0;
    /**
     * Tab indexes follow the pager order 0 home, 1 discovery, 2 QR, 3 cart, 4 mine, while
     * nativeButtomText holds only four labels without the QR page, so the labels for tabs 3 and 4
     * are read at index - 1.
     */
    private OnTabItemSelectedListener onTabItemSelectedListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            // Recorded so the screenshot listener can tell whether the QR page at index 2 is
            // showing.
            viewPageIndex = index;
            if (homeFragment != null) {
                homeFragment.setViewPagerPosition(index);
            }
            // The position-id array starts at tab 1, so tab 1 uses entry 0 and tab 4 uses entry 3;
            // tab 0 records nothing.
            String[] mTabPositionIds = getResources().getStringArray(R.array.home_tab_position_id);
            String mTabName = null;
            if (index != 0) {
                switch (index) {
                    case 1:
                        mTabName = nativeButtomText[index];
                        // The discovery tab also fetches with type 2, in addition to the type-1
                        // fetch that runs for every tab below.
                        getNewDiscoveryData(2);
                        break;
                    case 2:
                        mTabName = "社区人E卡";
                        break;
                    case 3:
                    case 4:
                        mTabName = nativeButtomText[index - 1];
                        break;
                }
                // Example: selecting tab 3 records the name 购物车 from nativeButtomText[2] with
                // position id mTabPositionIds[2].
                CollectionUtils.with(MainActivity.this).setPositionId(mTabPositionIds[index - 1]).
                        setName(mTabName).
                        commit();
            }
            // Runs on every selection, home included, to refresh the discovery tab's red dot.
            getNewDiscoveryData(1);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onRepeat(int index) {
            // Re-tapping the active tab refreshes its page: discovery auto-refreshes, cart
            // reloads, home reloads at most once per TIME_INTERVAL; tabs 2 and 4 do nothing.
            if (index != 0) {
                if (index == 1) {
                    if (Preconditions.isNullOrEmpty(discoveryFragment)) return;
                    discoveryFragment.autoRefresh();
                } else if (index == 3) {
                    if (Preconditions.isNullOrEmpty(shoppingFragment)) return;
                    shoppingFragment.refreshCart();
                }
            } else {
                if (Preconditions.isNullOrEmpty(homeFragment)) return;
                // Example: taps at 10000 ms and 11500 ms refresh only once, since 1500 is not
                // above 2000; a further tap at 12100 ms refreshes again.
                long nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    homeFragment.refreshData();
                }
            }
        }
    };


    @SuppressLint("CheckResult")
    private void initScreenShotDetector() {
        // Started from onResume; screenshots are acted on only while the pager shows the QR page,
        // where a toast warns that the code is for payment only and must not be sent to others.
        RxScreenshotDetector.start(this)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {

                        if (viewPageIndex == 2) {
                            WpToast.l(MainActivity.this, "该码仅用于付款，请勿发给他人");
                        }

                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        // Created here so that initHomePage, called later from initData, has instances to add to
        // the pager.
        homeFragment = new HomeFragment();
        shoppingFragment = new ShoppingCartFragment();
        mineFragment = new MineFragment();
        discoveryFragment = new DiscoveryFragment();
        qrHomeFragment = new QRHomeFragment();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The result is kept in homeActiveInfo and handed to the home fragment.
        getHomeActiveData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AppEvent event) {
        // Tags not listed here are ignored; the discovery tags switch pages without animation
        // before calling releaseNote with 0, 1 or 2.
        if (4010 == event.tag) {
            mainVp.setCurrentItem(0, false);
        } else if (4011 == event.tag) {
            getHomeActiveData();
        } else if (4018 == event.tag) {
            mainVp.setCurrentItem(1, false);
            discoveryFragment.releaseNote(0);
        } else if (4020 == event.tag) {
            mainVp.setCurrentItem(1, false);
            discoveryFragment.releaseNote(1);
        } else if (4021 == event.tag) {
            mainVp.setCurrentItem(1, false);
            discoveryFragment.releaseNote(2);
        }
    }

    //获取首页活动数据
    private void getHomeActiveData() {
        new GetHomeActiveTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object output) {
                // The result is stored even when it is null; only a missing fragment stops it from
                // being passed on.
                homeActiveInfo = (HomeActiveInfo) output;
                if (Preconditions.isNullOrEmpty(homeFragment)) return;
                homeFragment.addHomeActiveInfo(homeActiveInfo);
            }
        }).execute();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private int viewPageIndex;

    @Override
    protected void initData() {
        // The pager is filled before the default tab bar is attached to it, so the bar works at
        // once and may later be replaced by remote icons.
        initHomePage();
        initBottomFailed();
        // The flag key includes the version name, so location runs once per installed app version;
        // after that the saved region is used directly.
        if (BaseSpUtils.getInstance().getBoolean(MainActivity.this, "isFirstOver" + VersionUtils.getVersionName())) {
            getTabData();
        } else {
            beginLocation();
        }
        handleToSchemeHtml5();
        // The presenter answers through setUpdateData, which shows the update dialog for a
        // non-null bean.
        mPresenter.updateVersion(getAppVersionName());
        getByDataBundle();
        getCustomServiceState();
    }

    /**
     * 获取客服上下班状态
     */
    private void getCustomServiceState() {
        new GetCustomServiceStateTask(MainActivity.this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object output) {
                // A null response leaves the stored state as it was; code 0 stores agents as
                // online, any other code stores offline.
                BaseResponseInfo baseResponseInfo = (BaseResponseInfo) output;
                if (Preconditions.isNullOrEmpty(baseResponseInfo)) return;
                if (baseResponseInfo.getCode() == 0) {
                    //坐席在线
                    BaseSpUtils.getInstance().setIsCustomServiceState(MainActivity.this, true);
                } else {
                    BaseSpUtils.getInstance().setIsCustomServiceState(MainActivity.this, false);
                }
            }
        }).execute();
    }


    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    private String getAppVersionName() {
        // Returns the package's versionName, or an empty string if the package cannot be found.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Launch extras are checked in order: a goodsUrl opens the goods-detail page for a result;
     * otherwise the url extra is routed by linkType.
     */
    private void getByDataBundle() {
        Bundle bundle = getIntent().getExtras();
        if (!Preconditions.isNullOrEmpty(bundle)) {
            String productsUrl = bundle.getString("goodsUrl");
            String productsUrl2 = bundle.getString(URL_PARAMS);
            String productsTitle = bundle.getString("title");
            // Bundle.getInt returns 0 for a missing key, so without a linkType none of the
            // branches below runs.
            int linkType = bundle.getInt("linkType");
            if (!Preconditions.isNullOrEmpty(productsUrl)) {
                RouterCommonUtils.startParameterActivity(MainActivity.this, "/moduleShopping/goodsDetail", URL_PARAMS, productsUrl, RequseResultConstants.REQUEST_HTML_CODE);
            } else if (!Preconditions.isNullOrEmpty(productsUrl2)) {
                // Type 1 opens the in-app web page with the given title for a result; 2 and 3
                // launch a WeChat mini program with the flag true or false; 4 and 5 hand the url
                // to the action helper.
                if (linkType == 1) {
                    startActivityForResult(new Intent(MainActivity.this, BaseX5WebActivity.class).putExtra(URL_PARAMS, productsUrl2).putExtra("title", productsTitle), RequseResultConstants.REQUEST_HTML_CODE);
                } else if (linkType == 2) {
                    new WXLaunchMiniProgramUtils(MainActivity.this).launchMiniProgram(productsUrl2, true);
                } else if (linkType == 3) {
                    new WXLaunchMiniProgramUtils(MainActivity.this).launchMiniProgram(productsUrl2, false);
                } else if (linkType == 4 || linkType == 5) {
                    IntentActionUtils.startActitonUrl(productsUrl2);
                }
            }

        }
    }

    private void handleToSchemeHtml5() {
        //非应用内地址打开生活号H5页面
        if (!Preconditions.isNullOrEmpty(getIntent().getData())) {
            String scheme = getIntent().getData().getScheme();
            LoggerUtils.fLog().i("scheme" + scheme);
            if (!Preconditions.isNullOrEmpty(scheme) && URL_SCHEME.equals(scheme)) {
                String type = getIntent().getData().getQueryParameter(TYPE_INTENT);
                String url = getIntent().getData().getQueryParameter(URL_PARAMS);
                if (!Preconditions.isNullOrEmpty(type) && "5".equals(type) && URLUtil.isNetworkUrl(url)) {
                    Intent it = new Intent(MainActivity.this, BaseX5WebActivity.class);
                    it.putExtra(URL_PARAMS, url);
                    startActivity(it);
                }
            }
        }
    }

    /**
     * 打开升级弹层
     */
    private void openUpdateDialog(VersionBean bean) {
        // A null bean from the presenter is ignored, so no dialog appears.
        if (!Preconditions.isNullOrEmpty(bean)) {
            new VersionUpdateDialog(mActivity, bean).show();
        }
    }

    /**
     * The LocationManager is built on an io thread and getLocation is called on the main thread.
     * On a successful result, a failed result or an error while building, the first-run flag is
     * set and tab data is loaded, so a failed location never blocks the tab bar and is not retried
     * for this version.
     */
    @SuppressLint("CheckResult")
    private void beginLocation() {
        //开始定位
        Observable.create(new ObservableOnSubscribe<LocationManager>() {
            @Override
            public void subscribe(ObservableEmitter<LocationManager> e) throws Exception {
                e.onNext(new LocationManager());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LocationManager>() {
                    @Override
                    public void accept(LocationManager locationManager) throws Exception {
                        locationManager.getLocation(new LocationManager.IListenerMainThread() {
                            @Override
                            protected void OnResult(LocationManager.GetLocationResult mResultInfo) {
                                // Result id 0 is success: the region is matched by city name, and
                                // longitude, latitude, city and city code are saved as the current
                                // community before tabs load.
                                if (mResultInfo.mResultId == 0) {
                                    //拿到城市首先根据城市进行切换
                                    findIdByCityCode(mResultInfo.mLocation.mCity);
                                    BaseSpUtils.getInstance().putBoolean(MainActivity.this, "isFirstOver" + VersionUtils.getVersionName(), true);
                                    BaseCommLocateInfo baseCommLocateInfo = new BaseCommLocateInfo();
                                    // Coordinates are stored as strings by concatenating them with
                                    // "".
                                    baseCommLocateInfo.lon = mResultInfo.mLocation.mLongitude + "";
                                    baseCommLocateInfo.lat = mResultInfo.mLocation.mLatitude + "";
                                    baseCommLocateInfo.city = mResultInfo.mLocation.mCity;
                                    baseCommLocateInfo.citycode = mResultInfo.mLocation.mCityCode;
                                    BaseSpUtils.getInstance().setCurrentCommuity(MainActivity.this, baseCommLocateInfo);
                                    getTabData();
                                } else {
                                    BaseSpUtils.getInstance().putBoolean(MainActivity.this, "isFirstOver" + VersionUtils.getVersionName(), true);
                                    getTabData();
                                }
                            }
                        }, MainActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseSpUtils.getInstance().putBoolean(MainActivity.this, "isFirstOver" + VersionUtils.getVersionName(), true);
                        getTabData();

                    }
                });
    }

    /**
     * Picks the first saved region whose name appears inside the located city string, e.g. city
     * "Hangzhou City" matches region "Hangzhou"; list order decides between several matches, and
     * with no match the saved region stays as it was.
     */
    private void findIdByCityCode(String city) {
        //判断城市
        //需要判断里面有没有
        RegionsBean bean = BaseSpUtils.getInstance().getRegionList(MainActivity.this);
        if (!Preconditions.isNullOrEmpty(bean)) {
            if (!Preconditions.isNullOrEmpty(bean.get_embedded())) {
                for (RegionsBean.EmbeddedBean.ContentBean contentBean : bean.get_embedded().getContent()) {
                    //判断有没有
                    if (city.contains(contentBean.getName())) {
                        BaseSpUtils.getInstance().setRegion(getContext(), contentBean);
                        break;
                    }
                }
            } else {
                BaseSpUtils.getInstance().setRegion(getContext(), bean.get_embedded().getContent().get(0));
            }
        } else {
            BaseSpUtils.getInstance().setRegion(getContext(), bean.get_embedded().getContent().get(0));
        }
    }

    /**
     * Loads channel data only when a region has been saved; the presenter replies through
     * showHomeChannel or showError.
     */
    private void getTabData() {
        RegionsBean.EmbeddedBean.ContentBean contentBean = BaseSpUtils.getInstance().getRegion(getContext());
        if (!Preconditions.isNullOrEmpty(contentBean))
            mPresenter.getChunnelHomePage(contentBean.getId());
    }


    @Override
    public void setUpdateData(VersionBean bean) {
        //打开更新提醒
        openUpdateDialog(bean);
    }

    @Override
    public void showHomeChannel(HomeFindBean bean) {
        //加载底部图标
        loadBottomIcon(bean);
    }

    private void loadBottomIcon(HomeFindBean bean) {
        // Every entry of type 7 rebuilds the tab bar, so when there are several, the last one
        // wins.
        for (int i = 0; i < bean.get_embedded().getContent().size(); i++) {
            if (bean.get_embedded().getContent().get(i).getType() == 7) {
                initBottomSuccess(bean.get_embedded().getContent().get(i).getChunnelHomePage());
            }
        }
    }


    @Override
    public void showError(String errorMsg, int errorTag) {
        //最后错误情况回滚
        if (errorTag == 0) {
            initBottomFailed();
        }
    }

    /**
     * This page order fixes the tab indexes used everywhere else: 0 home, 1 discovery, 2 QR with
     * an empty title, 3 cart, 4 mine.
     */
    private void initHomePage() {
        CommonViewPagerAdapter mainPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.addFragment(nativeButtomText[0], homeFragment);
        mainPagerAdapter.addFragment(nativeButtomText[1], discoveryFragment);
        mainPagerAdapter.addFragment("", qrHomeFragment);
        mainPagerAdapter.addFragment(nativeButtomText[2], shoppingFragment);
        mainPagerAdapter.addFragment(nativeButtomText[3], mineFragment);
        mainVp.setAdapter(mainPagerAdapter);
        mainVp.setCurrentItem(0, false);
        // A limit of 5 keeps all five pages alive rather than recreating fragments when moving
        // between distant tabs.
        mainVp.setOffscreenPageLimit(5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10246 with result 1 reloads home data with false and refetches activity data; a
        // token refresh and a return from a web page, whether OK or cancelled, reload with true.
        if (requestCode == 10246 && resultCode == 1) {
            if (!Preconditions.isNullOrEmpty(homeFragment)) {
                homeFragment.getHomeData(false);
                //切换回来的时候，重新请求活动数据
                getHomeActiveData();
            }
        }
        if (requestCode == RequseResultConstants.REFESH_TOKEN_CODE && resultCode == 0) {
            if (!Preconditions.isNullOrEmpty(homeFragment))
                homeFragment.getHomeData(true);
        }
        if (requestCode == RequseResultConstants.REQUEST_HTML_CODE && resultCode == RESULT_OK) {
            if (!Preconditions.isNullOrEmpty(homeFragment))
                homeFragment.getHomeData(true);
        }
        if (requestCode == RequseResultConstants.REQUEST_HTML_CODE && resultCode == RESULT_CANCELED) {
            if (homeFragment != null)
                homeFragment.getHomeData(true);
        }
    }


    /**
     * Needs at least five entries, one per tab: entries 0, 1, 3 and 4 become tab icons, entry 2
     * becomes the center image, and the middle tab itself stays blank beneath it. Fewer than five
     * falls back to the local icons.
     */
    private void initBottomSuccess(List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> chunnelBean) {
        if (chunnelBean.size() >= 5) {
            navigationController = mainTab.custom()
                    .addItem(MainUtils.getInstance().newGlideTabItem(this, chunnelBean.get(0).getDefaultImage(), chunnelBean.get(0).getDefaultSelectionImage(), "首页", false))
                    .addItem(MainUtils.getInstance().newGlideTabItem(this, chunnelBean.get(1).getDefaultImage(), chunnelBean.get(1).getDefaultSelectionImage(), "发现", false))
                    .addItem(MainUtils.getInstance().newNormalItem(this, 0, 0, "", false))
                    .addItem(MainUtils.getInstance().newGlideTabItem(this, chunnelBean.get(3).getDefaultImage(), chunnelBean.get(3).getDefaultSelectionImage(), "购物车", false))
                    .addItem(MainUtils.getInstance().newGlideTabItem(this, chunnelBean.get(4).getDefaultImage(), chunnelBean.get(4).getDefaultSelectionImage(), "我的", false))
                    .build();
            Glide.with(this).load(chunnelBean.get(2).getDefaultImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mainCenterIv);
            navigationController.setupWithViewPager(mainVp);
            navigationController.addTabItemSelectedListener(onTabItemSelectedListener);
        } else {
            //数据不足时加载本地默认图标
            initBottomFailed();
        }
        // Refreshes the discovery red dot on whichever bar was just built.
        getNewDiscoveryData(1);
    }

    /**
     * Builds the five-tab bar from bundled icons, with an empty middle item under the center scan
     * image.
     */
    private void initBottomFailed() {
        navigationController = mainTab.custom()
                .addItem(MainUtils.getInstance().newNormalItem(this, R.mipmap.nav_ic_home, R.mipmap.nav_ic_home_active, "首页", false))
                .addItem(MainUtils.getInstance().newNormalItem(this, R.mipmap.nav_ic_dis, R.mipmap.nav_ic_dis_active, "发现", false))
                .addItem(MainUtils.getInstance().newNormalItem(this, 0, 0, "", false))
                .addItem(MainUtils.getInstance().newNormalItem(this, R.mipmap.nav_ic_cart, R.mipmap.nav_ic_cart_active, "购物车", false))
                .addItem(MainUtils.getInstance().newNormalItem(this, R.mipmap.nav_ic_my, R.mipmap.nav_ic_my_active, "我的", false))
                .build();
        //Glide 只在主线程加载
        if (Util.isOnMainThread()) {
            Glide.with(this).load(R.mipmap.home_center_scan).into(mainCenterIv);
        }
        // bgColor stays white; only this default bar sets the background explicitly.
        mainTab.setBackgroundColor(bgColor);
        // The new controller has to be bound to the pager and given the listener again, because it
        // replaces the one from any earlier build.
        navigationController.setupWithViewPager(mainVp);
        navigationController.addTabItemSelectedListener(onTabItemSelectedListener);
    }

    /**
     * Runs only for logged-in users; the result sets or clears the red dot on tab 1 from isSign
     * for either type, and is dropped if the info or the tab bar is missing.
     */
    private void getNewDiscoveryData(int type) {
        if (BaseSpUtils.getInstance().getIsLogin(MainActivity.this)) {
            new GetNewDiscoveryTask(this, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object output) {
                    NewDiscoveryInfo info = (NewDiscoveryInfo) output;
                    if (Preconditions.isNullOrEmpty(info))
                        return;
                    if (Preconditions.isNullOrEmpty(navigationController)) return;
                    if (type == 1) {
                        navigationController.setHasMessage(1, info.isSign());
                    } else {
                        navigationController.setHasMessage(1, info.isSign());
                    }
                }
            }, type).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a screenshot subscription and refreshes the discovery red dot.
        initScreenShotDetector();
        getNewDiscoveryData(1);

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
        //这里需要销毁发布的数据
        UploadParamsUtils.clearData();
    }

    @Override
    public void onBackPressedSupport() {
        // Example: a press at 10000 ms shows the exit hint; a second press at 11500 ms falls
        // within 2000 ms, so the activity finishes and the process is killed; a press after 12000
        // ms shows the hint again.
        if (System.currentTimeMillis() - exitTime > TIME_INTERVAL) {
            WpToast.l(this, getString(R.string.exit_hint));
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
