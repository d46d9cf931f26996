/*
 * Declares the Retrofit calls for saving notes and uploading media, each returning an RxJava
 * Observable that emits the parsed reply. Each annotation holds a full URL, so Retrofit uses that
 * URL as is instead of resolving it against the client's base URL.
 */
package com.jz.community.moduleshow.discovery.service.net;

import com.jz.community.basecomm.bean.discovery.SendNoteInfo;
import com.jz.community.moduleshow.discovery.service.info.DisUploadInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadServiceNetApi {
    /**
     * Same path as publishNote; only the HTTP method differs, PUT here and POST there, with the
     * JSON body built by the caller.
     */
    @PUT("https://api.app.example/dis/note")
    Observable<SendNoteInfo> updateNote(@Body RequestBody body);

    @POST("https://api.app.example/dis/note")
    Observable<SendNoteInfo> publishNote(@Body RequestBody body);

    /**
     * Sends all file parts in one multipart request. The five map arguments travel as query
     * strings, so the caller must serialize each one to a String first.
     */
    @Multipart
    @POST("https://api.app.example/dis/resource")
    Observable<List<DisUploadInfo>> uploadFile(@Part List<MultipartBody.Part> file,
                                                @Query("tagMap") String tagMap,
                                                @Query("orderMap") String orderMap,
                                                @Query("tagPositionMap") String tagPositionMap,
                                                @Query("goodsMap") String goodsMap,
                                                @Query("letterDirectionMap") String letterDirectionMap);

    @Multipart
    @POST("https://api.app.example/dis/resource/single")
    Observable<DisUploadInfo> uploadSingleFile(@Part List<MultipartBody.Part> file,
                                              @Query("id") String id);
}
