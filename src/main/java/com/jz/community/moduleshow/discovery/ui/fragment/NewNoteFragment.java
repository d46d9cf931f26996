/*
 * Lists notes in a two-column staggered grid, mixes tasting-report entries in among them and, on
 * refresh, can add a district entry at the top. loadData chains two tasks for the same page index:
 * the report list is fetched first, then the notes. getDiscoveryBeanData then merges both into one
 * list of ContentBean, marked by dataType (0 note, 1 report, 2 district). setDataList replaces or
 * appends adapter data and advances paramsPage. Item clicks are routed by dataType, and like
 * events from the event bus update the last clicked item.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.ExamineInfo;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.GetExamineListTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.viewpager.HeaderScrollHelper;
import com.jz.community.commview.view.widget.SpacesItemDecoration;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.activities.DistrictShoppingActivity;
import com.jz.community.moduleshow.discovery.adapter.DiscoveryAdapter;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;
import com.jz.community.moduleshow.discovery.task.GetNotesListTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNoteFragment extends BaseMvpFragment  implements BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener, HeaderScrollHelper.ScrollableContainer {
    @BindView(R2.id.new_note_recyclerView)
    RecyclerView recyclerView;
    private DiscoveryAdapter adapter;
    private int paramsPage=0;
    private DiscoveryBean.ContentBean contentBean;
    /**
     * Reports fetched with the latest page; overwritten on each load and never null once a fetch
     * completes.
     */
    private List<ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean> examineList;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_fragment_new_note;
    }

    @Override
    protected void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Same adapter type as the nearby list, built with 0 instead of 1.
        adapter=new DiscoveryAdapter(0,new ArrayList<>());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setOnItemClickListener(this);
    }

    public void loadData(boolean isRefresh) {
        // Collects the district entry (on refresh only) and then the merged page, so the district
        // entry lands first.
        List<DiscoveryBean.ContentBean> contentBeanList = new ArrayList<>();
        if(isRefresh){
            paramsPage=0;
            // Reset before the requests, so both tasks ask for page zero.
            setDistrict(contentBeanList);
        }
        // The notes request starts only inside this callback, so examineList is set before the
        // merge.
        new GetExamineListTask(getActivity(), data -> {
            ExamineInfo examineInfo = (ExamineInfo)data;
            // A null info or a null embedded part leaves an empty report list, so the page shows
            // notes only.
            if(!Preconditions.isNullOrEmpty(examineInfo)&&!Preconditions.isNullOrEmpty(examineInfo.get_embedded())){
                examineList = examineInfo.get_embedded().getChunnelGoodsTastingReports();
            } else {
                examineList = new ArrayList<>();
            }
            new GetNotesListTask(getActivity(), notesData -> {
                DiscoveryBean bean = (DiscoveryBean)notesData;
                if(!Preconditions.isNullOrEmpty(bean)&&!Preconditions.isNullOrEmpty(bean.getContent())){
                    for(DiscoveryBean.ContentBean contentBean : getDiscoveryBeanData(bean,examineList)){
                            contentBeanList.add(contentBean);
                        }
                    // If the notes page is empty, the district entry built in contentBeanList is
                    // not shown, and the reports fetched for this page are dropped.
                    setDataList(isRefresh,contentBeanList,bean);
                } else {
                    // An empty first page shows the empty view; an empty later page ends
                    // load-more.
                    if(paramsPage==0){
                        adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_normal, BaseApplication.mContext.getString(R.string.no_data_empty), null,null));
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }).execute(ConverterUtils.toString(paramsPage));
        }).execute(ConverterUtils.toString(paramsPage));
    }
    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }
    public void toTop(){
        recyclerView.scrollToPosition(0);
    }

    /**
     * Adds a dataType 2 entry at index 0 when the stored province contains the string resource
     * discovery_location_sx; otherwise the list is left as it was.
     */
    private void setDistrict(List<DiscoveryBean.ContentBean> contentBeanList){
        if(BaseSpUtils.getInstance().readLocation(BaseApplication.mContext).getProvince()
                .contains(BaseApplication.mContext.getString(R.string.discovery_location_sx))){
            DiscoveryBean.ContentBean contentBean = new DiscoveryBean.ContentBean();
            contentBean.setDataType(2);
            contentBeanList.add(0,contentBean);
        }
    }

    /**
     * Puts one report before each note whose index is a multiple of 4, until the reports run out.
     * Example: 10 notes and 2 reports give R0, N0, N1, N2, N3, R1, N4 through N9, for 12 entries.
     * With 5 reports only 3 are used (before N0, N4 and N8), and the rest are not carried to the
     * next page.
     */
    private List<DiscoveryBean.ContentBean> getDiscoveryBeanData(DiscoveryBean discoveryBean,List<ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean> examineList){
        List<DiscoveryBean.ContentBean> list = new ArrayList<>();
        if(!Preconditions.isNullOrEmpty(discoveryBean)&&!Preconditions.isNullOrEmpty(discoveryBean.getContent())){
            int examineIndex=0;
            for(int index=0;index<discoveryBean.getContent().size();index++){
                if(index%4==0){
                    if(!Preconditions.isNullOrEmpty(examineList)&&examineList.size()>examineIndex){
                        list.add(channelHomeExamineInfo(examineList.get(examineIndex)));
                        list.add(getDiscoveryBean(index,discoveryBean));
                        examineIndex++;
                    }else {
                        list.add(getDiscoveryBean(index,discoveryBean));
                    }
                }else {
                    list.add(getDiscoveryBean(index,discoveryBean));
                }
            }
        } else {
            // Without notes content, every report becomes an entry.
            if(!Preconditions.isNullOrEmpty(examineList)){
                for(ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean examineInfo : examineList){
                    list.add(channelHomeExamineInfo(examineInfo));
                }
            }
        }
        return list;
    }
    /**
     * Marks the note as dataType 0 in place; the returned object is the same one held in the bean.
     */
    private DiscoveryBean.ContentBean getDiscoveryBean(int index,DiscoveryBean discoveryBean){
        discoveryBean.getContent().get(index).setDataType(0);
        return discoveryBean.getContent().get(index);
    }
    /**
     * Copies a report into a new ContentBean with dataType 1; the report title fills both the
     * tasting content and the title.
     */
    private DiscoveryBean.ContentBean channelHomeExamineInfo(ExamineInfo.EmbeddedBean.ChunnelGoodsTastingReportsBean bean){
        DiscoveryBean.ContentBean examineInfo = new DiscoveryBean.ContentBean();
        examineInfo.setTastingReportContent(bean.getTastingReportTitle());
        examineInfo.setTitle(bean.getTastingReportTitle());
        examineInfo.setAdvertisingImage(bean.getAdvertisingImage());
        examineInfo.setGoodsId(bean.getGoodsId());
        examineInfo.setId(bean.getId());
        examineInfo.setClickNum(bean.getClickNum());
        examineInfo.setDataType(1);
        return  examineInfo;
    }
    /**
     * Tags 4022 and 4023 add or remove one like on the last clicked entry, whatever its dataType;
     * other tags only refresh the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if(Preconditions.isNullOrEmpty(contentBean)){
            return;
        }
        if(event.tag == 4022){//点赞
            contentBean.setThumbUp(true);
            contentBean.setThumbsNum(contentBean.getThumbsNum()+1);
        }else if(event.tag == 4023){//取消点赞
            contentBean.setThumbUp(false);
            contentBean.setThumbsNum(contentBean.getThumbsNum()-1);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       contentBean = this.adapter.getItem(position);
       // A note opens the detail screen by its id.
       if(contentBean.getDataType()==0) {
           startActivity(new Intent(getActivity(), DisDetailActivity.class)
                   .putExtra("noteId", contentBean.getId()));
       }else if(contentBean.getDataType()==1){
           ARouter.getInstance().build("/moduleShopping/goodDetailExamineActivity")
                   .withString("goodsId", contentBean.getGoodsId())
                   .withString("title", contentBean.getTitle())
                   .withString("reportId", contentBean.getId()).navigation();
       }else {
           startActivity(new Intent(getActivity(),DistrictShoppingActivity.class));
       }
    }
    /**
     * The total page count comes from the notes bean only, so reports do not affect when load-more
     * ends. paramsPage advances once per loaded page, after both tasks have finished.
     */
    private void setDataList(boolean isRefresh,List<DiscoveryBean.ContentBean> list,DiscoveryBean bean){
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (bean.getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
}
