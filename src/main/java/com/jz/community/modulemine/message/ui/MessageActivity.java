/*
 * Shows the user's push messages in a paged list with pull-to-refresh, load-more and a
 * mark-all-read action, and opens the screen a message points to when it is tapped. initData shows
 * a loading view and asks the presenter for page 0; setMessageData or setMessageError then swaps
 * in rows, the empty view or the error view. The page field is shared by refresh, load-more, retry
 * and mark-all: each resets or advances it before a request, and the result handlers read it to
 * choose between replacing and appending. Tapping an unread row also marks it read through the
 * presenter.
 */
package com.jz.community.modulemine.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.message.bean.MessageListBean;
import com.jz.community.modulemine.message.presenter.MessagePresenter;
import com.jz.community.modulemine.myCard.ui.CardInvalidActivity;
import com.jz.community.modulemine.packet.ui.activity.RedPacketActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/moduleMine/message")
public class MessageActivity extends BaseMvpActivity<MessageView.View, MessagePresenter> implements MessageView.View,OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.user_message_back)
    ImageView userMessageBack;
    @BindView(R2.id.user_message_detail)
    TextView userMessageDetail;
    @BindView(R2.id.user_message_title)
    TextView userMessageTitle;
    @BindView(R2.id.user_message_toolbar)
    Toolbar userMessageToolbar;
    @BindView(R2.id.user_message_rv)
    RecyclerView userMessageRv;
    @BindView(R2.id.user_message_refresh)
    SmartRefreshLayout userMessageRefresh;
    // 当前页
    private int page = 0;
    //每页数量
    private int size = 10;

    /**
     * Total page count from the last successful response; it stays 0 until then, and while it is 0
     * load-more fetches nothing.
     */
    private int totalPage = 0;
    private NoticeAdapter adapter_notice;
    private View errorView;
    private View noDataView;

    /**
     * Replaced by the latest page in setMessageData, so after paging it holds only the last
     * fetched page, not everything the adapter shows. detailClick scans the adapter's data instead.
     */
    private List<MessageListBean.EmbeddedBean.JpushMessageLogsBean> notice_list = new ArrayList<>();

    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Pads the toolbar below the status bar and switches the status bar to dark text.
        ImmersionBar.with(this).titleBar(userMessageToolbar).statusBarDarkFont(true,0.2f).init();

        userMessageTitle.setText("推送消息");
    }

    @Override
    protected void initData() {
        super.initData();
        // The empty, error and loading views are inflated against the list's parent without being
        // attached; the adapter shows whichever one is currently set as its empty view.
        noDataView = getLayoutInflater().inflate(R.layout.comm_empty_view, (ViewGroup) userMessageRv.getParent(), false);

        ((TextView)noDataView.findViewById(R.id.empty_tv)).setText("暂无消息！");

        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) userMessageRv.getParent(), false);

        loadingView = getLayoutInflater().inflate(R.layout.view_loading, (ViewGroup) userMessageRv.getParent(), false);

        ImageView imageView = loadingView.findViewById(R.id.loading_img);

        // Must run before the listener and setEmptyView below, since it creates adapter_notice.
        initRecyclerView();
        // Tapping the error view retries from page 0 with the loading view shown.
        errorView.setOnClickListener(view -> {
            adapter_notice.setEmptyView(loadingView);
            page = 0;
            mPresenter.initMessageData(page, size);
        });

        //初次请求
        adapter_notice.setEmptyView(loadingView);
        mPresenter.initMessageData(page, size);
    }

    /**
     * Pull-to-refresh handles reloading, while the adapter handles paging; SmartRefreshLayout's
     * own load-more is turned off so that only the adapter pages.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        userMessageRefresh.setOnRefreshListener(this);
        userMessageRefresh.setEnableLoadMore(false);
        userMessageRv.setHasFixedSize(true);
        userMessageRv.setFocusable(false);
        userMessageRv.setLayoutManager(manager);

        adapter_notice = new NoticeAdapter(R.layout.module_mine_item_notice, notice_list);
        adapter_notice.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter_notice.setOnLoadMoreListener(this, userMessageRv);
        userMessageRv.setAdapter(adapter_notice);
        // Only unread rows (readflag 0) trigger a read request, but every tap navigates, without
        // waiting for the read result.
        adapter_notice.setOnItemClickListener((adapter, view, position) -> {
            int readflag = adapter_notice.getData().get(position).getReadflag();
            if (readflag == 0) {
                mPresenter.readMessage(adapter_notice.getData().get(position).getId(),position);
            }
            toDetailActivity(adapter_notice.getData().get(position).getContent());
        });
    }


    @Override
    public void setMessageData(MessageListBean bean) {
        freshEnd();
        // A total of 0 pages, or fewer, is treated as no messages at all, whatever the current
        // page.
        totalPage = bean.getPage().getTotalPages();

        if (totalPage <= 0) {

            //当数据为0时，隐藏清空按钮
            userMessageDetail.setVisibility(View.GONE);

            // On page 0 the old rows are cleared, so the empty view appears; on a later page the
            // loaded rows stay, and the empty view only shows if the adapter has none.
            if (page==0) {
                adapter_notice.replaceData(new ArrayList<>());
                adapter_notice.setEmptyView(noDataView);
                adapter_notice.notifyDataSetChanged();
            }else {
                adapter_notice.setEmptyView(noDataView);
                adapter_notice.notifyDataSetChanged();
            }

        } else {
            userMessageDetail.setVisibility(View.VISIBLE);

            //有数据返回
            notice_list = bean.get_embedded().getJpushMessageLogs();
            // Page 0 replaces the rows and disables load-more when they do not fill the screen, so
            // a first page of three short rows on a tall screen never pages; later pages are
            // appended.
            if (page==0) {
                adapter_notice.setNewData(notice_list);
                adapter_notice.disableLoadMoreIfNotFullPage();
            }else {
                adapter_notice.addData(notice_list);
            }
        }

        // Runs on every branch so that the next scroll to the bottom can call onLoadMoreRequested
        // again.
        adapter_notice.loadMoreComplete();
    }

    @Override
    public void setMessageError(String msg) {
        freshEnd();
        // A failed load-more steps page back so the next attempt asks for the same page: failing
        // on page 2 leaves page at 1, and the next load-more requests 2 again.
        if (page > 0) {
            page -= 1;
        }
        userMessageDetail.setVisibility(View.GONE);
        // The error view only appears when the adapter holds no rows; otherwise the rows stay and
        // the footer shows the load-more failure.
        adapter_notice.setEmptyView(errorView);
        adapter_notice.loadMoreFail();
    }

    @Override
    public void readMessageSuccess(int index) {
        // -1 comes from detailClick's mark-all request, so the list is cleared and reloaded from
        // page 0 to get every read flag from the server; any other index only sets that row's flag
        // to 1 locally.
        if (index == -1) {
            if (adapter_notice != null) {
                adapter_notice.replaceData(new ArrayList<>());
                adapter_notice.setEmptyView(loadingView);
            }
            page = 0;
            mPresenter.initMessageData(page, size);
        }else {
            adapter_notice.getData().get(index).setReadflag(1);
            adapter_notice.notifyDataSetChanged();
        }
        // Posted after either branch, so EventBus subscribers hear about every successful read.
        AppEvent appEvent = new AppEvent(4005);
        EventBus.getDefault().post(appEvent);
    }

    @Override
    public void readMessageError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * content is a JSON string whose "extras" field is itself a JSON string; the trimmed "act"
     * value in it selects the destination.
     */
    private void toDetailActivity(String content) {
        JSONObject contentJson = JSONObject.parseObject(content);
        JSONObject jsonObject = JSONObject.parseObject(contentJson.getString("extras"));
        String type = jsonObject.getString("act").trim();
        if (type.equals("order")) {
            RouterCommonUtils.startParameterActivity("/moduleShopping/orderDetail", "orderId", jsonObject.getString("id"));
        } else if (type.equals("coupon")) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/coupon");
        } else if (type.equals("redpackage")) {
            Intent intent = new Intent(mActivity, RedPacketActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (type.equals("miaosha")) {
            // Flash-sale items open the goods page by a URL built from the message's id.
            RouterCommonUtils.startParameterActivity("/moduleShopping/goodsDetail", "url", "https://api.community.example/gds/goods-sqrs/" + jsonObject.getString("id"));
        } else if (type.equals("alluser")) {
            // For "alluser", both lower-case and camel-case key spellings are read, and the
            // lower-case one wins when it is non-empty; for example,
            // {"actiontype":"","actionType":"4"} gives 4.
            int actiontype;
            if(Preconditions.isNullOrEmpty(jsonObject.getString("actiontype"))){
                 actiontype = ConverterUtils.toInt(jsonObject.getString("actionType"));
            }else {
                 actiontype = ConverterUtils.toInt(jsonObject.getString("actiontype"));
            }
            String actionparams;
            if(Preconditions.isNullOrEmpty(jsonObject.getString("actionparams"))){
                actionparams = jsonObject.getString("actionParams");
            }else {
                actionparams = jsonObject.getString("actionparams");
            }
            // 2 opens actionparams as a web page, 3 and 5 open shop screens by shop id, 4 opens a
            // goods page by id; any other value closes this message screen.
            switch (actiontype) {
                case 2:
                    // 跳转h5的webview
                    Intent intent = new Intent(MessageActivity.this, BaseX5WebActivity.class);
                    intent.putExtra("isWebTitle",true);
                    intent.putExtra("url", actionparams);
                    startActivity(intent);
                    break;
                case 3:
                    ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity").withString("shopId", actionparams).navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/moduleShopping/goodsDetail").withString("url", "https://api.community.example/gds/goods-sqrs/" + actionparams).navigation();
                    break;
                case 5:
                    ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", actionparams).navigation();
                    break;
                default:
                    finish();
            }
        } else if ("wallet".equals(type)) {
            Intent intent = new Intent(mActivity, CardInvalidActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("discovery".equals(type)) {
            String noteId = jsonObject.getString("noteId").trim();
            ARouter.getInstance().build("/moduleShow/DisDetailActivity").withString("noteId", noteId).navigation();
        } else if ("kunpeng".equals(type)) {
           String productId= jsonObject.getString("productId");
            ARouter.getInstance().build("/moduleOrigin/OriginGoodsDetailActivity").withString("goodsId",productId).navigation();
        } else {
            // An unrecognized act also closes the message screen rather than opening anything.
            finish();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched off while the rows are cleared and back on once the page-0 request
        // has been sent, which is before its result arrives.
        if (adapter_notice != null) {
            adapter_notice.setEnableLoadMore(false);
            adapter_notice.replaceData(new ArrayList<>());
            adapter_notice.setEmptyView(loadingView);
        }

        page = 0;
        mPresenter.initMessageData(page, size);
        adapter_notice.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while load-more decides and re-enabled in every branch below.
        userMessageRefresh.setEnableRefresh(false);
        // Fetches only while pages remain: with totalPage 3, pages 0 and 1 step to 1 and 2, and at
        // page 2 loadMoreEnd shows the end footer; with totalPage 0 nothing is requested.
        if (totalPage > 0) {
            if (page < totalPage - 1) {
                page += 1;
                mPresenter.initMessageData(page, size);
                userMessageRefresh.setEnableRefresh(true);
            } else {
                adapter_notice.loadMoreEnd();
                userMessageRefresh.setEnableRefresh(true);
            }
        } else {
            userMessageRefresh.setEnableRefresh(true);
        }
    }

    private void freshEnd() {
        // Ends the refresh animation after a 200 ms delay; it is called on both success and
        // failure.
        userMessageRefresh.finishRefresh(200);
    }

    @OnClick(R2.id.user_message_back)
    public void backClick(View view) {
        finish();
    }

    @OnClick(R2.id.user_message_detail)
    public void detailClick(View view) {
        // Scans only the rows loaded so far; if any is unread, it sends one mark-all request with
        // an empty id and position -1, which readMessageSuccess treats as a full reload. If all
        // loaded rows are read, no request is sent.
        boolean isHaveUnReadMessage = false;
        for (int i = 0 ; i < adapter_notice.getData().size() ; i ++){
            int read = adapter_notice.getData().get(i).getReadflag();
            if(read == 0){
                isHaveUnReadMessage = true;
                break;
            }
        }
        if(isHaveUnReadMessage){
            mPresenter.readMessage("",-1);
        }
    }
}
