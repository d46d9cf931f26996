/*
 * Retrofit service interface for the mine module's version, message count, sign-in, logout,
 * password, upload, sharing and wifi requests. Each method carries an absolute URL, which Retrofit
 * uses in place of the base URL of whatever Retrofit instance creates the proxy. Each returns an
 * RxJava Observable, so the HTTP call happens only once a subscriber attaches.
 */
package com.jz.community.modulemine.net;

import com.jz.community.basecomm.bean.BaseResponseText;
import com.jz.community.basecomm.bean.uploadInfo.UploadInfo;
import com.jz.community.modulemine.bean.ShareBean;
import com.jz.community.modulemine.bean.SignAwardBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.bean.SignResultBean;
import com.jz.community.modulemine.bean.UserChangeOtherBean;
import com.jz.community.modulemine.bean.VersionBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Parameters map to query keys by annotation, not by name: updateVersion sends operating as
 * operations and app_code as appNum. memberLoginOut and checkWifiRegister put their values in the
 * query string even though they are POSTs, and changePassword sends both passwords as query
 * parameters of a PUT. clcikSign is the only method with a request body, which the caller supplies
 * whole as a RequestBody. uploadImages sends one multipart part, which the caller must build with
 * its name and content type.
 */
public interface MineNetApi {
    /***
     * 查询版本信息
     * @param operating
     * @param app_code
     * @return
     */
    @GET("https://api.service.example/shp/app-versions/max")
    Observable<VersionBean> updateVersion(@Query("operations") int operating, @Query("appNum") int app_code, @Query("appVersion") String versionCode);
    /***
     * 查询推送消息 总条数
     * @param msgType
     * @return
     */
    @GET("https://api.service.example/bms/unreadcount")
    Observable<Integer> unreadCount(@Query("type") String msgType);
    /***
     * 查询会员签到数据
     * @return
     */
    @GET("https://api.service.example/sgn/sign")
    Observable<SignDataBean> memberSignData();
    /***
     * 点击签到
     * @return
     */
    @POST("https://api.service.example/sgn/sign")
    Observable<SignResultBean> clcikSign(@Body RequestBody token);
    /***
     * 会员退出登录
     * @param token
     * @return
     */
    @POST("https://api.service.example/lgn/caslogout")
    Observable<BaseResponseText> memberLoginOut(@Query("token") String token);
    /***
     * 修改密码
     * @param userId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @PUT("https://api.service.example/uuc/users/reset-pwd/user-id")
    Observable<UserChangeOtherBean> changePassword(@Query("userId") String userId, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);
    /***
     * 签到绑定宝箱
     * @return
     */
    @POST("https://api.service.example/sgn/open-base-treasure")
    Observable<SignAwardBean> SignAward();
    /**
     * 上传用户头像
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.service.example/uuc/upload-inco")
    Observable<UploadInfo> uploadImages(@Part MultipartBody.Part file);
    /***
     * 获取分享需要的参数
     * @return
     */
    @GET("https://api.service.example/rps/sharepageurl")
    Observable<ShareBean> initShareGift();
    /***
     * register the mobile number as a wifi user
     */
    @POST("https://api.service.example/sqr-wifi-stag/sqr/addWifiUser")
    Observable<BaseResponseText> checkWifiRegister(@Query("mobile") String userMobile);
}
