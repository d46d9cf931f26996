/*
 * Request and response body for a follow-up review. EvaluateModelImpl.goodsReview wraps an
 * instance in a JsonBody for the request, then hands the GoodsReviewBean it gets back to the
 * listener. The fields are public as well as behind getters and setters, so both routes read and
 * write the same values.
 */
package com.jz.community.moduleshopping.evaluate.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class GoodsReviewBean  extends BaseResponseInfo {

    public String goodsCommentId ;
    public String content ;

    public String images ;//图片地址
    public int showType ;



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodsCommentId() {
        return goodsCommentId;
    }

    public void setGoodsCommentId(String goodsCommentId) {
        this.goodsCommentId = goodsCommentId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
