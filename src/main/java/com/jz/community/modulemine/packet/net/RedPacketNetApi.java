/*
 * Retrofit definition of the red packet log query; status, page and size go out as the
 * redpacket_status, page and size query parameters.
 */
package com.jz.community.modulemine.packet.net;

import com.jz.community.modulemine.packet.bean.RedPacketBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedPacketNetApi {
    /**
     * 查询红包接口
     */
    @GET("https://api.service.example/rps/redpacketlog")
    Observable<RedPacketBean> initRedPacketData(@Query("redpacket_status") int status, @Query("page") int page, @Query("size") int size);
}
