package com.jz.community.moduleauthorization.register.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 注册接口返回信息
 */
public class RegisterInfo extends BaseResponseInfo {
}
