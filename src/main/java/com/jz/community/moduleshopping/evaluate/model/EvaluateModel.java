/*
 * Contract for the data access behind the order-review screens. Each method starts a request and
 * reports back only through the OnLoadListener passed in, so callers never get a return value. The
 * boolean flags choose whether a loading indicator is shown. In EvaluateModelImpl,
 * commitEvaluateContent's string argument picks which endpoint is called. goodsReview has no
 * loading flag because its implementation always shows one.
 */
package com.jz.community.moduleshopping.evaluate.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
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

public interface EvaluateModel {

    /**
     * 待评价
     */
    void requestEvaluateInfo(String orderId, String goodsId, boolean isShowLoading, OnLoadListener<NewOrderListInfo> mOnLoadListener);

    /**
     * 提交评论内容
     */
    void commitEvaluateContent(OrderCommentVo orderCommentVo, boolean isShowLoading,String isSingl,OnLoadListener<BaseResponseInfo>mOnLoadListener);

    /**
     * 获取标签
     */
    void getTabContent(String showType, boolean isShowLoading, OnLoadListener<List<LabBean>> mOnLoadListener);


    /**
     * 图片上传
     */
    void updateImage(ArrayList<File> filse, boolean isShowLoading, OnLoadListener<UploadImageBean> mOnLoadListener);


    /**
     *  追评内容提交
     */
    void goodsReview(GoodsReviewBean goodsReviewBean,OnLoadListener<GoodsReviewBean >mOnLoadListener);


    /**
     * 获取评论详情
     */
    void goodsCommentDetail(String goodsCommentId,String goodsId,boolean isShowLoading,OnLoadListener<GoodsCommentDetailBean>listener);

    /**
     * 获取各个评价的 条目
     *
     */
    void getCommentCount(String orderId,boolean showLodading,OnLoadListener<ConmentCountBean>listener);
}
