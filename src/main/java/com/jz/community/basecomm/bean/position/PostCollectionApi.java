/*
 * Retrofit interface that POSTs the given body to a fixed absolute URL and emits the parsed
 * response as an AppCollection.
 */
package com.jz.community.basecomm.bean.position;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PostCollectionApi {
    @POST("https://api.shop.example/ses/sensors-messages")
    Observable<AppCollection> postAppCollectionInfo(@Body RequestBody requestBody);
}
