/*
 * Implements the neighbourhood-circle calls on top of a Retrofit interface obtained through
 * ApiUtils. Every method follows the same path: build the call, wrap it with HttpRxObservable
 * together with the context cast to RxFragmentActivity, run it through RxLoadingWrapper, then
 * subscribe. A non-null result goes to onSuccess and any error goes to onFail. Request bodies for
 * join, quit and publish are built as maps wrapped in JsonBody, while image upload builds
 * multipart parts.
 */
package com.jz.community.moduleshoppingguide.neighbor.model;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;
import com.jz.community.moduleshoppingguide.neighbor.net.NeighborNetApi;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NeighborModelImp implements NeighborModel {
    /**
     * Must be an RxFragmentActivity, because every method casts it; any other Context makes each
     * call throw ClassCastException before a request is made.
     */
    private Context mContext;

    public NeighborModelImp(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void initUserNeighbor(OnLoadListener<CircleMessageBean> onLoadListener) {
        // The call is only built here; the request runs when the wrapped observable is subscribed
        // below.
        Observable<CircleMessageBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initUserNeighbor());
        new RxLoadingWrapper<CircleMessageBean>(mContext,false).execute(observable).subscribe(response->{
            // A null result is dropped silently, so the listener gets neither onSuccess nor onFail
            // in that case.
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            // The failure carries the throwable's text plus the code that
            // ApiException.handleException derives from the same throwable.
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void initUserInfo(String userId, OnLoadListener<CircleUserInfoBean> onLoadListener) {
        Observable<CircleUserInfoBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initUserInfo(userId));
        new RxLoadingWrapper<CircleUserInfoBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void circleDynamic(String circleId, int pagenum, int pagesize,OnLoadListener<BlogsListBean> onLoadListener) {
        // The circle id and paging values go to the API unchanged, with no range check on pagenum
        // or pagesize.
        Observable<BlogsListBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).circleDynamic(circleId,pagenum,pagesize));
        new RxLoadingWrapper<BlogsListBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void putFavorite(String blogId, OnLoadListener<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean> onLoadListener) {
        // The response type is the nested favourite bean, so callers receive only the favourite
        // state of that post, not the whole post list.
        Observable<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).putFavorite(blogId));
        new RxLoadingWrapper<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void initNeighborMsg(String circleId, String userId, String hasJoin, OnLoadListener<CircleMessageBean> onLoadListener) {
        Observable<CircleMessageBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initNeighborMsg(circleId,userId,hasJoin));
        new RxLoadingWrapper<CircleMessageBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
            // The log line is written after the listener has run, so an exception thrown in
            // onSuccess skips it.
            LoggerUtils.fLog().i("ceshi "+response.toString());
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void addNeighbor(String circleId, OnLoadListener<BaseResponseInfo> onLoadListener) {
        // The raw Map accepts a null circleId; the body is whatever JsonBody makes of that single
        // key.
        Map map = new HashMap();
        map.put("circleId",circleId);
        Observable<BaseResponseInfo> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).addNeighbor(new JsonBody(map)));
        new RxLoadingWrapper<BaseResponseInfo>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
            LoggerUtils.fLog().i("ceshi "+response.toString());
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void quitNeighbor(String circleId, OnLoadListener<BaseResponseInfo> onLoadListener) {
        Map map = new HashMap();
        map.put("circleId",circleId);
        // Same body shape as addNeighbor, differing only in the API method called.
        Observable<BaseResponseInfo> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).quitNeighbor(new JsonBody(map)));
        new RxLoadingWrapper<BaseResponseInfo>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
            LoggerUtils.fLog().i("ceshi "+response.toString());
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void initNearNeighbor(String longitude, String latitude, int page, int rows, OnLoadListener<NearCircleListBean> onLoadListener) {
        // The first argument is forwarded as longitude and the second as latitude; page and rows
        // set the page of nearby circles.
        Observable<NearCircleListBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initNearNeighbor(longitude,latitude,page,rows));
        new RxLoadingWrapper<NearCircleListBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void initPersons(String neighborId, int page, int rows, OnLoadListener<CirclePersonsBean> onLoadListener) {
        // neighborId is sent to the API method initPersonsData, not to one named initPersons.
        Observable<CirclePersonsBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initPersonsData(neighborId,page,rows));
        new RxLoadingWrapper<CirclePersonsBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void initTips(OnLoadListener<PublishTypeBean> onLoadListener) {
        Observable<PublishTypeBean> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).initTips());
        new RxLoadingWrapper<PublishTypeBean>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void uploadImages(ArrayList<File> files,OnLoadListener<UploadImagesBean> onLoadListener) {
        // The list is sized to the file count; an empty input still sends a request, with zero
        // parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Every file is labelled with the media type "image/" whatever its real format, and
            // its bytes are read from disk when the request body is written.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/"), file);
            // All parts share the form field name "uploadPic", with each file's own name as the
            // filename, so the server receives them as repeated values of one field.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadPic", file.getName(), requestBody);
            parts.add(part);
        }
        Observable<UploadImagesBean> observable = HttpRxObservable.getObservable((RxFragmentActivity) mContext, ApiUtils.getApi(mContext, NeighborNetApi.class).uploadImages(parts));
        new RxLoadingWrapper<UploadImagesBean>(mContext, false).execute(observable).subscribe(response -> {
            if (response == null) {
                return;
            }
            onLoadListener.onSuccess(response);
        }, throwable -> {
            onLoadListener.onFail(throwable.toString(), ApiException.handleException(throwable).code);
        });
    }

    @Override
    public void publishMessage(String blogImg, String content, String blogType, OnLoadListener<BaseResponseInfo> onLoadListener) {
        // All three keys are always put, even when a value is null, so the JSON body has a fixed
        // shape.
        Map map = new HashMap();
        map.put("blogImg",blogImg);
        map.put("content",content);
        map.put("blogType",blogType);
        Observable<BaseResponseInfo> observable  =  HttpRxObservable.getObservable((RxFragmentActivity) mContext,ApiUtils.getApi(mContext, NeighborNetApi.class).publishMessage(new JsonBody(map)));
        new RxLoadingWrapper<BaseResponseInfo>(mContext,false).execute(observable).subscribe(response->{
            if(response == null){
                return;
            }
            onLoadListener.onSuccess(response);
        },throwable -> {
            onLoadListener.onFail(throwable.toString(),ApiException.handleException(throwable).code);
        });
    }
}
