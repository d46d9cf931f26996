/*
 * Shows a list of nearby group-buying entries under a header that holds a banner, the delivery
 * address and a login or no-data prompt. Loading starts from initData and from pull-to-refresh
 * through onRefresh(). When logged in, it gets a location fix, turns it into a POI for the address
 * text, then calls getData for page zero. When logged out, it only shows the prompt. getData runs
 * GroupBuyingTask, replaces or appends adapter rows and moves the shared page counter that notData
 * reads. A login event from RxBus reloads or clears the list. An address picked in
 * EditAddressActivity replaces the shared coordinates and reloads.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/moduleShopping/GroupBuyingActivity")
public class GroupBuyingActivity extends BaseMvpActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.rv_group_buying_list)
    RecyclerView rvGroupBuyingList;
    @BindView(R2.id.sr_group_buying_refresh)
    SmartRefreshLayout refreshLayout;

    GroupBuyingAdapter groupBuyingAdapter;
    @BindView(R2.id.rl_group_buying)
    RelativeLayout rlGroupBuying;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    TextView tvGroupBuyingEditAdd;
    TextView tvGroupBuyingAdd;
    ImageView iv_group_buying_bg;
    /**
     * Width-to-height ratio of the banner image, used by setIvBgParams to derive the banner height
     * from the screen width.
     */
    private float SHOW_ADV_IMAGE_RADIO = 1.7201835f;
    /**
     * The prompt block inside the header that is reused for two states: the logged-out prompt with
     * a login button, and the "no group-buying" message that notData sets.
     */
    RelativeLayout groupEmptyLoginLayout;
    LinearLayout group_near_subject_layout;
    private TextView empty_login_tv;
    private TextView empty_login_btn;
    /**
     * Holds the layout's original prompt text, captured in initView before anything overwrites it,
     * so handleLoginState can put it back after notData has replaced it.
     */
    private CharSequence emptyLoginText;
    //监听登录状态变化，需要刷新当前页面
    private Observable<ToLoginEvent> toLoginRxBusObser;

    CardView cv_group_buying_add;
    /**
     * Request code that onActivityResult matches to recognise a result coming back from
     * EditAddressActivity.
     */
    private static final int CODE_GETADD = 1;
    WXLaunchMiniProgramUtils utils;

    /**
     * Kept as strings because they are built with + "" and passed straight into the task's string
     * arguments; they stay null until a location result or an address pick writes them.
     */
    public String mLatitude;

    public String mLongitude;

    public String mCityCode;

    @Override
    protected int getContentView() {
        return R.layout.module_shopping_fragment_group_buying;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        //刷新视图， 其只要不可以上拉加载即可
        refreshLayout.setEnableLoadMore(false);
        // Inflated against the list's parent without attaching, so the layout params resolve
        // correctly; the adapter adds it as a header at setHeaderView below.
        View headView = LayoutInflater.from(this).inflate(R.layout.module_shopping_head_group_buying, (ViewGroup) rvGroupBuyingList.getParent(), false);
        groupBuyingAdapter = new GroupBuyingAdapter((R.layout.module_shopping_item_group_buying), new ArrayList<>());
        rvGroupBuyingList.setLayoutManager(new LinearLayoutManager(this));
        // Paging comes only from the adapter's load-more callback, which is why load-more on the
        // refresh layout is switched off above.
        groupBuyingAdapter.setOnLoadMoreListener(this, rvGroupBuyingList);
        tvGroupBuyingEditAdd = headView.findViewById(R.id.tv_group_buying_edit_add);
        tvGroupBuyingAdd = headView.findViewById(R.id.tv_group_buying_add);
        groupEmptyLoginLayout = headView.findViewById(R.id.group_empty_login_layout);
        group_near_subject_layout = headView.findViewById(R.id.group_near_subject_layout);
        empty_login_tv = headView.findViewById(R.id.empty_login_tv);
        empty_login_btn = headView.findViewById(R.id.empty_login_btn);
        // Must be read before any setText on this view; otherwise the logged-out text could not be
        // restored later.
        emptyLoginText = empty_login_tv.getText();
        iv_group_buying_bg = headView.findViewById(R.id.iv_group_buying_bg);
        cv_group_buying_add = headView.findViewById(R.id.cv_group_buying_add);
        // Runs only after iv_group_buying_bg has been found in the header, because it reads and
        // writes that view's layout params.
        setIvBgParams();
        groupBuyingAdapter.setHeaderView(headView);
        rvGroupBuyingList.setAdapter(groupBuyingAdapter);
        utils = new WXLaunchMiniProgramUtils(this);
        // Registered last, because the handler touches header views that must already be assigned.
        registerLoginByRxBus();
    }

    private void setIvBgParams() {
        ViewGroup.LayoutParams layoutParams = iv_group_buying_bg.getLayoutParams();
        // Integer height from the screen width, for example 1080 / 1.7201835 ≈ 627.8, which is
        // cast down to 627 px.
        layoutParams.height = ((int) (SHelper.getScrrenW(this) / SHOW_ADV_IMAGE_RADIO));
        iv_group_buying_bg.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
        //设置沉浸式状态栏
        setImmersionBar(titleToolbar);
        initTitle("拼团购", "");
        //进入时，进行刷新获取数据
        onRefresh();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; requests go through GroupBuyingTask directly from getData.
        return null;
    }

    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // The key "ToLoginEvent" must match the one passed to unregister in onDestroy. The
        // Disposable returned by subscribe is not kept, so unregistering is the only thing that
        // ends delivery, and errors are dropped by the empty consumer.
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObser.subscribe(new Consumer<ToLoginEvent>() {
            @Override
            public void accept(ToLoginEvent toLoginEvent) throws Exception {
                handleLoginState(toLoginEvent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    private void handleLoginState(ToLoginEvent tingEvent) {
        // Only a password or WeChat login counts as logged in and triggers a fresh location and
        // load. Any other event is handled as logged out: the prompt text is restored and the list
        // is emptied.
        if (tingEvent.isToPwdLogin() || tingEvent.isToWeChatLogin()) {
            //处理登录成功的逻辑， 再调一次接口获取数据
            SHelper.gone(groupEmptyLoginLayout);
            SHelper.vis(cv_group_buying_add);
            beginLocation();
        } else {
            SHelper.vis(groupEmptyLoginLayout, empty_login_tv, empty_login_btn);
            empty_login_tv.setText(emptyLoginText);
            //进入未登录状态，清空加载的数据
            if (!Preconditions.isNullOrEmpty(groupBuyingAdapter)) {
                groupBuyingAdapter.setNewData(new ArrayList());
            }
        }
    }

    @Override
    protected void addListener() {
        // The banner opens the in-app web page with a fixed url and title passed as extras.
        iv_group_buying_bg.setOnClickListener(v -> startActivity(new Intent(this, BaseX5WebActivity.class)
                .putExtra("url", "https://h5.shop.example/fcb/activities/supplier")
                .putExtra("title", "社区人生鲜供应商招募")));

        tvGroupBuyingEditAdd.setOnClickListener(v -> {
            //编辑收货地址
            startActivityForResult(new Intent(this, EditAddressActivity.class), CODE_GETADD);
        });
        empty_login_btn.setOnClickListener(v -> RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login"));
        // For a logged-in user, builds a mini-program path from the tapped row's city code and id
        // plus the stored user id. If an openid is stored, it adds union id, nickname and token;
        // otherwise it adds token and the user id as username. Logged-out users get the login
        // dialog instead.
        groupBuyingAdapter.setOnItemClickListener((adapter, view, position) -> {

            //判断是否登录
            if (BaseSpUtils.getInstance().getIsLogin(this)) {
                String urlPuc = "/pages/groupTransmit/solitaireDetail/solitaireDetail?cityId=" + groupBuyingAdapter.getData().get(position).getCityCode() + "&groupId=" + groupBuyingAdapter.getData().get(position).getId() + "&shareId=" + BaseSpUtils.getInstance().getUserId(this);
                if (!TextUtils.isEmpty(BaseSpUtils.getInstance().getOpenid(this))) {
                    urlPuc += "&userUnionId=" + BaseSpUtils.getInstance().getWxUd(this);
                    urlPuc += "&nickName=" + BaseSpUtils.getInstance().getNickname(this);
                    urlPuc += "&token=" + BaseSpUtils.getInstance().getAccess_token(this);
                } else {
                    urlPuc += "&token=" + BaseSpUtils.getInstance().getAccess_token(this);
                    urlPuc += "&username=" + BaseSpUtils.getInstance().getUserId(this);
                }
                utils.launchMiniProgram(urlPuc, false);
            } else {
                //未登录
                BaseUserUtils.showIsLoginDialog(this);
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
            }
        });
    }

    /**
     * Creates the LocationManager on an io thread and hands it to the main thread before
     * requesting the fix, so the result callback can update views and call getData.
     */
    @SuppressLint("CheckResult")
    private void beginLocation() {
        //去验证定位
        Observable.create((ObservableOnSubscribe<LocationManager>) emitter -> {
            emitter.onNext(new LocationManager());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LocationManager>() {
                    @Override
                    public void accept(LocationManager locationManager) throws Exception {
                        locationManager.getLocation(result -> {
                            // A result id of 0 is handled as success. Any other value falls back
                            // to the saved latitude, longitude and city code and still loads page
                            // zero, without checking login.
                            if (result.mResultId == 0) {
                                mLatitude = result.mLocation.mLatitude + "";
                                mLongitude = result.mLocation.mLongitude + "";
                                mCityCode = result.mLocation.mCityCode;
                                //根据获取的定位在进一步处理定位的具体位置
                                lnToCommunity(result.mLocation.mLatitude, result.mLocation.mLongitude, mCityCode);
                                // Login is checked again because the location arrives
                                // asynchronously and the state may have changed since onRefresh.
                                if (BaseSpUtils.getInstance().getIsLogin(GroupBuyingActivity.this)) {
                                    //在获取了定位后，去获取对应的拼团地址
                                    SHelper.gone(groupEmptyLoginLayout);
                                    SHelper.vis(cv_group_buying_add);
                                    getData(mLatitude, mLongitude, mCityCode, 0);
                                } else {
                                    // No request follows on this branch, so the refresh spinner is
                                    // stopped here; on the other branch getData stops it.
                                    refreshLayout.finishRefresh();
                                    SHelper.vis(cv_group_buying_add);
                                    SHelper.vis(groupEmptyLoginLayout);
                                }
                            } else {
                                //定位失败
                                tvGroupBuyingAdd.setText("定位失败");
                                SHelper.vis(cv_group_buying_add);
                                //进行加载默认定位参数
                                mLatitude = BaseSpUtils.getInstance().getCurrentLat(GroupBuyingActivity.this);
                                mLongitude = BaseSpUtils.getInstance().getCurrentLon(GroupBuyingActivity.this);
                                mCityCode = BaseSpUtils.getInstance().getCityCode(GroupBuyingActivity.this);
                                //去获取通拼团信息
                                getData(mLatitude, mLongitude, mCityCode, 0);
                            }
                        }, GroupBuyingActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    private void onRefresh() {
        // Shared by initData and pull-to-refresh. Only the logged-in branch leads to a request.
        if (BaseSpUtils.getInstance().getIsLogin(this)) {
            //进行定位获取对应的拼团
            SHelper.gone(groupEmptyLoginLayout);
            SHelper.vis(cv_group_buying_add);
            //验证定位
            beginLocation();
        } else {
            // Ends the pull-to-refresh right away, since nothing will load while logged out.
            refreshLayout.finishRefresh();
            //未登录
            SHelper.vis(cv_group_buying_add);
            SHelper.vis(groupEmptyLoginLayout);
        }
    }

    private int page = 0;

    /**
     * mLatitude, mLongitude and mCityCode are written by a successful location fix, a picked
     * address or the fallback load from saved preferences, so a load-more reuses whatever they
     * last held.
     */
    @Override
    public void onLoadMoreRequested() {
        //沿用当前的定位参数加载下一页
        getData(mLatitude, mLongitude, mCityCode, 1);
    }

    /**
     * i == 0 loads the first page and resets page; any other value advances page before the
     * request. Example: a refresh sends "0", and two following load-mores send "1" and then "2".
     * The spinner is stopped as soon as the request starts.
     */
    private void getData(String mLatitude, String mLongitude, String mCityCode, int i) {
        refreshLayout.finishRefresh();
        if (i == 0) {
            page = 0;
        } else {
            page += 1;
        }

        new GroupBuyingTask(this, (securityRsp) -> {
            GroupBuyingBean bean = (GroupBuyingBean) securityRsp;
            // Rows are shown only when both the response and its embedded part are non-empty;
            // anything else goes to the empty handling below.
            if (!Preconditions.isNullOrEmpty(bean) && !Preconditions.isNullOrEmpty(bean.get_embedded())) {
                SHelper.gone(groupEmptyLoginLayout);
                SHelper.vis(group_near_subject_layout, cv_group_buying_add);
                // A first page replaces all rows. A later page appends and re-arms the adapter's
                // load-more.
                if (i == 0) {
                    groupBuyingAdapter.setNewData(bean.get_embedded().getContent());
                } else {
                    groupBuyingAdapter.addData(bean.get_embedded().getContent());
                    groupBuyingAdapter.loadMoreComplete();
                }
            } else {
                //加载结束或者没有数据
                if (i != 0) {
                    groupBuyingAdapter.loadMoreEnd();
                } else {
                    //数据置空
                    groupBuyingAdapter.getData().clear();
                    groupBuyingAdapter.notifyDataSetChanged();
                }
                notData();
            }
        }).execute(page + "", mLatitude, mLongitude, mCityCode);
    }

    /**
     * Reads the page field that getData set before the request. Page 0 means the first page was
     * empty, so the message is shown without the login button. Later pages hide the whole prompt
     * block.
     */
    private void notData() {
        //无拼团的数据，要进行对应的更新操作
        if (page == 0) {
            //表示请求第一页数据就空的，
            SHelper.vis(groupEmptyLoginLayout, empty_login_tv);
            SHelper.gone(empty_login_btn, group_near_subject_layout);
            empty_login_tv.setText("暂无拼团...");
        } else {
            SHelper.gone(empty_login_btn, group_near_subject_layout, groupEmptyLoginLayout, empty_login_tv);
        }
    }

    /**
     * 根据经纬度定位设置显示当前社区，用于拼团地址
     */
    private void lnToCommunity(double lat, double lng, String cityCode) {
        // Uses the first POI returned near the fix. The address shows its title in bold, three
        // spaces, then province, city, district and snippet run together. An empty list only shows
        // the failure text.
        new PoiManager(this, lat, lng, "", true, list -> {
            // Uses the first POI returned near the fix. The address shows its title in bold, three
            // spaces, then province, city, district and snippet run together. An empty list only
            // shows the failure text.
            if (!Preconditions.isNullOrEmpty(list)) {
                SpannableString ss = new SpannableString(list.get(0).getTitle());
                SpannableString ss2 = new SpannableString(list.get(0).getProvinceName() + list.get(0).getCityName() + list.get(0).getAdName() + list.get(0).getSnippet());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // The bold span covers only the title, so the appended details stay in normal
                // weight.
                ss.setSpan(styleSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(ss).append("   ").append(ss2);
                tvGroupBuyingAdd.setText(spannableStringBuilder);
            } else {
                tvGroupBuyingAdd.setText("定位失败");
            }
        }, cityCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from EditAddressActivity is handled, and it must carry a PoiItem
        // under "address". Latitude, longitude and city code are replaced.
        if (requestCode == CODE_GETADD && resultCode == Activity.RESULT_OK) {
            PoiItem poiItem = data.getParcelableExtra("address");
            SpannableString ss = new SpannableString(poiItem.getTitle());
            SpannableString ss2 = new SpannableString(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(ss).append("   ").append(ss2);
            tvGroupBuyingAdd.setText(spannableStringBuilder);
            //根据选择的新地址重新获取默认的定位参数
            mLatitude = poiItem.getLatLonPoint().getLatitude() + "";
            mLongitude = poiItem.getLatLonPoint().getLongitude() + "";
            mCityCode = poiItem.getCityCode();

            // Always reloads from page zero for the new address, whatever the login state.
            getData(mLatitude, mLongitude, mCityCode, 0);
        }
    }

    private void unregisterLoginByRxBus() {
        // Uses the same key as registerLoginByRxBus so that the registered observable is released.
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消监听
        unregisterLoginByRxBus();
    }
}
