/*
 * Shows the user's collected goods as a paged list with refresh, load-more, tap, long-press and
 * swipe actions. Refresh and load-more both go through loadData to the list task. Its callback
 * fills or extends the adapter, ends paging on a short total and calls the host's isShowEditText.
 * In edit mode a tap toggles selection, and updateUI(false) sends the chosen ids, split by
 * platform id, to two removal tasks. Each successful removal leaves edit mode, clears the
 * selection, calls the host's initUiView and reloads. The host must be
 * CollectShopAndCommodityActivity, because the callbacks cast getActivity() to it.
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
import com.jz.community.moduleshopping.shop.adapter.ShopCollectGoodAdapter;
import com.jz.community.moduleshopping.shop.bean.CollectGoodsBean;
import com.jz.community.moduleshopping.shop.model.CollectGoodsModel;
import com.jz.community.moduleshopping.shop.task.GetCollectGoodsListTask;
import com.jz.community.moduleshopping.shop.task.RemoveCollectGoodsListTask;
import com.jz.community.moduleshopping.shop.task.RemoveCollectOriginGoodsListTask;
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

public class CollectCommodityFragment extends BaseMvpFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeMenuCreator, OnItemMenuClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.recycler_data)
    CustomRecyclerView recyclerView;
    /**
     * Page index sent to the list task. A refresh sends 0 and then sets it to 1, and each later
     * completion adds 1, so the loads after a refresh send 1, 2, 3 and so on.
     */
    private int page = 0;
    private ShopCollectGoodAdapter adapter;
    @BindView(R.id.swipeRefreshLayout1)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Creates the fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static CollectCommodityFragment newInstance() {
        CollectCommodityFragment fragment = new CollectCommodityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 before initView has built the adapter; otherwise returns the number of loaded
     * items.
     */
    public int getDataCount(){
        if (adapter == null){
            return 0;
        }else{
            return adapter.getData().size();
        }
    }


    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_shopping_fragment_collect_commodity;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        adapter = new ShopCollectGoodAdapter(R.layout.module_shopping_fragment_item_collect_goods,new ArrayList<>());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Paging is handled by the adapter's load-more listener, so load-more is switched off in
        // the refresh layout and only pull-to-refresh stays there.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode a tap only toggles the item's choose flag; outside edit mode the platform
        // id picks the detail screen.
        if (this.adapter.isEdit()) {
            chooseData(position);
        }else {
            //跳转详情b-商城商品
            CollectGoodsBean collectGoodsBean = this.adapter.getData().get(position);
            if (collectGoodsBean.getPlatformId().equals("101")) {
                // Only status 3 opens the detail page, passing the item's links; any other status
                // shows an invalid-goods toast.
                if (collectGoodsBean.getStatus() == 3) {
                    ARouter.getInstance()
                            .build("/moduleShopping/goodsDetail")
                            .withString("url", collectGoodsBean.getLinks())
                            .navigation();
                } else {
                    WpToast.l(getContext(), "商品已失效");
                }
            }
            //B-源头好物
            else if (collectGoodsBean.getPlatformId().equals("121")) {
                // This uses the same status check as above but opens by item id. Items whose
                // platform id is neither "101" nor "121" ignore the tap.
                if (collectGoodsBean.getStatus() == 3) {
                    ARouter.getInstance()
                            .build("/moduleOrigin/OriginGoodsDetailActivity")
                            .withString("goodsId", collectGoodsBean.getId())
                            .withBoolean("isCollectionList", true)
                            .navigation();
                } else {
                    WpToast.l(getContext(), "商品已失效");
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true reports the long press as handled to the item view.
        deleteCollection(position);
        return true;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
        // Builds a full-height, 80 dp wide red delete item with white text of size 14 for the left
        // swipe menu.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()); // 各种文字和图标属性设置。
        // 其他设置自己看API
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置高度
        deleteItem.setWidth(SHelper.dp2px(getActivity(), 80)); // 设置宽度
        deleteItem.setBackground(R.color.login_red); // 设置背景
        deleteItem.setText(getActivity().getString(R.string.delete)); // 删除；
        deleteItem.setTextColor(ContextCompat.getColor(getActivity(), R.color.white)); // 字体颜色
        deleteItem.setTextSize(14); // 字体大小
        // The row whose index equals the data size lies past the last item, so it gets no menu.
        if (i != adapter.getData().size()) {

            swipeLeftMenu.addMenuItem(deleteItem);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {//侧滑菜单删除点击
        // The menu is closed before the confirm dialog opens; deletion then follows the same path
        // as a long press.
        menuBridge.closeMenu();
        deleteCollection(position);
    }

    private void deleteCollection(int position){
        // Deletion waits for the dialog. Only a confirm looks up the item at the captured
        // position, and its platform id picks which removal task gets its id. Any other platform
        // id shows a delete-failed toast.
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(getActivity(),getString(R.string.is_sure_delete_coll), getString(R.string.app_confirm),getString(R.string.app_confirm_think));
        dialog.show();
        dialog.setOnClickListener(new ConfirmAlertDialog.OnClickListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm){
                    CollectGoodsBean data = adapter.getItem(position);
                  if ("101".equals(data.getPlatformId())){
                      removeCollectShopListTask(data.getId());
                  } else if("121".equals(data.getPlatformId())){
                      removeCollectOriginListTask(data.getId());
                  }else{
                      WpToast.l(getActivity(),"删除失败");
                  }
                }
            }
        });
    }

    /**
     * 收藏商品列表
     */
    private void etCollectGoodsListTask(boolean isRefresh) {

        new GetCollectGoodsListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mObj) {
                mSwipeRefreshLayout.finishRefresh();
                // The page moves even when the result is empty: a refresh always lands on 1, and a
                // load-more from page 2 lands on 3.
                page = isRefresh ? 1 : page + 1;
                CollectGoodsModel goodsModel = (CollectGoodsModel) mObj;
                // With missing or empty content, a refresh clears the list and a load-more adds
                // nothing and ends paging.
                if (goodsModel != null  && goodsModel.get_embedded()!=null && goodsModel.get_embedded().getContent()!=null && goodsModel.get_embedded().getContent().size() > 0) {
                    if (isRefresh) {
                        adapter.setNewData(goodsModel.get_embedded().getContent());
                    } else {
                        adapter.addData(goodsModel.get_embedded().getContent());
                        adapter.loadMoreComplete();
                    }
                }else{
                    if (isRefresh) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }

                //少于十条
                if (adapter.getData().size()%10>0){
                    // This tests the total count, not the last page. With 25 items, 25 % 10 is 5
                    // and paging ends; with 20 items the remainder is 0 and load-more stays open.
                    // So a total that is an exact multiple of ten needs one more, empty request to
                    // end paging.
                    adapter.loadMoreEnd();
                }

                // If the list is empty after either branch, the placeholder for no collected goods
                // is shown.
                if (adapter.getData() == null || adapter.getData().size() <= 0){
                    adapter.setEmptyView(noDataView(recyclerView,R.mipmap.ic_not_favocite_goods,"还没有收藏过商品",null, null));
                }
                ((CollectShopAndCommodityActivity)getActivity()).isShowEditText();
            }
        }).execute(String.valueOf(page));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens when the fragment is first shown: autoRefresh triggers onRefresh,
        // which calls loadData(true).
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }
    
    @Override
    public void onRefresh(RefreshLayout mRefreshlayout) {
        loadData(true);
    }
    
    private void loadData(boolean isRefresh){
        if (isRefresh) {
            // Resetting to 0 makes a refresh fetch the first page; a load-more keeps the page that
            // the previous completion left.
            page = 0;
        }
        etCollectGoodsListTask(isRefresh);
    }

   
    public void updateUI(boolean isEdit) {
        // Passing true only turns on edit mode; passing false is the confirm step that deletes the
        // chosen items of both platforms.
        if (isEdit) {
            adapter.setIsEdit(isEdit);//编辑
        }
        else {
            // Both requests may run, and each successful one reloads the list on its own. An empty
            // id string makes its method return at once without sending a request.
            removeCollectShopListTask(getCommunityGoodsIds());
            removeCollectOriginListTask(getOriginGoodsIds());
        }
    }


    /**
     * Collects the ids of chosen items with platform id "101" and joins them with
     * ArrayUtil.listToString for a single removal request.
     */
    private String getCommunityGoodsIds(){
        List<String> goodsIds = new ArrayList<>();

        for (int i = 0; i < adapter.getData().size(); i++) {
            CollectGoodsBean collectGoodsBean = adapter.getData().get(i);
            if (collectGoodsBean.isChoose() && collectGoodsBean.getPlatformId().equals("101")) {
                goodsIds.add(adapter.getData().get(i).getId());
            }
        }
        return ArrayUtil.listToString(goodsIds);
    }
    /**
     * Works like getCommunityGoodsIds, but for chosen items with platform id "121".
     */
    private String getOriginGoodsIds(){
        List<String> goodsIds = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            CollectGoodsBean collectGoodsBean = adapter.getData().get(i);
            if (collectGoodsBean.isChoose() && collectGoodsBean.getPlatformId().equals("121")) {
                goodsIds.add(adapter.getData().get(i).getId());
            }
        }
        return ArrayUtil.listToString(goodsIds);
    }

    public void cancelOperation() { //取消编辑
        adapter.setIsEdit(false);
        chooseData(-2);
    }

    public void check(boolean checked) {
        chooseData(checked ? -1 : -2);//    全选或反选
    }

    /**
     * The argument is either a mode or an index. -1 checks every item, -2 unchecks every item, and
     * an index below the data size flips that item, so chooseData(2) toggles the third row. Larger
     * indexes change nothing, and the list is redrawn in every case.
     */
    private void chooseData(int selected) {
        if (selected == -1) {
            for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                adapter.getData().get(i).setChoose(true);
            }
        } else if (selected == -2) {
            for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                adapter.getData().get(i).setChoose(false);
            }
        } else if (selected < adapter.getData().size()) {
            adapter.getData().get(selected).setChoose(!adapter.getData().get(selected).isChoose());
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 删除社区商品
     */
    private void removeCollectShopListTask(String orgiginId) {

        // An empty or null id string skips the request, so updateUI(false) with nothing chosen
        // sends nothing for this platform.
        if (TextUtils.isEmpty(orgiginId)) return;
        new RemoveCollectGoodsListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mObj) {
                ShopCollectBean goodsModel = (ShopCollectBean) mObj;
                // Only code 200 counts as success; any other code leaves edit mode and the
                // selections as they were.
                if (goodsModel.getCode()==200) {
                    adapter.setIsEdit(false);
                    chooseData(-2);
                    ((CollectShopAndCommodityActivity)getActivity()).initUiView();
                    // Reloads from page 0 so the removed items drop out of the list.
                    loadData(true);
                }
            }
        }).execute(orgiginId);
    }

    /**
     * 删除源头商品
     */
    private void removeCollectOriginListTask(String id) {

        // Mirrors removeCollectShopListTask for origin goods ids, with the same empty-id check and
        // the same code-200 success path.
        if (TextUtils.isEmpty(id)) return;
        new RemoveCollectOriginGoodsListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object mObj) {
                ShopCollectBean goodsModel = (ShopCollectBean) mObj;
                if (goodsModel.getCode()==200) {
                    adapter.setIsEdit(false);
                    chooseData(-2);

                    ((CollectShopAndCommodityActivity)getActivity()).initUiView();
                    loadData(true);
                }
            }
        }).execute(id);
    }


}
