/*
 * Shows one tab's capital flow records grouped by month, with pull to refresh and paged load more.
 * A refresh resets page to 0 and, for a logged-in user, runs GetCapitalFlowListTask with this
 * tab's filter. Each non-empty response is grouped by year and month into EmbeddedBean groups,
 * which either replace or are appended to the CapitalFlowYearGroupAdapter data. page, pageBean and
 * the recorded months persist across loads and decide the next request, the end of paging and
 * which groups get a header.
 */
package com.jz.community.modulemine.capitalflow.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.adapter.CapitalFlowYearGroupAdapter;
import com.jz.community.modulemine.capitalflow.info.CapitalFlowListInfo;
import com.jz.community.modulemine.capitalflow.task.GetCapitalFlowListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 资金流水列表
 */
public class CapitalFlowListFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.capital_flow_list)
    RecyclerView capitalFlowListView;
    @BindView(R.id.capital_flow_refresh)
    SmartRefreshLayout capitalFlowRefresh;

    /**
     * Created in handleBindAdapter. onRefresh and the task callback both use it, so binding must
     * happen before the first refresh.
     */
    private CapitalFlowYearGroupAdapter capitalFlowYearGroupAdapter;

    /** 当前page **/
    private int page = 0;
    /**
     * Filter value sent as the request type; initView sets it from the tab index.
     */
    private String capitalFlowType;
    /**
     * Paging info from the latest non-empty response; setData compares its total page count with
     * page.
     */
    private PageInfo pageBean;

    private int type;
    /** 类型数组 **/
    private int [] orderType = {0,1,2,3};

    /**
     * Rebuilt for every response, and its insertion order keeps months in the order their first
     * entry arrived.
     */
    private LinkedHashMap<String, List<CapitalFlowListInfo.EmbeddedBean.ContentBean>> groupListMap;

    /** 本地已加载的年月分组 **/
    private List<CapitalFlowListInfo.EmbeddedBean> yearItemList = new ArrayList<>();

    /**
     * The tab index is stored in the arguments under capitalFlowType so that initView can read it
     * back.
     */
    public static CapitalFlowListFragment newInstance(int type) {
        CapitalFlowListFragment f = new CapitalFlowListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("capitalFlowType", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.capital_flow_fragment_layout;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Maps the tab index to the filter string; for example, index 2 becomes "1". Index 0 uses
        // the empty string for all records, and an index outside 0 to 3 leaves the filter null.
        type = getArguments().getInt("capitalFlowType");
        if (type == orderType[0]){
            capitalFlowType = "";
        } else if (type == orderType[1]){
            capitalFlowType = "0";
        } else if (type == orderType[2]){
            capitalFlowType = "1";
        } else if (type == orderType[3]){
            capitalFlowType = "2";
        }
    }

    @Override
    protected void initDatas() {
        handleBindAdapter();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // Starts the first load by firing onRefresh through the listener registered in
        // handleBindAdapter.
        capitalFlowRefresh.autoRefresh();
    }

    private void handleBindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        capitalFlowRefresh.setOnRefreshListener(this);
        // 设置布局管理者
        capitalFlowListView.setLayoutManager(linearLayoutManager);
        capitalFlowYearGroupAdapter = new CapitalFlowYearGroupAdapter(new ArrayList<>());
        capitalFlowYearGroupAdapter.setEnableLoadMore(false);
        capitalFlowYearGroupAdapter.setOnLoadMoreListener(this, capitalFlowListView);
        // 设置adapter
        capitalFlowListView.setAdapter(capitalFlowYearGroupAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        loadOrderData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 0 requests the first page and makes the later setData call run without
        // delay.
        page = 0;
        // Without a login no request is made: the no-login empty view is shown and the refresh
        // indicator is stopped here.
        if (BaseUserUtils.getIsLogin(getActivity())){
            loadOrderData(true);
        }else{
            capitalFlowYearGroupAdapter.setEmptyView(noLoginView(capitalFlowListView));
            capitalFlowRefresh.finishRefresh();
        }
        capitalFlowYearGroupAdapter.setEnableLoadMore(false);
    }

    /**
     * When isRefresh is true the adapter data is replaced and the recorded months are cleared;
     * when false the new groups are appended. page is read when execute is called.
     */
    private void loadOrderData(boolean isRefresh){
        GetCapitalFlowListTask myCapitalFlowListTask = new GetCapitalFlowListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                CapitalFlowListInfo capitalFlowListInfo = (CapitalFlowListInfo) data;
                // A null response or empty content shows the empty view and leaves page unchanged.
                // A null response reports load more as failed, while an empty list reports its
                // end.
                if (Preconditions.isNullOrEmpty(capitalFlowListInfo) || Preconditions.isNullOrEmpty(capitalFlowListInfo.get_embedded().getContent())){
                    capitalFlowYearGroupAdapter.setEmptyView(noDataView(capitalFlowListView,R.mipmap.ic_not_goods,"暂无资金流水记录！",null,null));
                    if (Preconditions.isNullOrEmpty(capitalFlowListInfo)) {
                        capitalFlowYearGroupAdapter.loadMoreFail();
                    } else {
                        capitalFlowYearGroupAdapter.loadMoreEnd();
                    }
                }else {
                    pageBean = capitalFlowListInfo.getPage();
                    // 按年月分组
                    pickCapitalFlowCategories(capitalFlowListInfo.get_embedded().getContent(),isRefresh);
                }
                capitalFlowRefresh.finishRefresh();
            }
        });
        // The argument order matches the task: type at index 0 and page as a string at index 1.
        // For example, the third page of the tab at index 2 sends {"1", "2"}.
        myCapitalFlowListTask.execute(new String[]{capitalFlowType, page + ""});
    }

    /**
     * 按年月分组
     */
    private void pickCapitalFlowCategories(List<CapitalFlowListInfo.EmbeddedBean.ContentBean> movieList, boolean isRefresh) {
        groupListMap = new LinkedHashMap<>();
        // A refresh clears the months shown before, so the first group of the new data always gets
        // a header.
        if (isRefresh && !Preconditions.isNullOrEmpty(yearItemList)){
            yearItemList.clear();
        }
        for (CapitalFlowListInfo.EmbeddedBean.ContentBean item : movieList){
            // Entries are put into buckets by the year-and-month string that RxTimeTool derives
            // from createTime. Entries of the same month share one list in arrival order, wherever
            // they sit in the page.
            List<CapitalFlowListInfo.EmbeddedBean.ContentBean> groupList = groupListMap.get(RxTimeTool.getYearAndMonthByTime(RxTimeTool.string2Milliseconds(item.getCreateTime())));
            if (Preconditions.isNullOrEmpty(groupList)){
                groupList = new ArrayList<>();
                groupList.add(item);
                groupListMap.put(RxTimeTool.getYearAndMonthByTime(RxTimeTool.string2Milliseconds(item.getCreateTime())), groupList);
            }else {
                groupList.add(item);
            }
        }
        loadCapitalFlowMonthGroupData(isRefresh);
    }

    /**
     * Records a month as shown. The last recorded month is what the next group's header check
     * compares against.
     */
    private void addLocalGroupMonth(String strYearMonth){
        CapitalFlowListInfo.EmbeddedBean yearMonthItem = new CapitalFlowListInfo.EmbeddedBean();
        yearMonthItem.setYear(strYearMonth);
        yearItemList.add(yearMonthItem);
    }

    /**
     * 分组数据 年月分类
     */
    private void loadCapitalFlowMonthGroupData(boolean isRefresh){
        List<CapitalFlowListInfo.EmbeddedBean> capitalFlowItemList = new ArrayList<>();
        // A group gets header text when no month has been recorded yet, or when its month differs
        // from the last recorded one. For example, if page 0 ended with month A and page 1 starts
        // with A, that first group keeps an empty year, and the adapter shows it under month A
        // without a header.
        for(String strYearMonth : groupListMap.keySet()) {
            CapitalFlowListInfo.EmbeddedBean yearItem = new CapitalFlowListInfo.EmbeddedBean();
            if (Preconditions.isNullOrEmpty(yearItemList)){
                yearItem.setYear(strYearMonth);
            }else {
                if (!Preconditions.isNullOrEmpty(ArrayUtil.getLastElement(yearItemList).getYear()) && !ArrayUtil.getLastElement(yearItemList).getYear().equals(strYearMonth)){
                    yearItem.setYear(strYearMonth);
                }
            }
            yearItem.setContent(groupListMap.get(strYearMonth));
            capitalFlowItemList.add(yearItem);
            // 把获取到的每月数据存入本地
            addLocalGroupMonth(strYearMonth);
        }
        // The first page is shown at once. Later pages are posted to the calling thread's looper
        // and shown 500 ms later, and page only advances when setData runs.
        if (page == 0){
            setData(isRefresh,capitalFlowItemList);
        }else {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData(isRefresh,capitalFlowItemList);
                }
            },500);
        }
    }

    private void setData(boolean isRefrsh, List datas) {
        // page counts the pages shown so far. With totalPages 3, page is 1 after the first page,
        // so load more stays open; after the third page, 3 <= 3 ends it.
        page++;
        if (isRefrsh) {
            capitalFlowYearGroupAdapter.setNewData(datas);
        } else {
            capitalFlowYearGroupAdapter.addData(datas);
        }

        if (pageBean.getTotalPages() <= page) {
            capitalFlowYearGroupAdapter.loadMoreEnd();
        } else {
            capitalFlowYearGroupAdapter.loadMoreComplete();
        }
    }
}
