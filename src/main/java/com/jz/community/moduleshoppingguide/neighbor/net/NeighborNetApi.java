/*
 * Declares the HTTP endpoints of the neighbor-circle feature as a Retrofit interface, so each
 * method becomes a request whose parsed response bean is delivered through an RxJava Observable.
 * Every annotation carries an absolute URL, which Retrofit uses instead of any base URL. Path
 * parameters fill the braced segment of the URL, query parameters are appended to it, and the
 * methods taking a RequestBody send it unchanged as the request body.
 */
package com.jz.community.moduleshoppingguide.neighbor.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleMessageBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CirclePersonsBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.CircleUserInfoBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.NearCircleListBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.PublishTypeBean;
import com.jz.community.moduleshoppingguide.neighbor.bean.UploadImagesBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NeighborNetApi {

    /**
     * Takes no arguments, so the request carries no user or circle id in its URL or query.
     */
    @GET("https://api.neighborhood.example/ncs/oauth2/circles/user/exists")
    Observable<CircleMessageBean> initUserNeighbor();

    /**
     * circleId replaces the {circle-id} segment; lat and lon are sent as the exact strings given,
     * so formatting them is the caller's job, e.g. lat "30.5" yields lat=30.5 in the query.
     */
    @GET("https://api.neighborhood.example/ncs/oauth2/circles/{circle-id}")
    Observable<CircleMessageBean> initNeighborMsg(@Path("circle-id") String circleId,
                                                  @Query("lat") String lat,
                                                  @Query("lon") String lon);

    /**
     * page and size form the paging window, e.g. page 2 and size 10 give page=2&size=10; whether
     * numbering starts at 0 or 1 is up to the server.
     */
    @GET("https://api.neighborhood.example/ncs/oauth2/blogs/{circle-id}/blogs")
    Observable<BlogsListBean> circleDynamic(@Path("circle-id") String circleId,
                                            @Query("page") int page,
                                            @Query("size") int size);

    /**
     * Uses the same page and size query as the feed, but returns the circle's member list.
     */
    @GET("https://api.neighborhood.example/ncs/oauth2/circles/{circle-id}/users")
    Observable<CirclePersonsBean> initPersonsData(@Path("circle-id") String circleId,
                                                  @Query("page") int page,
                                                  @Query("size") int size);

    @GET("https://api.neighborhood.example/ncs/oauth2/blogs/{user-id}/blogInfo")
    Observable<CircleUserInfoBean> initUserInfo(@Path("user-id") String userId);

    /**
     * Location comes first, then paging; lat and lon travel as strings exactly as in
     * initNeighborMsg.
     */
    @GET("https://api.neighborhood.example/ncs/oauth2/circles/nearHood")
    Observable<NearCircleListBean> initNearNeighbor(@Query("lat") String lat,
                                                    @Query("lon") String lon,
                                                    @Query("page") int page,
                                                    @Query("size") int size);

    /**
     * Neither this URL nor the one below contains a circle id, so the caller must put any id
     * inside the body.
     */
    @PUT("https://api.neighborhood.example/ncs/oauth2/circlequit")
    Observable<BaseResponseInfo> quitNeighbor(@Body RequestBody jsonObject);

    @PUT("https://api.neighborhood.example/ncs/oauth2/circleuser")
    Observable<BaseResponseInfo> addNeighbor(@Body RequestBody jsonObject);

    /**
     * Sends no body: the blog id in the path alone selects the target, and the reply is parsed as
     * the nested favorite bean of a blog entry rather than as a generic response.
     */
    @PUT("https://api.neighborhood.example/ncs/oauth2/blogs/{blog-id}/favorite")
    Observable<BlogsListBean.EmbeddedBean.ContentBean.FavoriteBean> putFavorite(@Path("blog-id") String blogId);

    @GET("https://api.neighborhood.example/ncs/oauth2/blog-types")
    Observable<PublishTypeBean> initTips();

    @Multipart
    @POST("https://api.neighborhood.example/ncs/oauth2/images")
    Observable<UploadImagesBean> uploadImages(@Part List<MultipartBody.Part> list);

    /**
     * Only the generic response comes back, so the created post itself is not returned to the
     * caller.
     */
    @POST("https://api.neighborhood.example/ncs/oauth2/blogs")
    Observable<BaseResponseInfo> publishMessage(@Body RequestBody jsonObject);

}
