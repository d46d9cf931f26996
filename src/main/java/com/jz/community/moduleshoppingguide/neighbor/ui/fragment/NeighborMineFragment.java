/*
 * Shows the post feed of one neighbourhood circle, with a circle header above it, pull-to-refresh,
 * paged loading and inline liking and replying. The circle id comes from the fragment arguments or
 * from an EventBus event. getCircleMsg asks the presenter for the circle's details, and
 * setNeighborMsgData then fills the header and requests feed page 0. showCircleDynamic replaces
 * the list when loadType is 1 and appends to it when loadType is 2. Reply dialogs may append a
 * blank type-0 row so the last post can scroll above the input. handleWindowChange closes the
 * dialog and removes that row once the window regains most of its height.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpLoadFragment;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.commview.callback.ErrorCallback;
import com.jz.community.commview.callback.LoadingCallback;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborMinePresenter;
import com.jz.community.moduleshoppingguide.neighbor.task.CommentReplyTask;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborMineView;
import com.jz.community.moduleshoppingguide.neighbor.ui.activity.NeighborMainActivity;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.RelCircleDynamicAdapter;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.DialogInput;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.NeighborHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我的圈子   -  页
 * */
public class NeighborMineFragment extends BaseMvpLoadFragment<NeighborMineView.View, NeighborMinePresenter> implements NeighborMineView.View, RelCircleDynamicAdapter.OnCircleItemClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both bound fields are filled by NeighborMineFragment_ViewBinding when views are bound and
     * set back to null by its unbind.
     */
    @BindView(R2.id.cf_dynamic_recyclerView)
    RecyclerView cfDynamicRecyclerView;
    @BindView(R2.id.cf_dynamic_refresh)
    SmartRefreshLayout cfDynamicRefresh;

    /*  适配器*/
    RelCircleDynamicAdapter adapter;
    /**
     * Created the first time a header is needed, then reused, so a refresh updates the existing
     * header instead of adding another.
     */
    NeighborHead head;
    /**
     * Zero-based page index: reset to 0 before every first-page request and incremented before
     * each load-more request.
     */
    private int page = 0;
    /**
     * Serves both as the requested page size and as the threshold that decides whether more pages
     * may exist.
     */
    private int size = 10;
    /**
     * Taken from the arguments in initData and replaced by the tag 4008 event, which defers the
     * reload until the page is visible.
     */
    private String circleId;
    /**
     * Holds the most recently opened reply dialog, because each reply tap creates a new one;
     * handleWindowChange checks it on every layout pass.
     */
    DialogInput dialogInput;
    /**
     * Set by the tag 4008 event and cleared in setUserVisibleHint once the reload has started.
     */
    private boolean needRefresh = false;//是否需要刷新当前页面数据
    /**
     * Kept in a field so onDestroyView can remove exactly the instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shoppingguide_fragment_neighbor_mine;
    }

    @Override
    protected NeighborMinePresenter createPresenter() {
        return new NeighborMinePresenter(this);
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        adapter = new RelCircleDynamicAdapter(new ArrayList<>());
        cfDynamicRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cfDynamicRecyclerView.setAdapter(adapter);
        cfDynamicRefresh.setOnRefreshListener(this);
        // The refresh layout's own pull-up loading is switched off because paging comes from the
        // adapter's load-more listener set on the next line.
        cfDynamicRefresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, cfDynamicRecyclerView);

    }

    @Override
    protected void addListener() {
        // A global layout listener on the decor view runs on every layout pass of the window,
        // including when the soft keyboard opens or closes.
        layoutListener = () -> handleWindowChange();
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        mBaseLoadService.setCallBack(LoadingCallback.class, (context, view) -> {
            ImageView loading_img = view.findViewById(R.id.loading_img);
        });
        mBaseLoadService.setCallBack(ErrorCallback.class, (context, view) -> {
            ImageView loading_img = view.findViewById(R.id.error_img);
            loading_img.setImageResource(R.mipmap.ic_not_normal);
        });
        // Tapping the empty-state text calls jumpNeighborNear on the host, so the host activity
        // must be a NeighborMainActivity or the cast throws.
        mBaseLoadService.setCallBack(EmptyCallback.class, (context, view) -> {
            TextView emptyTv = view.findViewById(R.id.empty_tv);
            emptyTv.setText("您还没有加入圈子,请先加入一个圈子>");
            emptyTv.setOnClickListener(v -> {
                ((NeighborMainActivity) getActivity()).jumpNeighborNear();
            });
        });
    }

    @Override
    protected void initData() {
        // getArguments() must not be null here; a missing or empty id shows the empty state and
        // sends no request.
        circleId = (String) getArguments().get("circleId");
        if (!TextUtils.isEmpty(circleId)) {
            getCircleMsg();
        } else {
            mBaseLoadService.showCallback(EmptyCallback.class);
        }
    }

    private void getCircleMsg() {
        // The coordinates come from the stored current community and go with the circle id to the
        // presenter.
        String lat = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lat;
        String lon = BaseSpUtils.getInstance().getCurrentCommuity(getActivity()).lon;
        // The presenter answers through setNeighborMsgData, which then loads feed page 0.
        mPresenter.initNeighborMsg(circleId, lat, lon);
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        // Also requests page 0 with loadType 1, so whatever arrives replaces the current list
        // rather than extending it.
        super.initLazy(savedInstanceState);
        page = 0;
        if (!Preconditions.isNullOrEmpty(circleId)) {
            mPresenter.circleDynamic(circleId, page, size, 1);
        }

    }

    @Override
    public void showCircleDynamic(BlogsListBean blogs, int loadType) {
        mBaseLoadService.showSuccess();
        // Load-more is ended only when a response holds fewer rows than a full page.
        if (blogs.get_embedded().getContent() != null && blogs.get_embedded().getContent().size() >= size) {
            // With size 10, a page of 10 rows keeps load-more active and a page of 7 rows ends it;
            // a null content list also ends it. get_embedded() must not be null.
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // The refresh spinner stops for every response, whether or not it contains rows.
        cfDynamicRefresh.finishRefresh();

        // A page with no rows leaves the adapter data as it is.
        if (blogs.get_embedded().getContent() != null && blogs.get_embedded().getContent().size() > 0) {
            if (loadType == 1) {
                adapter.setNewData(blogs.get_embedded().getContent());
            } else {
                adapter.addData(blogs.get_embedded().getContent());
            }
            // The click listener is set again after every non-empty load.
            adapter.setListener(this);
        }
    }

    @Override
    public void showError(String errMsg) {
        // On failure, load-more is ended and the spinner stopped, and the list keeps its current
        // rows.
        adapter.loadMoreEnd();
        cfDynamicRefresh.finishRefresh();

    }

    @Override
    public void onItemClickHeadImage(View view, int position, BlogsListBean.EmbeddedBean.ContentBean item) {

    }

    @Override
    public void onItemAddPraiseClick(View view, int position, BlogsListBean.EmbeddedBean.ContentBean item) {
        // The presenter reports back through favoriteOk, passing the same item so that item's
        // favorite list can be changed in place.
        mPresenter.putFavorite(item.getId(), item);
    }

    @Override
    public void favoriteOk(BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean favoriteBean, BlogsListBean.EmbeddedBean.ContentBean bean) {
        //点赞成功和取消成功在这里判断
        if (bean.getFavorite() != null && bean.getFavorite().size() > 0) {
            int index = -1;
            for (int j = 0; j < bean.getFavorite().size(); j++) {
                if (bean.getFavorite().get(j).getUserId().equals(favoriteBean.getUserId())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                int k = index;
                bean.getFavorite().remove(bean.getFavorite().get(k));
            } else {
                bean.getFavorite().add(favoriteBean);
            }
            // The whole list is redrawn because the changed row's adapter position is not tracked
            // here.
            adapter.notifyDataSetChanged();
        } else {
            if (bean.getFavorite() == null) bean.setFavorite(new ArrayList<>());
            bean.getFavorite().add(favoriteBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickListener(View view, int position, BlogsListBean.EmbeddedBean.ContentBean item) {

    }

    @Override
    public void onItemAddCommentClick(View view, int position, BlogsListBean.EmbeddedBean.ContentBean bean) {
        // bottomY is the screen y of the tapped view's bottom edge, to be lined up later with the
        // top of the dialog's input area.
        int y = getCoordinateY(view);
        int viewHeight = view.getHeight();
        int bottomY = y + viewHeight;
        dialogInput = new DialogInput(getActivity());
        dialogInput.show();
        // After 300 ms the list scrolls by bottomY - y2: for example, bottomY 1500 and input top
        // 1100 scroll the list 400 px so the tapped view sits just above the input.
        view.postDelayed(() -> {
            RelativeLayout inputView = dialogInput.getInputView();
            int y2 = getCoordinateY(inputView);
            // The last post has nothing below it to scroll into, so a blank type-0 row as tall as
            // the input view is appended; handleWindowChange removes it later.
            if (position == adapter.getData().size() - 1) {
                BlogsListBean.EmbeddedBean.ContentBean contentBean2 = new BlogsListBean.EmbeddedBean.ContentBean();
                contentBean2.setType(0);
                adapter.getData().add(contentBean2);
                adapter.bottomHeight = inputView.getHeight();
                adapter.notifyDataSetChanged();
            }
            cfDynamicRecyclerView.smoothScrollBy(0, bottomY - y2);
        }, 300);
        // Empty text sends nothing. The task sends the post id, the text, the current user's
        // nickname and uid, and "1". A non-null result is appended to the post's replies and
        // closes the dialog; a null result leaves the dialog open.
        dialogInput.getCommentBtn().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(dialogInput.getEditString())) {
                CommentReplyTask task = new CommentReplyTask(getActivity(), o -> {
                    if (o != null) {
                        BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean vo = (BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean) o;
                        bean.getReplyVos().add(vo);
                        adapter.notifyDataSetChanged();
                        dialogInput.dismiss();
                    }
                });
                task.execute("" + bean.getId(), dialogInput.getEditString(), BaseSpUtils.getInstance().getUserBaseInfo(getActivity()).getNickname(),
                        "" + BaseSpUtils.getInstance().getUserBaseInfo(getActivity()).getUid(), "1");
                //调用回复接口

            }
        });
    }

    @Override
    public void onItemPutCommentPosition(View view, int contentPosition, int itemPosition, BlogsListBean.EmbeddedBean.ContentBean bean) {
        // Same dialog and scrolling as onItemAddCommentClick, but the reply is addressed to the
        // existing reply at contentPosition inside the post at itemPosition.
        int y = getCoordinateY(view);
        int viewHeight = view.getHeight();
        int bottomY = y + viewHeight;
        dialogInput = new DialogInput(getActivity());
        dialogInput.show();
        view.postDelayed(() -> {
            RelativeLayout inputView = dialogInput.getInputView();
            int y2 = getCoordinateY(inputView);
            if (itemPosition == adapter.getData().size() - 1) {
                BlogsListBean.EmbeddedBean.ContentBean contentBean2 = new BlogsListBean.EmbeddedBean.ContentBean();
                contentBean2.setType(0);
                adapter.getData().add(contentBean2);
                adapter.bottomHeight = inputView.getHeight();
                adapter.notifyDataSetChanged();
            }
            cfDynamicRecyclerView.smoothScrollBy(0, bottomY - y2);
        }, 300);
        // The current user id is converted to a string and compared with the target's reUserId.
        // When they match, only a toast is shown and no send listener is set, though the dialog is
        // still open.
        if (!("" + BaseSpUtils.getInstance().getUserId(getActivity())).equals(bean.getReplyVos().get(contentPosition).getReUserId())) {
            //如果回复的不是自己
            dialogInput.getCommentBtn().setOnClickListener(v -> {
                if (!TextUtils.isEmpty(dialogInput.getEditString())) {
                    CommentReplyTask task = new CommentReplyTask(getActivity(), o -> {
                        if (o != null) {
                            BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean vo = (BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean) o;
                            bean.getReplyVos().add(vo);
                            adapter.notifyDataSetChanged();
                            dialogInput.dismiss();
                        }

                    });
                    // The target reply's nickname and user id are sent, not the current user's.
                    task.execute("" + bean.getId(), dialogInput.getEditString(), bean.getReplyVos().get(contentPosition).getReNickName(),
                            "" + bean.getReplyVos().get(contentPosition).getReUserId(), "1");


                }
            });
        } else {
            WpToast.l(getActivity(), "自己不能给自己回复!");
        }
    }


    /*
     * 得到view的y坐标
     * */
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills {x, y} in absolute screen coordinates, so positions in the
        // dialog window and in the list can be compared.
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        return point[1];
    }

    private void handleWindowChange() {
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getActivity().getWindow().getDecorView().getHeight();
        // The ratio is the visible frame height over the decor height. A decor of 2000 px with
        // 1700 visible gives 0.85, so an open dialog is dismissed; with 1100 visible it gives 0.55
        // and nothing happens.
        float rate = (float) (r.bottom - r.top) / screenHeight;
        if (rate > 0.8) {
            if (dialogInput != null) {
                if (dialogInput.isShowing()) {//输入框以前处于显示状态
                    dialogInput.dismiss();
                    // The last row is removed only if it is the blank type-0 row, so real posts
                    // are never removed here.
                    if (adapter.getData().get(adapter.getData().size() - 1).getType() == 0) {
                        adapter.getData().remove(adapter.getData().size() - 1);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }

    @Override
    public void setNeighborMsgData(CircleMessageBean bean) {
        // The header is filled first, then page 0 is requested with loadType 1, so a reload
        // replaces the list.
        initHeadData(bean);
        page = 0;
        if (!Preconditions.isNullOrEmpty(circleId)) {
            mPresenter.circleDynamic(circleId, page, size, 1);
        }
    }

    private void initHeadData(CircleMessageBean bean) {
        if (adapter.getHeaderLayoutCount() == 0) {
            head = new NeighborHead(getActivity(), cfDynamicRecyclerView);
            head.setData(bean);
            adapter.addHeaderView(head.getHeadView());
        } else {
            head.setData(bean);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A switch to another circle made while the page was hidden is loaded only when the page
        // becomes visible, with the loading state shown first.
        if (isVisibleToUser) {
            if (needRefresh) {
                mBaseLoadService.showCallback(LoadingCallback.class);
                getCircleMsg();
                needRefresh = false;
            }

        }
    }

    @Override
    protected void clickError() {
        // Retrying restarts from the circle details, which in turn reload the feed.
        getCircleMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AppEvent event) {
        // For tag 4007, num 0 shows the empty state, num 1 reloads and any other num is ignored.
        // Tag 4008 stores a new circle id from event.str.
        if (event.tag == 4007) {
            if (event.num == 0) {
                mBaseLoadService.showCallback(EmptyCallback.class);
            } else if (event.num == 1) {
                getCircleMsg();
            }
        } else if (event.tag == 4008) {
            needRefresh = true;
            circleId = event.str;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because getActivity() can already be null here; the listener is removed from the
        // same decor view it was added to.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the circle details, which then reload page 0.
        getCircleMsg();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter moves forward before the request; loadType 2 makes the response append
        // to the list.
        page++;
        if (!Preconditions.isNullOrEmpty(circleId)) {
            mPresenter.circleDynamic(circleId, page, size, 2);
        }
    }
}
