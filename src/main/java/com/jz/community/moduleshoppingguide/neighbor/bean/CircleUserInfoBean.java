/*
 * One circle member's profile: nickname, head image, circle name and a list of images from the
 * member's posts, all plain strings with no logic.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * A circle member with a few images of the posts.
 */
public class CircleUserInfoBean extends BaseResponseInfo {

    private String nickName;
    private String headImage;
    private String circleName;
    /**
     * Null until set; check before reading a size or an element.
     */
    private List<String> blogImages;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public List<String> getBlogImages() {
        return blogImages;
    }

    public void setBlogImages(List<String> blogImages) {
        this.blogImages = blogImages;
    }
}
