/*
 * Shows the user's saved ID-card entries in a pull-to-refresh list, with add, edit, delete and
 * optional pick-and-return actions. initData sets up the adapter and starts an auto refresh, which
 * calls onRefresh. onRefresh resets page and calls getIdCardList(true). The task callback stores
 * idCardInfo, sets isDialog and passes the content to setData, which advances page. idCardInfo is
 * shared state: isAddIdCard reads it to limit adding, and setData reads it to decide whether more
 * pages remain. Add and edit both use ADD_REQUEST_CODE, so a RESULT_OK from either screen reloads
 * the list.
 */
package com.jz.community.moduleshopping.identityCard.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.DialogUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.identityCard.adapter.IdCardListAdapter;
import com.jz.community.moduleshopping.identityCard.info.IdCardInfo;
import com.jz.community.moduleshopping.identityCard.net.DeleteIdCardTask;
import com.jz.community.moduleshopping.identityCard.net.GetIdCardListTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份证列表
 */
@Route(path = "/moduleShopping/CardList")
public class IdentityCardListActivity extends BaseMvpActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_new_back_left)
    ImageButton titleNewBackLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.share_card_iv)
    ImageView shareCardIv;
    @BindView(R.id.share_card_tv)
    TextView shareCardTv;
    @BindView(R.id.rl_card_detail_liwu)
    RelativeLayout rlCardDetailLiwu;
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @BindView(R.id.id_card_recyclerView)
    RecyclerView idCardRecyclerView;
    @BindView(R.id.id_card_swipeRefreshLayout)
    SmartRefreshLayout idCardSwipeRefreshLayout;

    /**
     * Created with an empty list in handleBindAdapter; every list update and click handler goes
     * through it.
     */
    private IdCardListAdapter idCardListAdapter;
    /**
     * Index of the next page to request; 0 means the first page, and setData raises it by one
     * after each loaded page.
     */
    private int page = 0;
    /**
     * Latest task result, or null before the first load completes; isAddIdCard treats null as
     * "adding allowed".
     */
    private IdCardInfo idCardInfo;
    /**
     * The edit action also uses this code, so returning from either screen with RESULT_OK triggers
     * a refresh.
     */
    private int ADD_REQUEST_CODE = 109;//添加身份证请求码
    private boolean isItemClick = false;//点击条目时是否返回所选身份信息
    private boolean isDialog = false;//列表是否有数据，传给添加页面

    @Override
    protected int getContentView() {
        return R.layout.id_card_information_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        initTitle(getString(R.string.id_card_information_title), getString(R.string.add_id_card_information_title));
        SHelper.vis(titleRight);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.font_red));

        isItemClick = getIntent().getBooleanExtra("isItemClick", false);
    }

    @OnClick(R.id.title_right)
    public void titleRightClick() {
        // Before the first load idCardInfo is null, so adding is allowed; once the server reports
        // 5 or more entries a "full" toast is shown.
        if (isAddIdCard(idCardInfo)) {
            startActivityForResult(new Intent(this, AddIdCardInformationActivity.class)
                            .putExtra("isDialog", isDialog),
                    ADD_REQUEST_CODE);
        } else
            WpToast.l(this, "身份信息已满");
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        handleBindAdapter();
        idCardSwipeRefreshLayout.autoRefresh();
    }

    public View noDataView(RecyclerView v) {
        // Inflated against the RecyclerView's parent for layout params, but not attached, so the
        // adapter can place it as its empty view.
        View view = getLayoutInflater().inflate(R.layout.id_card_view_empty, (ViewGroup) v.getParent(), false);
        return view;
    }

    private void handleBindAdapter() {
        // The refresh listener is set here, before initData calls autoRefresh, so the first
        // refresh reaches onRefresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idCardSwipeRefreshLayout.setOnRefreshListener(this);
        idCardRecyclerView.setLayoutManager(layoutManager);
        idCardListAdapter = new IdCardListAdapter(new ArrayList<>());
        idCardListAdapter.setEnableLoadMore(false);
        idCardListAdapter.setOnLoadMoreListener(this, idCardRecyclerView);
        idCardRecyclerView.setAdapter(idCardListAdapter);

        idCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Edit sends the whole row as JSON plus its id, and uses ADD_REQUEST_CODE so a
                    // saved edit refreshes the list.
                    case R.id.id_card_edit_iv:
                        startActivityForResult(new Intent(IdentityCardListActivity.this, AddIdCardInformationActivity.class)
                                        .putExtra("idCardInfo", JSON.toJSONString(idCardListAdapter.getData().get(position)))
                                        .putExtra("idCardId", idCardListAdapter.getData().get(position).getId())
                                , ADD_REQUEST_CODE);
                        break;
                    default:
                        break;
                }
            }
        });

        idCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In pick mode the tapped row gets a red outline first. The result is posted 500
                // ms later so the highlight is visible before the screen closes.
                if (isItemClick) {
                    ((LinearLayout) idCardListAdapter.getViewByPosition(idCardRecyclerView, position, R.id.id_card_item_layout))
                            .setBackgroundResource(R.drawable.comm_stroke_radius_red);
                    //创建延迟的Handler
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            // Returns the chosen entry's name and id under identityName and
                            // identityId with RESULT_OK, then closes this screen.
                            intent.putExtra("identityName", idCardListAdapter.getData().get(position).getNameSurname());
                            intent.putExtra("identityId", idCardListAdapter.getData().get(position).getId());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 500);
                }
            }
        });

        idCardListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press only opens the confirmation; nothing is deleted until the dialog's
                // right button is pressed.
                deleteIdCardDialog(idCardListAdapter.getData().get(position).getId());
                // Returning true consumes the long press so the row click does not also fire.
                return true;
            }
        });

    }

    //删除身份信息弹框
    private void deleteIdCardDialog(String id) {
        // The left (cancel) callback is empty; only the right (delete) button calls
        // deleteIdCardInfo with the row's id.
        new DialogUtils(this, getString(R.string.delete_id_card_title),
                getString(R.string.cancel), getString(R.string.delete))
                .setOnDialogClickListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        deleteIdCardInfo(id);
                    }
                });
    }

    private void deleteIdCardInfo(String idCardId) {
        new DeleteIdCardTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The task result is read as a String; null or empty gives no toast, "true" counts
                // as success, and any other text shows the failure toast.
                String result = (String) obj;
                if (!Preconditions.isNullOrEmpty(result)) {
                    if ("true".equals(result)) {
                        WpToast.l(IdentityCardListActivity.this, "删除成功");
                        // The list is reloaded from page 0 with isRefresh true, so the adapter
                        // data is replaced rather than appended to.
                        page = 0;
                        getIdCardList(true);
                    } else
                        WpToast.l(IdentityCardListActivity.this, "删除失败");

                }

            }
        }).execute(idCardId);
    }

    /**
     * The page index goes to the task as a decimal string, for example page 0 becomes "0".
     */
    private void getIdCardList(final boolean isRefresh) {
        new GetIdCardListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                idCardInfo = (IdCardInfo) obj;
                // The refresh spinner is stopped on every callback, whether the call came from a
                // refresh or a load-more request.
                idCardSwipeRefreshLayout.finishRefresh();
                if (!Preconditions.isNullOrEmpty(idCardInfo) && !Preconditions.isNullOrEmpty(idCardInfo.get_embedded())) {
                    // isDialog records whether the list has entries and is passed to the add
                    // screen on the next add.
                    isDialog = true;
                    setData(isRefresh, idCardInfo.get_embedded().getContent());
                } else {
                    isDialog = false;
                    // With no result or no embedded content, the adapter is cleared and the
                    // empty-layout view is shown instead.
                    idCardListAdapter.setNewData(new ArrayList<>());
                    idCardListAdapter.setEmptyView(noDataView(idCardRecyclerView));
                }
            }
        }).execute(page + "");
    }

    private void setData(boolean isRefresh, List data) {
        // page is raised before the comparison below. Example with totalPages 2: the refresh moves
        // page from 0 to 1, and 2 <= 1 is false, so loadMoreComplete runs. The next load moves
        // page to 2, and 2 <= 2 is true, so loadMoreEnd marks the end.
        page++;
        if (isRefresh) {
            // A refresh replaces the adapter's rows; a load-more appends to them.
            idCardListAdapter.setNewData(data);
        } else {
            idCardListAdapter.addData(data);
        }
        if (idCardInfo.getPage().getTotalPages() <= page) {
            idCardListAdapter.loadMoreEnd();
        } else {
            idCardListAdapter.loadMoreComplete();
        }
    }

    private boolean isAddIdCard(IdCardInfo idCardInfo) {
        // Uses the server's total element count, not the rows currently shown. Example:
        // totalElements 4 gives true; 5 gives false.
        if (Preconditions.isNullOrEmpty(idCardInfo) || Preconditions.isNullOrEmpty(idCardInfo.getPage()) || idCardInfo.getPage().getTotalElements() < 5) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getIdCardList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 0 makes the refresh ask for the first page again, and setData replaces
        // the data.
        page = 0;
        getIdCardList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新
        if (requestCode == ADD_REQUEST_CODE && resultCode == RESULT_OK) idCardSwipeRefreshLayout.autoRefresh();
    }
}
