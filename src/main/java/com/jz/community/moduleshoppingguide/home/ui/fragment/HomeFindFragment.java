/*
 * Shows a scrolling home feed for the stored region and styles the host's toolbar as the list
 * scrolls. Loading is a chain. initLazy or a refresh asks the presenter for the channel page.
 * showHomeChannel replaces the adapter rows and fetches tasting reports. Those trigger the
 * recommend request, and a refresh-type recommend result appends a recommend section and requests
 * newborn coupons and limited-time goods, which insert their own sections. homeRecommendPage is
 * shared by the report task and the recommend request. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.ExamineInfo;
import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.task.GetExamineListTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.colorUtils.ColorArt;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.view.CustomLoadMoreView;
import com.jz.community.commview.view.MyStateView;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;
import com.jz.community.moduleshoppingguide.home.presenter.HomeFindPresenter;
import com.jz.community.moduleshoppingguide.home.ui.HomeFindView;
import com.jz.community.moduleshoppingguide.home.ui.adapter.HomeFindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, so the presenter's results come back through the show and set
 * methods below. It also handles pull-to-refresh and paging for the adapter.
 */
public class HomeFindFragment extends BaseMvpFragment<HomeFindView.View, HomeFindPresenter> implements HomeFindView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.rv_home_find)
    RecyclerView rvHomeFind;
    @BindView(R2.id.home_main_refresh)
    SmartRefreshLayout homeMainRefresh;

    /**
     * Created only in initView, which is why methods that can run earlier (addHomeActiveInfo,
     * onResume, onPause) check it for null first.
     */
    private HomeFindAdapter homeFindAdapter;
    /**
     * Supplied by the host through setHomeStyleCallback. showError calls it without a null check,
     * so it must be set before a type-0 error arrives.
     */
    private HomeStyleCallback homeStyleCallback;
    MyStateView myStateView;
    private View errorView;
    /**
     * Refilled before every recommend request, and becomes an empty list when the response has no
     * body. getRecommendsData mixes these reports into the recommend rows.
     */
    private List<ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean> examineList;
    /**
     * Running vertical scroll offset in pixels, built by adding every dy. Only
     * getChannelHomePageData resets it to 0.
     */
    private int distance;
    private ColorArt mColorArt;
    private RelativeLayout homeBottomColor;
    private HomeActiveInfo mHomeActiveInfo;
    /**
     * Zero-based page shared by the report task and the recommend request. showHomeChannel resets
     * it to 0 and onLoadMoreRequested increments it.
     */
    private int homeRecommendPage = 0;
    private int pageSize = 9;
    /**
     * Region id as text, set only in initLazy and passed to the limited-time goods request.
     */
    private String cityCode;
    private RegionsBean.EmbeddedBean.ContentBean region;
    /**
     * Latest limited-time response, kept so event 4027 can decide whether to reload the channel
     * page.
     */
    private LimitGoodsBean limitGoodsBean;
    /**
     * -1 means no scroll-state change has been seen since the active info was last set. While it
     * stays negative, onScrolled skips all style updates.
     */
    private int newScrollState = -1;
    @BindView(R2.id.home_find_layout)
    RelativeLayout homeFindLayout;

    public void setHomeStyleCallback(HomeStyleCallback homeStyleCallback) {
        this.homeStyleCallback = homeStyleCallback;
    }

    /**
     * Resets newScrollState so toolbar styling waits for the next real scroll. If the adapter does
     * not exist yet, initView passes the stored info when it creates the adapter.
     */
    public void addHomeActiveInfo(HomeActiveInfo homeActiveInfo) {
        newScrollState = -1;
        mHomeActiveInfo = homeActiveInfo;
        if (!Preconditions.isNullOrEmpty(homeFindAdapter)) {
            homeFindAdapter.addHomeActiveInfo(mHomeActiveInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Tag 4027 reloads the channel page only while the limited-time status is 0 and exactly
        // one flash-sale item is listed. This uses region without a null check.
        switch (event.tag) {
            case 4027:
                //刷新限时抢购业务
                if (!Preconditions.isNullOrEmpty(limitGoodsBean) && limitGoodsBean.getTimeLimitStatus() == 0 &&
                        !Preconditions.isNullOrEmpty(limitGoodsBean.getDiscountSeckillInfo()) && !Preconditions.isNullOrEmpty(limitGoodsBean
                        .getDiscountSeckillInfo().getSeckillGoodsList()) && limitGoodsBean.getDiscountSeckillInfo().getSeckillGoodsList().size() == 1)
                    mPresenter.getChannelHomePage(region.getId());
                break;
            default:
                break;
        }
    }

    public static HomeFindFragment newInstance() {
        HomeFindFragment home_find_fragment = new HomeFindFragment();
        return home_find_fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_home_find;
    }

    @Override
    protected HomeFindPresenter createPresenter() {
        return new HomeFindPresenter(this);
    }

    @Override
    protected void initVisible() {
        super.initVisible();
        // Rereads the region each time the fragment becomes visible, unless the activity is
        // closing.
        if (!getActivity().isFinishing())
            region = BaseSpUtils.getInstance().getRegion(getActivity());
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, so onEventMainThread receives events only between
        // these two calls.
        EventBus.getDefault().register(this);
        myStateView = new MyStateView();
        // The retry on the error view looks for the first HomeFragment among the fragment
        // manager's fragments. It asks that fragment to reload through getHomeData(true) and posts
        // event 4011.
        errorView = myStateView.getErrorView(getActivity(), (ViewGroup) rvHomeFind.getParent(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).getHomeData(true);
                        EventBus.getDefault().post(new AppEvent(4011));
                        break;
                    }
                }
            }
        });

        homeMainRefresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHomeFind.setLayoutManager(layoutManager);
        // The adapter starts with no rows; showHomeChannel fills it later.
        homeFindAdapter = new HomeFindAdapter(new ArrayList(), getActivity());
        homeFindAdapter.addHomeActiveInfo(mHomeActiveInfo);
        homeFindAdapter.setEnableLoadMore(false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        homeFindAdapter.setLoadMoreView(customLoadMoreView);
        homeFindAdapter.setOnLoadMoreListener(this, rvHomeFind);
        rvHomeFind.setAdapter(homeFindAdapter);
        // A page change stores the color and bottom layout for the scroll logic. It forwards them
        // to the toolbar callback only when both the color and the callback are non-null.
        homeFindAdapter.setGuidePageChangeListener(new HomeFindAdapter.GuidePageChangeListener() {
            @Override
            public void pageChangeListener(ColorArt colorArt, RelativeLayout bottomColor, ImageView bottomImageColor) {
                mColorArt = colorArt;
                homeBottomColor = bottomColor;
                if (!Preconditions.isNullOrEmpty(colorArt) && !Preconditions.isNullOrEmpty(homeStyleCallback)) {
                    homeStyleCallback.updateHomeToolbarStyle(colorArt, bottomColor, bottomImageColor);
                }
            }

            @Override
            public void onRefreshLimitListener() {
                // Called by the adapter to reload the whole channel page, which also rebuilds the
                // limited-time section.
                mPresenter.getChannelHomePage(region.getId());
            }
        });
        rvHomeFind.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                newScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                distance += dy;
                // Styling runs only when active info or a banner color exists, and only after the
                // user has changed scroll state.
                if (!Preconditions.isNullOrEmpty(mHomeActiveInfo) || !Preconditions.isNullOrEmpty(mColorArt)) {
                    if (newScrollState < 0) {
                        return;
                    }
                    // Alpha is the offset's share of 148dp, scaled to 255. For example, with a
                    // 444px limit and distance 222, i = (222/444)*255 = 127. State 0 is used at or
                    // above the top, state 1 between the top and the limit, and state 2 at or past
                    // the limit. i is not clamped, so it goes above 255 past the limit and below 0
                    // above the top.
                    int maxDistance = SHelper.dp2px(getActivity(), 148);
                    //透明度
                    int i = (int) (((float) distance / (float) maxDistance) * 255);
                    if (distance <= 0) {
                        if (!Preconditions.isNullOrEmpty(homeStyleCallback))
                            homeStyleCallback.updateHomeStyle(0, i, distance);
                    } else if (distance > 0 && distance < maxDistance) {
                        if (!Preconditions.isNullOrEmpty(homeStyleCallback))
                            homeStyleCallback.updateHomeStyle(1, i, distance);
                    } else if (distance > 0) {
                        if (!Preconditions.isNullOrEmpty(homeStyleCallback))
                            homeStyleCallback.updateHomeStyle(2, i, distance);
                    }
                }
            }
        });
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        region = BaseSpUtils.getInstance().getRegion(getActivity());
        // 得先有城市信息才能初始化页面
        if (!Preconditions.isNullOrEmpty(region)) {
            cityCode = region.getId() + "";
            mPresenter.getChannelHomePage(region.getId());
        }
    }

    /**
     * Runs the report task for the current page number, so a load-more uses the page
     * onLoadMoreRequested has just incremented. On completion it stores the reports, using an
     * empty list if the response is missing, then requests the same page of recommends. The
     * refresh flag is passed along unchanged.
     */
    private void getExamineListData(boolean isRefresh) {
        new GetExamineListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                if (isRefresh)
                    homeRecommendPage = 0;
                ExamineInfo examineInfo = (ExamineInfo) data;
                if (!Preconditions.isNullOrEmpty(examineInfo) && !Preconditions.isNullOrEmpty(examineInfo.get_embedded())) {
                    examineList = examineInfo.get_embedded().getChunnelGoodsTastingReports();
                    loadRecommendData(isRefresh);
                } else {
                    examineList = new ArrayList<>();
                    loadRecommendData(isRefresh);
                }
            }
        }).execute(ConverterUtils.toString(homeRecommendPage));
    }

    /**
     * The third argument comes back as the type parameter of showHomeRecommend: 1 builds a new
     * section and 2 appends to the existing one.
     */
    private void loadRecommendData(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.getHomeRecommend(homeRecommendPage, pageSize, 1);
        } else
            mPresenter.getHomeRecommend(homeRecommendPage, pageSize, 2);
    }

    @Override
    public void showHomeChannel(HomeFindBean homeChannelBean) {
        homeMainRefresh.finishRefresh();
        if (!Preconditions.isNullOrEmpty(homeChannelBean) && !Preconditions.isNullOrEmpty(homeChannelBean.get_embedded())) {
            homeFindAdapter.refreshAllData(homeChannelBean.get_embedded().getContent());
            homeRecommendPage = 0;
            getExamineListData(true);
        } else {
            homeFindAdapter.setEmptyView(noDataView(rvHomeFind, R.mipmap.ic_not_network, "哎呀，网络开小差了", "刷新",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.getChannelHomePage(region.getId());
                            EventBus.getDefault().post(new AppEvent(4011));
                        }
                    }));
            setImmersionBar();
        }
    }

    @Override
    public void showHomeRecommend(HomeRecommendBean recommendBean, int type) {
        if (type == 1) { //刷新数据
            //处理推荐数据
            HomeFindBean.EmbeddedBean.ContentBean bean = new HomeFindBean.EmbeddedBean.ContentBean();
            bean.setId("8");
            bean.setType(8);
            bean.setChunnelHomePage(getRecommendsData(recommendBean));
            homeFindAdapter.addData(bean);
            //刷新新人享券
            mPresenter.getChannelNewborn(0, 3);
            //刷新限时抢购
            mPresenter.initGoodsData(cityCode, "", "", 0, 10);
        } else if (type == 2) {
            // A load-more page goes into the existing recommend section instead of creating a new
            // one.
            homeFindAdapter.addRecommendsData(getRecommendsData(recommendBean));
        }
        // The three branches all complete the load. Load-more ends only when the recommend body
        // and the report list are both empty.
        if (!Preconditions.isNullOrEmpty(recommendBean) && !Preconditions.isNullOrEmpty(recommendBean.get_embedded())
                && !Preconditions.isNullOrEmpty(examineList)) {
            homeFindAdapter.loadMoreComplete();
        } else if (!Preconditions.isNullOrEmpty(recommendBean) &&
                !Preconditions.isNullOrEmpty(recommendBean.get_embedded())) {
            homeFindAdapter.loadMoreComplete();
        } else if (!Preconditions.isNullOrEmpty(examineList)) {
            homeFindAdapter.loadMoreComplete();
        } else {
            homeFindAdapter.loadMoreEnd();
        }
    }

    /**
     * A report is inserted before every fourth recommend while reports remain. For example, nine
     * recommends and two reports give: report 0, recommend 0, recommends 1–3, report 1, recommend
     * 4, recommends 5–8, for 11 rows. If the recommend body is missing, only the reports are
     * returned. If both are missing, the list is empty.
     */
    private List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> getRecommendsData(HomeRecommendBean
                                                                                                      recommendBean) {
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> list = new ArrayList<>();
        if (!Preconditions.isNullOrEmpty(recommendBean) && !Preconditions.isNullOrEmpty(recommendBean.get_embedded())) {
            int position = 0;
            for (int j = 0; j < recommendBean.get_embedded().getContent().size(); j++) {
                if (j % 4 == 0) {
                    if (!Preconditions.isNullOrEmpty(examineList) && examineList.size() > position) {
                        list.add(channelHomeExamineInfo(examineList.get(position)));
                        list.add(channelHomeRecommendInfo(getRecommendBean(j, recommendBean)));
                        position++;
                    } else {
                        list.add(channelHomeRecommendInfo(getRecommendBean(j, recommendBean)));
                    }
                } else {
                    list.add(channelHomeRecommendInfo(getRecommendBean(j, recommendBean)));
                }
            }
        } else if (!Preconditions.isNullOrEmpty(examineList)) {
            for (ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean examineInfo : examineList) {
                list.add(channelHomeExamineInfo(examineInfo));
            }
        }
        return list;
    }

    private HomeRecommendBean.EmbeddedBean.ContentBean getRecommendBean(int i, HomeRecommendBean recommendBean) {
        // Indexing relies on the caller having checked that the recommend body exists.
        return recommendBean.get_embedded().getContent().get(i);
    }

    /**
     * Turns a tasting report into a feed row flagged as a report. The row's reportId is the
     * report's own id and goodsId is the product it covers.
     */
    private HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean channelHomeExamineInfo(ExamineInfo.
            EmbeddedBean.ChunnelGoodsTastingReportsBean examineInfo) {
        HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean goodsInfo = new HomeFindBean.EmbeddedBean.
                ContentBean.ChunnelHomePageBean();
        goodsInfo.setTitle(examineInfo.getTastingReportTitle());
        goodsInfo.setImage(examineInfo.getAdvertisingImage());
        goodsInfo.setClickNum(examineInfo.getClickNum());
        goodsInfo.setGoodsId(examineInfo.getGoodsId());
        goodsInfo.setReportId(examineInfo.getId());
        goodsInfo.setExamine(true);
        return goodsInfo;
    }

    /**
     * Turns a recommended product into a feed row flagged as not a report, copying both the
     * original and the discounted price.
     */
    private HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean channelHomeRecommendInfo(HomeRecommendBean.
            EmbeddedBean.ContentBean examineInfo) {
        HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean goodsInfo = new HomeFindBean.EmbeddedBean.
                ContentBean.ChunnelHomePageBean();
        goodsInfo.setExamine(false);
        goodsInfo.setGoodsId(examineInfo.getGoodsId());
        //标题  商品描述
        goodsInfo.setTitle(examineInfo.getTitle());
        goodsInfo.setSellingDesc(examineInfo.getSellingDesc());
        goodsInfo.setImage(examineInfo.getImages());
        goodsInfo.setSpStr(examineInfo.getSpStr());
        //原价  适用价格
        goodsInfo.setPrice(examineInfo.getPrice());
        goodsInfo.setDiscountPrice(examineInfo.getDiscountPrice());
        return goodsInfo;
    }

    /**
     * Reload entry for the host. It clears the scroll offset and jumps to the top so styling
     * starts from state 0. It does nothing when no region is stored.
     */
    public void getChannelHomePageData() {
        if (!Preconditions.isNullOrEmpty(region)) {
            distance = 0;
            mPresenter.getChannelHomePage(region.getId());
            rvHomeFind.scrollToPosition(0);
        }
    }

    /**
     * Implemented by the host. In updateHomeStyle, the first argument is the scroll state 0, 1 or
     * 2, the second is the computed alpha and the third is the raw offset.
     */
    public interface HomeStyleCallback {
        void updateHomeStyle(int i, int percentage, int distance);

        void updateHomeToolbarStyle(ColorArt colorArt, RelativeLayout bottomColor, ImageView bottomImageColor);

        void showError();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeFindAdapter != null) {
            homeFindAdapter.setBannerAutoPlay(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeFindAdapter != null) {
            homeFindAdapter.setBannerAutoPlay(false);
        }
    }

    public void setHomeFindBannerAutoPlay(boolean homeFindBannerAutoPlay) {
        if (homeFindAdapter != null) {
            homeFindAdapter.setBannerAutoPlay(homeFindBannerAutoPlay);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!Preconditions.isNullOrEmpty(region)) {
            mPresenter.getChannelHomePage(region.getId());
        } else {
            refreshLayout.finishRefresh();
        }
        EventBus.getDefault().post(new AppEvent(4011));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (homeFindAdapter != null) {
            homeFindAdapter.disposeRefreshCountTime();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the report task runs, so both requests ask for the next
        // page.
        homeRecommendPage++;
        getExamineListData(false);
    }

    //新人享券
    @Override
    public void showChannelNewborn(ChunnelNewbornBean data) {
        if (!Preconditions.isNullOrEmpty(data.get_embedded()) && !Preconditions.isNullOrEmpty(data.get_embedded().
                getContent())) {
            HomeFindBean.EmbeddedBean.ContentBean embeddedBean = new HomeFindBean.EmbeddedBean.ContentBean();
            embeddedBean.setId("9");
            embeddedBean.setType(9);
            embeddedBean.setChunnelHomePage(getNewbornData(data));

            if (Preconditions.isNullOrEmpty(homeFindAdapter.getData())) {
                return;
            }
            //处于中间位置处理
            if (homeFindAdapter.getData().size() > 5) {
                homeFindAdapter.addData(5, embeddedBean);
            } else {
                homeFindAdapter.addData(embeddedBean);
            }
        }
    }

    /**
     * Maps each coupon entry to a feed row. Coupon amount and discount are copied only when
     * non-empty. An isReceive of 0 gives a false coupon status and any other value gives true.
     */
    private List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> getNewbornData(ChunnelNewbornBean data) {
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> list = new ArrayList<>();
        for (int i = 0; i < data.get_embedded().getContent().size(); i++) {
            ChunnelNewbornBean.EmbeddedBean.ContentBean contentBean = data.get_embedded().getContent().get(i);
            HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean chunnelHomePageBean = new HomeFindBean
                    .EmbeddedBean.ContentBean.ChunnelHomePageBean();
            chunnelHomePageBean.setDiscountPrice(contentBean.getAfterPrice());
            chunnelHomePageBean.setGoodsId(contentBean.getId());
            chunnelHomePageBean.setImage(contentBean.getIcon());
            chunnelHomePageBean.setPrice(contentBean.getPrice());
            chunnelHomePageBean.setTitle(contentBean.getTitle());
            chunnelHomePageBean.setGlink(contentBean.getLinks());
            chunnelHomePageBean.setOutline(contentBean.getOutline());
            chunnelHomePageBean.setCouponName(contentBean.getCouponName());
            if (!Preconditions.isNullOrEmpty(contentBean.getCouponAmount()))
                chunnelHomePageBean.setCouponAmount(contentBean.getCouponAmount());
            if (!Preconditions.isNullOrEmpty(contentBean.getCouponDiscount()))
                chunnelHomePageBean.setCouponDiscount(contentBean.getCouponDiscount());
            chunnelHomePageBean.setCouponId(contentBean.getCouponId());
            if (contentBean.getIsReceive() == 0) {
                chunnelHomePageBean.setCouponStatus(false);
            } else {
                chunnelHomePageBean.setCouponStatus(true);
            }
            list.add(chunnelHomePageBean);
        }
        return list;
    }

    @Override
    public void setGoodsData(LimitGoodsBean limitGoodsBean, String rewrite, String time) {
        this.limitGoodsBean = limitGoodsBean;
        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> list = new ArrayList<>();
        if (!Preconditions.isNullOrEmpty(limitGoodsBean) && !Preconditions.isNullOrEmpty(limitGoodsBean
                .getDiscountSeckillInfo())) {
            HomeFindBean.EmbeddedBean.ContentBean contentBean = new HomeFindBean.EmbeddedBean.ContentBean();
            contentBean.setId("10");
            contentBean.setType(10);
            contentBean.setChunnelHomePage(getLimitGoodsData(limitGoodsBean, list));

            if (Preconditions.isNullOrEmpty(homeFindAdapter.getData())) {
                return;
            }
            //处于中间位置处理
            if (homeFindAdapter.getData().size() > 4) {
                //加上下间距
                homeFindAdapter.setIsTopMarginState(true);
                homeFindAdapter.addData(4, contentBean);
            } else {
                homeFindAdapter.addData(contentBean);
            }
        }
    }

    private List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean>
    getLimitGoodsData(LimitGoodsBean goodsBean, List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean> list) {
        HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean limitBean = new HomeFindBean.EmbeddedBean.
                ContentBean.ChunnelHomePageBean();
        limitBean.setServerTime(goodsBean.getCurrentTime());
        limitBean.setTimeLimitStatus(goodsBean.getTimeLimitStatus());
        if (!Preconditions.isNullOrEmpty(goodsBean.getDiscountSeckillInfo())) {
            limitBean.setSceneTime(goodsBean.getDiscountSeckillInfo().getStartSeckillTime());
            limitBean.setStartTime(goodsBean.getDiscountSeckillInfo().getStartSeckillTime());
            limitBean.setEndTime(goodsBean.getDiscountSeckillInfo().getEndSeckillTime());
        }

        List<HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.GoodsLimitedBuysBean> buys = new ArrayList<>();
        //加入商品信息
        if (!Preconditions.isNullOrEmpty(goodsBean.getDiscountSeckillInfo())) {
            for (int j = 0; j < goodsBean.getDiscountSeckillInfo().getSeckillGoodsList().size(); j++) {
                LimitGoodsBean.DiscountSeckillInfoBean.SeckillGoodsListBean goodsListBean = goodsBean
                        .getDiscountSeckillInfo().getSeckillGoodsList().get(j);
                HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.GoodsLimitedBuysBean buysBean = new
                        HomeFindBean.EmbeddedBean.ContentBean.ChunnelHomePageBean.GoodsLimitedBuysBean();
                buysBean.setGoodsId(goodsListBean.getGoodsId());
                buysBean.setImages(goodsListBean.getGoodsImg());
                buysBean.setPrice(goodsListBean.getPrice());
                buysBean.setDiscountPrice(goodsListBean.getSeckillPrice());
                buysBean.setTitle(goodsListBean.getGoodsName());
                buysBean.setRemind(goodsListBean.getRemind());
                buys.add(buysBean);
            }
        }
        limitBean.setGoodsLimitedBuys(buys);
        list.add(limitBean);
        return list;
    }

    @Override
    public void showError(String msg, int type, int code) {
        if (type == 0) {
            //请求错误
            homeFindAdapter.setEmptyView(errorView);
            homeMainRefresh.finishRefresh();
            homeStyleCallback.showError();
        }
        //加载更多出错时结束加载更多
        if (type == 1 && code == 2) {
            homeFindAdapter.loadMoreEnd();
        }
    }
}
