/*
 * Shows a pull-to-refresh, paged list of group-buying entries below a header that holds the
 * current address, a banner image and a login prompt. A refresh (pull gesture, lazy first show, a
 * login event or refreshData) gets a location off the main thread, looks up a nearby place for the
 * address line, and fetches page 0 through GroupBuyingTask. The adapter's load-more callback
 * fetches later pages with the coordinates kept in mLatitude, mLongitude and mCityCode. Choosing
 * an address in EditAddressActivity replaces those coordinates and reloads. Tapping an entry opens
 * a WeChat mini program whose path is built from stored session values.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.loaction.PoiManager;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WXLaunchMiniProgramUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.commview.view.colorcardview.CardView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.groupbuying.adapter.GroupBuyingAdapter;
import com.jz.community.moduleshopping.groupbuying.bean.GroupBuyingBean;
import com.jz.community.moduleshopping.groupbuying.task.GroupBuyingTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GroupBuyingFragment extends BaseMvpFragment  implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R2.id.rv_group_buying_list)
    RecyclerView rvGroupBuyingList;
    @BindView(R2.id.sr_group_buying_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rl_group_buying)
    RelativeLayout rlGroupBuying;
    /**
     * Created in initView; the click, login and data callbacks all use it, so they depend on
     * initView having run first.
     */
    GroupBuyingAdapter groupBuyingAdapter;
    /**
     * Zero-based page index sent to GroupBuyingTask: reset to 0 on a refresh and incremented
     * before each load-more request.
     */
    private int page = 0;
    private TextView empty_login_tv;
    private TextView empty_login_btn;
    TextView tvGroupBuyingEditAdd;
    RelativeLayout groupEmptyLoginLayout;
    LinearLayout group_near_subject_layout;
    TextView tvGroupBuyingAdd;

    /**
     * Kept so that onDestroy can unregister the same observable that registerLoginByRxBus
     * obtained.
     */
    private Observable<ToLoginEvent> toLoginRxBusObser;

    /**
     * 展示广告图片_比例
     */
    private float SHOW_ADV_IMAGE_RADIO = 1.7201835F;


    ImageView iv_group_buying_bg;
    CardView cv_group_buying_add;
    /**
     * True between initVisible and initInvisible; scroll events change the toolbar only while this
     * is true.
     */
    private boolean isVisible = false;
    /**
     * Running sum of every vertical scroll delta; compared with 400 to choose the argument passed
     * to setMineUserToolbar.
     */
    private int mDistance;
    /**
     * Request code for EditAddressActivity, matched again in onActivityResult.
     */
    private static final int CODE_GETADD = 1;

    WXLaunchMiniProgramUtils utils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_group_buying;
    }

    /**
     * Applies the toolbar mode for the current scroll sum, because scroll events that arrive while
     * hidden leave the toolbar alone.
     */
    @Override
    protected void initVisible() {
        super.initVisible();
        isVisible = true;
        if (mDistance >= 400) {
            setMineUserToolbar(true);
        } else {
            setMineUserToolbar(false);
        }
    }

    @Override
    protected void initInvisible() {
        super.initInvisible();
        isVisible = false;
    }

    /**
     * 设置MineUserToolbar
     *
     * @param needChangeStatusBar 是否需要透明的状态条
     */
    private void setMineUserToolbar(boolean needChangeStatusBar) {
        if (needChangeStatusBar) {
            setImmersionBar(false);
        } else {
            setImmersionBar(false);
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more stays off because paging is driven by the adapter
        // listener registered below.
        refreshLayout.setEnableLoadMore(false);
        // The RecyclerView's parent is passed only to size the layout params; attachToRoot is
        // false because the adapter attaches the header through setHeaderView.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.module_shopping_head_group_buying, (ViewGroup) rvGroupBuyingList.getParent(), false);
        groupBuyingAdapter = new GroupBuyingAdapter(R.layout.module_shopping_item_group_buying, new ArrayList<>());
        rvGroupBuyingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupBuyingAdapter.setOnLoadMoreListener(this, rvGroupBuyingList);
        // These header views are looked up by hand because ButterKnife binds only the three
        // fragment fields; addListener and every callback rely on them being set here.
        tvGroupBuyingEditAdd = headView.findViewById(R.id.tv_group_buying_edit_add);
        tvGroupBuyingAdd = headView.findViewById(R.id.tv_group_buying_add);
        groupEmptyLoginLayout = headView.findViewById(R.id.group_empty_login_layout);
        group_near_subject_layout = headView.findViewById(R.id.group_near_subject_layout);
        empty_login_tv = headView.findViewById(R.id.empty_login_tv);
        empty_login_btn = headView.findViewById(R.id.empty_login_btn);
        iv_group_buying_bg = headView.findViewById(R.id.iv_group_buying_bg);
        cv_group_buying_add = headView.findViewById(R.id.cv_group_buying_add);
        // Must follow the lookup of iv_group_buying_bg above.
        setIvBgParams();
        groupBuyingAdapter.setHeaderView(headView);
        rvGroupBuyingList.setAdapter(groupBuyingAdapter);
        utils = new WXLaunchMiniProgramUtils(getActivity());
        registerLoginByRxBus();
    }

    /**
     * 外部跳转的轮播条图片
     */
    private void setIvBgParams() {
        // Height is screen width divided by the ratio, truncated; for example a width of 1080
        // gives 1080 / 1.7201835 ≈ 627.8, so 627 px.
        int mScw = SHelper.getScrrenW(getActivity());
        ViewGroup.LayoutParams linearParams = (iv_group_buying_bg.getLayoutParams());
        linearParams.height = (int) ((float) mScw / SHOW_ADV_IMAGE_RADIO);
        iv_group_buying_bg.setLayoutParams(linearParams);
    }


    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // Registered under the key "ToLoginEvent"; unregisterLoginByRxBus must use the same key
        // and observable, and errors are dropped by the empty handler.
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObser.subscribe(
                this::handleLoginState
                , throwable -> {
                });
    }

    private void handleLoginState(ToLoginEvent toLoginEvent) {
        // A password or WeChat login hides the prompt and reloads through location; any other
        // event shows the prompt and empties the list.
        if (toLoginEvent.isToPwdLogin() || toLoginEvent.isToWeChatLogin()) {
            SHelper.gone(groupEmptyLoginLayout);
            SHelper.vis(cv_group_buying_add);
            beginLocation();
        } else {
            SHelper.vis(groupEmptyLoginLayout);
            if (!Preconditions.isNullOrEmpty(groupBuyingAdapter)) {
                groupBuyingAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    protected void addListener() {
        iv_group_buying_bg.setOnClickListener(view -> startActivity(new Intent(getActivity(), BaseX5WebActivity.class)
                .putExtra("url", "https://h5.shop.example/fcb/activities/supplier")
                .putExtra("title", "社区人生鲜供应商招募")));
        tvGroupBuyingEditAdd.setOnClickListener(view -> {
            startActivityForResult(new Intent(getActivity(), EditAddressActivity.class), CODE_GETADD);
        });
        empty_login_btn.setOnClickListener(view -> RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login"));
        groupBuyingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Logged-out users get the login dialog instead of the mini program.
            if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
                // The path carries the tapped item's city code and id, with the user id as share
                // id.
                String path = "/pages/groupTransmit/solitaireDetail/solitaireDetail?cityId="
                        + groupBuyingAdapter.getData().get(position).getCityCode()
                        + "&groupId="
                        + groupBuyingAdapter.getData().get(position).getId()
                        + "&shareId="
                        + BaseSpUtils.getInstance().getUserId(getActivity());
                // Without a stored openid, the token and user id are appended; with one, the union
                // id, nickname and token are appended.
                if (TextUtils.isEmpty(BaseSpUtils.getInstance().getOpenid(getActivity()))) {
                    path += "&token="
                            + BaseSpUtils.getInstance().getAccess_token(getActivity())
                            + "&username="
                            + BaseSpUtils.getInstance().getUserId(getActivity());
                } else {
                    path += "&userUnionId="
                            + BaseSpUtils.getInstance().getWxUd(getActivity())
                            + "&nickName="
                            + BaseSpUtils.getInstance().getNickname(getActivity())
                            + "&token="
                            + BaseSpUtils.getInstance().getAccess_token(getActivity());
                }
                utils.launchMiniProgram(path, false);
            } else {
                BaseUserUtils.showIsLoginDialog(getActivity());
            }
        });
        rvGroupBuyingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down adds positive dy and scrolling up subtracts, so the sum follows
                // the offset from the top.
                mDistance += dy;
                if (isVisible) {
                    if (mDistance >= 400) {
                        setMineUserToolbar(true);
                    } else {
                        setMineUserToolbar(false);
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void beginLocation() {
        // The LocationManager is built on an io thread and delivered to the main thread, where
        // getLocation is called with the result callback.
        Observable
                .create((ObservableOnSubscribe<LocationManager>) emitter -> {
                    emitter.onNext(new LocationManager());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mLocationManager -> {
                    mLocationManager.getLocation(result -> {
                        // Result id 0 takes the located coordinates; any other id falls back to
                        // the coordinates stored in preferences.
                        if (result.mResultId == 0) {
                            mLatitude = result.mLocation.mLatitude + "";
                            mLongitude = result.mLocation.mLongitude + "";
                            mCityCode = result.mLocation.mCityCode;
                            // The address line is filled asynchronously by lnToCommunity, apart
                            // from the list load below; if no place is found it starts a page-0
                            // load of its own.
                            lnToCommunity(result.mLocation.mLatitude, result.mLocation.mLongitude, mCityCode);
                            // Login is checked again because it may have changed between the start
                            // of the refresh and this callback.
                            if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
                                SHelper.gone(groupEmptyLoginLayout);
                                SHelper.vis(cv_group_buying_add);
                                getData(mLatitude, mLongitude, mCityCode, 0);
                            } else {
                                // getData, which would stop the refresh spinner, is not called
                                // here, so the spinner is stopped directly.
                                refreshLayout.finishRefresh();
                                SHelper.vis(cv_group_buying_add);
                                SHelper.vis(groupEmptyLoginLayout);
                            }
                        } else {
                            tvGroupBuyingAdd.setText("定位失败");
                            SHelper.vis(cv_group_buying_add);
                            // This fallback also updates mLatitude, mLongitude and mCityCode, so
                            // load-more uses the same stored area as the first page.
                            mLatitude = BaseSpUtils.getInstance().getCurrentLat(getActivity());
                            mLongitude = BaseSpUtils.getInstance().getCurrentLon(getActivity());
                            mCityCode = BaseSpUtils.getInstance().getCityCode(getActivity());
                            getData(mLatitude, mLongitude, mCityCode, 0);
                        }
                    }, getActivity());
                }, throwable -> {
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void onRefresh() {
        if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
            SHelper.gone(groupEmptyLoginLayout);
            SHelper.vis(cv_group_buying_add);
            beginLocation();
        } else {
            // With no location or data request, the spinner must be stopped here or it keeps
            // spinning.
            refreshLayout.finishRefresh();
            SHelper.vis(cv_group_buying_add);
            SHelper.vis(groupEmptyLoginLayout);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData(mLatitude, mLongitude, mCityCode, 1);
    }

    /**
     * Unlike onRefresh this skips the login check; the location callback checks login itself
     * before loading.
     */
    public void refreshData() {
        beginLocation();
        rvGroupBuyingList.scrollToPosition(0);
    }

    public String mLatitude;
    public String mLongitude;
    public String mCityCode;

    /**
     * type  0：刷新  1：加载更多
     */
    private void getData(String latitude, String longitude, String cityCode, int type) {
        // The spinner stops as soon as the request starts, not when its result arrives.
        refreshLayout.finishRefresh();
        // For example, a refresh sends page "0", then two load-more requests send "1" and "2".
        if (type == 0) {
            page = 0;
        } else {
            page++;
        }
        // execute takes the page as a string, then latitude, longitude and city code, in that
        // order.
        new GroupBuyingTask(getActivity(), data -> {
            GroupBuyingBean groupBuyingBean = (GroupBuyingBean) data;
            // With no result, a load-more ends paging and a refresh empties the list; notData then
            // updates the empty view from the current page.
            if (Preconditions.isNullOrEmpty(groupBuyingBean) || Preconditions.isNullOrEmpty(groupBuyingBean.get_embedded())) {
                if (type != 0) {
                    groupBuyingAdapter.loadMoreEnd();
                } else {
                    groupBuyingAdapter.getData().clear();
                    groupBuyingAdapter.notifyDataSetChanged();
                }
                notData();
            } else {
                SHelper.gone(groupEmptyLoginLayout);
                SHelper.vis(group_near_subject_layout, cv_group_buying_add);
                if (type == 0) {
                    // A refresh replaces the list; a load-more appends and calls loadMoreComplete
                    // so the adapter can ask for the next page.
                    groupBuyingAdapter.setNewData(groupBuyingBean.get_embedded().getContent());
                } else {
                    groupBuyingAdapter.addData(groupBuyingBean.get_embedded().getContent());
                    groupBuyingAdapter.loadMoreComplete();
                }
            }
        }).execute(page + "", latitude, longitude, cityCode);
    }

    /**
     * On page 0 the login area shows the no-groups text with the login button hidden; on later
     * pages the whole area is hidden so the loaded items stay alone.
     */
    private void notData() {
        if (page == 0) {
            SHelper.vis(groupEmptyLoginLayout, empty_login_tv);
            SHelper.gone(empty_login_btn, group_near_subject_layout);
            empty_login_tv.setText("暂无拼团...");
        } else {
            SHelper.gone(empty_login_btn, group_near_subject_layout, groupEmptyLoginLayout, empty_login_tv);
        }
    }

    private void lnToCommunity(double latitude, double longitude, String cityCode) {
        // Looks up places near the coordinates; the first one becomes the address line: bold
        // title, three spaces, then province, city, district and snippet.
        new PoiManager(getActivity(), latitude, longitude, "", true,
                poiItemList -> {
                    if (!Preconditions.isNullOrEmpty(poiItemList)) {
                        SpannableString spannableString = new SpannableString(poiItemList.get(0).getTitle());
                        SpannableString inFo = new SpannableString(poiItemList.get(0).getProvinceName()
                                + poiItemList.get(0).getCityName()
                                + poiItemList.get(0).getAdName()
                                + poiItemList.get(0).getSnippet());
                        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        spannableString.setSpan(boldSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(spannableString).append("   ").append(inFo);
                        tvGroupBuyingAdd.setText(spannableStringBuilder);
                    } else {
                        // This fallback loads page 0 from stored preferences but leaves mLatitude,
                        // mLongitude and mCityCode at the located values used by load-more.
                        tvGroupBuyingAdd.setText("定位失败");
                        getData(BaseSpUtils.getInstance().getCurrentLat(getActivity())
                                , BaseSpUtils.getInstance().getCurrentLon(getActivity())
                                , BaseSpUtils.getInstance().getCityCode(getActivity())
                                , 0);
                    }
                }
                , cityCode
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CODE_GETADD is handled; the chosen place comes from the "address"
        // extra.
        if (requestCode == CODE_GETADD && resultCode == Activity.RESULT_OK) {
            PoiItem mPoiItem = data.getParcelableExtra("address");
            SpannableString spannableString = new SpannableString(mPoiItem.getTitle());
            SpannableString inFo = new SpannableString(mPoiItem.getProvinceName()
                    + mPoiItem.getCityName()
                    + mPoiItem.getAdName()
                    + mPoiItem.getSnippet());
            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannableString.setSpan(boldSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString).append("   ").append(inFo);
            tvGroupBuyingAdd.setText(spannableStringBuilder);
            // Only latitude and longitude are replaced; mCityCode keeps the value from the last
            // location.
            mLatitude = mPoiItem.getLatLonPoint().getLatitude() + "";
            mLongitude = mPoiItem.getLatLonPoint().getLongitude() + "";
            getData(mLatitude, mLongitude, mCityCode, 0);
        }
    }

    private void unregisterLoginByRxBus() {
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView, so the bus drops this observable when the
        // fragment is destroyed.
        unregisterLoginByRxBus();
    }
}
