/*
 * Bottom popup that lists five fixed report reasons for one goods comment and submits the chosen
 * one. The constructor stores the context, comment id and content and builds the EasyPopup; its
 * view callback finds the list and buttons, fills the reason list and wires the clicks. Tapping a
 * row records the reason in reportContent and passes it to the adapter; submit refuses until a
 * reason is picked, then runs GetGoodsEvaluateReportTask. On a "true" result it shows a toast,
 * dismisses and calls the registered listener; otherwise it shows the server message, if any, and
 * dismisses.
 */
package com.jz.community.moduleshopping.goodsDetail.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.goodsDetail.adapter.GoodsEvaluateReportAdapter;
import com.jz.community.moduleshopping.goodsDetail.task.GetGoodsEvaluateReportTask;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 商品详情评论举报列表
 */
public class EvaluateReportListPopUp {

    private RecyclerView report_recyclerView;
    private EasyPopup easyPopup;
    private Context context;
    /**
     * Filled by initData with the reason strings and handed to the adapter as its data.
     */
    private List<String> list = new ArrayList<>();

    //举报内容
    private String reportContent;

    public void setEvaluateReportListener(EvaluateReportListener evaluateReportListener) {
        this.evaluateReportListener = evaluateReportListener;
    }

    /**
     * Called after a successful report, so set it before the user submits.
     */
    private EvaluateReportListener evaluateReportListener;

    public interface EvaluateReportListener {
        void evaluateReportSuc();
    }

    /**
     * context must be an Activity: initPop and the report task both cast it.
     */
    public EvaluateReportListPopUp(Context context, String goodsCommentId, String content) {
        this.context = context;
        this.goodsCommentId = goodsCommentId;
        this.content = content;

        initPop(context);
    }

    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.evaluate_report_list_layout)
                .setAnimationStyle(R.style.DialogStyleBottom)
                .setWidth(SHelper.getScrrenW((Activity) context))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        // Runs with the popup's content view, which is where the list and buttons
                        // are looked up.
                        initView(view);
                    }
                })
                .apply();
    }

    private GoodsEvaluateReportAdapter goodsEvaluateAdapter;
    private Button cancel_report_btn;
    private Button sub_report_btn;

    private void initView(View view) {
        report_recyclerView = view.findViewById(R.id.report_recyclerView);
        cancel_report_btn = view.findViewById(R.id.cancel_report_btn);
        sub_report_btn = view.findViewById(R.id.sub_report_btn);

        // The list view must be found before initData builds the adapter on it.
        initData();

        cancel_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (easyPopup != null && easyPopup.isShowing()) {
                    easyPopup.dismiss();
                }
            }
        });

        sub_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen reason the request is not sent and the popup stays open.
                if (reportContent == null) {
                    WpToast.l(context, "请选择举报原因");
                    return;
                }
                sendEvaluateReportState(content, goodsCommentId, reportContent);
            }
        });
    }


    //发送举报评论
    private void sendEvaluateReportState(String content, String goodsCommentId, String reportContent) {
        //初始化task
        GetGoodsEvaluateReportTask confirmOrderTask = new GetGoodsEvaluateReportTask(((Activity) context),
                new ITaskCallbackListener() {
                    @Override
                    public void doTaskComplete(Object result) {

                        BaseResponseInfo baseResponseInfo = (BaseResponseInfo) result;

                        // Success needs a non-empty response whose result is the string "true";
                        // anything else, including a null response, goes to the failure branch.
                        if (!Preconditions.isNullOrEmpty(baseResponseInfo) && baseResponseInfo.getResult().equals("true")) {
                            WpToast.l(context, "举报成功");
                            if (easyPopup != null && easyPopup.isShowing()) {
                                easyPopup.dismiss();
                            }

                            evaluateReportListener.evaluateReportSuc();
                        } else {
                            // A null response dismisses with no toast.
                            if (!Preconditions.isNullOrEmpty(baseResponseInfo)) {
                                WpToast.l(context, baseResponseInfo.getMessage());
                            }
                            if (easyPopup != null && easyPopup.isShowing()) {
                                easyPopup.dismiss();
                            }
                        }
                    }
                });

        // Arguments go in the order content, comment id, reason.
        confirmOrderTask.execute(content, goodsCommentId, reportContent);
    }

    private String[] reportStrs = new String[]{"发广告", "政治问题", "低俗", "人身攻击", "其他"};

    private void initData() {
        for (String reportStr : reportStrs) {
            list.add(reportStr);
        }

        handleBindGoodsEvaluateAdapter(list);
    }

    /**
     * 商品详情
     * 评论适配器初始化
     */
    private void handleBindGoodsEvaluateAdapter(List<String> evaluateAdapterList) {
        // An empty list leaves the RecyclerView without an adapter.
        if (!Preconditions.isNullOrEmpty(evaluateAdapterList)) {
            LinearLayoutManager layoutMan = new LinearLayoutManager(context);
            layoutMan.setOrientation(LinearLayoutManager.VERTICAL);
            report_recyclerView.setLayoutManager(layoutMan);
            report_recyclerView.setHasFixedSize(true);

            goodsEvaluateAdapter = new GoodsEvaluateReportAdapter(evaluateAdapterList);
            goodsEvaluateAdapter.openLoadAnimation(GoodsEvaluateReportAdapter.ALPHAIN);

            report_recyclerView.setAdapter(goodsEvaluateAdapter);

            goodsEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //获取内容
                    reportContent = goodsEvaluateAdapter.getData().get(position);

                    // The adapter gets the chosen reason, then all rows are redrawn, not only the
                    // tapped one.
                    goodsEvaluateAdapter.setReportContent(reportContent);
                    goodsEvaluateAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    private String content;
    private String goodsCommentId;

    /**
     * Acts as a toggle: dismisses when showing, otherwise shows at the bottom of the window
     * holding view.
     */
    public void showGoodsSharePopUp(View view) {
        if (easyPopup != null && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
