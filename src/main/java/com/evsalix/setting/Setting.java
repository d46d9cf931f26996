package com.evsalix.setting;

/**
 * 相册的全局设置
 */
public class Setting {
    /**
     * 分享本地媒体文件给其他应用时用的 FileProvider（清单中声明的 authorities）
     */
    public static String fileProviderAuthority = "cn.talrator.communityPeople.fileprovider";
}
