/*
 * Runs a two-page discovery screen, with latest notes and nearby notes, under a collapsing header
 * that holds a featured-subject list, and drives pull-to-refresh, the header's scroll state and
 * note publishing. The pager, the tab strip and the two title buttons are kept in step: tab and
 * title clicks move the pager, and each page change updates the tab, the highlighted title, the
 * location row and which page the header scroll follows. One refresh reloads the subject list and
 * both pages together. Pending uploads run by binding an upload service with an upload type, and
 * its progress callbacks drive the top progress strip.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.TabEntity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.viewpager.DecoratorViewPager;
import com.jz.community.basecomm.viewpager.HeaderViewPager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.activities.ReleaseNoteActivity;
import com.jz.community.moduleshow.discovery.adapter.DiscoveryViewPagerAdapter;
import com.jz.community.moduleshow.discovery.controller.DiscoverySubjectController;
import com.jz.community.moduleshow.discovery.service.OnProgressListener;
import com.jz.community.moduleshow.discovery.service.UpLoadShowService;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import durban.util.ClickUtils;

import java.util.ArrayList;

/**
 * The one instance takes pager, tab, header-scroll and refresh callbacks, so each of those widgets
 * registers `this` as its listener.
 */
public class DiscoveryFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener, OnTabSelectListener, HeaderViewPager.OnScrollListener, OnRefreshListener {

    @BindView(R2.id.titleName)
    TextView titleName;
    @BindView(R2.id.discovery_location)
    TextView discovery_location;
    @BindView(R2.id.discovery_location_layout)
    LinearLayout discovery_location_layout;
    @BindView(R2.id.headerViewpager)
    HeaderViewPager headerViewpager;
    @BindView(R2.id.discovery_title_new)
    Button discovery_title_new;
    @BindView(R2.id.discovery_title_nearby)
    Button discovery_title_nearby;
    @BindView(R2.id.ivNotes)
    ImageView ivNotes;
    @BindView(R2.id.viewPager)
    DecoratorViewPager viewPager;
    @BindView(R2.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.dis_home_refresh_time)
    TextView dis_home_refresh_time;
    @BindView(R2.id.dis_home_refresh_layout)
    LinearLayout dis_home_refresh_layout;
    @BindView(R2.id.discovery_title_toolbar)
    Toolbar discoveryTitleToolbar;
    @BindView(R2.id.headLayout)
    FrameLayout headLayout;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /** 发布笔记*/
    @BindView(R2.id.rlDiscoveryNotes)
    RelativeLayout rlDiscoveryNotes;
    /** progressBar*/
    @BindView(R2.id.progressBar)
    NumberProgressBar progressBar;
    @BindView(R2.id.ll_top_progress)
    LinearLayout ll_top_progress;
    @BindView(R2.id.tv_submit_hint_number)
    TextView tv_submit_hint_number;
    @BindView(R2.id.iv_sunmit_state)
    ImageView iv_sunmit_state;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.progressHintTextView)
    TextView progressHintTextView;
    @BindView(R2.id.writesNotes)
    TextView writesNotes;

    /**
     * Created in initViews; autoRefresh does nothing while it is still null.
     */
    private DiscoverySubjectController discoverySubjectController;

    /**
     * Both pages are kept here so that header tracking, scroll-to-top and refresh can reach them
     * directly.
     */
    private NewNoteFragment newNoteFragment;
    private NearByNoteFragment nearByNoteFragment;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] titles;
    /**
     * Built once in initView and reused for every bind; each bind overwrites its "uploadType"
     * extra on this same object.
     */
    private Intent intent;
    /**
     * Holds the result of the last bindService call, so that boundService unbinds before rebinding
     * and onDestroy unbinds only when a binding was made.
     */
    private boolean isBound = false;
    /**
     * The last type given to boundService, which the retry icon sends again; it is 0 until
     * boundService first runs.
     */
    private int uploadType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_show_fragment_discovery;
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        // The first data load is posted to the UI thread once lazy initialisation has finished.
        getActivity().runOnUiThread(this::autoRefresh);
    }

    @Override
    protected void initView() {
        super.initView();
        // The intent must exist before any bind, so it is made before the views that can start an
        // upload.
        intent = new Intent(getActivity(), UpLoadShowService.class);
        setImmersionBar(discoveryTitleToolbar);
        initViews();
        // At start a stored photo list that is not empty means an earlier upload did not finish,
        // so the strip opens in its failed state with the retry icon.
        showFailView();
        //默认选中
        setBtnNewSelect();
    }

    @Override
    protected void initVisible() {
        super.initVisible();
        setImmersionBar(discoveryTitleToolbar, 0f);
    }

    private void initViews() {
        DiscoveryViewPagerAdapter adapter = new DiscoveryViewPagerAdapter(getChildFragmentManager());

        // A rebuilt view gets back the pages that the child manager still holds, since the pager
        // shows those again.
        Fragment newNote = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment nearBy = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        // The instanceof test covers both a missing tag (null) and a fragment of another type, and
        // either case makes a new page.
        newNoteFragment = newNote instanceof NewNoteFragment ? (NewNoteFragment) newNote : new NewNoteFragment();
        nearByNoteFragment = nearBy instanceof NearByNoteFragment ? (NearByNoteFragment) nearBy : new NearByNoteFragment();

        adapter.addFragment(newNoteFragment);
        adapter.addFragment(nearByNoteFragment);

        // The pager is given its parent so that it can handle scrolls nested inside the header
        // layout.
        viewPager.setNestedpParent((ViewGroup) viewPager.getParent());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        headerViewpager.setOnScrollListener(this);
        // Page 0 shows first, so the header follows the latest-notes page until a page change
        // picks another.
        headerViewpager.setCurrentScrollableContainer(newNoteFragment);

        //首页精选专题
        discoverySubjectController = new DiscoverySubjectController(getActivity(), smartRefreshLayout, recyclerView);
        //刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // The listener is set before autoRefresh below, so the refresh that starts here reaches
        // onRefresh and loads data.
        smartRefreshLayout.setOnRefreshListener(this);

        smartRefreshLayout.autoRefresh();
        initTabs();
    }

    private void initTabs() {
        titles = new String[]{getString(R.string.discovery_title_new),
                getString(R.string.discovery_title_nearby)
        };

        for (int i = 0; i < titles.length; i++) {
            // Titles go in the pager's page order, so tab index i matches page i.
            mTabEntities.add(new TabEntity(titles[i], i, i));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While a drag is in progress, position is the leftmost visible page, so the header
        // follows that page even before the drag settles.
        setSelected(position);
    }

    private void setSelected(int position) {
        // Position 0 selects the latest-notes page, and any other position selects the nearby
        // page.
        if (position == 0) {
            headerViewpager.setCurrentScrollableContainer(newNoteFragment);
        } else {
            headerViewpager.setCurrentScrollableContainer(nearByNoteFragment);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
        setSelected(position);
        // Only the nearby page shows the location row. With no saved location it shows placeholder
        // text and returns without moving the highlight. With an empty city it returns and leaves
        // the old text and highlight. Otherwise it shows the city and highlights the nearby title.
        if (position == 1) {
            Location location = BaseSpUtils.getInstance().readLocation(BaseApplication.mContext);
            SHelper.vis(discovery_location_layout);
            if (Preconditions.isNullOrEmpty(location)) {
                discovery_location.setText(getString(R.string.discovery_location));
                return;
            } else {
                if (Preconditions.isNullOrEmpty(location.getCity())) {
                    return;
                }
                discovery_location.setText(location.getCity());
            }
            //高亮附近
            setBtnBearBySelect();
        } else {
            // Leaving the nearby page hides the location row and moves the highlight back to the
            // latest-notes title.
            SHelper.gone(discovery_location_layout);
            //默认选中
            setBtnNewSelect();
        }
    }

    private void setBtnNewSelect() {
        // The selected title is 18sp, fake bold and dark, and the other is 16sp, regular and grey;
        // setBtnBearBySelect swaps these values.
        discovery_title_new.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        discovery_title_new.getPaint().setFakeBoldText(true);
        discovery_title_new.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        discovery_title_nearby.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        discovery_title_nearby.getPaint().setFakeBoldText(false);
        discovery_title_nearby.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
    }

    private void setBtnBearBySelect() {
        discovery_title_new.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        discovery_title_new.getPaint().setFakeBoldText(false);
        discovery_title_new.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        discovery_title_nearby.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        discovery_title_nearby.getPaint().setFakeBoldText(true);
        discovery_title_nearby.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        // Pull-to-refresh is allowed only with the header fully expanded, because the refresh
        // gesture would clash with scrolling the header.
        if (currentY <= 0) {//顶部
            smartRefreshLayout.setEnableRefresh(true);
            SHelper.vis(titleName);
            SHelper.gone(tabLayout);
        } else if (currentY < headLayout.getHeight()) {//滑动时
            smartRefreshLayout.setEnableRefresh(false);
            SHelper.visAnim(titleName);
            SHelper.gone(tabLayout, dis_home_refresh_layout);
            if (viewPager.getCurrentItem() == 0) {
                nearByNoteFragment.toTop();
            } else {
                newNoteFragment.toTop();
            }
        } else if (currentY == headLayout.getHeight()) {//滑动到顶部
            smartRefreshLayout.setEnableRefresh(false);
            SHelper.gone(titleName, dis_home_refresh_layout);
            SHelper.visAnim(tabLayout);
        }
    }

    @OnClick(R2.id.discovery_title_new)
    public void onTitleNewClick() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R2.id.discovery_title_nearby)
    public void onTitleNearbyClick() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R2.id.discovery_location_layout)
    public void onLocationClicked() {
        // A result id of 0 saves the new location, and any other id clears the saved one with
        // null. The label is not changed here; onPageSelected reads the saved value the next time
        // page 1 is selected.
        new LocationManager().getLocation(result -> {
            if (result.mResultId == 0) {
                BaseSpUtils.getInstance().saveLocation(getActivity(), result.mLocation);
            } else {
                BaseSpUtils.getInstance().saveLocation(getActivity(), null);
            }
        }, getActivity());
    }

    @OnClick(R2.id.rlDiscoveryNotes)
    public void onViewClicked() {
        // The code goes on only when the login check returns true; a fast repeat click just shows
        // a loading toast.
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            if (ClickUtils.isFastClick()) {
                WpToast.l(getActivity(), getString(R.string.comm_app_loading));
            } else {
                // While a stored photo list is still pending, a tip is shown and no new note
                // editor opens, so only one upload is waiting at a time.
                if (!Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                    WpToast.l(getActivity(), getString(R.string.upload_note_tips));
                    return;
                }

                // The note editor is opened with request code 85.
                startActivityForResult(new Intent(getActivity(), ReleaseNoteActivity.class), 85);
            }
        }
    }

    /**
     * 下拉刷新后加载最新数据
     */
    public void autoRefresh() {
        if (discoverySubjectController != null) {
            discoverySubjectController.loadData();
            // Both pages reload together, so the page not on screen is also fresh when the user
            // swipes to it.
            newNoteFragment.loadData(true);
            nearByNoteFragment.loadData(true);
            // The refresh-time label asks for the notes type of whichever page is current when the
            // refresh runs.
            discoverySubjectController.loadRefreshTime(getRefreshType(), dis_home_refresh_layout, dis_home_refresh_time);
        }
    }

    /**
     * 获取刷新的笔记类型
     * @return 1最新笔记 2同城笔记
     */
    private int getRefreshType() {
        // Page 0 maps to 1 (latest notes) and any other page maps to 2 (same-city notes).
        return viewPager.getCurrentItem() == 0 ? 1 : 2;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        autoRefresh();
    }

    @OnClick(R2.id.iv_sunmit_state)
    public void refreshClicked() {
        // The retry icon binds again with the type from the last upload attempt.
        boundService(uploadType);
    }

    private void startUploadService(int uploadType) {
       // BIND_AUTO_CREATE creates the service if it is not running. The upload type reaches the
       // service only through this intent extra, and the return value becomes isBound.
       isBound = getActivity().bindService(intent.putExtra("uploadType",uploadType),serviceConnection, Service.BIND_AUTO_CREATE);
    }
    private void stopUploadService() {
        if (!Preconditions.isNullOrEmpty(serviceConnection)) {
            getActivity().unbindService(serviceConnection);
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs the bound service to return its DownLoadBinder; the listener is then
            // attached to that service instance.
            UpLoadShowService.DownLoadBinder binder = (UpLoadShowService.DownLoadBinder) service;
            UpLoadShowService getService = binder.getService();
            getService.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(long progress) {
                    if (!Preconditions.isNullOrEmpty(progress)){
                        SHelper.vis(ll_top_progress);
                        SHelper.gone(iv_sunmit_state,dis_home_refresh_layout);
                        progressHintTextView.setText(getString(R.string.upload_note_progress));
                        // A positive progress shows the percent text and the bar; for example, 42
                        // shows "42%" and fills the bar to 42. At 100 the success view follows one
                        // second later, so the full bar is briefly visible.
                        if (progress > 0){
                            SHelper.vis(tv_submit_hint_number, progressBar);
                            tv_submit_hint_number.setText(progress + "%");
                            progressBar.setProgress((int) progress);
                            if (progress == 100){
                                new Handler().postDelayed(()->{
                                    showSuccessView();
                                },1000);
                            }
                        }
                    }
                }

                @Override
                public void onError() {
                    // The bar's unreached part turns white so that the failed state looks
                    // different from an upload still in progress; onFail is the same apart from
                    // its message.
                    progressBar.setUnreachedBarColor(ContextCompat.getColor(getActivity(), R.color.white));
                    SHelper.vis(ll_top_progress, iv_sunmit_state);
                    SHelper.gone(tv_submit_hint_number,dis_home_refresh_layout);
                    progressHintTextView.setText(getString(R.string.upload_note_error));
                    iv_sunmit_state.setImageResource(R.mipmap.icon_submit_fail);
                }

                @Override
                public void onFail() {
                    progressBar.setUnreachedBarColor(ContextCompat.getColor(getActivity(), R.color.white));
                    SHelper.vis(ll_top_progress, iv_sunmit_state);
                    SHelper.gone(tv_submit_hint_number,dis_home_refresh_layout);
                    progressHintTextView.setText(getString(R.string.upload_note_fail));
                    iv_sunmit_state.setImageResource(R.mipmap.icon_submit_fail);
                }

                @Override
                public void sendError() {
                    SHelper.vis(ll_top_progress, iv_sunmit_state);
                    // The state icon is made visible and then hidden in the same pass, so only the
                    // send-failure text shows until the strip is hidden three seconds later.
                    SHelper.gone(tv_submit_hint_number,iv_sunmit_state,dis_home_refresh_layout);
                    progressHintTextView.setText(getString(R.string.send_note_fail));
                    new Handler().postDelayed(()->{
                        SHelper.gone(ll_top_progress);
                    },3000);
                }

                @Override
                public void onRefresh() {
                    // The service can ask for a refresh, which reloads the subject list and both
                    // pages.
                    autoRefresh();
                }

                @Override
                public void onSuccess() {
                    // A direct success call shows the success view at once, without the one-second
                    // delay used at 100 percent.
                    showSuccessView();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 显示上传笔记成功界面
     */
    private void showSuccessView(){
        // The success icon and text replace the percent figure, and the whole strip is hidden
        // after three seconds.
        SHelper.vis(ll_top_progress, iv_sunmit_state);
        SHelper.gone(tv_submit_hint_number,dis_home_refresh_layout);
        iv_sunmit_state.setImageResource(R.mipmap.icon_notes_commit_success);
        progressHintTextView.setText(getString(R.string.upload_note_success));
        new Handler().postDelayed(()->{
            SHelper.gone(ll_top_progress);
        },3000);
    }

    private void showFailView(){
        // The strip's visibility depends only on whether a photo list is still stored: if one is,
        // the failed state shows so the user can retry; if none is, the strip is hidden.
        if (!Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())){
            progressBar.setUnreachedBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            SHelper.vis(ll_top_progress, iv_sunmit_state);
            SHelper.gone(tv_submit_hint_number,dis_home_refresh_layout);
            progressHintTextView.setText(getString(R.string.upload_note_fail));
            iv_sunmit_state.setImageResource(R.mipmap.icon_submit_fail);
        }else {
            SHelper.gone(ll_top_progress);
        }
    }

    public void releaseNote(int case_p){
        // The screen reloads on every call, whatever the step value.
        autoRefresh();
        // 有待上传的笔记时，按步骤绑定上传服务
        switch (case_p){
            case 0:
                if (! Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())){
                    boundService(1);
                }
                break;
            case 1:
                if (! Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                    boundService(2);
                }
                break;
            case 2:
                if (! Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                    boundService(3);
                }
                break;
        }
    }


    private void boundService(int uploadType){
        // The type is stored first so that the retry icon can send it again later.
        this.uploadType = uploadType;
        // An existing binding is dropped first, so the new binding carries the new uploadType
        // extra; isBound stays true until startUploadService sets it again.
        if (isBound) {
            stopUploadService();
            startUploadService(this.uploadType);
        }else {
            startUploadService(this.uploadType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbind runs only when a bind succeeded, which avoids unbinding a connection that was
        // never bound.
        if (isBound){
            stopUploadService();
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // This screen uses no presenter; its data loading goes through the controller and the
        // child pages.
        return null;
    }

}
