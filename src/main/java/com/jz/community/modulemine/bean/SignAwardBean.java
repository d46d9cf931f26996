/*
 * Reuses SignDataBean.AwardBean, so an opened-box prize has the same fields and type codes as the
 * listed awards.
 */
package com.jz.community.modulemine.bean;

/**
 * 开宝箱的奖品（sgn/open-base-treasure）
 */
public class SignAwardBean {

    private SignDataBean.AwardBean awardVo;

    public SignDataBean.AwardBean getAwardVo() {
        return awardVo;
    }

    public void setAwardVo(SignDataBean.AwardBean awardVo) {
        this.awardVo = awardVo;
    }
}
