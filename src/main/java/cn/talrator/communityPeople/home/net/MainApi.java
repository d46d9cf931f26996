/*
 * Declares the Retrofit endpoint that asks for the highest available app version, filtered by
 * operations, appNum and appVersion query parameters.
 */
package cn.talrator.communityPeople.home.net;

import cn.talrator.communityPeople.home.bean.VersionBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainApi {

    /**
     * 更新版本
     */
    @GET("https://api.community.example/shp/app-versions/max")
    Observable<VersionBean> updateVersion(@Query("operations") int operations,
                                                 @Query("appNum") int appNum,
                                                 @Query("appVersion") String appVersion);
}
