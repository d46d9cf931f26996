/*
 * Shows nearby notes in a two-column staggered grid with paged load-more, fetched by a task from
 * the page index and the location read from stored settings. loadData starts a request, and its
 * callback hands non-empty pages to setDataList, which advances paramsPage and either replaces or
 * appends adapter data. Clicking a note remembers it in contentBean and opens its detail screen;
 * like events from the event bus then update that remembered note. initView registers with the
 * event bus and onDestroy unregisters.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.viewpager.HeaderScrollHelper;
import com.jz.community.commview.view.widget.SpacesItemDecoration;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.adapter.DiscoveryAdapter;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;
import com.jz.community.moduleshow.discovery.task.GetNearbyNotesListTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearByNoteFragment extends BaseMvpFragment  implements BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener,HeaderScrollHelper.ScrollableContainer {
    @BindView(R2.id.new_note_recyclerView)
    RecyclerView recyclerView;
    private DiscoveryAdapter adapter;
    /**
     * Counts the pages loaded so far, which is also the index of the next page to request; zero
     * means nothing has loaded since the last refresh.
     */
    private int paramsPage=0;
    /**
     * The last clicked item; the event handler changes only this item.
     */
    private DiscoveryBean.ContentBean contentBean;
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
        // The adapter starts with an empty list that loadData fills.
        adapter=new DiscoveryAdapter(1,new ArrayList<>());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        recyclerView.setAdapter(adapter);
        // Scrolling near the end of the list then calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setOnItemClickListener(this);
    }

    /**
     * A refresh resets the page to zero, so the first page is requested and setDataList replaces
     * the data rather than appending to it.
     */
    public void loadData(boolean isRefresh) {
        if(isRefresh){
            paramsPage=0;
        }
        Location location = BaseSpUtils.getInstance().readLocation(BaseApplication.mContext);
        new GetNearbyNotesListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                DiscoveryBean bean=(DiscoveryBean)data;
                // A null bean or empty content takes the else branch.
                if(!Preconditions.isNullOrEmpty(bean)&&!Preconditions.isNullOrEmpty(bean.getContent())){
                    List<DiscoveryBean.ContentBean> list = bean.getContent();
                    setDataList(isRefresh,list,bean);
                } else {
                    // The empty view appears only when the first page is empty. An empty later
                    // page leaves the list as it is and ends load-more.
                    if(paramsPage==0){
                        adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_normal, BaseApplication.mContext.getString(R.string.no_data_empty), null,null));
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        }).execute(new String[]{ConverterUtils.toString(paramsPage),location.getLatitude(),location.getLongitude()});
    }
    /**
     * Load-more keeps paramsPage, so it requests the page after the last one loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }
    public void toTop(){
        recyclerView.scrollToPosition(0);
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. With no clicked item,
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if(Preconditions.isNullOrEmpty(contentBean)){
            return;
        }
        // Tag 4022 marks the item liked and adds one to its count, while 4023 clears the flag and
        // subtracts one. Any other tag changes nothing but still refreshes the list.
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
        // Stored so later like events change this same object, which the adapter displays.
        contentBean = this.adapter.getItem(position);
        startActivity(new Intent(getActivity(), DisDetailActivity.class)
                .putExtra("noteId",contentBean.getId()));
    }
    /**
     * paramsPage is bumped before the end check. For example, with getTotalPages 3: after the
     * first page paramsPage is 1, and 3 <= 1 fails, so load-more stays on. After the third page, 3
     * <= 3 holds, and loadMoreEnd stops further requests.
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
        // Guarded so unregister is only attempted when initView registered.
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
