/*
 * Builds the shopping-guide home screen: a toolbar with city, search, message and category tabs
 * over a ViewPager whose first page is a HomeFindFragment and whose other pages are
 * ShoppingGuidePageFragments, one per channel category. Loading starts in initLazy through
 * getHomeData, which reads the saved region and asks the presenter for channel categories;
 * showChannel or showError then rebuild the page list, adapter and category popup. Toolbar look is
 * driven by shared fields (alpha, index, inPos, mViewPagerPosition, mColorArt, mHomeActiveInfo)
 * that HomeFindFragment callbacks and the page listener update, all ending in
 * switchTabStateTransparency. A logged-in user also gets an activity dialog, fetched once and
 * shown after a delay while visible, and EventBus is registered in initData and unregistered in
 * onDestroyView.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.base.BaseMvpLoadFragment;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.bean.position.CollectionUtils;
import com.jz.community.basecomm.glideConfig.GetBitmapImageListener;
import com.jz.community.basecomm.loaction.LocActivity;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.ColorUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.colorUtils.ColorArt;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.home.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;
import com.jz.community.moduleshoppingguide.home.presenter.HomePresenter;
import com.jz.community.moduleshoppingguide.home.ui.HomeView;
import com.jz.community.moduleshoppingguide.home.ui.activity.ShareWebActivity;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HomeAdapter;
import com.jz.community.moduleshoppingguide.home.ui.bean.ActivityInfo;
import com.jz.community.moduleshoppingguide.home.ui.task.GetHomeActivityTask;
import com.jz.community.moduleshoppingguide.home.ui.view.HomeActivityDialog;
import com.jz.community.moduleshoppingguide.home.ui.view.HomeTabPopupWindow;
import com.jz.community.moduleshoppingguide.search.bean.SearchHotKeyWordInfo;
import com.jz.community.moduleshoppingguide.search.task.SearchHotKeyWordTask;
import com.jz.community.moduleshoppingguide.search.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 商圈首页
 */
public class HomeFragment extends BaseMvpLoadFragment<HomeView.View, HomePresenter> implements HomeView.View,
        HomeTabPopupWindow.ICategoriesClick {
    /**
     * Passed to the host activity's startActivityForResult, so the location result is delivered to
     * the activity's onActivityResult, not to this fragment's.
     */
    public static final int REQUEST_CODE_LOCATION = 10246;
    @BindView(R.id.home_main_address_iv)
    ImageView homeMainAddressIv;
    @BindView(R.id.home_main_address_ll)
    RelativeLayout homeMainAddressLl;
    @BindView(R.id.home_main_address_tv)
    TextView homeMainAddressTv;
    @BindView(R.id.home_main_main_layout)
    LinearLayout homeMainLayout;
    @BindView(R.id.home_main_message_iv)
    ImageView homeMainMessageIv;
    @BindView(R.id.home_main_message_ll)
    LinearLayout homeMainMessageLl;
    @BindView(R.id.home_main_message_point)
    ImageView homeMainMessagePoint;
    @BindView(R.id.home_main_search_ll)
    LinearLayout homeMainSearchLl;
    @BindView(R.id.home_main_search_tv)
    TextView homeMainSearchTv;
    @BindView(R.id.home_main_tab)
    SlidingTabLayout homeMainTab;
    @BindView(R.id.home_main_tab_switch)
    ImageView homeMainTabSwitch;
    @BindView(R.id.home_main_toolbar)
    Toolbar homeMainToolbar;
    @BindView(R.id.home_main_vp)
    ViewPager homeMainVp;
    @BindView(R.id.home_title_layout)
    LinearLayout homeTitleLayout;

    /**
     * Pages backing the ViewPager, in tab order with the find page at index 0; updateFragmentList
     * clears and refills it, and setPage hands it to HomeAdapter.
     */
    private List<Fragment> itemFragmentList;
    HomeTabPopupWindow homeTabPopupWindow;
    /**
     * Tab entries built by showChannel; onPageSelected indexes it by page position to report click
     * statistics.
     */
    private List<CategoriesBean> categoriesBeanList;
    HomeAdapter homeAdapter;
    /**
     * Selected page of this ViewPager, -1 until a page is first selected; style checks treat -1
     * the same as 0, the first page.
     */
    private int inPos = -1;
    /**
     * True forces showCurrentCityData to reload everything; when false, updateCitySlidingTab also
     * resets inPos to 0.
     */
    private boolean isChangeCity = true;
    private HomeFindFragment homeFindFragment;
    /**
     * Style index last reported by HomeFindFragment's scroll callback; 2 selects the opaque style
     * in switchTabStateTransparency, anything else the transparent one. refreshData resets it to
     * 0.
     */
    private int index;
    /**
     * Both views are owned by HomeFindFragment and only arrive through updateHomeToolbarStyle, so
     * they stay null until that callback runs.
     */
    private ImageView homeBottomColorView;
    private RelativeLayout homeBottomRgbLayout;
    //活动弹窗延迟显示时间
    private long delayMillis = 1000;
    //记录当前是否处于可见状态
    private boolean isVisibleToUser = false;
    //活动弹窗已显示次数
    private int dialogWindowsNumber = 0;
    /**
     * Cached result of GetHomeActivityTask; once set, getHomeActivity stops fetching and only
     * decides whether to show the dialog again.
     */
    private ActivityInfo activityInfo;

    /**
     * Colour taken from HomeFindFragment's banner through updateSwitchHomeStyle; getHomeData
     * clears it so a previous city's colour is not reused.
     */
    private ColorArt mColorArt;
    //首页活动信息
    private HomeActiveInfo mHomeActiveInfo;
    //首页的viewpager 索引标志
    private int mViewPagerPosition;
    /**
     * Toolbar alpha from the scroll callback's height argument, used as the alpha component of
     * Color.argb (0 fully transparent, 255 opaque).
     */
    private int alpha;
    @BindView(R.id.home_viewPager_layout)
    RelativeLayout home_viewPager_layout;
    private ShoppingGuidePageFragment shoppingGuidePageFragment;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * On the first page the status bar gets 0f unless the scroll style is opaque (index 2); any
     * other page gets 0.2f. The unread message count is refreshed for logged-in users.
     */
    @Override
    protected void initVisible() {
        if (inPos == 0) {
            if (index == 2) {
                setImmersionBar(homeMainToolbar, 0.2f);
            } else {
                setImmersionBar(homeMainToolbar, 0f);
            }
        } else {
            setImmersionBar(homeMainToolbar, 0.2f);
        }
        if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
            mPresenter.unreadCount("member");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            getHomeActivity(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // getHomeActivity(true) returns at once, so only tag 4014 leads to a dialog check.
        if (event.tag == 4016) {
            getHomeActivity(true);
        } else if (event.tag == 4014) {
            getHomeActivity(false);
        }
    }

    /**
     * 首页活动信息
     *
     * @param info
     */
    public void addHomeActiveInfo(HomeActiveInfo info) {
        // The info is stored before branching so updateFragmentList can pass it to a find fragment
        // created later. With no info, the opaque white style applies if no banner colour is known
        // yet, otherwise the transparent first-page style is reapplied; in both branches the info,
        // possibly null, is forwarded to an existing find fragment.
        this.mHomeActiveInfo = info;
        if (Preconditions.isNullOrEmpty(mHomeActiveInfo)) {
            if (Preconditions.isNullOrEmpty(mColorArt)) {
                setActiveToolbarAgb(false);
                setOtherHomeActiveParams();
            } else {
                switchTabStateTransparency(0);
            }
            if (!Preconditions.isNullOrEmpty(homeFindFragment))
                homeFindFragment.addHomeActiveInfo(mHomeActiveInfo);  //将首页活动信息传到homeFindFragment
        } else {
            //传递数据
            if (!Preconditions.isNullOrEmpty(homeFindFragment))
                homeFindFragment.addHomeActiveInfo(mHomeActiveInfo);
        }
    }

    /**
     * 首页切换透明状态
     *
     * @param index
     */
    private void switchTabStateTransparency(int index) {
        // Index 2 means the user scrolled past the banner: white toolbar, dark icons and 0.2f
        // status bar. Any other value, for example 0 from a callback at the top, gives the
        // transparent banner look with light icons.
        if (index != 2) {
            //透明
            setActiveToolbarAgb(true);
            setBannerActiveStyle();
            setImmersionBar(homeMainToolbar, 0f);
        } else {
            //不透明
            setActiveToolbarAgb(false);
            setOtherHomeActiveParams();
            setImmersionBar(homeMainToolbar, 0.2f);
        }
    }


    /**
     * 首页toobar,bottom rgb 透明度
     *
     * @param isTabActive true 为透明
     */
    private void setActiveToolbarAgb(boolean isTabActive) {
        //透明变化
        if (isTabActive) {
            // The white backgrounds fade with the scroll alpha; for example alpha 128 makes both
            // bars half-opaque white. A negative alpha is treated as 0. homeBottomRgbLayout must
            // already have been supplied by HomeFindFragment.
            if (this.alpha >= 0) {
                homeMainToolbar.setBackgroundColor(Color.argb(this.alpha, 255, 255, 255));
                homeBottomRgbLayout.setBackgroundColor(Color.argb(this.alpha, 255, 255, 255));
            } else {
                //vp切换到“发现”后，需要将顶部tab透明度归0
                homeMainToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                homeBottomRgbLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
        }
        //活动发布
        if (Preconditions.isNullOrEmpty(mHomeActiveInfo)) {
            if (!Preconditions.isNullOrEmpty(mColorArt) && isTabActive) {
                //判断首页是否符合透明状态(选中状态：banner)
                setHomeBackgroundColor(mColorArt);
            } else {
                setOtherHomeActiveParams();
            }
        } else {
            if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())) {
                if (!Preconditions.isNullOrEmpty(mColorArt) && isTabActive) {
                    setHomeBackgroundColor(mColorArt);
                }
            }
        }
    }

    /**
     * 首页banner状态下，浅色主题样式
     */
    private void setBannerActiveStyle() {
        // Light icons and search box are only applied when there is an activity or a banner colour
        // to sit on; otherwise the current icons stay.
        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) || !Preconditions.isNullOrEmpty(mColorArt)) {
            //banner状态下，浅色主题样式
            setTabBtnIcon(R.mipmap.home_main_message_white, R.mipmap.home_main_tab_type_white);
            homeMainSearchLl.setBackground(getActivity().getResources().getDrawable(R.drawable.tb_search_round_whilte));
            //判断首页是否符合透明状态(选中状态：banner)
            setHomeMainTabColor();
        }
    }

    /**
     * 首页活动状态时，加载顶部背景图
     */
    private void setHomeActiveTopBg() {
        // The bitmap loads asynchronously, so on success the transparent style is reapplied only
        // if the user is still on the first page of both pagers and the toolbar is fully
        // transparent.
        if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && !Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())) {
            BaseImageLoaderUtils.getInstance().loadImageBitmap(getActivity(), mHomeActiveInfo.getBannerTopImg(), new GetBitmapImageListener() {
                @Override
                public void success(Bitmap bitmap) {
                    BitmapDrawable bd1 = new BitmapDrawable(getResources(), bitmap);
                    homeTitleLayout.setBackground(bd1);
                    if (mViewPagerPosition == 0 &&
                            (inPos == 0 || inPos == -1) && alpha == 0) {
                        switchTabStateTransparency(0);
                    }
                }
            });
        }
    }

    /**
     * 首页状态时，设置tab 顶部消息，按钮资源
     *
     * @param msgResources
     * @param tabResources
     */
    private void setTabBtnIcon(int msgResources, int tabResources) {
        homeMainMessageIv.setBackgroundResource(msgResources);
        homeMainTabSwitch.setBackgroundResource(tabResources);
    }

    /**
     * 首页tab 颜色
     */
    private void setHomeMainTabColor() {
        // Text and indicator fade in with the scroll alpha; for example alpha 255 gives opaque
        // dark grey text and a red indicator, while alpha 0 uses white text over the banner.
        if (this.alpha > 0) {
            homeMainAddressTv.setTextColor(Color.argb(this.alpha, 51, 51, 51)); //#333333
            homeMainTab.setTextUnselectColor(Color.argb(this.alpha, 51, 51, 51)); //#333333
            homeMainTab.setTextSelectColor(Color.argb(this.alpha, 245, 45, 54));//#F52D36
            homeMainTab.setIndicatorColor(Color.argb(this.alpha, 245, 45, 54));
        } else {
            homeMainAddressTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            homeMainTab.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.white));
            homeMainTab.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.white));
            homeMainTab.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    /**
     * 除首页banner状态之外的样式设置
     */
    private void setOtherHomeActiveParams() {
        // Skipped when the fragment has no activity, because ContextCompat and getResources need a
        // context.
        if (!Preconditions.isNullOrEmpty(getActivity())) {
            homeMainToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            setTabBtnIcon(R.mipmap.home_main_message, R.mipmap.home_main_tab_type);
            homeMainSearchLl.setBackground(getActivity().getResources().getDrawable(R.drawable.tb_search_round));
            homeMainAddressTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_black));
            homeMainTab.setTextUnselectColor(ContextCompat.getColor(getActivity(), R.color.font_black));
            homeMainTab.setTextSelectColor(ContextCompat.getColor(getActivity(), R.color.home_red));
            homeMainTab.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.home_red));
            if (!Preconditions.isNullOrEmpty(homeBottomColorView)) {
                homeBottomColorView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            }
        }
    }

    @Override
    protected void initData() {
        // The list must exist before initLazy triggers loading. Registration here is matched by
        // the unregister in onDestroyView.
        itemFragmentList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceStates) {
        super.initLazy(savedInstanceStates);
        // Passing true makes the first load treat the city as changed, so categories, address and
        // hot words are all fetched.
        getHomeData(true);  //首页初始化数据加载
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {
        if (appEvent.tag == 4005) {
            if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
                mPresenter.unreadCount("member");
            }
        } else if (appEvent.tag == 4012) {
            //判断当前图片是否存在或不为空
            if (Preconditions.isNullOrEmpty(mHomeActiveInfo) || Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())) {
                setOtherHomeActiveParams();
            } else {
                setHomeActiveTopBg();
            }
        }
    }

    /**
     * 实现首页“发现”数据刷新
     */
    public void refreshData() {
        // Resetting index to 0 makes the next style pass use the transparent banner look while the
        // find page reloads its data.
        if (homeFindFragment != null) {
            index = 0;
            homeFindFragment.getChannelHomePageData();
        }
    }

    /**
     * 首页数据获取
     */
    public void getHomeData(boolean isChangeCity) {
        //每次刷新数据首页颜色重置
        mColorArt = null;
        // Stored for updateCitySlidingTab, which reads the field rather than the parameter.
        this.isChangeCity = isChangeCity;
        if (!Preconditions.isNullOrEmpty(getActivity())) {
            RegionsBean.EmbeddedBean.ContentBean locationBean = BaseSpUtils.getInstance().getRegion(getActivity());
            // With no saved region or a blank name nothing is loaded for the pager; only the
            // unread count below is refreshed.
            if (locationBean != null && !RxDataTool.isNullString(locationBean.getName())) {
                //初始化城市切换后数据加载页面数据加载
                showCurrentCityData(isChangeCity, locationBean.getName(), locationBean);
            }

            if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
                mPresenter.unreadCount("member");
            }
        }
    }

    /**
     * 首页切换城市以后，数据加载
     *
     * @param isChangeCity
     * @param cityName
     * @param contentBean
     */
    private void showCurrentCityData(boolean isChangeCity, String cityName, RegionsBean.EmbeddedBean.ContentBean contentBean) {
        // The displayed city is compared with the saved name after the same suffix stripping;
        // saved "杭州市" against shown "杭州" matches, so without a forced change only the tab
        // selection is reset.
        String homeMainAddressName = homeMainAddressTv.getText().toString().trim();
        if (isChangeCity || !currentCityName(cityName).equals(homeMainAddressName)) {
            setOtherHomeActiveParams();
            // Category results arrive later through the view interface; meanwhile the opaque style
            // is applied and the address text updated.
            mPresenter.getChannelCategories(contentBean.getId());  //获取头部分类标题
            initLocData(contentBean.getName()); //定位地址
            /*
              搜索框显示首页推荐热词
             */
            getSearchHotKeyWordTask();
        } else {
            //更新切换tab的状态
            updateCitySlidingTab();
        }
    }

    @Override
    protected void addListener() {
        // Opens location selection through the activity and records a "定位" statistics event for
        // the configured position id.
        homeMainAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //位置返值获取
                Intent intent = new Intent(getActivity(), LocActivity.class);
                getActivity().startActivityForResult(intent, REQUEST_CODE_LOCATION);
                String locationPositionId = getActivity().getResources().getString(R.string.home_location_position_id);
                CollectionUtils.with(getActivity()).setName("定位").setPositionId(locationPositionId).commit();
            }
        });

        homeMainTabSwitch.setOnClickListener(view -> {
            // The popup is created in setPage, so clicks before categories have loaded do nothing.
            if (homeTabPopupWindow != null) {
                homeTabPopupWindow.showOnAnchor(homeMainToolbar, 2, 3,
                        0, 0);
            }
        });
    }

    @Override
    public void showChannel(List<ChunnelCategoriesBean> categoriesBeans) {
        // The list always starts with the "find" entry, then one entry per channel with parent and
        // category id both set to the channel id; three channels give four tabs and four pages.
        // The tab switch button is only made visible when channels exist.
        categoriesBeanList = new ArrayList<>();
        CategoriesBean findBean = new CategoriesBean();
        findBean.setName(getString(R.string.home_find));
        categoriesBeanList.add(0, findBean);
        if (categoriesBeans != null && categoriesBeans.size() > 0) {
            SHelper.vis(homeMainTabSwitch);
            for (int i = 0; i < categoriesBeans.size(); i++) {
                CategoriesBean bean = new CategoriesBean();
                bean.setParentCategoryId(categoriesBeans.get(i).getId());
                bean.setCategoriesId(categoriesBeans.get(i).getId());
                bean.setName(categoriesBeans.get(i).getName());
                categoriesBeanList.add(bean);
            }
            updateFragmentList(categoriesBeanList);
            setPage(categoriesBeanList);

        } else {
            updateFragmentList(categoriesBeanList);
            setPage(categoriesBeanList);
        }
    }

    /**
     * 初始化首页各分类对应的fragment
     *
     * @param categoriesBeans
     */
    private void updateFragmentList(List<CategoriesBean> categoriesBeans) {
        // A new HomeFindFragment is created on every call and receives the stored activity info;
        // the find page is added only at index 0.
        mBaseLoadService.showSuccess();
        itemFragmentList.clear();
        for (int i = 0; i < categoriesBeans.size(); i++) {
            if (i == 0) {
                homeFindFragment = HomeFindFragment.newInstance();
                if (Preconditions.isNullOrEmpty(itemFragmentList)) {
                    itemFragmentList.add(homeFindFragment);
                } else {
                    if (!itemFragmentList.get(i).isAdded())
                        itemFragmentList.add(homeFindFragment);
                }
                if (!Preconditions.isNullOrEmpty(homeFindFragment)) {
                    homeFindFragment.addHomeActiveInfo(mHomeActiveInfo);
                }
            } else {
                // Each later entry gets its own page for its category id; the field keeps only the
                // last one created.
                shoppingGuidePageFragment = ShoppingGuidePageFragment.newInstance(categoriesBeans.get(i).getCategoriesId());
                itemFragmentList.add(shoppingGuidePageFragment);
            }
        }
    }


    /**
     * 加载首页头部tab，以及子viewFragment
     *
     * @param categoriesBeans
     */
    private void setPage(List<CategoriesBean> categoriesBeans) {
        // A fresh adapter is built each time, and the offscreen limit equals the page count so
        // every page stays alive. Removing the listener before adding it keeps repeated setPage
        // calls from registering it twice.
        homeAdapter = new HomeAdapter(getFragmentManager(), categoriesBeans, itemFragmentList);
        homeMainVp.setAdapter(homeAdapter);
        homeMainTab.setViewPager(homeMainVp);
        homeMainVp.setOffscreenPageLimit(categoriesBeans.size());
        updateCitySlidingTab();
        homeMainVp.removeOnPageChangeListener(onPageChangeListener);
        homeMainVp.addOnPageChangeListener(onPageChangeListener);

        // homeFindFragment is non-null here because both callers pass a list with an entry at
        // index 0, which updateFragmentList turns into the find page.
        homeFindFragment.setHomeStyleCallback(new HomeFindFragment.HomeStyleCallback() {
            @Override
            public void updateHomeStyle(int index, int height, int extraHeight) {
                // Scroll-driven styling only applies while the first page is shown in this pager
                // and mViewPagerPosition is 0.
                if (mViewPagerPosition == 0 && (inPos == 0 || inPos == -1)) {
                    updateScrollHomeStyle(index, height);
                }
            }

            @Override
            public void updateHomeToolbarStyle(ColorArt mColorArt, RelativeLayout homeBottomRgbLayout,
                                               ImageView homeBottomColorView) {
                updateSwitchHomeStyle(mColorArt, homeBottomRgbLayout, homeBottomColorView);
            }

            @Override
            public void showError() {
                // When the find page reports an error, the tab switch is hidden and the opaque
                // style is forced.
                SHelper.gone(homeMainTabSwitch);
                switchTabStateTransparency(2);
            }
        });
        // The category popup is rebuilt for the new list and starts with the first tab chosen.
        homeTabCategoriesStyle(categoriesBeans);
    }


    /**
     * Banner auto-play on the find page runs only while the position passed in by the caller is 0.
     */
    public void setViewPagerPosition(int position) {
        this.mViewPagerPosition = position;
        if (mViewPagerPosition == 0) {
            if (!Preconditions.isNullOrEmpty(homeFindFragment)) {
                homeFindFragment.setHomeFindBannerAutoPlay(true);
            }
        } else {
            if (!Preconditions.isNullOrEmpty(homeFindFragment)) {
                homeFindFragment.setHomeFindBannerAutoPlay(false);
            }
        }
    }

    /**
     * 更新滑动过程中首页的style
     *
     * @param index
     * @param alpha 透明度
     */
    private void updateScrollHomeStyle(int index, int alpha) {
        // The scroll callback's height argument becomes the alpha used by setActiveToolbarAgb and
        // setHomeMainTabColor.
        this.alpha = alpha;
        this.index = index;
        switchTabStateTransparency(index);
    }

    /**
     * 更新切换viewpager首页的style
     *
     * @param mColorArt
     * @param homeBottomRgbLayout
     * @param homeBottomColorView
     */
    private void updateSwitchHomeStyle(ColorArt mColorArt, RelativeLayout homeBottomRgbLayout, ImageView homeBottomColorView) {
        // The views are kept for later styling. On the first page with a non-opaque index, the
        // transparent style plus banner colour applies unless the activity has its own top image;
        // otherwise the opaque style is forced.
        this.mColorArt = mColorArt;
        this.homeBottomRgbLayout = homeBottomRgbLayout;
        this.homeBottomColorView = homeBottomColorView;
        if ((inPos == 0 || inPos == -1) && index != 2) {
            if (mViewPagerPosition == 0) {
                if (Preconditions.isNullOrEmpty(mHomeActiveInfo)) {  //判断首页活动信息
                    //不存在活动信息：透明，浅色图标，banner底部固定颜色
                    switchTabStateTransparency(0);
                    setHomeBackgroundColor(mColorArt);
                } else if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) && Preconditions.isNullOrEmpty(mHomeActiveInfo.getBannerTopImg())) {
                    switchTabStateTransparency(0);
                    setHomeBackgroundColor(mColorArt);
                }
            }
        } else {
            switchTabStateTransparency(2);
        }
    }


    /**
     * 活动是否在首页banner状态时，设置banner背景色
     *
     * @param mColorArt
     */
    private void setHomeBackgroundColor(ColorArt mColorArt) {
        try {
            // The banner colour is turned into a hex string, adjusted by ColorUtils and parsed
            // back. Any exception, such as a null mColorArt or bottom view or an unparsable
            // string, is printed and the previous backgrounds remain.
            String styleColor = ColorUtils.parseStyleColor(ColorUtils.toRGBHexString(mColorArt.getBackgroundColor()));
            homeTitleLayout.setBackgroundColor(Color.parseColor(styleColor));
            homeBottomColorView.setBackgroundColor(Color.parseColor(styleColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // inPos is set first because switchTabStateTransparency and the find fragment
            // callbacks read it.
            inPos = position;
            homeMainTab.setCurrentTab(position);
            // The popup already exists, since setPage builds it after attaching this listener and
            // before any selection can happen.
            homeTabPopupWindow.setAdapterChoose(position);
            // The first page restores the scroll-based style and shows the bottom colour bars;
            // every other page hides them and forces the opaque style.
            if (position == 0) {
                switchTabStateTransparency(index);
                SHelper.vis(homeBottomColorView, homeBottomRgbLayout);
            } else {
                //切换fragment界面没有底部状态栏高度
                SHelper.gone(homeBottomColorView, homeBottomRgbLayout);
                switchTabStateTransparency(2);
            }
            //分类点击统计
            String homeTabPosition = getActivity().getString(R.string.home_classify_position_id);
            // Records a category click with the tab's category id and name; the find tab has no
            // category id set.
            CategoriesBean categoriesBean = categoriesBeanList.get(position);
            CollectionUtils.with(getActivity()).setPositionId(homeTabPosition).setCategoryId(categoriesBean.
                    getCategoriesId()).setName(categoriesBean.getName()).commit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 根据城市切换，展示当前城市对象下标
     */
    private void updateCitySlidingTab() {
        // Always jumps back to the first tab; inPos is only reset when the city did not change.
        homeMainTab.setCurrentTab(0);
        if (!isChangeCity) {
            inPos = 0;
        }
    }

    /**
     * 初始化定位数据
     *
     * @param locationName
     */
    private void initLocData(String locationName) {
        homeMainAddressTv.setText(currentCityName(locationName));
    }

    /**
     * 当前城市名字
     *
     * @param locationName
     * @return
     */
    private String currentCityName(String locationName) {
        // Strips one trailing "市", so "北京市" becomes "北京"; null or empty input yields "".
        if (!Preconditions.isNullOrEmpty(locationName)) {
            if (locationName.substring(locationName.length() - 1).equals("市")) {
                locationName = locationName.substring(0, locationName.length() - 1);
            }
            return locationName;
        }
        return "";
    }

    /**
     * 初始化导航菜单
     */
    private void homeTabCategoriesStyle(List<CategoriesBean> categoriesBeanList) {
        // Registers this fragment as the popup's click listener, so onItemClick receives category
        // choices.
        homeTabPopupWindow = new HomeTabPopupWindow(getActivity(), categoriesBeanList); //初始化弹窗
        homeTabPopupWindow.setiCategoriesClick(HomeFragment.this);
        homeTabPopupWindow.setAdapterChoose(0);
    }

    /**
     * 首页搜索热词接口
     */
    private void getSearchHotKeyWordTask() {
        // Runs asynchronously; a null result leaves the search hint unchanged.
        new SearchHotKeyWordTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object resultData) {
                SearchHotKeyWordInfo searchHotKeyWordInfo = (SearchHotKeyWordInfo) resultData;
                if (!Preconditions.isNullOrEmpty(searchHotKeyWordInfo)) {
                    loadSearchHotKeyWordInfo(searchHotKeyWordInfo);
                }
            }
        }).execute();
    }

    private SearchHotKeyWordInfo.EmbeddedBean searchHotWordInfo;

    /**
     * 首页搜索框显示第一个搜索热词
     *
     * @param searchHotKeyWordInfo
     */
    private void loadSearchHotKeyWordInfo(SearchHotKeyWordInfo searchHotKeyWordInfo) {
        // Only the first hot word is shown, prefixed with the search tip; an empty content list
        // leaves the text as it was.
        searchHotWordInfo = searchHotKeyWordInfo.get_embedded();
        if (!Preconditions.isNullOrEmpty(searchHotWordInfo)) {
            List<SearchHotKeyWordInfo.EmbeddedBean.ContentBean> contentBeans = searchHotWordInfo.getContent();
            for (SearchHotKeyWordInfo.EmbeddedBean.ContentBean contentBean : contentBeans) {
                homeMainSearchTv.setText(getString(R.string.home_search_tips) + contentBean.getHotSearchWord());
                break;
            }
        }
    }

    /**
     * 首页搜索页面
     */
    @OnClick(R.id.home_main_search_ll)
    public void searchClick() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }


    @OnClick(R.id.home_main_message_iv)
    public void messageClick() {
        // Logged-in users open the message screen and a "消息" statistics event is recorded; others
        // get the login prompt.
        if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleMine/message");
            String messagePositionId = getActivity().getResources().getString(R.string.home_message_position_id);
            CollectionUtils.with(getActivity()).setName("消息").setPositionId(messagePositionId).commit();
        } else {
            BaseUserUtils.showIsLoginDialog(getActivity());
        }
    }

    @Override
    public void showError(String msg, int code) {
        // Code 0 falls back to a single find page with an empty title so the screen still shows
        // content; other codes leave the screen as it is.
        if (code == 0) {
            mBaseLoadService.showSuccess();
            List<CategoriesBean> homeList = new ArrayList<>();
            CategoriesBean homeBean = new CategoriesBean();
            homeBean.setName("");
            homeList.add(0, homeBean);
            updateFragmentList(homeList);
            setPage(homeList);
        }
    }

    @Override
    protected void clickError() {

    }

    /**
     * 首页活动弹窗
     *
     * @param isHomeRefresh 为true时不加载活动弹窗
     */
    private void getHomeActivity(boolean isHomeRefresh) {
        // Nothing happens when the flag is true or no user is logged in. The first call fetches
        // and handles the result; later calls show the cached dialog only while visible and before
        // any dialog has been shown. A null fetch result leaves activityInfo null, so the next
        // call fetches again.
        if (isHomeRefresh) return;
        if (BaseUserUtils.getIsLogin(BaseApplication.getAppInstance())) {
            if (Preconditions.isNullOrEmpty(activityInfo)) {
                new GetHomeActivityTask(getActivity(), new ITaskCallbackListener() {
                    @Override
                    public void doTaskComplete(Object resultData) {
                        activityInfo = (ActivityInfo) resultData;
                        handleDialog();
                    }
                }).execute();
            } else {
                if (dialogWindowsNumber < 1 && isVisibleToUser) {
                    handleDialog();
                }
            }
        }
    }

    private void handleDialog() {
        // The dialog needs date data with both an image and a url; any missing piece cancels it.
        if (Preconditions.isNullOrEmpty(activityInfo)) return;
        if (Preconditions.isNullOrEmpty(activityInfo.getDate())) return;
        if (Preconditions.isNullOrEmpty(activityInfo.getDate().getImage())) return;
        if (Preconditions.isNullOrEmpty(activityInfo.getDate().getUrl())) return;
        if (isVisibleToUser) {
            showActivityDialog(activityInfo, delayMillis);
        }
    }

    private void showActivityDialog(ActivityInfo activityInfo, long delayMillis) {
        // The Handler posts on the calling thread's looper after delayMillis (1000 ms). The
        // fragment may be detached during the wait, so run checks again before building the
        // dialog, and the shown count only rises when a dialog actually appears.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || getActivity() == null) return;
                dialogWindowsNumber++;
                HomeActivityDialog homeActivityDialog = new HomeActivityDialog(getActivity(), activityInfo);
                homeActivityDialog.show();
                homeActivityDialog.setOnClickListener(new HomeActivityDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (!Preconditions.isNullOrEmpty(activityInfo.getDate())) {
                            ActivityInfo.DateBean dateBean = activityInfo.getDate();
                            // Type 1 does nothing; type 2 opens the web page, with share extras
                            // when share is "0"; types 6 and 7 launch a mini program with flag
                            // true or false; other types do nothing. "share_img" is put twice, so
                            // the intent carries the later share image value.
                            if (dateBean.getRubbishType() == 1) {
                                return;
                            } else if (dateBean.getRubbishType() == 2) {
                                if ("0".equals(dateBean.getShare())) {
                                    startActivity(new Intent(getActivity(), ShareWebActivity.class).putExtra("isWebTitle", true)
                                            .putExtra("canShare", 1)
                                            .putExtra("share_img", activityInfo.getDate().getImage())
                                            .putExtra("url", activityInfo.getDate().getUrl())
                                            .putExtra("activityId", activityInfo.getDate().getMessageId())
                                            .putExtra("share_url", activityInfo.getDate().getShareLink())
                                            .putExtra("share_title", activityInfo.getDate().getShareTitle())
                                            .putExtra("share_img", activityInfo.getDate().getShareImage())
                                            .putExtra("share_desc", activityInfo.getDate().getShareDescribe()));
                                } else {
                                    startActivity(new Intent(getActivity(), ShareWebActivity.class).putExtra("isWebTitle", true)
                                            .putExtra("url", activityInfo.getDate().getUrl()));
                                }
                            } else if (dateBean.getRubbishType() == 6) {
                                new WXLaunchMiniProgramUtils(getActivity()).launchMiniProgram(activityInfo.getDate().getUrl(), true);
                            } else if (dateBean.getRubbishType() == 7) {
                                new WXLaunchMiniProgramUtils(getActivity()).launchMiniProgram(activityInfo.getDate().getUrl(), false);
                            }
                        }
                    }
                });

            }
        }, delayMillis);
    }

    @Override
    public void onItemClick(CategoriesBean item, int position) {
        // Moves the pager with smooth scrolling; onPageSelected then updates the tab, popup choice
        // and style.
        homeMainVp.setCurrentItem(position, true);
    }

    @Override
    public void showCount(Integer result) {
        // Any positive count shows the red dot; zero or below hides it.
        if (result > 0) {
            homeMainMessagePoint.setVisibility(View.VISIBLE);
        } else {
            homeMainMessagePoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
