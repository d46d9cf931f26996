/*
 * Defines a two-part MVP contract: a View interface of result callbacks (order info, comment tabs,
 * uploaded image, comment counts, submission result, comment detail and goods review) plus
 * requestFail for errors, and a Presenter interface of request methods bound to that View. Every
 * Presenter request method takes an isVideo flag. setPresenter hands the Presenter its View.
 */
package com.jz.community.moduleshopping.evaluate.view;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.MVPContract;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.bean.OrderCommentVo;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface CommitEvaluateView extends MVPContract {
    interface View extends MVPContract.View{
        void requestFail(String errorMsg);
        void showListInfo(NewOrderListInfo info);

        /**
         * 显示评论tab
         */
        void showTabContent(List<LabBean> data);

        /**
         * 显示图片
         * @param data
         */
        void showImage(UploadImageBean data);

        /**
         * 获取评论数量成功
         */
        void getCountSuccess(ConmentCountBean data);

        /**
         * 提交评论信息
         * @param data
         * @param commitText
         */
        void commitSuccess(BaseResponseInfo data, String commitText);

        /**
         * 检测评论信息
         * @param vo
         */
        void checkGoodsDetailSucess(GoodsCommentDetailBean vo);

        /**
         * 获取商品评价信息
         * @param vo
         */
        void goodsReviewSuccess(GoodsReviewBean vo);
    }
    interface Presenter extends MVPContract.Presenter<CommitEvaluateView.View> {
        void getInfo(String orderNo, String orderItemNo, boolean isVideo);

        void getTab(String url, boolean isVideo);

        /**
         * Takes local files, not URLs, even though the parameter is named imageUrl.
         */
        void getImageUrl(ArrayList<File> imageUrl, boolean isVideo);

        void getCommentItemCount(String score,boolean isVideo);

        void startCommit(OrderCommentVo vo, boolean isVideo, String commitText);

        void checkCommentDetails(String orderItemNo, String isComment, boolean isVideo);

        void commitGoodsReview(GoodsReviewBean vo,boolean isVideo);

        /**
         * Takes the View this Presenter reports to. The Presenter type is already parameterized on
         * CommitEvaluateView.View.
         */
        void setPresenter(CommitEvaluateView.View view);
    }
}
