/*
 * Declares the asynchronous network operations for neighbourhood circles. These cover the user's
 * circles and profile, circle posts and favourites, joining and leaving circles, circles near a
 * location, member lists, publish categories, image upload and post publishing. Each method
 * returns nothing and reports its outcome only through the OnLoadListener it is given.
 */
package com.jz.community.moduleshoppingguide.neighbor.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;

import java.io.File;
import java.util.ArrayList;

public interface NeighborModel {
    void initUserNeighbor(OnLoadListener<CircleMessageBean> onLoadListener);
    void initUserInfo(String userId, OnLoadListener<CircleUserInfoBean> onLoadListener);
    /**
     * pagenum and pagesize are passed straight on to the request, so the paging base is whatever
     * the server uses.
     */
    void circleDynamic(String userId, int pagenum, int pagesize, OnLoadListener<BlogsListBean> onLoadListener);
    void putFavorite(String blogId, OnLoadListener<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean> onLoadListener);
    void initNeighborMsg(String circleId, String userId, String hasJoin, OnLoadListener<CircleMessageBean> onLoadListener);
    /**
     * Joins the circle identified by circleId; the result carries only the generic response info.
     */
    void addNeighbor(String circleId, OnLoadListener<BaseResponseInfo> onLoadListener);
    void quitNeighbor(String circleId, OnLoadListener<BaseResponseInfo> onLoadListener);
    /**
     * The implementation names its first two parameters longitude and latitude and forwards them
     * in that order.
     */
    void initNearNeighbor(String lat, String lng, int page, int size, OnLoadListener<NearCircleListBean> onLoadListener);
    void initPersons(String circleId, int page, int size, OnLoadListener<CirclePersonsBean> onLoadListener);
    void initTips(OnLoadListener<PublishTypeBean> onLoadListener);
    /**
     * Each File becomes one part of a single multipart request; the result is expected to describe
     * the uploaded images.
     */
    void uploadImages(ArrayList<File> files,OnLoadListener<UploadImagesBean> onLoadListener);
    /**
     * blogImg is a single string, so image references must already be combined by the caller, for
     * example from an uploadImages result.
     */
    void publishMessage(String blogImg, String content, String blogType, OnLoadListener<BaseResponseInfo> onLoadListener);
}
