/*
 * Single-flag holder; the flag stays false until it is set or filled from the response.
 */
package cn.talrator.communityPeople.home.bean;

/**
 * 发现是否有新内容（dis/discovery），sign 为 true 时发现标签显示红点
 */
public class NewDiscoveryInfo {

    private boolean sign;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
