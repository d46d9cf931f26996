package com.jz.community.basecomm.constant;

/**
 * startActivityForResult 的请求码
 */
public class RequseResultConstants {
    /**
     * 刷新 token 后返回
     */
    public static final int REFESH_TOKEN_CODE = 10001;
    /**
     * H5 页面返回
     */
    public static final int REQUEST_HTML_CODE = 10002;
}
