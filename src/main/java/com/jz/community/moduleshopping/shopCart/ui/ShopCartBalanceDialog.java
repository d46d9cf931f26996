/*
 * Shows a bottom sheet that lists CartGoodInfo groups and reports which one the user chose to
 * settle. The constructor inflates the layout and wires up the close button. addCartInfos then
 * builds a new adapter over the given list and shows the sheet; the BottomSheetDialog is created
 * on the first show and reused after that. Tapping a row, or its balance_tv button, passes that
 * item's cart type and getInPos value to ConfirmOrderListener and dismisses the sheet.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.shopCart.adapter.ShopCartBalanceAdapter;
import com.jz.community.moduleshopping.shopCart.bean.CartGoodInfo;

import java.util.List;

public class ShopCartBalanceDialog implements View.OnClickListener {

    private Context mContext;
    private View view;
    private RecyclerView shopCartBalanceRv;
    private BottomSheetDialog bottomSheetDialog;
    private List<CartGoodInfo> mCartInfosBeans;
    /**
     * Must be set with setConfirmOrderListener before any row is tapped, because the click
     * handlers call it without a null check.
     */
    private ConfirmOrderListener confirmOrderListener;
    private ImageButton closeIv;

    public void setConfirmOrderListener(ConfirmOrderListener confirmOrderListener) {
        this.confirmOrderListener = confirmOrderListener;
    }

    public ShopCartBalanceDialog(Context context) {
        this.mContext = context;
        // initView must run before addListener, because addListener uses closeIv, which is found
        // during inflation.
        initView();
        addListener();
    }

    public void addCartInfos(List<CartGoodInfo> cartInfosBeans) {
        this.mCartInfosBeans = cartInfosBeans;
        // Each call replaces the adapter, so the sheet shows the most recent list.
        handleBindAdapter();
        showPopUp();
    }

    private void addListener() {
        closeIv.setOnClickListener(this);
    }

    public void showPopUp() {
        // The dialog is built once, with the inflated view as its content; later calls only show
        // it again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext);
            bottomSheetDialog.setContentView(view);
        }

        bottomSheetDialog.show();
    }


    public void initView() {
        // Inflated with a null parent; showPopUp later attaches the view to the BottomSheetDialog.
        view = LayoutInflater.from(mContext).inflate(R.layout.shop_cart_balance_layout, null);
        shopCartBalanceRv = view.findViewById(R.id.shop_cart_balance_rv);
        closeIv = view.findViewById(R.id.close_iv);
    }

    private void handleBindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        shopCartBalanceRv.setLayoutManager(linearLayoutManager);
        ShopCartBalanceAdapter shopCartBalanceAdapter = new ShopCartBalanceAdapter(R.layout.shop_cart_balance_item_layout, mCartInfosBeans);
        shopCartBalanceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        shopCartBalanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only balance_tv clicks act; clicks on other child views in the row are ignored.
                if (view.getId() == R.id.balance_tv) {
                    confirmOrderListener.toConfirmOrder(shopCartBalanceAdapter.getData().get(position).getCartType(), shopCartBalanceAdapter.getData().get(position).getInPos());
                    bottomSheetDialog.dismiss();
                }
            }
        });
        shopCartBalanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click elsewhere on the row also passes the item's getInPos value.
                confirmOrderListener.toConfirmOrder(shopCartBalanceAdapter.getData().get(position).getCartType(), shopCartBalanceAdapter.getData().get(position).getInPos());
                bottomSheetDialog.dismiss();
            }
        });
        shopCartBalanceRv.setAdapter(shopCartBalanceAdapter);
    }

    @Override
    public void onClick(View view) {
        // The close button is the only view registered with this listener.
        if (view.getId() == R.id.close_iv) {
            bottomSheetDialog.dismiss();
        }
    }

    public interface ConfirmOrderListener {
        /**
         * The second argument receives the item's getInPos value, not the adapter row index.
         */
        public void toConfirmOrder(String cartType,int position);
    }
}
