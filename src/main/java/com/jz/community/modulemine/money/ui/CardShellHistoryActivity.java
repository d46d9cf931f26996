/*
 * Shows a card's transaction history as a paged list with pull-to-refresh and adapter-driven
 * load-more. The card id comes from the launching intent. Each load runs GetShellCardListTask with
 * that id and the current page number, and its callback either fills the adapter through setData
 * or switches the layout to an empty view. The page counter is shared state: it starts at 0,
 * setData advances it after each non-empty result, and onRefresh resets it before reloading. The
 * screen is reachable through the router path declared on the class.
 */
package com.jz.community.modulemine.money.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.callback.EmptyCallback;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.money.bean.MoneyDetailBean;
import com.jz.community.modulemine.money.ui.adapter.ShellCardHistoryAdapter;
import com.jz.community.modulemine.myCard.info.ShellCardInfo;
import com.jz.community.modulemine.myCard.task.GetShellCardListTask;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleMine/CardMoneyHistory")
public class CardShellHistoryActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R.id.money_detail_rv)
    RecyclerView moneyDetailRv;
    @BindView(R.id.money_detail_refresh)
    SmartRefreshLayout moneyDetailRefresh;
    @BindView(R.id.card_money_layout)
    LinearLayout card_money_layout;
    private ShellCardHistoryAdapter adapter_money;
    /**
     * Backing list handed to the adapter; afterwards rows are replaced or appended through the
     * adapter's setNewData and addData.
     */
    private List<MoneyDetailBean.EmbeddedBean.CardPackageLogsBean> money_list = new ArrayList<>();
    /**
     * Wraps card_money_layout, so the whole list area can be switched between its content and the
     * empty view.
     */
    private LoadService loadService;

    @Override
    protected int getContentView() {
        return R.layout.module_mine_activity_money_detail;
    }

    /**
     * Index of the next page to request; zero-based, since the first request sends 0.
     */
    private int page = 0;
    /**
     * Last response, kept so setData can read its total page count.
     */
    private ShellCardInfo moneyDetailBean;
    private String cardId;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("交易明细");

        loadService = LoadSir.getDefault().register(card_money_layout);
        // Customises the empty view's message for this screen.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView textView = (TextView) view.findViewById(R.id.empty_tv);
                textView.setText("暂无交易明细！");
            }
        });
        // May be null if the launcher passed no cardId; it is sent unchanged with every request.
        cardId = getIntent().getStringExtra("cardId");

        initRecyclerView();
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getShellListData(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        moneyDetailRefresh.setOnRefreshListener(this);
        // Pull-up loading on the refresh layout is off; paging comes from the adapter's own
        // load-more listener registered below.
        moneyDetailRefresh.setEnableLoadMore(false);
        moneyDetailRv.setHasFixedSize(true);
        moneyDetailRv.setFocusable(false);
        moneyDetailRv.setLayoutManager(linearLayoutManager);

        adapter_money = new ShellCardHistoryAdapter(R.layout.module_mine_item_money, money_list);
        adapter_money.setOnLoadMoreListener(this, moneyDetailRv);
        moneyDetailRv.setAdapter(adapter_money);

    }

    /**
     * refresh selects replacing or appending rows; the page sent is whatever the counter holds
     * when the task starts.
     */
    private void getShellListData(boolean refresh) {
        GetShellCardListTask getShellCardListTask = new GetShellCardListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object resultBean) {

                moneyDetailBean = (ShellCardInfo) resultBean;
                // The refresh spinner is stopped for every response, including empty ones.
                moneyDetailRefresh.finishRefresh();
                // A null response or one with empty content shows the empty view and leaves page
                // unchanged; otherwise the list area is shown again and the rows are applied.
                if (!Preconditions.isNullOrEmpty(moneyDetailBean) && !Preconditions.isNullOrEmpty(moneyDetailBean.getContent())
                ) {
                    loadService.showSuccess();
                    setData(refresh, moneyDetailBean.getContent());

                } else {
                    loadService.showCallback(EmptyCallback.class);
                }
            }
        });
        getShellCardListTask.execute(cardId,page + "");
    }

    /**
     * Worked example with getTotalPages() of 3: the first load sends page 0 and raises it to 1,
     * and 3 <= 1 is false, so more loads are allowed. The third load sends 2 and raises page to 3,
     * and 3 <= 3 ends load-more.
     */
    private void setData(boolean refresh, List list) {
        page++;
        if (refresh) {
            adapter_money.setNewData(list);
        } else {
            adapter_money.addData(list);
        }

        // page has already been advanced, so this compares the number of pages loaded with the
        // total.
        if (moneyDetailBean.getTotalPages() <= page) {
            adapter_money.loadMoreEnd();
        } else {
            adapter_money.loadMoreComplete();
        }
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first, so the reload asks for page 0 and setData replaces the rows.
        page = 0;
        getShellListData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one loaded and appends it.
        getShellListData(false);
    }
}
