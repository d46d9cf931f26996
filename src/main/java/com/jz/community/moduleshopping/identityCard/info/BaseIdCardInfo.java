/*
 * Carries one identity card record, an id plus name, card number and front and back photo strings,
 * on top of what BaseResponseInfo provides. Every accessor only stores or returns its field, so
 * all five fields stay null until they are set.
 */
package com.jz.community.moduleshopping.identityCard.info;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * One saved identity card as the server returns it.
 */
public class BaseIdCardInfo extends BaseResponseInfo {

    private String id;
    private String nameSurname;
    /**
     * Stored as a string, so leading zeros survive where a numeric type would drop them.
     */
    private String identityCardNo;
    private String frontPhoto;
    private String backPhoto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameSurname() {
        return nameSurname;
    }

    public void setNameSurname(String nameSurname) {
        this.nameSurname = nameSurname;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }
}
