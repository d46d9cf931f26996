/*
 * Shows a filter panel on the right of the screen for a shop's goods. The user picks one label
 * from a fixed list, one category and an optional price range. The categories either come in
 * through updateUI or are fetched by shop id. The category grid carries the label grid as its
 * header and the price inputs as its footer, so everything scrolls in one RecyclerView. Callers
 * create the panel with newInstance, may call updateUI before showing it to restore an earlier
 * choice, and receive the result through GoodsCategorySelectListener when it closes. The flags
 * isreset, isRepetition and isReported are shared by the click, reset and dismiss paths to decide
 * what is reported, and to stop onDismiss from reporting again after dismiss has run.
 */
package com.jz.community.moduleshopping.shop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.NetUtil;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.R2;
import com.jz.community.moduleshopping.shop.Interface.GoodsCategorySelectListener;
import com.jz.community.moduleshopping.shop.adapter.ShopGoodsLabelListAdapter;
import com.jz.community.moduleshopping.shop.bean.GoodsLableBean;
import com.jz.community.moduleshopping.shop.task.GetShopGoodsCategoryTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so that a refresh gesture reloads the category list; labels are not
 * reloaded on that path.
 */
public class DialogGoodsSiz extends DialogFragment implements OnRefreshListener{

    private View mView;
    private Unbinder mUnbinder;
    /**
     * Bound by DialogGoodsSiz_ViewBinding and cleared again in onDestroyView; it holds the
     * category grid together with the header and footer views.
     */
    @BindView(R2.id.recyclerView_good_Category)
    RecyclerView mRecyclerViewGood;
    /**
     * Used by getShopGoodsCategoryTask. initView overwrites it with the "data" argument, so a
     * value given to setShopId before the view is created does not survive.
     */
    private String mShopId;
    /**
     * Category grid adapter; its data list is also what affirm hands back to the listener.
     */
    private ShopGoodsLabelListAdapter mShopGoodsCategoryListAdapter;
    /**
     * Label grid adapter, placed inside the header view of the category grid.
     */
    private ShopGoodsLabelListAdapter mShopGoodsLabelListAdapterHead;
    private GoodsCategorySelectListener mGoodsCategorySelectListener;

    /**
     * The shop id travels in the fragment arguments under the key "data", so it is kept when the
     * fragment is recreated; initView reads it back.
     */
    public static DialogGoodsSiz newInstance(String shopInfo) {
        Bundle args = new Bundle();
        args.putString("data", shopInfo);
        DialogGoodsSiz fragment = new DialogGoodsSiz();
        fragment.setArguments(args);
        return fragment;
    }

    public void setGoodsCategorySelectListener(GoodsCategorySelectListener listener) {
        mGoodsCategorySelectListener = listener;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public String getShopId() {
        return mShopId;
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparentFrameWindowStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_good_size, container, false);
        // Binding must come before initView, which uses mRecyclerViewGood; the Unbinder is
        // released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private LinearLayout mLlGoodsLabelRoot;
    private LinearLayout mLlGoodsCategoryRoot;
    private TextView mTvGoodsLabel;
    private TextView mTvGoodsCategory;
    private TextView mTvGoodsLabelName;
    private TextView mTvGoodsCategoryName;
    private EditText mEditLowPrice;
    private EditText mEditHighPrice;

    /**
     * Current selections passed to the listener; null means nothing is chosen, as after reset.
     */
    private GoodsLableBean goodsCategory;
    private GoodsLableBean goodsLabel;

    private TextView mEmptyTv ;
    private View mDataView;
    /**
     * Original hint texts, kept so the focus listeners can restore a hint after clearing it while
     * the field has focus.
     */
    private String mEditLowPricestring;
    private String mEditHighPricestring;

    /**
     * Builds the header (label grid and the two name rows) and the footer (price inputs) from
     * separate layouts and wires both adapters. It then calls initData, which needs all of these
     * views to exist.
     */
    private void initView() {
        mShopId = getArguments().getString("data");
        View headerView=View.inflate(getActivity(),R.layout.dialog_good_size_head,null);              //头部布局
        View footerView= View.inflate(getActivity(),R.layout.dialog_good_size_foot,null);
        mLlGoodsLabelRoot = (LinearLayout) headerView.findViewById(R.id.ll_goods_label_root );
        mTvGoodsLabel = (TextView) headerView.findViewById(R.id.tv_goods_label);
        mTvGoodsLabelName = (TextView) headerView.findViewById(R.id.tv_goods_label_name);
        mLlGoodsCategoryRoot = (LinearLayout) headerView.findViewById(R.id.ll_goods_category_root );
        mTvGoodsCategory = (TextView) headerView.findViewById(R.id.tv_goods_category);
        mTvGoodsCategoryName = (TextView) headerView.findViewById(R.id.tv_goods_category_name);
        RecyclerView recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView_goods_label);

        mEditLowPrice = (EditText) footerView.findViewById(R.id.edit_low_price);
        mEditHighPrice = (EditText) footerView.findViewById(R.id.edit_high_price);

        // Both grids use three columns with every cell one span wide.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerViewGood.setLayoutManager(mLayoutManager);

        GridLayoutManager mLayoutManager1 = new GridLayoutManager(getContext(), 3);
        mLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager1);

        // Both adapters start with empty lists. initData fills them: labels from
        // getShopGoodslabel, categories from the updateUI list or the network.
        mShopGoodsLabelListAdapterHead = new ShopGoodsLabelListAdapter(R.layout.item_goods_label,new ArrayList<>());
        recyclerView.setAdapter(mShopGoodsLabelListAdapterHead);

        mShopGoodsCategoryListAdapter = new ShopGoodsLabelListAdapter(R.layout.item_goods_label,new ArrayList<>());
        mShopGoodsCategoryListAdapter .setHeaderView(headerView);
        mShopGoodsCategoryListAdapter .setFooterView(footerView);
        mShopGoodsCategoryListAdapter.setEnableLoadMore(false);
        mRecyclerViewGood .setAdapter( mShopGoodsCategoryListAdapter );


        //类型
        mShopGoodsCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap selects this category and unmarks every other one; the choice is only
                // reported when the dialog closes.
                updateGoodsCategory(position);
            }
        });

        //标签
        mShopGoodsLabelListAdapterHead.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same for the label grid; the tap also clears isreset, as every selection update
                // does.
                updateGoodsLabelHead(position);
            }
        });
        // Empty view for the category grid when loading fails. It starts with a loading text, and
        // tapping it reloads both labels and categories.
        mDataView=getActivity().getLayoutInflater().inflate(R.layout.comm_empty_view, mRecyclerViewGood,false);
        mEmptyTv= (TextView) mDataView.findViewById(R.id.empty_tv);
        mEmptyTv.setText("数据加载中");
        mEmptyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopGoodslabel();
                getShopGoodsCategoryTask();
            }
        });
        initData();

       // getHint must be non-null here, so both price fields need a hint in the footer layout.
       mEditLowPricestring = mEditLowPrice.getHint().toString();
        // While a price field has focus its hint is hidden; the hint comes back when focus leaves.
        mEditLowPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    mEditLowPrice.setHint(null);
                }else{
                    mEditLowPrice.setHint(mEditLowPricestring);
                }
            }
        });

        mEditHighPricestring = mEditHighPrice.getHint().toString();
        mEditHighPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    mEditHighPrice.setHint(null);
                }else{
                    mEditHighPrice.setHint(mEditHighPricestring);
                }
            }
        });
    }

    /**
     * Fills the panel from stored state each time the view is created. Labels are built only if
     * their grid is empty. Categories come from the updateUI list when there is one, otherwise
     * from the network. Prices and both selections are restored last.
     */
    private void initData() {
        // Both flags start false for this opening; the two update calls at the end set
        // isRepetition to true again.
        isRepetition = false;
        isReported = false;
        if(mShopGoodsLabelListAdapterHead.getData() == null || mShopGoodsLabelListAdapterHead.getData().size() <= 0){
            getShopGoodslabel();
        }
        if (mShopGoodsCategoryListAdapter.getData() == null || mShopGoodsCategoryListAdapter.getData().size() <= 0) {
            // A non-null list from updateUI is used even when it is empty; in that case the grid
            // shows the network-error empty view instead of fetching.
            if (mGoodsLableBeans != null ) {
                mShopGoodsCategoryListAdapter .setNewData(mGoodsLableBeans );
                if(mShopGoodsCategoryListAdapter.getData().size() > 0){
                    SHelper.vis(mLlGoodsCategoryRoot );
                }
                if(mShopGoodsCategoryListAdapter.getData().size() <= 0){
                    mEmptyTv.setText("网络开小差了\n别紧张，刷新页面试试看");
                    mShopGoodsCategoryListAdapter.setEmptyView(mDataView);
                }
            }else{
                // Only a null list triggers a fetch; the result arrives later in the task
                // callback.
                getShopGoodsCategoryTask();
            }
        }

             mEditLowPrice  .setText(TextUtils.isEmpty(mLowPrice) ? "" : mLowPrice );
             mEditHighPrice  .setText(TextUtils.isEmpty(mHighPrice) ? "" : mHighPrice );
        // Positions stored by updateUI are applied last; -1 selects nothing and only clears the
        // marks. A non-negative position indexes the current data, so it must be within the list
        // set above.
        updateGoodsCategory( mGoodsCategoryPostion );
        updateGoodsLabelHead( mGoodsLabelPostion );
    }

    //标签
    private void updateGoodsLabelHead(int position) {

        // Any selection change clears a pending reset and records that a choice was made, which
        // steers dismiss to report through affirm.
        isreset = false;
        isRepetition = true;
        if (mShopGoodsLabelListAdapterHead != null) {
            int size = mShopGoodsLabelListAdapterHead.getData().size();
            // Every label is unmarked first, so at most one isChoose flag is true afterwards.
            for (int j = 0; j < size; j++) {
                mShopGoodsLabelListAdapterHead.getData().get(j).isChoose = false;
            }
            // A negative position, as passed by reset and by the -1 default, leaves all labels
            // unmarked and does not touch goodsLabel or the name text.
            if (position >= 0) {
                goodsLabel = mShopGoodsLabelListAdapterHead.getItem(position);
                    mShopGoodsLabelListAdapterHead.getData().get(position).isChoose = true;
                    // The bean records its own index in the grid, the same form of position that
                    // updateUI takes.
                    goodsLabel.setPosition(position);
                mTvGoodsLabelName.setText(mShopGoodsLabelListAdapterHead.getData().get(position).getName());
            }
            // A full refresh is needed because isChoose is changed in place on the existing beans.
            mShopGoodsLabelListAdapterHead.notifyDataSetChanged();
        }
    }

    //更新类型
    private void updateGoodsCategory(int position) {
        // Same rules as updateGoodsLabelHead, applied to the category grid. For example,
        // updateGoodsCategory(2) marks the third category, stores it in goodsCategory with
        // position 2 and shows its name.
        isreset = false;
        isRepetition = true;
        if (mShopGoodsCategoryListAdapter != null) {
            int size = mShopGoodsCategoryListAdapter.getData().size();
            for (int j = 0; j < size; j++) {
                mShopGoodsCategoryListAdapter.getData().get(j).isChoose = false;
            }
            if (position >= 0) {
                mShopGoodsCategoryListAdapter.getData().get(position).isChoose = true;
                goodsCategory = mShopGoodsCategoryListAdapter.getItem(position);
                goodsCategory.setPosition(position);
                mTvGoodsCategoryName.setText(mShopGoodsCategoryListAdapter.getData().get(position).getName());
            }
            mShopGoodsCategoryListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because the dialog and its window exist by then.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.good_size_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: on a screen 1080 pixels wide the panel is 1080 * 4 / 5 = 864 pixels; integer
        // division drops any fraction. The height is the full screen and the panel is anchored to
        // the right edge.
        params.width = getScreenWidth(this.getContext()) * 4 / 5;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);

    }

    /**
     * Reads the full pixel width of the default display through WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings for the destroyed view; a second unbind would throw.
        mUnbinder.unbind();
    }

    /**
     * Reset clears the selections without closing. Confirm marks a user action and closes, so
     * dismiss reports through affirm unless isreset is set.
     */
    @OnClick({R2.id.tv_reset, R2.id.tv_notarize})
    public void onViewClicked(View view) {
        int i = view.getId();
        //重置
        if (i == R.id.tv_reset) {
            reset();
            //确定
        } else if (i == R.id.tv_notarize) {
            isRepetition = true;
            dismiss();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShopGoodsCategoryTask();
    }

    /**
     * Fetches the shop's categories. When offline it shows a toast and the network-error empty
     * view, then stops; with an empty shop id it does nothing.
     */
    private void getShopGoodsCategoryTask() {
        if(!NetUtil.isNetworkAvailable(getContext())){
            WpToast.s(getContext(),"网络开小差了") ;
            mEmptyTv.setText("网络开小差了\n别紧张，刷新页面试试看");
            mShopGoodsCategoryListAdapter.setEmptyView(mDataView);
            return;
        }
        if (!TextUtils.isEmpty(mShopId)) {
            GetShopGoodsCategoryTask task = new GetShopGoodsCategoryTask(this.getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object o) {
                    // The task result is cast to a category list; a null or empty list goes to the
                    // else branch.
                    List<GoodsLableBean> o1 = (List<GoodsLableBean>) o;
                    if(!Preconditions.isNullOrEmpty(o1)){
                    if (mShopGoodsCategoryListAdapter != null) {
                         mShopGoodsCategoryListAdapter .setNewData(o1 );
                     }
                    if(mShopGoodsCategoryListAdapter.getData().size() > 0) {
                        SHelper.vis(mLlGoodsCategoryRoot);
                    }
                    } else {
                        // An empty result is told apart by checking the network again: offline
                        // shows the network message, otherwise a load-failure message.
                        if(!NetUtil.isNetworkAvailable(getContext())){
                            mEmptyTv.setText("网络开小差了\n别紧张，刷新页面试试看");
                        }else{
                            mEmptyTv.setText("获取数据失败\n别紧张，请稍后刷新页面试试看");
                        }
                        mShopGoodsCategoryListAdapter.setEmptyView(mDataView);

                    }
                }
            });
            task.execute(mShopId);
        }
    }
    //商品标签
    private void getShopGoodslabel() {
        // Labels are a fixed local list, not loaded from the server. The loop adds beans in a set
        // order, each with an id string and a display name chosen by the switch.
        List<GoodsLableBean> list=new ArrayList<>();
        for (int i =0; i<4; i++){
            GoodsLableBean bean =new GoodsLableBean();
            switch (i){
                case 0:
                    bean.setId("2");
                    bean.setName("限时购");
                    list.add(bean);
                    break;
                case 1:
                    bean.setId("1");
                    bean.setName("新品");
                    list.add(bean);
                    break;
                case 2:
                    bean.setId("3");
                    bean.setName("热卖");
                    list.add(bean);
                    break;
                case 3:
                    bean.setId("5");
                    bean.setName("有货");
                    list.add(bean);
                    break;
                case 4:
                    bean.setId("4");
                    bean.setName("新人专享");
                    list.add(bean);
                    break;

            }
        }
        // Shows the label row, then hands the adapter the new list.
        SHelper.vis(mLlGoodsLabelRoot);
        mShopGoodsLabelListAdapterHead.setNewData(list);

    }
    //确定
    private void affirm() {
        // Nothing is built without a listener. Prices are passed as typed text; if both are
        // numeric and the high one is below the low one they are swapped. For example, low "50"
        // and high "20" are reported as low "20" and high "50".
        if(mGoodsCategorySelectListener != null){
            String lowPrice = mEditLowPrice.getText().toString();
            String highPrice = mEditHighPrice.getText().toString();

            if(!TextUtils.isEmpty(highPrice) && !TextUtils.isEmpty(lowPrice) && isLower(highPrice, lowPrice)){
                    String value = lowPrice;
                    lowPrice = highPrice;
                    highPrice = value;
            }
            // The category list is handed back with the choices; its type matches the list
            // updateUI accepts.
            mGoodsCategorySelectListener.GoodsCategorySelect(goodsLabel, goodsCategory, lowPrice, highPrice,mShopGoodsCategoryListAdapter.getData());
        }

    }

    /**
     * Returns true only if both strings parse as doubles and a is smaller; any unparsable input
     * gives false, so affirm keeps the prices in the order typed.
     */
    private static boolean isLower(String a, String b) {
        try {
            return Double.parseDouble(a) < Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Set by reset and cleared by every selection update. While set and both prices are empty,
     * dismiss reports an all-empty choice.
     */
    private boolean isreset = false;
      /**
       * True once the user has confirmed, reset or changed a selection (initData's restore also
       * sets it). While false, dismiss reports only if both prices are filled.
       */
      private boolean isRepetition = false;
    /**
     * Set by dismiss so that onDismiss knows the choice was already reported; initData clears it
     * for the next opening.
     */
    private boolean isReported = false;
    @Override
    public void dismiss() {
        // The dialog is closed first, then the choice is reported according to the flags.
        super.dismiss();
        isReported = true;
        // With no user action, a choice is reported only when both prices are filled.
        if(!isRepetition ){
            String lowPrice = mEditLowPrice.getText().toString();
            String highPrice = mEditHighPrice.getText().toString();
            if (!TextUtils.isEmpty(lowPrice)&& !TextUtils.isEmpty(highPrice)) {
                 affirm();
            }
        } else {

            // With isreset set and both prices empty, the listener receives nulls and empty
            // strings, meaning no filter. If either price is filled, affirm reports the current
            // state.
            if(isreset ){
                String lowPrice = mEditLowPrice.getText().toString();
                String highPrice = mEditHighPrice.getText().toString();
                if ((!TextUtils.isEmpty(lowPrice)|| !TextUtils.isEmpty(highPrice))) {
                    affirm();
                } else if (mGoodsCategorySelectListener != null) {
                    mGoodsCategorySelectListener.GoodsCategorySelect( null, null, "", "",mShopGoodsCategoryListAdapter.getData());
                }
            }else{
                // Usual path after confirm or a selection: report the current choices.
                affirm();
            }
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that do not go through dismiss(), such as the back key or a touch outside.
        // The getView() check ensures the edit texts read by dismiss still exist.
        if (!isReported && getView() != null) {
            dismiss();
        }
    }

    /**
     * Clears both names, both selection marks, the stored selections and both prices, all without
     * closing the dialog.
     */
    private void reset() {
        isreset = true;
        isRepetition = true;
        mTvGoodsLabelName.setText("");
        mTvGoodsCategoryName .setText("");
        // The -1 calls only unmark items; like every call to these methods, they also set isreset
        // back to false.
        updateGoodsCategory(-1);
        updateGoodsLabelHead(-1);
        // The selections are nulled here because the -1 calls leave goodsCategory and goodsLabel
        // untouched.
        goodsCategory = null;
        goodsLabel = null;
        mEditHighPrice  .setText("");
        mEditLowPrice  .setText("");

    }

    /**
     * Restore state set by updateUI and applied by initData; -1 means no selection.
     */
    private int mGoodsLabelPostion = -1;
    private int mGoodsCategoryPostion = -1;
    private List<GoodsLableBean> mGoodsLableBeans;
    private String mLowPrice;
    private String mHighPrice;

    /**
     * Only stores values; they take effect when the view is next created and initData runs, so
     * call it before showing the dialog. lowPos and highPos are price texts put back into the
     * fields.
     */
    public void updateUI(int goodsLabelPostion,int goodsCategoryPostion, String lowPos, String highPos, List<GoodsLableBean> goodsLableBeans){
        mGoodsLableBeans = goodsLableBeans;
        mGoodsLabelPostion = goodsLabelPostion;
        mGoodsCategoryPostion = goodsCategoryPostion;
        mLowPrice = lowPos;
        mHighPrice = highPos;
    }
}
