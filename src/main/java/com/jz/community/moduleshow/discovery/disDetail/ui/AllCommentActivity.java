/*
 * Shows one note's comments as a paged list with pull-to-refresh and load-more, and lets a
 * logged-in user delete or reply to comments and to their replies. initView reads the note id and
 * comment count from the intent, then refresh calls getCommentData(true), which resets paramsPage
 * to 0. Each non-empty page goes through setData, which advances paramsPage for the next
 * load-more. Deletes and replies change the beans the adapter already holds and then redraw. Each
 * of these, and each login event from RxBus, sets isReply, so finish hands a result back to the
 * caller.
 */
package com.jz.community.moduleshow.discovery.disDetail.ui;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.basecomm.widget.CommentDialog;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.CustomLinearLayoutManager;
import com.jz.community.moduleshow.R;
import com.jz.community.moduleshow.discovery.adapter.DisDetailCommentAdapter;
import com.jz.community.moduleshow.discovery.adapter.DisDetailCommentReplyAdapter;
import com.jz.community.moduleshow.discovery.bean.NoteComment;
import com.jz.community.moduleshow.discovery.bean.NoteReplyComment;
import com.jz.community.moduleshow.discovery.disDetail.task.DeleteNoteCommentTask;
import com.jz.community.moduleshow.discovery.disDetail.task.DeleteReplyCommentTask;
import com.jz.community.moduleshow.discovery.disDetail.task.GetNoteCommentTask;
import com.jz.community.moduleshow.discovery.net.DiscoveryApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：全部评论页
 */

public class AllCommentActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DisDetailCommentAdapter.OnClickListener, DisDetailCommentAdapter.OnChildClickListener {

    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.all_comment_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.all_comment_recyclerView)
    RecyclerView recyclerView;

    private DisDetailCommentAdapter adapter;
    /**
     * Starts out holding the intent extra key; initIntentData replaces it with the value read
     * under that key, and from then on it is the note id passed to every task.
     */
    private String noteId = "noteId";
    private String noteNumber = "noteNumber";

    /**
     * Zero-based number of the next page to request. A refresh resets it, and setData increments
     * it only after a page that has content.
     */
    private int paramsPage = 0;
    /**
     * Page size, sent to GetNoteCommentTask as a string along with the page number.
     */
    private String paramsSize = "10";

    private Observable<ToLoginEvent> toLoginRxBusObservable;
    /**
     * Also set by deletes, login events and successful replies; finish reads it.
     */
    private boolean isReply = false; // 判断是否回复过用来更新页面的。

    @Override
    protected int getContentView() {
        return R.layout.activity_all_comment;
    }

    /**
     * If either extra is null or empty, the screen closes before anything is loaded.
     */
    private void initIntentData() {
        noteId = getIntent().getStringExtra(noteId);
        noteNumber = getIntent().getStringExtra(noteNumber);
        if (Preconditions.isNullOrEmpty(noteId) || Preconditions.isNullOrEmpty(noteNumber)) {
            finish();
            return;
        }
        // Counts above 999 get R.string.comm_app_add appended, so "1200" shows as "1200" followed
        // by that string in the title built by initView.
        if (ConverterUtils.toInt(noteNumber) > 999) {
            noteNumber = noteNumber + getString(R.string.comm_app_add);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before initTitle, because the title is built from noteNumber.
        initIntentData();
        setImmersionBar(titleToolbar);
        initTitle(getString(R.string.note_comment_all_title) + noteNumber + getString(R.string.note_comment_title2), null);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        adapter = new DisDetailCommentAdapter(this, new ArrayList<>());
        // Scrolling to the end of recyclerView calls onLoadMoreRequested, which fetches the page
        // held in paramsPage without resetting it.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnChildClickListener(this);
        adapter.setOnClickListener(this);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
        registerLoginByRxBus();
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        // No presenter; every request is made directly by task objects or Retrofit calls in this
        // class.
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCommentData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        getCommentData(false);
    }

    /***********************************************************************************************
     *  获取评论内容
     **********************************************************************************************/
    private void getCommentData(boolean isRefresh) {
        if (isRefresh) {
            paramsPage = 0;
        }
        // The callback ends the refresh spinner on every response, whether or not it has content.
        new GetNoteCommentTask(this, response -> {
            smartRefreshLayout.finishRefresh();
            NoteComment result = (NoteComment) response;
            if (Preconditions.isNullOrEmpty(result) || Preconditions.isNullOrEmpty(result.getContent())
                    || result.getContent().size() == 0) { // 没有数据

                // The list is cleared and the empty view is set only when nothing has loaded since
                // the last refresh. An empty later page ends load-more.
                if (paramsPage == 0) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_normal, getString(R.string.no_data_empty), null, null));
                } else {
                    adapter.loadMoreEnd();
                }

                return;
            }

            // Only a page with at least one comment reaches setData, so paramsPage never advances
            // on an empty page.
            setData(isRefresh, result, result.getContent());

        }).execute(noteId, ConverterUtils.toString(paramsPage), paramsSize);
    }

    private void setData(boolean isRefresh, NoteComment result, List content) {
        // Incremented before the check below, so it counts the pages loaded so far. With
        // totalPages 3, the first page gives 3 <= 1 false and load-more stays open; the third
        // gives 3 <= 3, and loading ends.
        paramsPage++;
        if (isRefresh) {
            adapter.setNewData(content);
        } else {
            adapter.addData(content);
        }

        if (result.getTotalPages() <= paramsPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /***********************************************************************************************
     *  评论的点击事件
     **********************************************************************************************/
    @Override
    public void onClick(int position, int replyPosition, DisDetailCommentReplyAdapter mRelpyAdapter, NoteComment.ContentBean bean) {
        // Nothing further happens when this returns false.
        if (!BaseUserUtils.showIsLoginDialog(this)) {
            return;
        }
        // Position picks the action: 0 deletes, 1 replies. Any other value is ignored.
        switch (position) {
            case 0:
                //删除评论
                ConfirmAlertDialog deleteDialog = new ConfirmAlertDialog(this, getString(R.string.note_delete_comment),
                        getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
                deleteDialog.show();
                deleteDialog.setOnClickListener(isConfirm -> {
                    if (isConfirm) {
                        deleteComment(bean);
                    }
                });
                break;
            case 1:
                //回复评论
                CommentDialog dialog = new CommentDialog(this, getString(R.string.note_comment_reply_hint) +
                        bean.getPostUserName() + getString(R.string.note_comment_colon));
                dialog.show();
                dialog.setOnClickListener((isSend,content) -> {
                    if (isSend){
                        // A null reply bean means the new reply has only the top-level comment id
                        // and no reply id.
                        sendReplyComment(replyPosition,content,mRelpyAdapter,bean,null);
                    }
                });
                break;
        }
    }

    /***********************************************************************************************
     *  回复的点击
     **********************************************************************************************/
    @Override
    public void onClick(int position, int replyPosition, int relypChildPosition, DisDetailCommentReplyAdapter mRelpyAdapter, NoteComment.ContentBean bean, NoteComment.ContentBean.ReplyBean replyBean) {
        // Same flow as the comment handler, but for a nested reply. relypChildPosition is that
        // reply's index in bean's reply list, and deleteReplyComment uses it to write the changed
        // bean back.
        if (!BaseUserUtils.showIsLoginDialog(this)) {
            return;
        }
        switch (position) {
            case 0:
                //删除回复
                ConfirmAlertDialog deleteDialog = new ConfirmAlertDialog(this, getString(R.string.note_delete_comment),
                        getString(R.string.release_note_confirm), getString(R.string.release_note_cancel));
                deleteDialog.show();
                deleteDialog.setOnClickListener(isConfirm -> {
                    if (isConfirm) {
                        deleteReplyComment(relypChildPosition, bean, replyBean);
                    }
                });
                break;
            case 1:
                //回复评论
                CommentDialog dialog = new CommentDialog(this, getString(R.string.note_comment_reply_hint) + replyBean.getTellUserName());
                dialog.show();
                dialog.setOnClickListener((isSend,content) -> {
                    if (isSend){
                        // Passing replyBean makes sendReplyComment add its id to the request body.
                        sendReplyComment(replyPosition,content,mRelpyAdapter,bean,replyBean);
                    }
                });
                break;
        }
    }

    //删除一级评论
    private void deleteComment(NoteComment.ContentBean bean) {
        // On success the deleted bean, now with status -1, is put in front of the adapter's
        // current data, and the later copy is then removed. For [A, B, C], deleting B gives [B, A,
        // B, C], then [B, A, C].
        List items = new ArrayList();
        new DeleteNoteCommentTask(this, response -> {
            BaseResponseInfo data = (BaseResponseInfo) response;
            // Any result other than the literal "success" shows the server's message and leaves
            // the list as it is.
            if (data.getResult().equals("success")) {
                isReply = true;
                bean.setStatus(-1);
                items.add(bean);
                List data1 = adapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    items.add(data1.get(i));
                }
                //对list去重
                adapter.setNewData(removeDuplicate(items));
            } else {
                WpToast.l(this, data.getMessage());
            }

        }).execute(bean.getId());
    }

    /**
     * Removes duplicates in place and keeps the first occurrence of each equal element. j walks
     * down from the end, so a removal never shifts an index the loop has yet to visit. It returns
     * the same list object it was given.
     */
    private List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    // 删除二级评论
    private void deleteReplyComment(int replyChildPosition, NoteComment.ContentBean bean, NoteComment.ContentBean.ReplyBean replyBean) {
        new DeleteReplyCommentTask(this, response -> {
            BaseResponseInfo data = (BaseResponseInfo) response;
            // A null or empty response is handled the same way as result "success".
            if (Preconditions.isNullOrEmpty(data)) {
                isReply = true;
                replyBean.setStatus(-1);
                // The reply is updated in the comment's reply list and the whole adapter is
                // redrawn, since the nested reply views depend on that list.
                bean.getReplyList().set(replyChildPosition, replyBean);
                adapter.notifyDataSetChanged();
            } else if (data.getResult().equals("success")) {
                isReply = true;
                replyBean.setStatus(-1);
                bean.getReplyList().set(replyChildPosition, replyBean);
                adapter.notifyDataSetChanged();
            } else {
                WpToast.l(this, data.getMessage());
            }
        }).execute(replyBean.getId());
    }

    // 回复评论
    @SuppressLint("CheckResult")
    private void sendReplyComment(int replyChildPosition, String content, DisDetailCommentReplyAdapter mRelpyAdapter, NoteComment.ContentBean bean, NoteComment.ContentBean.ReplyBean replyBean) {
        NoteReplyComment body = new NoteReplyComment();
        // commentId is always the top-level comment. replyId is added only when answering a reply.
        body.setCommentId(bean.getId()); //一级评论Id
        if (!Preconditions.isNullOrEmpty(replyBean)) {
            body.setReplyId(replyBean.getId());
        }
        body.setContent(content);

        Observable observable =
                HttpRxObservable.getObservable(
                        ApiUtils.getApi(this, DiscoveryApi.class).replyNoteComment(new JsonBody(body)));
        new RxLoadingWrapper<NoteComment.ContentBean.ReplyBean>(this, true)
                .execute(observable)
                .subscribe(result -> {
                    isReply = true;
                    // The reply returned by the server is appended to the comment's list. The
                    // nested adapter is redrawn when one was passed, and then the outer row at
                    // replyChildPosition is redrawn.
                    bean.getReplyList().add(result);
                    if (mRelpyAdapter != null) {
                        mRelpyAdapter.notifyDataSetChanged();
                    }
                    adapter.notifyItemChanged(replyChildPosition);
                }, throwable -> {
                    // A failed request only shows a toast; the lists are left as they were.
                    WpToast.l(this, getString(R.string.note_comment_reply_error));
                });
    }

    /***********************************************************************************************
     *  关于登录
     **********************************************************************************************/
    //通过rxbus刷新页面
    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // Registered under the key "ToLoginEvent". onDestroy unregisters the same key with this
        // same observable.
        toLoginRxBusObservable = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        toLoginRxBusObservable.subscribe(toLoginEvent -> {
            isReply = true;
            // After a login event the list scrolls to the top and reloads from page 0, since a
            // refresh resets paramsPage.
            recyclerView.scrollToPosition(0);
            getCommentData(true);
        }, throwable -> {

        });
    }

    @Override
    public void finish() {
        // 结果须在 finish 之前设置才能回传
        if (isReply) {
            // -1 is Activity.RESULT_OK. When nothing changed, no result is set.
            setResult(-1);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObservable);
    }

}
