/*
 * Implements EvaluateModel with two request styles. Some methods build a callback task on the
 * stored context and forward its result. The others build a Retrofit call through ApiUtils and
 * EvaluateApi, wrap it with HttpRxObservable, and subscribe through RxLoadingWrapper. Task-based
 * methods only ever call onSuccess. Rx-based methods call onSuccess for non-null results and
 * onFail with an ApiException-derived message and code on errors.
 */
package com.jz.community.moduleshopping.evaluate.model;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.evaluate.bean.ConmentCountBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsCommentDetailBean;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.evaluate.bean.LabBean;
import com.jz.community.moduleshopping.evaluate.bean.OrderCommentVo;
import com.jz.community.moduleshopping.evaluate.net.EvaluateApi;
import com.jz.community.moduleshopping.evaluate.task.CheckGoodsContentTask;
import com.jz.community.moduleshopping.evaluate.task.GetEvaluateItemCountTask;
import com.jz.community.moduleshopping.evaluate.task.GetTabContentTask;
import com.jz.community.moduleshopping.evaluate.task.NoEvaluateTask;
import com.jz.community.moduleshopping.orderList.bean.NewOrderListInfo;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluateModelImpl implements EvaluateModel {

    /**
     * Kept for the object's lifetime and cast on every call. A context that is not an Activity
     * throws ClassCastException in the task methods. One that is not an RxFragmentActivity throws
     * it in commitEvaluateContent, updateImage and goodsReview.
     */
    private Context  mContext;

    public EvaluateModelImpl(Context mContext) {
        this.mContext = mContext;
    }



    @Override
    public void requestEvaluateInfo(String orderId, String goodsId, boolean isShowLoading, OnLoadListener<NewOrderListInfo> onLoadListener) {
        NoEvaluateTask noEvaluateTask = new NoEvaluateTask((Activity) mContext, isShowLoading, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                // The untyped task result is cast here, so a result of another type throws
                // ClassCastException inside the callback; this method has no onFail path.
                onLoadListener.onSuccess( (NewOrderListInfo)result);
            }
        });
        // Arguments reach the task in this order: orderId, then goodsId.
        noEvaluateTask.execute(orderId,goodsId);
    }

    @Override
    public void commitEvaluateContent(OrderCommentVo orderCommentVo, boolean isShowLoading,String goodsCommentId,OnLoadListener<BaseResponseInfo> listener) {
        Observable observable ;
        // An empty or null goodsCommentId calls commitSigelContent, sending only the goods comment
        // list as the JSON body and orderId as a separate argument. For example, "" takes this
        // branch, while "42" posts the whole OrderCommentVo.
        if (Preconditions.isNullOrEmpty(goodsCommentId)){
            observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, EvaluateApi.class).commitSigelContent(new JsonBody(orderCommentVo.getGoodsCommentList()),orderCommentVo.orderId));
        }else{
            observable= HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, EvaluateApi.class).commitEvaluateContent(new JsonBody(orderCommentVo)));
        }
        new RxLoadingWrapper<BaseResponseInfo>(mContext,isShowLoading).execute(observable).subscribe(new Consumer<BaseResponseInfo>() {
            @Override
            public void accept(BaseResponseInfo baseResponseInfo) throws Exception {
                // A null result is dropped without calling either listener method.
                if (baseResponseInfo==null)return;
                listener.onSuccess(baseResponseInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // handleException runs twice on the same throwable, once for the message and once
                // for the code.
                listener.onFail(ApiException.handleException(throwable).message,ApiException.handleException(throwable).code);

            }
        });
    }

    @Override
    public void getTabContent(String showType, boolean isShowLoading, OnLoadListener<List<LabBean>> onLoadListener) {
        GetTabContentTask getTabContentTask = new GetTabContentTask((Activity) mContext, isShowLoading, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                onLoadListener.onSuccess((List<LabBean>) result);
            }
        });
        getTabContentTask.execute(showType);
    }

    @Override
    public void updateImage(ArrayList<File> filse, boolean isShowLoading, OnLoadListener<UploadImageBean> mOnLoadListener) {

        // Builds one multipart part per file, all under the form name uploadPic, each with its own
        // file name and the media type image/. An empty list still issues the request, with an
        // empty part list.
        List<MultipartBody.Part> params = new ArrayList<>(filse.size());
        for (int i = 0 ; i < filse.size() ; i++){
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/"), filse.get(i));
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("uploadPic", filse.get(i).getName(), requestFile);
            params.add(body);
        }

         Observable<UploadImageBean> observable=  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, EvaluateApi.class).updateImage(params));
        new RxLoadingWrapper<UploadImageBean>(mContext,isShowLoading).execute(observable).subscribe(bean -> {
            if (bean==null)return;
            mOnLoadListener.onSuccess(bean);
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the other Rx methods, the failure message here is the throwable's
                // toString(); the code still comes from ApiException.
                mOnLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
            }
        });

    }

    @Override
    public void goodsReview(GoodsReviewBean goodsReviewBean, OnLoadListener<GoodsReviewBean> mOnLoadListener) {

        Observable observable=  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, EvaluateApi.class).goodsReview(new JsonBody(goodsReviewBean)));

        // The loading indicator is always requested here, since this method takes no isShowLoading
        // flag.
        new RxLoadingWrapper<GoodsReviewBean>(mContext,true).execute(observable).subscribe(new Consumer<GoodsReviewBean>() {
            @Override
            public void accept(GoodsReviewBean bean) throws Exception {
                if (bean==null)return;
                mOnLoadListener.onSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mOnLoadListener.onFail(ApiException.handleException(throwable).message,ApiException.handleException(throwable).code);
            }
        });

    }

    @Override
    public void goodsCommentDetail(String goodsCommentId,String goodsId, boolean isShowLoading, OnLoadListener<GoodsCommentDetailBean> listener) {
        // Both ids go to the constructor and then again to execute, in the same order.
        CheckGoodsContentTask checkGoodsContentTask=new CheckGoodsContentTask((Activity) mContext, isShowLoading,goodsCommentId,goodsId, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                listener.onSuccess((GoodsCommentDetailBean) result);
            }
        });
        checkGoodsContentTask.execute(goodsCommentId,goodsId);
    }

    @Override
    public void getCommentCount(String orderId, boolean isShowLoading, OnLoadListener<ConmentCountBean> listener) {
        // The result is cast to ConmentCountBean; only onSuccess is ever called.
        GetEvaluateItemCountTask task=new GetEvaluateItemCountTask((Activity) mContext,isShowLoading, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                listener.onSuccess((ConmentCountBean) result);
            }
        });
        task.execute(orderId);
    }
}
