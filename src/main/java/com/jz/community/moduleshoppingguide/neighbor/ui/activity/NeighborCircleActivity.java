/*
 * Shows one neighbourhood circle's feed. On start it asks the presenter for the circle's header
 * info and the first page of posts, and the presenter answers through setNeighborMsgData and
 * showCircleDynamic. Pull-to-refresh resets page to 0 and passes which=1, so the list is replaced.
 * The adapter's load-more callback increments page and passes which=2, so results are appended.
 * Praise and comment clicks from the adapter run FavoriteTask or CommentReplyTask, then change the
 * clicked bean in place and redraw. Opening a comment box may append a type-0 placeholder item,
 * which is removed after a reply succeeds or when the keyboard is found closed.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.R2;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.presenter.NeighborCirclePresenter;
import com.jz.community.moduleshoppingguide.neighbor.task.CommentReplyTask;
import com.jz.community.moduleshoppingguide.neighbor.task.FavoriteTask;
import com.jz.community.moduleshoppingguide.neighbor.ui.NeighborCircleView;
import com.jz.community.moduleshoppingguide.neighbor.ui.adapter.RelCircleDynamicAdapter;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.DialogInput;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.NeighborHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 圈子动态
 */
public class NeighborCircleActivity extends BaseMvpActivity<NeighborCircleView.View, NeighborCirclePresenter> implements NeighborCircleView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, RelCircleDynamicAdapter.OnCircleItemClickListener {

    @BindView(R2.id.circle_dynamic_back)
    ImageView circleDynamicBack;
    @BindView(R2.id.circle_dynamic_title)
    TextView circleDynamicTitle;
    @BindView(R2.id.cf_dynamic_recyclerView)
    RecyclerView cfDynamicRecyclerView;
    @BindView(R2.id.cf_dynamic_refresh)
    SmartRefreshLayout cfDynamicRefresh;
    @BindView(R2.id.circle_dynamic_toolbar)
    Toolbar circle_dynamic_toolbar;
    /**
     * Created in initView; every list change below edits its data list directly and then calls
     * notifyDataSetChanged.
     */
    RelCircleDynamicAdapter adapter;

    /**
     * Zero-based page index sent to the presenter; reset to 0 on refresh and incremented before
     * each load-more request.
     */
    private int page = 0;
    private int size = 10;
    private String circleId = "";
    /**
     * Holds the comment dialog opened most recently; each comment click replaces it, and
     * handleWindowChange checks it on every layout pass.
     */
    DialogInput dialogInput;

    @Override
    protected int getContentView() {
        return R.layout.module_shoppingguide_activity_neighbor_circle;
    }

    @Override
    protected NeighborCirclePresenter createPresenter() {
        return new NeighborCirclePresenter(this);
    }

    @Override
    protected void initView() {
        setImmersionBar(circle_dynamic_toolbar);
        circleDynamicTitle.setText("圈子动态");
        adapter = new RelCircleDynamicAdapter(new ArrayList<>());
        cfDynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cfDynamicRecyclerView.setAdapter(adapter);

        cfDynamicRefresh.setOnRefreshListener(this);
        cfDynamicRefresh.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, cfDynamicRecyclerView);
    }

    @Override
    protected void initData() {
        // The circle id arrives as an intent extra, and the location sent for the header info
        // comes from the stored current community.
        circleId = getIntent().getStringExtra("circle_id");
        String lat = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lat;
        String lon = BaseSpUtils.getInstance().getCurrentCommuity(mActivity).lon;
        mPresenter.initNeighborMsg(circleId, lat, lon);
        // which=1 marks a first-page load, so showCircleDynamic replaces the list rather than
        // appending.
        mPresenter.circleDynamic(circleId + "", page, size, 1);
    }

    @Override
    protected void addListener() {
        circleDynamicBack.setOnClickListener(view -> {
            finish();
        });
        // Runs on every global layout pass of the window, including when the soft keyboard appears
        // or disappears.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            handleWindowChange();
        });
    }

    @Override
    public void showCircleDynamic(BlogsListBean blogsListBean,int which) {
        // Every response completes the load-more state and ends the refresh spinner; an empty page ends paging.
        adapter.loadMoreComplete();
        cfDynamicRefresh.finishRefresh();
        // which==1 (first load or refresh) replaces the data, and any other value appends it; the
        // item click listener is set again after each non-empty page.
        if (blogsListBean.get_embedded().getContent() != null && blogsListBean.get_embedded().getContent().size() > 0) {
            if (which== 1) {
                adapter.setNewData(blogsListBean.get_embedded().getContent());
            } else {
                adapter.addData(blogsListBean.get_embedded().getContent());
            }
            adapter.setListener(this);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setNeighborMsgData(CircleMessageBean bean) {
        initHeadData(bean);
    }

    private void initHeadData(CircleMessageBean circleMessageBean) {
        // The header is built against the RecyclerView and inserted at header index 0, so it sits
        // above the posts.
        NeighborHead neighborHead = new NeighborHead(this, cfDynamicRecyclerView);
        neighborHead.setData(circleMessageBean);
        adapter.addHeaderView(neighborHead.getHeadView(), 0);
    }

    @Override
    public void showError(String msg) {
        adapter.loadMoreEnd();
        cfDynamicRefresh.finishRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting from page 0 with which=1 makes the response replace everything already
        // loaded.
        page = 0;
        mPresenter.circleDynamic(circleId + "", page, size, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request: after the first page (0), the next call asks for page 1
        // with size 10 and appends.
        page++;
        mPresenter.circleDynamic(circleId + "", page, size, 2);
    }

    @Override
    public void onItemClickListener(View view, int position, BlogsListBean.EmbeddedBean.ContentBean bean) {
    }

    @Override
    public void onItemClickHeadImage(View view, int position, BlogsListBean.EmbeddedBean.ContentBean bean) {
    }

    @Override
    public void onItemAddPraiseClick(View view, int position, BlogsListBean.EmbeddedBean.ContentBean bean) {
        new FavoriteTask(this, (Object result) -> {
            if (result != null) {
                BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean obj = (BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean) result;
                //        判断点赞状态 如果再次点赞，则取消点赞
                if (bean.getFavorite() != null && bean.getFavorite().size() > 0) {
                    int index = -1;
                    for (int i = 0; i < bean.getFavorite().size(); i++) {
                        if (bean.getFavorite().get(i).getUserId().equals(obj.getUserId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        bean.getFavorite().remove(bean.getFavorite().get(index));
                    } else {
                        bean.getFavorite().add(obj);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (bean.getFavorite() == null) bean.setFavorite(new ArrayList<>());
                    bean.getFavorite().add(obj);
                    adapter.notifyDataSetChanged();
                }
            }
        }).execute(new String[]{bean.getId() + ""});
    }

    @Override
    public void onItemAddCommentClick(View view, int position, BlogsListBean.EmbeddedBean.ContentBean bean) {
        int realY = getCoordinateY(view);
        // realY becomes the screen Y of the clicked view's bottom edge, the point that should end
        // up just above the input box.
        realY = realY + view.getHeight();
//        弹出评论框
        dialogInput = new DialogInput(this);
        dialogInput.show();
        int commentY = realY;
        // The 300 ms delay lets the dialog lay out, so its input view has a real screen position
        // and height.
        view.postDelayed(() -> {
            RelativeLayout relativeLayout = dialogInput.getInputView();
            int input_y = getCoordinateY(relativeLayout);
            // If the clicked post is the last item, a type-0 placeholder as tall as the input box
            // is appended so the list has room to scroll that post above the box.
            if (position == adapter.getData().size() - 1) {
                BlogsListBean.EmbeddedBean.ContentBean noBean = new BlogsListBean.EmbeddedBean.ContentBean();
                noBean.setType(0);
                adapter.getData().add(noBean);
                adapter.bottomHeight = relativeLayout.getHeight();
                adapter.notifyDataSetChanged();
            }
            // The scroll distance is the post's bottom minus the input's top. For example, a
            // bottom at 1500 px and an input top at 1100 px scrolls the content 400 px up.
            cfDynamicRecyclerView.smoothScrollBy(0, commentY - input_y);//往哪个方向滚动（取决于a.top - b.top）,a到b的距离
        }, 300);

        dialogInput.getCommentBtn().setOnClickListener(view1 -> {
            // Empty text sends nothing; the task gets the post id, the text, the nickname, the uid
            // and "1".
            if (!TextUtils.isEmpty(dialogInput.getEditString())) {
                new CommentReplyTask(this, (Object result) -> {
                    if (result != null) {
                        BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean resultBean = (BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean) result;
                        bean.getReplyVos().add(resultBean);
                        // After the new reply is added to the post, a trailing placeholder left by
                        // the delayed step is dropped before redrawing.
                        if (adapter.getData().get(adapter.getData().size() - 1).getType() == 0) {
                            adapter.getData().remove(adapter.getData().size() - 1);
                        }
                        adapter.notifyDataSetChanged();
                        dialogInput.dismiss();
                    }
                }).execute(bean.getId() + "", dialogInput.getEditString(),
                        BaseSpUtils.getInstance().getUserBaseInfo(this).getNickname(),
                        BaseSpUtils.getInstance().getUserBaseInfo(this).getUid() + "",
                        "1");
            }
        });
    }

    @Override
    public void onItemPutCommentPosition(View view, int position, int lastPosition, BlogsListBean.EmbeddedBean.ContentBean bean) {
        int realY = getCoordinateY(view);
        realY = realY + view.getHeight();
//        弹出评论框
        dialogInput = new DialogInput(this);
        dialogInput.show();
        int commentY = realY;
        view.postDelayed(() -> {
            RelativeLayout relativeLayout = dialogInput.getInputView();
            int input_y = getCoordinateY(relativeLayout);
            if (lastPosition == adapter.getData().size() - 1) {
                BlogsListBean.EmbeddedBean.ContentBean noBean = new BlogsListBean.EmbeddedBean.ContentBean();
                noBean.setType(0);
                adapter.getData().add(noBean);
                adapter.bottomHeight = relativeLayout.getHeight();
                adapter.notifyDataSetChanged();
            }
            cfDynamicRecyclerView.smoothScrollBy(0, commentY - input_y);//往哪个方向滚动（取决于a.top - b.top）,a到b的距离
        }, 300);
//        判断是否回复自己
        if (!(BaseSpUtils.getInstance().getUserId(this) + "").equals(bean.getReplyVos().get(position).getReUserId())) {
            dialogInput.getCommentBtn().setOnClickListener(view1 -> {
                if (!TextUtils.isEmpty(dialogInput.getEditString())) {
                    new CommentReplyTask(this, (Object result) -> {
                        if (result != null) {
                            BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean resultBean = (BlogsListBean.EmbeddedBean.ContentBean.ReplyVosBean) result;
                            bean.getReplyVos().add(resultBean);
                            if (adapter.getData().get(adapter.getData().size() - 1).getType() == 0) {
                                adapter.getData().remove(adapter.getData().size() - 1);
                            }
                            adapter.notifyDataSetChanged();
                            dialogInput.dismiss();
                        }
                    }).execute(bean.getId() + "", dialogInput.getEditString(),
                            bean.getReplyVos().get(position).getReNickName(),
                            bean.getReplyVos().get(position).getReUserId() + "",
                            "1");
                }
            });
        } else {
            WpToast.l(this, "自己不能给自己回复!");
        }
    }

    /**
     * Returns the absolute screen Y of the view's top edge.
     */
    private int getCoordinateY(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc[1];
    }

    /**
     * The visible frame height is divided by the decor view height, and a ratio above 0.8 counts
     * as the keyboard being hidden. For example, a 1920 px decor with 1800 px visible gives 0.94,
     * so the open dialog is dismissed and any trailing placeholder removed. With 1100 px visible,
     * the ratio is 0.57 and nothing happens.
     */
    private void handleWindowChange() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        float dis = (r.bottom - r.top) / (float) getWindow().getDecorView().getHeight();
        if (dis > 0.8) {
            if (dialogInput != null && dialogInput.isShowing()) {
                dialogInput.dismiss();
                if (adapter.getData().get(adapter.getData().size() - 1).getType() == 0) {
                    adapter.getData().remove(adapter.getData().size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
