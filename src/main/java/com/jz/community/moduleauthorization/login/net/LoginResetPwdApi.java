/*
 * Retrofit declarations for two endpoints. One is a PUT that resets a password with a verification
 * code, sending user name, password and code as query parameters. The other is a POST whose query
 * map carries the binding fields and whose reply is returned as raw text.
 */
package com.jz.community.moduleauthorization.login.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginResetPwdApi {

    @PUT("https://api.community.example/uuc/users/reset-pwd/verification-code")
    Observable<BaseResponseInfo> getResetInfo(@Query("userName") String userName, @Query("password") String password, @Query("vCode") String vCode);

    @POST("https://api.community.example/bms/savejpushid")
    Observable<String> getBindJupsh(@QueryMap HashMap<String,Object> paramsMap);
}
