/*
 * Retrofit declarations for the two message endpoints, each given as a full URL so the client's
 * base URL is not applied; both return RxJava Observables.
 */
package com.jz.community.modulemine.message.net;

import com.jz.community.modulemine.message.bean.MessageListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MessageNetApi {

    @GET("https://api.community.example/bms/pushlist")
    Observable<MessageListBean> initMessageData(@Query("page") int page,
                                                @Query("size") int size,@Query("type")String type);

    /**
     * Sends the id as the "infoid" query parameter of a bodiless PUT; the mark-all action in the
     * activity passes an empty id here.
     */
    @PUT("https://api.community.example/bms/inforead")
    Observable<Boolean> readMessage(@Query("infoid") String infoid);
}
