/*
 * Shows a product's gift items as a list in a bottom sheet. The constructor inflates the layout,
 * then points both the close button and the sales button at onClick. showPopUp creates the dialog
 * on first use, shows it, and binds a new adapter for the given items. Both buttons only dismiss
 * the sheet.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsGiveAdapter;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsPremiumInfo;

import java.util.List;

public class GoodsDetailGivePop implements View.OnClickListener {
    private Activity mContext;
    private View view;
    private RecyclerView gtGiveRv;
    private GoodsGiveAdapter goodsGiveAdapter;
    private ImageButton closeIv;
    private BottomSheetDialog bottomSheetDialog;
    private Button salesBtn;

    public GoodsDetailGivePop(Activity context) {
        this.mContext = context;
        initView();
        addListener();
    }

    private void addListener() {
        closeIv.setOnClickListener(this);
        salesBtn.setOnClickListener(this);
    }

    /**
     * The adapter is bound after show, so the items fill into the visible sheet, and each call
     * replaces the previous list.
     */
    public void showPopUp(List<GoodsPremiumInfo.EmbeddedBean.ContentBean> contentBeans) {
        if (bottomSheetDialog == null) {
            // The content view is set only when the dialog is created, so the same inflated view
            // is reused on every show.
            bottomSheetDialog = new BottomSheetDialog(mContext);
            bottomSheetDialog.setContentView(view);
        }
        bottomSheetDialog.show();
        handleBindAdapter(contentBeans);
    }

    public void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.module_shopping_gt_give_layout, null);
        gtGiveRv = view.findViewById(R.id.gt_give_rv);
        closeIv = view.findViewById(R.id.close_btn);
        salesBtn = view.findViewById(R.id.sales_btn);
    }

    private void handleBindAdapter(List<GoodsPremiumInfo.EmbeddedBean.ContentBean> contentBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        gtGiveRv.setLayoutManager(linearLayoutManager);
        // A new adapter per call; the old one is dropped along with its data.
        goodsGiveAdapter = new GoodsGiveAdapter(contentBeans);
        goodsGiveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        gtGiveRv.setAdapter(goodsGiveAdapter);
    }

    @Override
    public void onClick(View v) {
        // Either button does the same thing, which is closing the sheet; neither has a separate
        // action.
        if (v.getId() == R.id.close_btn) {
            bottomSheetDialog.dismiss();
        }
        if (v.getId() == R.id.sales_btn) {
            bottomSheetDialog.dismiss();
        }
    }
}
