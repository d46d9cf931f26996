/*
 * Names platform flag values 0 to 3; each constant keeps the number given to its constructor, and
 * getPlatformFlag returns it for comparison with plain int flags.
 */
package com.jz.community.moduleshopping.shopCart.bean;

public enum PlatformFlagEnum {
    PLATFORMFLAG_0(0),
    PLATFORMFLAG_1(1),
    PLATFORMFLAG_2(2),
    PLATFORMFLAG_3(3);

    private int platformFlag;

    /**
     * 私有构造,防止被外部调用
     *
     * @param flag
     */
    private PlatformFlagEnum(int flag) {
        this.platformFlag = flag;
    }

    public int getPlatformFlag() {
        return platformFlag;
    }

    public void setPlatformFlag(int platformFlag) {
        this.platformFlag = platformFlag;
    }
}
