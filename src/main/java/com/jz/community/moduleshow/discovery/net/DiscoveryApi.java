package com.jz.community.moduleshow.discovery.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshow.discovery.bean.NoteComment;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit2的网络请求接口
 */

public interface DiscoveryApi {

    /**
     * 点赞话题笔记
     * @param noteId 笔记id
     */
    @POST("https://api.community.example/dis/note-thumbs/up/{noteId}")
    Observable<BaseResponseInfo> addNoteLikeCount(@Path("noteId") String noteId);

    /**
     * 取消点赞话题笔记
     * @param noteId 笔记id
     */
    @DELETE("https://api.community.example/dis/note-thumbs/down/{noteId}")
    Observable<BaseResponseInfo> cancelNoteLikeCount(@Path("noteId") String noteId);

    /**
     * 话题笔记浏览数量
     * @param id 笔记id
     */
    @POST("https://api.community.example/dis/note/addPageView")
    Observable<BaseResponseInfo>  addNoteBrowseCount(@Query("id") long id);

    /**
     * 发布话题评论
     */
    @POST("https://api.community.example/dis/comment")
    Observable<BaseResponseInfo> releaseNoteComment(@Body RequestBody body);

    /**
     * 回复笔记评论
     */
    @POST("https://api.community.example/dis/reply")
    Observable<NoteComment.ContentBean.ReplyBean> replyNoteComment(@Body RequestBody body);

}
