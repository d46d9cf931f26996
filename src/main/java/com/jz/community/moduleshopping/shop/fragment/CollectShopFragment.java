/*
 * Shows the user's collected shops in a list with pull-to-refresh, paged loading, a
 * swipe-to-delete menu and a multi-select edit mode. Pages come from GetCollectShopListTask, keyed
 * by the page counter, which a refresh resets to 0 and each completed response advances. Deletes
 * come from a long press, the swipe menu or the hosting activity's edit controls, and all go
 * through removeCollectShopListTask; on code 200 it leaves edit mode, clears selections, updates
 * the activity's edit UI and reloads from page 0. The host must be a
 * CollectShopAndCommodityActivity, since the task callbacks cast getActivity() to it.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.bean.ShopCollectBean;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.ArrayUtil;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.widget.ConfirmAlertDialog;
import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shop.adapter.ShopCollectShopAdapter;
import com.jz.community.moduleshopping.shop.bean.CollectShopBean;
import com.jz.community.moduleshopping.shop.model.UserCollectShopListModel;
import com.jz.community.moduleshopping.shop.task.GetCollectShopListTask;
import com.jz.community.moduleshopping.shop.task.RemoveCollectShopListTask;
import com.jz.community.moduleshopping.shop.ui.CollectShopAndCommodityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CollectShopFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeMenuCreator, OnItemMenuClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    private ShopCollectShopAdapter adapter;
    @BindView(R2.id.recycler_data_shop)
    CustomRecyclerView recyclerView;
    /**
     * The arguments Bundle is empty; nothing reads it in this class.
     */
    public static CollectShopFragment newInstance() {
        CollectShopFragment personalCollectFragment = new CollectShopFragment();
        Bundle args = new Bundle();
        personalCollectFragment.setArguments(args);
        return personalCollectFragment;
    }

    /**
     * Returns 0 before initView has created the adapter, so callers may ask before the view
     * exists.
     */
    public int getDataCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getData().size();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_collect_shop;
    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }
    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    private void initRecyclerView() {
        // Starts with an empty list that the first refresh response fills.
        adapter = new ShopCollectShopAdapter(R.layout.module_shopping_fragment_collect_shop_itme, new ArrayList<>());
        // A blank empty view keeps the list empty-looking until the first response, which swaps in
        // the no-data view if there are still no items.
        adapter.setEmptyView(new View(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off on the refresh layout because the adapter's load-more listener
        // does the paging instead.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode a tap toggles that row's selection instead of opening the shop.
        if (this.adapter.isEdit()) {
            chooseData(position);
        } else {
            CollectShopBean collectShopBean = this.adapter.getData().get(position);
            // Only status 1 opens a shop screen; any other status shows a shop-closed toast.
            if (collectShopBean.getStatus() == 1) {
                // Shop type code "1002" goes to a different route than other shops; both pass the
                // shop id as "shopId".
                if ("1002".equals(collectShopBean.getShopTypeCode())) {
                    ARouter.getInstance().build("/moduleshoppingguide/NearShopGoodsActivity").withString("shopId", collectShopBean.getId()).navigation();
                } else {
                    ARouter.getInstance().build("/moduleShopping/Shop_home").withString("shopId", collectShopBean.getId()).navigation();
                }
            } else {
                WpToast.l(getContext(), "店铺已关闭");
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        deleteCollection(position);
        // Returning true marks the long press as handled after the delete dialog is shown.
        return true;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setWidth(SHelper.dp2px(getActivity(), 80.0f));
        deleteItem.setBackground(R.color.login_red);
        deleteItem.setText(getActivity().getString(R.string.delete));
        deleteItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        deleteItem.setTextSize(14);
        // The row just past the last data item, such as a footer, gets no delete item. With 3
        // shops, positions 0 to 2 get it and position 3 does not.
        if (position != adapter.getData().size()) {
            rightMenu.addMenuItem(deleteItem);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Closes the swiped menu before asking for confirmation, so the row isn't left open behind
        // the dialog.
        menuBridge.closeMenu();
        deleteCollection(adapterPosition);
    }

    private void deleteCollection(final int position) {
        ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(getActivity(), getString(R.string.is_sure_delete_coll), getString(R.string.app_confirm), getString(R.string.app_confirm_think));
        confirmAlertDialog.show();
        confirmAlertDialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    // The position was captured when the dialog opened, so the id is read from
                    // whatever item sits there at confirm time.
                    removeCollectShopListTask(adapter.getItem(position).getId());
                }
            }
        });
    }

    private void getCollectShopListTask(final boolean isPullRehreshState) {
        new GetCollectShopListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object object) {

                // Ends the refresh animation on every response, including load-more responses.
                mSwipeRefreshLayout.finishRefresh();
                // Advances the page even when the response is empty or null.
                page++;
                UserCollectShopListModel userCollectShopListModel = (UserCollectShopListModel) object;
                // Treats a null model, missing embedded data or an empty content list the same, as
                // "no results".
                if (userCollectShopListModel != null && userCollectShopListModel.get_embedded() != null && userCollectShopListModel.get_embedded().getContent() != null && userCollectShopListModel.get_embedded().getContent().size() > 0) {
                    if (isPullRehreshState) {
                        adapter.setNewData(userCollectShopListModel.get_embedded().getContent());
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(userCollectShopListModel.get_embedded().getContent());
                    }
                } else {
                    if (isPullRehreshState) {
                        // An empty refresh result clears the old rows so deleted or removed shops
                        // don't linger.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Pages are assumed to hold 20 items, so a total that isn't a multiple of 20 means
                // the last page was partial. For example, 45 items leaves 5, so load-more ends; 40
                // leaves 0, so another page may be requested.
                if (adapter.getData().size() % 20 > 0) {
                    adapter.loadMoreEnd();
                }
                // Only with no items at all is the blank empty view replaced by the "no collected
                // shops" view.
                if (adapter.getData().size() <= 0) {
                    adapter.setEmptyView(noDataView(recyclerView, R.mipmap.ic_not_favocite_shop, "还没有收藏过店铺", null, null));
                }

                ((CollectShopAndCommodityActivity) getActivity()).isShowEditText();
            }
        }).execute(page + "");
    }

    /**
     * Index of the next page to request, starting at 0 and sent to the task as a string.
     */
    int page = 0;

    @Override
    public void onLazyInitView(@Nullable Bundle saveInstanceState) {
        super.onLazyInitView(saveInstanceState);
        // Triggers onRefresh, which performs the first load when the fragment is first shown.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean isPullRehreshState) {
        if (isPullRehreshState) {
            // A refresh restarts at page 0 so the new first page replaces the list.
            page = 0;
        }
        getCollectShopListTask(isPullRehreshState);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    /**
     * True enters edit mode. False is taken as "confirm" and removes the selected shops; if none
     * are selected, the empty id string makes the remove step return without a request.
     */
    public void updateUI(boolean isEdit) {
        if (isEdit) {
            adapter.setIsEdit(isEdit);
        } else {
            removeCollectShopListTask(getShoopIds());
        }
    }

    /**
     * Collects the ids of the chosen rows in list order and joins them with ArrayUtil.listToString
     * for the remove request.
     */
    private String getShoopIds() {
        List<String> shopIds = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChoose()) {
                shopIds.add(adapter.getData().get(i).getId());
            }
        }
        return ArrayUtil.listToString(shopIds);
    }

    /**
     * Leaves edit mode and clears every selection.
     */
    public void cancelOperation() {
        adapter.setIsEdit(false);
        chooseData(-2);
    }

    /**
     * True selects every row, false clears every row.
     */
    public void check(boolean b) {
        chooseData(b ? -1 : -2);
    }

    /**
     * -1 selects all, -2 clears the selection, any other value toggles that item.
     */
    private void chooseData(int position) {
        if (position == -1) {
            for (int i1 = 0; i1 < adapter.getData().size(); i1++) {
                adapter.getData().get(i1).setChoose(true);
            }
        } else if (position == -2) {
            for (int i1 = 0; i1 < adapter.getData().size(); i1++) {
                adapter.getData().get(i1).setChoose(false);
            }
        } else {
            // Positions past the end of the data are ignored.
            if (position < adapter.getData().size()) {
                adapter.getData().get(position).setChoose(!adapter.getData().get(position).isChoose());
            }
        }
        // Redraws all rows after any selection change.
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除收藏店铺
     */
    private void removeCollectShopListTask(String shopIds) {
        // Skips the request when there is nothing to remove.
        if (TextUtils.isEmpty(shopIds)){
            return;
        }
        new RemoveCollectShopListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object taskData) {
                // Only code 200 resets edit mode and reloads; any other code leaves the list and
                // selections unchanged.
                if (((ShopCollectBean) taskData).getCode() == 200) {
                    adapter.setIsEdit(false);
                    chooseData(-2);
                    ((CollectShopAndCommodityActivity) getActivity()).initUiView();
                    // Reloads from page 0 so the removed shops drop out of the list.
                    loadData(true);
                }
            }
        }).execute(shopIds);
    }
}
