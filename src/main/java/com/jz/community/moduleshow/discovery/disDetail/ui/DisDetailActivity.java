/*
 * Shows one discovery note: a collapsing app bar with a media banner and the author's name, time,
 * views, likes and share buttons, plus a two-column staggered list of related notes under a header
 * view that holds the note text and a short comment preview. handleIntent builds the header and
 * adapters, records a page view and fetches the share code image, then autoRefresh calls
 * onRefresh. onRefresh starts three separate task requests whose callbacks fill the shared fields
 * mDisDetailNoteInfo, discoveryBean and page. Posting, replying or deleting a comment, returning
 * from the all-comments screen, and a login event all run the note and comment requests again so
 * counts and lists stay current. The app-bar listener switches between the expanded toolbar and a
 * compact title bar showing the author. Share and like actions read mDisDetailNoteInfo, so they do
 * nothing until the note request has returned.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.basecomm.widget.AppBarStateChangeListener;
import com.jz.community.basecomm.widget.CommentDialog;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.basecomm.widget.CustomStaggeredGridLayoutManager;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.commview.view.widget.StaggeredDividerItemDecoration;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.DisDetailAdapter;
import com.jz.community.moduleshow.discovery.adapter.DisDetailCommentAdapter;
import com.jz.community.moduleshow.discovery.adapter.DisDetailCommentReplyAdapter;
import com.jz.community.moduleshow.discovery.bean.NoteComment;
import com.jz.community.moduleshow.discovery.bean.NoteNewComment;
import com.jz.community.moduleshow.discovery.bean.NoteReplyComment;
import com.jz.community.moduleshow.discovery.disDetail.info.DisDetailNoteInfo;
import com.jz.community.moduleshow.discovery.disDetail.task.AddPageViewTask;
import com.jz.community.moduleshow.discovery.disDetail.task.DeleteNoteCommentTask;
import com.jz.community.moduleshow.discovery.disDetail.task.DeleteReplyCommentTask;
import com.jz.community.moduleshow.discovery.disDetail.task.GetDetailNotesListTask;
import com.jz.community.moduleshow.discovery.disDetail.task.GetDisDetailNoteTask;
import com.jz.community.moduleshow.discovery.disDetail.task.GetNoteCommentTask;
import com.jz.community.moduleshow.discovery.net.DiscoveryApi;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：发现详情
 */
@Route(path = "/moduleShow/DisDetailActivity")
public class DisDetailActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, DisDetailCommentAdapter.OnClickListener, DisDetailCommentAdapter.OnChildClickListener {

    @BindView(R.id.dis_detail_back_btn)
    ImageButton dis_detail_back_btn;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.bannerLayout)
    FrameLayout bannerLayout;

    @BindView(R.id.disDetailBrowse)
    TextView disDetailBrowse;

    @BindView(R.id.disDetailShare)
    LinearLayout disDetailShare;

    @BindView(R.id.disDetailBrowseLayout)
    LinearLayout disDetailBrowseLayout;

    @BindView(R.id.disDetailName)
    TextView disDetailName;

    @BindView(R.id.disDetailTime)
    TextView disDetailTime;

    @BindView(R.id.disDetailIcon)
    CircleImageView disDetailIcon;

    /**
     * Not bound by ButterKnife because it sits inside the list header; initHeaderView looks it up
     * in headView.
     */
    ExpandableTextView disDetailExpandableTextView;

    @BindView(R.id.disDetailBackLeft)
    ImageButton disDetailBackLeft;

    @BindView(R.id.dis_detail_share_btn)
    ImageButton dis_detail_share_btn;

    @BindView(R.id.dis_detail_like_count)
    TextView dis_detail_like_count;

    @BindView(R.id.dis_detail_like_image)
    ImageView dis_detail_like_image;

    @BindView(R.id.dis_detail_like_layout)
    LinearLayout dis_detail_like_layout;

    @BindView(R.id.dis_detail_toolbar)
    Toolbar dis_detail_toolbar;

    @BindView(R.id.dis_detail_layout)
    FrameLayout dis_detail_layout;

    @BindView(R.id.dis_detail_titleLayout)
    LinearLayout dis_detail_titleLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The dis_detail_user_* views repeat the author name, time, icon, view count, like and share
     * controls in the compact title bar shown when the app bar is collapsed. Most of them are
     * written in the same steps as their expanded counterparts.
     */
    @BindView(R.id.dis_detail_user_name)
    TextView dis_detail_user_name;

    @BindView(R.id.dis_detail_user_like_count)
    TextView dis_detail_user_like_count;

    @BindView(R.id.dis_detail_user_browse)
    TextView dis_detail_user_browse;

    @BindView(R.id.dis_detail_user_share)
    LinearLayout dis_detail_user_share;

    @BindView(R.id.dis_detail_user_time)
    TextView dis_detail_user_time;

    @BindView(R.id.dis_detail_user_like_image)
    ImageView dis_detail_user_like_image;

    @BindView(R.id.dis_detail_user_icon)
    CircleImageView dis_detail_user_icon;

    @BindView(R.id.dis_title_user_layout)
    LinearLayout dis_title_user_layout;

    @BindView(R.id.dis_title_layout)
    LinearLayout dis_title_layout;

    @BindView(R.id.dis_detail_user_browse_layout)
    LinearLayout dis_detail_user_browse_layout;

    /**
     * Created again after each successful note load and given the banner and header views. The
     * lifecycle and back-press methods forward to it only when it is non-null, which means only
     * after the first successful load.
     */
    private DisBannerController disBannerController;

    /**
     * Inflated in initHeaderView and added as the adapter's header, so the note text, comment
     * preview and comment button scroll with the related-notes grid.
     */
    private View headView;

    private LinearLayout dis_detail_header_layout, dis_detail_comment_layout, dis_detail_comment_all_layout;

    private TextView dis_detail_comment_number, dis_detail_comment_number2;

    private CircleImageView dis_detail_comment_user_icon;

    private Button dis_detail_comment_btn;

    /**
     * noteId comes from the "noteId" intent extra and is replaced in onNewIntent. userId is read
     * again from storage in sendNewComment at send time.
     */
    private String noteId, userId;

    private RecyclerView comment_recyclerView;

    private DisDetailAdapter disDetailAdapter;

    private DisDetailCommentAdapter commentAdapter;

    /**
     * Latest result of GetDisDetailNoteTask. It stays null until the first callback, which is why
     * the app-bar listener, share clicks and like clicks check it before use.
     */
    private DisDetailNoteInfo mDisDetailNoteInfo;

    /**
     * Latest page of related notes. setData reads getTotalPages from it, so it must be assigned
     * before setData runs, as the task callback does.
     */
    private DiscoveryBean discoveryBean;

    /**
     * Zero-based index of the next related-notes page to request. A refresh resets it to 0, and
     * setData adds one after each non-empty page. Example with 3 total pages: refresh requests "0"
     * and page becomes 1; load-more requests "1" and page becomes 2; then "2" sets page to 3, and
     * 3 <= 3 calls loadMoreEnd.
     */
    private int page = 0;

    /**
     * codeImage is filled by the getWxShareCode callback and passed to the poster dialog.
     * shareImagePath is chosen inside the share dialog's callback each time the user shares.
     */
    private String codeImage, shareImagePath;

    /**
     * The related note most recently tapped in onItemClick. onEventMainThread updates its like
     * flag and like count.
     */
    private DiscoveryBean.ContentBean contentBean;

    /**
     * Kept so onDestroy can unregister the same observable from the RxBus "ToLoginEvent" channel.
     */
    private Observable<ToLoginEvent> toLoginRxBusObservable;

    /**
     * The listener reports EXPANDED, COLLAPSED or an in-between state. Expanded and in-between
     * both show the toolbar with its share button and a 50px icon margin. Collapsed shows the
     * compact title bar with its own back button and sets the margin to 0.
     */
    AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, int i, State state) {
            // The icon's layout params are changed in place for each state, then applied by
            // setLayoutParams once the branch has run.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) disDetailIcon.getLayoutParams();
            ll.leftMargin = 50;
            // Share-button visibility depends on the note's audit status, so the layout is not
            // switched until the note has loaded.
            if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo)) {
                return;
            }

            if (state == State.EXPANDED) {
                SHelper.gone(disDetailBackLeft, dis_title_user_layout);
                SHelper.vis(dis_detail_toolbar);
                ll.leftMargin = 50;
                // Position 0 selects the expanded share layout in setShareBtnStatus, and 1 selects
                // the collapsed layout.
                setShareBtnStatus(mDisDetailNoteInfo, 0);
            } else if (state == State.COLLAPSED) {
                SHelper.gone(dis_detail_toolbar);
                SHelper.vis(disDetailBackLeft, dis_title_user_layout);
                ll.leftMargin = 0;
                setShareBtnStatus(mDisDetailNoteInfo, 1);
            } else {
                SHelper.gone(disDetailBackLeft, dis_title_user_layout);
                SHelper.vis(dis_detail_toolbar);
                ll.leftMargin = 50;
                setShareBtnStatus(mDisDetailNoteInfo, 0);
            }
            disDetailIcon.setLayoutParams(ll);
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.discovery_detail_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration lets onEventMainThread receive AppEvent. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        setImmersionBar(dis_detail_toolbar);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before handleIntent because every request that handleIntent starts, directly or
        // through autoRefresh, sends this id.
        noteId = getIntent().getStringExtra("noteId");
        userId = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(this));
        handleIntent();
        //监听登录成功
        registerLoginByRxBus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new note id and runs handleIntent again. That builds a new
        // header and new adapters and starts a fresh autoRefresh for the new note.
        noteId = intent.getStringExtra("noteId");
        handleIntent();
    }

    /**
     * 处理intent数据
     */
    private void handleIntent() {
        // The order matters. headView and the header fields must exist before handleBindAdapter
        // adds the header, and before the autoRefresh it triggers starts callbacks that write into
        // those fields.
        initHeaderView();
        handleBindAdapter();
        // Records one view of the note each time an intent is handled. The result is ignored.
        addPageViewData();
        // Fetched ahead of time so codeImage is usually ready when the user asks for a share
        // poster.
        getWxShareCode(noteId);
    }

    /**
     * Starts three independent requests. Only the note callback calls finishRefresh, so the
     * refresh indicator follows the note request alone.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHeaderNoteData();
        getNoteCommentData();
        // true resets page to 0 and replaces the list instead of appending to it.
        getDisDetailNoteListData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // false keeps the current page index and appends the next page through setData.
        getDisDetailNoteListData(false);
    }

    /**
     * 适配Recyclerview
     */
    private void handleBindAdapter() {
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
        // Two staggered columns. With GAP_HANDLING_NONE the layout manager does not fill gaps by
        // itself, so the scroll listener below calls invalidateSpanAssignments when the scroll
        // state changes.
        final CustomStaggeredGridLayoutManager layoutManager = new CustomStaggeredGridLayoutManager(2, CustomStaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(CustomStaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 10));
        smartRefreshLayout.setOnRefreshListener(this);
        // The refresh listener is set on the line above, so this automatic refresh calls onRefresh
        // and starts the initial loads.
        smartRefreshLayout.autoRefresh();
        disDetailAdapter = new DisDetailAdapter(new ArrayList<>());
        disDetailAdapter.setEnableLoadMore(false);
        disDetailAdapter.addHeaderView(headView);
        disDetailAdapter.setOnLoadMoreListener(this, recyclerView);
        disDetailAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(disDetailAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();//防止item排列混乱
            }
        });
    }

    /**
     * 初始化头部布局
     */
    private void initHeaderView() {
        // The parent is passed only to produce correct layout params. attachToRoot is false
        // because the adapter attaches the header itself.
        headView = LayoutInflater.from(this).inflate(R.layout.discovery_detail_head_layout, (ViewGroup) recyclerView.getParent(), false);
        dis_detail_header_layout = headView.findViewById(R.id.dis_detail_header_layout);
        disDetailExpandableTextView = headView.findViewById(R.id.dis_detail_expandableTextView);
        dis_detail_comment_layout = headView.findViewById(R.id.dis_detail_comment_layout);
        dis_detail_comment_number = headView.findViewById(R.id.dis_detail_comment_number);
        dis_detail_comment_number2 = headView.findViewById(R.id.dis_detail_comment_number2);
        dis_detail_comment_user_icon = headView.findViewById(R.id.dis_detail_comment_user_icon);
        dis_detail_comment_btn = headView.findViewById(R.id.dis_detail_comment_btn);
        // The comment button and the view-all layout both go to onClick(View), which tells them
        // apart by view id.
        dis_detail_comment_btn.setOnClickListener(this);
        dis_detail_comment_all_layout = headView.findViewById(R.id.dis_detail_comment_all_layout);
        dis_detail_comment_all_layout.setOnClickListener(this);
        comment_recyclerView = headView.findViewById(R.id.dis_detail_comment_recyclerView);
        comment_recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The comment adapter calls back into this activity through two overloads: one for a
        // top-level comment and one for a reply.
        commentAdapter = new DisDetailCommentAdapter(this, new ArrayList<>());
        comment_recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnClickListener(this);
        commentAdapter.setOnChildClickListener(this);
    }

    /**
     * 根据审核状态设置分享按钮状态
     *
     * @param entityBean
     * @param position
     */
    private void setShareBtnStatus(DisDetailNoteInfo entityBean, int position) {
        // Share controls are shown only when getAuditStatus() is 1; any other status hides all
        // three. In that case position 0 shows only the toolbar share button and position 1 shows
        // only the two title-bar share views. Other position values change nothing.
        if (entityBean.getAuditStatus() == 1) {
            switch (position) {
                case 0://展开
                    SHelper.gone(disDetailShare, dis_detail_user_share);
                    SHelper.vis(dis_detail_share_btn);
                    break;
                case 1://折叠
                    SHelper.vis(disDetailShare, dis_detail_user_share);
                    SHelper.gone(dis_detail_share_btn);
                    break;
            }
        } else {
            SHelper.gone(disDetailShare, dis_detail_share_btn, dis_detail_user_share);
        }
    }

    /**
     * 获取笔记信息
     */
    private void getHeaderNoteData() {
        new GetDisDetailNoteTask(this, (ITaskCallbackListener) result -> {
            // Called before the result is checked, so the refresh indicator stops even when the
            // note is missing.
            smartRefreshLayout.finishRefresh();
            mDisDetailNoteInfo = (DisDetailNoteInfo) result;
            // A null note or a status other than 0 hides the banner, title, header body and
            // comment section. Returning here also leaves the like and comment counts as they
            // were.
            if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo) || mDisDetailNoteInfo.getStatus() != 0) {
                SHelper.gone(bannerLayout, dis_title_layout, dis_detail_header_layout, dis_detail_comment_layout);
                return;
            }
            SHelper.vis(bannerLayout, dis_title_layout, dis_detail_header_layout, dis_detail_comment_layout);
            //banner轮播设置
            disBannerController = new DisBannerController(this, mDisDetailNoteInfo, bannerLayout, headView);
            loadDisDetailHeadInfo(mDisDetailNoteInfo);
            // Always sets the expanded share layout after a load, whatever state the app bar is
            // in.
            setShareBtnStatus(mDisDetailNoteInfo, 0);
            // The liked state sets both like images. Only the expanded count text changes color.
            if (mDisDetailNoteInfo.isThumbUp()) {
                //喜欢
                dis_detail_like_image.setImageResource(R.mipmap.icon_liked);
                dis_detail_user_like_image.setImageResource(R.mipmap.icon_liked);
                dis_detail_like_count.setTextColor(ContextCompat.getColor(this, R.color.login_red));
            } else {
                //不喜欢
                dis_detail_like_image.setImageResource(R.mipmap.icon_like_gray);
                dis_detail_user_like_image.setImageResource(R.mipmap.icon_like_black);
                dis_detail_like_count.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            }
            // A count of 0 hides the expanded like count instead of showing "0".
            if (mDisDetailNoteInfo.getThumbsNum() > 0) {
                SHelper.vis(dis_detail_like_count);
                dis_detail_like_count.setText(ConverterUtils.toString(mDisDetailNoteInfo.getThumbsNum()));
            } else {
                SHelper.gone(dis_detail_like_count);
            }
            // setCommentNumber uses this count to decide whether the view-all link shows and how
            // the number is written.
            int commentNumber = ConverterUtils.toInt(mDisDetailNoteInfo.getCommentNumber());
            setCommentNumber(commentNumber);
        }).execute(noteId);
    }

    /**
     * 获取笔记评论信息
     */
    private void getNoteCommentData() {
        new GetNoteCommentTask(this, (ITaskCallbackListener) result -> {
            NoteComment noteComment = (NoteComment) result;
            // A null result and an empty comment list both hide the preview list. The adapter
            // keeps its previous data while the list is hidden.
            if (Preconditions.isNullOrEmpty(noteComment)) {
                SHelper.gone(comment_recyclerView);
                return;
            }
            if (Preconditions.isNullOrEmpty(noteComment.getContent())) {
                SHelper.gone(comment_recyclerView);
                return;
            }
            SHelper.vis(comment_recyclerView);
            commentAdapter.setNewData(noteComment.getContent());
        }).execute(noteId, "0", "2");
    }

    /**
     * 获取相关笔记
     *
     * @param isFreshen
     */
    private void getDisDetailNoteListData(boolean isFreshen) {
        // Reset before the request so the first page, index "0", is sent.
        if (isFreshen) page = 0;
        new GetDetailNotesListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                discoveryBean = (DiscoveryBean) result;
                // An empty result stops load-more. The empty view is set only when page is still
                // 0, meaning no related notes have loaded at all.
                if (Preconditions.isNullOrEmpty(discoveryBean) || Preconditions.isNullOrEmpty(discoveryBean.getContent())) {
                    disDetailAdapter.loadMoreEnd();
                    if (page == 0) {
                        disDetailAdapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
                    }
                    return;
                }
                // setData increments page and decides whether more pages remain.
                setData(isFreshen, discoveryBean.getContent());
            }
        }).execute(ConverterUtils.toString(page));
    }

    /**
     * click点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dis_detail_comment_btn:
                // The code continues only when showIsLoginDialog returns true. The same check runs
                // again when the comment is confirmed, so the login state is tested both when the
                // dialog opens and when it sends.
                if (BaseUserUtils.showIsLoginDialog(this)) {
                    CommentDialog commentDialog = new CommentDialog(this, getString(R.string.note_comment_hint));
                    commentDialog.show();
                    commentDialog.setOnClickListener((isConfirmed, content) -> {
                        if (isConfirmed) {
                            if (!BaseUserUtils.showIsLoginDialog(DisDetailActivity.this)) {
                                return;
                            }
                            //发表评论
                            sendNewComment(content);
                        }
                    });
                }
                break;
            // Request code 100 matches onActivityResult, which reloads the note and comments
            // whatever result code comes back.
            case R.id.dis_detail_comment_all_layout:
                //查看全部
                startActivityForResult(new Intent(this, AllCommentActivity.class)
                        .putExtra("noteId", noteId)
                        .putExtra("noteNumber", mDisDetailNoteInfo.getCommentNumber()), 100);
                break;
        }
    }

    /**
     * 设置评论条数
     *
     * @param commentNumber
     */
    private void setCommentNumber(int commentNumber) {
        // The view-all link appears only above 2 comments. Above 999 the comm_app_add string is
        // added after the number: 1500 shows "1500" followed by that string, while 999 shows "999"
        // alone.
        if (commentNumber > 2) {
            SHelper.vis(dis_detail_comment_all_layout);
        } else {
            SHelper.gone(dis_detail_comment_all_layout);
        }
        if (commentNumber > 999) {
            dis_detail_comment_number.setText(ConverterUtils.toString(commentNumber) + getString(R.string.comm_app_add));
            dis_detail_comment_number2.setText(ConverterUtils.toString(commentNumber) + getString(R.string.comm_app_add));
        } else {
            dis_detail_comment_number.setText(ConverterUtils.toString(commentNumber));
            dis_detail_comment_number2.setText(ConverterUtils.toString(commentNumber));
        }
    }

    /**
     * 评论列表模块点击事件
     *
     * @param status
     * @param type
     * @param commentAdapter
     * @param contentBean
     */
    @Override
    public void onClick(int status, int type, DisDetailCommentReplyAdapter commentAdapter, NoteComment.ContentBean contentBean) {
        // status 0 deletes the top-level comment after confirmation; status 1 opens a reply dialog
        // addressed to the comment's author.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            switch (status) {
                case 0:
                    //删除评论
                    ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(this, getString(R.string.note_delete_comment), getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
                    confirmAlertDialog.show();
                    confirmAlertDialog.setOnClickListener(isSure -> {
                        if (isSure) {
                            deleteComment(contentBean.getId());
                        }
                    });
                    break;
                case 1:
                    //回复评论
                    CommentDialog commentDialog = new CommentDialog(this, getString(R.string.note_comment_reply_hint) + contentBean.getPostUserName() + getString(R.string.note_comment_colon));
                    commentDialog.show();
                    commentDialog.setOnClickListener((isConfirmed, content) -> {
                        if (isConfirmed) {
                            //发表评论
                            sendReplyComment(content, contentBean.getId(), "");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 回复评论列表模块点击事件
     *
     * @param status
     * @param parentPosition
     * @param position
     * @param commentAdapter
     * @param contentBean
     * @param replyBean
     */
    @Override
    public void onClick(int status, int parentPosition, int position, DisDetailCommentReplyAdapter commentAdapter, NoteComment.ContentBean contentBean, NoteComment.ContentBean.ReplyBean replyBean) {
        // Same dispatch as the comment overload, but it acts on replyBean: status 0 deletes the
        // reply and status 1 answers its user.
        if (BaseUserUtils.showIsLoginDialog(this)) {
            switch (status) {
                case 0:
                    //删除评论
                    ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(this, getString(R.string.note_delete_comment), getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
                    confirmAlertDialog.show();
                    confirmAlertDialog.setOnClickListener(isSure -> {
                        if (isSure) {
                            // A reply is deleted by its own id through DeleteReplyCommentTask, not
                            // through the comment-deletion task.
                            deleteReplyComment(replyBean.getId());
                        }
                    });
                    break;
                case 1:
                    //回复评论
                    CommentDialog commentDialog = new CommentDialog(this, getString(R.string.note_comment_reply_hint) + replyBean.getTellUserName());
                    commentDialog.show();
                    commentDialog.setOnClickListener((isConfirmed, content) -> {
                        if (isConfirmed) {
                            //发表评论
                            sendReplyComment(content, contentBean.getId(), replyBean.getId());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 删除笔记评论
     *
     * @param commentId
     */
    private void deleteComment(String commentId) {
        new DeleteNoteCommentTask(this, (ITaskCallbackListener) result -> {
            BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;
            // A result of "success" reloads the note, which holds the comment count, and the
            // comment preview. Any other result shows the server's message.
            if (baseResponseInfo.getResult().equals("success")) {
                getHeaderNoteData();
                getNoteCommentData();
            } else {
                WpToast.l(this, baseResponseInfo.getMessage());
            }
        }).execute(commentId);
    }

    /**
     * 删除笔记回复评论
     *
     * @param replyId
     */
    private void deleteReplyComment(String replyId) {
        new DeleteReplyCommentTask(this, (ITaskCallbackListener) result -> {
            BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;
            // Handled the same way as deleteComment: success reloads the note and the comments,
            // otherwise the server message is shown.
            if (baseResponseInfo.getResult().equals("success")) {
                getHeaderNoteData();
                getNoteCommentData();
            } else {
                WpToast.l(this, baseResponseInfo.getMessage());
            }
        }).execute(replyId);
    }

    /**
     * 发布消息
     *
     * @param content
     */
    @SuppressLint("CheckResult")
    private void sendNewComment(String content) {
        NoteNewComment newRelease = new NoteNewComment();
        newRelease.setNoteId(noteId);
        // Read again at send time because the user may have logged in after initData first stored
        // userId.
        userId = ConverterUtils.toString(BaseSpUtils.getInstance().getUserId(this));
        newRelease.setNoteUserId(userId);
        newRelease.setContent(content);

        Observable observable = HttpRxObservable.getObservable(ApiUtils.getApi(this, DiscoveryApi.class).releaseNoteComment(new JsonBody(newRelease)));

        // Success reloads the note, for its comment count, and the comment preview. Failures go
        // through ApiException.handleException, and its message is shown as a toast.
        new RxLoadingWrapper<BaseResponseInfo>(this, false)
                .execute(observable)
                .subscribe(baseResponseInfo -> {
                    //刷新数据
                    getHeaderNoteData();
                    getNoteCommentData();
                }, throwable -> {
                    ApiException.ResponseThrowable apiException = ApiException.handleException(throwable);
                    WpToast.l(this, apiException.message);
                });
    }

    /**
     * 发布回复消息
     *
     * @param content
     * @param commentId
     * @param replyId
     */
    @SuppressLint("CheckResult")
    private void sendReplyComment(String content, String commentId, String replyId) {
        NoteReplyComment newRelease = new NoteReplyComment();
        newRelease.setCommentId(commentId);
        newRelease.setReplyId(replyId);
        newRelease.setContent(content);

        Observable observable = HttpRxObservable.getObservable(ApiUtils.getApi(this, DiscoveryApi.class).replyNoteComment(new JsonBody(newRelease)));

        // The reply response body is ignored apart from starting the reload. Any error shows a
        // fixed reply-failed string instead of the server's message.
        new RxLoadingWrapper<NoteComment.ContentBean.ReplyBean>(this, false)
                .execute(observable)
                .subscribe(baseResponseInfo -> {
                    //刷新数据
                    getHeaderNoteData();
                    getNoteCommentData();
                }, throwable -> {
                    WpToast.l(this, getString(R.string.note_comment_reply_error));
                });
    }

    /**
     * 笔记详情增加访问量
     */
    private void addPageViewData() {
        // Called only to record the view; the callback does nothing with the result.
        new AddPageViewTask(this, result -> {

        }).execute(noteId);
    }

    /**
     * 返回键
     */
    @OnClick({R.id.dis_detail_back_btn})
    public void backClick() {
        // Toolbar back button; finish closes this note screen.
        finish();
    }

    /**
     * 返回按钮
     */
    @OnClick({R.id.dis_detail_user_back_left})
    public void backClickBtn() {
        // Back button in the collapsed title bar; it behaves the same as backClick.
        finish();
    }

    /**
     * 分享
     */
    @OnClick({R.id.dis_detail_share_btn})
    public void shareClick() {
        // The share dialog needs the loaded note for its image, text and author, so nothing opens
        // before the note request returns.
        if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo)) {
            return;
        }
        showShareNoteDetailPop();
    }

    /**
     * 分享
     */
    @OnClick({R.id.dis_detail_user_share})
    public void shareClickBtn() {
        if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo)) {
            return;
        }
        showShareNoteDetailPop();
    }

    /**
     * 喜欢点击事件
     */
    @OnClick({R.id.dis_detail_like_layout})
    public void likeClick() {
        likeLayoutClick();
    }

    /**
     * 喜欢点击事件
     */
    @OnClick({R.id.dis_detail_user_like_layout})
    public void likeUserClick() {
        likeLayoutClick();
    }

    /**
     * 喜欢事件
     */
    private void likeLayoutClick() {
        // The login check comes before the loaded-note check. The current isThumbUp value then
        // decides between unliking and liking, and NoteUtils receives both sets of like images and
        // counts.
        if (!BaseUserUtils.showIsLoginDialog(this)) {
            return;
        }
        if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo)) {
            return;
        }
        if (mDisDetailNoteInfo.isThumbUp()) {
            //已经喜欢
            NoteUtils.cancelLikeNote(mDisDetailNoteInfo, this, noteId, dis_detail_like_image, dis_detail_user_like_image, dis_detail_like_count, dis_detail_user_like_count);
        } else {
            NoteUtils.likeNote(mDisDetailNoteInfo, this, noteId, dis_detail_like_image, dis_detail_user_like_image, dis_detail_like_count, dis_detail_user_like_count);
        }
    }

    /**
     * 获取微信小程序二维码
     */
    private void getWxShareCode(String noteId) {
        new GetWxShareCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // Stores the result as a String for the poster. A new value replaces the old one
                // each time handleIntent runs.
                codeImage = (String) result;
            }
        }).execute("page=pages/seeHere/pages/noteInfo/noteInfo", "&scene=id::" + noteId);
    }

    /**
     * 展示笔记分享Pop层
     */
    private void showShareNoteDetailPop() {
        ShareInfo shareInfo = new ShareInfo();
        ShareWXDialog dialog = new ShareWXDialog(this, true);
        dialog.show();
        dialog.setOnClickListener(is -> {
            try {
                // Uses the first cover's url of the first resource when a cover list exists, and
                // otherwise that resource's own url. If any exception is thrown, such as for an
                // empty resource list, the toast is shown and shareImagePath keeps whatever it
                // held before.
                if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo.getNoteResourceList().get(0).getCoverResource())) {
                    shareImagePath = mDisDetailNoteInfo.getNoteResourceList().get(0).getUrl();
                } else {
                    shareImagePath = mDisDetailNoteInfo.getNoteResourceList().get(0).getCoverResource().get(0).getUrl();
                }
            } catch (Exception e) {
                WpToast.l(this, getString(R.string.share_note_no_cover));
            }
            // true shares a mini-program card whose link carries the note id. false builds a
            // poster from the image, note text, author name and codeImage.
            if (is) {
                shareInfo.setLink("pages/seeHere/pages/noteInfo/noteInfo?id=" + noteId);
                shareInfo.setSubject(getString(R.string.share_note_title));
                shareInfo.setImageUrl(shareImagePath);
                ShareApi.getInstance().shareWeiXinSmallRoutine(this, shareInfo);
            } else {
                //生成分享海报
                new ShareDisDialog(this, shareImagePath, mDisDetailNoteInfo.getContent(), mDisDetailNoteInfo.getUserName(), codeImage).showGoodsSharePopUp(recyclerView);
            }
        });
    }

    /**
     * 笔记条目点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // dataType 0 opens another note in a new DisDetailActivity, and 1 opens the goods detail
        // route with the item's goods id, title and id. finish runs in every case, so this screen
        // is replaced rather than stacked.
        contentBean = disDetailAdapter.getItem(position);
        if (contentBean.getDataType() == 0) {
            startActivity(new Intent(this, DisDetailActivity.class)
                    .putExtra("noteId", contentBean.getId()));
        } else if (contentBean.getDataType() == 1) {
            ARouter.getInstance().build("/moduleShopping/goodDetailExamineActivity")
                    .withString("goodsId", contentBean.getGoodsId())
                    .withString("title", contentBean.getTitle())
                    .withString("reportId", contentBean.getId())
                    .navigation();
        }
        finish();
    }


    /**
     * 接收事件传递的Event
     *
     * @param event
     */
    @Override
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {

        // Tag 4022 marks the last-clicked related note as liked and adds one to its count; 4023
        // clears the flag and subtracts one. Any other tag only refreshes the adapter.
        switch (event.tag) {

            case 4022:
                contentBean.setThumbUp(true);
                int num = contentBean.getThumbsNum() + 1;
                contentBean.setThumbsNum(num);
                break;

            case 4023:
                contentBean.setThumbUp(false);
                num = contentBean.getThumbsNum() - 1;
                contentBean.setThumbsNum(num);
                break;
        }
        //更新adapter
        disDetailAdapter.notifyDataSetChanged();

    }

    /**
     * 头部信息加载
     *
     * @param mDisDetailNoteInfo
     */
    private void loadDisDetailHeadInfo(DisDetailNoteInfo mDisDetailNoteInfo) {
        // Empty note text hides the expandable text view.
        if (!Preconditions.isNullOrEmpty(mDisDetailNoteInfo.getContent())) {
            disDetailExpandableTextView.setText(mDisDetailNoteInfo.getContent());
        } else {
            SHelper.gone(disDetailExpandableTextView);
        }
        disDetailName.setText(mDisDetailNoteInfo.getUserName());
        dis_detail_user_name.setText(mDisDetailNoteInfo.getUserName());
        // A missing view count, or one that parses to 0, hides both view-count layouts. Returning
        // at that point also skips the time, author icon and comment-avatar steps below.
        if (!Preconditions.isNullOrEmpty(mDisDetailNoteInfo.getViewNumber())) {
            String viewNumber = mDisDetailNoteInfo.getViewNumber();
            if (ConverterUtils.toInt(viewNumber) == 0) {
                //不做处理
                SHelper.gone(disDetailBrowseLayout, dis_detail_user_browse_layout);
                return;
            } else {
                showViewNumber(mDisDetailNoteInfo.getViewNumber());
                SHelper.vis(disDetailBrowseLayout, dis_detail_user_browse_layout);
            }
        } else {
            SHelper.gone(disDetailBrowseLayout, dis_detail_user_browse_layout);
        }
        disDetailTime.setText(mDisDetailNoteInfo.getUpdateTimeStr());
        dis_detail_user_time.setText(mDisDetailNoteInfo.getUpdateTimeStr());
        //head icon
        if (Preconditions.isNullOrEmpty(mDisDetailNoteInfo.getUserIcon())) {
            disDetailIcon.setImageResource(R.mipmap.icon_user);
            dis_detail_user_icon.setImageResource(R.mipmap.icon_user);
        } else {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, disDetailIcon, mDisDetailNoteInfo.getUserIcon());
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, dis_detail_user_icon, mDisDetailNoteInfo.getUserIcon());
        }
        //self
        if (BaseUserUtils.getIsLogin(this)) {
            LoginBaseInfo baseInfo = BaseSpUtils.getInstance().getUserBaseInfo(this);
            if (Preconditions.isNullOrEmpty(baseInfo)) {
                //默认展示图
                dis_detail_comment_user_icon.setImageResource(R.mipmap.icon_user);
                return;
            }
            if (Preconditions.isNullOrEmpty(baseInfo.getIcon())) {
                dis_detail_comment_user_icon.setImageResource(R.mipmap.icon_user);
                return;
            }
            BaseImageLoaderUtils.getInstance().loadDefaltImage(this, dis_detail_comment_user_icon, baseInfo.getIcon());
        } else {
            dis_detail_comment_user_icon.setImageResource(R.mipmap.icon_user);
        }
    }

    /**
     * 设置浏览数量
     *
     * @param viewNumber
     */
    private void showViewNumber(String viewNumber) {
        // Examples: 850 goes through roundByScale. 2500 becomes 2500 / 1000 = 2.5, formatted to
        // one decimal and followed by comm_app_k. 25000 becomes 25000 / 10000 = 2.5, followed by
        // comm_app_w.
        double viewNum = ConverterUtils.toDouble(viewNumber);
        if (viewNum <= 999) {
            disDetailBrowse.setText(CharacterUtils.roundByScale(viewNum));
            dis_detail_user_browse.setText(CharacterUtils.roundByScale(viewNum));
        } else if (viewNum >= 1000 && viewNum < 10000) {
            //小于1万大于1千
            disDetailBrowse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(viewNum / 1000), 1) + getString(R.string.comm_app_k));
            dis_detail_user_browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(viewNum / 1000), 1) + getString(R.string.comm_app_k));
        } else if (viewNum >= 9999) {
            disDetailBrowse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(viewNum / 10000), 1) + getString(R.string.comm_app_w));
            dis_detail_user_browse.setText(CharacterUtils.formatDecimal(ConverterUtils.toString(viewNum / 10000), 1) + getString(R.string.comm_app_w));
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Incremented first, so page equals the number of pages loaded when it is compared with
        // the total.
        page++;
        if (isRefresh) {
            disDetailAdapter.setNewData(data);
        } else {
            disDetailAdapter.addData(data);
        }
        // When the loaded page count reaches getTotalPages, load-more stops; otherwise the adapter
        // is told it may ask for the next page.
        if (discoveryBean.getTotalPages() <= page) {
            disDetailAdapter.loadMoreEnd();
        } else {
            disDetailAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onBackPressed() {
        // The banner controller is told about the back press first. backFromWindowFull then leaves
        // full-screen video and uses up the press when it returns true.
        if (!Preconditions.isNullOrEmpty(disBannerController)) {
            disBannerController.onBackPressed();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner controller exists only after a successful note load, so these forwards do
        // nothing before that.
        if (!Preconditions.isNullOrEmpty(disBannerController)) {
            disBannerController.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Preconditions.isNullOrEmpty(disBannerController)) {
            disBannerController.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Preconditions.isNullOrEmpty(disBannerController)) {
            disBannerController.onDestroy();
        }
        // Undoes the EventBus registration from initView and the RxBus subscription from
        // registerLoginByRxBus.
        EventBus.getDefault().unregister(this);
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObservable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!Preconditions.isNullOrEmpty(disBannerController)) {
            disBannerController.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from the view-all link. Comments may have changed on that screen, so
        // the note and comments reload.
        if (requestCode == 100) {
            //刷新数据
            getHeaderNoteData();
            getNoteCommentData();
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter is created; the screen's data comes from the task classes and direct
        // Retrofit calls.
        return null;
    }

    /**
     * 监听登录成功
     */
    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // Each login event reloads the note and comments, so like state and login-dependent
        // avatars follow the new user. Errors on this stream are ignored.
        toLoginRxBusObservable = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObservable.subscribe((t) -> {
            //刷新数据
            getHeaderNoteData();
            getNoteCommentData();
        }, throwable -> {
        });
    }

}
