package com.jz.community.moduleshopping.evaluate.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshopping.evaluate.bean.GoodsReviewBean;
import com.jz.community.moduleshopping.refund.bean.UploadImageBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * 评价接口
 */

public interface EvaluateApi {

    /**
     * 获取批量上传图片的URL
     * @param partList 图片list
     */
    @Multipart
    @POST("https://api.shop.example/pls/upload/image")
    Observable<UploadImageBean> updateImage(@Part List<MultipartBody.Part> partList);

    /**
     * 提交全部评论
     * @param body 参数
     * @param orderId 主订单号
     */
    @PUT("https://api.shop.example/pls/order-comment/{orderId}")
    Observable<BaseResponseInfo> commitSigelContent(@Body RequestBody body, @Path("orderId") String orderId);

    /**
     * 批量提交评价内容
     * @param body 参数
     */
    @POST("https://api.shop.example/pls/order-comment")
    Observable<BaseResponseInfo> commitEvaluateContent(@Body RequestBody body);

    /**
     * 专题商品评价
     * @param body 参数
     */
    @POST("https://api.shop.example/pls/goods-comment/zp")
    Observable<GoodsReviewBean> goodsReview(@Body RequestBody body);
}
