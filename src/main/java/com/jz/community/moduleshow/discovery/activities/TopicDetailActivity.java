/*
 * Shows one topic: a header with the topic title and its HTML body in a WebView, two tabs that
 * switch between two note listings, and a two-column grid of notes with pull-to-refresh and paged
 * load-more. initView sets up the adapter and asks TopicPresenter for the topic detail, the user's
 * submission state and the first page of notes. The presenter answers through the TopicView.View
 * callbacks. The fields page, dataType and mIsRefresh link each request made in getTopNotesList to
 * how its reply is applied in setDataList, so a request must set them before its reply arrives.
 * The post button acts on the status worked out in setUserState, and the share button uses the
 * header data plus a share code fetched at start-up.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.task.GetWxShareCodeTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTimer;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.BaseX5WebViewUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.widget.ShareWXDialog;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.R2;
import com.jz.community.moduleshow.discovery.adapter.TopicAdapter;
import com.jz.community.moduleshow.discovery.bean.TopicDetailBean;
import com.jz.community.moduleshow.discovery.bean.TopicStateBean;
import com.jz.community.moduleshow.discovery.disDetail.ui.DisDetailActivity;
import com.jz.community.moduleshow.discovery.disDetail.ui.ShareDisDialog;
import com.jz.community.moduleshow.discovery.presenter.TopicPresenter;
import com.jz.community.moduleshow.discovery.utils.NoteUtils;
import com.jz.community.moduleshow.discovery.utils.PhotoSharedPreferences;
import com.jz.community.moduleshow.discovery.view.TopicView;
import com.jz.community.sharesdk.share.ShareApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Registered with ARouter under this route so other modules can open it by path; callers pass the
 * topic id in the "topicId" intent extra.
 */
@Route(path = "/moduleShow/TopicDetailActivity")
public class TopicDetailActivity extends BaseMvpActivity<TopicView.View, TopicPresenter> implements TopicView.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.topic_titleToolbar)
    Toolbar topicTitleToolbar;
    @BindView(R2.id.topic_recyclerView)
    RecyclerView topicRecyclerView;
    @BindView(R2.id.topic_refresh)
    SmartRefreshLayout topicRefresh;
    @BindView(R2.id.button_talk)
    ImageView buttonTalk;
    /**
     * Read once from the intent in initView and reused for every request, the share code and the
     * share links.
     */
    private String topicId;
    /**
     * Stays null until showTopicDetail runs; the share, post and WebView paths all read it, and
     * the share and post paths return early while it is null.
     */
    private TopicDetailBean topicDetailBean;
    private String noteId;
    /**
     * Zero-based index of the next page to request; reset to 0 on refresh or tab switch and
     * advanced by one in setDataList after each page is applied.
     */
    private int page = 0;
    /**
     * Both tab labels and both hint views are only assigned in setHeadView, so setTabState can
     * only run after the header exists; it is called only from the header's own click listeners.
     */
    private TextView topTopicTextView;
    private TextView newTopicTextView;
    /**
     * Holds only the most recent page's content, not the accumulated list; the adapter keeps the
     * full list.
     */
    private List<DiscoveryBean.ContentBean> dataList;
    private TopicAdapter adapter;
    /**
     * Set by getTopNotesList and read later when the reply arrives, to choose between replacing
     * the grid and appending to it; one flag serves every request.
     */
    private boolean mIsRefresh;
    /**
     * The last grid item the user opened; the EventBus handler updates this same object when the
     * detail screen reports a change.
     */
    private DiscoveryBean.ContentBean contentBean;
    //0：top状态下的接口，1：new状态下的接口
    private int dataType = 0;
    /**
     * Becomes true after the first tap on the expand control and is never reset, so from then on
     * every tab switch shrinks the WebView back to its fixed height.
     */
    private boolean isExpand = false;
    private TextView topHint;
    private TextView newHint;
    /**
     * True once setUserState has delivered an answer; while false, onResume asks for the state
     * again.
     */
    private boolean isRequest = false;
    /**
     * Fixed to "1" in initView and sent with every note-list request.
     */
    private String auditStatus;
    /**
     * 0, 1 or 2 from setUserState, or 3 when the state list is empty. Before any answer it keeps
     * Java's default 0, which the post button treats as a submission under review.
     */
    private int status;
    /**
     * Filled in by the share-code task; stays null until that task completes and is passed to the
     * share dialog as it is.
     */
    private String codeImage;

    @Override
    public Context getContext() {
        return TopicDetailActivity.this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected TopicPresenter createPresenter() {
        return  new TopicPresenter(this);

    }

    /**
     * The order matters: EventBus is registered before any request, and the adapter, listeners and
     * layout manager are attached before the first reply can arrive.
     */
    @Override
    protected void initView() {
        super.initView();
        //增加到数组
        NoteUtils.addActivityList(this);
        EventBus.getDefault().register(this);
        //透明状态栏
        setImmersionBar(topicTitleToolbar);
        //获取topicId
        topicId = getIntent().getStringExtra("topicId");
        //规定没有NoteId
        noteId = "";
        //0审核中，1审核通过，2审核不通过
        auditStatus = "1";
        titleName.setText("热门话题");
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.icon_share_black);
        //获取数据
        topicRefresh.setOnRefreshListener(this);
        // dataList is still null here; the grid is filled later by setNewData or addData.
        adapter = new TopicAdapter(this, dataList);
        // Load-more stays off until the first page is applied, so an empty grid does not ask for
        // page 1 straight away.
        adapter.setEnableLoadMore(false);
        // Two columns; the header and footer views are added to this same grid.
        topicRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnLoadMoreListener(this, topicRecyclerView);
        adapter.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(adapter);
        //话题详情
        if (!Preconditions.isNullOrEmpty(topicId)) {
            mPresenter.getTopicDetail(topicId, false);
            //用户是否登录
            if (!BaseSpUtils.getInstance().getIsLogin(getContext())) {
                buttonTalk.setVisibility(View.VISIBLE);
                isRequest = false;
            } else {
                mPresenter.getTopicState(topicId, false);
            }
        }
        // First load: a replace (refresh true) with a loading indicator, for subject type 0, which
        // matches the starting dataType.
        getTopNotesList(true, true, 0);
        getWxShareCode(topicId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Kept in a field so later thumbs-up events can update the same item.
        contentBean = adapter.getItem(position);
        startActivity(new Intent(this, DisDetailActivity.class).putExtra("noteId", contentBean.getId()));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Events are ignored until an item has been opened from this screen.
        if (Preconditions.isNullOrEmpty(contentBean)) {
            return;
        }
        // Tag 4024 sets the item as thumbed-up and adds one to its count (7 becomes 8); tag 4026
        // clears it and subtracts one. Any other tag changes nothing, but the adapter is still
        // refreshed.
        if (event.tag == 4024) {
            contentBean.setThumbUp(true);
            int count = contentBean.getThumbsNum();
            count++;
            contentBean.setThumbsNum(count);

        } else if (event.tag == 4026) {

            contentBean.setThumbUp(false);
            int count = contentBean.getThumbsNum();
            count--;
            contentBean.setThumbsNum(count);
        }
        // The item's position is not stored, so the whole adapter is redrawn.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Image loading is paused while the list moves and resumed only at state 0, RecyclerView's
        // idle state, so Glide does not start loads during a fling.
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 0) {
                    Glide.with(TopicDetailActivity.this).resumeRequests();
                } else {
                    Glide.with(TopicDetailActivity.this).pauseRequests();
                }
            }
        });
    }

    /**
     * Type 0 selects the first listing and type 1 the second. Each case restyles the tabs, stores
     * dataType for later load-more and refresh calls, resets page, and reloads as a replace with
     * no loading indicator.
     */
    private void setTabState(int type) {
        switch (type) {
            case 0:
                topTopicTextView.setTextColor(Color.parseColor("#F52D36"));
                newTopicTextView.setTextColor(Color.parseColor("#333333"));
                topHint.setVisibility(View.VISIBLE);
                newHint.setVisibility(View.GONE);
                //获取所有的note，是否审核
                dataType = 0;
                page = 0;
                getTopNotesList(true, false, 0);
                // Adapter position 0 is the header, so position 1 is the first note in the grid.
                topicRecyclerView.smoothScrollToPosition(1);
                break;
            case 1:
                //切换颜色
                //切换后面的点状态
                topHint.setVisibility(View.GONE);
                newHint.setVisibility(View.VISIBLE);
                topTopicTextView.setTextColor(Color.parseColor("#333333"));
                newTopicTextView.setTextColor(Color.parseColor("#F52D36"));
                dataType = 1;
                page = 0;
                getTopNotesList(true, false, 1);
                topicRecyclerView.smoothScrollToPosition(1);
                break;
        }
    }


    /**
     * page was already advanced by the previous reply, so this asks for the next page of the
     * current tab and appends it (refresh false).
     */
    @Override
    public void onLoadMoreRequested() {
        if (dataType == 0) {
            getTopNotesList(false, false, 0);
        } else {
            getTopNotesList(false, false, 1);
        }
    }

    /**
     * Load-more is turned off while page 0 reloads, so a scroll to the bottom cannot request a
     * stale page. The user state is refreshed too, but the topic detail is not.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        adapter.setEnableLoadMore(false);
        if (dataType == 0) {
            getTopNotesList(true, false, 0);

        } else {
            getTopNotesList(true, false, 1);
        }
        mPresenter.getTopicState(topicId, false);
    }

    /**
     * Sends page and subject type as strings, along with the topic id, the fixed audit status and
     * an empty fifth argument. mIsRefresh is stored here because the reply callbacks receive no
     * flag of their own.
     */
    private void getTopNotesList(boolean refresh, boolean showLoading, int subjectType) {
        mIsRefresh = refresh;
        mPresenter.getNoteMessage(
                ConverterUtils.toString(page),
                ConverterUtils.toString(subjectType),
                topicId,
                auditStatus,
                "",
                showLoading
        );
    }

    private void loadData(boolean refresh, DiscoveryBean messageBean) {
        // Replaces dataList with this page only.
        dataList = messageBean.getContent();
        setDataList(refresh, dataList, messageBean);
    }

    /**
     * page is increased before the check, so it equals the number of pages loaded. With totalPages
     * 3, the third reply makes page 3, and 3 <= 3 ends load-more; after the second, 2 < 3 keeps it
     * open. Removing the footers first clears any no-data view left by an earlier empty reply.
     */
    private void setDataList(boolean refresh, List<DiscoveryBean.ContentBean> messageList, DiscoveryBean messageBean) {
        page = page + 1;
        adapter.removeAllFooterView();
        if (refresh) {
            adapter.setNewData(messageList);
        } else {
            adapter.addData(messageList);
        }
        if (messageBean.getTotalPages() <= page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * getTopicDetail is only requested from initView, so the header is added once. Building it
     * also loads the WebView body from this bean.
     */
    @Override
    public void showTopicDetail(TopicDetailBean topicMessageBean) {
        if (!Preconditions.isNullOrEmpty(topicMessageBean)) {
            topicDetailBean = topicMessageBean;
            adapter.addHeaderView(setHeadView());
        }
    }


    /**
     * A non-empty reply for page 0 (the first page after start, refresh or tab switch) is applied
     * after a 500 ms RxTimer delay; later pages are applied at once. Both paths end the refresh
     * animation before loading the data.
     */
    @Override
    public void showTopNoteMessage(DiscoveryBean discoveryBean) {
        //第一次
        if (!Preconditions.isNullOrEmpty(discoveryBean) && !Preconditions.isNullOrEmpty(discoveryBean.getContent()) && discoveryBean.getContent().size() > 0) {
            // The delayed callback reads mIsRefresh and the adapter when the timer fires, not when
            // the reply arrived.
            if (page == 0) {
                RxTimer.getInstance().excuteTask(500, new RxTimer.DoAction() {
                    @Override
                    public void action(long number) {
                        topicRefresh.finishRefresh();
                        loadData(mIsRefresh, discoveryBean);
                        adapter.notifyDataSetChanged();
                    }
                });

            } else {
                topicRefresh.finishRefresh();
                loadData(mIsRefresh, discoveryBean);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty or null reply also waits 500 ms. It then empties the grid only for a
            // refresh, so an empty load-more page keeps the items already shown, and in both cases
            // it puts the no-data view in as the footer.
            RxTimer.getInstance().excuteTask(500, new RxTimer.DoAction() {
                @Override
                public void action(long number) {
                    topicRefresh.finishRefresh();
                    topicRecyclerView.setAdapter(adapter);
                    if (mIsRefresh) {
                        adapter.setNewData(null);
                    }
                    adapter.removeAllFooterView();
                    adapter.setFooterView(noDataView(topicRecyclerView), 1);
                }
            });
        }
    }


    /**
     * Same job as showTopNoteMessage but with no delay. Here a non-empty reply is only checked
     * with isNullOrEmpty, with no separate size check.
     */
    @Override
    public void showNewNote(DiscoveryBean discoveryBeanNew) {
        if (!Preconditions.isNullOrEmpty(discoveryBeanNew) && !Preconditions.isNullOrEmpty(discoveryBeanNew.getContent())) {
            topicRecyclerView.setAdapter(adapter);
            topicRefresh.finishRefresh();
            loadData(mIsRefresh, discoveryBeanNew);
        } else {
            topicRefresh.finishRefresh();
            topicRecyclerView.setAdapter(adapter);
            if (mIsRefresh) {
                adapter.setNewData(null);
            }
            adapter.setFooterView(noDataView(topicRecyclerView));
        }
    }

    /**
     * Scans the entries in order. The first entry whose status text contains "2" gives 2, and the
     * first that contains "0" gives 0, each ending the scan; any other entry sets 1 and the scan
     * goes on. For example, ["1","0","2"] gives 0, because the loop stops at index 1 before it
     * reaches the "2". A null or empty list gives 3.
     */
    @Override
    public void setUserState(List<TopicStateBean> message) {
        isRequest = true;
        if (!Preconditions.isNullOrEmpty(message)) {
            for (int i = 0; i < message.size(); i++) {
                if (ConverterUtils.toString(message.get(i).getAuditStatus()).contains("2")) {
                    status = 2;
                    break;
                } else if (ConverterUtils.toString(message.get(i).getAuditStatus()).contains("0")) {
                    status = 0;
                    break;
                } else {
                    status = 1;
                }
            }
        } else {
            status = 3;
        }
    }

    /**
     * Leaves isRequest false, so the next onResume asks for the state again.
     */
    @Override
    public void getUserStateFail(String msg, int errorCode) {

    }

    @OnClick({R2.id.title_new_back_left, R2.id.title_right_iv, R2.id.button_talk})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_new_back_left) {
            finish();
        } else if (view.getId() == R.id.title_right_iv) {
            // Both checks are needed because the share dialog reads the first cover image and the
            // title.
            if (Preconditions.isNullOrEmpty(topicDetailBean)) {
                return;
            }
            if (Preconditions.isNullOrEmpty(topicDetailBean.getCoverList())) {
                return;
            }
            showShareNoteDetailPop();
        } else if (view.getId() == R.id.button_talk) {
            // For a logged-in user, status 3 and status 1 both allow a new post, 0 shows the
            // under-review message, and 2 or any other value shows the rejection message.
            if (BaseUserUtils.getIsLogin(this)) {
                if (status == 3) {
                    // A non-empty saved photo list blocks a new post and shows the upload tip
                    // instead.
                    if (!Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                        WpToast.l(this, getString(R.string.upload_note_tips));
                    } else {
                        toReleaseNote();
                    }
                } else if (status == 0) {
                    WpToast.l(getContext(), "您发布的内容还在审核中,请耐心等待");
                } else if (status == 1) {
                    if (!Preconditions.isNullOrEmpty(PhotoSharedPreferences.readJsonPhotoList())) {
                        WpToast.l(this, getString(R.string.upload_note_tips));
                    } else {
                        toReleaseNote();
                    }
                } else {
                    //审核拒绝
                    WpToast.l(this, "您发布的内容未审核通过,请前往我的笔记中编辑后再提交");
                }
            } else {
                WpToast.l(this, "你还未登录，请先登录！");
                // Opens the login screen by its ARouter route; onResume then fetches the state,
                // since isRequest is still false.
                ARouter.getInstance().build("/moduleAuthorization/login").navigation();
            }
        }
    }

    /**
     * Does nothing until the topic detail has arrived, because the release screen is given the
     * topic title. Uses request code 85.
     */
    private void toReleaseNote() {
        if (Preconditions.isNullOrEmpty(topicDetailBean)) {
            return;
        }
        startActivityForResult(new Intent(this, ReleaseNoteActivity.class).putExtra("topicId", topicId).putExtra("subjectTitle", topicDetailBean.getTitle()), 85);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the state only when the user is logged in and no answer has arrived yet, which
        // covers a return from the login screen.
        if (BaseUserUtils.getIsLogin(this)) {
            if (!isRequest) {
                mPresenter.getTopicState(topicId, false);
            }
        }
    }

    /**
     * Starts an asynchronous task with the mini-program page path and a scene parameter made from
     * the topic id. Its result is cast to String and stored in codeImage for the second share
     * option.
     */
    private void getWxShareCode(String id) {
        GetWxShareCodeTask getWxShareCodeTask = new GetWxShareCodeTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                codeImage = (String) result;
            }
        });
        String[] params = {"page=pages/seeHere/pages/hotTopic/hotTopic", "&scene=id::" + id};
        getWxShareCodeTask.execute(params);
    }


    /**
     * Only reached after onViewClicked has checked that the detail and its cover list are
     * non-empty, so get(0) below has an element. isHome true shares a mini-program link that
     * carries the topic id; false opens ShareDisDialog with the cover, titles and share code,
     * anchored to the grid.
     */
    private void showShareNoteDetailPop() {
        ShareInfo shareInfo = new ShareInfo();
        ShareWXDialog shareWXDialog = new ShareWXDialog(this, true);
        shareWXDialog.show();
        shareWXDialog.setOnClickListener(new ShareWXDialog.OnClickListener() {
            @Override
            public void onClick(boolean isHome) {
                if (isHome) {
                    //分享微信好友
                    shareInfo.setLink("pages/seeHere/pages/hotTopic/hotTopic?id=" + topicId);
                    shareInfo.setSubject(getString(R.string.share_topic_title) + ":" + topicDetailBean.getTitle());
                    shareInfo.setImageUrl(topicDetailBean.getCoverList().get(0).getUrl());
                    ShareApi.getInstance().shareWeiXinSmallRoutine(TopicDetailActivity.this, shareInfo);
                } else {
                    //分享朋友圈
                    ShareDisDialog shareNoteDialog = new ShareDisDialog(
                            TopicDetailActivity.this,
                            topicDetailBean.getCoverList().get(0).getUrl(),
                            getString(R.string.subject_share_title),
                            topicDetailBean.getTitle(),
                            topicDetailBean.getTitle(),
                            codeImage, 1);
                    shareNoteDialog.showGoodsSharePopUp(topicRecyclerView);

                }
            }
        });
    }

    /**
     * Inflated against the grid's parent so it gets layout params, but not attached (false),
     * because the adapter attaches it as a footer.
     */
    public View noDataView(RecyclerView recyclerView) {
        View view = getLayoutInflater().inflate(R.layout.layout_topic_no_data, (ViewGroup) recyclerView.getParent(), false);
        TextView noDataTv = view.findViewById(R.id.empty_tv_topic);
        noDataTv.setText(getString(R.string.topic_note_list_no_data_hint_text));
        return view;
    }


    /**
     * Must run after topicDetailBean is set, since it reads the content at the end; setHeadView
     * calls it only from showTopicDetail. Zoom is turned off overall even though the built-in
     * controls are enabled.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //该方法用于自适应webview的宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);//DOM storageAPI启用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//JS打开新窗口启用
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);//多点触摸
        webSettings.setDatabaseEnabled(true);//数据库支持
        //定位需要
        String dir = this.getContext().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);//定位
        webSettings.setGeolocationDatabasePath(dir);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Every location prompt is answered by allowing the origin without storing the
                // choice (retain false).
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Requests focus on each progress update of the page load.
                webView.requestFocus();
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        // Replaces any WebViewClient set earlier by BaseX5WebViewUtils.setWebClient with mClient.
        webView.setWebViewClient(mClient);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0：始终允许混合内容
            webView.getSettings().setMixedContentMode(0);
        }

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webVview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        //字体设置
        //SCALE_LARGEST 超大字体
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);


        // An empty body leaves the WebView blank. A null base URL is passed, and the HTML first
        // goes through getNewContent so images fit the width.
        if (!Preconditions.isNullOrEmpty(topicDetailBean.getContent())) {
            webView.loadDataWithBaseURL(null, getNewContent(topicDetailBean.getContent()), "text/html", "UTF-8", null);
        }
        // Scrolls back to the top after the header is built.
        topicRecyclerView.smoothScrollToPosition(0);
        topicRecyclerView.setHasFixedSize(true);
    }

    /**
     * Only calls the default onPageFinished.
     */
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    //Img 处理：图片宽度自适应
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document, and toString returns that
        // whole document. Every img tag gets width 100% and height auto, overriding any size it
        // had.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();

    }

    private void setWebViewHeight(RelativeLayout relativeLayout, RelativeLayout relativeLayoutExpand, WebView webView) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the WebView grows to its full content
        // height. The 12/15/12 dp margins match setWebVieExpand, so the WebView does not shift
        // when it switches between the two heights.
        int height = -2;
        RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webViewLp.height = height;
        webViewLp.setMargins(SHelper.dp2px(getContext(), 12), SHelper.dp2px(getContext(), 15), SHelper.dp2px(getContext(), 12), 0);
        webView.setLayoutParams(webViewLp);
        // Hiding the expand control means the full height stays until a tab switch shrinks it
        // again.
        relativeLayoutExpand.setVisibility(View.GONE);
    }

    private void setWebVieExpand(WebView webView, RelativeLayout relativeLayoutExpand) {
        // Fixed 262 dp height that clips the body, with the expand control shown again so the user
        // can open it.
        int adaptPxHeight = SHelper.dp2px(getContext(), 262);
        RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewLp.height = adaptPxHeight;
        webViewLp.setMargins(SHelper.dp2px(getContext(), 12), SHelper.dp2px(getContext(), 15), SHelper.dp2px(getContext(), 12), 0);
        webView.setLayoutParams(webViewLp);
        relativeLayoutExpand.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the header and stores the tab and hint views in fields for setTabState. It starts in
     * the first-tab style to match dataType 0 and sets up the WebView.
     */
    private View setHeadView() {

        View view = getLayoutInflater().inflate(R.layout.layout_topic_head_view, (ViewGroup) topicRecyclerView.getParent(), false);
        ImageView imageView = view.findViewById(R.id.iv_topic_head_img);
        TextView headContent = view.findViewById(R.id.tv_topic_head_content);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_topic_web_layout);
        WebView topicWebView = view.findViewById(R.id.topic_top_web);
        RelativeLayout relativeLayoutExpand = view.findViewById(R.id.rl_top_is_visible);
        FrameLayout topTopic = view.findViewById(R.id.ll_top_huati);
        FrameLayout newTopic = view.findViewById(R.id.ll_new_topic);
        LinearLayout headParent = view.findViewById(R.id.ll_head_parent);
        topHint = view.findViewById(R.id.tv_topic_top_hint);
        newHint = view.findViewById(R.id.tv_topic_new_hint);
        topTopicTextView = view.findViewById(R.id.tv_topic_top);
        newTopicTextView = view.findViewById(R.id.tv_most_new);

        topTopicTextView.setTextColor(Color.parseColor("#F52D36"));
        newTopicTextView.setTextColor(Color.parseColor("#333333"));
        topHint.setVisibility(View.VISIBLE);
        newHint.setVisibility(View.GONE);
        // Without a title, both the title text and its icon are hidden.
        if (!Preconditions.isNullOrEmpty(topicDetailBean.getTitle())) {
            headContent.setVisibility(View.VISIBLE);
            headContent.setText(topicDetailBean.getTitle());
            imageView.setImageResource(R.mipmap.icon_join_sub);
        } else {
            headContent.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        // Runs before initWebView, whose own clients are set afterwards.
        BaseX5WebViewUtils.setWebClient(topicWebView);
        initWebView(topicWebView);
        // The resize is posted to the WebView's queue so it runs after the current layout pass.
        relativeLayoutExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpand = true;
                topicWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        setWebViewHeight(relativeLayout, relativeLayoutExpand, topicWebView);
                    }
                });
            }
        });
        // Each tab reloads its listing and, once the body has been expanded, shrinks the WebView
        // back to 262 dp.
        topTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabState(0);
                if (isExpand) {
                    topicWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            setWebVieExpand(topicWebView, relativeLayoutExpand);
                        }
                    });
                }
            }
        });
        newTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabState(1);
                if (isExpand) {
                    topicWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            setWebVieExpand(topicWebView, relativeLayoutExpand);
                        }
                    });
                }
            }
        });

        return view;
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending 500 ms RxTimer task so it cannot touch views after destroy, and
        // unregisters the EventBus subscriber registered in initView.
        super.onDestroy();
        RxTimer.getInstance().cancelTimer();
        EventBus.getDefault().unregister(this);
    }
}
