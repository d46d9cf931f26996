/*
 * Connects the evaluation screen to EvaluateModelImpl. Each presenter method hands its arguments
 * to one model call, along with an OnLoadListener that routes the outcome back to the view.
 * Success data goes to a view method specific to that request. Failures end either in a toast
 * (order list and tags) or in the view's requestFail. The view must already have a context when
 * the presenter is built, since the constructor reads it to create the model.
 */
package com.jz.community.moduleshopping.evaluate.presenter;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseLifeCyclePresent;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.bean.OrderCommentVo;
import com.jz.community.moduleshopping.evaluate.model.EvaluateModel;
import com.jz.community.moduleshopping.evaluate.model.EvaluateModelImpl;
import com.jz.community.moduleshopping.evaluate.view.CommitEvaluateView;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @function 评论
 */

public class EvaluatePresenter extends BaseLifeCyclePresent<CommitEvaluateView.View> implements CommitEvaluateView.Presenter {

    private CommitEvaluateView.View mEvaluateView;

    private EvaluateModel mEvaluateModel;

    public EvaluatePresenter(CommitEvaluateView.View evaluateView) {
        this.mEvaluateView = evaluateView;
        // The model is bound to the view's context once here, and neither field is reassigned
        // later, so one presenter instance serves one view.
        mEvaluateModel = new EvaluateModelImpl(mEvaluateView.getContext());
    }

    @Override
    public void getInfo(String action, String type, boolean isNeedDialog) {
        // Loads the order list for the given action and type. On failure the error is only shown
        // as a toast through mContext, so the view receives no callback in that case.
        mEvaluateModel.requestEvaluateInfo(action, type, isNeedDialog, new OnLoadListener<NewOrderListInfo>() {
            @Override
            public void onSuccess(NewOrderListInfo newOrderListInfo) {
                mEvaluateView.showListInfo(newOrderListInfo);
            }

            @Override
            public void onFail(String err, int code) {
                WpToast.s(mContext, err);
            }
        });
    }

    @Override
    public void getTab(String categoryId,boolean isNeedDialog) {
        // Fetches the label words for categoryId and hands the list to showTabContent. As with
        // getInfo, a failure ends in a toast rather than a view callback.
        mEvaluateModel.getTabContent(categoryId, isNeedDialog, new OnLoadListener<List<LabBean>>() {
            @Override
            public void onSuccess(List<LabBean> labBeanList) {
                mEvaluateView.showTabContent(labBeanList);
            }

            @Override
            public void onFail(String err, int code) {
                WpToast.s(mContext, err);
            }
        });
    }

    /**
     * Uploads all picked files in one request. On failure the error goes to requestFail, so the
     * view must not rely on showImage alone to leave a busy state.
     */
    @Override
    public void getImageUrl(ArrayList<File> fileList, boolean isNeedDialog) {
        mEvaluateModel.updateImage(fileList, isNeedDialog, new OnLoadListener<UploadImageBean>() {
            @Override
            public void onSuccess(UploadImageBean uploadImageBean) {
                mEvaluateView.showImage(uploadImageBean);
            }

            @Override
            public void onFail(String err, int code) {
                mEvaluateView.requestFail(err);
            }
        });
    }

    @Override
    public void startCommit(OrderCommentVo orderCommentVo,boolean isNeedDialog, String orderId) {
        // orderId is forwarded to the model and also captured by the listener, so commitSuccess is
        // told which order the response belongs to.
        mEvaluateModel.commitEvaluateContent(orderCommentVo, isNeedDialog, orderId,new OnLoadListener<BaseResponseInfo>() {
            @Override
            public void onSuccess(BaseResponseInfo baseResponseInfo) {
                mEvaluateView.commitSuccess(baseResponseInfo,orderId);
            }

            @Override
            public void onFail(String err, int code) {
                mEvaluateView.requestFail(err);
            }
        });
    }

    @Override
    public void commitGoodsReview(GoodsReviewBean sendBean,boolean isNeedDialog) {
        // Sends the review bean and forwards the server's GoodsReviewBean to goodsReviewSuccess.
        // Failures reach requestFail, like the other commit and upload calls.
        mEvaluateModel.goodsReview(sendBean,new OnLoadListener<GoodsReviewBean>() {
            @Override
            public void onSuccess(GoodsReviewBean goodsReviewBean) {
                mEvaluateView.goodsReviewSuccess(goodsReviewBean);
            }

            @Override
            public void onFail(String err, int code) {
                mEvaluateView.requestFail(err);
            }
        });
    }

    @Override
    public void checkCommentDetails(String orderId, String goodsId, boolean isNeedDialog) {
        // Looks up the stored review for one goods item within an order and passes the detail bean
        // to checkGoodsDetailSucess.
        mEvaluateModel.goodsCommentDetail(orderId, goodsId, isNeedDialog, new OnLoadListener<GoodsCommentDetailBean>() {
            @Override
            public void onSuccess(GoodsCommentDetailBean goodsCommentDetailBean) {
                mEvaluateView.checkGoodsDetailSucess(goodsCommentDetailBean);
            }

            @Override
            public void onFail(String err, int code) {
                mEvaluateView.requestFail(err);
            }
        });
    }

    @Override
    public void getCommentItemCount(String platformId, boolean isNeedDialog) {
        // Only a successful count reaches the view. onFail has an empty body, so on failure
        // neither getCountSuccess nor requestFail is called.
        mEvaluateModel.getCommentCount(platformId, isNeedDialog, new OnLoadListener<ConmentCountBean>() {
            @Override
            public void onSuccess(ConmentCountBean conmentCountBean) {
                mEvaluateView.getCountSuccess(conmentCountBean);
            }

            @Override
            public void onFail(String err, int code) {}
        });
    }
}
