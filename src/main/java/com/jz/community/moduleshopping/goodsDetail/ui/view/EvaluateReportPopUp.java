/*
 * First step of reporting a goods comment: a bottom popup with a report button and a cancel
 * button. Report dismisses this popup and opens an EvaluateReportListPopUp for the same comment id
 * and content, but only if BaseUserUtils.showIsLoginDialog returns true. That second popup's
 * success callback is forwarded to this popup's own listener, so callers register only here.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleshopping.R;
import com.zyyoona7.popup.EasyPopup;

/**
 * 描述： 商品详情评论举报
 */
public class EvaluateReportPopUp {

    public void setEvaluateReportListener(EvaluateReportListener evaluateReportListener) {
        this.evaluateReportListener = evaluateReportListener;
    }

    /**
     * Receives the success forwarded from the reason list popup.
     */
    private EvaluateReportListener evaluateReportListener;

    public interface EvaluateReportListener {
        void evaluateReportSuc();
    }

    /**
     * Context must be an Activity, since initPop casts it for the screen width.
     */
    public EvaluateReportPopUp(Context context, String goodsCommentId, String content) {
        this.context = context;
        this.goodsCommentId = goodsCommentId;
        this.content = content;
        initPop(context);
    }

    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.evaluate_report_layout)
                .setAnimationStyle(R.style.DialogStyleBottom)
                .setWidth(SHelper.getScrrenW((Activity) context))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        initView(view);
                    }
                })
                .apply();
    }

    private Button cancel_report_btn;
    private Button report_btn;

    private void initView(View view) {
        cancel_report_btn = view.findViewById(R.id.cancel_report_btn);
        report_btn = view.findViewById(R.id.report_btn);

        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, whether or not the reason list opens next.
                if (easyPopup != null && easyPopup.isShowing()) {
                    easyPopup.dismiss();
                }

                // A false return ends the flow with only this popup closed.
                if (BaseUserUtils.showIsLoginDialog(context)){
                    evaluateListReportPop(v);
                }
            }
        });

        cancel_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (easyPopup != null && easyPopup.isShowing()) {
                    easyPopup.dismiss();
                }
            }
        });
    }

    private String content;
    private String goodsCommentId;


    private EasyPopup easyPopup;
    private Context context;

    private void evaluateListReportPop(View v) {
        // A new reason popup is built on every report tap, anchored to the tapped button's window.
        EvaluateReportListPopUp evaluateListPop = new EvaluateReportListPopUp(context, goodsCommentId, content);
        evaluateListPop.showGoodsSharePopUp(v);

        // Forwards success to this popup's listener, which must be set by then.
        evaluateListPop.setEvaluateReportListener(new EvaluateReportListPopUp.EvaluateReportListener() {
            @Override
            public void evaluateReportSuc() {

                evaluateReportListener.evaluateReportSuc();
            }
        });
    }

    /**
     * Toggles: dismisses when showing, otherwise shows at the bottom.
     */
    public void showGoodsSharePopUp(View view) {
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
