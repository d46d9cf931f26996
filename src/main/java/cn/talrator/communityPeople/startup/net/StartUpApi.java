/*
 * Retrofit declaration of the GET request for a random start-up advertisement, filtered by city
 * code and app type; the absolute URL overrides any base URL.
 */
package cn.talrator.communityPeople.startup.net;

import cn.talrator.communityPeople.startup.bean.StartUpAdvInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StartUpApi {

    @GET("https://api.community.example/chn/chunnel-begin-advertisings/random")
    Observable<StartUpAdvInfo> getStartUpAdvInfo(@Query("cityCode") String cityCode,
                                                 @Query("appType") String appType);
}
