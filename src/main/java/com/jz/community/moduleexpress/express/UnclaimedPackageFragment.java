/*
 * Shows a paged list of packages of one express type, with pull-to-refresh and load-more. The type
 * comes from newInstance and is read back from the arguments. Each load sends the type and a row
 * offset to GetExpressListTask; the result replaces the list on page 1 and is appended otherwise.
 * Tapping an item opens PackageDetailActivity with a URL built from the item id, the stored access
 * token and the type. The sign button, active for type 0 only, asks for confirmation before
 * running GetExpressSignTask.
 */
package com.jz.community.moduleexpress.express;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleexpress.R;
import com.jz.community.moduleexpress.R2;
import com.jz.community.moduleexpress.express.adapter.ExpressInfoListAdapter;
import com.jz.community.moduleexpress.express.info.ExpressInfoBean;
import com.jz.community.moduleexpress.express.info.baseInfo.BaseEntity;
import com.jz.community.moduleexpress.express.task.GetExpressListTask;
import com.jz.community.moduleexpress.express.task.GetExpressSignTask;
import com.jz.community.moduleexpress.express.ui.PackageDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 未取件包裹
 */
public class UnclaimedPackageFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * This is the package type from the arguments. It is also used as an index into
     * R.array.express_info when building detail URLs.
     */
    private int expressType;
    @BindView(R2.id.unclaimed_package_rv)
    RecyclerView unclaimedPackageRv;
    private ExpressInfoListAdapter expressInfoListAdapter;
    /**
     * Holds only the most recent page returned, not the whole list, and the load-more size check
     * relies on this.
     */
    private List<ExpressInfoBean> expressInfoBeans;
    @BindView(R2.id.unclaimed_package_refresh)
    SmartRefreshLayout unclaimedPackageRefresh;

    /**
     * page is 1-based and rows is the page size; together they give the offset sent with each
     * request.
     */
    private int page = 1;
    private int rows = 20;

    public static UnclaimedPackageFragment newInstance(int expressType) {
        Bundle args = new Bundle();
        UnclaimedPackageFragment fragment = new UnclaimedPackageFragment();
        args.putInt("expressType", expressType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        bindExpressAdapter();
    }

    @Override
    protected void initLazy(@Nullable Bundle savedInstanceState) {
        super.initLazy(savedInstanceState);
        expressType = getArguments().getInt("expressType");
        loadExpressData();
    }

    @Override
    public void onLoadMoreRequested() {
        int dataSize;
        // The size of the last page decides. A full page of 20 means more may exist, so page is
        // advanced and loaded; fewer items, including none, ends load-more. Example: 20 items on
        // page 1 lead to loading page 2, while 7 items stop.
        if(expressInfoBeans == null) {
             dataSize = 0;
        } else {
             dataSize = expressInfoBeans.size();
        }

        if (dataSize < rows) {
            // not enough data to load more
            expressInfoListAdapter.loadMoreEnd();
        } else {
            page++;
            loadExpressData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_express_fragment_unclaimed_package;
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }


    private void loadExpressData() {
        GetExpressListTask getExpressListTask = new GetExpressListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // This is an unchecked cast, so the task must deliver a List of ExpressInfoBean.
                expressInfoBeans = (List<ExpressInfoBean>) result;
                setData(expressInfoBeans);
            }
        });
        // The second argument is an offset, not a page number: page 3 gives (3 - 1) * 20 = 40.
        getExpressListTask.execute(expressType + "", (page - 1) * rows + "");
    }

    private void bindExpressAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        unclaimedPackageRv.setHasFixedSize(true);
        unclaimedPackageRv.setFocusable(false);
        unclaimedPackageRv.setLayoutManager(linearLayoutManager);
        unclaimedPackageRefresh.setOnRefreshListener(this);
        // The adapter starts empty and receives its rows through setData.
        expressInfoListAdapter = new ExpressInfoListAdapter(R.layout.module_express_item_express_info_list, new ArrayList(), expressType);
        expressInfoListAdapter.setOnLoadMoreListener(this, unclaimedPackageRv);
        unclaimedPackageRv.setAdapter(expressInfoListAdapter);

        expressInfoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_express_commit_sign) {
                    // Signing is offered only for type 0; other types ignore the button.
                    if (expressType == 0) {
                        //提示信息
                        showExpressDialog(expressInfoListAdapter.getData().get(position).getId());
                    }
                }
            }
        });

        expressInfoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items that are null or have an empty code are not opened.
                if (expressInfoListAdapter.getData().get(position) == null) {
                    return;
                }

                if (RxDataTool.isNullString(expressInfoListAdapter.getData().get(position).getCode())) {
                    return;
                }

                String[] expressInfoArray = getActivity().getResources().getStringArray(R.array.express_info);

                String access_token = BaseSpUtils.getInstance().getAccess_token(getActivity());
                // The URL template is filled with the item id, the access token and the
                // express_info entry at expressType, so expressType must be a valid index into
                // that array.
                String expressInfoUrl = getActivity().getResources().getString(R.string.express_info_url,
                        expressInfoListAdapter.getData().get(position).getId(),
                        access_token, expressInfoArray[expressType]);
                Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
                // The bean is passed as an extra, so ExpressInfoBean has to be Serializable or
                // Parcelable.
                intent.putExtra("data", expressInfoListAdapter.getData().get(position));
                intent.putExtra("url", expressInfoUrl);
                startActivity(intent);
            }
        });
    }

    private void showExpressDialog(String id) {
        // The negative button carries the sign action and the positive one cancels. Colours are
        // set after show() because AlertDialog.getButton returns null until the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("温馨提醒?")
                .setMessage("请仔细核对信息后再确认收货,确认收货后将不再显示提货码")
                .setNegativeButton("签收", new DialogInterface.OnClickListener() {//添加签收按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        expressSignTask(id);
                    }
                })

                .setPositiveButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    private void setData(List newBeans) {
        // Page 1 means a first load or a refresh, so the data is replaced and the refresh
        // indicator is stopped. Later pages are appended and load-more is marked complete.
        if (page == 1) {
            expressInfoListAdapter.setNewData(newBeans);
            unclaimedPackageRefresh.finishRefresh();
        } else {
            expressInfoListAdapter.addData(newBeans);
            expressInfoListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        expressInfoListAdapter.setEnableLoadMore(false);
        // Page is reset to 1 so that setData replaces the list instead of appending to it.
        page = 1;
        loadExpressData();
        expressInfoListAdapter.setEnableLoadMore(true);
    }

    private void expressSignTask(String id) {
        GetExpressSignTask getExpressSignTask = new GetExpressSignTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                BaseEntity baseEntity = (BaseEntity) result;
                // A re_code of 0 counts as success; any other code is reported as already signed.
                // The list is not reloaded here.
                if (baseEntity.getRe_code() == 0) {
                    WpToast.showNormal(getActivity(), "签收成功!");
                } else {
                    WpToast.showNormal(getActivity(), "您已签收过该订单!");
                }
            }
        });
        getExpressSignTask.execute(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
