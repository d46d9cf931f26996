/*
 * Response bean with three string fields behind plain getters and setters, on top of the shared
 * response fields it inherits from BaseResponseInfo. EvaluateModelImpl.getCommentCount casts its
 * task result to this type and passes it on. Implementing Serializable lets an instance go through
 * Java serialization.
 */
package com.jz.community.moduleshopping.evaluate.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.io.Serializable;

public class ConmentCountBean extends BaseResponseInfo implements Serializable {
    private String  commented;
    private String  waitComment;

    private   String waitImage;

    public String getWaitImage() {
        return waitImage;
    }

    public void setWaitImage(String waitImage) {
        this.waitImage = waitImage;
    }

    public String getCommented() {
        return commented;
    }

    public void setCommented(String commented) {
        this.commented = commented;
    }

    public String getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(String waitComment) {
        this.waitComment = waitComment;
    }
}
