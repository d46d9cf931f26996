/*
 * Shows circles near the user's location and, when the user has joined one, a header card for that
 * circle. On lazy load it gets a location fix and runs an AMap POI search around it. It stores the
 * first POI as the current community in BaseSpUtils, then asks the presenter for either the joined
 * circle (followed by the nearby list) or just the nearby list. Results come back through the
 * NeighborNearView.View callbacks and fill a paged BaseQuickAdapter. The page counter, the cached
 * join flag and the stored community coordinates are shared by refresh, load-more, EventBus
 * reloads and returns from the location pickers.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpLoadFragment;
import com.jz.community.basecomm.bean.BaseCommLocateInfo;
import com.jz.community.basecomm.loaction.LocationActivity;
import com.jz.community.basecomm.loaction.LocationManager;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.commview.callback.LocationCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborNearPresenter;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborNearView;
import com.jz.community.moduleshoppingguide.neighbor.ui.activity.NeighborMessageActivity;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.NearCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for NeighborNearPresenter and also the pull-to-refresh and adapter load-more listener,
 * so presenter results and both list gestures all work on the same page and totalPage fields.
 */
public class NeighborNearFragment extends BaseMvpLoadFragment<NeighborNearView.View, NeighborNearPresenter> implements NeighborNearView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for LocationActivity, started from the location-failure screen;
     * onActivityResult reloads in the same way as for CODE_LOC_SELECT.
     */
    private static final int CODE_COMMUNITY = 1;
    /**
     * Request code for the routed address picker opened from the address bar.
     */
    private static final int CODE_LOC_SELECT = 708;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View noDataView;
    private View loadingView;
    /**
     * Rebuilt on every lnToCommunity call with a new query, bound and listener.
     */
    private PoiSearch poiSearch;
    /**
     * A new instance is created on every beginLocation call; onDestroyView stops the one held
     * here.
     */
    private LocationManager lm;
    String limitDistance = "";
    /**
     * Joined circle details delivered by isAddCircle; while null, setNeighborNearData keeps the
     * header card hidden.
     */
    private CircleMessageBean entity_message;
    private NearCircleAdapter adapter_circle;

    /**
     * Copy of the join flag from BaseSpUtils, re-read before each decision; 1 selects the
     * joined-circle branch and blocks joining, 0 allows joining.
     */
    private int hasCircle = 0;
    /**
     * Id of the joined circle; while empty, clicking the header card does nothing.
     */
    private String circle_id = "";
    /**
     * Zero-based page index sent to the presenter; every reload path sets it to 0, and only
     * onLoadMoreRequested advances it.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Page count from the last list response; it stays 0 until the first response, and
     * onLoadMoreRequested does nothing while it is 0.
     */
    private int totalPage = 0;
    /**
     * Initial backing list for the adapter; initNearList later points it at each response page's
     * content.
     */
    private List<NearCircleListBean.EmbeddedBean.ContentBean> circle_list = new ArrayList<>();

    /**
     * Pipe-separated POI category names used as the query type, so the search returns only places
     * of these kinds around the fix.
     */
    private static final String SEARCH_CONTENT = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";


    /**
     * Views bound in onCreateView; they are null before binding and after unbinding, which the POI
     * callback checks through neighborNearAddressTv.
     */
    @BindView(R2.id.neighbor_near_refresh)
    SmartRefreshLayout neighborNearRefresh;
    @BindView(R2.id.neighbor_near_rv)
    RecyclerView neighborNearRv;
    @BindView(R2.id.neighbor_near_info_ll)
    LinearLayout neighborNearInfoLl;
    /**
     * The three avatar slots in the header card are filled from at most the first three head
     * images of the joined circle.
     */
    @BindView(R2.id.neighbor_near_head_iv1)
    CircleImageView neighborNearHeadIv1;
    @BindView(R2.id.neighbor_near_head_iv2)
    CircleImageView neighborNearHeadIv2;
    @BindView(R2.id.neighbor_near_head_iv3)
    CircleImageView neighborNearHeadIv3;
    @BindView(R2.id.neighbor_near_message_iv)
    ImageView neighborNearMessageIv;
    @BindView(R2.id.neighbor_near_message_name)
    TextView neighborNearMessageName;
    @BindView(R2.id.neighbor_near_message_num)
    TextView neighborNearMessageNum;
    @BindView(R2.id.neighbor_near_message_rl)
    RelativeLayout neighborNearMessageRl;
    @BindView(R2.id.neighbor_near_address_line)
    ImageView neighborNearAddressLine;
    @BindView(R2.id.neighbor_near_address_tv)
    TextView neighborNearAddressTv;
    @BindView(R2.id.neighbor_near_address_ll)
    LinearLayout neighborNearAddressLl;
    @BindView(R2.id.neighbor_near_arrow)
    ImageView neighborNearArrow;


    @Override
    protected NeighborNearPresenter createPresenter() {
        // The presenter gets this fragment as its view, so every request it makes answers through
        // the callbacks below.
        return new NeighborNearPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_neighbor_near;
    }

    @Override
    protected void initData() {
        super.initData();
        initStatus();
        initRecyclerView();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        beginLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent appEvent) {
        if (appEvent.tag == 4002) {
            hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
            page = 0;
            if (adapter_circle != null) {
                adapter_circle.replaceData(new ArrayList<>());
            }
            inVisibleImgs();
            //根据hasCircle判断是否已加入圈子
            if (hasCircle == 1) {
                mPresenter.initUserNeighbor();
            } else {
                //未加入圈子时,根据定位位置加载附近的圈子
                String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
                String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
                mPresenter.initNearNeighbor(lat, lon, page, size);
            }
        }
    }

    private void initStatus() {
        // Location-failure screen: the first button opens LocationActivity for a manual choice,
        // handled under CODE_COMMUNITY, and the second retries the automatic fix.
        mBaseLoadService.setCallBack(LocationCallback.class, (context, view) -> {
            TextView empty_loc_btn1 = view.findViewById(R.id.empty_loc_btn1);
            TextView empty_loc_btn2 = view.findViewById(R.id.empty_loc_btn2);
            empty_loc_btn1.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                startActivityForResult(intent, CODE_COMMUNITY);
            });
            empty_loc_btn2.setOnClickListener(v -> {
                beginLocation();
            });
        });
        mBaseLoadService.setCallBack(LoadingCallback.class, (context, view) -> {
            ImageView loading_img = view.findViewById(R.id.loading_img);
        });
        // The error screen only gets its image set; clickError is left empty.
        mBaseLoadService.setCallBack(ErrorCallback.class, (context, view) -> {
            ImageView error_img = view.findViewById(R.id.error_img);
            error_img.setImageResource(R.mipmap.ic_not_normal);

        });

        // Inflated with the RecyclerView's parent only for layout parameters and not attached, so
        // the adapter can later own it as its empty view.
        noDataView = getLayoutInflater().inflate(
                R.layout.comm_empty_view,
                (ViewGroup) neighborNearRv.getParent(),
                false);

        ImageView empty_img = noDataView.findViewById(R.id.empty_img);
        TextView empty_tv = noDataView.findViewById(R.id.empty_tv);
        empty_img.setImageResource(R.mipmap.ic_not_normal);
        empty_tv.setText("附近暂无圈子！");
        // Used as the adapter's empty view while a reload is running, because replaceData leaves
        // the list empty until the response arrives.
        loadingView = getLayoutInflater().inflate(
                R.layout.view_loading,
                (ViewGroup) neighborNearRv.getParent(),
                false);
        ImageView loading_img = loadingView.findViewById(R.id.loading_img);
    }

    /**
     * One location request: result id 0 passes the coordinates on to lnToCommunity, and any other
     * id shows the location-failure screen with its retry button.
     */
    private void beginLocation() {
        lm = new LocationManager();
        lm.getLocation(result -> {
            if (result.mResultId == 0) {
                //定位成功
                double lat1 = result.mLocation.mLatitude;
                double lon = result.mLocation.mLongitude;
                lnToCommunity(lat1, lon);
            } else {
                mBaseLoadService.showCallback(LocationCallback.class);
            }

        }, getActivity());
    }

    /**
     * Turns raw coordinates into a named place with an async POI search, stores the first result
     * as the current community, and starts the circle request from that stored position.
     */
    private void lnToCommunity(double lat, double lon) {
        //检索参数为城市和检索内容。
        PoiSearch.Query query = new PoiSearch.Query("", SEARCH_CONTENT, "");
        query.setPageSize(10);//设置一页检索10条结果
        // Only index 0 of this first page is ever read below.
        query.setPageNum(0);//设置查询页码
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The search answers asynchronously; if the fragment has been detached or its
                // views unbound since then, it returns before touching the activity or views.
                if (getActivity() == null || neighborNearAddressTv == null) {
                    return;
                }
                // Only code 1000 goes on; any other code shows the location-failure screen. A
                // success with no POIs changes nothing on screen.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        //搜索POI的结果
                        List<PoiItem> poiList = poiResult.getPois();
                        limitDistance = "3000";
                        //将最近的POI点的位置和经纬度存储
                        BaseCommLocateInfo bean = new BaseCommLocateInfo();
                        bean.name = poiList.get(0).getTitle();
                        bean.city = poiList.get(0).getCityName();
                        bean.lat = poiList.get(0).getLatLonPoint().getLatitude() + "";
                        bean.lon = poiList.get(0).getLatLonPoint().getLongitude() + "";
                        BaseSpUtils.getInstance().setCurrentCommuity(getActivity(), bean);

                        neighborNearAddressTv.setText((poiList.get(0)).getTitle());
                        //根据hasCircle判断是否已加入圈子
                        hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
                        if (hasCircle == 1) {
                            //已加入圈子,获取用户的圈子
                            mPresenter.initUserNeighbor();
                        } else {
                            //未加入圈子时,根据定位位置加载附近的圈子
                            String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
                            String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
                            mPresenter.initNearNeighbor(lat, lon, page, size);
                        }
                    }
                } else {
                    mBaseLoadService.showCallback(LocationCallback.class);

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // The bound is a 2000 m circle around the fix; the true argument asks for results sorted
        // by distance, which is why item 0 is taken as the nearest place.
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint, 2000, true);
        poiSearch.setBound(bound);
        //异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * The refresh layout only handles pull-down, since its own load-more is turned off; paging
     * goes through the adapter's load-more, triggered by scrolling neighborNearRv.
     */
    private void initRecyclerView() {
        LinearLayoutManager gridlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        neighborNearRefresh.setOnRefreshListener(this);
        neighborNearRefresh.setEnableLoadMore(false);//关闭加载功能
        neighborNearRv.setHasFixedSize(true);
        neighborNearRv.setFocusable(false);
        neighborNearRv.setLayoutManager(gridlayoutManager);
        // The adapter starts on circle_list, which is empty until the first response.
        adapter_circle = new NearCircleAdapter(R.layout.module_shoppingguide_item_circle_nearby, circle_list);
        adapter_circle.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        adapter_circle.setOnLoadMoreListener(this, neighborNearRv);
        neighborNearRv.setAdapter(adapter_circle);

        // Opens the circle detail screen with the id of the tapped row in the adapter's current
        // data.
        adapter_circle.setOnItemClickListener((adapter, view, position) -> {
            //点击某一条圈子的事件,跳转进入他的详情页面
            Intent intent = new Intent(getActivity(), NeighborMessageActivity.class);
            intent.putExtra("circle_id", adapter_circle.getData().get(position).getId());
            startActivity(intent);
        });

        // Join button: the flag is re-read; 1 shows a message refusing a second circle, 0 shows
        // the loading dialog and asks the presenter to join, and any other value does nothing.
        adapter_circle.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add_nearby_circle) {
                hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
                if (hasCircle == 1) {
                    showNormal("你已经加入了一个圈子，目前仅允许加入一个圈子。需要加入新圈子，请先退出");
                } else if (hasCircle == 0) {
                    showLoading();
                    mPresenter.addNeighbor(adapter_circle.getData().get(position).getId());
                }
            }
        });
    }


    /**
     * Called once the presenter has found the user's joined circle: it keeps the details for the
     * header card and the id for header clicks, then requests the nearby list, so the card and the
     * list are drawn together in setNeighborNearData.
     */
    @Override
    public void isAddCircle(CircleMessageBean entity_message) {
        circle_id = entity_message.getId();
        this.entity_message = entity_message;
        String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
        String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
        mPresenter.initNearNeighbor(lat, lon, page, size);
    }

    @Override
    public void noAddCircle() {

    }

    /**
     * The header card appears only when the flag is 1 and the circle details have arrived. Head
     * image counts of 1, 2, or 3 and above fill that many slots, and an empty string leaves its
     * slot invisible; a list of five fills only three. Slots beyond the count keep their earlier
     * visibility, which is why reload paths call inVisibleImgs first.
     */
    @Override
    public void setNeighborNearData(NearCircleListBean nearCircleListBean) {
        // Switches from the full-screen loading or location state to the content before filling
        // it.
        mBaseLoadService.showSuccess();
        hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
        if (hasCircle == 1 && entity_message != null) {
            //动态显示在顶部的卡片
            neighborNearInfoLl.setVisibility(View.VISIBLE);
            neighborNearMessageName.setText(entity_message.getCircleName());
            neighborNearMessageNum.setText(entity_message.getUserNum() + "位用户");
            if (entity_message.getHeadImages() != null && entity_message.getHeadImages().size() > 0) {
                if (entity_message.getHeadImages().size() == 1) {
                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(0))) {
                        neighborNearHeadIv1.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(0))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv1);
                    } else {
                        neighborNearHeadIv1.setVisibility(View.INVISIBLE);
                    }
                } else if (entity_message.getHeadImages().size() == 2) {
                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(0))) {
                        neighborNearHeadIv1.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(0))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv1);
                    } else {
                        neighborNearHeadIv1.setVisibility(View.INVISIBLE);
                    }

                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(1))) {
                        neighborNearHeadIv2.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(1))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv2);
                    } else {
                        neighborNearHeadIv2.setVisibility(View.INVISIBLE);
                    }
                } else if (entity_message.getHeadImages().size() >= 3) {
                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(0))) {
                        neighborNearHeadIv1.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(0))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv1);
                    } else {
                        neighborNearHeadIv1.setVisibility(View.INVISIBLE);
                    }

                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(1))) {
                        neighborNearHeadIv2.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(1))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv2);
                    } else {
                        neighborNearHeadIv2.setVisibility(View.INVISIBLE);
                    }

                    if (!RxDataTool.isNullString(entity_message.getHeadImages().get(2))) {
                        neighborNearHeadIv3.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(entity_message.getHeadImages().get(2))
                                .placeholder(R.mipmap.user_new_icon)
                                .error(R.mipmap.user_new_icon)
                                .into(neighborNearHeadIv3);
                    } else {
                        neighborNearHeadIv3.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else {
            //隐藏顶部的卡片
            neighborNearInfoLl.setVisibility(View.GONE);
        }
        // The list is filled after the header is handled, whichever branch was taken.
        initNearList(nearCircleListBean);
    }


    /**
     * Stores flag 1 before anything reads it, clears the list, and sends the server message to
     * other subscribers as event 4008. It then reloads; because the flag is now 1, the
     * joined-circle branch runs.
     */
    @Override
    public void addNeighborSuccess(String message) {
        dismissLoading();
        showNormal("加入圈子成功");
        BaseSpUtils.getInstance().setCircleStatus(getActivity(), 1);
        if (adapter_circle != null) {
            adapter_circle.replaceData(new ArrayList<>());
        }
        EventBus.getDefault().post(new AppEvent(4008, message));
        //根据hasCircle判断是否已加入圈子
        hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
        page = 0;
        mBaseLoadService.showCallback(LoadingCallback.class);
        inVisibleImgs();
        if (hasCircle == 1) {
            mPresenter.initUserNeighbor();
        } else {
            //未加入圈子时,根据定位位置加载附近的圈子
            String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
            String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
            mPresenter.initNearNeighbor(lat, lon, page, size);
        }

    }

    @Override
    public void addNeighborFail(String message) {
        dismissLoading();
        showNormal("加入圈子失败");
    }

    /**
     * A totalPages of 0 or less counts as empty: on page 0 the list is cleared and the empty view
     * is shown, and on a later page the rows already loaded stay. Otherwise page 0 replaces the
     * data and later pages append. Example: totalPages 3 loads page 0 first, then scrolling asks
     * for pages 1 and 2.
     */
    private void initNearList(NearCircleListBean circleListBean) {
        freshEnd();
        totalPage = circleListBean.getPage().getTotalPages();
        if (totalPage <= 0) {
            //数据为空,显示空布局
            if (page == 0) {
                //第一页,重置数据
                adapter_circle.replaceData(new ArrayList<>());
                adapter_circle.setEmptyView(noDataView);
                adapter_circle.notifyDataSetChanged();
            } else {
                adapter_circle.setEmptyView(noDataView);
                adapter_circle.notifyDataSetChanged();
            }
        } else {
            //成功加载数据
            circle_list = circleListBean.get_embedded().getContent();
            if (page == 0) {
                adapter_circle.setNewData(circle_list);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not trigger a page-1 request.
                adapter_circle.disableLoadMoreIfNotFullPage();
            } else {
                adapter_circle.addData(circle_list);
            }
        }
        // Called on every path, so the load-more footer stops spinning even when the result is
        // empty.
        adapter_circle.loadMoreComplete();
    }

    @Override
    public void showError(String errorMsg) {
        freshEnd();
        mBaseLoadService.showCallback(ErrorCallback.class);
    }

    @OnClick({R2.id.neighbor_near_info_ll})
    public void infoClick(View view) {
        if (!RxDataTool.isNullString(circle_id)) {
            Intent intent = new Intent(getActivity(), NeighborMessageActivity.class);
            intent.putExtra("circle_id", circle_id);
            startActivity(intent);
        }
    }

    @OnClick({R2.id.neighbor_near_address_ll})
    public void addressClick(View view) {
        RouterCommonUtils.startNoParameterActivity(getActivity(),
                "/moduleShopping/selectAddress",
                CODE_LOC_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_LOC_SELECT && resultCode == Activity.RESULT_OK) {
            //重置数据的当前页数,显示新的位置
            mBaseLoadService.showCallback(LoadingCallback.class);
            neighborNearAddressTv.setText(BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).name);
            if (adapter_circle != null) {
                adapter_circle.replaceData(new ArrayList<>());
                adapter_circle.setEmptyView(loadingView);
            }
            page = 0;
            //根据hasCircle判断是否已加入圈子
            hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
            inVisibleImgs();
            if (hasCircle == 1) {
                mPresenter.initUserNeighbor();
            } else {
                //未加入圈子时,根据定位位置加载附近的圈子
                String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
                String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
                mPresenter.initNearNeighbor(lat, lon, page, size);
            }
        } else if (requestCode == CODE_COMMUNITY && resultCode == Activity.RESULT_OK) {
            //重置数据的当前页数,显示新的位置
            mBaseLoadService.showCallback(LoadingCallback.class);
            neighborNearAddressTv.setText(BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).name);
            if (adapter_circle != null) {
                adapter_circle.replaceData(new ArrayList<>());
                adapter_circle.setEmptyView(loadingView);
            }
            page = 0;
            //根据hasCircle判断是否已加入圈子
            hasCircle = BaseSpUtils.getInstance().getCircleStatus(getActivity());
            inVisibleImgs();
            if (hasCircle == 1) {
                mPresenter.initUserNeighbor();
            } else {
                //未加入圈子时,根据定位位置加载附近的圈子
                String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
                String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
                mPresenter.initNearNeighbor(lat, lon, page, size);
            }

        }
    }

    /**
     * Hides all three avatars, so the next header fill starts from blank slots whatever the new
     * circle's image count is.
     */
    private void inVisibleImgs() {
        neighborNearHeadIv1.setVisibility(View.INVISIBLE);
        neighborNearHeadIv2.setVisibility(View.INVISIBLE);
        neighborNearHeadIv3.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends the pull-down animation after a 200 ms delay; the null check covers responses that
     * arrive after the views are unbound.
     */
    private void freshEnd() {
        if (neighborNearRefresh != null) {
            neighborNearRefresh.finishRefresh(200);
        }
    }

    /**
     * Load-more is turned off while the list is emptied and page is reset, then turned back on as
     * soon as the request is sent rather than when it returns. This path always asks for the
     * nearby list, and the header card is redrawn from the entity_message already held.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (adapter_circle != null) {
            adapter_circle.setEnableLoadMore(false);
        }
        page = 0;
        if (adapter_circle != null) {
            adapter_circle.replaceData(new ArrayList<>());
            adapter_circle.setEmptyView(loadingView);
        }
        String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
        String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
        mPresenter.initNearNeighbor(lat, lon, page, size);
        adapter_circle.setEnableLoadMore(true);
    }

    /**
     * Example with totalPage 3: at page 1 it requests page 2; at page 2 the check 2 < 2 fails and
     * loadMoreEnd shows the end footer. Pull-down is turned back on in both branches as soon as
     * the request is sent or the end is reached.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多时暂时禁用下拉刷新
        neighborNearRefresh.setEnableRefresh(false);
        if (totalPage > 0) {
            if (page < totalPage - 1) {
                page = page + 1;
                String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
                String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
                mPresenter.initNearNeighbor(lat, lon, page, size);
                neighborNearRefresh.setEnableRefresh(true);
            } else {
                adapter_circle.loadMoreEnd();
                neighborNearRefresh.setEnableRefresh(true);
            }
        }
    }

    /**
     * Binding and EventBus registration happen here and are undone in onDestroyView, so a view
     * recreated from the back stack registers again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Releases the view bindings, stops event delivery, and stops the last location request if one
     * was started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (lm != null) {
            lm.stopLocation();
        }
    }

    @Override
    protected void clickError() {

    }


}
