/*
 * Shows the integral detail records grouped by month in a pull-to-refresh list, with paging driven
 * by the adapter. A refresh resets page to 0 and fetches through GetIntegralExchangeTask. Each
 * response's records are grouped by month into a LinkedHashMap and turned into one EmbeddedBean
 * per month. These beans either replace the adapter's data or are added to it. itemMonthInfoList
 * remembers every month group already shown, so a page that continues the previous page's last
 * month leaves out the repeated month header. page counts the pages loaded and is compared with
 * the response's total pages to end load-more.
 */
package com.jz.community.modulemine.integral.ui;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.commview.view.EmptyInfoLayout;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.integral.adapter.IntegralAdapter;
import com.jz.community.modulemine.integral.bean.MyIntegralInfo;
import com.jz.community.modulemine.integral.task.GetIntegralExchangeTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * * @description : 积分明细
 **/

@Route(path = "/moduleMine/myIntegral")
public class MyIntegralActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    IntegralAdapter integralAdapter;
    /**
     * Rebuilt for each response: maps each month to that month's records, in the order the months
     * first appear.
     */
    private LinkedHashMap<String, List<MyIntegralInfo.EmbeddedBean.ContentBean>> integralListMap;
    @BindView(R2.id.money_refresh)
    SmartRefreshLayout moneyRefresh;
    @BindView(R2.id.money_rv)
    RecyclerView moneyRv;
    @BindView(R2.id.myIntegral_empty_layout)
    EmptyInfoLayout myIntegralEmptyLayout;
    private MyIntegralInfo myIntegralInfo;
    @BindView(R2.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R2.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R2.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    /**
     * Index of the next page to request. It starts at 0, onRefresh resets it, and setData raises
     * it after every non-empty result.
     */
    private int page = 0;
    //月度数据
    private List<MyIntegralInfo.EmbeddedBean> itemMonthInfoList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money;
    }

    @Override
    protected void initView() {
        initTitle("积分明细", "");
        setImmersionBar(titleToolbar);

    }

    @Override
    protected void initData() {
        super.initData();
        handleIntegralAdapter();

        // The adapter and listeners are set up first, because autoRefresh triggers onRefresh and
        // so the first request.
        moneyRefresh.autoRefresh();
    }

    /***
     * 月度积分
     */
    private void handleIntegralAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        moneyRefresh.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off; paging runs through the adapter's
        // load-more listener instead.
        moneyRefresh.setEnableLoadMore(false);
        moneyRv.setLayoutManager(manager);
        integralAdapter = new IntegralAdapter(R.layout.module_mine_item_month_layout, new ArrayList<>());
        integralAdapter.setOnLoadMoreListener(this, moneyRv);
        moneyRv.setAdapter(integralAdapter);
    }

    /***
     * 获取积分明细
     */
    private void getIntegralDatas(final boolean isRefresh) {
        // The page index is sent as a string. On completion the result replaces myIntegralInfo and
        // the refresh indicator stops.
        new GetIntegralExchangeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                myIntegralInfo = (MyIntegralInfo) data;
                moneyRefresh.finishRefresh();
                // A null or empty result marks load-more as failed and leaves the list unchanged.
                if (Preconditions.isNullOrEmpty(myIntegralInfo)) {
                    integralAdapter.loadMoreFail();
                    return;
                }
                pickIntegralCategories(myIntegralInfo.get_embedded().getContent(), isRefresh);

            }
        }).execute(page + "");
    }

    /**
     * Groups one response's records by month. Example: records with months A, A, B give {A: [r1,
     * r2], B: [r3]}. On a refresh the remembered months are cleared first, so the first group of
     * the new list gets its month header.
     */
    private void pickIntegralCategories(List<MyIntegralInfo.EmbeddedBean.ContentBean> contentBeans, boolean isRefresh) {
        integralListMap = new LinkedHashMap<>();
        if (isRefresh && !Preconditions.isNullOrEmpty(itemMonthInfoList)) {
            itemMonthInfoList.clear();
        }
        for (MyIntegralInfo.EmbeddedBean.ContentBean contentBean : contentBeans) {
            String key = contentBean.getMonth();
            List<MyIntegralInfo.EmbeddedBean.ContentBean> itemMonthList = integralListMap.get(key);
            if (Preconditions.isNullOrEmpty(itemMonthList)) {
                itemMonthList = new ArrayList<>();
                itemMonthList.add(contentBean);
                integralListMap.put(key, itemMonthList);
            } else {
                itemMonthList.add(contentBean);
            }
        }
        loadIntegralMonthGroupData(isRefresh);

    }

    /**
     * Records the month of a group just built. itemMonthInfoList gains one entry per group, and
     * its last entry is what the next group is compared with.
     */
    private void addLocalGroupMonth(String month) {
        MyIntegralInfo.EmbeddedBean embeddedBean = new MyIntegralInfo.EmbeddedBean();
        embeddedBean.setMonth(month);
        itemMonthInfoList.add(embeddedBean);
    }

    private void loadIntegralMonthGroupData(final boolean isRefresh) {
        final List<MyIntegralInfo.EmbeddedBean> embeddedBeanList = new ArrayList<>();
        // Example: the previous page ended with month B and this page holds B then C. B's group
        // gets no month, since it continues the shown list, while C's group gets one. A group also
        // gets no month when the last remembered month counts as null or empty.
        for (String key : integralListMap.keySet()) {
            MyIntegralInfo.EmbeddedBean embeddedBean = new MyIntegralInfo.EmbeddedBean();
            //与上一组月份相同时不再显示月份
            if (!Preconditions.isNullOrEmpty(itemMonthInfoList)) {
                if (!Preconditions.isNullOrEmpty(ArrayUtil.getLastElement(itemMonthInfoList).getMonth())
                        && !ArrayUtil.getLastElement(itemMonthInfoList).getMonth().equals(key)) {
                    embeddedBean.setMonth(key);
                }
            } else {
                embeddedBean.setMonth(key);
            }
            embeddedBean.setContent(integralListMap.get(key));
            embeddedBeanList.add(embeddedBean);
            addLocalGroupMonth(key);
        }
        // The first page is shown at once; later pages are shown after a 500 ms delay posted
        // through a new Handler.
        if (page == 0) {
            loadIntegralInfo(embeddedBeanList, isRefresh);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadIntegralInfo(embeddedBeanList, isRefresh);
                }
            }, 500);
        }
    }

    /**
     * A non-empty group list hides the empty layout before the data is applied. An empty one shows
     * the empty layout with its message, on load-more as well as on the first page.
     */
    private void loadIntegralInfo(List<MyIntegralInfo.EmbeddedBean> embeddedBeanList, boolean isRefresh) {
        if (!Preconditions.isNullOrEmpty(embeddedBeanList)) {
            SHelper.gone(myIntegralEmptyLayout);
            setData(isRefresh, embeddedBeanList);
        } else {
            myIntegralEmptyLayout.setEmptyTxt("暂无积分明细！");
            SHelper.vis(myIntegralEmptyLayout);
        }
    }

    private void setData(boolean isRefresh, List data) {
        // page is raised before the end check, so it equals the number of pages loaded. Example:
        // with totalPages 3, after the first load page is 1 and load-more completes; after the
        // third, page is 3 and load-more ends.
        page++;
        if (isRefresh) {
            // A refresh replaces the adapter's list; load-more adds to the end of it.
            integralAdapter.setNewData(data);
        } else {
            integralAdapter.addData(data);
        }
        if (myIntegralInfo.getPage().getTotalPages() <= page) {
            integralAdapter.loadMoreEnd();
        } else {
            integralAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is switched off during the reload, and page goes back to 0 so the first page
        // is requested.
        integralAdapter.setEnableLoadMore(false);
        page = 0;
        getIntegralDatas(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page index held in page, which setData advanced after the last load.
        getIntegralDatas(false);
    }



    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is used; data comes straight from the task.
        return null;
    }

}
